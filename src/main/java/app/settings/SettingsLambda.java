/*
 * Builds one of two settings panels, chosen by which constructor set variant. Variant 0 draws a
 * rounded card of toggle rows for auto connect, auto connect on boot, kill switch, LAN access and
 * LAN via proxy, with a hotspot row and a network info block nested under LAN access. Each of
 * those rows pairs a SwitchComposable with a BackoffEntry action built from the SettingsViewModel
 * and that row's state. Variant 1 draws a single row showing one of three things: download
 * progress, the downloaded status with an optional last-updated time, or a download button. Its
 * buttons use a ProfileLaunchAction built from the coroutine scope, profile, view model and three
 * states. Both variants share the same fields but store different objects in them.
 */
package app.settings;

import app.animation.UiComponentsKt;
import app.icons.AutoConnectIcons;
import app.icons.CloudIconKt;
import app.icons.DownloadIcons;
import app.icons.DownloadedIcons;
import app.icons.KillSwitchIcons;
import app.icons.Modifiers;
import app.icons.ParcelableBlob;
import app.icons.ProxyIcons;
import app.ui.theme.ConnectionHolder;
import app.ui.theme.ServerInfo;
import app.ui.theme.ThemeColors;
import app.ui.settings.StatusViewsKt;
import app.subscription.RoutingViewModel;
import app.subscription.SettingsViewModel;

import app.layout2.b7_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.RoutingProfile;

import app.coroutines.u6_2;

public final class SettingsLambda implements df.p_2 {
    /**
     * 0 when built by the ConnectionHolder constructor and 1 when built by the RoutingProfile one.
     * render treats any value other than 0 as variant 1.
     */
    public final int variant;
    /**
     * In variant 0 stateHolder holds the ConnectionHolder, and in variant 1 the CoroutineScope.
     * Both render arms cast it to the type their own constructor stored.
     */
    public final Object stateHolder;
    /**
     * Holds the SettingsViewModel in variant 0 and the RoutingProfile in variant 1.
     */
    public final Object profileHolder;
    public final o2.v2_2 allowLanState;
    public final o2.v2_2 allowLanHotspotState;
    public final o2.v2_2 allowLanViaProxyState;
    /**
     * Typed Object because in variant 1 it holds the RoutingViewModel rather than a state.
     */
    public final Object killSwitchState;
    /**
     * In variant 1 this holds the flag that selects the downloaded branch. autoConnectOnBootState
     * holds the optional timestamp, and allowLanState holds the flag for the downloading branch.
     */
    public final o2.v2_2 autoConnectState;
    public final o2.v2_2 autoConnectOnBootState;
    public final ThemeColors theme;

    /**
     * Variant 0 constructor. The six states map in order to auto connect, on boot, kill switch,
     * LAN, hotspot and via proxy.
     */
    public SettingsLambda(ConnectionHolder connectionHolder, ThemeColors themeColors, SettingsViewModel settingsViewModel, o2.v2_2 mutableState, o2.v2_2 mutableState2, o2.v2_2 mutableState3, o2.v2_2 mutableState4, o2.v2_2 mutableState5, o2.v2_2 mutableState6) {
        this.variant = 0;
        this.stateHolder = connectionHolder;
        this.theme = themeColors;
        this.profileHolder = settingsViewModel;
        this.autoConnectState = mutableState;
        this.autoConnectOnBootState = mutableState2;
        this.killSwitchState = mutableState3;
        this.allowLanState = mutableState4;
        this.allowLanHotspotState = mutableState5;
        this.allowLanViaProxyState = mutableState6;
    }

