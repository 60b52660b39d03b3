/*
 * Renders three settings-screen pieces through the composer API. The first is a tappable server
 * row with a badge, a title, a description and a check icon when selected. The second is an
 * optional muted caption followed by an icon. The third is a section that keeps a text state and a
 * flag state and passes them, with the toggle callback, into a lambda for a surface call. Each
 * function folds its arguments into a dirty bit mask, runs its body only when the composer's S
 * check passes, and otherwise calls V. Afterwards, if a scope exists, each stores in that scope's
 * d field a lambda holding the same arguments and the caller's original i.
 */
package app.settings;

import app.ui.DelegatingAction;
import app.actions.SettingsListContent;
import app.ui.SwitchDispatchLambda;
import app.subscription.SettingsViewModel;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;
import app.layout2.b7_2;
import app.layout2.q7_2;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import na.de;
import na.ee;
import na.qb_2;
import na.tb_2;
import app.misc.pe_2;
import app.coroutines.d6_2;
import app.coroutines.e6_2;
import app.coroutines.u6_2;

public abstract class AppScreensKt {

    public static final w2.d_2 ButtonSlot;

    public static final w2.d_2 DialogContent;

    public static final w2.d_2 FooterSlot;

    public static final w2.d_2 RowSlot;

    public static final w2.d_2 DividerSlot;

    public static final w2.d_2 TitleSlot;

    public static final w2.d_2 IconSlot;

    public static final w2.d_2 ContentSlot;

