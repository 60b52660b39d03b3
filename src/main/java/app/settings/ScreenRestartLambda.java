/*
 * Keeps a screen's arguments and, when invoked, calls the screen that kind picks again with the
 * composer and with changed's lowest bit set, passed through o2.j_2.C.
 */
package app.settings;

import app.subscription.SettingsViewModel;

/**
 * Recomposes a settings screen with its arguments, by kind: 0 the URL schemes help, 3 the per-app
 * proxy screen, 4 the ping settings screen.
 */
public final class ScreenRestartLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final df.a_2 onBack;
    public final SettingsViewModel viewModel;
    public final int changed;
    public final int kind;

    public ScreenRestartLambda(df.a_2 onBack, SettingsViewModel viewModel, int changed, int kind) {
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    public ScreenRestartLambda(int changed, int kind, df.a_2 onBack) {
        // The short form leaves viewModel null; UrlSchemesHelp, the default case, never reads it.
        this(onBack, null, changed, kind);
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = o2.j_2.C(this.changed | 1);
        // Kinds 3 and 4 pick their screens; any other kind, not only 0, falls to UrlSchemesHelp.
        // The two AppScreensKt calls take flags first, and UrlSchemesHelp takes them last.
        switch (this.kind) {
            case 3:
                AppScreensKt.ProfileFilterList(flags, this.onBack, this.viewModel, (o2.p_2) composer);
                break;
            case 4:
                AppScreensKt.ProfileEditorScreen(flags, this.onBack, this.viewModel, (o2.p_2) composer);
                break;
            default:
                ComposeUtils.UrlSchemesHelp(this.onBack, (o2.p_2) composer, flags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
