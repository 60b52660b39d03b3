/*
 * Builds one of four settings blocks inside a column, chosen by `variant`. Variant 0 is a number
 * setting with its enabled flag. Variant 1 is a card holding the proxy-only switch. Variant 2 is a
 * card holding the SOCKS5 auth switch and, while that switch is on, rows for login, masked
 * password, address, an editable port with a save button, a credential reset, a UDP-block switch
 * and an HTTP-auth switch. Any other value gives a card holding the route-only switch. Each block
 * reads `SettingsViewModel` flows as state through `o2.j_2.l` and shows the values with
 * `VpnSettingsScreens` or `b7_2` text items. It hands back callbacks that act on the view model,
 * and those callbacks are kept in composer slots so later passes reuse them.
 */
package app.settings;

import app.animation.UiComponentsKt;
import app.subscription.SettingsViewModel;
import app.ui.ActionCallback;
import app.ui.ToggleCallback;
import app.ui.theme.ThemeColors;

import app.layout2.b7_2;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.R;

import na.fe_2;
import na.ja_2;
import na.jd_2;
import na.va_2;

import app.coroutines.u6_2;

/**
 * A single instance renders just one block, fixed at construction by `variant`; `invoke` is the
 * only entry point and keeps no state of its own between calls.
 */
public final class ProxySettingsContent implements df.p_2 {

    /**
     * Every callback built in `invoke` captures this view model, and every block reads its flows
     * from it.
     */
    public final SettingsViewModel settings;
    /**
     * Supplies card, border, text and accent colours for the cards and text items.
     */
    public final ThemeColors theme;
    /**
     * Only 0, 1 and 2 have their own branch; every other value, negative ones included, falls to
     * the route-only branch.
     */
    public final int variant;

