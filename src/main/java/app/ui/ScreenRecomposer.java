package app.ui;

import app.settings.AppScreensKt;
import app.subscription.StateViewModel;

/**
 * The restart block of AppScreensKt.SettingsScreen (the app icon screen), kind 5: recomposes it
 * with the back action and the view model it resolved, from the flags it was called with.
 */
public final class ScreenRecomposer implements kotlin.jvm.functions.Function2 {
    private final df.a_2 onBack;
    private final int changed;
    private final StateViewModel viewModel;

    public ScreenRecomposer(df.a_2 onBack, int changed, int kind, StateViewModel viewModel) {
        this.onBack = onBack;
        this.changed = changed;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppScreensKt.SettingsScreen(this.onBack, this.viewModel, (o2.p_2) composer, o2.j_2.C(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
