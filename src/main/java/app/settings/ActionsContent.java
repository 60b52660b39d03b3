package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import app.subscription.SettingsViewModel;
import app.ui.theme.ThemeColors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The first item of the VPN settings' list (CoreStartupAction): the tunnel's actions, written from
 * that caller. It draws VpnSettingsItems.TunnelActions: the tunnel mode choice and the routing link
 * ([onStart]). The seven states are the screen's, held as CoreStartupAction hands them on; the rows
 * read the view model.
 */
public final class ActionsContent implements Function3 {
    public final ThemeColors colors;
    public final SettingsViewModel viewModel;
    public final Function0 onStart;
    public final State profileState;
    public final State routingState;
    public final State settingsState;
    public final State themeState;
    public final State languageState;
    public final State logState;
    public final State xrayState;

    public ActionsContent(ThemeColors colors, SettingsViewModel viewModel, Function0 onStart, State profileState, State routingState,
            State settingsState, State themeState, State languageState, State logState, State xrayState) {
        this.colors = colors;
        this.viewModel = viewModel;
        this.onStart = onStart;
        this.profileState = profileState;
        this.routingState = routingState;
        this.settingsState = settingsState;
        this.themeState = themeState;
        this.languageState = languageState;
        this.logState = logState;
        this.xrayState = xrayState;
    }

    /** (lazy item scope, composer, changed bits), as the list's ComposableLambda calls it. */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        VpnSettingsItems.TunnelActions(this.colors, this.viewModel, this.onStart, (Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
