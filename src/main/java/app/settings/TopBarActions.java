package app.settings;

import app.ui.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The top bar's actions of the ping settings (kind 4) and performance (kind 0) screens, a row-scoped
 * content (TopAppBar's actions take (RowScope, Composer, Int)). No tree holds the class; by its shape
 * it is ScreenContentLambda5's (a text button running the back action), whose label for these kinds
 * (app.ui.SettingsScreenContent 13 and 4) no tree holds either, so it draws nothing.
 */
public final class TopBarActions implements Function3<Object, Object, Object, Object> {
    public TopBarActions(Function0 onBack, ThemeColors theme, int kind) {
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
