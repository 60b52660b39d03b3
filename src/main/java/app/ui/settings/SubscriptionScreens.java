/*
 * Builds the Compose screens for managing subscriptions: a delete confirmation, a rounded
 * container, a row for one server config, the subscriptions screen itself and a row for one
 * subscription. SubscriptionsScreen resolves its two view models, turns their flows into state,
 * and then shows either the delete confirmation alone, or the optional settings dialog followed by
 * a lazy list whose content is built by SubscriptionListContent2. Each function first folds its
 * arguments into change bits and then emits its layout nodes. Each one ends by giving any scope
 * returned by t a restart object that holds its arguments.
 */
package app.ui.settings;

import androidx.lifecycle.ViewModelStoreOwner;

import app.icons.CloudIconKt;
import app.icons.ConnectedIconKt;
import app.icons.DeleteIconKt;
import app.icons.DisconnectedIconKt;
import app.icons.SelectionIconKt;
import app.icons.ShareIconKt;
import app.icons.SpeedIconKt;
import app.icons.VpnIconKt;
import app.servers.ConfigSummaryKt;
import app.animation.DisplayMode;
import app.settings.ConfigActionLambda;
import app.subscription.ServerListViewModel;
import app.subscription.VpnViewModel;
import app.ui.ConfigCallback;
import app.ui.SubscriptionScreenContent;
import app.ui.SubscriptionSettingsKt;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;

import app.layout2.b7_2;
import app.layout2.i4_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.SubscriptionConfig;
import llc.itdev.incy.domain.model.VLESSConfig;

import app.misc.pe_2;

import app.coroutines.d6_2;
import app.coroutines.e6_2;
import app.coroutines.u6_2;

/**
 * Abstract, with only static members, so callers use it as a namespace. Every function takes the
 * composer and an int of caller change bits after its own arguments, and RoundedSurface also takes
 * a defaults mask.
 */
