/*
 * Draws HWID settings inside a column scope, with the view model, theme colors and states passed
 * in through shared untyped fields. Variant 0 emits a card with a toggle row that shows checked
 * when forced and otherwise follows sendHwidState, plus a notice row when forced. It then emits a
 * label and the user-agent text after the card. Variant 1 emits a SettingCard whose status comes
 * from the forced flag or sendHwidState, with a click action and content lambda built from the
 * same view model, scope and state. Callbacks are kept in composer slots and rebuilt only when
 * their inputs change.
 */
package app.settings;

import android.content.Context;

import androidx.glance.layout.ColumnScope;

import app.ui.settings.StatusViewsKt;
import app.subscription.SettingsViewModel;
import app.ui.ScopedStateAction;
import app.ui.ToggleCallback;
import app.ui.theme.ThemeColors;

import app.layout2.b7_2;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.R;

import na.jd_2;
import na.vd_2;

import app.coroutines.u6_2;

/**
 * One class serves three bodies chosen by variant. 0 draws the HWID card with the user-agent line,
 * 1 builds the HWID SettingCard; no other variant is built.
 * The four Object fields are reused per variant, so each branch must cast them in the same slots
 * its constructor filled.
 */
public final class HwidSettingsContent implements df.p_2 {
    public final int variant;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object first;
    public final Object fourth;

    /**
     * Builds variant 1, where first holds ThemeColors, second the view model, third the HWID state
     * and fourth the CoroutineScope, matching the casts in case 1.
     */
    public HwidSettingsContent(SettingsViewModel settingsViewModel, CoroutineScope coroutineScope, o2.v2_2 mutableState, ThemeColors themeColors, boolean forced) {
        this.variant = 1;
        this.flag = forced;
        this.fourth = coroutineScope;
        this.second = settingsViewModel;
        this.third = mutableState;
        this.first = themeColors;
    }

