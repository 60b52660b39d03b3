/*
 * Draws settings sections in one of two shapes, chosen by the constructor. The two-state
 * constructor gives a two-argument composable whose mode picks a pair of routing fields: domain
 * and IP rule editors, or, in mode 1, a profile name field with a global proxy toggle. Each field
 * writes back through a remembered StateSetter. The six-argument constructor gives a
 * three-argument lambda whose kind picks a card of three settings bound to the SettingsViewModel.
 * getArity tells the two shapes apart by whether callbacks is set.
 */
package app.settings;

import app.common.Spacers;
import app.core.Unit;
import app.functions.SuspendFunction2;
import app.modifier.Color2;
import app.runtime.ComposerImpl;
import app.runtime.Marker;
import app.runtime.MutableState2;
import app.runtime.Remember;
import app.misc.StringResources;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.R;
import java.util.ArrayList;
import java.util.Iterator;
import app.animation.UiComponentsKt;
import app.settings2.SettingsRepository;
import app.subscription.SettingsViewModel;
import app.ui.ToggleCallback;
import app.ui.theme.ThemeColors;
import na.af_2;
import na.fe_2;
import na.ff_2;
import na.hc_2;
import na.oe_2;
import na.td_2;

// Routing editor sections; mode picks which pair of fields is shown.
public final class SettingsContent implements SuspendFunction2, df.p_2, kotlin.jvm.internal.FunctionBase {
    /** The arity Kotlin's function casts read: the routing editor sections take two arguments, the settings cards (a lazy item) three. */
    @Override
    public int getArity() {
        // A card built with a null view model would report 2 here, even though its lambda takes
        // three arguments.
        return this.callbacks != null ? 3 : 2;
    }

    /**
     * Read only by the two-argument invoke: 0, 1, and every other value each pick a branch.
     */
    public final int mode;
    /**
     * In mode 0 and the default mode both states hold Strings. In mode 1 primaryState holds a
     * String and secondaryState a Boolean, as the casts in invoke require. Card instances leave
     * both null.
     */
    public final MutableState2 primaryState;
    public final MutableState2 secondaryState;

