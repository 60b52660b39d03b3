/*
 * Builds a Compose settings screen for subscriptions and the rows it uses: a section header, a
 * dropdown row with a popup menu, a toggle row and a themed switch, plus a helper that vibrates
 * and then flips a boolean. Each composable ORs a value for every argument into a dirty bitmask
 * and lays out its children only when the mask test passes. Each one ends by storing a lambda that
 * holds its original arguments on the scope returned by t(). SubscriptionSettingsScreen finds a
 * SettingsViewModel and wraps each of its getters in a delegate via o2.j_2.l. It passes those
 * delegates, the theme colors and the connection holder to RouteEditorContent, which becomes the
 * list content.
 */
package app.settings;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.lifecycle.ViewModelStoreOwner;

import app.animation.UiComponentsKt;
import app.keys.Haptics;
import app.subscription.SettingsViewModel;
import app.ui.NegatedToggleAction;
import app.ui.theme.ConnectionHolder;
import app.ui.theme.ConnectionLocal;
import app.ui.theme.Spacing;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;

import app.layout2.b7_2;
import app.layout2.g6_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.SubscriptionConfig;

public abstract class SubscriptionScreens {
    /**
     * Always ends by passing the opposite of checked to onToggle, whether or not a vibration
     * happened; for example, checked true sends false. Vibration is tried only when
     * Haptics.enabled is set, Haptics.vibrator is non-null and the vibrator reports that it has
     * hardware.
     */
    public static void toggleWithHaptics(Function1 onToggle, boolean checked) {
        // Short haptic tick before the value is flipped
        if (Haptics.enabled) {
            Vibrator vibrator = Haptics.vibrator;
            if (vibrator != null && vibrator.hasVibrator()) {
                // Any exception from the vibrator is swallowed, so a haptic failure cannot stop
                // the toggle below from running.
                try {
                    // VibrationEffect exists from API 26, so older devices fall back to the plain
                    // duration overload with the same 5 ms length.
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(VibrationEffect.createOneShot(5L, oa.dd_2.c(20, 1, 255)));
                    } else {
                        vibrator.vibrate(5L);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        onToggle.invoke(Boolean.valueOf(!checked));
    }

    public static final void SectionHeader(String text, o2.p_2 composer, int changed) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(446797620);
        // The text slot takes 4 when f reports true and 2 otherwise, ORed onto the caller's
        // changed bits.
        int dirty = changed | (composerImpl.f(text) ? 4 : 2);
        // The second argument is false only when dirty & 3 equals 2, for example changed 0 and the
        // value 2 for text; then the else branch runs instead of drawing.
        if (composerImpl.S(dirty & 1, (dirty & 3) != 2)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            long fontSize = pa.u6_2.c(12);
            q4.r_2 fontWeight = q4.r_2.W;
            long textColor = colors.textSecondary;
            // dirty & 0xe forwards only the text slot to b7_2.b. The other flags are fixed
            // constants, and the text uses size 12 in textSecondary.
            b7_2.b(text, l1.b_2.y(c3.o_2.b, 4, 0.0F, 0.0F, 0.0F, 14), textColor, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, dirty & 0xe | 0x186030, 0, 262056);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            // Stores the original changed rather than dirty, together with text, in a TextLambda
            // with variant 1.
            scope.d = new TextLambda(text, changed, 1);
        }
    }

    /**
     * Row with a tinted icon box, a weighted label and a value chip. Tapping the row, tapping the
     * chip and dismissing the menu each go through a StateSetterAction, and all three share one
     * expanded state.
     */
    public static final void DropdownSettingRow(p3.g_2 icon, long iconColor, String label, String selectedValue, ArrayList options, Integer selectedIndex,
            Function1 onSave, o2.p_2 composer, int changed) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-707938090);
        // Seven slots three bits apart: icon 4/2, iconColor 32/16, label 256/128, selectedValue
        // 2048/1024, options 16384/8192, selectedIndex 131072/65536, onSave 1048576/524288.
        int dirty = changed | (composerImpl.f(icon) ? 4 : 2) | (composerImpl.e(iconColor) ? 32 : 16) | (composerImpl.f(label) ? 256 : 128)
                | (composerImpl.f(selectedValue) ? 2048 : 1024) | (composerImpl.h(options) ? 16384 : 8192)
                | (composerImpl.f(selectedIndex) ? 131072 : 65536) | (composerImpl.h(onSave) ? 1048576 : 524288);
        // 0x92493 keeps bit 0 plus the low value of each slot. The test is false only when all
        // seven low values are present and bit 0 is clear, that is 2+16+128+1024+8192+65536+524288
        // = 599186.
        if (composerImpl.S(dirty & 1, (dirty & 0x92493) != 599186)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            // The expanded state starts as FALSE and is stored only on the first pass. Later
            // passes get the stored object back, so the open or closed value is not reset.
            Object expandedState = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            if (expandedState == empty) {
                expandedState = o2.j_2.u(Boolean.FALSE);
                composerImpl.m0(expandedState);
            }
            o2.z0_2 expanded$delegate = (o2.z0_2) expandedState;
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 fillWidth = l1.a2_2.d(modifier, 1.0F);
            // The variant 0 action is built only when nothing is stored, so later passes hand the
            // same instance to the clickable.
            Object openAction = composerImpl.P();
            if (openAction == empty) {
                openAction = new StateSetterAction(expanded$delegate, 0);
                composerImpl.m0(openAction);
            }
            c3.r_2 clickable = f1.a0_2.c(fillWidth, false, null, null, (df.a_2) openAction, 15);
            // 16 and 14 are reused below: 16 sets the menu corner and the arrow size, and 14 sets
            // the gap after the icon.
            float largeSpacing = 16;
            float rowSpacing = 14;
            c3.r_2 padded = l1.b_2.v(clickable, largeSpacing, rowSpacing);
            c3.i_2 centerVertically = c3.c_2.a0;
            l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.a, centerVertically, composerImpl, 48);
            // Each of the four nested layouts (row, icon box, anchor, chip) follows the same
            // order: read the key and locals, call g0, call k or p0 depending on composerImpl.S,
            // then apply the measure policy, locals, key, hook and modifier.
            int rowKey = Long.hashCode(composerImpl.T);
            w2.i_2 rowLocals = composerImpl.l();
            c3.r_2 rowModifier = c3.a_2.c(padded, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeConstructor = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, rowPolicy, composerImpl);
            b4.h_2 setLocals = b4.j_2.e;
            o2.y2_2.c(setLocals, rowLocals, composerImpl);
            Integer rowKeyValue = rowKey;
            b4.h_2 setCompositeKey = b4.j_2.g;
            o2.y2_2.a(composerImpl, rowKeyValue, setCompositeKey);
            b4.e_2 nodeHook = b4.j_2.h;
            o2.y2_2.b(composerImpl, nodeHook);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, rowModifier, composerImpl);
            // Icon on a tinted rounded square
            c3.r_2 iconBoxSize = l1.a2_2.n(modifier, 36);
            // iconColor with 0.15 gives the square's fill, while the icon drawn inside keeps the
            // full iconColor.
            long iconBackground = j3.u_2.c(iconColor, 0.15F, 0.0F, 14);
            float mediumSpacing = 10;
            c3.r_2 iconBoxModifier = f1.p_2.g(iconBoxSize, iconBackground, s1.f_2.b(mediumSpacing));
            z3.s0_2 iconBoxPolicy = l1.o_2.d(c3.c_2.U, false);
            int iconBoxKey = Long.hashCode(composerImpl.T);
            w2.i_2 iconBoxLocals = composerImpl.l();
            c3.r_2 iconBoxMaterialized = c3.a_2.c(iconBoxModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, iconBoxPolicy, composerImpl);
            o2.y2_2.c(setLocals, iconBoxLocals, composerImpl);
            f2.a_2.w(iconBoxKey, composerImpl, setCompositeKey, composerImpl, nodeHook);
            o2.y2_2.c(setModifier, iconBoxMaterialized, composerImpl);
            // Forwards the icon slot as it is and moves the iconColor slot (bits 4-6) up six bits
            // into 0x1c00.
            j2.h2.b(icon, null, l1.a2_2.n(modifier, 20), iconColor, composerImpl, dirty & 0xe | 0x1b0 | dirty << 6 & 0x1c00, 0);
            // Closes the icon box opened by the g0 above. The chip closes at the next p(true), and
            // the anchor and row close at the last two.
            composerImpl.p(true);
            l1.b_2.e(l1.a2_2.r(modifier, rowSpacing), composerImpl);
            long labelSize = pa.u6_2.c(15);
            q4.r_2 labelWeight = q4.r_2.V;
            long labelColor = colors.textPrimary;
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            // dirty >> 6 & 0xe moves the label slot (bits 7-9) down into the first slot position.
            b7_2.b(label, new l1.e1_2(1.0F, true), labelColor, labelSize, labelWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                    dirty >> 6 & 0xe | 0x186000, 0, 262056);
            z3.s0_2 anchorPolicy = l1.o_2.d(c3.c_2.c, false);
            int anchorKey = Long.hashCode(composerImpl.T);
            w2.i_2 anchorLocals = composerImpl.l();
            c3.r_2 anchorModifier = c3.a_2.c(modifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, anchorPolicy, composerImpl);
            o2.y2_2.c(setLocals, anchorLocals, composerImpl);
            f2.a_2.w(anchorKey, composerImpl, setCompositeKey, composerImpl, nodeHook);
            o2.y2_2.c(setModifier, anchorModifier, composerImpl);
            // Current value chip that opens the menu
            float smallSpacing = 8;
            // The chip fill is derived from textPrimary with 0.06, not from iconColor, so it does
            // not follow the icon's color.
            c3.r_2 chipBackground = f1.p_2.g(g3.g_2.b(modifier, s1.f_2.b(smallSpacing)), j3.u_2.c(colors.textPrimary, 0.06F, 0.0F, 14), j3.b0_2.b);
            Object chipAction = composerImpl.P();
            if (chipAction == empty) {
                // Variant 1 writes the same expanded$delegate as variants 0 and 2.
                chipAction = new StateSetterAction(expanded$delegate, 1);
                composerImpl.m0(chipAction);
            }
            c3.r_2 chipClickable = f1.a0_2.c(chipBackground, false, null, null, (df.a_2) chipAction, 15);
            float tinySpacing = 6;
            c3.r_2 chipPadded = l1.b_2.v(chipClickable, mediumSpacing, tinySpacing);
            l1.w1_2 chipPolicy = l1.v1_2.a(l1.h_2.g(tinySpacing), centerVertically, composerImpl, 54);
            int chipKey = Long.hashCode(composerImpl.T);
            w2.i_2 chipLocals = composerImpl.l();
            c3.r_2 chipModifier = c3.a_2.c(chipPadded, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, chipPolicy, composerImpl);
            o2.y2_2.c(setLocals, chipLocals, composerImpl);
            f2.a_2.w(chipKey, composerImpl, setCompositeKey, composerImpl, nodeHook);
            o2.y2_2.c(setModifier, chipModifier, composerImpl);
            long valueSize = pa.u6_2.c(14);
            // dirty >> 9 & 0xe moves the selectedValue slot (bits 10-12) down into the first slot
            // position.
            b7_2.b(selectedValue, null, colors.textSecondary, valueSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                    dirty >> 9 & 0xe | 0x6000, 0, 262122);
            p3.g_2 arrowIcon = na.cd_2.a();
            long arrowTint = colors.textTertiary;
            j2.h2.b(arrowIcon, null, l1.a2_2.n(modifier, largeSpacing), arrowTint, composerImpl, 432, 0);
            composerImpl.p(true);
            // The current expanded value becomes the first argument of j2.o_2.a, with the variant
            // 2 action passed next to it.
            boolean booleanValue = (Boolean) expanded$delegate.getValue();
            s1.e_2 menuShape = s1.f_2.b(largeSpacing);
            long menuColor = colors.surface;
            f1.x_2 menuBorder = f1.p_2.a(colors.border, 1);
            float noElevation = 0;
            Object dismissAction = composerImpl.P();
            if (dismissAction == empty) {
                dismissAction = new StateSetterAction(expanded$delegate, 2);
                composerImpl.m0(dismissAction);
            }
            // SettingsScreenLambda gets options, onSave, selectedIndex, colors and the same
            // expanded state that the three actions write.
            j2.o_2.a(booleanValue, (df.a_2) dismissAction, null, 0L, null, null, menuShape, menuColor, noElevation, smallSpacing, menuBorder,
                    w2.e_2.d(714886992, new SettingsScreenLambda(options, onSave, selectedIndex, colors, expanded$delegate), composerImpl),
                    composerImpl, 905969712, 60);
            // These two p(true) calls close the anchor box and then the row, matching the first
            // two g0 calls.
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            // Captures all seven arguments and the original changed, in parameter order.
            scope.d = new ProfileSaveLambda(icon, iconColor, label, selectedValue, options, selectedIndex, onSave, changed);
        }
    }

    /**
     * If bit 0x40 of defaults is set, enabled is treated as omitted and becomes true inside the
     * drawing branch.
     */
    public static final void ToggleSettingRow(p3.g_2 icon, long iconColor, String title, String status, boolean checked, Function1 onStatusChange,
            boolean enabled, o2.p_2 composer, int changed, int defaults) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-969542906);
        int iconDirty = changed | (composerImpl.f(icon) ? 4 : 2);
        // The iconColor slot is computed only when changed leaves bits 0x30 empty; otherwise the
        // caller's bits for that slot are kept.
        int argsDirty = ((changed & 0x30) == 0 ? iconDirty | (composerImpl.e(iconColor) ? 32 : 16) : iconDirty)
                | (composerImpl.f(title) ? 256 : 128) | (composerImpl.f(status) ? 2048 : 1024) | (composerImpl.g(checked) ? 16384 : 8192)
                | (composerImpl.h(onStatusChange) ? 131072 : 65536);
        int enabledDefault = defaults & 0x40;
        int dirty;
        if (enabledDefault != 0) {
            // A defaulted enabled sets both of its slot bits, 524288 and 1048576, without calling
            // g on the parameter.
            dirty = argsDirty | 0x180000;
        } else {
            dirty = argsDirty | (composerImpl.g(enabled) ? 1048576 : 524288);
        }
        // Same 0x92493 test as DropdownSettingRow, here over the seven slots from icon to enabled.
        if (composerImpl.S(dirty & 1, (0x92493 & dirty) != 599186)) {
            if (enabledDefault != 0) {
                // The forced true applies only inside this branch; the else branch and the stored
                // lambda keep the incoming enabled and defaults.
                enabled = true;
            }
            // Disabled rows are dimmed
            float alpha = enabled ? 1.0F : 0.6F;
            c3.r_2 dimmed = g3.g_2.a(c3.o_2.b, alpha);
            z3.s0_2 boxPolicy = l1.o_2.d(c3.c_2.c, false);
            int boxKey = Long.hashCode(composerImpl.T);
            w2.i_2 boxLocals = composerImpl.l();
            c3.r_2 boxModifier = c3.a_2.c(dimmed, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeConstructor = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(b4.j_2.f, boxPolicy, composerImpl);
            o2.y2_2.c(b4.j_2.e, boxLocals, composerImpl);
            o2.y2_2.a(composerImpl, boxKey, b4.j_2.g);
            o2.y2_2.b(composerImpl, b4.j_2.h);
            o2.y2_2.c(b4.j_2.d, boxModifier, composerImpl);
            df.a_2 onClick;
            if (enabled) {
                composerImpl.c0(-1586579216);
                // invalid is 1 when the onStatusChange slot is exactly 131072 or the checked slot
                // is exactly 16384. In that case, or when nothing is stored, a new
                // NegatedToggleAction with variant 3 replaces the stored one, so it holds the
                // current checked value and callback.
                int invalid = ((0x70000 & dirty) == 131072 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0);
                Object toggleAction = composerImpl.P();
                if (invalid != 0 || toggleAction == o2.o_2.a) {
                    toggleAction = new NegatedToggleAction(onStatusChange, checked, 3);
                    composerImpl.m0(toggleAction);
                }
                onClick = (df.a_2) toggleAction;
                composerImpl.p(false);
            } else {
                // A disabled row passes null as onClick to SettingRow.
                composerImpl.c0(-1586413615);
                composerImpl.p(false);
                onClick = null;
            }
            // dirty >> 3 & 0x70 moves title into the second slot, dirty << 3 & 0x380 moves
            // iconColor into the third, and status stays in 0x1c00, matching the order icon,
            // title, color, status.
            UiComponentsKt.SettingRow(icon, title, new j3.u_2(iconColor), status,
                    (kotlin.jvm.functions.Function2) w2.e_2.d(-1926525399, new StatefulLambda(onStatusChange, checked, enabled), composerImpl), null, onClick, composerImpl,
                    dirty & 0xe | 0x6000 | dirty >> 3 & 0x70 | dirty << 3 & 0x380 | dirty & 0x1c00, 32);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            // Keeps the original changed and defaults rather than dirty or the forced true.
            scope.d = new ToggleRowLambda(icon, iconColor, title, status, checked, onStatusChange, enabled, changed, defaults);
        }
    }

    public static final void SubscriptionSettingsScreen(int changed, df.a_2 onBack, SettingsViewModel viewModel, o2.p_2 composer) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(51622206);
        // Bit 0x10 is always added, so (dirty & 0x13) != 18 is false only when bit 1 is set and
        // bit 0 is clear; for example, changed 2 gives 18.
        int dirty = changed | 0x10;
        SettingsViewModel settingsViewModel;
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            composerImpl.X();
            // The passed viewModel is kept only when bit 0 of changed is set and B() returns
            // false. Otherwise a view model is resolved from the ViewModelStoreOwner with its
            // extras and scope.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                settingsViewModel = viewModel;
            } else {
                ViewModelStoreOwner storeOwner = t6.a_2.a(composerImpl);
                // With no owner the function returns here, before q() runs and before the scope
                // lambda is stored.
                if (storeOwner == null) {
                    v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                s6.b_2 extras = pa.d6_2.a(storeOwner);
                si.a_2 scope = ei.b_2.a(composerImpl);
                settingsViewModel = (SettingsViewModel) pa.e6_2.a(Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                        storeOwner.getViewModelStore(), extras, scope);
            }
            composerImpl.q();
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            ConnectionHolder appCtx = (ConnectionHolder) composerImpl.j(ConnectionLocal.holderLocal);
            o2.z0_2 tcpFastOpen$delegate = o2.j_2.l(settingsViewModel.getTcpFastOpen(), composerImpl);
            o2.z0_2 connectTimeout$delegate = o2.j_2.l(settingsViewModel.getConnectTimeout(), composerImpl);
            o2.z0_2 sniffOverride$delegate = o2.j_2.l(settingsViewModel.getSniffOverride(), composerImpl);
            o2.z0_2 autoStartFlow$delegate = o2.j_2.l(settingsViewModel.getAutoStartFlow(), composerImpl);
            o2.z0_2 ipv6Flow$delegate = o2.j_2.l(settingsViewModel.getIpv6Flow(), composerImpl);
            o2.z0_2 geoRouting$delegate = o2.j_2.l(settingsViewModel.getGeoRouting(), composerImpl);
            o2.z0_2 dnsOverTls$delegate = o2.j_2.l(settingsViewModel.getDnsOverTls(), composerImpl);
            o2.z0_2 tcpMode$delegate = o2.j_2.l(settingsViewModel.getTcpMode(), composerImpl);
            o2.z0_2 dnsSuffix$delegate = o2.j_2.l(settingsViewModel.getDnsSuffix(), composerImpl);
            o2.v2_2 subscription$delegate = o2.j_2.l(settingsViewModel.getSubscriptions(), composerImpl);
            // alwaysHwidEnabled is recomputed when f reports the subscription value or nothing is
            // stored yet, and the result is stored for later passes.
            boolean subscriptionChanged = composerImpl.f((Subscription) subscription$delegate.getValue());
            Object value = composerImpl.P();
            o2.g_2 emptyMarker = o2.o_2.a;
            if (subscriptionChanged || value == emptyMarker) {
                Subscription subscription = (Subscription) subscription$delegate.getValue();
                SubscriptionConfig config;
                SubscriptionConfig.PremiumSettings settings;
                boolean alwaysHwidEnable;
                // A missing subscription, premium config or settings object falls back to false;
                // for example, a subscription without a premium config gives false.
                if (subscription != null && (config = subscription.getPremiumConfig()) != null && (settings = config.getSettings()) != null) {
                    alwaysHwidEnable = settings.getAlwaysHwidEnable();
                } else {
                    alwaysHwidEnable = false;
                }
                value = alwaysHwidEnable;
                composerImpl.m0(value);
            }
            boolean alwaysHwidEnabled = (Boolean) value;
            l1.d0_2 fillMaxSize = l1.a2_2.c;
            c3.r_2 background = f1.p_2.f(fillMaxSize, colors.getBackgroundBrush(), null, 6);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int columnKey = Long.hashCode(composerImpl.T);
            w2.i_2 columnLocals = composerImpl.l();
            c3.r_2 columnModifier = c3.a_2.c(background, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeConstructor = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(b4.j_2.f, columnPolicy, composerImpl);
            o2.y2_2.c(b4.j_2.e, columnLocals, composerImpl);
            o2.y2_2.a(composerImpl, columnKey, b4.j_2.g);
            o2.y2_2.b(composerImpl, b4.j_2.h);
            o2.y2_2.c(b4.j_2.d, columnModifier, composerImpl);
            UiComponentsKt.ProtocolRow(oa.y2_2.c(composerImpl, R.string.settings_subscription_settings), onBack,
                    w2.e_2.d(-1358797199, new ScreenContentLambda5(onBack, colors, 7), composerImpl), composerImpl, 432);
            // The horizontal padding goes in the first and third positions and the vertical
            // padding in the second and fourth.
            Spacing spacing = appCtx.spacing;
            float horizontalPadding = spacing.horizontalPadding;
            float verticalPadding = spacing.verticalPadding;
            l1.p1_2 contentPadding = new l1.p1_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            l1.f_2 itemArrangement = l1.h_2.g(appCtx.spacing.itemSpacing);
            // Uses | rather than ||, so every check runs on each pass. Any true result, or no
            // stored value, rebuilds RouteEditorContent with the current delegates,
            // alwaysHwidEnabled and appCtx.
            boolean w = composerImpl.h(colors) | composerImpl.f(tcpFastOpen$delegate) | composerImpl.h(settingsViewModel)
                    | composerImpl.f(connectTimeout$delegate) | composerImpl.f(sniffOverride$delegate) | composerImpl.f(autoStartFlow$delegate)
                    | composerImpl.f(ipv6Flow$delegate) | composerImpl.f(geoRouting$delegate) | composerImpl.g(alwaysHwidEnabled)
                    | composerImpl.f(dnsOverTls$delegate) | composerImpl.f(dnsSuffix$delegate) | composerImpl.f(tcpMode$delegate)
                    | composerImpl.f(appCtx);
            Object value2 = composerImpl.P();
            if (w || value2 == emptyMarker) {
                value2 = new RouteEditorContent(colors, settingsViewModel, tcpFastOpen$delegate, connectTimeout$delegate, sniffOverride$delegate,
                        autoStartFlow$delegate, ipv6Flow$delegate, geoRouting$delegate, alwaysHwidEnabled, dnsOverTls$delegate, dnsSuffix$delegate,
                        tcpMode$delegate, appCtx);
                composerImpl.m0(value2);
            }
            // RouteEditorContent is passed as the Function1 content of oa.pe_2.a, along with
            // fillMaxSize, the padding and the item spacing.
            oa.pe_2.a(fillMaxSize, null, contentPadding, itemArrangement, null, null, false, null, (Function1) value2, composerImpl, 6, 490);
            composerImpl.p(true);
        } else {
            composerImpl.V();
            // When the layout is skipped, the incoming viewModel is what the scope lambda
            // receives.
            settingsViewModel = viewModel;
        }
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            // SectionRenderer variant 6 gets the resolved view model, so it holds the looked-up
            // instance whenever the caller's one was not kept.
            scope.d = new SectionRenderer(onBack, settingsViewModel, changed, 6);
        }
    }

    public static final void SettingsSwitch(boolean checked, Function1 onCheckedChange, boolean enabled, o2.p_2 composer, int changed) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(1187379623);
        // Slots: checked 4/2, onCheckedChange 32/16, enabled 256/128. The test is false only when
        // dirty & 0x93 equals 146, meaning all three low values are set and bit 0 is clear.
        int dirty = (composerImpl.g(checked) ? 4 : 2) | changed | (composerImpl.h(onCheckedChange) ? 32 : 16) | (composerImpl.g(enabled) ? 256 : 128);
        if (composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            // Theme colors feed j2.t_2.r: textPrimary, primary, textSecondary, and textTertiary
            // with 0.3. dirty & 0x7e forwards the checked and onCheckedChange slots as they are,
            // and dirty << 6 & 0xe000 moves the enabled slot from bits 7-9 to bits 13-15.
            g6_2.a(checked, onCheckedChange, null, enabled,
                    j2.t_2.r(colors.textPrimary, colors.primary, 0L, colors.textSecondary, j3.u_2.c(colors.textTertiary, 0.3F, 0.0F, 14), 0L,
                            composerImpl, 65484),
                    composerImpl, dirty & 0x7e | dirty << 6 & 0xe000, 76);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            // Uses the StatefulLambda constructor taking checked, callback, enabled and changed,
            // unlike the three-argument one passed into SettingRow above.
            scope.d = new StatefulLambda(checked, onCheckedChange, enabled, changed);
        }
    }
}
