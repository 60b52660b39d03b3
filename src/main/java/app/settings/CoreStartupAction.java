/*
 * Fills the scope it is invoked with by calling n1.g_2.m six times in a fixed order: once with an
 * ActionsContent built from every stored state and callback, four times with ProxySettingsContent
 * variants 0 to 3 that share the view model and theme colors, and once with a SizedIconRenderer
 * over the connection holder. Each piece is wrapped in a w2.d_2 with its own integer key, and the
 * call returns oe.c0_2.a.
 */
package app.settings;

import app.subscription.SettingsViewModel;
import app.ui.theme.ConnectionHolder;
import app.ui.theme.ThemeColors;
import kotlin.jvm.functions.Function1;

public final class CoreStartupAction implements Function1 {
    public final o2.v2_2 languageState;
    public final o2.v2_2 logState;
    /**
     * Like the seven state fields, onStart goes only to ActionsContent, while prefs goes only to
     * SizedIconRenderer.
     */
    public final df.a_2 onStart;
    public final o2.v2_2 profileState;
    public final ThemeColors repository;
    public final o2.v2_2 routingState;
    public final o2.v2_2 settingsState;
    public final o2.v2_2 themeState;
    public final ConnectionHolder prefs;
    public final SettingsViewModel viewModelState;
    public final o2.v2_2 xrayState;

    /**
     * The states arrive as o2.z0_2 and are stored in o2.v2_2 fields, so o2.z0_2 must be assignable
     * to o2.v2_2.
     */
    public CoreStartupAction(ThemeColors themeColors, SettingsViewModel settingsViewModel, df.a_2 onStart, o2.z0_2 profileState, o2.z0_2 routingState, o2.z0_2 settingsState, o2.z0_2 themeState, o2.z0_2 languageState, o2.z0_2 logState, o2.z0_2 xrayState, ConnectionHolder connectionHolder) {
        this.repository = themeColors;
        this.viewModelState = settingsViewModel;
        this.onStart = onStart;
        this.profileState = profileState;
        this.routingState = routingState;
        this.settingsState = settingsState;
        this.themeState = themeState;
        this.languageState = languageState;
        this.logState = logState;
        this.xrayState = xrayState;
        this.prefs = connectionHolder;
    }

    @Override
    public final Object invoke(Object scope) {
        // The scope must be an n1.g_2, or this cast throws ClassCastException.
        n1.g_2 lazyColumn = (n1.g_2) scope;
        n1.g_2.m(lazyColumn, null, new w2.d_2(new ActionsContent(this.repository, this.viewModelState, this.onStart, this.profileState, this.routingState, this.settingsState, this.themeState, this.languageState, this.logState, this.xrayState), true, -641897345), 3);
        n1.g_2.m(lazyColumn, null, new w2.d_2(new ProxySettingsContent(this.viewModelState, this.repository, 0), true, -1017558296), 3);
        n1.g_2.m(lazyColumn, null, new w2.d_2(new ProxySettingsContent(this.viewModelState, this.repository, 1), true, -1153585593), 3);
        n1.g_2.m(lazyColumn, null, new w2.d_2(new ProxySettingsContent(this.viewModelState, this.repository, 2), true, -1289612890), 3);
        n1.g_2.m(lazyColumn, null, new w2.d_2(new ProxySettingsContent(this.viewModelState, this.repository, 3), true, -1425640187), 3);
        n1.g_2.m(lazyColumn, null, new w2.d_2(new SizedIconRenderer(this.prefs, 3), true, -1561667484), 3);
        return oe.c0_2.a;
    }
}
