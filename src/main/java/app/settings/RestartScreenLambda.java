package app.settings;

import app.subscription.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambdas of the settings screens that the tunnel logs screen's build names so, by kind:
 * 7 recomposes the tunnel logs screen with its arguments.
 */
public final class RestartScreenLambda implements Function2<Object, Object, Object> {
    public final df.a_2 onBack;
    public final SettingsViewModel viewModel;
    public final int changed;
    public final int kind;

    public RestartScreenLambda(df.a_2 onBack, SettingsViewModel viewModel, int changed, int kind) {
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        if (this.kind != 7) {
            throw new IllegalStateException("RestartScreenLambda kind " + this.kind);
        }
        ComposeUtils.TunnelLogsScreen(o2.j_2.C(this.changed | 1), this.onBack, this.viewModel, (o2.p_2) composer);
        return Unit.INSTANCE;
    }
}