    public ProxySettingsContent(SettingsViewModel settings, ThemeColors theme, int variant) {
        this.variant = variant;
        this.settings = settings;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        c3.o_2 defaultModifier = c3.o_2.b;
        j3.l0_2 backgroundShape = j3.b0_2.b;
        ThemeColors theme = this.theme;
        oe.c0_2 unit = oe.c0_2.a;
        // `P` returns this sentinel for a slot that was never written. It is compared by identity
        // to decide whether a callback or text state must be created.
        o2.g_2 composerEmpty = o2.o_2.a;
        SettingsViewModel vm = this.settings;
        // The four branches share the same skip test and the same callback caching, but only
        // branches 1, 2 and default open a card node that must be closed with `p(true)` before
        // returning.
        switch (this.variant) {
            case 0:
                {
                    n1.c_2 column = (n1.c_2) obj;
                    o2.p_2 composer = (o2.p_2) obj2;
                    int changed = (Integer) obj3;
                    // Calling `getClass` on the scope throws `NullPointerException` if it is null.
                    // The scope is not otherwise used in this branch.
                    column.getClass();
                    // `dirty` is false only when bit 0x10 of `changed` is set and bit 0x01 is
                    // clear. For example, `changed = 16` gives `16 & 0x11 = 16`, so false.
                    // `changed = 17` gives 17, so true. `changed = 0` gives 0, so true.
                    boolean dirty = (changed & 0x11) != 16;
                    o2.t_2 composer2 = (o2.t_2) composer;
                    // `S` receives the low change bit and `dirty`. When it returns false the
                    // branch emits nothing and calls `V` instead, and the return value is the same
                    // either way.
                    if (composer2.S(changed & 1, dirty)) {
                        // Both flows are read as state here, so a new value in `numberSetting` or
                        // `numberSettingEnabled` reaches this block through the composer.
                        o2.v2_2 valueState = o2.j_2.l(vm.numberSetting, composer2);
                        o2.v2_2 enabledState = o2.j_2.l(vm.numberSettingEnabled, composer2);
                        int value = ((Number) valueState.getValue()).intValue();
                        boolean enabled = (Boolean) enabledState.getValue();
                        // The callback is created and stored with `m0` only when `h` reports that
                        // `vm` differs from the last pass or the slot is still empty. Otherwise
                        // the object kept in the slot is reused, so the item receives the same
                        // callback instance across passes.
                        boolean vmChanged = composer2.h(vm);
                        Object onValueChange = composer2.P();
                        if (vmChanged || onValueChange == composerEmpty) {
                            onValueChange = new ToggleCallback(vm, 24);
                            composer2.m0(onValueChange);
                        }
                        Function1 valueCallback = (Function1) onValueChange;
                        boolean vmChanged2 = composer2.h(vm);
                        Object onEnabledChange = composer2.P();
                        // This is a second slot, read by a second `P` call; the calls must stay in
                        // this order because each `P` reads the next slot.
                        if (vmChanged2 || onEnabledChange == composerEmpty) {
                            onEnabledChange = new ToggleCallback(vm, 25);
                            composer2.m0(onEnabledChange);
                        }
                        Function1 enabledCallback = (Function1) onEnabledChange;
                        // The item gets plain snapshots of value and flag; changes travel back
                        // only through the two callbacks, which carry the codes 24 and 25 into
                        // `ToggleCallback`.
                        VpnSettingsScreens.NumberSettingItem(theme, value, enabled, valueCallback, enabledCallback, composer2, 0);
                    } else {
                        composer2.V();
                    }
                    return unit;
                }
            case 1:
                {
                    n1.c_2 column = (n1.c_2) obj;
                    o2.p_2 composer = (o2.p_2) obj2;
                    int changed = (Integer) obj3;
                    column.getClass();
                    boolean dirty = (changed & 0x11) != 16;
                    o2.t_2 composer2 = (o2.t_2) composer;
                    if (composer2.S(changed & 1, dirty)) {
                        // The switch's checked value is the current value of `vm.proxyMode`, cast
                        // to `Boolean`.
                        o2.v2_2 proxyModeState = o2.j_2.l(vm.proxyMode, composer2);
                        c3.r_2 fullWidth = l1.a2_2.d(defaultModifier, 1.0F);
                        float spacing = 16;
                        // The card modifier starts at full width and applies `s1.f_2.b(16)`
                        // through `g3.g_2.b`. It then adds `theme.card` with `backgroundShape` and
                        // a stroke of width 1 in `theme.border` with the same `s1.f_2.b(16)`.
                        c3.r_2 modifier = f1.p_2.i(f1.p_2.g(g3.g_2.b(fullWidth, s1.f_2.b(spacing)), theme.card, backgroundShape), 1, theme.border, s1.f_2.b(spacing));
                        // The column layout uses arrangement `l1.h_2.c` and alignment `c3.c_2.c0`;
                        // the same pair is reused in branch 2 and the default branch.
                        l1.v_2 measurePolicy24 = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composer2, 0);
                        int keyHash = Long.hashCode(composer2.T);
                        w2.i_2 localCompositionContext = composer2.l();
                        c3.r_2 modifier2 = c3.a_2.c(modifier, composer2);
                        b4.k.a.getClass();
                        b4.i_2 textStyle2 = b4.j_2.b;
                        // `g0` opens a node. When the composer field `S` is true, `k` receives
                        // `b4.j_2.b`; otherwise `p0` is called. The `y2_2` calls that follow then
                        // apply the measure policy, the context from `l`, the key hash from `T`
                        // and the modifier. The node stays open until `p(true)`.
                        composer2.g0();
                        if (composer2.S) {
                            composer2.k(textStyle2);
                        } else {
                            composer2.p0();
                        }
                        o2.y2_2.c(b4.j_2.f, measurePolicy24, composer2);
                        o2.y2_2.c(b4.j_2.e, localCompositionContext, composer2);
                        o2.y2_2.a(composer2, keyHash, b4.j_2.g);
                        o2.y2_2.b(composer2, b4.j_2.h);
                        o2.y2_2.c(b4.j_2.d, modifier2, composer2);
                        // The icon comes from `oa.v1_2.a` and its colour is a fixed ARGB value
                        // made by `j3.b0_2.d`.
                        p3.g_2 icon = oa.v1_2.a();
                        long iconColor = j3.b0_2.d(4287985101L);
                        String title = oa.y2_2.c(composer2, R.string.proxy_only_mode_title);
                        String subtitle = oa.y2_2.c(composer2, R.string.proxy_only_mode_subtitle);
                        boolean checked = (Boolean) proxyModeState.getValue();
                        boolean vmChanged = composer2.h(vm);
                        Object onCheckedChange = composer2.P();
                        if (vmChanged || onCheckedChange == composerEmpty) {
                            onCheckedChange = new ToggleCallback(vm, 23);
                            composer2.m0(onCheckedChange);
                        }
                        // The flag value 48 is passed unchanged to every `SwitchSettingItem` call
                        // in this class.
                        VpnSettingsScreens.SwitchSettingItem(icon, iconColor, title, subtitle, checked, (Function1) onCheckedChange, composer2, 48);
                        // Closes the card node opened by `g0`; without it the node stack would
                        // stay unbalanced for the caller.
                        composer2.p(true);
                    } else {
                        composer2.V();
                    }
                    return unit;
                }
            case 2:
                {
                    n1.c_2 column10 = (n1.c_2) obj;
                    o2.p_2 composer3 = (o2.p_2) obj2;
                    int changed = (Integer) obj3;
                    column10.getClass();
                    boolean dirty = (changed & 0x11) != 16;
                    int forceBit = changed & 1;
                    o2.t_2 composer4 = (o2.t_2) composer3;
                    if (composer4.S(forceBit, dirty)) {
                        // Six flows are read as state. The auth switch reads `vm.hideIcon`, the
                        // UDP-block switch `vm.socksPort`, the HTTP-auth switch `vm.logLevel`, the
                        // login and password `vm.selectedServerFlow`, the port `vm.httpPort` and
                        // the address `vm.strictRoute`.
                        o2.v2_2 socks5EnabledState = o2.j_2.l(vm.hideIcon, composer4);
                        o2.v2_2 socks5AuthSummaryFlow = o2.j_2.l(vm.socksPort, composer4);
                        o2.v2_2 socks5PortState = o2.j_2.l(vm.logLevel, composer4);
                        o2.v2_2 httpAuthEnabledFlow = o2.j_2.l(vm.selectedServerFlow, composer4);
                        o2.v2_2 httpPortState = o2.j_2.l(vm.httpPort, composer4);
                        o2.z0_2 httpBindState = o2.j_2.l(vm.strictRoute, composer4);
                        // The value read from the composer under key `c4.q1_2.e` is captured by
                        // the login, password, address and save actions, and it is part of their
                        // cache keys.
                        c4.m1_2 navController2 = (c4.m1_2) composer4.j(c4.q1_2.e);
                        c3.o_2 baseModifier = c3.o_2.b;
                        c3.r_2 fullWidth = l1.a2_2.d(baseModifier, 1.0F);
                        float spacing = 16;
                        c3.r_2 modifier5 = f1.p_2.i(f1.p_2.g(g3.g_2.b(fullWidth, s1.f_2.b(spacing)), theme.card, backgroundShape), 1, theme.border, s1.f_2.b(spacing));
                        // Arrangement and alignment are kept in locals because the port label
                        // column reuses them.
                        l1.c_2 columnArrangement = l1.h_2.c;
                        c3.h_2 horizontalAlignment = c3.c_2.c0;
                        l1.v_2 columnPolicy = l1.u_2.a(columnArrangement, horizontalAlignment, composer4, 0);
                        int keyHash = Long.hashCode(composer4.T);
                        w2.i_2 parentContext = composer4.l();
                        c3.r_2 modifier25 = c3.a_2.c(modifier5, composer4);
                        b4.k.a.getClass();
                        // `textStyle4` and the four setters below are reused for every nested row
                        // node, so each row repeats the same open, apply and close sequence as the
                        // card.
                        b4.i_2 textStyle4 = b4.j_2.b;
                        composer4.g0();
                        if (composer4.S) {
                            composer4.k(textStyle4);
                        } else {
                            composer4.p0();
                        }
                        b4.h_2 setMeasurePolicy = b4.j_2.f;
                        o2.y2_2.c(setMeasurePolicy, columnPolicy, composer4);
                        b4.h_2 setLocalContext = b4.j_2.e;
                        o2.y2_2.c(setLocalContext, parentContext, composer4);
                        Integer boxedKeyHash = keyHash;
                        b4.h_2 setKeyHash = b4.j_2.g;
                        o2.y2_2.a(composer4, boxedKeyHash, setKeyHash);
                        b4.e_2 updateBlock2 = b4.j_2.h;
                        o2.y2_2.b(composer4, updateBlock2);
                        b4.h_2 setRestartGroup = b4.j_2.d;
                        // The setters are applied in the fixed order measure policy, context, key
                        // hash, update block, modifier; `f2.a_2.w` below applies key hash and
                        // update block in one call for the nested rows.
                        o2.y2_2.c(setRestartGroup, modifier25, composer4);
                        p3.g_2 authIcon = jd_2.a();
                        long authColor = j3.b0_2.d(4293227379L);
                        String authTitle = oa.y2_2.c(composer4, R.string.socks5_auth_title);
                        String authSubtitle = oa.y2_2.c(composer4, R.string.socks5_auth_subtitle);
                        boolean authEnabled = (Boolean) socks5EnabledState.getValue();
                        boolean authChanged = composer4.h(vm);
                        Object onAuthToggle = composer4.P();
                        if (authChanged || onAuthToggle == composerEmpty) {
                            onAuthToggle = new ToggleCallback(vm, 22);
                            composer4.m0(onAuthToggle);
                        }
                        VpnSettingsScreens.SwitchSettingItem(authIcon, authColor, authTitle, authSubtitle, authEnabled, (Function1) onAuthToggle, composer4, 48);
                        // The detail rows appear only while the auth switch's state is true. The
                        // condition re-reads the state instead of using `authEnabled`, but both
                        // read the same value in one pass.
                        if ((Boolean) socks5EnabledState.getValue()) {
                            // The two branches open groups with different keys (`949201963` here,
                            // `961724754` in the else), and each closes with `p(false)`, so the
                            // composer sees the shown and hidden layouts as separate groups.
                            composer4.c0(949201963);
                            UiComponentsKt.AppDivider(composer4, 0);
                            // The login is field `c` of the `oe.l_2` value and the password is
                            // field `s`. A null value or a null field gives an empty string, so
                            // the `length` checks below cannot throw.
                            oe.l_2 it = (oe.l_2) httpAuthEnabledFlow.getValue();
                            String username = it != null ? (String) it.c : null;
                            if (username == null) {
                                username = "";
                            }
                            oe.l_2 it2 = (oe.l_2) httpAuthEnabledFlow.getValue();
                            String bplight_gray = it2 != null ? (String) it2.s : null;
                            if (bplight_gray == null) {
                                bplight_gray = "";
                            }
                            c3.r_2 modifier55 = l1.a2_2.d(baseModifier, 1.0F);
                            float verticalSpacing = 12;
                            // Each detail row fills the width with horizontal padding 16 and
                            // vertical padding 12, and lays out with arrangement `l1.h_2.a` and
                            // alignment `c3.c_2.a0`.
                            c3.r_2 modifier6 = l1.b_2.v(modifier55, spacing, verticalSpacing);
                            c3.i_2 alignment5 = c3.c_2.a0;
                            l1.n0 horizontalArrangement6 = l1.h_2.a;
                            l1.w1_2 loginRowPolicy = l1.v1_2.a(horizontalArrangement6, alignment5, composer4, 48);
                            int loginKeyHash = Long.hashCode(composer4.T);
                            w2.i_2 parentContext2 = composer4.l();
                            c3.r_2 modifier29 = c3.a_2.c(modifier6, composer4);
                            composer4.g0();
                            if (composer4.S) {
                                composer4.k(textStyle4);
                            } else {
                                composer4.p0();
                            }
                            o2.y2_2.c(setMeasurePolicy, loginRowPolicy, composer4);
                            o2.y2_2.c(setLocalContext, parentContext2, composer4);
                            f2.a_2.w(loginKeyHash, composer4, setKeyHash, composer4, updateBlock2);
                            o2.y2_2.c(setRestartGroup, modifier29, composer4);
                            String loginLabel = oa.y2_2.c(composer4, R.string.socks5_login);
                            long colorOnBackground4 = u6_2.c(14);
                            long loginLabelColor = theme.mutedForeground;
                            // The label gets weight 1, so it takes the free width and pushes the
                            // value text and the button to the end of the row.
                            b7_2.b(loginLabel, l1.x1_2.a(1.0F), loginLabelColor, colorOnBackground4, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 24576, 0, 262120);
                            // An empty login is shown as an em dash.
                            String it3 = username.length() == 0 ? "\u2014" : username;
                            long colorOnBackground5 = u6_2.c(13);
                            long loginValueColor = theme.textPrimary;
                            float endSpacing = 8;
                            // The value text gets end padding 8, which keeps it apart from the
                            // 28-wide button.
                            c3.r_2 loginValueModifier = l1.b_2.y(baseModifier, 0.0F, 0.0F, endSpacing, 0.0F, 11);
                            q4.t_2 valueWeight = q4.i_2.S;
                            b7_2.b(it3, loginValueModifier, loginValueColor, colorOnBackground5, null, valueWeight, 0L, null, 0L, 0, false, 0, 0, null, composer4, 24624, 0, 261992);
                            // The button is enabled only when the login is non-empty.
                            boolean clearEnabled = username.length() > 0;
                            float buttonSize = 28;
                            c3.r_2 modifier40 = l1.a2_2.n(baseModifier, buttonSize);
                            // The action is rebuilt when either the login text or the controller
                            // changes, so it never keeps a stale login.
                            boolean loginChanged = composer4.f(username) | composer4.h(navController2);
                            Object onCopyLogin = composer4.P();
                            if (loginChanged || onCopyLogin == composerEmpty) {
                                onCopyLogin = new SendTextAction(username, navController2, 0);
                                composer4.m0(onCopyLogin);
                            }
                            // The button content comes from `SettingsContentLambda2` with code 4,
                            // wrapped by `w2.e_2.d` under its own fixed key.
                            j2.t_2.g((df.a_2) onCopyLogin, modifier40, clearEnabled, null, null, w2.e_2.d(406472435, new SettingsContentLambda2(theme, 4), composer4), composer4, 1572912, 56);
                            // Closes the login row node; the divider that follows sits between
                            // rows at card level.
                            composer4.p(true);
                            UiComponentsKt.AppDivider(composer4, 0);
                            c3.r_2 modifier15 = l1.b_2.v(l1.a2_2.d(baseModifier, 1.0F), spacing, verticalSpacing);
                            l1.w1_2 passwordRowPolicy = l1.v1_2.a(horizontalArrangement6, alignment5, composer4, 48);
                            int passwordKeyHash = Long.hashCode(composer4.T);
                            w2.i_2 parentContext3 = composer4.l();
                            c3.r_2 modifier36 = c3.a_2.c(modifier15, composer4);
                            composer4.g0();
                            if (composer4.S) {
                                composer4.k(textStyle4);
                            } else {
                                composer4.p0();
                            }
                            o2.y2_2.c(setMeasurePolicy, passwordRowPolicy, composer4);
                            o2.y2_2.c(setLocalContext, parentContext3, composer4);
                            f2.a_2.w(passwordKeyHash, composer4, setKeyHash, composer4, updateBlock2);
                            o2.y2_2.c(setRestartGroup, modifier36, composer4);
                            String passwordLabel = oa.y2_2.c(composer4, R.string.socks5_password);
                            long colorOnBackground6 = u6_2.c(14);
                            long passwordLabelColor = theme.mutedForeground;
                            b7_2.b(passwordLabel, l1.x1_2.a(1.0F), passwordLabelColor, colorOnBackground6, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 24576, 0, 262120);
                            // The password itself is never shown, only a fixed-length mask.
                            String it4 = bplight_gray.length() == 0 ? "\u2014" : lf.r_2.D(12, "\u2022");
                            long colorOnBackground7 = u6_2.c(13);
                            long passwordValueColor = theme.textPrimary;
                            b7_2.b(it4, l1.b_2.y(baseModifier, 0.0F, 0.0F, endSpacing, 0.0F, 11), passwordValueColor, colorOnBackground7, null, valueWeight, 0L, null, 0L, 0, false, 0, 0, null, composer4, 24624, 0, 261992);
                            // The button is enabled only when the stored password is non-empty,
                            // even though the displayed text is a mask.
                            boolean clearEnabled6 = bplight_gray.length() > 0;
                            c3.r_2 modifier42 = l1.a2_2.n(baseModifier, buttonSize);
                            // The action captures the real password string, not the mask, and is
                            // rebuilt when that string or the controller changes.
                            boolean passwordChanged = composer4.f(bplight_gray) | composer4.h(navController2);
                            Object onCopyPassword = composer4.P();
                            if (passwordChanged || onCopyPassword == composerEmpty) {
                                // Code 1 selects the second behaviour of `SendTextAction`, versus
                                // code 0 for the login row.
                                onCopyPassword = new SendTextAction(bplight_gray, navController2, 1);
                                composer4.m0(onCopyPassword);
                            }
                            j2.t_2.g((df.a_2) onCopyPassword, modifier42, clearEnabled6, null, null, w2.e_2.d(-1824151780, new SettingsContentLambda2(theme, 5), composer4), composer4, 1572912, 56);
                            composer4.p(true);
                            UiComponentsKt.AppDivider(composer4, 0);
                            c3.r_2 addressRowModifier = l1.b_2.v(l1.a2_2.d(baseModifier, 1.0F), spacing, verticalSpacing);
                            l1.w1_2 addressRowPolicy = l1.v1_2.a(horizontalArrangement6, alignment5, composer4, 48);
                            int addressKeyHash = Long.hashCode(composer4.T);
                            w2.i_2 parentContext4 = composer4.l();
                            c3.r_2 modifier44 = c3.a_2.c(addressRowModifier, composer4);
                            composer4.g0();
                            if (composer4.S) {
                                composer4.k(textStyle4);
                            } else {
                                composer4.p0();
                            }
                            o2.y2_2.c(setMeasurePolicy, addressRowPolicy, composer4);
                            o2.y2_2.c(setLocalContext, parentContext4, composer4);
                            f2.a_2.w(addressKeyHash, composer4, setKeyHash, composer4, updateBlock2);
                            o2.y2_2.c(setRestartGroup, modifier44, composer4);
                            String addressLabel = oa.y2_2.c(composer4, R.string.socks5_address);
                            long colorOnBackground8 = u6_2.c(14);
                            long addressLabelColor = theme.mutedForeground;
                            b7_2.b(addressLabel, l1.x1_2.a(1.0F), addressLabelColor, colorOnBackground8, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 24576, 0, 262120);
                            // The address is cast straight to `String` with no null fallback,
                            // unlike the login and password.
                            String httpBindAddress = (String) httpBindState.getValue();
                            long colorOnBackground9 = u6_2.c(13);
                            long addressValueColor = theme.textPrimary;
                            b7_2.b(httpBindAddress, l1.b_2.y(baseModifier, 0.0F, 0.0F, endSpacing, 0.0F, 11), addressValueColor, colorOnBackground9, null, valueWeight, 0L, null, 0L, 0, false, 0, 0, null, composer4, 24624, 0, 261992);
                            // The cache key includes the state object itself, which
                            // `ProxyConfigAction` receives.
                            boolean addressChanged = composer4.h(navController2) | composer4.f(httpBindState);
                            Object onCopyAddress = composer4.P();
                            if (addressChanged || onCopyAddress == composerEmpty) {
                                onCopyAddress = new ProxyConfigAction(navController2, httpBindState, 0);
                                composer4.m0(onCopyAddress);
                            }
                            // This button is passed `false` in the slot that the other buttons
                            // fill with their enabled flag, and uses mask 60 instead of 56.
                            j2.t_2.g((df.a_2) onCopyAddress, l1.a2_2.n(baseModifier, buttonSize), false, null, null, w2.e_2.d(-807931653, new SettingsContentLambda2(theme, 6), composer4), composer4, 1572912, 60);
                            composer4.p(true);
                            UiComponentsKt.AppDivider(composer4, 0);
                            // The port text state is created once and recreated only when the
                            // integer from `vm.httpPort` changes, so typing into the field does
                            // not reset it until the stored port changes.
                            boolean portStateChanged = composer4.d(((Number) httpPortState.getValue()).intValue());
                            Object portInput = composer4.P();
                            if (portStateChanged || portInput == composerEmpty) {
                                int port = ((Number) httpPortState.getValue()).intValue();
                                // A stored port of 10808 seeds the text "10808"; a stored port of
                                // 0 or a negative one seeds an empty field.
                                portInput = o2.j_2.u(port > 0 ? String.valueOf(port) : "");
                                composer4.m0(portInput);
                            }
                            o2.z0_2 portError2 = (o2.z0_2) portInput;
                            // `Y` parses the current text, and a null result is treated as invalid
                            // below.
                            Number number = lf.r_2.Y((String) portError2.getValue());
                            // Accepted ports: 1024..65535.
                            boolean portValid;
                            if (number != null) {
                                int portNumber = number.intValue();
                                // The bounds are inclusive at both ends. "1024" and "65535" pass,
                                // while "1023", "65536" and "80" fail.
                                portValid = 1024 <= portNumber && portNumber < 65536;
                            } else {
                                portValid = false;
                            }
                            c3.r_2 modifier12 = l1.b_2.v(l1.a2_2.d(baseModifier, 1.0F), spacing, verticalSpacing);
                            l1.w1_2 portRowPolicy = l1.v1_2.a(horizontalArrangement6, alignment5, composer4, 48);
                            int portRowKeyHash = Long.hashCode(composer4.T);
                            w2.i_2 parentContext5 = composer4.l();
                            c3.r_2 modifier33 = c3.a_2.c(modifier12, composer4);
                            composer4.g0();
                            if (composer4.S) {
                                composer4.k(textStyle4);
                            } else {
                                composer4.p0();
                            }
                            o2.y2_2.c(setMeasurePolicy, portRowPolicy, composer4);
                            o2.y2_2.c(setLocalContext, parentContext5, composer4);
                            f2.a_2.w(portRowKeyHash, composer4, setKeyHash, composer4, updateBlock2);
                            o2.y2_2.c(setRestartGroup, modifier33, composer4);
                            // The label column takes weight 1 so the input and save button sit at
                            // the row's end.
                            c3.r_2 modifier16 = l1.x1_2.a(1.0F);
                            l1.v_2 portColumnPolicy = l1.u_2.a(columnArrangement, horizontalAlignment, composer4, 0);
                            int portColumnKeyHash = Long.hashCode(composer4.T);
                            w2.i_2 parentContext6 = composer4.l();
                            c3.r_2 modifier80 = c3.a_2.c(modifier16, composer4);
                            composer4.g0();
                            if (composer4.S) {
                                composer4.k(textStyle4);
                            } else {
                                composer4.p0();
                            }
                            o2.y2_2.c(setMeasurePolicy, portColumnPolicy, composer4);
                            o2.y2_2.c(setLocalContext, parentContext6, composer4);
                            f2.a_2.w(portColumnKeyHash, composer4, setKeyHash, composer4, updateBlock2);
                            o2.y2_2.c(setRestartGroup, modifier80, composer4);
                            String portLabel = oa.y2_2.c(composer4, R.string.socks5_port);
                            long colorOnBackground10 = u6_2.c(14);
                            b7_2.b(portLabel, null, theme.mutedForeground, colorOnBackground10, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 24576, 0, 262122);
                            long hintSize = u6_2.c(11);
                            // Hint text at size 11, drawn in `mutedForeground` at alpha 0.7.
                            b7_2.b("1024..65535, по умолчанию 10808", null, j3.u_2.c(theme.mutedForeground, 0.7F, 0.0F, 14), hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 24582, 0, 262122);
                            composer4.p(true);
                            String portValue = (String) portError2.getValue();
                            // An empty field shows no error although it is invalid. For example,
                            // "" gives false, "80" gives true and "2000" gives false.
                            boolean showPortError = ((String) portError2.getValue()).length() > 0 && !portValid;
                            long inputSize = u6_2.c(13);
                            long inputColor = theme.textPrimary;
                            m4.n0 inputStyle = new m4.n0(inputColor, inputSize, null, valueWeight, 0L, 0, 0L, 16777180);
                            t1.o0_2 keyboardOptions = new t1.o0_2(0, 3, 123);
                            // The input is 96 wide with end padding 4 before the save button.
                            c3.r_2 inputModifier = l1.b_2.y(l1.a2_2.r(baseModifier, 96), 0.0F, 0.0F, 4, 0.0F, 11);
                            // The change callback is rebuilt when the text state or `vm` changes;
                            // `PortInputCallback` gets both, with code 1.
                            boolean inputChanged = composer4.f(portError2) | composer4.h(vm);
                            Object onPortChange = composer4.P();
                            if (inputChanged || onPortChange == composerEmpty) {
                                onPortChange = new PortInputCallback(vm, portError2, 1);
                                composer4.m0(onPortChange);
                            }
                            // The field shows the current text, reports edits through the callback
                            // and turns on its error display from `showPortError`.
                            j2.z3_2.a(portValue, (Function1) onPortChange, inputModifier, false, false, inputStyle, null, null, null, null, null, showPortError, null, keyboardOptions, null, true, 0, 0, null, null, composer4, 384, 12779520, 8216536);
                            c3.r_2 modifier32 = l1.a2_2.n(baseModifier, buttonSize);
                            // `portValid` is part of the key, so the save action is recreated
                            // whenever validity flips and always captures the current result.
                            boolean saveChanged = composer4.g(portValid) | composer4.h(navController2) | composer4.f(portError2);
                            Object onSavePort = composer4.P();
                            if (saveChanged || onSavePort == composerEmpty) {
                                onSavePort = new ActionCallback(1, navController2, portError2, portValid);
                                composer4.m0(onSavePort);
                            }
                            // Saving is possible only while the text parses to a port in range.
                            j2.t_2.g((df.a_2) onSavePort, modifier32, portValid, null, null, w2.e_2.d(208288474, new SettingsContentLambda2(theme, 3), composer4), composer4, 1572912, 56);
                            composer4.p(true);
                            UiComponentsKt.AppDivider(composer4, 0);
                            c3.r_2 modifier34 = l1.a2_2.d(baseModifier, 1.0F);
                            // The reset action is built from `StartupAction` with code 1 and is
                            // attached to the whole row through `f1.a0_2.c`, so a tap anywhere on
                            // the row triggers it.
                            boolean resetChanged = composer4.h(vm);
                            Object onReset = composer4.P();
                            if (resetChanged || onReset == composerEmpty) {
                                onReset = new StartupAction(vm, 1);
                                composer4.m0(onReset);
                            }
                            // The reset row uses vertical padding 14 instead of the 12 used by the
                            // other detail rows.
                            c3.r_2 modifier28 = l1.b_2.v(f1.a0_2.c(modifier34, false, null, null, (df.a_2) onReset, 15), spacing, 14);
                            l1.w1_2 resetRowPolicy = l1.v1_2.a(horizontalArrangement6, alignment5, composer4, 48);
                            int resetKeyHash = Long.hashCode(composer4.T);
                            w2.i_2 parentContext7 = composer4.l();
                            c3.r_2 modifier4 = c3.a_2.c(modifier28, composer4);
                            composer4.g0();
                            if (composer4.S) {
                                composer4.k(textStyle4);
                            } else {
                                composer4.p0();
                            }
                            o2.y2_2.c(setMeasurePolicy, resetRowPolicy, composer4);
                            o2.y2_2.c(setLocalContext, parentContext7, composer4);
                            f2.a_2.w(resetKeyHash, composer4, setKeyHash, composer4, updateBlock2);
                            o2.y2_2.c(setRestartGroup, modifier4, composer4);
                            p3.g_2 resetIcon = fe_2.a();
                            long resetIconColor = theme.accent;
                            // The icon is 18 square and drawn in `theme.accent`.
                            j2.h2.b(resetIcon, null, l1.a2_2.n(baseModifier, 18), resetIconColor, composer4, 432, 0);
                            // `md.d_2.i` receives the base modifier, the spacing of 12 and the
                            // resource id, and returns the label text drawn next.
                            String resetLabel = md.d_2.i(baseModifier, verticalSpacing, composer4, R.string.socks5_reset_credentials, composer4);
                            long colorOnBackground11 = u6_2.c(14);
                            b7_2.b(resetLabel, null, theme.textPrimary, colorOnBackground11, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 24576, 0, 262122);
                            composer4.p(true);
                            p3.g_2 udpIcon = va_2.a();
                            long udpColor = j3.b0_2.d(4294937189L);
                            String udpTitle = oa.y2_2.c(composer4, R.string.socks5_block_udp_title);
                            String udpSubtitle = oa.y2_2.c(composer4, R.string.socks5_block_udp_subtitle);
                            // The checked value is the `Boolean` from the state read from
                            // `vm.socksPort`; the toggle callback is `ViewModelCallback` with code
                            // 10.
                            boolean blockUdp = (Boolean) socks5AuthSummaryFlow.getValue();
                            boolean udpChanged = composer4.h(vm);
                            Object onUdpToggle = composer4.P();
                            if (udpChanged || onUdpToggle == composerEmpty) {
                                onUdpToggle = new ViewModelCallback(vm, 10);
                                composer4.m0(onUdpToggle);
                            }
                            VpnSettingsScreens.SwitchSettingItem(udpIcon, udpColor, udpTitle, udpSubtitle, blockUdp, (Function1) onUdpToggle, composer4, 48);
                            UiComponentsKt.AppDivider(composer4, 0);
                            p3.g_2 httpIcon = jd_2.a();
                            long httpColor = j3.b0_2.d(4283283116L);
                            String httpTitle = oa.y2_2.c(composer4, R.string.http_auth_title);
                            String httpSubtitle = oa.y2_2.c(composer4, R.string.http_auth_subtitle);
                            // The checked value is the `Boolean` from the state read from
                            // `vm.logLevel`; the toggle callback is `ViewModelCallback` with code
                            // 17.
                            boolean httpAuthEnabled = (Boolean) socks5PortState.getValue();
                            boolean httpChanged = composer4.h(vm);
                            Object onHttpToggle = composer4.P();
                            if (httpChanged || onHttpToggle == composerEmpty) {
                                onHttpToggle = new ViewModelCallback(vm, 17);
                                composer4.m0(onHttpToggle);
                            }
                            VpnSettingsScreens.SwitchSettingItem(httpIcon, httpColor, httpTitle, httpSubtitle, httpAuthEnabled, (Function1) onHttpToggle, composer4, 48);
                            // Closes the group opened with key `949201963`.
                            composer4.p(false);
                        } else {
                            // When auth is off, an empty group with its own key is opened and
                            // closed, so none of the detail rows are emitted.
                            composer4.c0(961724754);
                            composer4.p(false);
                        }
                        // Closes the card node; it runs after either branch, so the card is
                        // balanced whether or not the detail rows were shown.
                        composer4.p(true);
                    } else {
                        composer4.V();
                    }
                    return unit;
                }
            default:
                {
                    n1.c_2 column11 = (n1.c_2) obj;
                    o2.p_2 composer5 = (o2.p_2) obj2;
                    int changed = (Integer) obj3;
                    column11.getClass();
                    boolean dirty = (changed & 0x11) != 16;
                    int forceBit = changed & 1;
                    o2.t_2 composer6 = (o2.t_2) composer5;
                    if (composer6.S(forceBit, dirty)) {
                        // The route-only switch is driven by `vm.debugLog`.
                        o2.v2_2 debugLoggingState = o2.j_2.l(vm.debugLog, composer6);
                        c3.r_2 fullWidth = l1.a2_2.d(defaultModifier, 1.0F);
                        float spacing = 16;
                        c3.r_2 modifier112 = f1.p_2.i(f1.p_2.g(g3.g_2.b(fullWidth, s1.f_2.b(spacing)), theme.card, backgroundShape), 1, theme.border, s1.f_2.b(spacing));
                        l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composer6, 0);
                        int keyHash = Long.hashCode(composer6.T);
                        w2.i_2 parentContext8 = composer6.l();
                        c3.r_2 modifier93 = c3.a_2.c(modifier112, composer6);
                        b4.k.a.getClass();
                        b4.i_2 textStyle5 = b4.j_2.b;
                        composer6.g0();
                        if (composer6.S) {
                            composer6.k(textStyle5);
                        } else {
                            composer6.p0();
                        }
                        o2.y2_2.c(b4.j_2.f, columnPolicy, composer6);
                        o2.y2_2.c(b4.j_2.e, parentContext8, composer6);
                        o2.y2_2.a(composer6, keyHash, b4.j_2.g);
                        o2.y2_2.b(composer6, b4.j_2.h);
                        o2.y2_2.c(b4.j_2.d, modifier93, composer6);
                        // The AltRoute icon is built once and cached.
                        p3.g_2 icon = ja_2.a;
                        if (icon == null) {
                            float iconSize = 24;
                            // The builder is named "Filled.AltRoute" and is 24 wide and high, with
                            // a 24 by 24 viewport.
                            p3.f_2 iconBuilder = new p3.f_2("Filled.AltRoute", iconSize, iconSize, iconSize, iconSize, 0L, 0, false, 96);
                            int fillType = p3.j0_2.a;
                            // The path is filled with the solid colour `j3.u_2.b`.
                            j3.r0_2 pathBrush2 = new j3.r0_2(j3.u_2.b);
                            d8.l_2 buildPath2 = new d8.l_2(3);
                            // The path commands run in order and build three subpaths, each closed
                            // by `f`; reordering them changes the drawn shape.
                            buildPath2.q(9.78f, 11.16f);
                            buildPath2.p(-1.42f, 1.42f);
                            buildPath2.i(-0.68f, -0.69f, -1.34f, -1.58f, -1.79f, -2.94f);
                            buildPath2.p(1.94f, -0.49f);
                            buildPath2.h(8.83f, 10.04f, 9.28f, 10.65f, 9.78f, 11.16f);
                            buildPath2.f();
                            buildPath2.q(11.0f, 6.0f);
                            buildPath2.o(7.0f, 2.0f);
                            buildPath2.o(3.0f, 6.0f);
                            buildPath2.n(3.02f);
                            buildPath2.h(6.04f, 6.81f, 6.1f, 7.54f, 6.21f, 8.17f);
                            buildPath2.p(1.94f, -0.49f);
                            buildPath2.h(8.08f, 7.2f, 8.03f, 6.63f, 8.02f, 6.0f);
                            buildPath2.m(11.0f);
                            buildPath2.f();
                            buildPath2.q(21.0f, 6.0f);
                            buildPath2.p(-4.0f, -4.0f);
                            buildPath2.p(-4.0f, 4.0f);
                            buildPath2.n(2.99f);
                            buildPath2.i(-0.1f, 3.68f, -1.28f, 4.75f, -2.54f, 5.88f);
                            buildPath2.i(-0.5f, 0.44f, -1.01f, 0.92f, -1.45f, 1.55f);
                            buildPath2.i(-0.34f, -0.49f, -0.73f, -0.88f, -1.13f, -1.24f);
                            buildPath2.o(9.46f, 13.6f);
                            buildPath2.h(10.39f, 14.45f, 11.0f, 15.14f, 11.0f, 17.0f);
                            buildPath2.i(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                            buildPath2.n(0.0f);
                            buildPath2.y(5.0f);
                            buildPath2.n(2.0f);
                            buildPath2.y(-5.0f);
                            buildPath2.i(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                            buildPath2.i(0.0f, -2.02f, 0.71f, -2.66f, 1.79f, -3.63f);
                            buildPath2.i(1.38f, -1.24f, 3.08f, -2.78f, 3.2f, -7.37f);
                            buildPath2.m(21.0f);
                            buildPath2.f();
                            // Adds the finished path with fill type 0 and the solid brush, after
                            // which `b` builds the immutable icon.
                            p3.f_2.a(iconBuilder, buildPath2.a, 0, pathBrush2);
                            icon = iconBuilder.b();
                            // The field is written only after the icon is fully built.
                            ja_2.a = icon;
                        }
                        long routeColor = j3.b0_2.d(4286362434L);
                        String routeTitle = oa.y2_2.c(composer6, R.string.route_only_title);
                        String routeSubtitle = oa.y2_2.c(composer6, R.string.route_only_subtitle);
                        boolean routeOnly = (Boolean) debugLoggingState.getValue();
                        boolean routeChanged = composer6.h(vm);
                        Object onRouteToggle = composer6.P();
                        if (routeChanged || onRouteToggle == composerEmpty) {
                            // The callback code is 26, and it is cached under the same `vm` key as
                            // in the other branches.
                            onRouteToggle = new ToggleCallback(vm, 26);
                            composer6.m0(onRouteToggle);
                        }
                        // The route switch is shown with the cached icon, its fixed colour and the
                        // two route resource strings.
                        VpnSettingsScreens.SwitchSettingItem(icon, routeColor, routeTitle, routeSubtitle, routeOnly, (Function1) onRouteToggle, composer6, 48);
                        // Closes the card node opened above, as in branch 1.
                        composer6.p(true);
                    } else {
                        composer6.V();
                    }
                    return unit;
                }
        }
    }
}
