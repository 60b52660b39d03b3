/*
 * Renders one of several settings-screen content blocks, chosen by caseId, each time invoke is
 * called with a receiver, a composer and a changed-bit int. All branches share the state holder
 * and palette given at construction: the text field and placeholder branches read a String from
 * state, case 8 reads a Boolean, and cases 1, 4, 5, 13, 14 and 15 build click or change callbacks
 * around state. Each branch first derives a shouldCompose flag from the changed bits and passes it
 * with bit 0 to S on the composer. It then either emits its content or calls V, and every branch
 * returns the same unit value.
 */
package app.settings;

import app.motion2.ComposeModifiers;
import app.incy.tasks.StateSetter;
import app.ui.ChannelIconLambda;
import app.animation.ResourceUtils;
import app.animation.UiComponentsKt;
import app.ui.layout.ConfigViewsKt;
import app.ui.settings.SettingsStateSetter;
import app.ui.settings.StateValueAction;
import app.ui.theme.ThemeColors;
import app.vpn2.DnsProtocol;
import llc.itdev.incy.domain.model.DomainStrategy;
import llc.itdev.incy.domain.model.RouteOrder;

import app.layout2.b7_2;
import app.layout2.x6_2;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.R;

import na.bd_2;
import na.fd_2;
import na.fe_2;
import na.ge_2;
import na.tb_2;
import na.ud_2;
import na.xd;

import app.coroutines.u6_2;

/**
 * One instance stands for one branch, fixed by caseId, so a single class implementing the
 * three-argument df.p_2 interface serves many call sites.
 */
public final class SettingsScreenContent2 implements df.p_2 {
    /**
     * Selects the branch in invoke. The values 1 to 9 and 13 to 15 have their own cases, and every
     * other value, such as 0, 10, 11, 12 or a negative id, runs the default branch.
     */
    public final int caseId;
    /**
     * Each branch casts the result of getValue as it needs: String in cases 1, 6, 7, 9 and
     * default, Boolean in case 8. A value of another type makes the cast throw ClassCastException,
     * and the holder itself is also handed to callbacks and nested lambdas.
     */
    public final o2.z0_2 state;
    /**
     * Source of the accent, border, card, textSecondary, mutedForeground and contentOnAccent
     * colors, and also passed into nested content lambdas so they draw with the same colors.
     */
    public final ThemeColors palette;