    /**
     * Variant 1 constructor. The parameter order differs from the field order: the first state,
     * mutableState2, goes to allowLanState, and the second, mutableState, goes to
     * autoConnectState.
     */
    public SettingsLambda(ThemeColors themeColors, CoroutineScope coroutineScope, RoutingProfile routingProfile, RoutingViewModel routingViewModel, o2.z0_2 mutableState2, o2.v2_2 mutableState, o2.v2_2 mutableState2_2, o2.z0_2 mutableState2_3, o2.z0_2 mutableState2_4) {
        this.variant = 1;
        this.theme = themeColors;
        this.stateHolder = coroutineScope;
        this.profileHolder = routingProfile;
        this.killSwitchState = routingViewModel;
        this.allowLanState = mutableState2;
        this.autoConnectState = mutableState;
        this.autoConnectOnBootState = mutableState2_2;
        this.allowLanHotspotState = mutableState2_3;
        this.allowLanViaProxyState = mutableState2_4;
    }

    /**
     * Serves both variants. The casts in each arm hold only for objects built by the matching
     * constructor, since each arm reads the shared fields as its own types. Returns oe.c0_2.a in
     * every case.
     */
    public final Object render(Object columnScope, Object composer, Object changed) {
        int intValue;
        j3.u_2 tint;
        switch (this.variant) {
            case 0:
                ServerInfo serverInfo = ((ConnectionHolder) this.stateHolder).serverInfo;
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.profileHolder;
                o2.v2_2 killSwitch = (o2.v2_2) this.killSwitchState;
                n1.c_2 columnScope2 = (n1.c_2) columnScope;
                o2.t_2 composer2 = (o2.t_2) composer;
                intValue = ((Integer) changed).intValue();
                // Called only so that a null columnScope throws NullPointerException.
                columnScope2.getClass();
                // False for the second argument only when bit 0 of changed is clear and bit 4 is
                // set. For example, changed = 16 gives false and 17 gives true.
                if (composer2.S(intValue & 1, (intValue & 17) != 16)) {
                    c3.r_2 modifierD = l1.a2_2.d(c3.o_2.b, 1.0f);
                    // f10 feeds both shape calls below, so the clip and the border outline use one
                    // radius.
                    float f10 = serverInfo.cornerRadius;
                    // Rounded card: clipped, filled with the surface color and outlined with a 1 dp border
                    c3.r_2 modifierI = f1.p_2.i(f1.p_2.g(g3.g_2.b(modifierD, s1.f_2.b(f10)), this.theme.surface, j3.b0_2.b), 1, this.theme.border, s1.f_2.b(f10));
                    l1.v_2 measurePolicyA = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composer2, 0);
                    int i = Long.hashCode(composer2.T);
                    w2.i_2 compositionContextL = composer2.l();
                    c3.r_2 modifierC = c3.a_2.c(modifierI, composer2);
                    b4.i_2 textStyle2 = b4.j_2.b;
                    composer2.g0();
                    if (composer2.S) {
                        composer2.k(textStyle2);
                    } else {
                        composer2.p0();
                    }
                    o2.y2_2.c(b4.j_2.f, measurePolicyA, composer2);
                    o2.y2_2.c(b4.j_2.e, compositionContextL, composer2);
                    o2.y2_2.a(composer2, i, b4.j_2.g);
                    o2.y2_2.b(composer2, b4.j_2.h);
                    o2.y2_2.c(b4.j_2.d, modifierC, composer2);
                    // Each row below follows one pattern: an icon from a get() holder, a fixed
                    // color wrapped as the tint, title and description from string resources, a
                    // SwitchComposable as trailing content and a cached BackoffEntry as the
                    // action. A divider separates each row from the next.
                    p3.g_2 modifierA = Modifiers.get();
                    long jD = j3.b0_2.d(4294956800L);
                    String strC = oa.y2_2.c(composer2, R.string.settings_auto_connect);
                    String strC2 = oa.y2_2.c(composer2, R.string.settings_auto_connect_desc);
                    tint = new j3.u_2(jD);
                    o2.v2_2 mutableState = this.autoConnectState;
                    w2.d_2 composableLambdaD = w2.e_2.d(1255437353, new SwitchComposable(settingsViewModel, mutableState, 0), composer2);
                    // Using | keeps both checks running. A new BackoffEntry is built only when the
                    // view model or this row's state reports a change, or when the value read back
                    // is o2.o_2.a. Otherwise the earlier object is passed again.
                    boolean changed1 = composer2.h(settingsViewModel) | composer2.f(mutableState);
                    Object objP = composer2.P();
                    if (changed1 || objP == o2.o_2.a) {
                        // The trailing integer pairs differ per row: 0 and 9 here, 4 and 10 for on
                        // boot, 5 and 11 for kill switch, 6 and 12 for LAN, 1 and 6 for hotspot,
                        // and 3 and 8 for via proxy. No two rows share a pair.
                        objP = new BackoffEntry(settingsViewModel, mutableState, 9);
                        composer2.m0(objP);
                    }
                    UiComponentsKt.SettingsItem(modifierA, strC, tint, strC2, composableLambdaD, null, (df.a_2) objP, composer2, 24960, 32);
                    UiComponentsKt.AppDivider(composer2, 0);
                    p3.g_2 modifierA2 = AutoConnectIcons.get();
                    long jD2 = j3.b0_2.d(4294956800L);
                    String strC3 = oa.y2_2.c(composer2, R.string.settings_auto_connect_on_boot);
                    String strC4 = oa.y2_2.c(composer2, R.string.settings_auto_connect_on_boot_desc);
                    tint = new j3.u_2(jD2);
                    o2.v2_2 mutableState2 = this.autoConnectOnBootState;
                    w2.d_2 composableLambdaD2 = w2.e_2.d(1862970514, new SwitchComposable(settingsViewModel, mutableState2, 4), composer2);
                    boolean changed2 = composer2.h(settingsViewModel) | composer2.f(mutableState2);
                    Object objP2 = composer2.P();
                    if (changed2 || objP2 == o2.o_2.a) {
                        objP2 = new BackoffEntry(settingsViewModel, mutableState2, 10);
                        composer2.m0(objP2);
                    }
                    UiComponentsKt.SettingsItem(modifierA2, strC3, tint, strC4, composableLambdaD2, null, (df.a_2) objP2, composer2, 24960, 32);
                    UiComponentsKt.AppDivider(composer2, 0);
                    p3.g_2 modifierA3 = KillSwitchIcons.get();
                    long jD3 = j3.b0_2.d(4294922834L);
                    String strC5 = oa.y2_2.c(composer2, R.string.settings_kill_switch);
                    String strC6 = oa.y2_2.c(composer2, R.string.settings_kill_switch_desc);
                    tint = new j3.u_2(jD3);
                    // killSwitchState is typed Object, so this row reads it through the killSwitch
                    // cast made above.
                    o2.v2_2 mutableState3 = killSwitch;
                    w2.d_2 composableLambdaD3 = w2.e_2.d(1447922929, new SwitchComposable(settingsViewModel, mutableState3, 5), composer2);
                    boolean changed3 = composer2.h(settingsViewModel) | composer2.f(mutableState3);
                    Object objP3 = composer2.P();
                    if (changed3 || objP3 == o2.o_2.a) {
                        objP3 = new BackoffEntry(settingsViewModel, mutableState3, 11);
                        composer2.m0(objP3);
                    }
                    UiComponentsKt.SettingsItem(modifierA3, strC5, tint, strC6, composableLambdaD3, null, (df.a_2) objP3, composer2, 24960, 32);
                    UiComponentsKt.AppDivider(composer2, 0);
                    p3.g_2 modifierA4 = ParcelableBlob.get();
                    long jD4 = j3.b0_2.d(4284922730L);
                    String strC7 = oa.y2_2.c(composer2, R.string.settings_allow_lan);
                    String strC8 = oa.y2_2.c(composer2, R.string.settings_allow_lan_desc);
                    tint = new j3.u_2(jD4);
                    o2.v2_2 mutableState4 = this.allowLanState;
                    w2.d_2 composableLambdaD4 = w2.e_2.d(1032875344, new SwitchComposable(settingsViewModel, mutableState4, 6), composer2);
                    boolean changed4 = composer2.h(settingsViewModel) | composer2.f(mutableState4);
                    Object objP4 = composer2.P();
                    if (changed4 || objP4 == o2.o_2.a) {
                        objP4 = new BackoffEntry(settingsViewModel, mutableState4, 12);
                        composer2.m0(objP4);
                    }
                    // allowLanState drives this row's switch and, just below, whether the hotspot
                    // block is drawn.
                    UiComponentsKt.SettingsItem(modifierA4, strC7, tint, strC8, composableLambdaD4, null, (df.a_2) objP4, composer2, 24960, 32);
                    // The hotspot option is only shown while LAN access is allowed
                    if (((Boolean) this.allowLanState.getValue()).booleanValue()) {
                        // Each branch of this if opens c0 with its own key and ends with p(false).
                        // The nested hotspot check does the same, so every path makes matched
                        // pairs.
                        composer2.c0(162251891);
                        UiComponentsKt.AppDivider(composer2, 0);
                        p3.g_2 modifierA5 = CloudIconKt.get();
                        long jD5 = j3.b0_2.d(4282557941L);
                        String strC9 = oa.y2_2.c(composer2, R.string.settings_allow_lan_hotspot);
                        String strC10 = oa.y2_2.c(composer2, R.string.settings_allow_lan_hotspot_desc);
                        j3.u_2 colorUtils = new j3.u_2(jD5);
                        o2.v2_2 mutableState5 = this.allowLanHotspotState;
                        w2.d_2 composableLambdaD5 = w2.e_2.d(282938350, new SwitchComposable(settingsViewModel, mutableState5, 1), composer2);
                        boolean changed5 = composer2.h(settingsViewModel) | composer2.f(mutableState5);
                        Object objP5 = composer2.P();
                        if (changed5 || objP5 == o2.o_2.a) {
                            objP5 = new BackoffEntry(settingsViewModel, mutableState5, 6);
                            composer2.m0(objP5);
                        }
                        UiComponentsKt.SettingsItem(modifierA5, strC9, colorUtils, strC10, composableLambdaD5, null, (df.a_2) objP5, composer2, 24960, 32);
                        // NetworkInfoScreen appears only when LAN access and hotspot are both on.
                        // allowLanHotspotState is not read at all while LAN access is off.
                        if (((Boolean) this.allowLanHotspotState.getValue()).booleanValue()) {
                            composer2.c0(162896040);
                            UiComponentsKt.AppDivider(composer2, 0);
                            ConnectionSettingsKt.NetworkInfoScreen(composer2, 0);
                            composer2.p(false);
                        } else {
                            composer2.c0(163007516);
                            composer2.p(false);
                        }
                        composer2.p(false);
                    } else {
                        composer2.c0(163029340);
                        composer2.p(false);
                    }
                    // This divider runs on every path, so the via proxy row always follows a
                    // divider whether or not the hotspot block was drawn.
                    UiComponentsKt.AppDivider(composer2, 0);
                    p3.g_2 modifierA6 = ProxyIcons.get();
                    long jD6 = j3.b0_2.d(4294944550L);
                    String strC11 = oa.y2_2.c(composer2, R.string.settings_allow_lan_via_proxy);
                    String strC12 = oa.y2_2.c(composer2, R.string.settings_allow_lan_via_proxy_desc);
                    tint = new j3.u_2(jD6);
                    o2.v2_2 mutableState6 = this.allowLanViaProxyState;
                    w2.d_2 composableLambdaD6 = w2.e_2.d(617827759, new SwitchComposable(settingsViewModel, mutableState6, 3), composer2);
                    boolean changed6 = composer2.h(settingsViewModel) | composer2.f(mutableState6);
                    Object objP6 = composer2.P();
                    if (changed6 || objP6 == o2.o_2.a) {
                        objP6 = new BackoffEntry(settingsViewModel, mutableState6, 8);
                        composer2.m0(objP6);
                    }
                    UiComponentsKt.SettingsItem(modifierA6, strC11, tint, strC12, composableLambdaD6, null, (df.a_2) objP6, composer2, 24960, 32);
                    // Matches the g0 call that began the card column, after all rows and the
                    // optional hotspot block.
                    composer2.p(true);
                } else {
                    // When the test fails, only V runs. No state is read and no rows are built.
                    composer2.V();
                }
                break;
            default:
                n1.c_2 columnScope2_2 = (n1.c_2) columnScope;
                o2.t_2 composer3 = (o2.t_2) composer;
                intValue = ((Integer) changed).intValue();
                columnScope2_2.getClass();
                // Same bit test as variant 0: changed = 16 gives false for the second argument.
                if (composer3.S(intValue & 1, (intValue & 17) != 16)) {
                    c3.r_2 modifierD_2 = l1.a2_2.d(c3.o_2.b, 1.0f);
                    ThemeColors themeColors_2 = this.theme;
                    l1.w1_2 rowMeasurePolicy = l1.v1_2.a(l1.h_2.g(12), c3.c_2.a0, composer3, 54);
                    int i_3 = Long.hashCode(composer3.T);
                    w2.i_2 compositionContextL_3 = composer3.l();
                    c3.r_2 modifierC_3 = c3.a_2.c(modifierD_2, composer3);
                    b4.i_2 textStyle2_3 = b4.j_2.b;
                    composer3.g0();
                    if (composer3.S) {
                        composer3.k(textStyle2_3);
                    } else {
                        composer3.p0();
                    }
                    o2.y2_2.c(b4.j_2.f, rowMeasurePolicy, composer3);
                    o2.y2_2.c(b4.j_2.e, compositionContextL_3, composer3);
                    // The hash is boxed with Integer.valueOf here, while the card column passes
                    // the int directly.
                    o2.y2_2.a(composer3, Integer.valueOf(i_3), b4.j_2.g);
                    o2.y2_2.b(composer3, b4.j_2.h);
                    o2.y2_2.c(b4.j_2.d, modifierC_3, composer3);
                    // Three states: download in progress, data already downloaded, nothing downloaded yet
                    if (((Boolean) this.allowLanState.getValue()).booleanValue()) {
                        composer3.c0(-331537501);
                        j2.i4_2.a(l1.a2_2.n(c3.o_2.b, 18), themeColors_2.accent, 2, 0L, 0, 0.0f, composer3, 390, 56);
                        String strC13 = oa.y2_2.c(composer3, R.string.routing_downloading);
                        long jC = u6_2.c(14);
                        b7_2.b(strC13, null, themeColors_2.textSecondary, jC, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 24576, 0, 262122);
                        composer3.p(false);
                    } else if (((Boolean) this.autoConnectState.getValue()).booleanValue()) {
                        composer3.c0(-330883928);
                        p3.g_2 modifierA7 = DownloadedIcons.get();
                        long jSuccess = themeColors_2.success;
                        j2.h2.b(modifierA7, null, l1.a2_2.n(c3.o_2.b, 16), jSuccess, composer3, 432, 0);
                        if (!(1.0f > 0.0)) {
                            m1.a_2.a("invalid weight; must be greater than zero");
                        }
                        l1.e1_2 rowScopeWeight = new l1.e1_2(1.0f, true);
                        l1.v_2 measurePolicyA_3 = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composer3, 0);
                        int i2 = Long.hashCode(composer3.T);
                        w2.i_2 compositionContextL2 = composer3.l();
                        c3.r_2 modifierC2 = c3.a_2.c(rowScopeWeight, composer3);
                        composer3.g0();
                        if (composer3.S) {
                            composer3.k(textStyle2_3);
                        } else {
                            composer3.p0();
                        }
                        o2.y2_2.c(b4.j_2.f, measurePolicyA_3, composer3);
                        o2.y2_2.c(b4.j_2.e, compositionContextL2, composer3);
                        // A single f2.a_2.w call receives the hash together with both the b4.j_2.g
                        // and b4.j_2.h values, which the outer row passes through two y2_2 calls.
                        f2.a_2.w(i2, composer3, b4.j_2.g, composer3, b4.j_2.h);
                        o2.y2_2.c(b4.j_2.d, modifierC2, composer3);
                        String strC14 = oa.y2_2.c(composer3, R.string.routing_geo_data_downloaded);
                        long jC2 = u6_2.c(14);
                        b7_2.b(strC14, null, themeColors_2.success, jC2, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 24576, 0, 262122);
                        // In this variant the state must hold a Long or null, or the cast throws
                        // ClassCastException. A null value skips the last-updated line, and the
                        // two c0 keys differ by one between these branches.
                        Number number = (Long) this.autoConnectOnBootState.getValue();
                        if (number == null) {
                            composer3.c0(2042053304);
                            composer3.p(false);
                        } else {
                            composer3.c0(2042053305);
                            Object[] formatArgs = new Object[1];
                            // Date reads the Long as epoch milliseconds, and the pattern prints
                            // day.month.year with 24-hour hours and minutes in the default locale
                            // and time zone. A new SimpleDateFormat is built on each call.
                            formatArgs[0] = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(new Date(number.longValue()));
                            String str = oa.y2_2.b(R.string.routing_last_updated, formatArgs, composer3);
                            long jC3 = u6_2.c(13);
                            b7_2.b(str, null, themeColors_2.textTertiary, jC3, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 24576, 0, 262122);
                            composer3.p(false);
                        }
                        // Ends the weighted column begun with g0 above, so the ActionButton that
                        // follows is added to the outer row, not to that column.
                        composer3.p(true);
                        String strC15 = oa.y2_2.c(composer3, R.string.routing_update_geo_data);
                        // Only the scope, profile and view model are checked. The three states
                        // given to ProfileLaunchAction are not, so a change to those alone keeps
                        // the cached action.
                        boolean z = composer3.h((CoroutineScope) this.stateHolder) | composer3.h((RoutingProfile) this.profileHolder) | composer3.h((RoutingViewModel) this.killSwitchState);
                        Object objP5 = composer3.P();
                        if (z || objP5 == o2.o_2.a) {
                            // The trailing 2 here and 3 in the download branch are the only
                            // difference between the two actions' arguments.
                            objP5 = new ProfileLaunchAction((CoroutineScope) this.stateHolder, (RoutingProfile) this.profileHolder, (RoutingViewModel) this.killSwitchState, (o2.z0_2) this.allowLanState, (o2.z0_2) this.allowLanHotspotState, (o2.z0_2) this.allowLanViaProxyState, 2);
                            composer3.m0(objP5);
                        }
                        StatusViewsKt.ActionButton(strC15, (df.a_2) objP5, null, null, 0L, false, composer3, 0, 60);
                        composer3.p(false);
                    } else {
                        composer3.c0(-328848530);
                        String strC16 = oa.y2_2.c(composer3, R.string.routing_download_geo_data);
                        boolean z2 = composer3.h((CoroutineScope) this.stateHolder) | composer3.h((RoutingProfile) this.profileHolder) | composer3.h((RoutingViewModel) this.killSwitchState);
                        Object objP5_2 = composer3.P();
                        if (z2 || objP5_2 == o2.o_2.a) {
                            objP5_2 = new ProfileLaunchAction((CoroutineScope) this.stateHolder, (RoutingProfile) this.profileHolder, (RoutingViewModel) this.killSwitchState, (o2.z0_2) this.allowLanState, (o2.z0_2) this.allowLanHotspotState, (o2.z0_2) this.allowLanViaProxyState, 3);
                            composer3.m0(objP5_2);
                        }
                        // Only the download button gets an icon, from DownloadIcons.get().
                        StatusViewsKt.ActionButton(strC16, (df.a_2) objP5_2, null, DownloadIcons.get(), 0L, false, composer3, 0, 52);
                        composer3.p(false);
                    }
                    // Ends the outer row started by g0, after whichever of the three branches ran.
                    composer3.p(true);
                } else {
                    composer3.V();
                }
                break;
        }
        return oe.c0_2.a;
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object changed) {
        // Both arms call render with the same arguments, so variant is tested again inside render
        // and its result is returned unchanged.
        switch (this.variant) {
            case 0:
                return render(columnScope, composer, changed);
            default:
                return render(columnScope, composer, changed);
        }
    }
}
