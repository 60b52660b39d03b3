package app.ui.theme;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of `ThemeKt.AppTheme` inside its locals: MaterialTheme with the resolved colour scheme,
 * the default shapes and the Montserrat typography, around the app's content.
 */
public final class ThemeContentLambda implements Function2 {
    public final ColorScheme colorScheme;
    public final Function2 content;

    public ThemeContentLambda(ColorScheme colorScheme, Function2 content) {
        this.colorScheme = colorScheme;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MaterialThemeKt.MaterialTheme(this.colorScheme, null, TypographyKt.AppTypography, this.content, composer, 384, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
