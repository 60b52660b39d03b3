/*
 * Runs one of two item actions chosen by kind. Kind 0 updates a SettingsViewModel's excluded-app
 * set with an AppEntry's package name, and any other kind forwards a VLESSConfig, or its id, to
 * one of two callbacks. The untyped fields hold different types for each kind, so callers must
 * pass them as each branch casts them.
 */
package app.settings;

import app.subscription.SettingsViewModel;
import app.vpn2.AppEntry;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import llc.itdev.incy.domain.model.VLESSConfig;

public final class ToggleAction implements df.a_2 {
    /**
     * Kind 0 reads first as an AppEntry, target as a SettingsViewModel and fallback as an o2.z0_2
     * holding a Set, while other kinds read target as a VLESSConfig and first and fallback as
     * Function1 callbacks.
     */
    public final Object first;
    public final Object fallback;
    public final int kind;
    public final boolean mode;
    public final Object target;

    public ToggleAction(int kind, Object first, Object target, Object fallback, boolean mode) {
        this.kind = kind;
        this.mode = mode;
        this.first = first;
        this.target = target;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke() {
        LinkedHashSet excluded;
        switch (this.kind) {
            case 0:
                AppEntry entry = (AppEntry) this.first;
                SettingsViewModel viewModel = (SettingsViewModel) this.target;
                o2.v2_2 excludedState = (o2.z0_2) this.fallback;
                String packageName = entry.packageName;
                // When mode is true, the current set and the package name go to pe.k0_2.c, and
                // when false they go to pe.k0_2.f; the state is not written here, and only the
                // result goes to setExcludedApps.
                if (this.mode) {
                    excluded = pe.k0_2.c((Set) excludedState.getValue(), packageName);
                } else {
                    excluded = pe.k0_2.f((Set) excludedState.getValue(), packageName);
                }
                viewModel.setExcludedApps(excluded);
                break;
            default:
                VLESSConfig config = (VLESSConfig) this.target;
                // When mode is false, the whole config goes to fallback, and when it is true, only
                // getId() goes to first.
                if (!this.mode) {
                    ((Function1) this.fallback).invoke(config);
                    break;
                } else {
                    ((Function1) this.first).invoke(config.getId());
                    break;
                }
        }
        return oe.c0_2.a;
    }
}
