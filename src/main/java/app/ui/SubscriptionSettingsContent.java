/*
 * Draws the settings screen for one subscription as a three-argument callback on the composer. The
 * screen has a header with an icon, a title and a back button, then the editable name and two
 * switch rows. Below them come an optional links card, an update-interval card with six preset
 * chips, an optional features section, four option selectors, proxy and DNS text fields, and a
 * gradient save box. Each editable value lives in one of the o2.z0_2 holders given to the
 * constructor; widgets read a holder's value on each pass and write back through StateSetter,
 * StateGetter or StateAssigner objects cached in composer slots. The save action,
 * SubscriptionSaver, receives the context, the subscription, onEdit and every holder, and every
 * node or group the body opens is closed in the same pass.
 */
package app.ui;

import android.content.Context;

import app.incy.tasks.StateGetter;
import app.incy.tasks.StateSetter;
import app.settings2.SettingsRepository;
import app.ui.theme.ThemeColors;

import app.layout2.b7_2;
import app.layout2.g6_2;
import app.layout2.t3_2;
import app.layout2.x6_2;
import app.layout2.z3_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.Subscription;

import na.ef_2;
import na.gc_2;
import na.hf_2;
import na.id_2;
import na.jf_2;
import na.lc_2;
import na.mb_2;
import na.oe_2;
import na.rb_2;
import na.ue_2;
import na.wa_2;
import na.yc_2;

import app.misc.dh_2;
import app.misc.sg_2;

import app.coroutines.u6_2;

/**
 * Holds every input the screen needs as final fields; invoke is its only behavior, so one instance
 * can be handed wherever a df.p_2 is expected and called again on each pass.
 */
public final class SubscriptionSettingsContent implements df.p_2 {
    /**
     * Palette for all colors on the screen; its border field is read once per pass for unselected
     * chip fills, while the rest of the code calls the accessor methods.
     */
    public final ThemeColors colors;
    /**
     * Source of the header name, channel and support links, features set and featuresEnabled flag;
     * it is also one of the inputs checked before the cached save handler is rebuilt.
     */
    public final Subscription subscription;
    /**
     * Passed to each LinkAndClipboardAction and to SubscriptionSaver; composer.h on it is part of
     * the rebuild check for both link actions and the save handler.
     */
    public final Context context;
    /**
     * Handed only to SubscriptionSaver, and checked with composer.f so that a new callback
     * replaces the cached save handler.
     */
    public final Function1 onEdit;
    /**
     * Given as the first argument of the header's back button call, a no-argument action.
     */
    public final df.a_2 onNavigateBack;
    /**
     * Holds the name text as a String; the name field reads it each pass and writes through
     * StateSetter tag 9, while the header title keeps showing subscription.getName().
     */
    public final o2.z0_2 nameState;
    /**
     * Boolean holder behind the show-on-home switch; it is unboxed when read, so a null value
     * throws NullPointerException at that point.
     */
    public final o2.z0_2 showOnHomeState;
    /**
     * Boolean holder for the keep-expanded row, reached both by the row's StateGetter tag 12 and
     * by the switch's StateSetter tag 11.
     */
    public final o2.z0_2 keepExpandedState;
    /**
     * Boolean holder that drives the custom-interval switch and also decides whether the divider
     * and preset chips are emitted.
     */
    public final o2.z0_2 updateIntervalState;
    /**
     * Holds the chosen PlanRefreshContinuation; a chip counts as selected only when this value is
     * that exact constant.
     */
    public final o2.z0_2 customIntervalState;
    /**
     * String key among the SettingsRepository ping display options, written through StateSetter
     * tag 3.
     */
    public final o2.z0_2 pingDisplayState;
    /**
     * String key of the ping protocol; besides feeding its selector, it decides whether the proxy
     * URL field is emitted.
     */
    public final o2.z0_2 pingProtocolState;
    /**
     * Text of the proxy URL field; the branch that hides the field never writes to it, so the text
     * stays in the holder and still reaches SubscriptionSaver.
     */
    public final o2.z0_2 proxyUrlState;
    /**
     * String key among the SettingsRepository sort order options, written through StateSetter tag
     * 6.
     */
    public final o2.z0_2 serverListState;
    /**
     * String key for the connection style selector, which offers "classic" and "compact".
     */
    public final o2.z0_2 connectionStyleState;
    /**
     * Text of the tunnel DNS field, which is emitted on every pass that composes.
     */
    public final o2.z0_2 dnsState;

    /**
     * Stores each argument as given, with no null checks; the holders are the caller's own
     * objects, so the caller and this screen share the same values.
     */
    public SubscriptionSettingsContent(ThemeColors colors, Subscription subscription, Context context, Function1 onEdit, df.a_2 onNavigateBack, o2.z0_2 nameState, o2.z0_2 showOnHomeState, o2.z0_2 keepExpandedState, o2.z0_2 updateIntervalState, o2.z0_2 customIntervalState, o2.z0_2 pingDisplayState, o2.z0_2 pingProtocolState, o2.z0_2 proxyUrlState, o2.z0_2 serverListState, o2.z0_2 connectionStyleState, o2.z0_2 dnsState) {
        this.colors = colors;
        this.subscription = subscription;
        this.context = context;
        this.onEdit = onEdit;
        this.onNavigateBack = onNavigateBack;
        this.nameState = nameState;
        this.showOnHomeState = showOnHomeState;
        this.keepExpandedState = keepExpandedState;
        this.updateIntervalState = updateIntervalState;
        this.customIntervalState = customIntervalState;
        this.pingDisplayState = pingDisplayState;
        this.pingProtocolState = pingProtocolState;
        this.proxyUrlState = proxyUrlState;
        this.serverListState = serverListState;
        this.connectionStyleState = connectionStyleState;
        this.dnsState = dnsState;
    }

