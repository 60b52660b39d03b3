/*
 * Adds the settings sections to an n1.g_2 scope when invoked: a ZenColumn header, an optional
 * banner, an AdvancedSection and a closing ListItem5, in that order. The ThemeColors,
 * ConnectionHolder, Context and SettingsViewModel are captured in the constructor and handed to
 * the sections that use them. The state holders are passed through without being read here, except
 * showBanner, whose value is checked on each invocation to decide whether the banner is added.
 */
package app.settings;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import app.subscription.SettingsViewModel;
import app.ui.ScreenContentLambda;
import app.ui.theme.ConnectionHolder;
import app.ui.theme.ThemeColors;

/**
 * Settings screen scope builder.
 */
public final class SettingsScopeBuilder implements Function1 {

    public final ThemeColors settings;
    public final ConnectionHolder controller;
    public final Context context;
    public final SettingsViewModel callbacks;

    /**
     * The state arguments are taken as o2.z0_2 but stored as o2.v2_2, so z0_2 must be assignable
     * to v2_2; only showBanner keeps the z0_2 type.
     */
    public final o2.v2_2 firstState;
    public final o2.z0_2 showBanner;
    public final o2.v2_2 checkState;
    public final o2.v2_2 pingState;
    public final o2.v2_2 notifyState;
    public final o2.v2_2 lockState;
    public final o2.v2_2 sortState;
    public final o2.v2_2 filterState;

    public SettingsScopeBuilder(
            ThemeColors settings,
            ConnectionHolder controller,
            Context context,
            SettingsViewModel callbacks,
            o2.z0_2 firstState,
            o2.z0_2 showBanner,
            o2.z0_2 checkState,
            o2.z0_2 pingState,
            o2.z0_2 notifyState,
            o2.z0_2 lockState,
            o2.z0_2 sortState,
            o2.z0_2 filterState
    ) {
        this.settings = settings;
        this.controller = controller;
        this.context = context;
        this.callbacks = callbacks;
        this.firstState = firstState;
        this.showBanner = showBanner;
        this.checkState = checkState;
        this.pingState = pingState;
        this.notifyState = notifyState;
        this.lockState = lockState;
        this.sortState = sortState;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke(Object $this$LazyColumn) {
        n1.g_2 scope = (n1.g_2) $this$LazyColumn;
        scope.getClass();
        ThemeColors settings = this.settings;
        ConnectionHolder connection = this.controller;
        Context context = this.context;
        SettingsViewModel callbacks = this.callbacks;
        ZenColumn header = new ZenColumn(settings, connection, context, callbacks, firstState, 0);
        n1.g_2.m(scope, null, new w2.d_2(header, true, -644209869), 3);
        // The value is cast to Boolean and unboxed, so it must hold a non-null Boolean; when it is
        // false the banner is skipped and the AdvancedSection follows the header directly.
        if ((Boolean) this.showBanner.getValue()) {
            ScreenContentLambda banner = new ScreenContentLambda(3, connection, context, settings, false);
            n1.g_2.m(scope, null, new w2.d_2(banner, true, 379797048), 3);
        }
        AdvancedSection advanced = new AdvancedSection(connection, settings, callbacks, checkState, pingState, notifyState, lockState, sortState, filterState);
        n1.g_2.m(scope, null, new w2.d_2(advanced, true, 1648134108), 3);
        ListItem5 settingsContent = new ListItem5(connection, 0);
        n1.g_2.m(scope, null, new w2.d_2(settingsContent, true, -1873791237), 3);
        return oe.c0_2.a;
    }
}
