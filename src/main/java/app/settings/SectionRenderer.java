/*
 * Opens one settings screen chosen by kind, handing it the stored callback and SettingsViewModel
 * together with the composer from invoke. Kinds 0, 1, 2, 5 and 6 have screens, while 3, 4 and any
 * other value throw IllegalStateException naming the kind.
 */
package app.settings;

import app.subscription.SettingsViewModel;

public final class SectionRenderer implements df.o_2 {
    public final int kind;
    public final df.a_2 actions;
    public final SettingsViewModel state;

    // Always renders section 5; the trailing int is ignored.
    public SectionRenderer(SettingsViewModel settingsViewModel, df.a_2 function0, int i) {
        this.kind = 5;
        this.state = settingsViewModel;
        this.actions = function0;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        int i = this.kind;
        o2.p_2 composer = (o2.p_2) composerObj;
        ((Integer) changed).getClass();
        // Kinds 0, 1, 2 (the language list, AppScreensKt.ViewModelScreen, its one creator) and 6 name their screens; kind 5 recomposes the reset confirmation dialog
        // (AppScreensKt.resetConfirmDialog, whose restart block this is).
        switch (i) {
            case 0:
                RoutingScreensKt.RoutingSettingsScreen(o2.j_2.C(1 | 6), this.actions, this.state, composer);
                break;
            case 1:
                // ConnectionSettingsScreen takes the flag after the composer plus a trailing 0,
                // unlike the other screens, which take it first.
                ConnectionSettingsKt.ConnectionSettingsScreen(this.actions, this.state, composer, o2.j_2.C(1 | 6), 0);
                break;
            case 2:
                AppScreensKt.ViewModelScreen(o2.j_2.C(1 | 6), this.actions, this.state, composer);
                break;
            case 5:
                // This kind alone casts actions to app.functions.Callback and composer to
                // app.runtime.Composer, so other types fail here with ClassCastException.
                AppScreensKt.resetConfirmDialog(o2.j_2.C(1 | 48), (app.functions.Callback) this.actions, this.state, (app.runtime.Composer) composer);
                break;
            case 6:
                SubscriptionScreens.SubscriptionSettingsScreen(o2.j_2.C(1 | 6), this.actions, this.state, composer);
                break;
            default:
                throw new IllegalStateException("SectionRenderer: no screen for kind " + i);
        }
        return oe.c0_2.a;
    }

    /**
     * Stores the given kind and drops the int i argument, as the other constructor does.
     */
    public SectionRenderer(df.a_2 function0, SettingsViewModel settingsViewModel, int i, int kind) {
        this.kind = kind;
        this.actions = function0;
        this.state = settingsViewModel;
    }
}