    public SettingsContent(MutableState2 primaryState, MutableState2 secondaryState, int mode) {
        this.mode = mode;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        // The card fields are set to null, so for a routing instance callbacks is null and
        // getArity returns 2.
        this.kind = 0;
        this.settings = null;
        this.callbacks = null;
        this.firstSetting = null;
        this.secondSetting = null;
        this.thirdSetting = null;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        Color2 modifier = Color2.INSTANCE;
        // rememberedValue returns this marker for a slot that has nothing stored yet, so each
        // setter below is built only on that first pass.
        Marker empty = Remember.EMPTY;
        MutableState2 primary = this.primaryState;
        MutableState2 secondary = this.secondaryState;
        switch (this.mode) {
            case 0: {
                // changed 2 gives bl false and n 0, so shouldExecute may skip the section. changed
                // 0, 1 or 3 gives bl true.
                int changed = (Integer) object2;
                boolean bl = (changed & 3) != 2;
                int n = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) object;
                if (composerImpl.shouldExecute(n, bl)) {
                    String label = StringResources.get(composerImpl, R.string.routing_domains);
                    String value = (String) primary.getValue();
                    // The two rememberedValue calls read successive slots, so their order must
                    // stay the same across compositions; swapping them would give each editor the
                    // other editor's setter.
                    Object setter = composerImpl.rememberedValue();
                    if (setter == empty) {
                        // Once stored, the setter stays bound to the state captured on that pass
                        // and is not rebuilt afterwards.
                        setter = new StateSetter(primary, 5);
                        composerImpl.updateRememberedValue(setter);
                    }
                    // The fourth argument is the placeholder text, two sample rules separated by a
                    // newline.
                    RoutingScreensKt.DomainRulesEditor(label, value, (Function1) setter, "geosite:google\ndomain:telegram.org",
                            true, composerImpl, 28032);
                    // spacedString takes the modifier, 12, the composer and the resource id, and
                    // returns the label for the IP editor.
                    String ipLabel = Spacers.spacedString(modifier, 12, composerImpl, R.string.routing_ip_addresses,
                            composerImpl);
                    String ipValue = (String) secondary.getValue();
                    Object ipSetter = composerImpl.rememberedValue();
                    if (ipSetter == empty) {
                        ipSetter = new StateSetter(secondary, 6);
                        composerImpl.updateRememberedValue(ipSetter);
                    }
                    // The IP editor is bound to the secondary state through the StateSetter with
                    // code 6, and its placeholder holds one geoip rule and one address.
                    RoutingScreensKt.DomainRulesEditor(ipLabel, ipValue, (Function1) ipSetter, "geoip:us\n8.8.8.8", true,
                            composerImpl, 28032);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                int changed = (Integer) object2;
                boolean bl = (changed & 3) != 2;
                int n = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) object;
                if (composerImpl.shouldExecute(n, bl)) {
                    String label = StringResources.get(composerImpl, R.string.routing_profile_name_label);
                    // In mode 1 the primary state holds the profile name, which is edited through
                    // DnsServerField.
                    String value = (String) primary.getValue();
                    Object setter = composerImpl.rememberedValue();
                    if (setter == empty) {
                        setter = new StateSetter(primary, 3);
                        composerImpl.updateRememberedValue(setter);
                    }
                    RoutingScreensKt.DnsServerField(label, value, (Function1) setter, true, null, false, composerImpl, 3456,
                            48);
                    String proxyLabel = Spacers.spacedString(modifier, 16, composerImpl,
                            R.string.routing_global_proxy_label, composerImpl);
                    String proxyDescription = StringResources.get(composerImpl, R.string.routing_global_proxy_desc);
                    // This cast needs secondaryState to hold a Boolean; the String states used by
                    // the other modes would fail here.
                    boolean checked = (Boolean) secondary.getValue();
                    Object proxySetter = composerImpl.rememberedValue();
                    if (proxySetter == empty) {
                        proxySetter = new StateSetter(secondary, 4);
                        composerImpl.updateRememberedValue(proxySetter);
                    }
                    // The toggle shows the Boolean read above and writes changes back through the
                    // StateSetter with code 4.
                    RoutingScreensKt.ToggleRow(proxyLabel, proxyDescription, checked, (Function1) proxySetter, true,
                            composerImpl, 27648);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Any mode other than 0 and 1 comes here. It draws the same two editors as mode 0,
            // with different placeholders and StateSetter codes 1 and 2 instead of 5 and 6.
            default: {
                int changed = (Integer) object2;
                boolean bl = (changed & 3) != 2;
                int n = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) object;
                if (composerImpl.shouldExecute(n, bl)) {
                    String label = StringResources.get(composerImpl, R.string.routing_domains);
                    String value = (String) primary.getValue();
                    Object setter = composerImpl.rememberedValue();
                    if (setter == empty) {
                        setter = new StateSetter(primary, 1);
                        composerImpl.updateRememberedValue(setter);
                    }
                    RoutingScreensKt.DomainRulesEditor(label, value, (Function1) setter,
                            "geosite:category-ads-all\nad.domain.com", true, composerImpl, 28032);
                    String ipLabel = Spacers.spacedString(modifier, 12, composerImpl, R.string.routing_ip_addresses,
                            composerImpl);
                    String ipValue = (String) secondary.getValue();
                    Object ipSetter = composerImpl.rememberedValue();
                    if (ipSetter == empty) {
                        ipSetter = new StateSetter(secondary, 2);
                        composerImpl.updateRememberedValue(ipSetter);
                    }
                    RoutingScreensKt.DomainRulesEditor(ipLabel, ipValue, (Function1) ipSetter, "geoip:ads", true, composerImpl,
                            28032);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    // The settings cards (the former SettingsContent.2.java): a Function3 over the theme, the view model and three states.
    public final int kind;
    /**
     * Colour source for the cards: card fills the background, border is used for the outline and
     * the counter dividers, and accent for the dropdown and launch rows.
     */
    public final ThemeColors settings;
    /**
     * Passed to every step and toggle action, and checked by getArity.
     */
    public final SettingsViewModel callbacks;
    /**
     * What the three states hold depends on kind: three Number counters for kind 0; Boolean,
     * Number, Boolean for kind 1; three Booleans for any other kind.
     */
    public final o2.v2_2 firstSetting;
    public final o2.v2_2 secondSetting;
    public final o2.v2_2 thirdSetting;

    public SettingsContent(ThemeColors settings, SettingsViewModel callbacks, o2.v2_2 firstSetting, o2.v2_2 secondSetting, o2.v2_2 thirdSetting, int kind) {
        this.kind = kind;
        this.settings = settings;
        this.callbacks = callbacks;
        this.firstSetting = firstSetting;
        this.secondSetting = secondSetting;
        this.thirdSetting = thirdSetting;
        // mode is fixed at 0 and the routing states at null; the three-argument invoke reads
        // neither.
        this.mode = 0;
        this.primaryState = null;
        this.secondaryState = null;
    }

    @Override
    public final Object invoke(Object _receiver, Object composerArg, Object changedArg) {
        // kind 0 draws the connection counter card and kind 1 the auto-update card; any other
        // value draws the launch card.
        int kind = this.kind;
        // Values shared by all branches are read once here. empty is the marker that each cached
        // action is compared with.
        c3.o_2 modifier = c3.o_2.b;
        oe.c0_2 unit = oe.c0_2.a;
        j3.l0_2 rectangleShape = j3.b0_2.b;
        o2.g_2 empty = o2.o_2.a;
        o2.v2_2 thirdSetting = this.thirdSetting;
        o2.v2_2 secondSetting = this.secondSetting;
        o2.v2_2 firstSetting = this.firstSetting;
        SettingsViewModel callbacks = this.callbacks;
        ThemeColors settings = this.settings;
        switch (kind) {
            case 0:
                {
                    // border is read once and reused for the card outline and for both divider
                    // colours.
                    long border = settings.border;
                    n1.c_2 scope = (n1.c_2) _receiver;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    // getClass() is called only for its effect: a null scope throws
                    // NullPointerException here.
                    scope.getClass();
                    // Compose only when inputs changed or the composer cannot skip
                    boolean mustCompose = (changed & 0x11) != 16;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    // changed 16 gives mustCompose false and passes 0 as the first argument, while
                    // changed 0 or 17 gives true. When S returns false, only V() runs and none of
                    // the card calls are made.
                    if (composerImpl.S(changed & 1, mustCompose)) {
                        RoutingScreensKt.SectionCaption(oa.y2_2.c(composerImpl, R.string.advanced_connections), composerImpl, 0);
                        // fullWidth is built from the base modifier with 8 and 1.0F, and the other
                        // two cards start the same way.
                        c3.r_2 fullWidth = md.d_2.e(modifier, 8, composerImpl, modifier, 1.0F);
                        float padding = 16;
                        // Built from the inside out: g3.g_2.b adds s1.f_2.b(16) to fullWidth,
                        // f1.p_2.g adds the card colour and rectangleShape, and f1.p_2.i adds 1,
                        // the border colour and s1.f_2.b(16) again.
                        c3.r_2 cardModifier = f1.p_2.i(f1.p_2.g(g3.g_2.b(fullWidth, s1.f_2.b(padding)), settings.card, rectangleShape), 1, border, s1.f_2.b(padding));
                        l1.v_2 measurePolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
                        // Long.hashCode folds the long T value into an int as high 32 bits XOR low
                        // 32 bits; for example, T = 1L << 32 gives 1.
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        w2.i_2 localMap = composerImpl.l();
                        c3.r_2 materialized = c3.a_2.c(cardModifier, composerImpl);
                        b4.i_2 nodeFactory = b4.j_2.b;
                        // From g0 to the fifth o2.y2_2 call the order is fixed. The S flag chooses
                        // k with the node factory or p0. Then the measure policy, the local map,
                        // the key hash and the materialized modifier are passed in that order. The
                        // same sequence appears in the other two cards, and each card's last call
                        // is p(true).
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        o2.y2_2.c(b4.j_2.f, measurePolicy, composerImpl);
                        o2.y2_2.c(b4.j_2.e, localMap, composerImpl);
                        o2.y2_2.a(composerImpl, compositeKeyHash, b4.j_2.g);
                        o2.y2_2.b(composerImpl, b4.j_2.h);
                        o2.y2_2.c(b4.j_2.d, materialized, composerImpl);
                        String idleTitle = oa.y2_2.c(composerImpl, R.string.advanced_idle_timeout);
                        String idleDesc = oa.y2_2.c(composerImpl, R.string.advanced_idle_timeout_desc);
                        // intValue truncates, so a stored 12.7 would be shown as the text "12".
                        String idleValue = String.valueOf(((Number) firstSetting.getValue()).intValue());
                        // The non-short-circuit | makes h and f both run on every pass. A new
                        // action is built and passed to m0 when either returns true or when P()
                        // gives back empty.
                        boolean idleDecrementChanged = composerImpl.h(callbacks) | composerImpl.f(firstSetting);
                        Object idleDecrement = composerImpl.P();
                        if (idleDecrementChanged || idleDecrement == empty) {
                            // Step codes come in pairs per counter: 0 and 1 for firstSetting, 2
                            // and 3 for secondSetting, 4 and 5 for thirdSetting. The even code
                            // goes into the fourth argument of ConfirmationDialog and the odd code
                            // into the fifth.
                            idleDecrement = new CounterStepAction(callbacks, firstSetting, 0);
                            composerImpl.m0(idleDecrement);
                        }
                        df.a_2 idleDecrementAction = (df.a_2) idleDecrement;
                        boolean idleIncrementChanged = composerImpl.h(callbacks) | composerImpl.f(firstSetting);
                        Object idleIncrement = composerImpl.P();
                        if (idleIncrementChanged || idleIncrement == empty) {
                            idleIncrement = new CounterStepAction(callbacks, firstSetting, 1);
                            composerImpl.m0(idleIncrement);
                        }
                        RoutingScreensKt.ConfirmationDialog(idleTitle, idleDesc, idleValue, idleDecrementAction, (df.a_2) idleIncrement, composerImpl, 0);
                        long firstDividerColor = j3.u_2.c(border, 0.3F, 0.0F, 14);
                        // This call sits between the idle and TCP rows, and a matching one sits
                        // between the TCP and UDP rows. No call follows the last row.
                        j2.t_2.f(l1.b_2.y(modifier, padding, 0.0F, 0.0F, 0.0F, 14), 0.0F, firstDividerColor, composerImpl, 6, 2);
                        String tcpTitle = oa.y2_2.c(composerImpl, R.string.advanced_tcp_connections);
                        String tcpDesc = oa.y2_2.c(composerImpl, R.string.advanced_tcp_connections_desc);
                        String tcpValue = String.valueOf(((Number) secondSetting.getValue()).intValue());
                        boolean tcpDecrementChanged = composerImpl.h(callbacks) | composerImpl.f(secondSetting);
                        Object tcpDecrement = composerImpl.P();
                        if (tcpDecrementChanged || tcpDecrement == empty) {
                            tcpDecrement = new CounterStepAction(callbacks, secondSetting, 2);
                            composerImpl.m0(tcpDecrement);
                        }
                        df.a_2 tcpDecrementAction = (df.a_2) tcpDecrement;
                        boolean tcpIncrementChanged = composerImpl.h(callbacks) | composerImpl.f(secondSetting);
                        Object tcpIncrement = composerImpl.P();
                        if (tcpIncrementChanged || tcpIncrement == empty) {
                            tcpIncrement = new CounterStepAction(callbacks, secondSetting, 3);
                            composerImpl.m0(tcpIncrement);
                        }
                        RoutingScreensKt.ConfirmationDialog(tcpTitle, tcpDesc, tcpValue, tcpDecrementAction, (df.a_2) tcpIncrement, composerImpl, 0);
                        long secondDividerColor = j3.u_2.c(border, 0.3F, 0.0F, 14);
                        j2.t_2.f(l1.b_2.y(modifier, padding, 0.0F, 0.0F, 0.0F, 14), 0.0F, secondDividerColor, composerImpl, 6, 2);
                        String udpTitle = oa.y2_2.c(composerImpl, R.string.advanced_udp_connections);
                        String udpDesc = oa.y2_2.c(composerImpl, R.string.advanced_udp_connections_desc);
                        String udpValue = String.valueOf(((Number) thirdSetting.getValue()).intValue());
                        boolean udpDecrementChanged = composerImpl.h(callbacks) | composerImpl.f(thirdSetting);
                        Object udpDecrement = composerImpl.P();
                        if (udpDecrementChanged || udpDecrement == empty) {
                            udpDecrement = new CounterStepAction(callbacks, thirdSetting, 4);
                            composerImpl.m0(udpDecrement);
                        }
                        df.a_2 udpDecrementAction = (df.a_2) udpDecrement;
                        boolean udpIncrementChanged = composerImpl.h(callbacks) | composerImpl.f(thirdSetting);
                        Object udpIncrement = composerImpl.P();
                        if (udpIncrementChanged || udpIncrement == empty) {
                            udpIncrement = new CounterStepAction(callbacks, thirdSetting, 5);
                            composerImpl.m0(udpIncrement);
                        }
                        RoutingScreensKt.ConfirmationDialog(udpTitle, udpDesc, udpValue, udpDecrementAction, (df.a_2) udpIncrement, composerImpl, 0);
                        composerImpl.p(true);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 1:
                {
                    n1.c_2 scope = (n1.c_2) _receiver;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    // Compose only when inputs changed or the composer cannot skip
                    boolean mustCompose = (changed & 0x11) != 16;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(changed & 1, mustCompose)) {
                        // The header uses the action_refresh string. The card body is built the
                        // same way as in kind 0.
                        SubscriptionScreens.SectionHeader(oa.y2_2.c(composerImpl, R.string.action_refresh), composerImpl, 0);
                        c3.r_2 fullWidth = md.d_2.e(modifier, 8, composerImpl, modifier, 1.0F);
                        float padding = 16;
                        c3.r_2 cardModifier = f1.p_2.i(f1.p_2.g(g3.g_2.b(fullWidth, s1.f_2.b(padding)), settings.card, rectangleShape), 1, settings.border, s1.f_2.b(padding));
                        l1.v_2 measurePolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        w2.i_2 localMap = composerImpl.l();
                        c3.r_2 materialized = c3.a_2.c(cardModifier, composerImpl);
                        b4.i_2 nodeFactory = b4.j_2.b;
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        o2.y2_2.c(b4.j_2.f, measurePolicy, composerImpl);
                        o2.y2_2.c(b4.j_2.e, localMap, composerImpl);
                        o2.y2_2.a(composerImpl, compositeKeyHash, b4.j_2.g);
                        o2.y2_2.b(composerImpl, b4.j_2.h);
                        o2.y2_2.c(b4.j_2.d, materialized, composerImpl);
                        p3.g_2 autoUpdateIcon = ff_2.a();
                        long autoUpdateColor = j3.b0_2.d(4283215696L);
                        String autoUpdateTitle = oa.y2_2.c(composerImpl, R.string.settings_auto_update);
                        String autoUpdateDesc = oa.y2_2.c(composerImpl, R.string.settings_auto_update_desc);
                        boolean autoUpdateChecked = (Boolean) firstSetting.getValue();
                        // Toggle actions depend only on callbacks: one is rebuilt when
                        // h(callbacks) returns true or when P() gives back empty. Codes 14, 15 and
                        // 16 go to the auto-update toggle, the interval dropdown and the notify
                        // toggle.
                        boolean autoUpdateChanged = composerImpl.h(callbacks);
                        Object onAutoUpdate = composerImpl.P();
                        if (autoUpdateChanged || onAutoUpdate == empty) {
                            onAutoUpdate = new ToggleCallback(callbacks, 14);
                            composerImpl.m0(onAutoUpdate);
                        }
                        SubscriptionScreens.ToggleSettingRow(autoUpdateIcon, autoUpdateColor, autoUpdateTitle, autoUpdateDesc, autoUpdateChecked, (Function1) onAutoUpdate, false, composerImpl, 48, 64);
                        // The interval row appears only while firstSetting is true. In each
                        // branch, the number of c0 calls equals the number of p(false) calls: two
                        // each in the if branch, one each in the else branch.
                        if ((Boolean) firstSetting.getValue()) {
                            composerImpl.c0(-1593900094);
                            UiComponentsKt.AppDivider(composerImpl, 0);
                            composerImpl.c0(87134483);
                            Iterable intervals = SettingsRepository.Companion.getIntervalOptions();
                            // Resolve each interval's label resource into text
                            ArrayList options = new ArrayList<>(pe.p_2.o(intervals, 10));
                            for (oe.l_2 entry : (Iterable<oe.l_2>) intervals) {
                                // Each option pairs an int value (field c) with a label resource
                                // id (field s). The new pair keeps the value and replaces the id
                                // with the resolved text, so the dropdown gets (value, text) pairs
                                // in getIntervalOptions order.
                                int value = ((Number) entry.c).intValue();
                                int labelRes = ((Number) entry.s).intValue();
                                Integer boxedValue = value;
                                String label = oa.y2_2.c(composerImpl, labelRes);
                                options.add(new oe.l_2(boxedValue, label));
                            }
                            composerImpl.p(false);
                            p3.g_2 intervalIcon = oe_2.a();
                            long accent = settings.accent;
                            String intervalTitle = oa.y2_2.c(composerImpl, R.string.subscription_update_interval);
                            // Linear search for the first option whose value equals secondSetting.
                            // If nothing matches, or the list is empty, match is null. With values
                            // 60 and 360 and a setting of 360, the second label is used; a setting
                            // of 90 matches nothing and the shown label stays empty.
                            Iterator iterator = options.iterator();
                            Object match;
                            do {
                                if (!iterator.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = iterator.next();
                            } while (((Number) ((oe.l_2) match).c).intValue() != ((Number) secondSetting.getValue()).intValue());
                            oe.l_2 selected = (oe.l_2) match;
                            String selectedLabel;
                            if (selected == null || (selectedLabel = (String) selected.s) == null) {
                                selectedLabel = "";
                            }
                            // The raw setting is passed as well, so the dropdown still gets the
                            // current value when no label matched.
                            Integer selectedValue = ((Number) secondSetting.getValue()).intValue();
                            boolean intervalChanged = composerImpl.h(callbacks);
                            Object onIntervalSelected = composerImpl.P();
                            if (intervalChanged || onIntervalSelected == empty) {
                                onIntervalSelected = new ToggleCallback(callbacks, 15);
                                composerImpl.m0(onIntervalSelected);
                            }
                            SubscriptionScreens.DropdownSettingRow(intervalIcon, accent, intervalTitle, selectedLabel, options, selectedValue, (Function1) onIntervalSelected, composerImpl, 0);
                            composerImpl.p(false);
                        } else {
                            composerImpl.c0(-1593066907);
                            composerImpl.p(false);
                        }
                        UiComponentsKt.AppDivider(composerImpl, 0);
                        p3.g_2 notifyIcon = td_2.a();
                        long notifyColor = j3.b0_2.d(4294948685L);
                        String notifyTitle = oa.y2_2.c(composerImpl, R.string.settings_notify_on_update);
                        String notifyDesc = oa.y2_2.c(composerImpl, R.string.settings_notify_on_update_desc);
                        // thirdSetting must hold a Boolean. This toggle always appears, whether or
                        // not the interval row does.
                        boolean notifyChecked = (Boolean) thirdSetting.getValue();
                        boolean notifyChanged = composerImpl.h(callbacks);
                        Object onNotify = composerImpl.P();
                        if (notifyChanged || onNotify == empty) {
                            onNotify = new ToggleCallback(callbacks, 16);
                            composerImpl.m0(onNotify);
                        }
                        SubscriptionScreens.ToggleSettingRow(notifyIcon, notifyColor, notifyTitle, notifyDesc, notifyChecked, (Function1) onNotify, false, composerImpl, 48, 64);
                        // This is the last call of the card on the path that draws it, as in the
                        // other two kinds.
                        composerImpl.p(true);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            default:
                {
                    n1.c_2 scope = (n1.c_2) _receiver;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    // Compose only when inputs changed or the composer cannot skip
                    boolean mustCompose = (changed & 0x11) != 16;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(changed & 1, mustCompose)) {
                        // The header and the first row title use the same
                        // settings_update_on_launch string.
                        SubscriptionScreens.SectionHeader(oa.y2_2.c(composerImpl, R.string.settings_update_on_launch), composerImpl, 0);
                        c3.r_2 fullWidth = md.d_2.e(modifier, 8, composerImpl, modifier, 1.0F);
                        float padding = 16;
                        c3.r_2 cardModifier = f1.p_2.i(f1.p_2.g(g3.g_2.b(fullWidth, s1.f_2.b(padding)), settings.card, rectangleShape), 1, settings.border, s1.f_2.b(padding));
                        l1.v_2 measurePolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        w2.i_2 localMap = composerImpl.l();
                        c3.r_2 materialized = c3.a_2.c(cardModifier, composerImpl);
                        b4.i_2 nodeFactory = b4.j_2.b;
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        o2.y2_2.c(b4.j_2.f, measurePolicy, composerImpl);
                        o2.y2_2.c(b4.j_2.e, localMap, composerImpl);
                        o2.y2_2.a(composerImpl, compositeKeyHash, b4.j_2.g);
                        o2.y2_2.b(composerImpl, b4.j_2.h);
                        o2.y2_2.c(b4.j_2.d, materialized, composerImpl);
                        // Build the download-done icon once and cache it
                        p3.g_2 downloadDoneIcon = hc_2.a;
                        // hc_2.a is a static field, so only a call that finds it null builds the
                        // vector; every later call and every instance reuses the stored icon.
                        if (downloadDoneIcon == null) {
                            p3.f_2 builder = new p3.f_2("Filled.DownloadDone", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = p3.j0_2.a;
                            long black = j3.u_2.b;
                            j3.r0_2 checkFill = new j3.r0_2(black);
                            // Two paths are added to the builder. Each starts with a p3.o_2 point,
                            // ends with the shared close element, and gets its own r0_2 fill over
                            // the same colour.
                            ArrayList checkPath = new ArrayList<>(32);
                            checkPath.add(new p3.o_2(20.13F, 5.41F));
                            checkPath.add(new p3.v_2(-1.41F, -1.41F));
                            checkPath.add(new p3.v_2(-9.19F, 9.19F));
                            checkPath.add(new p3.v_2(-4.25F, -4.24F));
                            checkPath.add(new p3.v_2(-1.41F, 1.41F));
                            checkPath.add(new p3.v_2(5.66F, 5.66F));
                            p3.k close = p3.k.c;
                            checkPath.add(close);
                            p3.f_2.a(builder, checkPath, 0, checkFill);
                            j3.r0_2 barFill = new j3.r0_2(black);
                            ArrayList barPath = new ArrayList<>(32);
                            barPath.add(new p3.o_2(5.0F, 18.0F));
                            barPath.add(new p3.u_2(14.0F));
                            barPath.add(new p3.a0_2(2.0F));
                            barPath.add(new p3.u_2(-14.0F));
                            barPath.add(close);
                            p3.f_2.a(builder, barPath, 0, barFill);
                            // The icon from builder.b() is stored in hc_2.a before it is used
                            // below.
                            downloadDoneIcon = builder.b();
                            hc_2.a = downloadDoneIcon;
                        }
                        long accent = settings.accent;
                        String launchTitle = oa.y2_2.c(composerImpl, R.string.settings_update_on_launch);
                        String launchDesc = oa.y2_2.c(composerImpl, R.string.settings_update_on_launch_desc);
                        boolean launchChecked = (Boolean) firstSetting.getValue();
                        // Toggle actions in this card use codes 18, 19 and 20 for the
                        // update-on-launch, ping-on-launch and ping-on-update rows. Each is
                        // rebuilt only when h(callbacks) returns true or when P() gives back
                        // empty.
                        boolean launchChanged = composerImpl.h(callbacks);
                        Object onUpdateOnLaunch = composerImpl.P();
                        if (launchChanged || onUpdateOnLaunch == empty) {
                            onUpdateOnLaunch = new ToggleCallback(callbacks, 18);
                            composerImpl.m0(onUpdateOnLaunch);
                        }
                        SubscriptionScreens.ToggleSettingRow(downloadDoneIcon, accent, launchTitle, launchDesc, launchChecked, (Function1) onUpdateOnLaunch, false, composerImpl, 0, 64);
                        UiComponentsKt.AppDivider(composerImpl, 0);
                        p3.g_2 pingLaunchIcon = af_2.a();
                        long pingLaunchColor = j3.b0_2.d(4287985101L);
                        String pingLaunchTitle = oa.y2_2.c(composerImpl, R.string.settings_ping_on_launch);
                        String pingLaunchDesc = oa.y2_2.c(composerImpl, R.string.settings_ping_on_launch_desc);
                        // All three rows read Boolean states: firstSetting, secondSetting and
                        // thirdSetting in that order, with an AppDivider between consecutive rows.
                        boolean pingLaunchChecked = (Boolean) secondSetting.getValue();
                        boolean pingLaunchChanged = composerImpl.h(callbacks);
                        Object onPingLaunch = composerImpl.P();
                        if (pingLaunchChanged || onPingLaunch == empty) {
                            onPingLaunch = new ToggleCallback(callbacks, 19);
                            composerImpl.m0(onPingLaunch);
                        }
                        SubscriptionScreens.ToggleSettingRow(pingLaunchIcon, pingLaunchColor, pingLaunchTitle, pingLaunchDesc, pingLaunchChecked, (Function1) onPingLaunch, false, composerImpl, 48, 64);
                        UiComponentsKt.AppDivider(composerImpl, 0);
                        p3.g_2 pingUpdateIcon = fe_2.a();
                        long pingUpdateColor = j3.b0_2.d(4286470082L);
                        String pingUpdateTitle = oa.y2_2.c(composerImpl, R.string.settings_ping_on_update);
                        String pingUpdateDesc = oa.y2_2.c(composerImpl, R.string.settings_ping_on_update_desc);
                        boolean pingUpdateChecked = (Boolean) thirdSetting.getValue();
                        boolean pingUpdateChanged = composerImpl.h(callbacks);
                        Object onPingUpdate = composerImpl.P();
                        if (pingUpdateChanged || onPingUpdate == empty) {
                            onPingUpdate = new ToggleCallback(callbacks, 20);
                            composerImpl.m0(onPingUpdate);
                        }
                        SubscriptionScreens.ToggleSettingRow(pingUpdateIcon, pingUpdateColor, pingUpdateTitle, pingUpdateDesc, pingUpdateChecked, (Function1) onPingUpdate, false, composerImpl, 48, 64);
                        composerImpl.p(true);
                    } else {
                        // When S returns false, no row of this card is drawn, only V() runs, and
                        // unit is still returned.
                        composerImpl.V();
                    }
                    return unit;
                }
        }
    }
}
