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
     * This draws one launcher icon tile for a protocol. The round mipmap is preferred over the
     * plain one. When selected, the tile is scaled up, gets an accent border and shows a check
     * badge. Tapping calls onClick.
     */
    public static final void LauncherIcon(ProtocolType protocol, boolean isSelected, float size, df.a_2 onClick,
            o2.p_2 composer, int changed) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(1951487847);
        int dirty = changed | (composerImpl.d(protocol.ordinal()) ? 4 : 2) | (composerImpl.g(isSelected) ? 32 : 16)
                | (composerImpl.c(size) ? 256 : 128) | (composerImpl.h(onClick) ? 2048 : 1024);
        // Each parameter gets a three-bit slot in dirty (4/2, 32/16, 256/128, 2048/1024). When all
        // four checks give the lower value and bit 0 is clear, dirty & 0x493 equals 1170
        // (2+16+128+1024), the condition fails, and the else branch runs instead of the body.
        if (composerImpl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.themeLocal);
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            // A selected tile is drawn 5% larger than its base size.
            float targetScale = isSelected ? 1.05F : 1.0F;
            d1.q1_2 scaleSpec = d1.e_2.j(200, 6, null);
            o3.a_2 painter = null;
            o2.v2_2 scale = d1.f_2.b(targetScale, scaleSpec, "iconScale", composerImpl, 3120, 20);
            // Prefer the round launcher icon and fall back to the plain one.
            String roundName = lf.r_2.F(protocol.iconName, "ic_launcher", "ic_launcher_round");
            // getIdentifier returns 0 when no mipmap of that name exists. 0 is turned into null so
            // the plain icon name is tried next.
            int identifier = context.getResources().getIdentifier(roundName, "mipmap", context.getPackageName());
            Integer roundId = identifier;
            if (identifier == 0) {
                roundId = null;
            }
            int iconId;
            if (roundId != null) {
                iconId = roundId;
            } else {
                iconId = context.getResources().getIdentifier(protocol.iconName, "mipmap", context.getPackageName());
            }
            // If neither mipmap exists, painter stays null, and the icon image and its border are
            // left out entirely. The tile still takes clicks.
            if (iconId != 0) {
                composerImpl.c0(-1520849633);
                painter = iconPainter(composerImpl, iconId);
                composerImpl.p(false);
            } else {
                composerImpl.c0(98330774);
                composerImpl.p(false);
            }
            // The corner radius scales with the tile. For example, size 56 gives 0.22 × 56 =
            // 12.32.
            float cornerRadius = 0.22F * size;
            c3.j_2 center = c3.c_2.Y;
            // 0x1c00 is onClick's slot. 2048 is the value set when its check returned true, and
            // only then, or on the empty sentinel, is the click wrapper rebuilt.
            int onClickChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object cached = composerImpl.P();
            if (onClickChanged != 0 || cached == o2.o_2.a) {
                cached = new DelegatingAction(onClick, 8);
                composerImpl.m0(cached);
            }
            df.a_2 clickAction = (df.a_2) cached;
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 clickable = f1.a0_2.c(modifier, false, null, null, clickAction, 15);
            z3.s0_2 boxPolicy = l1.o_2.d(center, false);
            int keyHash = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 materialized = c3.a_2.c(clickable, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeConstructor = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, boxPolicy, composerImpl);
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, localMap, composerImpl);
            Integer keyHashValue = keyHash;
            b4.h_2 setKeyHash = b4.j_2.g;
            o2.y2_2.a(composerImpl, keyHashValue, setKeyHash);
            b4.e_2 keyHashUpdater = b4.j_2.h;
            o2.y2_2.b(composerImpl, keyHashUpdater);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materialized, composerImpl);
            if (painter != null) {
                composerImpl.c0(-1515533481);
                c3.r_2 sized = l1.a2_2.n(modifier, size);
                // The same animated value scales both axes, so the icon keeps its aspect ratio.
                float scaleValue = ((Number) scale.getValue()).floatValue();
                f1.p_2.c(painter, null,
                        g3.g_2.b(g3.g_2.i(sized, scaleValue, scaleValue), s1.f_2.b(cornerRadius))
                        .a(isSelected ? f1.p_2.i(modifier, (float) 2.5, colors.accent, s1.f_2.b(cornerRadius))
                                : f1.p_2.i(modifier, 1, colors.border, s1.f_2.b(cornerRadius))),
                        null, null, 0.0F, composerImpl, 56, 120);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-1514920363);
                composerImpl.p(false);
            }
            // The selection badge is 20 in size with an 18 check icon inside it, drawn only when
            // isSelected is true.
            if (isSelected) {
                composerImpl.c0(-1514879040);
                c3.r_2 badgeSize = l1.a2_2.n(modifier, 20);
                float badgeOffset = 2;
                c3.r_2 badgeModifier = l1.b_2.u(
                        f1.p_2.g(l1.b_2.r(badgeSize, badgeOffset, badgeOffset), colors.background, s1.f_2.a), 1);
                z3.s0_2 badgePolicy = l1.o_2.d(c3.c_2.c, false);
                int badgeKeyHash = Long.hashCode(composerImpl.T);
                w2.i_2 badgeLocalMap = composerImpl.l();
                c3.r_2 badgeMaterialized = c3.a_2.c(badgeModifier, composerImpl);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor);
                } else {
                    composerImpl.p0();
                }
                o2.y2_2.c(setMeasurePolicy, badgePolicy, composerImpl);
                o2.y2_2.c(setLocalMap, badgeLocalMap, composerImpl);
                f2.a_2.w(badgeKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdater);
                o2.y2_2.c(setModifier, badgeMaterialized, composerImpl);
                p3.g_2 checkIcon = qb_2.a();
                long tint = colors.accent;
                j2.h2.b(checkIcon, null, l1.a2_2.n(modifier, 18), tint, composerImpl, 432, 0);
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-1514397579);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            // The restart callback captures the original arguments and the incoming changed flags,
            // not the computed dirty value.
            scope.d = new FlagEContinuation(protocol, isSelected, size, onClick, changed);
        }
    }

    /**
     * This shows the settings screen: a top bar with a back action, a header with the current
     * protocol's icon and label, and a card whose content comes from the view model state.
     */
    public static final void SettingsScreen(df.a_2 onBack, StateViewModel stateViewModel, o2.p_2 composer,
            int changed) {
        // Calling getClass() fails with a NullPointerException straight away if onBack is null, so
        // onBack is required.
        onBack.getClass();
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-588720689);
        // The view model slot is always forced to the value 0x10, so only onBack's bits and bit 0
        // decide whether the body runs.
        int dirty = changed | 0x10;
        StateViewModel finalViewModel;
        // The incoming slot for onBack counts alongside the forced 0x10. When the low bits give
        // 0x12 (18) with bit 0 clear, the body is skipped.
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            composerImpl.X();
            StateViewModel viewModel;
            // If the caller already supplied the view model (bit 0 of changed set) and the B()
            // check is false, the given instance is kept. Otherwise it is resolved by class from
            // the current view model store owner.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                viewModel = stateViewModel;
            } else {
                androidx.lifecycle.c1_2 owner = t6.a_2.a(composerImpl);
                if (owner == null) {
                    v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                s6.b_2 extras = d6_2.a(owner);
                si.a_2 koinScope = ei.b_2.a(composerImpl);
                // The lookup is keyed by the StateViewModel class, so every screen using the same
                // owner gets the same instance.
                viewModel = (StateViewModel) e6_2.a(Reflection.getOrCreateKotlinClass(StateViewModel.class),
                        owner.e(), extras, koinScope);
            }
            composerImpl.q();
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.themeLocal);
            o2.v2_2 iconState = o2.j_2.l(viewModel.stateFlow, composerImpl);
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            l1.d0_2 fillMaxSize = l1.a2_2.c;
            c3.r_2 screenModifier = f1.p_2.f(fillMaxSize, colors.backgroundBrush(), null, 6);
            l1.c_2 top = l1.h_2.c;
            c3.h_2 start = c3.c_2.c0;
            l1.v_2 screenPolicy = l1.u_2.a(top, start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 materialized = c3.a_2.c(screenModifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeConstructor = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, screenPolicy, composerImpl);
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, localMap, composerImpl);
            Integer keyHashValue = keyHash;
            b4.h_2 setKeyHash = b4.j_2.g;
            o2.y2_2.a(composerImpl, keyHashValue, setKeyHash);
            b4.e_2 keyHashUpdater = b4.j_2.h;
            o2.y2_2.b(composerImpl, keyHashUpdater);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materialized, composerImpl);
            w2.d_2 title = w2.e_2.d(-2060509311, new SettingsScreenContent2(colors, 26), composerImpl);
            w2.d_2 navigationIcon = w2.e_2.d(-1846892225, new ScreenContent(onBack, colors, 2), composerImpl);
            float appBarDefault = q7_2.a;
            j2.s_2.b(title, null, navigationIcon, null, 0.0F, null, q7_2.a(colors.background, 0L, composerImpl, 62),
                    composerImpl, 390, 186);
            c3.r_2 contentModifier = l1.b_2.w(f1.p_2.p(fillMaxSize, f1.p_2.o(composerImpl), true), 20, 0.0F, 2);
            l1.v_2 contentPolicy = l1.u_2.a(top, start, composerImpl, 0);
            int contentKeyHash = Long.hashCode(composerImpl.T);
            w2.i_2 contentLocalMap = composerImpl.l();
            c3.r_2 contentMaterialized = c3.a_2.c(contentModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, contentPolicy, composerImpl);
            o2.y2_2.c(setLocalMap, contentLocalMap, composerImpl);
            f2.a_2.w(contentKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdater);
            o2.y2_2.c(setModifier, contentMaterialized, composerImpl);
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 fullWidth = l1.a2_2.d(modifier, 1.0F);
            float spacing = 16;
            c3.r_2 headerModifier = l1.b_2.w(fullWidth, 0.0F, spacing, 1);
            l1.v_2 headerPolicy = l1.u_2.a(top, c3.c_2.d0, composerImpl, 48);
            int headerKeyHash = Long.hashCode(composerImpl.T);
            w2.i_2 headerLocalMap = composerImpl.l();
            c3.r_2 headerMaterialized = c3.a_2.c(headerModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, headerPolicy, composerImpl);
            o2.y2_2.c(setLocalMap, headerLocalMap, composerImpl);
            f2.a_2.w(headerKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdater);
            o2.y2_2.c(setModifier, headerMaterialized, composerImpl);
            // Prefer the round launcher icon and fall back to the plain one.
            String roundName = lf.r_2.F(((ProtocolType) iconState.getValue()).iconName, "ic_launcher",
                    "ic_launcher_round");
            // getIdentifier returns 0 when no mipmap of that name exists, which sends the lookup
            // on to the plain icon name.
            int identifier = context.getResources().getIdentifier(roundName, "mipmap", context.getPackageName());
            Integer roundId = identifier;
            if (identifier == 0) {
                roundId = null;
            }
            int iconId;
            if (roundId != null) {
                iconId = roundId;
            } else {
                iconId = context.getResources()
                        .getIdentifier(((ProtocolType) iconState.getValue()).iconName, "mipmap",
                                context.getPackageName());
            }
            o3.a_2 painter;
            // If neither mipmap exists, no header image is drawn. The label below still shows.
            if (iconId != 0) {
                composerImpl.c0(-586220688);
                painter = iconPainter(composerImpl, iconId);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-992936276);
                composerImpl.p(false);
                painter = null;
            }
            if (painter != null) {
                composerImpl.c0(-992878026);
                // The header icon is fixed at 80 with corner radius 18, independent of the tile
                // sizes used elsewhere.
                f1.p_2.c(painter, null, g3.g_2.b(l1.a2_2.n(modifier, 80), s1.f_2.b(18)), null, null, 0.0F,
                        composerImpl, 56, 120);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-992575311);
                composerImpl.p(false);
            }
            l1.b_2.e(l1.a2_2.f(modifier, 8), composerImpl);
            // DEFAULT gets a readable label. Every other protocol shows its enum constant name
            // unchanged.
            String iconLabel = (ProtocolType) iconState.getValue() == ProtocolType.DEFAULT ? "Default"
                    : ((ProtocolType) iconState.getValue()).name();
            long labelSize = u6_2.c(13);
            q4.r_2 fontWeight = q4.r_2.V;
            b7_2.b(iconLabel, null, colors.textSecondary, labelSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 1597440, 0, 262058);
            composerImpl.p(true);
            l1.b_2.a(l1.b_2.u(f1.p_2.i(f1.p_2.g(g3.g_2.b(l1.a2_2.d(modifier, 1.0F), s1.f_2.b(spacing)), colors.card,
                    j3.b0_2.b), 1, j3.u_2.c(colors.accent, 0.1F, 0.0F, 14), s1.f_2.b(spacing)), 12), null, false,
                    w2.e_2.d(595826833,
                            new ScreenContentLambda(finalViewModel = viewModel, context, iconState, 2),
                            composerImpl),
                    composerImpl, 3072, 6);
            l1.b_2.e(l1.a2_2.f(modifier, 40), composerImpl);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.V();
            finalViewModel = stateViewModel;
        }
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            // On the body path this holds the resolved view model; on the skip path it holds the
            // parameter as given. It records the incoming changed flags, not dirty.
            scope.d = new ScreenRecomposer(onBack, changed, 5, finalViewModel);
        }
    }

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
