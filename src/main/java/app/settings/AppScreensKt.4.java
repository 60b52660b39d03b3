package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;

import app.animation.UiComponentsKt;
import app.dispatch.DispatchLambda;
import app.layout2.b7_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.ProviderTheme;
import na.we_2;
import app.misc.pe_2;
import app.misc.sg_2;
import app.coroutines.d6_2;
import app.coroutines.e6_2;
import app.coroutines.u6_2;
import app.ui.theme.ConnectionHolder;
import theme.ConnectionLocal;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;
import app.ui.theme.ThemeMode;
import app.subscription.MainViewModel;
import app.subscription.SettingsViewModel;

/**
 * Composable screens for the settings area: a connection summary card and the appearance settings
 * panel.
 */
public abstract class AppScreensKt {

    public static final w2.d_2 HeaderSlot;

    public static final w2.d_2 DividerSlot;

    public static final w2.d_2 ContentSlot;

    public static final w2.d_2 ButtonSlot;

    public static final w2.d_2 DialogContent;

    public static final w2.d_2 LocalColors;

    public static final w2.d_2 accentStyle;

    /**
     * Draws a card with an INCY header and a Protected pill, then a row with a shield icon, the
     * Connected status, a server label and a flag. The text is fixed, and the colors come from
     * ThemeLocal.
     */
    public static final void connectionInfoCard(final ThemeMode theme, o2.p_2 composer, final int i) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-662772520);
        int forceBit = i & 1;
        if (composerImpl.S(forceBit, forceBit != 0)) {
            j3.u_2[] gradientColors = new j3.u_2[2];
            ThemeColors themeColors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            c3.o_2 base = c3.o_2.b;
            c3.r_2 mMod = l1.a2_2.d(base, 1.0F);
            float dp20 = 20;
            // The card's outer shape and its border at 67 both use the dp20 corner value. Change
            // them together so the outline follows the edge.
            c3.r_2 mPadded = g3.g_2.b(mMod, s1.f_2.b(dp20));
            long gradientStart = themeColors.gradientStart;
            long primary = themeColors.primary;
            long border = themeColors.border;
            gradientColors[0] = new j3.u_2(gradientStart);
            long gradientEnd = themeColors.gradientEnd;
            gradientColors[1] = new j3.u_2(gradientEnd);
            c3.r_2 mBg = f1.p_2.f(mPadded, hd.e_2.l(sg_2.h(gradientColors), 0.0F, 0.0F, 14), null, 6);
            float dp1 = 1;
            c3.r_2 mBorder = f1.p_2.i(mBg, dp1, border, s1.f_2.b(dp20));
            float dp16 = 16;
            c3.r_2 mContent = l1.b_2.u(mBorder, dp16);
            l1.c_2 spacing = l1.h_2.c;
            c3.h_2 startAlignment = c3.c_2.c0;
            l1.v_2 column = l1.u_2.a(spacing, startAlignment, composerImpl, 0);
            // Long.hashCode folds the 64-bit value into an int as (int)(v ^ (v >>> 32)). For
            // example, 0x100000002 gives 3.
            int compositeKey = Long.hashCode(composerImpl.T);
            w2.i_2 context = composerImpl.l();
            c3.r_2 modifier_ = c3.a_2.c(mContent, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, column, composerImpl);
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, context, composerImpl);
            Integer compositeKeyBoxed = compositeKey;
            b4.h_2 setCompositeKey = b4.j_2.g;
            o2.y2_2.a(composerImpl, compositeKeyBoxed, setCompositeKey);
            b4.e_2 applyCompositeKey = b4.j_2.h;
            o2.y2_2.b(composerImpl, applyCompositeKey);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, modifier_, composerImpl);
            c3.r_2 rowModifier = l1.a2_2.d(base, 1.0F);
            l1.d_2 rowArrangement = l1.h_2.g;
            c3.i_2 rowAlignment = c3.c_2.a0;
            l1.w1_2 row = l1.v1_2.a(rowArrangement, rowAlignment, composerImpl, 54);
            int compositeKey1 = Long.hashCode(composerImpl.T);
            w2.i_2 context_ = composerImpl.l();
            c3.r_2 modifier = c3.a_2.c(rowModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, row, composerImpl);
            o2.y2_2.c(setLocalMap, context_, composerImpl);
            f2.a_2.w(compositeKey1, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            o2.y2_2.c(setModifier, modifier, composerImpl);
            long sp20 = u6_2.c(20);
            q4.r_2 fontWeight = q4.r_2.X;
            b7_2.b("INCY", null, themeColors.primary, sp20, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597446, 0, 262058);
            // The pill is tinted with the same 0.15 factor as the icon circle at 160, so the two
            // match.
            long colorA = j3.u_2.c(primary, 0.15F, 0.0F, 14);
            float dp12 = 12;
            c3.r_2 mPillPad = l1.b_2.v(f1.p_2.g(base, colorA, s1.f_2.b(dp12)), 8, 4);
            l1.n0 startArrangement = l1.h_2.a;
            l1.w1_2 mBox = l1.v1_2.a(startArrangement, rowAlignment, composerImpl, 48);
            int compositeKey2 = Long.hashCode(composerImpl.T);
            w2.i_2 mContext = composerImpl.l();
            c3.r_2 modifier_2 = c3.a_2.c(mPillPad, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, mBox, composerImpl);
            o2.y2_2.c(setLocalMap, mContext, composerImpl);
            f2.a_2.w(compositeKey2, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            o2.y2_2.c(setModifier, modifier_2, composerImpl);
            float dp6 = 6;
            // The 6 gap after the dot at 137 equals the dot's own size.
            c3.r_2 mDot = l1.a2_2.n(base, dp6);
            s1.e_2 circleShape = s1.f_2.a;
            l1.o_2.a(f1.p_2.g(mDot, primary, circleShape), composerImpl, 0);
            l1.b_2.e(l1.a2_2.r(base, dp6), composerImpl);
            long sp10 = u6_2.c(10);
            q4.r_2 fontWeight_8 = q4.r_2.V;
            b7_2.b("Protected", null, themeColors.textSecondary, sp10, fontWeight_8, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597446, 0, 262058);
            composerImpl.p(true);
            composerImpl.p(true);
            l1.b_2.e(l1.a2_2.f(base, dp12), composerImpl);
            // The same rule holds for the inner row: the outer shape and the border both use dp16.
            c3.r_2 mPad = l1.b_2.u(f1.p_2.i(f1.p_2.g(g3.g_2.b(l1.a2_2.d(base, 1.0F), s1.f_2.b(dp16)), themeColors.surface, j3.b0_2.b), dp1,
                    border, s1.f_2.b(dp16)), dp12);
            l1.w1_2 mRow = l1.v1_2.a(startArrangement, rowAlignment, composerImpl, 48);
            int compositeKey3 = Long.hashCode(composerImpl.T);
            w2.i_2 mRow_2 = composerImpl.l();
            c3.r_2 modifier_4 = c3.a_2.c(mPad, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, mRow, composerImpl);
            o2.y2_2.c(setLocalMap, mRow_2, composerImpl);
            f2.a_2.w(compositeKey3, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            o2.y2_2.c(setModifier, modifier_4, composerImpl);
            c3.r_2 iconBackground = f1.p_2.g(l1.a2_2.n(base, 44), j3.u_2.c(primary, 0.15F, 0.0F, 14), circleShape);
            z3.s0_2 mWrap = l1.o_2.d(c3.c_2.U, false);
            int compositeKey4 = Long.hashCode(composerImpl.T);
            w2.i_2 mWrap_3 = composerImpl.l();
            c3.r_2 modifier_5 = c3.a_2.c(iconBackground, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, mWrap, composerImpl);
            o2.y2_2.c(setLocalMap, mWrap_3, composerImpl);
            f2.a_2.w(compositeKey4, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            o2.y2_2.c(setModifier, modifier_5, composerImpl);
            p3.g_2 shield = we_2.a();
            long iconTint = themeColors.primary;
            // The shield is 22, half the size of the 44 circle behind it.
            j2.h2.b(shield, null, l1.a2_2.n(base, 22), iconTint, composerImpl, 432, 0);
            composerImpl.p(true);
            l1.b_2.e(l1.a2_2.r(base, dp12), composerImpl);
            // The weight is the constant 1.0, so this guard never fires. A weight of zero or less
            // would be rejected here.
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            l1.e1_2 weight = new l1.e1_2(1.0F, true);
            l1.v_2 mCol = l1.u_2.a(spacing, startAlignment, composerImpl, 0);
            int compositeKey5 = Long.hashCode(composerImpl.T);
            w2.i_2 mCol_7 = composerImpl.l();
            c3.r_2 modifier_6 = c3.a_2.c(weight, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, mCol, composerImpl);
            o2.y2_2.c(setLocalMap, mCol_7, composerImpl);
            f2.a_2.w(compositeKey5, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            o2.y2_2.c(setModifier, modifier_6, composerImpl);
            long sp14 = u6_2.c(14);
            q4.r_2 fontWeight_14 = q4.r_2.W;
            b7_2.b("Connected", null, themeColors.textPrimary, sp14, fontWeight_14, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597446, 0, 262058);
            long sp11 = u6_2.c(11);
            b7_2.b("Netherlands #1", null, themeColors.textSecondary, sp11, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24582, 0,
                    262122);
            composerImpl.p(true);
            b7_2.b("\ud83c\uddf3\ud83c\uddf1", null, 0L, u6_2.c(24), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                    24582, 0, 262126);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scopeUpdate = composerImpl.t();
        // When scopeUpdate is null, nothing is attached. The lambda captures theme and i, so a
        // change to the parameter list must be matched here.
        if (scopeUpdate != null) {
            scopeUpdate.d = new DispatchLambda(theme, i, 2);
        }
    }

    /**
     * Appearance settings. Shows one of three things: the screen behind the first flag,
     * SettingsScreen behind the second flag, or the list built by SettingsScreenContent.
     */
    public static final void appearanceSettings(final df.a_2 onBack, MainViewModel mainViewModel, SettingsViewModel settingsViewModel, o2.p_2 composer, final int i) {
        MainViewModel mainViewModel_2;
        SettingsViewModel settingsViewModel_2;
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(952273545);
        int changed = i | 0x90;
        // changed always carries 0x90, so changed & 0x93 is 0x90 plus the low two bits of i, and
        // the test is false only when those bits are exactly 2. For example, i = 2 gives 0x92 =
        // 146, while i = 0, 1 or 3 gives 144, 145 or 147.
        if (composerImpl.S(changed & 1, (changed & 0x93) != 146)) {
            composerImpl.X();
            // When bit 0 of i is set and B() is false, the view models passed in are used as
            // given. Otherwise both are resolved from the current ViewModelStoreOwner.
            if ((i & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                mainViewModel_2 = mainViewModel;
                settingsViewModel_2 = settingsViewModel;
            } else {
                ViewModelStoreOwner owner_ = t6.a_2.a(composerImpl);
                if (owner_ == null) {
                    v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                s6.b_2 extras_ = d6_2.a(owner_);
                si.a_2 scope_ = ei.b_2.a(composerImpl);
                mainViewModel_2 = (MainViewModel) e6_2.a(Reflection.getOrCreateKotlinClass(MainViewModel.class), owner_.getViewModelStore(), extras_, scope_);
                // The owner is looked up again for the second view model. Without an owner the
                // method returns here, before any state below is read and before the scopeUpdate
                // step at the end.
                ViewModelStoreOwner owner_1 = t6.a_2.a(composerImpl);
                if (owner_1 == null) {
                    v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                s6.b_2 extras_1 = d6_2.a(owner_1);
                si.a_2 scope_1 = ei.b_2.a(composerImpl);
                settingsViewModel_2 = (SettingsViewModel) e6_2.a(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), owner_1.getViewModelStore(), extras_1, scope_1);
            }
            composerImpl.q();
            Object obj = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            if (obj == empty) {
                obj = o2.j_2.u(Boolean.FALSE);
                composerImpl.m0(obj);
            }
            o2.z0_2 mutableState = (o2.z0_2) obj;
            // The two flags are checked in order. While the first one is true, the second is never
            // looked at and the panel below is not built. Both flags start false and are handed to
            // SettingsScreenContent at 412.
            if ((Boolean) mutableState.getValue()) {
                composerImpl.c0(922471706);
                Object obj_2 = composerImpl.P();
                if (obj_2 == empty) {
                    obj_2 = new ProfileLoader(mutableState, 4);
                    composerImpl.m0(obj_2);
                }
                na.w0_2.a(false, (df.a_2) obj_2, composerImpl, 48, 1);
                obj_2 = composerImpl.P();
                if (obj_2 == empty) {
                    obj_2 = new ProfileLoader(mutableState, 5);
                    composerImpl.m0(obj_2);
                }
                ViewModelScreen(6, (df.a_2) obj_2, null, composerImpl);
                composerImpl.p(false);
                o2.s1_2 scopeUpdate = composerImpl.t();
                if (scopeUpdate == null) {
                    return;
                }
                scopeUpdate.d = new ScreenSectionLambda(onBack, mainViewModel_2, settingsViewModel_2, i, 0);
                return;
            }
            composerImpl.c0(922624505);
            composerImpl.p(false);
            Object obj_3 = composerImpl.P();
            if (obj_3 == empty) {
                obj_3 = o2.j_2.u(Boolean.FALSE);
                composerImpl.m0(obj_3);
            }
            o2.z0_2 mutableState_2 = (o2.z0_2) obj_3;
            // While this flag is true, SettingsScreen takes the place of the panel. This exit
            // attaches ScreenSectionLambda with last argument 1, distinct from the 0 and 2 used on
            // the other exits.
            if ((Boolean) mutableState_2.getValue()) {
                composerImpl.c0(922708701);
                Object obj_4 = composerImpl.P();
                if (obj_4 == empty) {
                    obj_4 = new ProfileLoader(mutableState_2, 6);
                    composerImpl.m0(obj_4);
                }
                na.w0_2.a(false, (df.a_2) obj_4, composerImpl, 48, 1);
                obj_4 = composerImpl.P();
                if (obj_4 == empty) {
                    obj_4 = new ProfileLoader(mutableState_2, 7);
                    composerImpl.m0(obj_4);
                }
                SettingsScreen((df.a_2) obj_4, null, composerImpl, 6);
                composerImpl.p(false);
                o2.s1_2 scopeUpdate = composerImpl.t();
                if (scopeUpdate != null) {
                    scopeUpdate.d = new ScreenSectionLambda(onBack, mainViewModel_2, settingsViewModel_2, i, 1);
                }
                return;
            }
            composerImpl.c0(922858617);
            composerImpl.p(false);
            o2.z0_2 settingsState = o2.j_2.l(settingsViewModel_2.uiState, composerImpl);
            ThemeColors themeColors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            ConnectionHolder holder = (ConnectionHolder) composerImpl.j(ConnectionLocal.HolderLocal);
            o2.z0_2 themeMode2 = o2.j_2.l(mainViewModel_2.themeMode, composerImpl);
            o2.z0_2 accent = o2.j_2.l(mainViewModel_2.accent, composerImpl);
            o2.z0_2 primary = o2.j_2.l(mainViewModel_2.primary, composerImpl);
            o2.z0_2 accent2 = o2.j_2.l(mainViewModel_2.accent2, composerImpl);
            o2.z0_2 primary2 = o2.j_2.l(mainViewModel_2.primary2, composerImpl);
            o2.z0_2 protectedState = o2.j_2.l(mainViewModel_2.protectedState, composerImpl);
            o2.v2_2 providerId = o2.j_2.l(mainViewModel_2.selectedThemeId, composerImpl);
            o2.v2_2 providerTheme = o2.j_2.l(mainViewModel_2.providerTheme, composerImpl);
            // useProviderTheme depends only on the "provider:" prefix of the selected id, and
            // providerName stays null whenever it is false.
            boolean useProviderTheme = lf.r_2.M((String) providerId.getValue(), "provider:", false);
            String providerName = useProviderTheme ? lf.r_2.A((String) providerId.getValue(), "provider:") : null;
            // A provider's own theme decides dark mode when it is enabled and says so
            ProviderTheme providerThemeValue = (ProviderTheme) providerTheme.getValue();
            Boolean providerDark;
            // providerDark stays null when there is no provider theme or when it is disabled,
            // which leaves dark mode to the user's ThemeMode below.
            if (providerThemeValue != null) {
                if (!providerThemeValue.enabled) {
                    providerThemeValue = null;
                }
                if (providerThemeValue != null) {
                    providerDark = providerThemeValue.isDark;
                } else {
                    providerDark = null;
                }
            } else {
                providerDark = null;
            }
            boolean dark;
            if (providerDark == null) {
                composerImpl.c0(306899375);
                ThemeMode _mode = (ThemeMode) themeMode2.getValue();
                boolean systemDark = f1.p_2.n(composerImpl);
                ThemeMode light = ThemeMode.LIGHT;
                ThemeMode auto = ThemeMode.AUTO;
                // AUTO is resolved to DARK or LIGHT from the system setting before the test, so at
                // 351 the mode is never AUTO and every mode other than LIGHT counts as dark. For
                // example, AUTO with a dark system gives true, and LIGHT gives false.
                if (_mode == auto) {
                    if (systemDark) {
                        _mode = ThemeMode.DARK;
                    } else {
                        _mode = light;
                    }
                }
                dark = _mode != light && _mode != auto;
                composerImpl.p(false);
            } else {
                composerImpl.c0(306896430);
                composerImpl.p(false);
                dark = providerDark;
            }
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            // Dynamic color needs Android 12 (API 31) or later.
            boolean dynamicColorSupported = Build.VERSION.SDK_INT >= 31;
            // Mode 0 is MODE_PRIVATE.
            SharedPreferences prefs = context.getSharedPreferences("incy_prefs", 0);
            Object obj_7 = composerImpl.P();
            // The stored button style is read only when this state is first created, with
            // "classic" when nothing usable is stored. After that, the state, not the preference,
            // is what the panel reads.
            if (obj_7 == empty) {
                String mStyle = prefs.getString("connectionButtonStyle", "classic");
                if (mStyle == null) {
                    mStyle = "classic";
                }
                obj_7 = o2.j_2.u(mStyle);
                composerImpl.m0(obj_7);
            }
            o2.z0_2 mutableAccentStyle = (o2.z0_2) obj_7;
            l1.d0_2 fillMax = l1.a2_2.c;
            c3.r_2 mBg = f1.p_2.f(fillMax, themeColors.backgroundBrush(), null, 6);
            l1.v_2 mCol = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int compositeKey = Long.hashCode(composerImpl.T);
            w2.i_2 mCol_6 = composerImpl.l();
            c3.r_2 modifier = c3.a_2.c(mBg, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(b4.j_2.f, mCol, composerImpl);
            o2.y2_2.c(b4.j_2.e, mCol_6, composerImpl);
            o2.y2_2.a(composerImpl, compositeKey, b4.j_2.g);
            o2.y2_2.b(composerImpl, b4.j_2.h);
            o2.y2_2.c(b4.j_2.d, modifier, composerImpl);
            UiComponentsKt.ProtocolRow(oa.y2_2.c(composerImpl, R.string.settings_section_appearance), onBack,
                    w2.e_2.d(178944950, new SectionHeaderContent(onBack, themeColors, 8), composerImpl), composerImpl, 432);
            float value = holder.spacing.contentPadding;
            // The same contentPadding is used on all four sides.
            l1.p1_2 paddingValues = new l1.p1_2(value, value, value, value);
            l1.f_2 settingsPanelArrangement = l1.h_2.g(holder.spacing.itemSpacing);
            // SettingsScreenContent is rebuilt when any of these checks reports a change or when
            // the slot is empty. Every value it captures is checked here except four. Those are
            // dynamicColorSupported, mutableAccentStyle and the two flags, which keep the same
            // value or stored object across passes. A newly captured value must be added to this
            // list, or the stored content keeps the old one.
            boolean changedThemeMode = composerImpl.f(themeMode2);
            changedThemeMode |= composerImpl.g(useProviderTheme);
            changedThemeMode |= composerImpl.h(mainViewModel_2);
            changedThemeMode |= composerImpl.f(accent);
            changedThemeMode |= composerImpl.f(providerName);
            changedThemeMode |= composerImpl.f(holder);
            changedThemeMode |= composerImpl.h(themeColors);
            changedThemeMode |= composerImpl.f(primary);
            changedThemeMode |= composerImpl.g(dark);
            changedThemeMode |= composerImpl.f(primary2);
            changedThemeMode |= composerImpl.f(protectedState);
            changedThemeMode |= composerImpl.h(prefs);
            changedThemeMode |= composerImpl.f(accent2);
            changedThemeMode |= composerImpl.f(settingsState);
            changedThemeMode |= composerImpl.h(settingsViewModel_2);
            Object obj_8 = composerImpl.P();
            if (changedThemeMode || obj_8 == empty) {
                SettingsScreenContent settingsScreenContent = new SettingsScreenContent(themeMode2, useProviderTheme, mainViewModel_2, accent,
                        providerName, holder, themeColors, dynamicColorSupported, primary, dark, primary2, protectedState, prefs,
                        mutableAccentStyle, accent2, mutableState, mutableState_2, settingsViewModel_2, settingsState);
                composerImpl.m0(settingsScreenContent);
                obj_8 = settingsScreenContent;
            }
            pe_2.a(fillMax, null, paddingValues, settingsPanelArrangement, null, null, false, null, (Function1) obj_8, composerImpl, 6, 490);
            composerImpl.p(true);
        } else {
            composerImpl.V();
            mainViewModel_2 = mainViewModel;
            settingsViewModel_2 = settingsViewModel;
        }
        // The skipping branch also reaches here, keeping the view models that were passed in.
        o2.s1_2 scopeUpdate = composerImpl.t();
        if (scopeUpdate == null) {
            return;
        }
        scopeUpdate.d = new ScreenSectionLambda(onBack, mainViewModel_2, settingsViewModel_2, i, 2);
    }
}