    /**
     * Builds variant 0. Here fourth holds a second state, read as the user-agent string, in the
     * slot where variant 1 keeps its CoroutineScope.
     */
    public HwidSettingsContent(ThemeColors themeColors, boolean forced, SettingsViewModel settingsViewModel, o2.v2_2 mutableState, o2.v2_2 mutableState2) {
        this.variant = 0;
        this.first = themeColors;
        this.flag = forced;
        this.second = settingsViewModel;
        this.third = mutableState;
        this.fourth = mutableState2;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        oe.c0_2 unit = oe.c0_2.a;
        // Compared with composerImpl.P() to tell that no callback has been stored in the slot yet.
        o2.g_2 emptyMarker = o2.o_2.a;
        switch (this.variant) {
            case 0:
                {
                    ThemeColors themeColors = (ThemeColors) this.first;
                    SettingsViewModel settingsViewModel = (SettingsViewModel) this.second;
                    o2.v2_2 sendHwidState = (o2.v2_2) this.third;
                    o2.v2_2 userAgentState = (o2.v2_2) this.fourth;
                    n1.c_2 columnScope = (n1.c_2) scopeArg;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    // Only throws on a null scope; the scope is not used otherwise.
                    columnScope.getClass();
                    // Uses mask 0x11 (17), so the result is false only when bit 16 is set and bit
                    // 1 is clear. For example, 16 & 17 = 16 gives false, while changed 17 or 0
                    // gives true. If composerImpl.S then returns false, V is called and nothing is
                    // drawn.
                    boolean shouldRender = (changed & 0x11) != 16;
                    int changedLow = changed & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(changedLow, shouldRender)) {
                        SubscriptionScreens.SectionHeader(oa.y2_2.c(composerImpl, R.string.advanced_network), composerImpl, 0);
                        // Reused below as the notice row's item spacing and its corner size.
                        float smallSpacing = 8;
                        c3.o_2 modifier = c3.o_2.b;
                        c3.r_2 sectionModifier = md.d_2.e(modifier, smallSpacing, composerImpl, modifier, 1.0F);
                        // Reused for the card border shape and as the notice row's argument to
                        // l1.b_2.w.
                        float cornerRadius = 16;
                        c3.r_2 clipped = g3.g_2.b(sectionModifier, s1.f_2.b(cornerRadius));
                        long cardColor = themeColors.surface;
                        j3.l0_2 shape = j3.b0_2.b;
                        c3.r_2 cardModifier = f1.p_2.i(f1.p_2.g(clipped, cardColor, shape), 1, themeColors.outline, s1.f_2.b(cornerRadius));
                        // The column policy, key hash, local map and materialized modifier are all
                        // read before g0, so they are ready to set on the node emitted below.
                        l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        w2.i_2 localMap = composerImpl.l();
                        c3.r_2 materialized = c3.a_2.c(cardModifier, composerImpl);
                        b4.k.a.getClass();
                        b4.i_2 nodeFactory = b4.j_2.b;
                        // Emit the card's layout node
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        // The setter keys and nodeFactory stay in locals because the notice row
                        // below emits its node with the same ones.
                        b4.h_2 setMeasurePolicy = b4.j_2.f;
                        o2.y2_2.c(setMeasurePolicy, columnPolicy, composerImpl);
                        b4.h_2 setLocalMap = b4.j_2.e;
                        o2.y2_2.c(setLocalMap, localMap, composerImpl);
                        Integer keyHash = compositeKeyHash;
                        b4.h_2 setKeyHash = b4.j_2.g;
                        o2.y2_2.a(composerImpl, keyHash, setKeyHash);
                        b4.e_2 nodeCreated = b4.j_2.h;
                        o2.y2_2.b(composerImpl, nodeCreated);
                        b4.h_2 setModifier = b4.j_2.d;
                        o2.y2_2.c(setModifier, materialized, composerImpl);
                        // Build the phone icon once and cache it
                        p3.g_2 phoneIcon = vd_2.a;
                        // vd_2.a is a static field, so the path is built on the first pass only
                        // and every later instance reads the stored icon.
                        if (phoneIcon == null) {
                            p3.f_2 imageVectorBuilder = new p3.f_2("Filled.PhoneAndroid", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = p3.j0_2.a;
                            j3.r0_2 solidColor = new j3.r0_2(j3.u_2.b);
                            d8.l_2 pathBuilder = f2.a_2.c(16.0F, 1.0F, 8.0F, 1.0F);
                            pathBuilder.h(6.34F, 1.0F, 5.0F, 2.34F, 5.0F, 4.0F);
                            pathBuilder.y(16.0F);
                            pathBuilder.i(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                            pathBuilder.n(8.0F);
                            pathBuilder.i(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                            pathBuilder.o(19.0F, 4.0F);
                            pathBuilder.i(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                            pathBuilder.f();
                            pathBuilder.q(14.0F, 21.0F);
                            pathBuilder.n(-4.0F);
                            pathBuilder.y(-1.0F);
                            pathBuilder.n(4.0F);
                            pathBuilder.y(1.0F);
                            pathBuilder.f();
                            pathBuilder.q(17.25F, 18.0F);
                            pathBuilder.o(6.75F, 18.0F);
                            pathBuilder.o(6.75F, 4.0F);
                            pathBuilder.n(10.5F);
                            pathBuilder.y(14.0F);
                            pathBuilder.f();
                            // The path must be added to the builder before b() builds the icon
                            // that is stored.
                            p3.f_2.a(imageVectorBuilder, pathBuilder.a, 0, solidColor);
                            phoneIcon = imageVectorBuilder.b();
                            vd_2.a = phoneIcon;
                        }
                        long iconTint = themeColors.primary;
                        String title = oa.y2_2.c(composerImpl, R.string.settings_send_hwid);
                        boolean forced = this.flag;
                        int groupKey;
                        int subtitleRes;
                        // Picks the subtitle from forced: the forced-subtitle resource with one
                        // group key, or the send-HWID description with another. Both feed xg.w_2.e
                        // on the next line.
                        if (forced) {
                            groupKey = -1974809678;
                            subtitleRes = R.string.hwid_forced_subtitle;
                        } else {
                            groupKey = -1974808043;
                            subtitleRes = R.string.settings_send_hwid_desc;
                        }
                        String subtitle = xg.w_2.e(composerImpl, groupKey, subtitleRes, composerImpl, false);
                        // Forced takes priority over the stored state, so forced true with
                        // sendHwidState false still gives true. The state is read only when not
                        // forced.
                        boolean checked = forced ? true : ((Boolean) sendHwidState.getValue()).booleanValue();
                        // A new ToggleCallback is stored only when composerImpl.h reports a change
                        // for the view model or the slot still holds emptyMarker. Otherwise the
                        // stored one is reused, so the row keeps the same callback object across
                        // passes.
                        boolean viewModelChanged = composerImpl.h(settingsViewModel);
                        Object onToggle = composerImpl.P();
                        if (viewModelChanged || onToggle == emptyMarker) {
                            onToggle = new ToggleCallback(settingsViewModel, 17);
                            composerImpl.m0(onToggle);
                        }
                        // Passes !forced as the last boolean before the composer, so a forced row
                        // gets checked true together with false there.
                        SubscriptionScreens.ToggleSettingRow(phoneIcon, iconTint, title, subtitle, checked, (Function1) onToggle, !forced, composerImpl, 0, 0);
                        // Each branch opens a group with c0 and closes it with p(false), so the
                        // group calls stay matched whichever way forced goes. The extra p(true) in
                        // the forced branch pairs with the g0 that started the notice row.
                        if (forced) {
                            composerImpl.c0(-1089122756);
                            c3.r_2 noticeWidth = l1.b_2.w(l1.a2_2.d(modifier, 1.0F), cornerRadius, 0.0F, 2);
                            float noticePadding = 12;
                            c3.r_2 noticeModifier = l1.b_2.u(f1.p_2.g(g3.g_2.b(l1.b_2.y(noticeWidth, 0.0F, 0.0F, 0.0F, noticePadding, 7), s1.f_2.b(smallSpacing)),
                                    j3.u_2.c(themeColors.warning, 0.1F, 0.0F, 14), shape), noticePadding);
                            l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.g(smallSpacing), c3.c_2.a0, composerImpl, 54);
                            int rowKeyHash = Long.hashCode(composerImpl.T);
                            w2.i_2 rowLocalMap = composerImpl.l();
                            c3.r_2 rowMaterialized = c3.a_2.c(noticeModifier, composerImpl);
                            // Emit the notice row's layout node
                            composerImpl.g0();
                            if (composerImpl.S) {
                                composerImpl.k(nodeFactory);
                            } else {
                                composerImpl.p0();
                            }
                            o2.y2_2.c(setMeasurePolicy, rowPolicy, composerImpl);
                            o2.y2_2.c(setLocalMap, rowLocalMap, composerImpl);
                            // Covers in one call the key-hash and node-created steps that the card
                            // wrote out one by one above.
                            f2.a_2.w(rowKeyHash, composerImpl, setKeyHash, composerImpl, nodeCreated);
                            o2.y2_2.c(setModifier, rowMaterialized, composerImpl);
                            p3.g_2 noticeIcon = jd_2.a();
                            long warningColor = themeColors.warning;
                            j2.h2.b(noticeIcon, null, l1.a2_2.n(modifier, 14), warningColor, composerImpl, 432, 0);
                            String notice = oa.y2_2.c(composerImpl, R.string.hwid_forced_notice);
                            long noticeSize = u6_2.c(11);
                            b7_2.b(notice, null, themeColors.textSecondary, noticeSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0,
                                    262122);
                            composerImpl.p(true);
                            composerImpl.p(false);
                        } else {
                            composerImpl.c0(-1087922467);
                            composerImpl.p(false);
                        }
                        // Pairs with the g0 that started the card, so the spacer, label and
                        // user-agent text below are emitted after the card rather than inside it.
                        composerImpl.p(true);
                        float labelSpacing = 12;
                        l1.b_2.e(l1.a2_2.f(modifier, labelSpacing), composerImpl);
                        long labelSize = u6_2.c(11);
                        q4.r_2 labelWeight = q4.r_2.W;
                        long labelColor = themeColors.textSecondary;
                        b7_2.b("USER-AGENT", l1.b_2.y(modifier, 4, 0.0F, 0.0F, 6, 6), labelColor, labelSize, labelWeight, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composerImpl, 1597494, 0, 262056);
                        // Fall back to the default user agent when none is set
                        String userAgent = lf.r_2.r((String) userAgentState.getValue()) ? "INCY/4.0.4/android" : (String) userAgentState.getValue();
                        long valueSize = u6_2.c(13);
                        long valueColor = themeColors.textPrimary;
                        b7_2.b(userAgent, l1.b_2.u(f1.p_2.g(g3.g_2.b(l1.a2_2.d(modifier, 1.0F), s1.f_2.b(10)), themeColors.surfaceVariant, shape), labelSpacing), valueColor, valueSize,
                                null, q4.i_2.S, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 261992);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 1:
                {
                    // These casts follow the slots the variant 1 constructor filled, where fourth
                    // is the scope rather than a state.
                    CoroutineScope coroutineScope = (CoroutineScope) this.fourth;
                    SettingsViewModel settingsViewModel = (SettingsViewModel) this.second;
                    o2.v2_2 sendHwidState = (o2.v2_2) this.third;
                    ThemeColors themeColors = (ThemeColors) this.first;
                    n1.c_2 columnScope = (n1.c_2) scopeArg;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int changedLow = changed & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(changedLow, shouldRender)) {
                        boolean forced = this.flag;
                        String status;
                        // When forced, the resource subtitle is used. Otherwise sendHwidState
                        // picks the literal "On" or "Off", each inside its own empty group so the
                        // group calls match on every path.
                        if (forced) {
                            status = xg.w_2.e(composerImpl, 1270712177, R.string.hwid_forced_subtitle, composerImpl, false);
                        } else if ((Boolean) sendHwidState.getValue()) {
                            composerImpl.c0(737464375);
                            composerImpl.p(false);
                            status = "On";
                        } else {
                            composerImpl.c0(737550950);
                            composerImpl.p(false);
                            status = "Off";
                        }
                        p3.g_2 icon = oa.w1_2.a();
                        // Uses | rather than ||, so g, h, h and f are all called on every pass
                        // whatever the earlier ones return. The action is rebuilt if any of them
                        // reports a change.
                        boolean inputsChanged = composerImpl.g(forced) | composerImpl.h(coroutineScope) | composerImpl.h(settingsViewModel) | composerImpl.f(sendHwidState);
                        Object onClick = composerImpl.P();
                        if (inputsChanged || onClick == emptyMarker) {
                            // The same scope, view model, state and forced flag also go into the
                            // content lambda below, so the click action and the content share one
                            // set of inputs.
                            onClick = new ScopedStateAction(3, coroutineScope, settingsViewModel, sendHwidState, forced);
                            composerImpl.m0(onClick);
                        }
                        // A new VpnScreenLambda is created each time this branch runs. It passes
                        // through w2.e_2.d with the composer before SettingCard receives it.
                        StatusViewsKt.SettingCard("HWID", (df.a_2) onClick, null, status, icon, null,
                                w2.e_2.d(-211166016, new VpnScreenLambda(settingsViewModel, coroutineScope, sendHwidState, themeColors, forced), composerImpl), composerImpl, 1572870, 36);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            // No constructor sets another variant, so this path draws nothing and only returns
            // unit.
            default:
                return unit;
        }
    }
}