    public static final void SelectableRow(TunProxyContinuation server, boolean isSelected, df.a_2 onClick, o2.p_2 composer, int i) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-1852924580);
        // Each argument gets a two-bit field: server in bits 1–2 (4 or 2), isSelected in bits 4–5
        // (32 or 16), onClick in bits 7–8 (256 or 128); the bits the caller passed in i are kept.
        int dirty = i | (composerImpl.d(server.ordinal()) ? 4 : 2) | (composerImpl.g(isSelected) ? 32 : 16)
                | (composerImpl.h(onClick) ? 256 : 128);
        // The mask 0x93 keeps bit 0 and the low bit of each field, so it equals 146 (2+16+128)
        // only when every check took its false branch and the caller set none of those bits; in
        // that one case the second argument is false.
        if (composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
            c3.o_2 companion = c3.o_2.b;
            c3.r_2 fillWidth = l1.a2_2.d(companion, 1.0F);
            // Bits 7–9 of dirty equal 256 only when the onClick check returned true (256 versus
            // 128), provided the caller's i adds nothing there.
            boolean onClickChanged = (dirty & 0x380) == 256;
            Object clickAction = composerImpl.P();
            // The stored DelegatingAction is reused across calls and rebuilt only when onClick's
            // bits say it changed or the slot still holds the o2.o_2.a sentinel.
            if (onClickChanged || clickAction == o2.o_2.a) {
                clickAction = new DelegatingAction(onClick, 9);
                composerImpl.m0(clickAction);
            }
            c3.r_2 clickable = f1.a0_2.c(fillWidth, false, null, null, (df.a_2) clickAction, 15);
            // The same 14 is the second padding value here and the width of the spacer between the
            // badge and the text column further down.
            float spacing = 14;
            c3.r_2 padded = l1.b_2.v(clickable, 16, spacing);
            c3.i_2 verticalAlignment = c3.c_2.a0;
            l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.a, verticalAlignment, composerImpl, 48);
            // Each of the three nested containers (row, badge box, column) repeats this sequence:
            // take a hash of T, the local map and the modifier; then call k or p0 depending on S;
            // then apply the same setters in the same order.
            int hashCode = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 rowModifier = c3.a_2.c(padded, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            b4.h_2 measurePolicySetter = b4.j_2.f;
            o2.y2_2.c(measurePolicySetter, rowPolicy, composerImpl);
            b4.h_2 localMapSetter = b4.j_2.e;
            o2.y2_2.c(localMapSetter, localMap, composerImpl);
            Integer integer = hashCode;
            b4.h_2 hashSetter = b4.j_2.g;
            o2.y2_2.a(composerImpl, integer, hashSetter);
            b4.e_2 reuseUpdater = b4.j_2.h;
            o2.y2_2.b(composerImpl, reuseUpdater);
            b4.h_2 modifierSetter = b4.j_2.d;
            o2.y2_2.c(modifierSetter, rowModifier, composerImpl);
            c3.r_2 badgeSize = l1.a2_2.n(companion, 40);
            long badgeColor;
            // Selected rows tint the badge from the accent color with 0.15, and unselected rows
            // from the primary text color with 0.05; the other arguments are identical.
            if (isSelected) {
                badgeColor = j3.u_2.c(colors.accent, 0.15F, 0.0F, 14);
            } else {
                badgeColor = j3.u_2.c(colors.textPrimary, 0.05F, 0.0F, 14);
            }
            c3.r_2 badgeBackground = f1.p_2.g(badgeSize, badgeColor, s1.f_2.a);
            z3.s0_2 boxPolicy = l1.o_2.d(c3.c_2.U, false);
            int boxHashCode = Long.hashCode(composerImpl.T);
            w2.i_2 boxLocalMap = composerImpl.l();
            c3.r_2 boxModifier = c3.a_2.c(badgeBackground, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(measurePolicySetter, boxPolicy, composerImpl);
            o2.y2_2.c(localMapSetter, boxLocalMap, composerImpl);
            f2.a_2.w(boxHashCode, composerImpl, hashSetter, composerImpl, reuseUpdater);
            o2.y2_2.c(modifierSetter, boxModifier, composerImpl);
            // The server's badge string is drawn inside the 40-unit box without an explicit color
            // (0L).
            b7_2.b(server.badge, null, 0L, u6_2.c(20), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262126);
            // Closes the badge box; the p(true) calls further down close the column and then the
            // row, in reverse order of opening.
            composerImpl.p(true);
            l1.b_2.e(l1.a2_2.r(companion, spacing), composerImpl);
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            // The text column gets weight 1.0 with the flag true, so it sits between the spacer
            // and the optional check icon.
            l1.e1_2 weight = new l1.e1_2(1.0F, true);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int columnHashCode = Long.hashCode(composerImpl.T);
            w2.i_2 columnLocalMap = composerImpl.l();
            c3.r_2 columnModifier = c3.a_2.c(weight, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(measurePolicySetter, columnPolicy, composerImpl);
            o2.y2_2.c(localMapSetter, columnLocalMap, composerImpl);
            f2.a_2.w(columnHashCode, composerImpl, hashSetter, composerImpl, reuseUpdater);
            o2.y2_2.c(modifierSetter, columnModifier, composerImpl);
            String title = server.title;
            long titleSize = u6_2.c(16);
            q4.r_2 titleWeight = q4.r_2.V;
            // The title uses primary text at 16 with weight q4.r_2.V, and the description below it
            // uses secondary text at 13.
            b7_2.b(title, null, colors.textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262058);
            String description = server.description;
            long descriptionSize = u6_2.c(13);
            b7_2.b(description, null, colors.textSecondary, descriptionSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
            composerImpl.p(true);
            // A 22-unit check icon in the accent color, described as "Selected", appears only for
            // the selected row; the else branch still pairs c0 with p(false), under a different
            // key.
            if (isSelected) {
                composerImpl.c0(2102400975);
                p3.g_2 checkIcon = qb_2.a();
                long accent = colors.accent;
                j2.h2.b(checkIcon, "Selected", l1.a2_2.n(companion, 22), accent, composerImpl, 432, 0);
                composerImpl.p(false);
            } else {
                composerImpl.c0(2102613666);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            // The lambda receives i, not dirty, so a later call rebuilds the mask from the
            // caller's flags.
            scope.d = new ContentLambda2(server, isSelected, onClick, i, 0);
        }
    }

    public static final void OptionalCaption(String text, o2.p_2 composer, int i) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-409018122);
        int dirty;
        // The text check runs only when the caller left bits 1–2 empty; otherwise i is taken as
        // the mask unchanged.
        if ((i & 6) == 0) {
            dirty = i | (composerImpl.f(text) ? 4 : 2);
        } else {
            dirty = i;
        }
        // Here only one argument is tracked, so the mask 3 equals 2 only when the text check
        // returned false and bit 0 is clear.
        if (composerImpl.S(dirty & 1, (dirty & 3) != 2)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
            c3.o_2 companion = c3.o_2.b;
            // For null or "" both the text and its 4-unit spacer are skipped, but the 18-unit lock
            // icon below is still drawn.
            if (text != null && text.length() > 0) {
                composerImpl.c0(-236523424);
                long textSize = u6_2.c(13);
                // dirty & 0xe forwards the text's change bits to the callee unchanged, combined
                // with 0x6000.
                b7_2.b(text, null, colors.textMuted, textSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, composerImpl, dirty & 0xe | 0x6000, 24576,
                        245738);
                l1.b_2.e(l1.a2_2.r(companion, 4), composerImpl);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-236327380);
                composerImpl.p(false);
            }
            p3.g_2 lockIcon = tb_2.a();
            long mutedColor = colors.textMuted;
            j2.h2.b(lockIcon, null, l1.a2_2.n(companion, 18), mutedColor, composerImpl, 432, 0);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new SettingsSectionRenderer(text, i, 1);
        }
    }

    public static final void ExpandableSection(boolean enabled, Function1 onToggle, df.a_2 content, o2.p_2 composer, int i) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(1197501829);
        int dirty = i | (composerImpl.g(enabled) ? 4 : 2) | (composerImpl.h(onToggle) ? 32 : 16)
                | (composerImpl.h(content) ? 256 : 128);
        if (composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
            // The text state starts as "" and the flag state as false; each is created only while
            // its slot still holds the empty sentinel, so later calls reuse the same holders.
            Object textSlot = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            if (textSlot == empty) {
                textSlot = o2.j_2.u("");
                composerImpl.m0(textSlot);
            }
            o2.z0_2 textState = (o2.z0_2) textSlot;
            Object flagSlot = composerImpl.P();
            if (flagSlot == empty) {
                flagSlot = o2.j_2.u(Boolean.FALSE);
                composerImpl.m0(flagSlot);
            }
            o2.z0_2 flagState = (o2.z0_2) flagSlot;
            // dirty >> 6 & 0xe moves content's field from bits 7–9 down to bits 1–3: a changed
            // content gives 256, 256 >> 6 = 4, and 4 & 0xe = 4.
            j2.l3_2.a(content, null, null, 0.0F, false, null, colors.surface, 0L, 0.0F, 0L, null, null, null,
                    w2.e_2.d(1063604707, new FlagBoolContinuation(colors, enabled, textState, flagState, content, onToggle), composerImpl), composerImpl, dirty >> 6 & 0xe, 3072, 8126);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            // SwitchDispatchLambda is given the same three arguments and the original i, with a
            // trailing 1.
            scope.d = new SwitchDispatchLambda(enabled, onToggle, content, i, 1);
        }
    }
}