    /**
     * Called with a scope, the composer and an Integer of change bits; builds the screen top to
     * bottom in one pass and returns oe.c0_2.a on both paths. The scope argument is never read.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Unboxing cast: a non-Integer argument throws ClassCastException and null throws
        // NullPointerException before anything is emitted.
        int intValue = (Integer) changedArg;
        ThemeColors themeColors = colors;
        // Read straight from the field rather than through border(); it is used only as the base
        // color for unselected chips in both preset rows.
        long borderColor = themeColors.border;
        Subscription subscription = this.subscription;
        // Read once so the emptiness check and featuresSection further down work on the same set.
        Set features = subscription.features;
        c3.i_2 topAlignment = c3.c_2.Z;
        c3.i_2 centerVertically = c3.c_2.a0;
        c3.j_2 center = c3.c_2.U;
        // Worked example: changed 16 gives 16 & 0x11 = 16, so shouldCompose is false; changed 17
        // gives 17 and changed 0 gives 0, so both make it true. The low bit alone is passed on as
        // forceCompose.
        boolean shouldCompose = (intValue & 0x11) != 16;
        int forceCompose = intValue & 1;
        o2.t_2 composer = (o2.t_2) composerArg;
        // The whole screen is emitted only when composer.S returns true for these two values;
        // otherwise the else branch runs composer.V() and nothing else.
        if (composer.S(forceCompose, shouldCompose)) {
            c3.o_2 modifier = c3.o_2.b;
            // Root chain for the column that holds every section; the spacing between sections
            // comes from the explicit l1.b_2.e calls below with sizes 8, 10, 20, 24 and 32, not
            // from this chain.
            c3.r_2 scrollModifier = f1.p_2.p(l1.b_2.n(l1.a2_2.e(modifier)), f1.p_2.o(composer), true);
            float dp20 = 20;
            c3.r_2 contentModifier = l1.b_2.y(l1.b_2.w(scrollModifier, dp20, 0.0F, 2), 0.0F, 0.0F, 0.0F, 40, 7);
            l1.c_2 topArrangement = l1.h_2.c;
            c3.h_2 startAlignment = c3.c_2.c0;
            l1.v_2 contentPolicy = l1.u_2.a(topArrangement, startAlignment, composer, 0);
            // Opening sequence repeated for each layout node in this method: a hash from o2.j_2.q,
            // locals from composer.z(), the materialized modifier and a factory, then
            // composer.g0(), then composer.k(factory) when composer.D() is true or composer.p0()
            // when false, then the pieces passed on. Each opening needs exactly one later
            // composer.r(); this root column is closed by the last of the three r() calls at the
            // end.
            int contentHash = Long.hashCode(o2.j_2.q(composer));
            w2.i_2 contentLocals = composer.z();
            c3.r_2 contentMaterialized = c3.a_2.c(contentModifier, composer);
            b4.i_2 contentFactory = b4.j_2.b();
            composer.g0();
            if (composer.D()) {
                composer.k(contentFactory);
            } else {
                composer.p0();
            }
            xg.w_2.f(composer, xg.w_2.a(composer, contentPolicy, composer, contentLocals, contentHash), composer, composer, contentMaterialized);
            // Header row: icon box, a 12 gap, the title column built on l1.x1_2.a(1.0F), and the
            // back button; it is closed by the composer.r() right after the back button.
            c3.r_2 headerModifier = l1.a2_2.e(modifier);
            l1.n0 startArrangement = l1.h_2.a;
            l1.w1_2 headerPolicy = l1.v1_2.a(startArrangement, centerVertically, composer, 48);
            int headerHash = Long.hashCode(o2.j_2.q(composer));
            w2.i_2 headerLocals = composer.z();
            c3.r_2 headerMaterialized = c3.a_2.c(headerModifier, composer);
            b4.i_2 headerFactory = b4.j_2.b();
            composer.g0();
            if (composer.D()) {
                composer.k(headerFactory);
            } else {
                composer.p0();
            }
            xg.w_2.f(composer, xg.w_2.b(composer, headerPolicy, composer, headerLocals, headerHash), composer, composer, headerMaterialized);
            // Icon box fill is the accent run through j3.u_2.c with 0.15, the same call the
            // unselected chips make with 0.5 on the border color.
            c3.r_2 iconBoxModifier = f1.p_2.g(l1.a2_2.n(modifier, 48), j3.u_2.c(themeColors.accent(), 0.15F, 0.0F, 14), s1.f_2.e());
            z3.s0_2 iconBoxPolicy = l1.o_2.d(center, false);
            int iconBoxHash = Long.hashCode(o2.j_2.q(composer));
            w2.i_2 iconBoxLocals = composer.z();
            c3.r_2 iconBoxMaterialized = c3.a_2.c(iconBoxModifier, composer);
            b4.i_2 iconBoxFactory = b4.j_2.b();
            composer.g0();
            if (composer.D()) {
                composer.k(iconBoxFactory);
            } else {
                composer.p0();
            }
            // Box nodes are finished with three o2.y2_2 calls fed by b4.j_2.c, a and d instead of
            // a single xg.w_2.f; the links header row, save box and save row use this same form.
            o2.y2_2.a(composer, xg.w_2.c(composer, iconBoxPolicy, composer, iconBoxLocals, iconBoxHash), b4.j_2.c());
            o2.y2_2.b(composer, b4.j_2.a());
            o2.y2_2.c(b4.j_2.d(), iconBoxMaterialized, composer);
            p3.g_2 headerIcon = ue_2.a();
            long headerIconTint = themeColors.accent();
            float dp24 = 24;
            j2.h2.b(headerIcon, null, l1.a2_2.n(modifier, dp24), headerIconTint, composer, 432, 0);
            // Closes the icon box before the 12 gap, so the gap sits between the box and the title
            // column.
            composer.r();
            float dp12 = 12;
            l1.b_2.e(l1.a2_2.r(modifier, dp12), composer);
            c3.r_2 titleModifier = l1.x1_2.a(1.0F);
            l1.v_2 titlePolicy = l1.u_2.a(topArrangement, startAlignment, composer, 0);
            int titleHash = Long.hashCode(o2.j_2.q(composer));
            w2.i_2 titleLocals = composer.z();
            c3.r_2 titleMaterialized = c3.a_2.c(titleModifier, composer);
            b4.i_2 titleFactory = b4.j_2.b();
            composer.g0();
            if (composer.D()) {
                composer.k(titleFactory);
            } else {
                composer.p0();
            }
            xg.w_2.f(composer, xg.w_2.a(composer, titlePolicy, composer, titleLocals, titleHash), composer, composer, titleMaterialized);
            // Two stacked texts: a muted screen title from u6_2.c(13), then the subscription name
            // from u6_2.c(18) with weight dh_2.a().
            String settingsTitle = oa.y2_2.c(composer, R.string.settings_title);
            long settingsTitleSize = u6_2.c(13);
            b7_2.b(settingsTitle, null, themeColors.textMuted(), settingsTitleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            // Read from the subscription on each pass, so the header keeps showing the stored
            // name, not the text being edited in nameState.
            String subscriptionName = subscription.getName();
            long subscriptionNameSize = u6_2.c(18);
            q4.r_2 subscriptionNameWeight = dh_2.a();
            b7_2.b(subscriptionName, null, themeColors.textPrimary(), subscriptionNameSize, subscriptionNameWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            composer.r();
            c3.r_2 backButtonModifier = f1.p_2.g(l1.a2_2.n(modifier, 44), themeColors.surface(), s1.f_2.e());
            // Back button content is SettingsScreenContent2 built with themeColors and 14, wrapped
            // by w2.e_2.d under the fixed key 176439149.
            w2.d_2 backButtonContent = w2.e_2.d(176439149, new SettingsScreenContent2(themeColors, 14), composer);
            // onNavigateBack goes in as the first argument; the button's chain is the size-44
            // surface shape from the line above.
            j2.t_2.g(onNavigateBack, backButtonModifier, false, null, null, backButtonContent, composer, 1572864, 60);
            composer.r();
            // xg.w_2.d returns the header string for R.string.subscription_name after being called
            // with 28; the same helper is used below with 24 and 12 before other headers and
            // selectors.
            ButtonsKt.sectionHeader(xg.w_2.d(modifier, 28, composer, R.string.subscription_name, composer), lc_2.a(), composer, 0);
            o2.z0_2 nameState = this.nameState;
            // Cast to String, so the holder must contain a String or null.
            String name = (String) nameState.getValue();
            c3.r_2 nameFieldModifier = l1.a2_2.e(modifier);
            float dp14 = 14;
            // Name field chain: clipped to s1.f_2.b(14), filled with the surface color, then
            // l1.b_2.u with 16; the same clip and fill open every card below.
            c3.r_2 nameFieldClipped = g3.g_2.b(nameFieldModifier, s1.f_2.b(dp14));
            c3.r_2 nameFieldBackground = f1.p_2.h(themeColors.surface(), nameFieldClipped);
            float dp16 = 16;
            c3.r_2 nameFieldPadded = l1.b_2.u(nameFieldBackground, dp16);
            m4.n0 nameTextStyle = new m4.n0(themeColors.textPrimary(), u6_2.c(16), dh_2.b(), null, 0L, 0, 0L, 16777208);
            j3.r0_2 cursorBrush = new j3.r0_2(themeColors.accent());
            // Handler caching: the object read back by composer.P() is reused unless it is the
            // value held in empty, in which case a new StateSetter over nameState is built and
            // stored with composer.m0. With no other check, the slot stays bound to the first
            // nameState it saw.
            Object onNameChange = composer.P();
            o2.g_2 empty = o2.o_2.a;
            if (onNameChange == empty) {
                onNameChange = new StateSetter(nameState, 9);
                composer.m0(onNameChange);
            }
            // Text field gets the name, the cached handler, the padded chain, the text style and
            // the accent cursor brush; its decoration slot is ScreenContentLambda over
            // subscription, colors and nameState, wrapped under key -2065611864.
            t1.i_2.a(name, (Function1) onNameChange, nameFieldPadded, false, false, nameTextStyle, null, null, true, 0, 0, null, null, null, cursorBrush, w2.e_2.d(-2065611864, new ScreenContentLambda(subscription, themeColors, nameState, 0), composer), composer, 100663344, 16088);
            ButtonsKt.sectionHeader(xg.w_2.d(modifier, dp24, composer, R.string.subscription_visibility, composer), oa.u1_2.a(), composer, 0);
            c3.r_2 showOnHomeClipped = g3.g_2.b(l1.a2_2.e(modifier), s1.f_2.b(dp14));
            c3.r_2 showOnHomeBackground = f1.p_2.h(themeColors.surface(), showOnHomeClipped);
            // Row action for show on home is StateGetter tag 11 over the same holder the switch
            // writes, so the row and the switch reach one value through two separate cached
            // objects.
            Object toggleShowOnHome = composer.P();
            o2.z0_2 showOnHomeState = this.showOnHomeState;
            if (toggleShowOnHome == empty) {
                toggleShowOnHome = new StateGetter(showOnHomeState, 11);
                composer.m0(toggleShowOnHome);
            }
            // Row chain: the action goes in through f1.a0_2.c, then l1.b_2.v adds 14 and 12; the
            // keep-expanded row repeats this chain exactly.
            c3.r_2 showOnHomeModifier = l1.b_2.v(f1.a0_2.c(showOnHomeBackground, false, null, null, (df.a_2) toggleShowOnHome, 15), dp14, dp12);
            l1.w1_2 showOnHomeRowPolicy = l1.v1_2.a(startArrangement, centerVertically, composer, 48);
            int showOnHomeRowHash = Long.hashCode(o2.j_2.q(composer));
            w2.i_2 showOnHomeRowLocals = composer.z();
            c3.r_2 showOnHomeRowMaterialized = c3.a_2.c(showOnHomeModifier, composer);
            b4.i_2 showOnHomeRowFactory = b4.j_2.b();
            composer.g0();
            if (composer.D()) {
                composer.k(showOnHomeRowFactory);
            } else {
                composer.p0();
            }
            xg.w_2.f(composer, xg.w_2.b(composer, showOnHomeRowPolicy, composer, showOnHomeRowLocals, showOnHomeRowHash), composer, composer, showOnHomeRowMaterialized);
            // Texts column: title from u6_2.c(14) with weight dh_2.b() and a muted hint from
            // u6_2.c(12); it is closed before the switch so the switch follows it in the row.
            c3.r_2 showOnHomeTextsModifier = l1.x1_2.a(1.0F);
            l1.v_2 showOnHomeTextsPolicy = l1.u_2.a(topArrangement, startAlignment, composer, 0);
            int showOnHomeTextsHash = Long.hashCode(o2.j_2.q(composer));
            w2.i_2 showOnHomeTextsLocals = composer.z();
            c3.r_2 showOnHomeTextsMaterialized = c3.a_2.c(showOnHomeTextsModifier, composer);
            b4.i_2 showOnHomeTextsFactory = b4.j_2.b();
            composer.g0();
            if (composer.D()) {
                composer.k(showOnHomeTextsFactory);
            } else {
                composer.p0();
            }
            xg.w_2.f(composer, xg.w_2.a(composer, showOnHomeTextsPolicy, composer, showOnHomeTextsLocals, showOnHomeTextsHash), composer, composer, showOnHomeTextsMaterialized);
            String showOnHomeTitle = oa.y2_2.c(composer, R.string.subscription_show_on_home);
            long showOnHomeTitleSize = u6_2.c(14);
            q4.r_2 showOnHomeTitleWeight = dh_2.b();
            b7_2.b(showOnHomeTitle, null, themeColors.textPrimary(), showOnHomeTitleSize, showOnHomeTitleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            String showOnHomeHint = oa.y2_2.c(composer, R.string.subscription_show_on_home_hint);
            long showOnHomeHintSize = u6_2.c(12);
            b7_2.b(showOnHomeHint, null, themeColors.textMuted(), showOnHomeHintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            composer.r();
            // Unboxed on each pass, so the switch always shows the holder's current value rather
            // than a copy taken earlier.
            boolean showOnHome = (Boolean) showOnHomeState.getValue();
            Object onShowOnHomeChange = composer.P();
            if (onShowOnHomeChange == empty) {
                onShowOnHomeChange = new StateSetter(showOnHomeState, 10);
                composer.m0(onShowOnHomeChange);
            }
            // g6_2.a gets the value, the cached StateSetter tag 10 and ButtonsKt.switchColors; the
            // row node is closed right after it.
            g6_2.a(showOnHome, (Function1) onShowOnHomeChange, null, false, ButtonsKt.switchColors(composer, 0), composer, 48, 92);
            composer.r();
            float dp8 = 8;
            // Gap of 8 between the two switch rows; a gap of 24 follows the second row.
            l1.b_2.e(l1.a2_2.f(modifier, dp8), composer);
            c3.r_2 keepExpandedClipped = g3.g_2.b(l1.a2_2.e(modifier), s1.f_2.b(dp14));
            c3.r_2 keepExpandedBackground = f1.p_2.h(themeColors.surface(), keepExpandedClipped);
            // Same layout as the show-on-home row, with StateGetter tag 12 on the row and
            // StateSetter tag 11 on the switch; each class receives its tag number as given.
            Object toggleKeepExpanded = composer.P();
            o2.z0_2 keepExpandedState = this.keepExpandedState;
            if (toggleKeepExpanded == empty) {
                toggleKeepExpanded = new StateGetter(keepExpandedState, 12);
                composer.m0(toggleKeepExpanded);
            }
            c3.r_2 keepExpandedModifier = l1.b_2.v(f1.a0_2.c(keepExpandedBackground, false, null, null, (df.a_2) toggleKeepExpanded, 15), dp14, dp12);
            l1.w1_2 keepExpandedRowPolicy = l1.v1_2.a(startArrangement, centerVertically, composer, 48);
            int keepExpandedRowHash = Long.hashCode(o2.j_2.q(composer));
            w2.i_2 keepExpandedRowLocals = composer.z();
            c3.r_2 keepExpandedRowMaterialized = c3.a_2.c(keepExpandedModifier, composer);
            b4.i_2 keepExpandedRowFactory = b4.j_2.b();
            composer.g0();
            if (composer.D()) {
                composer.k(keepExpandedRowFactory);
            } else {
                composer.p0();
            }
            xg.w_2.f(composer, xg.w_2.b(composer, keepExpandedRowPolicy, composer, keepExpandedRowLocals, keepExpandedRowHash), composer, composer, keepExpandedRowMaterialized);
            c3.r_2 keepExpandedTextsModifier = l1.x1_2.a(1.0F);
            l1.v_2 keepExpandedTextsPolicy = l1.u_2.a(topArrangement, startAlignment, composer, 0);
            int keepExpandedTextsHash = Long.hashCode(o2.j_2.q(composer));
            w2.i_2 keepExpandedTextsLocals = composer.z();
            c3.r_2 keepExpandedTextsMaterialized = c3.a_2.c(keepExpandedTextsModifier, composer);
            b4.i_2 keepExpandedTextsFactory = b4.j_2.b();
            composer.g0();
            if (composer.D()) {
                composer.k(keepExpandedTextsFactory);
            } else {
                composer.p0();
            }
            xg.w_2.f(composer, xg.w_2.a(composer, keepExpandedTextsPolicy, composer, keepExpandedTextsLocals, keepExpandedTextsHash), composer, composer, keepExpandedTextsMaterialized);
            String keepExpandedTitle = oa.y2_2.c(composer, R.string.subscription_keep_expanded);
            long keepExpandedTitleSize = u6_2.c(14);
            q4.r_2 keepExpandedTitleWeight = dh_2.b();
            b7_2.b(keepExpandedTitle, null, themeColors.textPrimary(), keepExpandedTitleSize, keepExpandedTitleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            String keepExpandedHint = oa.y2_2.c(composer, R.string.subscription_keep_expanded_hint);
            long keepExpandedHintSize = u6_2.c(12);
            b7_2.b(keepExpandedHint, null, themeColors.textMuted(), keepExpandedHintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            composer.r();
            boolean keepExpanded = (Boolean) keepExpandedState.getValue();
            Object onKeepExpandedChange = composer.P();
            if (onKeepExpandedChange == empty) {
                onKeepExpandedChange = new StateSetter(keepExpandedState, 11);
                composer.m0(onKeepExpandedChange);
            }
            g6_2.a(keepExpanded, (Function1) onKeepExpandedChange, null, false, ButtonsKt.switchColors(composer, 0), composer, 48, 92);
            composer.r();
            l1.b_2.e(l1.a2_2.f(modifier, dp24), composer);
            // Channel URL and context are read before the labeled block, so the test and the card
            // path below work from the same values.
            String channelUrl = subscription.getChannelUrl();
            Context context = this.context;
            // The links card is shown only when a channel or a support link is set.
            links: {
                // Case trace: channel non-null and not caught by lf.r_2.r goes straight to the
                // card, without reading the support URL here. Channel null or caught by lf.r_2.r
                // falls through to the support test, and only if support is also null or caught
                // does the empty branch run.
                if (channelUrl == null || lf.r_2.r(channelUrl)) {
                    String supportUrl = subscription.getSupportUrl();
                    if (supportUrl == null || lf.r_2.r(supportUrl)) {
                        // The empty path still opens and closes a group under its own key, so both
                        // paths make one c0/s pair; break links then jumps past the s() at the end
                        // of the card path.
                        composer.c0(1855524407);
                        composer.s();
                        break links;
                    }
                }
                // Card path group, closed by the composer.s() at the end of this block after the
                // 24 gap.
                composer.c0(1853057520);
                // Links header row: muted icon at 14, then md.d_2.i returns the label after being
                // called with 6, then the label from u6_2.c(13) with weight dh_2.b().
                c3.r_2 linksHeaderModifier = l1.b_2.y(modifier, 4, 0.0F, 0.0F, 10, 6);
                l1.w1_2 linksHeaderPolicy = l1.v1_2.a(startArrangement, centerVertically, composer, 48);
                int linksHeaderHash = Long.hashCode(o2.j_2.q(composer));
                w2.i_2 linksHeaderLocals = composer.z();
                c3.r_2 linksHeaderMaterialized = c3.a_2.c(linksHeaderModifier, composer);
                b4.i_2 linksHeaderFactory = b4.j_2.b();
                composer.g0();
                if (composer.D()) {
                    composer.k(linksHeaderFactory);
                } else {
                    composer.p0();
                }
                o2.y2_2.a(composer, xg.w_2.b(composer, linksHeaderPolicy, composer, linksHeaderLocals, linksHeaderHash), b4.j_2.c());
                o2.y2_2.b(composer, b4.j_2.a());
                o2.y2_2.c(b4.j_2.d(), linksHeaderMaterialized, composer);
                p3.g_2 linksIcon = id_2.a();
                long linksIconTint = themeColors.textMuted();
                j2.h2.b(linksIcon, null, l1.a2_2.n(modifier, dp14), linksIconTint, composer, 432, 0);
                String linksTitle = md.d_2.i(modifier, 6, composer, R.string.subscription_links, composer);
                long linksTitleSize = u6_2.c(13);
                q4.r_2 linksTitleWeight = dh_2.b();
                b7_2.b(linksTitle, null, themeColors.textMuted(), linksTitleSize, linksTitleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                composer.r();
                // Card column holding one or two link buttons; it is closed only after both link
                // rows are done.
                c3.r_2 linksCardClipped = g3.g_2.b(l1.a2_2.e(modifier), s1.f_2.b(dp14));
                c3.r_2 linksCardModifier = f1.p_2.h(themeColors.surface(), linksCardClipped);
                l1.v_2 linksCardPolicy = l1.u_2.a(topArrangement, startAlignment, composer, 0);
                int linksCardHash = Long.hashCode(o2.j_2.q(composer));
                w2.i_2 linksCardLocals = composer.z();
                c3.r_2 linksCardMaterialized = c3.a_2.c(linksCardModifier, composer);
                b4.i_2 linksCardFactory = b4.j_2.b();
                composer.g0();
                if (composer.D()) {
                    composer.k(linksCardFactory);
                } else {
                    composer.p0();
                }
                xg.w_2.f(composer, xg.w_2.a(composer, linksCardPolicy, composer, linksCardLocals, linksCardHash), composer, composer, linksCardMaterialized);
                // Inside the card each link is read again and tested only for null, each branch
                // using its own pair of group keys.
                String channelLink = subscription.getChannelUrl();
                if (channelLink == null) {
                    composer.c0(435275458);
                    composer.s();
                } else {
                    composer.c0(435275459);
                    p3.g_2 channelIcon = mb_2.a();
                    String channelLabel = oa.y2_2.c(composer, R.string.subscription_channel_bot);
                    // Non-short-circuit | runs both composer.h and composer.f on every pass, so
                    // the action is rebuilt when either reports true or when the slot holds the
                    // empty value.
                    boolean channelChanged = composer.h(context) | composer.f(channelLink);
                    Object openChannel = composer.P();
                    if (channelChanged || openChannel == empty) {
                        // Variant 0 carries the channel link; the support row builds variant 1
                        // with the same context.
                        openChannel = new LinkAndClipboardAction(0, context, channelLink);
                        composer.m0(openChannel);
                    }
                    ButtonsKt.linkButton(channelIcon, channelLabel, (df.a_2) openChannel, composer, 0);
                    composer.s();
                }
                String supportLink = subscription.getSupportUrl();
                if (supportLink == null) {
                    composer.c0(435827258);
                    composer.s();
                } else {
                    composer.c0(435827259);
                    // A divider, whose chain passes 52 and 14 to l1.b_2.y, goes between the
                    // buttons only when a channel link is non-null; with only a support link, this
                    // group is empty.
                    if (subscription.getChannelUrl() != null) {
                        composer.c0(-590730981);
                        long dividerColor = themeColors.border();
                        j2.t_2.f(l1.b_2.y(modifier, 52, 0.0F, 0.0F, 0.0F, 14), 0.0F, dividerColor, composer, 6, 2);
                        composer.s();
                    } else {
                        composer.c0(-590534131);
                        composer.s();
                    }
                    p3.g_2 supportIcon = yc_2.a();
                    String supportLabel = oa.y2_2.c(composer, R.string.subscription_support);
                    boolean supportChanged = composer.h(context) | composer.f(supportLink);
                    Object openSupport = composer.P();
                    if (supportChanged || openSupport == empty) {
                        openSupport = new LinkAndClipboardAction(1, context, supportLink);
                        composer.m0(openSupport);
                    }
                    ButtonsKt.linkButton(supportIcon, supportLabel, (df.a_2) openSupport, composer, 0);
                    composer.s();
                }
                // Closes the card column; the 24 gap follows, then the card path group ends.
                composer.r();
                l1.b_2.e(l1.a2_2.f(modifier, dp24), composer);
                composer.s();
            }
            // Interval card: a switch row, then, only while updateIntervalState is true, a divider
            // and two rows of three preset chips.
            ButtonsKt.sectionHeader(oa.y2_2.c(composer, R.string.subscription_update_interval), oe_2.a(), composer, 0);
            c3.r_2 intervalCardClipped = g3.g_2.b(l1.a2_2.e(modifier), s1.f_2.b(dp14));
            c3.r_2 intervalCardModifier = f1.p_2.h(themeColors.surface(), intervalCardClipped);
            l1.v_2 intervalCardPolicy = l1.u_2.a(topArrangement, startAlignment, composer, 0);
            int intervalCardHash = Long.hashCode(o2.j_2.q(composer));
            w2.i_2 intervalCardLocals = composer.z();
            c3.r_2 intervalCardMaterialized = c3.a_2.c(intervalCardModifier, composer);
            b4.i_2 intervalCardFactory = b4.j_2.b();
            composer.g0();
            if (composer.D()) {
                composer.k(intervalCardFactory);
            } else {
                composer.p0();
            }
            xg.w_2.f(composer, xg.w_2.a(composer, intervalCardPolicy, composer, intervalCardLocals, intervalCardHash), composer, composer, intervalCardMaterialized);
            // Row action is StateGetter tag 13, while the switch further down uses StateSetter tag
            // 2 on the same holder.
            c3.r_2 customRowModifier = l1.a2_2.e(modifier);
            Object toggleCustomInterval = composer.P();
            o2.z0_2 updateIntervalState = this.updateIntervalState;
            if (toggleCustomInterval == empty) {
                toggleCustomInterval = new StateGetter(updateIntervalState, 13);
                composer.m0(toggleCustomInterval);
            }
            c3.r_2 customRowPadded = l1.b_2.v(f1.a0_2.c(customRowModifier, false, null, null, (df.a_2) toggleCustomInterval, 15), dp16, dp14);
            // This row uses l1.h_2.g with flag 54, rather than the start arrangement with flag 48
            // used by the two switch rows above.
            l1.w1_2 customRowPolicy = l1.v1_2.a(l1.h_2.g, centerVertically, composer, 54);
            int customRowHash = Long.hashCode(o2.j_2.q(composer));
            w2.i_2 customRowLocals = composer.z();
            c3.r_2 customRowMaterialized = c3.a_2.c(customRowPadded, composer);
            b4.i_2 customRowFactory = b4.j_2.b();
            composer.g0();
            if (composer.D()) {
                composer.k(customRowFactory);
            } else {
                composer.p0();
            }
            xg.w_2.f(composer, xg.w_2.b(composer, customRowPolicy, composer, customRowLocals, customRowHash), composer, composer, customRowMaterialized);
            l1.v_2 customTextsPolicy = l1.u_2.a(topArrangement, startAlignment, composer, 0);
            int customTextsHash = Long.hashCode(o2.j_2.q(composer));
            w2.i_2 customTextsLocals = composer.z();
            // The texts column materializes the bare modifier, unlike the l1.x1_2.a(1.0F) column
            // in the switch rows; its title comes from u6_2.c(16).
            c3.r_2 customTextsMaterialized = c3.a_2.c(modifier, composer);
            b4.i_2 customTextsFactory = b4.j_2.b();
            composer.g0();
            if (composer.D()) {
                composer.k(customTextsFactory);
            } else {
                composer.p0();
            }
            xg.w_2.f(composer, xg.w_2.a(composer, customTextsPolicy, composer, customTextsLocals, customTextsHash), composer, composer, customTextsMaterialized);
            String customTitle = oa.y2_2.c(composer, R.string.subscription_custom_interval);
            long customTitleSize = u6_2.c(16);
            q4.r_2 customTitleWeight = dh_2.b();
            b7_2.b(customTitle, null, themeColors.textPrimary(), customTitleSize, customTitleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            String customHint = oa.y2_2.c(composer, R.string.subscription_custom_interval_hint);
            long customHintSize = u6_2.c(12);
            b7_2.b(customHint, null, themeColors.textMuted(), customHintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            composer.r();
            boolean customEnabled = (Boolean) updateIntervalState.getValue();
            Object onCustomEnabledChange = composer.P();
            if (onCustomEnabledChange == empty) {
                onCustomEnabledChange = new StateSetter(updateIntervalState, 2);
                composer.m0(onCustomEnabledChange);
            }
            g6_2.a(customEnabled, (Function1) onCustomEnabledChange, null, false, ButtonsKt.switchColors(composer, 0), composer, 48, 92);
            composer.r();
            // Read again after the switch; on any pass where it is false, the divider and chips
            // are not emitted, and customIntervalState keeps whatever value it had.
            boolean showIntervals = (Boolean) updateIntervalState.getValue();
            o2.z0_2 customIntervalState = this.customIntervalState;
            if (showIntervals) {
                composer.c0(2111357124);
                // Divider above the chips, then a column spaced by l1.h_2.g(10) that holds both
                // chip rows.
                j2.t_2.f(null, 0.0F, themeColors.border(), composer, 0, 3);
                c3.r_2 intervalsModifier = l1.b_2.u(modifier, dp16);
                float dp10 = 10;
                l1.v_2 intervalsPolicy = l1.u_2.a(l1.h_2.g(dp10), startAlignment, composer, 6);
                int intervalsHash = Long.hashCode(o2.j_2.q(composer));
                w2.i_2 intervalsLocals = composer.z();
                c3.r_2 intervalsMaterialized = c3.a_2.c(intervalsModifier, composer);
                b4.i_2 intervalsFactory = b4.j_2.b();
                composer.g0();
                if (composer.D()) {
                    composer.k(intervalsFactory);
                } else {
                    composer.p0();
                }
                xg.w_2.f(composer, xg.w_2.a(composer, intervalsPolicy, composer, intervalsLocals, intervalsHash), composer, composer, intervalsMaterialized);
                c3.r_2 firstRowModifier = l1.a2_2.e(modifier);
                l1.w1_2 firstRowPolicy = l1.v1_2.a(l1.h_2.g(dp10), topAlignment, composer, 6);
                int firstRowHash = Long.hashCode(o2.j_2.q(composer));
                w2.i_2 firstRowLocals = composer.z();
                c3.r_2 firstRowMaterialized = c3.a_2.c(firstRowModifier, composer);
                b4.i_2 firstRowFactory = b4.j_2.b();
                composer.g0();
                if (composer.D()) {
                    composer.k(firstRowFactory);
                } else {
                    composer.p0();
                }
                xg.w_2.f(composer, xg.w_2.b(composer, firstRowPolicy, composer, firstRowLocals, firstRowHash), composer, composer, firstRowMaterialized);
                composer.c0(457402515);
                // First row: 30 minutes, 1 hour and 2 hours, in that order; the whole loop sits in
                // one group keyed 457402515.
                PlanRefreshContinuation[] shortIntervals = new PlanRefreshContinuation[]{PlanRefreshContinuation.INTERVAL_30_MIN, PlanRefreshContinuation.INTERVAL_1_HOUR, PlanRefreshContinuation.INTERVAL_2_HOURS};
                for (PlanRefreshContinuation interval : (List<PlanRefreshContinuation>) sg_2.h(shortIntervals)) {
                    // An identity test works because PlanRefreshContinuation has ordinal(), so its
                    // constants are enum values; a null holder or an interval from the other row
                    // leaves all three chips here unselected.
                    boolean selected = customIntervalState.getValue() == interval;
                    c3.r_2 chipClipped = g3.g_2.b(l1.x1_2.a(1.0F), s1.f_2.b(dp10));
                    long chipColor;
                    // Selected chip: accent fill and border, onAccent label with weight dh_2.c().
                    // Unselected: border color through j3.u_2.c with 0.5, border() outline,
                    // textSecondary label with weight q4.r_2.U.
                    if (selected) {
                        chipColor = themeColors.accent();
                    } else {
                        chipColor = j3.u_2.c(borderColor, 0.5F, 0.0F, 14);
                    }
                    c3.r_2 chipBackground = f1.p_2.h(chipColor, chipClipped);
                    float borderWidth = 1;
                    c3.r_2 chipBorder = f1.p_2.i(chipBackground, borderWidth, selected ? themeColors.accent() : themeColors.border(), s1.f_2.b(dp10));
                    // The handler is rebuilt when composer.d reports true for the interval's
                    // ordinal or when the slot holds the empty value; otherwise the cached
                    // StateAssigner is reused.
                    boolean intervalChanged = composer.d(interval.ordinal());
                    Object selectInterval = composer.P();
                    if (intervalChanged || selectInterval == empty) {
                        // StateAssigner variant 0 pairs this interval with customIntervalState;
                        // the second row builds variant 1.
                        selectInterval = new StateAssigner(interval, customIntervalState, 0);
                        composer.m0(selectInterval);
                    }
                    // Chip action goes in through f1.a0_2.c, then l1.b_2.w with 12; the content
                    // box is centered by l1.o_2.d(center, false).
                    c3.r_2 chipModifier = l1.b_2.w(f1.a0_2.c(chipBorder, false, null, null, (df.a_2) selectInterval, 15), 0.0F, dp12, 1);
                    z3.s0_2 chipPolicy = l1.o_2.d(center, false);
                    int chipHash = Long.hashCode(o2.j_2.q(composer));
                    w2.i_2 chipLocals = composer.z();
                    c3.r_2 chipMaterialized = c3.a_2.c(chipModifier, composer);
                    b4.i_2 chipFactory = b4.j_2.b();
                    composer.g0();
                    if (composer.D()) {
                        composer.k(chipFactory);
                    } else {
                        composer.p0();
                    }
                    xg.w_2.f(composer, xg.w_2.c(composer, chipPolicy, composer, chipLocals, chipHash), composer, composer, chipMaterialized);
                    // Label text comes from interval.labelRes, so each chip's text follows its
                    // enum constant.
                    String intervalLabel = oa.y2_2.c(composer, interval.labelRes);
                    long intervalLabelSize = u6_2.c(14);
                    q4.r_2 intervalLabelWeight;
                    if (selected) {
                        intervalLabelWeight = dh_2.c();
                    } else {
                        intervalLabelWeight = q4.r_2.U;
                    }
                    b7_2.b(intervalLabel, null, selected ? themeColors.onAccent() : themeColors.textSecondary(), intervalLabelSize, intervalLabelWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262058);
                    composer.r();
                }
                // Closes the loop group, then the first row node.
                composer.s();
                composer.r();
                c3.r_2 secondRowModifier = l1.a2_2.e(modifier);
                l1.w1_2 secondRowPolicy = l1.v1_2.a(l1.h_2.g(dp10), topAlignment, composer, 6);
                int secondRowHash = Long.hashCode(o2.j_2.q(composer));
                w2.i_2 secondRowLocals = composer.z();
                c3.r_2 secondRowMaterialized = c3.a_2.c(secondRowModifier, composer);
                b4.i_2 secondRowFactory = b4.j_2.b();
                composer.g0();
                if (composer.D()) {
                    composer.k(secondRowFactory);
                } else {
                    composer.p0();
                }
                xg.w_2.f(composer, xg.w_2.b(composer, secondRowPolicy, composer, secondRowLocals, secondRowHash), composer, composer, secondRowMaterialized);
                composer.c0(1643294986);
                // Second row: 6, 12 and 24 hours, keyed 1643294986. It differs from the first only
                // in building the chip base with new l1.e1_2(1.0F, true) instead of
                // l1.x1_2.a(1.0F) and in using StateAssigner variant 1.
                PlanRefreshContinuation[] longIntervals = new PlanRefreshContinuation[]{PlanRefreshContinuation.INTERVAL_6_HOURS, PlanRefreshContinuation.INTERVAL_12_HOURS, PlanRefreshContinuation.INTERVAL_24_HOURS};
                for (PlanRefreshContinuation interval : (List<PlanRefreshContinuation>) sg_2.h(longIntervals)) {
                    boolean selected = customIntervalState.getValue() == interval;
                    if (!(1.0F > 0.0)) {
                        m1.a_2.a("invalid weight; must be greater than zero");
                    }
                    c3.r_2 chipClipped = g3.g_2.b(new l1.e1_2(1.0F, true), s1.f_2.b(dp10));
                    c3.r_2 chipBackground = f1.p_2.h(selected ? themeColors.accent() : j3.u_2.c(borderColor, 0.5F, 0.0F, 14), chipClipped);
                    float borderWidth = 1;
                    c3.r_2 chipBorder = f1.p_2.i(chipBackground, borderWidth, selected ? themeColors.accent() : themeColors.border(), s1.f_2.b(dp10));
                    boolean intervalChanged = composer.d(interval.ordinal());
                    Object selectInterval = composer.P();
                    if (intervalChanged || selectInterval == empty) {
                        selectInterval = new StateAssigner(interval, customIntervalState, 1);
                        composer.m0(selectInterval);
                    }
                    c3.r_2 chipModifier = l1.b_2.w(f1.a0_2.c(chipBorder, false, null, null, (df.a_2) selectInterval, 15), 0.0F, dp12, 1);
                    z3.s0_2 chipPolicy = l1.o_2.d(center, false);
                    int chipHash = Long.hashCode(o2.j_2.q(composer));
                    w2.i_2 chipLocals = composer.z();
                    c3.r_2 chipMaterialized = c3.a_2.c(chipModifier, composer);
                    b4.i_2 chipFactory = b4.j_2.b();
                    composer.g0();
                    if (composer.D()) {
                        composer.k(chipFactory);
                    } else {
                        composer.p0();
                    }
                    xg.w_2.f(composer, xg.w_2.c(composer, chipPolicy, composer, chipLocals, chipHash), composer, composer, chipMaterialized);
                    String intervalLabel = oa.y2_2.c(composer, interval.labelRes);
                    long intervalLabelSize = u6_2.c(14);
                    q4.r_2 intervalLabelWeight;
                    if (selected) {
                        intervalLabelWeight = dh_2.c();
                    } else {
                        intervalLabelWeight = q4.r_2.U;
                    }
                    b7_2.b(intervalLabel, null, selected ? themeColors.onAccent() : themeColors.textSecondary(), intervalLabelSize, intervalLabelWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262058);
                    composer.r();
                }
                // Closes, in order, the loop group, the second row, the chip column and the group
                // opened with key 2111357124.
                composer.s();
                composer.r();
                composer.r();
                composer.s();
            } else {
                // Empty group when the presets are hidden, keeping one c0/s pair on both paths.
                composer.c0(2115967041);
                composer.s();
            }
            // Closes the interval card column opened before the switch row.
            composer.r();
            // Features are shown only if featuresEnabled is true and the set read at the top is
            // non-empty; failing either gives the empty group keyed 1862892983.
            if (subscription.featuresEnabled && !features.isEmpty()) {
                composer.c0(1862662343);
                l1.b_2.e(l1.a2_2.f(modifier, dp20), composer);
                // Header text and set come straight from the subscription, after a 20 gap.
                ButtonsKt.featuresSection(subscription.featuresHeader, features, composer, 0);
                composer.s();
            } else {
                composer.c0(1862892983);
                composer.s();
            }
            // Ping display selector: title from xg.w_2.d with 24, and options that arrive as pairs
            // whose first part is the key string and second part a resource number.
            String pingDisplayTitle = xg.w_2.d(modifier, dp24, composer, R.string.settings_ping_display, composer);
            p3.g_2 pingDisplayIcon = hf_2.a();
            o2.z0_2 pingDisplayState = this.pingDisplayState;
            String pingDisplay = (String) pingDisplayState.getValue();
            composer.c0(1168481375);
            Iterable pingDisplayOptions = SettingsRepository.Companion.getPingDisplayOptions();
            // The result list is sized from pe.p_2.o(options, 10); each entry pairs the key with
            // its resolved string through oe.a_2.f, and the loop runs inside a group keyed
            // 1168481375.
            ArrayList pingDisplayItems = new ArrayList<>(pe.p_2.o(pingDisplayOptions, 10));
            for (oe.l_2 option : (Iterable<oe.l_2>) pingDisplayOptions) {
                pingDisplayItems.add(oe.a_2.f((String) option.a(), oa.y2_2.c(composer, ((Number) option.b()).intValue())));
            }
            composer.s();
            Object onPingDisplayChange = composer.P();
            if (onPingDisplayChange == empty) {
                onPingDisplayChange = new StateSetter(pingDisplayState, 3);
                composer.m0(onPingDisplayChange);
            }
            // optionSelector receives the current key, the pair list and StateSetter tag 3.
            ButtonsKt.optionSelector(pingDisplayTitle, pingDisplayIcon, pingDisplay, pingDisplayItems, (Function1) onPingDisplayChange, composer, 24576);
            String pingProtocolTitle = xg.w_2.d(modifier, dp12, composer, R.string.settings_ping_protocol, composer);
            p3.g_2 pingProtocolIcon = wa_2.a();
            o2.z0_2 pingProtocolState = this.pingProtocolState;
            String pingProtocol = (String) pingProtocolState.getValue();
            // Protocol options are passed just as SettingsRepository returns them, with no strings
            // resolved here, unlike the display and sort order lists.
            List pingProtocolOptions = SettingsRepository.Companion.getPingProtocolOptions();
            Object onPingProtocolChange = composer.P();
            if (onPingProtocolChange == empty) {
                onPingProtocolChange = new StateSetter(pingProtocolState, 4);
                composer.m0(onPingProtocolChange);
            }
            ButtonsKt.optionSelector(pingProtocolTitle, pingProtocolIcon, pingProtocol, pingProtocolOptions, (Function1) onPingProtocolChange, composer, 24576);
            // The proxy URL field is shown only for these ping protocols.
            boolean usesProxyUrl = sg_2.h(new String[]{"proxy_get", "proxy_head", "incy"}).contains((String) pingProtocolState.getValue());
            o2.z0_2 proxyUrlState = this.proxyUrlState;
            // The test reads pingProtocolState after the selector, so a new protocol shows or
            // hides the field on the next pass; any key outside the three gives the empty group
            // keyed 1864669655.
            if (usesProxyUrl) {
                composer.c0(1863784574);
                l1.b_2.e(l1.a2_2.f(modifier, 10), composer);
                String proxyUrl = (String) proxyUrlState.getValue();
                c3.r_2 proxyUrlModifier = l1.a2_2.e(modifier);
                long proxyAccent = themeColors.accent();
                long proxyBorder = themeColors.border();
                // Color set from t3_2.c with text primary, accent, border and muted text in fixed
                // slots; the DNS field builds the identical set.
                x6_2 proxyUrlColors = t3_2.c(themeColors.textPrimary(), themeColors.textPrimary(), 0L, 0L, themeColors.accent(), proxyAccent, proxyBorder, 0L, themeColors.accent(), themeColors.textMuted(), 0L, composer, 2122311420);
                Object onProxyUrlChange = composer.P();
                if (onProxyUrlChange == empty) {
                    onProxyUrlChange = new StateSetter(proxyUrlState, 5);
                    composer.m0(onProxyUrlChange);
                }
                // Proxy field writes through StateSetter tag 5 and passes
                // SubscriptionSettingsSingletons.proxyUrlLabel as the seventh argument, where the
                // DNS field passes null and puts its singleton in the eighth.
                z3_2.a(proxyUrl, (Function1) onProxyUrlChange, proxyUrlModifier, false, false, null, SubscriptionSettingsSingletons.proxyUrlLabel, null, null, null, null, false, null, null, null, true, 0, 0, null, proxyUrlColors, composer, 1573296, 12582912, 4063160);
                composer.s();
            } else {
                composer.c0(1864669655);
                composer.s();
            }
            String serverListTitle = xg.w_2.d(modifier, dp24, composer, R.string.settings_server_list, composer);
            p3.g_2 serverListIcon = ef_2.a();
            o2.z0_2 serverListState = this.serverListState;
            String serverList = (String) serverListState.getValue();
            composer.c0(1168538655);
            // Server list selector uses the sort order options, resolved like the ping display
            // options in a group keyed 1168538655, and writes through StateSetter tag 6.
            Iterable serverListOptions = SettingsRepository.Companion.getSortOrderOptions();
            ArrayList serverListItems = new ArrayList<>(pe.p_2.o(serverListOptions, 10));
            for (oe.l_2 option : (Iterable<oe.l_2>) serverListOptions) {
                serverListItems.add(oe.a_2.f((String) option.a(), oa.y2_2.c(composer, ((Number) option.b()).intValue())));
            }
            composer.s();
            Object onServerListChange = composer.P();
            if (onServerListChange == empty) {
                onServerListChange = new StateSetter(serverListState, 6);
                composer.m0(onServerListChange);
            }
            ButtonsKt.optionSelector(serverListTitle, serverListIcon, serverList, serverListItems, (Function1) onServerListChange, composer, 24576);
            String connectionStyleTitle = xg.w_2.d(modifier, dp12, composer, R.string.connection_style_title, composer);
            p3.g_2 connectionStyleIcon = jf_2.a();
            o2.z0_2 connectionStyleState = this.connectionStyleState;
            String connectionStyle = (String) connectionStyleState.getValue();
            // Connection style offers exactly two fixed pairs, keys "classic" and "compact", and
            // writes through StateSetter tag 7.
            List connectionStyleItems = sg_2.h(new oe.l_2[]{oe.a_2.f("classic", oa.y2_2.c(composer, R.string.connection_style_classic)),
                    oe.a_2.f("compact", oa.y2_2.c(composer, R.string.connection_style_compact))});
            Object onConnectionStyleChange = composer.P();
            if (onConnectionStyleChange == empty) {
                onConnectionStyleChange = new StateSetter(connectionStyleState, 7);
                composer.m0(onConnectionStyleChange);
            }
            ButtonsKt.optionSelector(connectionStyleTitle, connectionStyleIcon, connectionStyle, connectionStyleItems, (Function1) onConnectionStyleChange, composer, 24576);
            // Tunnel DNS header, then the DNS text field, written through StateSetter tag 8.
            ButtonsKt.sectionHeader(xg.w_2.d(modifier, dp24, composer, R.string.settings_tunnel_dns, composer), gc_2.a(), composer, 0);
            o2.z0_2 dnsState = this.dnsState;
            String dns = (String) dnsState.getValue();
            c3.r_2 dnsModifier = l1.a2_2.e(modifier);
            long dnsAccent = themeColors.accent();
            long dnsBorder = themeColors.border();
            x6_2 dnsColors = t3_2.c(themeColors.textPrimary(), themeColors.textPrimary(), 0L, 0L, themeColors.accent(), dnsAccent, dnsBorder, 0L, themeColors.accent(), themeColors.textMuted(), 0L, composer, 2122311420);
            Object onDnsChange = composer.P();
            if (onDnsChange == empty) {
                onDnsChange = new StateSetter(dnsState, 8);
                composer.m0(onDnsChange);
            }
            z3_2.a(dns, (Function1) onDnsChange, dnsModifier, false, false, null, null, SubscriptionSettingsSingletons.dnsPlaceholder, null, null, null, false, null, null, null, true, 0, 0, null, dnsColors, composer, 12583344, 12582912, 4063096);
            // Gap of 32 before the save box.
            l1.b_2.e(l1.a2_2.f(modifier, 32), composer);
            // Save chain: l1.a2_2.f with 56 on the full-width base, clipped to s1.f_2.b(16),
            // filled with a two-stop brush from hd.e_2.j, then given the save action.
            c3.r_2 saveClipped = g3.g_2.b(l1.a2_2.f(l1.a2_2.e(modifier), 56), s1.f_2.b(dp16));
            j3.u_2 gradientStart = j3.u_2.a(themeColors.accent());
            long gradientBase = themeColors.accent();
            // Second stop: j3.u_2.h of the accent times 1.2, capped at 1.0, then passed into
            // j3.u_2.c with the accent. Example: 0.5 gives 0.6; 0.9 gives 1.08, which is clamped
            // to 1.0; 0 stays 0.
            float gradientEndValue = j3.u_2.h(themeColors.accent()) * 1.2F;
            if (gradientEndValue > 1.0F) {
                gradientEndValue = 1.0F;
            }
            c3.r_2 saveBackground = f1.p_2.f(saveClipped, hd.e_2.j(sg_2.h(new j3.u_2[]{gradientStart, j3.u_2.a(j3.u_2.c(gradientBase, 0.0F, gradientEndValue, 11))})), null,
                    6);
            // The save handler is rebuilt when context, subscription or onEdit is reported as
            // changed; the state holders go in by reference and take no part in the check. The |
            // chain evaluates all three checks on every pass.
            boolean saveChanged = composer.h(context) | composer.f(subscription);
            Function1 onEdit = this.onEdit;
            boolean saveInputsChanged = saveChanged | composer.f(onEdit);
            Object save = composer.P();
            if (saveInputsChanged || save == empty) {
                // SubscriptionSaver receives the context, the subscription, onEdit and all eleven
                // state holders in this fixed order, which must match its constructor's parameter
                // order.
                save = new SubscriptionSaver(context, subscription, onEdit, pingDisplayState, pingProtocolState, proxyUrlState, serverListState, connectionStyleState, dnsState, showOnHomeState, nameState, updateIntervalState, customIntervalState, keepExpandedState);
                composer.m0(save);
            }
            c3.r_2 saveModifier = f1.a0_2.c(saveBackground, false, null, null, (df.a_2) save, 15);
            z3.s0_2 saveBoxPolicy = l1.o_2.d(center, false);
            int saveBoxHash = Long.hashCode(o2.j_2.q(composer));
            w2.i_2 saveBoxLocals = composer.z();
            c3.r_2 saveBoxMaterialized = c3.a_2.c(saveModifier, composer);
            b4.i_2 saveBoxFactory = b4.j_2.b();
            composer.g0();
            if (composer.D()) {
                composer.k(saveBoxFactory);
            } else {
                composer.p0();
            }
            o2.y2_2.a(composer, xg.w_2.c(composer, saveBoxPolicy, composer, saveBoxLocals, saveBoxHash), b4.j_2.c());
            o2.y2_2.b(composer, b4.j_2.a());
            o2.y2_2.c(b4.j_2.d(), saveBoxMaterialized, composer);
            // Row centered inside the box: onAccent icon from rb_2.a() at 20, a gap from md.d_2.i
            // with 8, then the save label from u6_2.c(17) with weight dh_2.c().
            l1.w1_2 saveRowPolicy = l1.v1_2.a(l1.h_2.e, centerVertically, composer, 54);
            int saveRowHash = Long.hashCode(o2.j_2.q(composer));
            w2.i_2 saveRowLocals = composer.z();
            c3.r_2 saveRowMaterialized = c3.a_2.c(modifier, composer);
            b4.i_2 saveRowFactory = b4.j_2.b();
            composer.g0();
            if (composer.D()) {
                composer.k(saveRowFactory);
            } else {
                composer.p0();
            }
            o2.y2_2.a(composer, xg.w_2.b(composer, saveRowPolicy, composer, saveRowLocals, saveRowHash), b4.j_2.c());
            o2.y2_2.b(composer, b4.j_2.a());
            o2.y2_2.c(b4.j_2.d(), saveRowMaterialized, composer);
            p3.g_2 saveIcon = rb_2.a();
            long saveIconTint = themeColors.onAccent();
            j2.h2.b(saveIcon, null, l1.a2_2.n(modifier, dp20), saveIconTint, composer, 432, 0);
            String saveLabel = md.d_2.i(modifier, dp8, composer, R.string.common_save, composer);
            long saveLabelSize = u6_2.c(17);
            q4.r_2 saveLabelWeight = dh_2.c();
            b7_2.b(saveLabel, null, themeColors.onAccent(), saveLabelSize, saveLabelWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            // Three closings: the save row, the save box, then the root column opened at the top.
            composer.r();
            composer.r();
            composer.r();
        } else {
            // Skip path: only composer.V() runs, so no state is read and no handler is created.
            composer.V();
        }
        // The same result object is returned on both paths.
        return oe.c0_2.a;
    }
}
