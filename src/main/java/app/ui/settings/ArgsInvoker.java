/*
 * Captures the arguments for one of two composable calls and replays them when invoked; the first
 * argument is the composer and the second is ignored. The constructor used fixes kind: the
 * String-first one sets 0 and leads to ConfigListUi.LogChip, and the view-model one sets 1 and
 * leads to TabBarKt.mainScreen. The Object fields are shared slots whose runtime types depend on
 * kind. invoke casts them back, so a slot holding the other kind's type would throw
 * ClassCastException.
 */
package app.ui.settings;

import app.config.ui.TabBarKt;

import app.importer.LocaleHolder;

import app.subscription.AddContentViewModel2;

import app.subscription.DashboardViewModel;

import app.subscription.SettingsViewModel;

import app.subscription.TelroVikViewModel;

import c3.r_2;

import df.a_2;

import df.o_2;

import o2.j_2;

import o2.p_2;

import oe.c0_2;

import p3.g_2;

// Calls ConfigListUi.LogChip (kind 0) or TabBarKt.mainScreen (kind 1) with the fields captured at construction.
public final class ArgsInvoker implements o_2 {
    /**
     * Slot meanings per kind: nameArg holds the String or the AddContentViewModel2, model1 the
     * first g_2 or the DashboardViewModel, model2 the second g_2 or the TelroVikViewModel,
     * actionArg the a_2 or the SettingsViewModel, and styleRef the r_2 or the LocaleHolder.
     */
    public final boolean enabled;
    public final int kind;
    public final Object model1;
    public final Object model2;
    public final Object styleRef;
    public final Object actionArg;
    public final Object nameArg;

    public ArgsInvoker(AddContentViewModel2 participantViewModel, DashboardViewModel dashboardViewModel, TelroVikViewModel telroVikViewModel, SettingsViewModel settingsViewModel, LocaleHolder localeHolder, boolean enabled, int collapseMode) {
        this.kind = 1;
        this.nameArg = participantViewModel;
        this.model1 = dashboardViewModel;
        this.model2 = telroVikViewModel;
        this.actionArg = settingsViewModel;
        this.styleRef = localeHolder;
        this.enabled = enabled;
    }

    public ArgsInvoker(String str, g_2 modifier2, g_2 modifier22, boolean z, a_2 function0, r_2 modifier23, int i) {
        this.kind = 0;
        this.nameArg = str;
        this.model1 = modifier2;
        this.model2 = modifier22;
        this.enabled = z;
        this.actionArg = function0;
        this.styleRef = modifier23;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object obj3 = this.nameArg;
        Object styleRef = this.styleRef;
        Object obj4 = this.model2;
        Object actionArg = this.actionArg;
        Object model1 = this.model1;
        // Only 0 is matched explicitly; kind 1, and any other value, falls to the mainScreen
        // branch.
        switch (kind) {
            case 0:
                ConfigListUi.LogChip((String) obj3, (g_2) model1, (g_2) obj4, this.enabled, (a_2) actionArg, (r_2) styleRef, (p_2) obj, j_2.C(1));
                return c0_2.a;
            default:
                AddContentViewModel2 addContentViewModel2 = (AddContentViewModel2) obj3;
                DashboardViewModel dashboardViewModel = (DashboardViewModel) model1;
                TelroVikViewModel telroVikViewModel = (TelroVikViewModel) obj4;
                SettingsViewModel settingsViewModel = (SettingsViewModel) actionArg;
                LocaleHolder localeHolder = (LocaleHolder) styleRef;
                int iC = j_2.C(1);
                boolean z = this.enabled;
                TabBarKt.mainScreen(addContentViewModel2, dashboardViewModel, telroVikViewModel, settingsViewModel, localeHolder, z, (p_2) obj, iC);
                return c0_2.a;
        }
    }

}
