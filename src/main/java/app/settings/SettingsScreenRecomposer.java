/*
 * Wraps RoutingScreensKt.RoutingSettingsScreen as a two-argument callback holding the back
 * callback, the settings view model and the flags. Each invoke repeats the call with the composer
 * it receives, ignores its second argument and returns Unit.
 */
package app.settings;

/** Recomposes RoutingScreensKt.RoutingSettingsScreen (the advanced connection settings) with the view model it resolved. */
public final class SettingsScreenRecomposer implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final df.a_2 onBack;
    public final app.subscription.SettingsViewModel viewModel;
    public final int changed;
    public final int kind;

    public SettingsScreenRecomposer(df.a_2 onBack, app.subscription.SettingsViewModel viewModel, int changed, int kind) {
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Unlike TitledSection, this call takes the flags first, then onBack, the view model and
        // the composer cast to o2.p_2. Bit 0 of the flags is forced on by | 1.
        RoutingScreensKt.RoutingSettingsScreen(o2.j_2.C(this.changed | 1), this.onBack, this.viewModel, (o2.p_2) composer);
        return kotlin.Unit.INSTANCE;
    }
}
