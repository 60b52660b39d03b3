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
}
