package app.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import app.ui.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import llc.itdev.incy.R;

/**
 * Composable lambdas of the tunnel logs screen (AppScreensKt.6), by kind: 2 is the back button's
 * icon (the back arrow in the theme's primary text colour). The other kinds of this merged class
 * stand in no tree.
 */
public final class CPaceCrypto implements Function2<Object, Object, Object> {
    public final ThemeColors colors;
    public final int kind;

    public CPaceCrypto(ThemeColors colors, int kind) {
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (this.kind != 2) {
            throw new IllegalStateException("CPaceCrypto kind " + this.kind);
        }
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                    StringResources_androidKt.stringResource(R.string.common_back, composer, 0), null,
                    this.colors.textPrimary, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