public abstract class SubscriptionScreens {
    /**
     * Shows a title built from the delete string plus a question mark, the given name, and a row
     * holding a back button wired to onCancel and a red delete button wired to onConfirm.
     */
    public static final void ConfirmDeleteContent(String name, df.a_2 onConfirm, df.a_2 onCancel, o2.p_2 composer, int changed) {
        // Calling getClass dereferences both callbacks, so a null one throws NullPointerException
        // before any node is emitted.
        onConfirm.getClass();
        onCancel.getClass();
        o2.t_2 $composer = (o2.t_2) composer;
        $composer.e0(451251623);
        // Adds 4 or 2 to the first three-bit slot for name, and 32 or 16 to the second slot for
        // onConfirm, depending on the composer's f and h results.
        int $dirty = changed | ($composer.f(name) ? 4 : 2) | ($composer.h(onConfirm) ? 32 : 16);
        // The second argument is false only when the masked bits equal 146 (2+16+128) with bit 0
        // clear. For example, an unchanged name (2), an unchanged onConfirm (16) and 128 from the
        // caller give false, while a changed name contributes 4 instead of 2 and gives true.
        if ($composer.S($dirty & 1, ($dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) $composer.j(ThemeKt.ThemeLocal);
            c3.r_2 columnModifier = l1.b_2.v(l1.a2_2.c, ServerComponents.RowHeight, ServerComponents.BadgeSize);
            c3.h_2 startAlignment = c3.c_2.d0;
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.e, startAlignment, $composer, 54);
            int compoundKeyHash = Long.hashCode($composer.T);
            w2.i_2 localMap = $composer.l();
            c3.r_2 materialized = c3.a_2.c(columnModifier, $composer);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            // This node set-up runs in a fixed order: g0, then k with the node factory when the S
            // flag is set or p0 otherwise, then the measure policy, local map, key hash and
            // modifier setters from b4.j_2. The button row below repeats the same sequence,
            // reusing these setter references.
            $composer.g0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, columnPolicy, $composer);
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, localMap, $composer);
            b4.h_2 setKeyHash = b4.j_2.g;
            o2.y2_2.a($composer, Integer.valueOf(compoundKeyHash), setKeyHash);
            b4.e_2 keyHashUpdate = b4.j_2.h;
            o2.y2_2.b($composer, keyHashUpdate);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materialized, $composer);
            // The question mark is appended after lookup, so the localized delete string itself
            // must not already carry one.
            String title = oa.y2_2.c($composer, R.string.common_delete) + "?";
            long titleSize = u6_2.c(22);
            q4.r_2 titleWeight = q4.r_2.X;
            b7_2.b(title, null, colors.textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 1597440, 0, 262058);
            c3.o_2 modifierCompanion = c3.o_2.b;
            // Spacers of 12 and 32 separate the title from the name and the name from the buttons.
            l1.b_2.e(l1.a2_2.f(modifierCompanion, 12), $composer);
            long nameSize = u6_2.c(20);
            // $dirty & 0xe forwards only the name's slot to the text call, with 0x6000 added for
            // the fixed size argument.
            b7_2.b(name, null, colors.textSecondary, nameSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, $dirty & 0xe | 0x6000, 0, 262122);
            l1.b_2.e(l1.a2_2.f(modifierCompanion, 32), $composer);
            // A row with 16 spacing between its children holds the two buttons.
            l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.g(16), c3.c_2.Z, $composer, 6);
            int rowKeyHash = Long.hashCode($composer.T);
            w2.i_2 rowLocalMap = $composer.l();
            c3.r_2 rowModifier = c3.a_2.c(modifierCompanion, $composer);
            $composer.g0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.p0();
            }
            o2.y2_2.c(setMeasurePolicy, rowPolicy, $composer);
            o2.y2_2.c(setLocalMap, rowLocalMap, $composer);
            o2.y2_2.a($composer, Integer.valueOf(rowKeyHash), setKeyHash);
            o2.y2_2.b($composer, keyHashUpdate);
            o2.y2_2.c(setModifier, rowModifier, $composer);
            ServerComponents.ActionButton(oa.y2_2.c($composer, R.string.common_back), onCancel, null, null, 0L, false, $composer, 48, 60);
            // $dirty & 0x70 forwards onConfirm's slot unchanged to the button. The button is
            // tinted with colors.error and shows the delete icon.
            ServerComponents.ActionButton(oa.y2_2.c($composer, R.string.common_delete), onConfirm, null, DeleteIconKt.icon(), colors.error, false, $composer, $dirty & 0x70, 36);
            $composer.p(true);
            $composer.p(true);
        } else {
            $composer.V();
        }
        o2.s1_2 scope = $composer.t();
        if (scope != null) {
            // The restart object gets the caller's changed value rather than $dirty, so a restart
            // recomputes the slots from scratch.
            scope.d = new DialogRecomposeAction(name, onConfirm, onCancel, changed, 0);
        }
    }

    /**
     * Wraps content in a full-width box whose background is the surface colour at 0.65 alpha and
     * whose top and bottom corners are rounded with radius 12 only when the matching flag is set.
     * A SelectionHandleLambda built from both flags and the theme colours is attached to the
     * modifier. Bit 1 of defaults marks roundTop as omitted and bit 2 marks roundBottom.
     */
    public static final void RoundedSurface(boolean roundTop, boolean roundBottom, w2.d_2 content, o2.p_2 composer, int changed, int defaults) {
        o2.t_2 $composer = (o2.t_2) composer;
        $composer.e0(-1869900318);
        int roundTopDefault = defaults & 1;
        int $changed;
        // An omitted roundTop marks its slot with 6 outright. A supplied roundTop gets 4 or 2 from
        // g, unless the caller already set bits in that slot. For example, defaults=1 and
        // changed=0 give $changed=6.
        if (roundTopDefault != 0) {
            $changed = changed | 6;
        } else if ((changed & 6) == 0) {
            $changed = changed | ($composer.g(roundTop) ? 4 : 2);
        } else {
            $changed = changed;
        }
        int roundBottomDefault = defaults & 2;
        // The same rule for roundBottom uses the second slot, 0x30, so defaults=3 and changed=0
        // give $changed=0x36.
        if (roundBottomDefault != 0) {
            $changed |= 0x30;
        } else if ((changed & 0x30) == 0) {
            $changed |= $composer.g(roundBottom) ? 32 : 16;
        }
        if ($composer.S($changed & 1, ($changed & 0x93) != 146)) {
            // Omitted flags become false only inside this branch. The restart object at the end
            // therefore receives false for them, together with the original defaults mask.
            if (roundTopDefault != 0) {
                roundTop = false;
            }
            if (roundBottomDefault != 0) {
                roundBottom = false;
            }
            c3.r_2 surfaceModifier = l1.a2_2.d(c3.o_2.b, 1.0F);
            int shiftedChanged = $changed << 3;
            // Shifting left by 3 moves roundTop's slot to the 0x70 area and roundBottom's slot to
            // the 0x380 area, which is the layout the checks below read, and 6 fills the lowest
            // slot. For example, $changed=0x36 shifts to 0x1B0, giving innerChanged = 0x180 | 0x30
            // | 6 = 0x1B6.
            int innerChanged = shiftedChanged & 0x380 | (shiftedChanged & 0x70 | 6);
            float rowHeight = ServerComponents.RowHeight;
            surfaceModifier.getClass();
            ThemeColors colors = (ThemeColors) $composer.j(ThemeKt.ThemeLocal);
            // Only the rounded ends get a corner radius
            s1.e_2 shape = s1.f_2.c(roundTop ? (float) 12 : 0, roundTop ? (float) 12 : 0, roundBottom ? (float) 12 : 0, roundBottom ? (float) 12 : 0);
            // The background is drawn with the chosen shape after the full-width modifier, so the
            // rounding clips only this colour and does not clip the padding added afterwards.
            c3.r_2 background = f1.p_2.g(surfaceModifier, j3.u_2.c(colors.surface, 0.65F, 0.0F, 14), shape);
            // True when roundTop's slot is exactly 32, or when the slot is neither 0x30 nor within
            // 32 after the XOR and g(roundTop) reports true. With innerChanged=0x1B6 the slot is
            // 0x30, the XOR gives 0 and g is never consulted, so the result is false.
            boolean topChanged = (innerChanged & 0x70 ^ 0x30) > 32 && $composer.g(roundTop) || (innerChanged & 0x30) == 32;
            // The same test for roundBottom uses the 0x380 area against 0x180 and 256, and is then
            // ORed with topChanged and with h(colors).
            boolean invalid = ((innerChanged & 0x380 ^ 0x180) > 256 && $composer.g(roundBottom) || (innerChanged & 0x180) == 256) | topChanged | $composer.h(colors);
            Object drawAction = $composer.P();
            // A new SelectionHandleLambda is built and handed to m0 when an input changed or P
            // returns the o2.o_2.a sentinel. Otherwise the object from P is reused.
            if (invalid || drawAction == o2.o_2.a) {
                drawAction = new SelectionHandleLambda(roundTop, roundBottom, colors);
                $composer.m0(drawAction);
            }
            // Padding of 10 and 3 is applied outside the drawn background and handle, so content
            // sits inset from the painted area.
            c3.r_2 boxModifier = l1.b_2.v(g3.g_2.e(background, (Function1) drawAction), 10, 3);
            z3.s0_2 boxPolicy = l1.o_2.d(c3.c_2.c, false);
            int compoundKeyHash = Long.hashCode($composer.T);
            w2.i_2 localMap = $composer.l();
            c3.r_2 materialized = c3.a_2.c(boxModifier, $composer);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            $composer.g0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.p0();
            }
            o2.y2_2.c(b4.j_2.f, boxPolicy, $composer);
            o2.y2_2.c(b4.j_2.e, localMap, $composer);
            o2.y2_2.a($composer, Integer.valueOf(compoundKeyHash), b4.j_2.g);
            o2.y2_2.b($composer, b4.j_2.h);
            o2.y2_2.c(b4.j_2.d, materialized, $composer);
            // The content receives 6 as its own change bits.
            content.invoke($composer, Integer.valueOf(6));
            $composer.p(true);
        } else {
            $composer.V();
        }
        o2.s1_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new FlaggedRecomposeAction(roundTop, roundBottom, content, changed, defaults);
        }
    }

    /**
     * Draws one config as a clickable card row: an optional flag, a weighted column with the name
     * and a summary, a progress spinner or latency indicator, and a selection icon. A locally held
     * pressed state changes the colours, and clicking calls onClick.
     */
    public static final void ConfigItem(VLESSConfig config, boolean isSelected, boolean isPinging, DisplayMode pingMode, df.a_2 onClick, o2.p_2 composer, int changed) {
        o2.t_2 $composer = (o2.t_2) composer;
        $composer.e0(105585817);
        // Five three-bit slots give 4/2, 32/16, 256/128, 2048/1024 and 16384/8192. pingMode is
        // compared through its ordinal rather than by identity.
        int $dirty = changed | ($composer.f(config) ? 4 : 2) | ($composer.g(isSelected) ? 32 : 16) | ($composer.g(isPinging) ? 256 : 128)
                | ($composer.d(pingMode.ordinal()) ? 2048 : 1024) | ($composer.h(onClick) ? 16384 : 8192);
        // 9362 is 2+16+128+1024+8192, the unchanged value of all five slots, so the second
        // argument is false only when every slot reads as unchanged and bit 0 is clear.
        if ($composer.S($dirty & 1, ($dirty & 0x2493) != 9362)) {
            ThemeColors colors = (ThemeColors) $composer.j(ThemeKt.ThemeLocal);
            // The pressed state is created once with FALSE when P returns the sentinel, and is
            // reused on later passes.
            Object pressedValue = $composer.P();
            o2.g_2 empty = o2.o_2.a;
            if (pressedValue == empty) {
                pressedValue = o2.j_2.u(Boolean.FALSE);
                $composer.m0(pressedValue);
            }
            o2.z0_2 isPressed = (o2.z0_2) pressedValue;
            c3.o_2 modifierCompanion = c3.o_2.b;
            c3.r_2 fillWidth = l1.a2_2.d(modifierCompanion, 1.0F);
            float cornerRadius = 12;
            // Selection takes priority over pressing. The background is primary at 0.1 alpha when
            // selected, 0.05 when only pressed, and the plain surface otherwise. The border is 1
            // wide only when neither applies and 2 wide otherwise, coloured primary, primary at
            // 0.6, or the border colour. For example, selected and pressed together give 0.1
            // alpha, width 2 and primary.
            c3.r_2 styled = f1.p_2.i(f1.p_2.g(g3.g_2.b(fillWidth, s1.f_2.b(cornerRadius)),
                    isSelected ? j3.u_2.c(colors.primary, 0.1F, 0.0F, 14)
                    : ((Boolean) isPressed.getValue()).booleanValue() ? j3.u_2.c(colors.primary, 0.05F, 0.0F, 14) : colors.surface, j3.b0_2.b),
                    !((Boolean) isPressed.getValue()).booleanValue() && !isSelected ? (float) 1 : 2,
                    isSelected ? colors.primary : ((Boolean) isPressed.getValue()).booleanValue() ? j3.u_2.c(colors.primary, 0.6F, 0.0F, 14) : colors.border,
                    s1.f_2.b(cornerRadius));
            Object pressedSetter = $composer.P();
            if (pressedSetter == empty) {
                // The setter, tagged 11, is bound to isPressed and handed to h3.d_2.i, which makes
                // it the path by which pointer input updates the pressed colours. It is built only
                // once because its only input is the state object.
                pressedSetter = new SettingsStateSetter(isPressed, 11);
                $composer.m0(pressedSetter);
            }
            // The click modifier wraps the styled card, and the 14 and 8 padding is applied inside
            // the clickable area.
            c3.r_2 rowModifier = l1.b_2.v(f1.a0_2.c(h3.d_2.i(styled, (Function1) pressedSetter), false, null, null, onClick, 15), 14, 8);
            c3.i_2 centerVertically = c3.c_2.a0;
            l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.a, centerVertically, $composer, 48);
            int compoundKeyHash = Long.hashCode($composer.T);
            w2.i_2 localMap = $composer.l();
            c3.r_2 materialized = c3.a_2.c(rowModifier, $composer);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            $composer.g0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, rowPolicy, $composer);
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, localMap, $composer);
            b4.h_2 setKeyHash = b4.j_2.g;
            o2.y2_2.a($composer, Integer.valueOf(compoundKeyHash), setKeyHash);
            b4.e_2 keyHashUpdate = b4.j_2.h;
            o2.y2_2.b($composer, keyHashUpdate);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materialized, $composer);
            String flag = config.getCountryFlag();
            // The flag text and its 10-wide spacer exist only when getCountryFlag returns
            // non-null. Each branch uses its own c0 key.
            if (flag != null) {
                $composer.c0(-978740611);
                b7_2.b(flag, null, 0L, u6_2.c(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 262126);
                l1.b_2.e(l1.a2_2.r(modifierCompanion, 10), $composer);
                $composer.p(false);
            } else {
                $composer.c0(-978632979);
                $composer.p(false);
            }
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            // A weight of 1 lets the name column take the width left after the flag, spinner or
            // indicator, and icon.
            l1.e1_2 weight = new l1.e1_2(1.0F, true);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, $composer, 0);
            int columnKeyHash = Long.hashCode($composer.T);
            w2.i_2 columnLocalMap = $composer.l();
            c3.r_2 columnModifier = c3.a_2.c(weight, $composer);
            $composer.g0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.p0();
            }
            o2.y2_2.c(setMeasurePolicy, columnPolicy, $composer);
            o2.y2_2.c(setLocalMap, columnLocalMap, $composer);
            o2.y2_2.a($composer, Integer.valueOf(columnKeyHash), setKeyHash);
            o2.y2_2.b($composer, keyHashUpdate);
            o2.y2_2.c(setModifier, columnModifier, $composer);
            // With a flag shown, prefer the name without it
            String displayName;
            // getCountryFlag is called again here rather than reusing flag. A missing flag, or a
            // null getNameWithoutFlag, falls back to getName.
            if (config.getCountryFlag() == null || (displayName = config.getNameWithoutFlag()) == null) {
                displayName = config.getName();
            }
            long nameSize = u6_2.c(15);
            q4.r_2 nameWeight = q4.r_2.V;
            b7_2.b(displayName, null, colors.textPrimary, nameSize, nameWeight, null, 0L, null, 0L, 2, false, 1, 0, null, $composer, 1597440, 24960, 241578);
            l1.b_2.e(l1.a2_2.f(modifierCompanion, 4), $composer);
            // $dirty & 0xe forwards config's slot, and 0x180 is added for the fixed size argument.
            ConfigSummaryKt.ConfigSummary(config, null, u6_2.c(11), $composer, $dirty & 0xe | 0x180);
            $composer.p(true);
            if (isPinging) {
                $composer.c0(-978017691);
                // While isPinging, an 18-sized spinner in primary replaces the latency indicator.
                i4_2.a(l1.a2_2.n(modifierCompanion, 18), colors.primary, 2, 0L, 1, 0.0F, $composer, 390, 40);
                $composer.p(false);
            } else {
                $composer.c0(-977784385);
                // Shifting $dirty right by 6 moves pingMode's slot (1024/2048) into the second
                // slot (16/32), and & 0x70 keeps only that slot. For example, a changed pingMode
                // gives 2048 >> 6 = 32.
                ServerComponents.StatusIndicator(config.getLatency(), pingMode, $composer, $dirty >> 6 & 0x70);
                $composer.p(false);
            }
            // The spacer width reuses cornerRadius, so it is 12.
            l1.b_2.e(l1.a2_2.r(modifierCompanion, cornerRadius), $composer);
            p3.g_2 selectionIcon = SelectionIconKt.icon();
            // An unselected row shows the icon in textMuted at 0.2 alpha instead of hiding it.
            long iconTint = isSelected ? colors.primary : j3.u_2.c(colors.textMuted, 0.2F, 0.0F, 14);
            j2.h2.b(selectionIcon, null, l1.a2_2.n(modifierCompanion, 20), iconTint, $composer, 432, 0);
            $composer.p(true);
        } else {
            $composer.V();
        }
        o2.s1_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new ConfigActionLambda(config, isSelected, isPinging, pingMode, onClick, changed, 1);
        }
    }

    /**
     * Full subscriptions screen. onBack is not used in this body and is only passed on to the
     * restart objects.
     */
    public static final void SubscriptionsScreen(df.a_2 onBack, VpnViewModel vpnViewModel, ServerListViewModel serverListViewModel, o2.p_2 composer, int changed) {
        o2.t_2 $composer = (o2.t_2) composer;
        $composer.e0(-96994520);
        // Both view models count as unchanged
        int $dirty = changed | 0x90;
        ServerListViewModel restartServerList;
        VpnViewModel vpn;
        o2.s1_2 scope;
        // Because 0x90 is always set, the masked value equals 144 exactly when bit 0 is clear. The
        // second argument therefore simply follows bit 0.
        if ($composer.S($dirty & 1, ($dirty & 0x91) != 144)) {
            $composer.X();
            ServerListViewModel serverList;
            // The passed view models are kept only when the caller set bit 0 and B() is false.
            // Otherwise both arguments are ignored and fresh instances are resolved from the
            // ViewModelStoreOwner.
            if ((changed & 1) != 0 && !$composer.B()) {
                $composer.V();
                vpn = vpnViewModel;
                serverList = serverListViewModel;
            } else {
                ViewModelStoreOwner storeOwner = t6.a_2.a($composer);
                // When no owner is available, the message goes to v.j_2.l and the function returns
                // without registering a restart object. The second lookup repeats this check.
                if (storeOwner == null) {
                    v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                s6.b_2 extras = d6_2.a(storeOwner);
                si.a_2 koinScope = ei.b_2.a($composer);
                // The view model is looked up by its Kotlin class in the owner's store, using that
                // owner's extras and the scope from ei.b_2.a.
                vpn = (VpnViewModel) e6_2.a(Reflection.getOrCreateKotlinClass(VpnViewModel.class), storeOwner.getViewModelStore(), extras, koinScope);
                ViewModelStoreOwner serverListOwner = t6.a_2.a($composer);
                if (serverListOwner == null) {
                    v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                s6.b_2 serverListExtras = d6_2.a(serverListOwner);
                si.a_2 serverListScope = ei.b_2.a($composer);
                serverList = (ServerListViewModel) e6_2.a(Reflection.getOrCreateKotlinClass(ServerListViewModel.class), serverListOwner.getViewModelStore(), serverListExtras, serverListScope);
            }
            $composer.q();
            ThemeColors colors = (ThemeColors) $composer.j(ThemeKt.ThemeLocal);
            // Each flow is turned into a state object through o2.j_2.l. Their values are read
            // later by SubscriptionListContent2, not here.
            o2.z0_2 subscriptions = o2.j_2.l(serverList.subscriptionsFlow, $composer);
            o2.z0_2 visibleConfigs = o2.j_2.l(serverList.visibleConfigsFlow, $composer);
            o2.z0_2 activeServer = o2.j_2.l(vpn.activeServer, $composer);
            o2.z0_2 defaultTab = o2.j_2.l(serverList.defaultTab, $composer);
            o2.z0_2 defaultSort = o2.j_2.l(serverList.defaultSort, $composer);
            o2.z0_2 selectedConfig = o2.j_2.l(serverList.selectedConfig, $composer);
            o2.z0_2 pingResults = o2.j_2.l(serverList.collapsedIds, $composer);
            // displayMode is recomputed on every pass from parseDisplayMode(null), so it is
            // compared by ordinal when deciding whether to rebuild the list content.
            DisplayMode displayMode = serverList.parseDisplayMode(null);
            o2.z0_2 pingModeRaw = o2.j_2.l(serverList.pingModeFlow, $composer);
            // The subscription whose settings are open is held in a state created once with null.
            Object selectedSubValue = $composer.P();
            o2.g_2 empty = o2.o_2.a;
            if (selectedSubValue == empty) {
                selectedSubValue = o2.j_2.u(null);
                $composer.m0(selectedSubValue);
            }
            o2.z0_2 selectedSubState = (o2.z0_2) selectedSubValue;
            Subscription selectedSub = (Subscription) selectedSubState.getValue();
            // A null selection emits only an empty group. A non-null one shows
            // SubscriptionSettings, and the list is still drawn afterwards.
            if (selectedSub == null) {
                $composer.c0(950227372);
                $composer.p(false);
            } else {
                $composer.c0(950227373);
                Object dismissValue = $composer.P();
                if (dismissValue == empty) {
                    // The dismiss action, tagged 4, captures only selectedSubState, so it is built
                    // once.
                    dismissValue = new StateValueAction(selectedSubState, 4);
                    $composer.m0(dismissValue);
                }
                df.a_2 onDismiss = (df.a_2) dismissValue;
                boolean serverListChanged = $composer.h(serverList);
                Object saveValue = $composer.P();
                // The save callback is rebuilt when serverList is a different instance, because it
                // calls into the view model captured at creation.
                if (serverListChanged || saveValue == empty) {
                    saveValue = new ConfigCallback(serverList, selectedSubState, 4);
                    $composer.m0(saveValue);
                }
                SubscriptionSettingsKt.SubscriptionSettings(selectedSub, onDismiss, (Function1) saveValue, $composer, 48);
                $composer.p(false);
            }
            // The subscription pending deletion has its own state, separate from the settings
            // selection, so both can be set at once.
            Object subToDeleteValue = $composer.P();
            if (subToDeleteValue == empty) {
                subToDeleteValue = o2.j_2.u(null);
                $composer.m0(subToDeleteValue);
            }
            o2.z0_2 subToDeleteState = (o2.z0_2) subToDeleteValue;
            Subscription subToDelete = (Subscription) subToDeleteState.getValue();
            if (subToDelete != null) {
                $composer.c0(950702107);
                String title = subToDelete.getDisplayName();
                // The confirm action is rebuilt when the view model instance or the pending
                // subscription changes, so it never deletes a stale subscription.
                boolean changedInstance = $composer.h(serverList) | $composer.f(subToDelete);
                Object confirmValue = $composer.P();
                if (changedInstance || confirmValue == empty) {
                    confirmValue = new BackoffEntry(serverList, subToDelete, subToDeleteState, 1);
                    $composer.m0(confirmValue);
                }
                df.a_2 onConfirm = (df.a_2) confirmValue;
                Object cancelValue = $composer.P();
                if (cancelValue == empty) {
                    // The cancel action, tagged 5, captures only subToDeleteState.
                    cancelValue = new StateValueAction(subToDeleteState, 5);
                    $composer.m0(cancelValue);
                }
                ConfirmDeleteContent(title, onConfirm, (df.a_2) cancelValue, $composer, 384);
                $composer.p(false);
                // The delete confirmation replaces the list
                scope = $composer.t();
                if (scope != null) {
                    // This early path registers GuardedInvoker with tag 0, while the normal end
                    // uses tag 1. Both carry onBack, the resolved view models and the original
                    // changed value.
                    scope.d = new GuardedInvoker(onBack, vpn, serverList, changed, 0);
                    return;
                }
                return;
            }
            $composer.c0(950702106);
            $composer.p(false);
            l1.f_2 verticalArrangement = l1.h_2.g(0);
            float horizontalPadding = 6;
            float verticalPadding = ServerComponents.BadgeSize;
            // The horizontal padding is 6, the vertical padding is ServerComponents.BadgeSize, and
            // the spacing between items is 0.
            l1.p1_2 contentPadding = new l1.p1_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            l1.d0_2 fillSize = l1.a2_2.c;
            boolean statesChanged = $composer.f(visibleConfigs) | $composer.f(subscriptions) | $composer.h(serverList) | $composer.f(selectedConfig) | $composer.h(colors) | $composer.f(defaultTab) | $composer.f(pingModeRaw)
                    | $composer.f(pingResults) | $composer.f(activeServer) | $composer.f(defaultSort) | $composer.h(vpn);
            // The list content is rebuilt when any collected state, either view model, the colours
            // or displayMode's ordinal differs. It also captures both dialog states so that list
            // items can open them.
            boolean invalid = $composer.d(displayMode.ordinal()) | statesChanged;
            Object listContent = $composer.P();
            // The resolved view model is copied so the restart object at the end receives it on
            // both paths, including when the else branch uses the parameter instead.
            restartServerList = serverList;
            if (invalid || listContent == empty) {
                SubscriptionListContent2 subscriptionListContent2 = new SubscriptionListContent2(visibleConfigs, subscriptions, serverList, colors, selectedConfig, defaultTab, pingModeRaw, pingResults,
                        subToDeleteState, selectedSubState, vpn, activeServer, defaultSort, displayMode);
                $composer.m0(subscriptionListContent2);
                listContent = subscriptionListContent2;
            }
            // The lazy list fills the available size with the padding and spacing above, and takes
            // listContent as its item builder.
            pe_2.a(fillSize, null, contentPadding, verticalArrangement, null, null, false, null, (Function1) listContent, $composer, 24966, 490);
        } else {
            $composer.V();
            // When the body is not run, the restart object receives the view models exactly as
            // passed.
            vpn = vpnViewModel;
            restartServerList = serverListViewModel;
        }
        scope = $composer.t();
        if (scope == null) {
            return;
        }
        scope.d = new GuardedInvoker(onBack, vpn, restartServerList, changed, 1);
    }

    /**
     * Renders one subscription as a row: a weighted clickable card with an optional logo, the
     * name, a count label and a status icon, followed by refresh, ping, settings and delete
     * indicators. A local expanded flag styles the card.
     */
    public static final void SubscriptionItem(Subscription subscription, int configCount, boolean isNodeActive, boolean isRefreshing, boolean isPingingAll, df.a_2 onNodeClick,
            df.a_2 onRefreshClick, df.a_2 onPingClick, df.a_2 onDeleteClick, df.a_2 onSettingsClick, o2.p_2 composer, int changed) {
        // The premium config is read before the null checks, so a null subscription fails here
        // first.
        SubscriptionConfig premium = subscription.getPremiumConfig();
        onNodeClick.getClass();
        onRefreshClick.getClass();
        onPingClick.getClass();
        onDeleteClick.getClass();
        onSettingsClick.getClass();
        o2.t_2 $composer = (o2.t_2) composer;
        $composer.e0(-1008528022);
        // Ten three-bit slots run from 4/2 for subscription up to 536870912/268435456 for
        // onSettingsClick, with configCount compared as an int.
        int $dirty = changed | ($composer.f(subscription) ? 4 : 2) | ($composer.d(configCount) ? 32 : 16) | ($composer.g(isNodeActive) ? 256 : 128)
                | ($composer.g(isRefreshing) ? 2048 : 1024) | ($composer.g(isPingingAll) ? 16384 : 8192) | ($composer.h(onNodeClick) ? 131072 : 65536)
                | ($composer.h(onRefreshClick) ? 1048576 : 524288) | ($composer.h(onPingClick) ? 8388608 : 4194304) | ($composer.h(onDeleteClick) ? 67108864 : 33554432)
                | ($composer.h(onSettingsClick) ? 536870912 : 268435456);
        // 306783378 is the sum of the unchanged value of all ten slots (2, 16, 128 and so on up to
        // 268435456), and the mask adds bit 0.
        if ($composer.S($dirty & 1, ($dirty & 0x12492493) != 306783378)) {
            ThemeColors colors = (ThemeColors) $composer.j(ThemeKt.ThemeLocal);
            Object expandedValue = $composer.P();
            o2.g_2 empty = o2.o_2.a;
            // The expanded flag starts as FALSE, is created once, and is updated by the
            // SettingsStateSetter tagged 10 attached below.
            if (expandedValue == empty) {
                expandedValue = o2.j_2.u(Boolean.FALSE);
                $composer.m0(expandedValue);
            }
            o2.z0_2 expanded = (o2.z0_2) expandedValue;
            c3.o_2 modifierCompanion = c3.o_2.b;
            c3.r_2 fillWidth = l1.a2_2.d(modifierCompanion, 1.0F);
            float outerSpacing = 4;
            c3.r_2 outerModifier = l1.b_2.v(fillWidth, outerSpacing, outerSpacing);
            c3.i_2 centerVertically = c3.c_2.a0;
            l1.w1_2 outerRowPolicy = l1.v1_2.a(l1.h_2.g(outerSpacing), centerVertically, $composer, 54);
            int compoundKeyHash = Long.hashCode($composer.T);
            w2.i_2 localMap = $composer.l();
            c3.r_2 materialized = c3.a_2.c(outerModifier, $composer);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            $composer.g0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, outerRowPolicy, $composer);
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, localMap, $composer);
            b4.h_2 setKeyHash = b4.j_2.g;
            o2.y2_2.a($composer, Integer.valueOf(compoundKeyHash), setKeyHash);
            b4.e_2 keyHashUpdate = b4.j_2.h;
            o2.y2_2.b($composer, keyHashUpdate);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materialized, $composer);
            c3.r_2 weighted = l1.x1_2.a(1.0F);
            float cornerRadius = 8;
            c3.r_2 clipped = g3.g_2.b(weighted, s1.f_2.b(cornerRadius));
            long backgroundColor;
            // When expanded, the card gets a primary background at 0.12 alpha and a 2-wide primary
            // border. Otherwise both use j3.u_2.g and the border width is 0.
            if ((Boolean) expanded.getValue()) {
                backgroundColor = j3.u_2.c(colors.primary, 0.12F, 0.0F, 14);
            } else {
                backgroundColor = j3.u_2.g;
            }
            c3.r_2 withBackground = f1.p_2.g(clipped, backgroundColor, j3.b0_2.b);
            float strokeWidth = ((Boolean) expanded.getValue()).booleanValue() ? 2 : 0;
            long strokeColor;
            if ((Boolean) expanded.getValue()) {
                strokeColor = colors.primary;
            } else {
                strokeColor = j3.u_2.g;
            }
            c3.r_2 withBorder = f1.p_2.i(withBackground, strokeWidth, strokeColor, s1.f_2.b(cornerRadius));
            Object expandedSetter = $composer.P();
            if (expandedSetter == empty) {
                expandedSetter = new SettingsStateSetter(expanded, 10);
                $composer.m0(expandedSetter);
            }
            // Only the inner card calls onNodeClick. The four indicators beside it are outside
            // this clickable area and have their own callbacks.
            c3.r_2 innerModifier = l1.b_2.v(f1.a0_2.c(h3.d_2.i(withBorder, (Function1) expandedSetter), false, null, null, onNodeClick, 15), cornerRadius, 7);
            float innerSpacing = 6;
            l1.w1_2 innerRowPolicy = l1.v1_2.a(l1.h_2.g(innerSpacing), centerVertically, $composer, 54);
            int innerKeyHash = Long.hashCode($composer.T);
            w2.i_2 innerLocalMap = $composer.l();
            c3.r_2 innerMaterialized = c3.a_2.c(innerModifier, $composer);
            $composer.g0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.p0();
            }
            o2.y2_2.c(setMeasurePolicy, innerRowPolicy, $composer);
            o2.y2_2.c(setLocalMap, innerLocalMap, $composer);
            o2.y2_2.a($composer, Integer.valueOf(innerKeyHash), setKeyHash);
            o2.y2_2.b($composer, keyHashUpdate);
            o2.y2_2.c(setModifier, innerMaterialized, $composer);
            // The logo is only shown for an active premium subscription
            String logoUrl = null;
            // A logo needs a premium config that reports isPremiumActive and a non-empty URL. For
            // example, an active premium with an empty URL shows no logo.
            if (premium != null) {
                SubscriptionConfig activePremium;
                if (premium.isPremiumActive()) {
                    activePremium = premium;
                } else {
                    activePremium = null;
                }
                if (activePremium != null) {
                    String url = activePremium.getLogoUrl();
                    if (url != null && url.length() > 0) {
                        logoUrl = url;
                    }
                }
            }
            if (logoUrl == null) {
                $composer.c0(1600962547);
                $composer.p(false);
            } else {
                $composer.c0(1600962548);
                // The logo is 24 in size and clipped with radius 6, reusing innerSpacing.
                m8.k.a(logoUrl, g3.g_2.b(l1.a2_2.n(modifierCompanion, 24), s1.f_2.b(innerSpacing)), $composer, 1572912);
                $composer.p(false);
            }
            c3.r_2 textWeight = l1.x1_2.a(1.0F);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.g(2), c3.c_2.c0, $composer, 6);
            int columnKeyHash = Long.hashCode($composer.T);
            w2.i_2 columnLocalMap = $composer.l();
            c3.r_2 columnModifier = c3.a_2.c(textWeight, $composer);
            $composer.g0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.p0();
            }
            o2.y2_2.c(setMeasurePolicy, columnPolicy, $composer);
            o2.y2_2.c(setLocalMap, columnLocalMap, $composer);
            o2.y2_2.a($composer, Integer.valueOf(columnKeyHash), setKeyHash);
            o2.y2_2.b($composer, keyHashUpdate);
            o2.y2_2.c(setModifier, columnModifier, $composer);
            String displayName = subscription.getDisplayName();
            long nameSize = u6_2.c(14);
            q4.r_2 nameWeight = q4.r_2.W;
            b7_2.b(displayName, null, colors.textPrimary, nameSize, nameWeight, null, 0L, null, 0L, 2, false, 2, 0, null, $composer, 1597440, 24960, 241578);
            // configCount serves both as the plural quantity and as the format argument.
            String countLabel = oa.y2_2.a(R.plurals.servers_count, configCount, new Object[]{configCount}, $composer);
            // The premium suffix, a middle dot and the word Premium, is added under the same
            // isPremiumActive test as the logo, but does not require a logo URL.
            String sizeLabel = premium != null && premium.isPremiumActive() ? countLabel + " \u00b7 Premium" : countLabel;
            long labelSize = u6_2.c(10);
            b7_2.b(sizeLabel, null, colors.textSecondary, labelSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, $composer, 24576, 24960, 241642);
            $composer.p(true);
            // isKeepExpanded takes priority and always shows the VPN icon. Otherwise the icon
            // reflects isNodeActive.
            p3.g_2 statusIcon = subscription.isKeepExpanded() ? VpnIconKt.icon() : isNodeActive ? ConnectedIconKt.icon() : DisconnectedIconKt.icon();
            long statusTint = colors.primary;
            j2.h2.b(statusIcon, null, l1.a2_2.n(modifierCompanion, 16), statusTint, $composer, 432, 0);
            $composer.p(true);
            p3.g_2 refreshIcon = SpeedIconKt.icon();
            float buttonSize = 32;
            float iconSize = 18;
            // Each shift moves one callback's slot down to the first slot: for example,
            // onRefreshClick's 1048576 >> 18 gives 4. The fifth argument is !isRefreshing here,
            // !isPingingAll for ping, and false for settings and delete.
            ServerComponents.LabeledIndicator(onRefreshClick, refreshIcon, null, 0L, !isRefreshing, oa.y2_2.c($composer, R.string.action_refresh), buttonSize, iconSize, $composer,
                    $dirty >> 18 & 0xe | 0xd80000, 12);
            ServerComponents.LabeledIndicator(onPingClick, CloudIconKt.icon(), null, colors.secondary, !isPingingAll, oa.y2_2.c($composer, R.string.action_ping), buttonSize, iconSize, $composer,
                    $dirty >> 21 & 0xe | 0xd80000, 4);
            ServerComponents.LabeledIndicator(onSettingsClick, ShareIconKt.icon(), null, 0L, false, oa.y2_2.c($composer, R.string.settings_title), buttonSize, iconSize, $composer,
                    $dirty >> 27 & 0xe | 0xd80000, 28);
            ServerComponents.LabeledIndicator(onDeleteClick, DeleteIconKt.icon(), null, colors.error, false, oa.y2_2.c($composer, R.string.common_delete), buttonSize, iconSize, $composer,
                    $dirty >> 24 & 0xe | 0xd80000, 20);
            $composer.p(true);
        } else {
            $composer.V();
        }
        o2.s1_2 scope = $composer.t();
        if (scope != null) {
            // The restart object carries every argument and the caller's original changed value.
            scope.d = new SubscriptionScreenContent(subscription, configCount, isNodeActive, isRefreshing, isPingingAll, onNodeClick, onRefreshClick, onPingClick, onDeleteClick, onSettingsClick, changed);
        }
    }
}
