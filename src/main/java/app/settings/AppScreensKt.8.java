package app.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui.DelegatingAction;
import app.ui.ScreenContentLambda;
import app.ui.ScreenRecomposer;
import app.ui.SettingsScreenContent2;
import app.subscription.ProtocolType;
import app.subscription.StateViewModel;
import app.layout2.b7_2;
import app.layout2.q7_2;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import na.qb_2;

import app.coroutines.d6_2;
import app.coroutines.e6_2;
import app.coroutines.u6_2;
import app.vpn2.AppEntry;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;

/**
 * These are composable screens for the settings area: the launcher icon tile, the settings screen
 * with its icon header and card, and a selectable app row with a checkbox.
 */
public abstract class AppScreensKt {
    public static final w2.d_2 AppIconSlot;
    public static final w2.d_2 ButtonSlot;
    public static final w2.d_2 IconContent;
    public static final w2.d_2 DialogContent;
    public static final w2.d_2 ImageContent;
    public static final w2.d_2 SettingsScreenSlot;
    public static final w2.d_2 HeaderSlot;
    public static final w2.d_2 FooterSlot;
    public static final w2.d_2 DividerSlot;
    public static final w2.d_2 LocalLogsIcons;

    /**
     * This is one row in the app list: icon or initial, label, package name, and a checkbox that
     * mirrors isSelected. Both the row and the checkbox call onClick.
     */
    public static final void AppListItem(AppEntry app, boolean isSelected, df.a_2 onClick, o2.p_2 composer,
            int changed) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(919483191);
        int dirty = changed | (composerImpl.h(app) ? 4 : 2) | (composerImpl.g(isSelected) ? 32 : 16)
                | (composerImpl.h(onClick) ? 256 : 128);
        // The slots here are 4/2, 32/16 and 256/128. When all three checks give the lower value
        // and bit 0 is clear, dirty & 0x93 equals 146 (2+16+128).
        if (composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.themeLocal);
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 fullWidth = l1.a2_2.d(modifier, 1.0F);
            float cornerRadius = 12;
            c3.r_2 clipped = g3.g_2.b(fullWidth, s1.f_2.b(cornerRadius));
            long containerColor;
            if (isSelected) {
                containerColor = j3.u_2.c(colors.accent, 0.06F, 0.0F, 14);
            } else {
                containerColor = colors.card;
            }
            // Selected rows get an accent-tinted fill and border. Unselected rows use the card and
            // border colours.
            c3.r_2 bordered = f1.p_2.i(f1.p_2.g(clipped, containerColor, j3.b0_2.b), 1,
                    isSelected ? j3.u_2.c(colors.accent, 0.3F, 0.0F, 14) : colors.border, s1.f_2.b(cornerRadius));
            // 0x380 is onClick's slot. The click wrapper and the checkbox callback both depend
            // only on onClick, so both are rebuilt under the same test.
            int onClickBits = dirty & 0x380;
            int onClickChanged = onClickBits == 256 ? 1 : 0;
            Object cached = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            if (onClickChanged != 0 || cached == empty) {
                cached = new DelegatingAction(onClick, 10);
                composerImpl.m0(cached);
            }
            c3.r_2 rowModifier = l1.b_2.v(f1.a0_2.c(bordered, false, null, null, (df.a_2) cached, 15), 14, 10);
            c3.i_2 centerVertically = c3.c_2.a0;
            l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.g(cornerRadius), centerVertically, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 materialized = c3.a_2.c(rowModifier, composerImpl);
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
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, localMap, composerImpl);
            Integer keyHashValue = keyHash;
            b4.h_2 setKeyHash = b4.j_2.g;
            o2.y2_2.a(composerImpl, keyHashValue, setKeyHash);
            b4.e_2 keyHashUpdater = b4.j_2.h;
            o2.y2_2.b(composerImpl, keyHashUpdater);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materialized, composerImpl);
            Drawable icon = app.icon;
            // Locale.ROOT keeps the upper-cased initial independent of the device locale. For
            // example, a Turkish locale would otherwise turn "i" into a dotted capital.
            String initial = lf.s_2.h0(1, app.label).toUpperCase(Locale.ROOT);
            // Calling getClass() makes a null initial fail here rather than inside the drawing
            // code.
            initial.getClass();
            DrawableImage(icon, initial, l1.a2_2.n(modifier, 40), composerImpl, 384);
            // A weight must be greater than zero. The constant 1.0 always passes this check.
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            l1.e1_2 weight = new l1.e1_2(1.0F, true);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            w2.i_2 columnLocalMap = composerImpl.l();
            c3.r_2 columnMaterialized = c3.a_2.c(weight, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, columnPolicy, composerImpl);
            o2.y2_2.c(setLocalMap, columnLocalMap, composerImpl);
            f2.a_2.w(columnKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdater);
            o2.y2_2.c(setModifier, columnMaterialized, composerImpl);
            String label = app.label;
            long labelSize = u6_2.c(14);
            q4.r_2 fontWeight = q4.r_2.V;
            b7_2.b(label, null, colors.textPrimary, labelSize, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null,
                    composerImpl, 1597440, 24960, 241578);
            String packageName = app.packageName;
            long packageNameSize = u6_2.c(11);
            b7_2.b(packageName, null, colors.textTertiary, packageNameSize, null, null, 0L, null, 0L, 2, false, 1, 0,
                    null, composerImpl, 24576, 24960, 241642);
            composerImpl.p(true);
            // This reuses onClickBits on purpose, because the checkbox callback wraps the same
            // onClick as the row click.
            int checkedChangeChanged = onClickBits == 256 ? 1 : 0;
            Object cachedCheckedChange = composerImpl.P();
            if (checkedChangeChanged != 0 || cachedCheckedChange == empty) {
                cachedCheckedChange = new StringSettingAction(onClick, 0);
                composerImpl.m0(cachedCheckedChange);
            }
            Function1 onCheckedChange = (Function1) cachedCheckedChange;
            float checkboxDefault = j2.o0_2.a;
            long accent = colors.accent;
            long tertiary = colors.textTertiary;
            long checkmarkColor = j3.u_2.d;
            long disabledColor = j3.u_2.h;
            j2.s0_2 colorScheme = (j2.s0_2) composerImpl.j(j2.t0_2.a);
            j2.n0 defaults = colorScheme.b0;
            // The checkbox default colours are built once per colour scheme and cached in
            // colorScheme.b0. Later rows reuse them.
            if (defaults == null) {
                long transparentColor;
                n2.i_2 primaryToken;
                n2.i_2 onSurfaceToken;
                // All four disabled-state entries derive from the onSurface token at 0.38,
                // matching the values used for the other disabled colours.
                defaults = new j2.n0(j2.t0_2.d(colorScheme, n2.e_2.c), transparentColor = j3.u_2.g,
                        j2.t0_2.d(colorScheme, primaryToken = n2.e_2.a), transparentColor,
                        j3.u_2.c(j2.t0_2.d(colorScheme, onSurfaceToken = n2.e_2.b), 0.38F, 0.0F, 14),
                        transparentColor,
                        j3.u_2.c(j2.t0_2.d(colorScheme, onSurfaceToken), 0.38F, 0.0F, 14),
                        j2.t0_2.d(colorScheme, primaryToken), j2.t0_2.d(colorScheme, n2.e_2.f),
                        j3.u_2.c(j2.t0_2.d(colorScheme, onSurfaceToken), 0.38F, 0.0F, 14),
                        j3.u_2.c(j2.t0_2.d(colorScheme, n2.e_2.e), 0.38F, 0.0F, 14),
                        j3.u_2.c(j2.t0_2.d(colorScheme, onSurfaceToken), 0.38F, 0.0F, 14));
                colorScheme.b0 = defaults;
            }
            // 16L is the packed value of an unspecified colour; those fall back to the defaults.
            long transparent = j3.u_2.g;
            // Each of the twelve colours falls back to the default at the same position. The order
            // must match the constructor's parameter order, or states get swapped colours.
            long checkedCheckmarkColor = checkmarkColor == 16L ? defaults.a : checkmarkColor;
            long uncheckedCheckmarkColor = transparent != 16L ? transparent : defaults.b;
            long checkedBoxColor = accent != 16L ? accent : defaults.c;
            long uncheckedBoxColor = transparent != 16L ? transparent : defaults.d;
            long disabledCheckedBoxColor = disabledColor != 16L ? disabledColor : defaults.e;
            long disabledUncheckedBoxColor = transparent == 16L ? defaults.f : transparent;
            long disabledIndeterminateBoxColor = disabledColor != 16L ? disabledColor : defaults.g;
            long checkedBorderColor = accent != 16L ? accent : defaults.h;
            long uncheckedBorderColor = tertiary == 16L ? defaults.i : tertiary;
            long disabledBorderColor = disabledColor != 16L ? disabledColor : defaults.j;
            long disabledUncheckedBorderColor = disabledColor != 16L ? disabledColor : defaults.k;
            long disabledIndeterminateBorderColor = disabledColor == 16L ? defaults.l : disabledColor;
            // The callee reads isSelected from its first parameter slot, so the isSelected bits
            // (0x70) are shifted down by three into that slot (0xe). For example, 0x20 >> 3 gives
            // 0x4.
            j2.r0_2.a(isSelected, onCheckedChange, null, false,
                    new j2.n0(checkedCheckmarkColor, uncheckedCheckmarkColor, checkedBoxColor, uncheckedBoxColor,
                            disabledCheckedBoxColor, disabledUncheckedBoxColor, disabledIndeterminateBoxColor,
                            checkedBorderColor, uncheckedBorderColor, disabledBorderColor,
                            disabledUncheckedBorderColor, disabledIndeterminateBorderColor),
                    composerImpl, dirty >> 3 & 0xe);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            // The restart callback captures the original arguments and the incoming changed flags,
            // not the computed dirty value.
            scope.d = new AppItemRecomposer(app, isSelected, onClick, changed, 1);
        }
    }
}
