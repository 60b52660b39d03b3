package app.settings;

import androidx.compose.runtime.Composer;

import app.ui.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The top bar's actions row of the performance settings screen (RoutingScreensKt.RoutingSettingsScreen,
 * kind 0): a row-scoped content (TopAppBar's actions take (RowScope, Composer, Int)) that draws the
 * icon button of ScreenContent's same kind with the screen's back action.
 */
public final class TopBarActions implements Function3<Object, Object, Object, Object> {
    public final Function0 onBack;
    public final ThemeColors theme;
    public final int kind;

    public TopBarActions(Function0 onBack, ThemeColors theme, int kind) {
        this.onBack = onBack;
        this.theme = theme;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            new ScreenContent(this.onBack, this.theme, this.kind).invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