    /**
     * Takes state before palette; the constructor at the end takes them in reverse order and sets
     * the same three fields, so either order yields the same object.
     */
    public SettingsScreenContent2(o2.z0_2 state, ThemeColors palette, int caseId) {
        this.caseId = caseId;
        this.state = state;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // The fields are copied into locals once, so every branch reads the same values;
        // baseModifier, emptyMarker and unit are static values used by several branches.
        int caseIndex = caseId;
        c3.o_2 baseModifier = c3.o_2.b;
        // 4 is ORed into changed when h returns true for innerContent in cases 6, 7, 9 and
        // default; otherwise 2 is ORed in.
        int changedBit = 4;
        o2.g_2 emptyMarker = o2.o_2.a;
        oe.c0_2 unit = oe.c0_2.a;
        o2.z0_2 state = this.state;
        ThemeColors palette = this.palette;
        boolean defaultFalse = false;
        boolean defaultTrue = true;
        switch (caseIndex) {
            case 1:
                {
                    // The cast only checks the type; getClass throws NullPointerException on a
                    // null receiver, so that fails before anything is emitted.
                    n1.c_2 scope = (n1.c_2) receiver;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    // changedArg must be a non-null Integer, since unboxing null throws.
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    // 0x11 masks bits 0 and 4, and shouldCompose is false only when the masked
                    // value is 16, meaning bit 4 is set and bit 0 is clear. For example, changed
                    // 16 gives false, while 17 or 0 gives true.
                    boolean shouldCompose = (changed & 0x11) != 16 ? true : defaultFalse;
                    int changedLowBit = changed & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    // When S returns false, the else path calls V and nothing else, so the field,
                    // its colors and its callback are not built in that pass.
                    if (composerImpl.S(changedLowBit, shouldCompose)) {
                        String text = (String) state.getValue();
                        c3.r_2 fieldModifier = l1.a2_2.d(baseModifier, 1.0F);
                        s1.e_2 shape = s1.f_2.b(14);
                        j2.t3_2 defaults = j2.t3_2.a;
                        long accent = palette.accent;
                        long border = palette.border;
                        long card = palette.card;
                        // card fills the third and fourth color slots, accent the fifth and sixth,
                        // and border the seventh; every other color slot is 0L.
                        x6_2 colors = j2.t3_2.c(0L, 0L, card, card, accent, accent, border, 0L, 0L, 0L, 0L, composerImpl,
                                2147477199);
                        // A new StateSetter with id 20 is built and handed to m0 only when P
                        // yields emptyMarker; otherwise whatever P returned is used as the change
                        // callback.
                        Object onValueChange = composerImpl.P();
                        if (onValueChange == emptyMarker) {
                            onValueChange = new StateSetter(state, 20);
                            composerImpl.m0(onValueChange);
                        }
                        // The text comes from state and edits go to the callback. Three nested
                        // lambdas built with w2.e_2.d supply extra content:
                        // SettingsSectionRenderer ids 8 and 9, and ResetSectionsContent id 4. The
                        // shape comes from s1.f_2.b(14).
                        j2.z3_2.a(text, (Function1) onValueChange, fieldModifier, false, false, null, null,
                                w2.e_2.d(1252013257, new SettingsSectionRenderer(palette, 8), composerImpl),
                                w2.e_2.d(-941125494, new SettingsSectionRenderer(palette, 9), composerImpl),
                                w2.e_2.d(1160703051, new ResetSectionsContent(state, palette, 4), composerImpl), null,
                                false, null, null, null, true, 0, 0, shape, colors, composerImpl, 918553008, 12582912,
                                1965176);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 2:
                {
                    n1.c_2 scope = (n1.c_2) receiver;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean shouldCompose = (changed & 0x11) != 16 ? true : defaultFalse;
                    int changedLowBit = changed & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(changedLowBit, shouldCompose)) {
                        // Cases 2 and 3 differ only in the title resource, the
                        // ResetSectionsContent id (7 here for the tunnel group, 6 for the app
                        // group) and the key given to w2.e_2.d.
                        UiComponentsKt.SectionHeader(oa.y2_2.c(composerImpl, R.string.reset_group_tunnel),
                                (kotlin.jvm.functions.Function2) w2.e_2.d(-2026398132, new ResetSectionsContent(palette, state, 7), composerImpl),
                                composerImpl, 384);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 3:
                {
                    n1.c_2 scope = (n1.c_2) receiver;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean shouldCompose = (changed & 0x11) != 16 ? true : defaultFalse;
                    int changedLowBit = changed & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(changedLowBit, shouldCompose)) {
                        UiComponentsKt.SectionHeader(oa.y2_2.c(composerImpl, R.string.reset_group_app),
                                (kotlin.jvm.functions.Function2) w2.e_2.d(348796547, new ResetSectionsContent(palette, state, 6), composerImpl),
                                composerImpl, 384);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 4:
                {
                    n1.c_2 scope = (n1.c_2) receiver;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    // Same test as case 1 without the ternary: only a masked value of 16 gives
                    // false.
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int changedLowBit = changed & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(changedLowBit, shouldCompose)) {
                        // Cases 4 and 5 build the same SettingRow. They differ in the icon source,
                        // the title resource, the SettingsContentLambda2 id (0 or 1) and the
                        // ProfileLoader id (8 or 3).
                        p3.g_2 icon = fd_2.a();
                        long accent = palette.accent;
                        String title = oa.y2_2.c(composerImpl, R.string.settings_language);
                        j3.u_2 tint = new j3.u_2(accent);
                        w2.d_2 trailing = w2.e_2.d(2113195439, new SettingsContentLambda2(palette, 0), composerImpl);
                        // The ProfileLoader is created only when P yields emptyMarker and is then
                        // given to m0; otherwise P's result is used as the click callback.
                        Object onClick = composerImpl.P();
                        if (onClick == emptyMarker) {
                            onClick = new ProfileLoader(state, 8);
                            composerImpl.m0(onClick);
                        }
                        // accent, wrapped in j3.u_2, goes in the tint slot, the nested lambda in
                        // the trailing slot and the callback in the click slot, with null in the
                        // unused slots.
                        UiComponentsKt.SettingRow(icon, title, tint, null, (kotlin.jvm.functions.Function2) trailing, null, (df.a_2) onClick, composerImpl,
                                1597440, 40);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 5:
                {
                    n1.c_2 scope = (n1.c_2) receiver;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean shouldCompose = (changed & 0x11) != 16 ? true : defaultFalse;
                    int changedLowBit = changed & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(changedLowBit, shouldCompose)) {
                        p3.g_2 icon = ud_2.a();
                        long accent = palette.accent;
                        String title = oa.y2_2.c(composerImpl, R.string.settings_app_icon);
                        j3.u_2 tint = new j3.u_2(accent);
                        w2.d_2 trailing = w2.e_2.d(-121849360, new SettingsContentLambda2(palette, 1), composerImpl);
                        Object onClick = composerImpl.P();
                        if (onClick == emptyMarker) {
                            onClick = new ProfileLoader(state, 3);
                            composerImpl.m0(onClick);
                        }
                        UiComponentsKt.SettingRow(icon, title, tint, null, (kotlin.jvm.functions.Function2) trailing, null, (df.a_2) onClick, composerImpl,
                                1597440, 40);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 6:
                {
                    // Here the receiver is innerContent, the content passed in from outside, which
                    // runs after the placeholder decision.
                    df.o_2 innerContent = (df.o_2) receiver;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    innerContent.getClass();
                    // If neither bit 1 nor bit 2 is set, h is asked about innerContent and the
                    // result ORs in 4 (changedBit) on true or 2 on false. When either bit is
                    // already set, the caller's value is kept.
                    if ((changed & 6) == 0) {
                        changed |= !((o2.t_2) composer).h(innerContent) ? 2 : changedBit;
                    }
                    // 0x13 masks bits 0, 1 and 4, and shouldCompose is false only for the masked
                    // value 18. For example, changed 16 with h false becomes 18 and gives false;
                    // with h true it becomes 20, masks to 16 and gives true.
                    boolean shouldCompose = (changed & 0x13) != 18;
                    int changedLowBit = changed & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(changedLowBit, shouldCompose)) {
                        // The alignment and the fill modifier feed l1.o_2.d and c3.a_2.c. Their
                        // results, the hash of composerImpl.T and the locals from l are what the
                        // y2_2 calls below pass on.
                        c3.j_2 alignment = c3.c_2.T;
                        l1.d0_2 fillModifier = l1.a2_2.c;
                        z3.s0_2 boxPolicy = l1.o_2.d(alignment, false);
                        int keyHash = Long.hashCode(composerImpl.T);
                        w2.i_2 locals = composerImpl.l();
                        c3.r_2 materialized = c3.a_2.c(fillModifier, composerImpl);
                        b4.k.a.getClass();
                        b4.i_2 nodeFactory = b4.j_2.b;
                        // After g0, the field S picks the path: k with nodeFactory when it is set,
                        // p0 otherwise. Both paths continue into the same five y2_2 calls.
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        // These calls run in a fixed order, keyed by b4.j_2 values f, e, g, h and
                        // d, whichever path was taken above.
                        o2.y2_2.c(b4.j_2.f, boxPolicy, composerImpl);
                        o2.y2_2.c(b4.j_2.e, locals, composerImpl);
                        o2.y2_2.a(composerImpl, keyHash, b4.j_2.g);
                        o2.y2_2.b(composerImpl, b4.j_2.h);
                        o2.y2_2.c(b4.j_2.d, materialized, composerImpl);
                        // An empty String shows a placeholder in textSecondary at u6_2.c(13)
                        // before innerContent runs, and a non-empty one adds nothing. state must
                        // hold a non-null String, since length on null throws.
                        if (((String) state.getValue()).length() == 0) {
                            // Each branch calls c0 with its own key and then p(false), so either
                            // path makes exactly one matching pair.
                            composerImpl.c0(624040891);
                            long hintSize = u6_2.c(13);
                            // The placeholder is a fixed literal shown as typed, not taken from
                            // resources.
                            b7_2.b("1.1.1.1,8.8.8.8", null, palette.textSecondary, hintSize, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, null, composerImpl, 24582, 0, 262122);
                            composerImpl.p(false);
                        } else {
                            composerImpl.c0(624145857);
                            composerImpl.p(false);
                        }
                        // Only bits 1 to 3 of changed go on with innerContent, and bits 0 and 4
                        // are dropped. For example, 20 & 0xe is 4.
                        ComposeModifiers.invokeAndEndNode(changed & 0xe, innerContent, composerImpl, true);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 7:
                {
                    // Same steps as case 6; only the placeholder literal, the c0 keys and the
                    // first int passed to b7_2.b (24576 instead of 24582) differ.
                    df.o_2 innerContent = (df.o_2) receiver;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    innerContent.getClass();
                    if ((changed & 6) == 0) {
                        changed |= !((o2.t_2) composer).h(innerContent) ? 2 : changedBit;
                    }
                    boolean shouldCompose = (changed & 0x13) != 18;
                    int changedLowBit = changed & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(changedLowBit, shouldCompose)) {
                        c3.j_2 alignment = c3.c_2.T;
                        l1.d0_2 fillModifier = l1.a2_2.c;
                        z3.s0_2 boxPolicy = l1.o_2.d(alignment, false);
                        int keyHash = Long.hashCode(composerImpl.T);
                        w2.i_2 locals = composerImpl.l();
                        c3.r_2 materialized = c3.a_2.c(fillModifier, composerImpl);
                        b4.k.a.getClass();
                        b4.i_2 nodeFactory = b4.j_2.b;
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        o2.y2_2.c(b4.j_2.f, boxPolicy, composerImpl);
                        o2.y2_2.c(b4.j_2.e, locals, composerImpl);
                        o2.y2_2.a(composerImpl, keyHash, b4.j_2.g);
                        o2.y2_2.b(composerImpl, b4.j_2.h);
                        o2.y2_2.c(b4.j_2.d, materialized, composerImpl);
                        if (((String) state.getValue()).length() == 0) {
                            composerImpl.c0(523647485);
                            long hintSize = u6_2.c(13);
                            b7_2.b("1280-1500", null, palette.textSecondary, hintSize, null, null, 0L, null, 0L, 0, false,
                                    0, 0, null, composerImpl, 24576, 0, 262122);
                            composerImpl.p(false);
                        } else {
                            composerImpl.c0(523769749);
                            composerImpl.p(false);
                        }
                        ComposeModifiers.invokeAndEndNode(changed & 0xe, innerContent, composerImpl, true);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 8:
                {
                    // The receiver is an l1.x1_2 scope, checked only for null, and the changed
                    // test is the same 0x11 test as in case 1.
                    l1.x1_2 rowScope = (l1.x1_2) receiver;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    rowScope.getClass();
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int changedLowBit = 1 & changed;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(changedLowBit, shouldCompose)) {
                        // state must hold a non-null Boolean here, since unboxing null throws.
                        // True draws j2.i4_2.a with contentOnAccent, and false draws the fe_2.a
                        // icon through j2.h2.b; both use l1.a2_2.n(baseModifier, 16).
                        if ((Boolean) state.getValue()) {
                            composerImpl.c0(-235521924);
                            j2.i4_2.a(l1.a2_2.n(baseModifier, 16), palette.getContentOnAccent(), 2, 0L, 0, 0.0F,
                                    composerImpl, 390, 56);
                            composerImpl.p(false);
                        } else {
                            composerImpl.c0(-235280930);
                            j2.h2.b(fe_2.a(), null, l1.a2_2.n(baseModifier, 16), 0L, composerImpl, 432, 8);
                            composerImpl.p(false);
                        }
                        // l1.b_2.e with l1.a2_2.r(baseModifier, 8) sits between the first item and
                        // the label.
                        l1.b_2.e(l1.a2_2.r(baseModifier, 8), composerImpl);
                        int groupKey;
                        int labelRes;
                        // state is read again for the label, so label and first item follow the
                        // same value. True picks the search action text with key -561768662, and
                        // false picks the refresh action text with key -561766901.
                        if ((Boolean) state.getValue()) {
                            groupKey = -561768662;
                            labelRes = R.string.tv_pairing_search_action;
                        } else {
                            groupKey = -561766901;
                            labelRes = R.string.tv_pairing_refresh_action;
                        }
                        // resolveString gets the group key and resource id chosen above; the label
                        // keeps default color and size through its 0L arguments.
                        b7_2.b(ResourceUtils.resolveString(composerImpl, groupKey, labelRes, composerImpl, false), null, 0L,
                                0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 9:
                {
                    // Unlike cases 6 and 7, this box uses c3.c_2.c alignment and the plain
                    // baseModifier instead of the fill modifier.
                    df.o_2 innerContent = (df.o_2) receiver;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    innerContent.getClass();
                    if ((changed & 6) == 0) {
                        changed |= !((o2.t_2) composer).h(innerContent) ? 2 : changedBit;
                    }
                    boolean shouldCompose = (changed & 0x13) != 18;
                    int changedLowBit = changed & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(changedLowBit, shouldCompose)) {
                        z3.s0_2 boxPolicy = l1.o_2.d(c3.c_2.c, false);
                        int keyHash = Long.hashCode(composerImpl.T);
                        w2.i_2 locals = composerImpl.l();
                        c3.r_2 materialized = c3.a_2.c(baseModifier, composerImpl);
                        b4.k.a.getClass();
                        b4.i_2 nodeFactory = b4.j_2.b;
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        o2.y2_2.c(b4.j_2.f, boxPolicy, composerImpl);
                        o2.y2_2.c(b4.j_2.e, locals, composerImpl);
                        o2.y2_2.a(composerImpl, keyHash, b4.j_2.g);
                        o2.y2_2.b(composerImpl, b4.j_2.h);
                        o2.y2_2.c(b4.j_2.d, materialized, composerImpl);
                        // An empty value shows a link example literal in textSecondary at
                        // u6_2.c(15) with q4.i_2.S; otherwise nothing extra is drawn before
                        // innerContent.
                        if (((String) state.getValue()).length() == 0) {
                            composerImpl.c0(568059462);
                            b7_2.b("https://\u2026 or vless://\u2026", null, palette.textSecondary, u6_2.c(15), null,
                                    q4.i_2.S, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24582, 0, 261994);
                            composerImpl.p(false);
                        } else {
                            composerImpl.c0(568552455);
                            composerImpl.p(false);
                        }
                        ComposeModifiers.invokeAndEndNode(changed & 0xe, innerContent, composerImpl, true);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 13:
                {
                    n1.c_2 scope = (n1.c_2) receiver;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean shouldCompose = (changed & 0x11) != 16 ? true : defaultFalse;
                    int changedLowBit = changed & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(changedLowBit, shouldCompose)) {
                        // The subtitle is built by ComposeModifiers.joinStrings from two resource
                        // strings with ", " passed between them.
                        String title = oa.y2_2.c(composerImpl, R.string.settings_section_connection);
                        String subtitle = ComposeModifiers.joinStrings(
                                oa.y2_2.c(composerImpl, R.string.settings_auto_connect), ", ",
                                oa.y2_2.c(composerImpl, R.string.settings_kill_switch));
                        p3.g_2 icon = xd.a();
                        // A StateValueAction with id 14 is made only when P yields emptyMarker;
                        // otherwise P's result is the click callback.
                        Object onClick = composerImpl.P();
                        if (onClick == emptyMarker) {
                            onClick = new StateValueAction(state, 14);
                            composerImpl.m0(onClick);
                        }
                        // ServerCard takes title and callback first and subtitle and icon later,
                        // with null in the unused slots and trailing content from
                        // SettingsContentLambda2 id 23.
                        app.ui.settings.StatusViewsKt.ServerCard(title, (df.a_2) onClick, null, subtitle, icon, null,
                                w2.e_2.d(-271468123, new SettingsContentLambda2(palette, 23), composerImpl), composerImpl,
                                1572912, 36);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 14:
                {
                    n1.c_2 scope = (n1.c_2) receiver;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean shouldCompose = (changed & 0x11) != 16 ? true : defaultFalse;
                    int changedLowBit = changed & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(changedLowBit, shouldCompose)) {
                        // Same card layout as case 13, with reset strings, the fe_2.a icon (also
                        // used in case 8), StateValueAction id 9 and SettingsContentLambda2 id 20.
                        String title = oa.y2_2.c(composerImpl, R.string.reset_title);
                        String subtitle = oa.y2_2.c(composerImpl, R.string.settings_reset_settings);
                        p3.g_2 icon = fe_2.a();
                        Object onClick = composerImpl.P();
                        if (onClick == emptyMarker) {
                            onClick = new StateValueAction(state, 9);
                            composerImpl.m0(onClick);
                        }
                        app.ui.settings.StatusViewsKt.ServerCard(title, (df.a_2) onClick, null, subtitle, icon, null,
                                w2.e_2.d(-1078964257, new SettingsContentLambda2(palette, 20), composerImpl), composerImpl,
                                1572912, 36);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 15:
                {
                    n1.c_2 scope = (n1.c_2) receiver;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean shouldCompose = (changed & 0x11) != 16 ? true : defaultFalse;
                    int changedLowBit = changed & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(changedLowBit, shouldCompose)) {
                        String title = oa.y2_2.c(composerImpl, R.string.settings_section_app);
                        p3.g_2 icon = bd_2.a();
                        Object onClick = composerImpl.P();
                        if (onClick == emptyMarker) {
                            onClick = new StateValueAction(state, 11);
                            composerImpl.m0(onClick);
                        }
                        // The subtitle here is a fixed literal rather than a string resource, so
                        // it stays the same in every locale. The callback is StateValueAction id
                        // 11, and the trailing content is SettingsContentLambda2 id 21.
                        app.ui.settings.StatusViewsKt.ServerCard(title, (df.a_2) onClick, null, "INCY v4.0.4", icon, null,
                                w2.e_2.d(-1213546946, new SettingsContentLambda2(palette, 21), composerImpl), composerImpl,
                                1572912, 36);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            default:
                {
                    // Reached for every caseId without its own case; the receiver must be a
                    // df.o_2, or the cast throws ClassCastException.
                    df.o_2 innerContent = (df.o_2) receiver;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    innerContent.getClass();
                    if ((changed & 6) == 0) {
                        changed |= !((o2.t_2) composer).h(innerContent) ? 2 : changedBit;
                    }
                    // Same test as case 6, written the other way round: a masked value of 18 gives
                    // false and anything else gives true.
                    boolean shouldCompose = (changed & 0x13) == 18 ? false : defaultTrue;
                    int changedLowBit = changed & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(changedLowBit, shouldCompose)) {
                        // Empty text shows the paste-link hint from resources in mutedForeground
                        // at u6_2.c(14). Unlike cases 6, 7 and 9, no box node is set up here.
                        if (((String) state.getValue()).length() == 0) {
                            composerImpl.c0(1421182222);
                            b7_2.b(oa.y2_2.c(composerImpl, R.string.paste_link_hint), null, palette.mutedForeground,
                                    u6_2.c(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0,
                                    262122);
                            composerImpl.p(false);
                        } else {
                            composerImpl.c0(1421472444);
                            composerImpl.p(false);
                        }
                        // innerContent is invoked directly with changed & 0xe, rather than through
                        // invokeAndEndNode as in cases 6, 7 and 9.
                        innerContent.invoke(composerImpl, changed & 0xe);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
        }
    }

    /**
     * Takes palette before state, the reverse of the first constructor, and sets the same three
     * fields.
     */
    public SettingsScreenContent2(ThemeColors palette, o2.z0_2 state, int caseId) {
        this.caseId = caseId;
        this.palette = palette;
        this.state = state;
    }
}
