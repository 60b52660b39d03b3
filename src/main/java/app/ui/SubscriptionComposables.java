/*
 * Holds shared composable lambda instances and two subscription UI functions. SubscriptionItem
 * draws one subscription row: an icon, the display name, an optional star badge when premium is
 * set, and a server count badge. Selected rows get a shadow and a primary-derived background and
 * border. SubscriptionSheet splits the incoming list into premium-active and remaining
 * subscriptions, caches both lists and their stores across calls, and hands them with onSelect and
 * onDismiss to a sheet content lambda. Both functions end by storing an object built from their
 * original arguments on the scope returned by t(), when there is one.
 */
package app.ui;

import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;

import app.layout2.b7_2;
import app.layout2.f5_2;
import app.layout2.l3_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.SubscriptionConfig;

import na.jc_2;

import app.misc.sg_2;

import app.coroutines.u6_2;

public abstract class SubscriptionComposables {
    public static final w2.d_2 lambda1;
    public static final w2.d_2 lambda2;
    public static final w2.d_2 lambda3;
    public static final w2.d_2 lambda4;
    public static final w2.d_2 lambda5;
    public static final w2.d_2 lambda6;
    public static final w2.d_2 lambda7;
    public static final w2.d_2 lambda8;
    public static final w2.d_2 lambda9;
    public static final w2.d_2 lambda10;
    public static final w2.d_2 lambda11;
    public static final w2.d_2 lambda12;
    public static final w2.d_2 lambda13;
    public static final w2.d_2 lambda14;
    public static final w2.d_2 lambda15;
    public static final w2.d_2 lambda16;
    public static final w2.d_2 lambda17;
    public static final w2.d_2 lambda18;
    public static final w2.d_2 lambda19;
    public static final w2.d_2 lambda20;
    public static final w2.d_2 lambda21;
    public static final w2.d_2 lambda22;
    public static final w2.d_2 lambda23;
    public static final w2.d_2 lambda24;
    public static final w2.d_2 lambda25;
    public static final w2.d_2 lambda26;
    public static final w2.d_2 lambda27;
    public static final w2.d_2 lambda28;

    // Shared composable lambda instances
    static {
        // Each field wraps a SingletonContent or SingletonContentBlock chosen by its selector int,
        // together with false and a fixed int key; lambda9 and lambda10 are set to null here.
        lambda1 = new w2.d_2(new SingletonContent(0), false, 758308379);
        lambda2 = new w2.d_2(new SingletonContent(1), false, -359224387);
        lambda3 = new w2.d_2(new SingletonContent(4), false, -1329114885);
        lambda4 = new w2.d_2(new SingletonContentBlock(10, (byte) 0), false, 1984844182);
        lambda5 = new w2.d_2(new SingletonContent(5), false, 610579188);
        lambda6 = new w2.d_2(new SingletonContent(6), false, 553713842);
        lambda7 = new w2.d_2(new SingletonContentBlock(11, (byte) 0), false, -1597356403);
        lambda8 = new w2.d_2(new SingletonContentBlock(12, (byte) 0), false, 521694572);
        lambda9 = null;
        lambda10 = null;
        lambda11 = new w2.d_2(new SingletonContentBlock(7, (byte) 0), false, -62689024);
        lambda12 = new w2.d_2(new SingletonContentBlock(13, (byte) 0), false, 729373571);
        lambda13 = new w2.d_2(new SingletonContentBlock(14, (byte) 0), false, 1854686401);
        lambda14 = new w2.d_2(new SingletonContentBlock(15, (byte) 0), false, -1648218300);
        lambda15 = new w2.d_2(new SingletonContentBlock(16, (byte) 0), false, -522905470);
        lambda16 = new w2.d_2(new SingletonContentBlock(17, (byte) 0), false, 269157125);
        lambda17 = new w2.d_2(new SingletonContentBlock(18, (byte) 0), false, 1394469955);
        lambda18 = new w2.d_2(new SingletonContentBlock(19, (byte) 0), false, -2108434746);
        lambda19 = new w2.d_2(new SingletonContentBlock(20, (byte) 0), false, 1922423647);
        lambda20 = new w2.d_2(new SingletonContentBlock(0, (byte) 0), false, 536264226);
        lambda21 = new w2.d_2(new SingletonContentBlock(1, (byte) 0), false, 1796886486);
        lambda22 = new w2.d_2(new SingletonContentBlock(2, (byte) 0), false, 1137544665);
        new w2.d_2(new SingletonContentBlock(3, (byte) 0), false, -2138666473);
        new w2.d_2(new SingletonContentBlock(4, (byte) 0), false, 1496959002);
        lambda23 = new w2.d_2(new SingletonContent(2), false, -1195866635);
        lambda24 = new w2.d_2(new SingletonContent(3), false, -1159013129);
        lambda25 = new w2.d_2(new SingletonContentBlock(5, (byte) 0), false, -516955396);
        lambda26 = new w2.d_2(new SingletonContentBlock(6, (byte) 0), false, 1508615447);
        lambda27 = new w2.d_2(new SingletonContentBlock(8, (byte) 0), false, -1761610024);
        lambda28 = new w2.d_2(new SingletonContentBlock(9, (byte) 0), false, 878446948);
    }

    public static final void SubscriptionItem(Subscription subscription, boolean selected, boolean muted, float elevation,
            boolean premium, c3.r_2 modifier, o2.p_2 composer, int changed, int defaultMask) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-1438506347);
        // Parameter codes go into dirty in two-bit slots: subscription 4 or 2, selected 32 or 16,
        // muted 256 or 128, elevation 2048 or 1024, premium 16384 or 8192, modifier 131072 or
        // 65536. The higher value is chosen when the matching composerImpl check returns true.
        int dirty = (composerImpl.f(subscription) ? 4 : 2) | changed | (composerImpl.g(selected) ? 32 : 16)
                | (composerImpl.g(muted) ? 256 : 128) | (composerImpl.c(elevation) ? 2048 : 1024);
        // Bit 0x10 of defaultMask marks premium as omitted: its slot is filled with 0x6000 and
        // premium is forced to false below, so defaultMask 16 always draws without the star.
        // Otherwise the caller's bits for that slot are kept, and premium is checked only when
        // those bits are zero.
        int premiumDefault = defaultMask & 0x10;
        if (premiumDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.g(premium) ? 16384 : 8192;
        }
        int dirty2 = dirty | (composerImpl.f(modifier) ? 131072 : 65536);
        // The mask 0x12493 keeps bit 0 and the low bit of each slot. The result equals 74898
        // (0x12492) only when every parameter gave its lower code and bit 0 is clear, the one case
        // that passes false as the second argument. S's answer decides between drawing the row and
        // calling V().
        if (composerImpl.S(dirty2 & 1, (0x12493 & dirty2) != 74898)) {
            if (premiumDefault != 0) {
                premium = false;
            }
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
            c3.r_2 fillModifier = l1.a2_2.d(modifier, 1.0F);
            c3.o_2 companion = c3.o_2.b;
            // The shadow is only drawn for the selected item
            c3.r_2 shadowModifier = fillModifier.a(selected ? g3.g_2.j(companion, elevation, s1.f_2.b(12), 0L, 28) : companion);
            // spacing 12 feeds the clip shape, the border shape and the gap after the icon, so
            // changing it changes all three.
            float spacing = 12;
            c3.r_2 clippedModifier = g3.g_2.b(shadowModifier, s1.f_2.b(spacing));
            long background;
            // Selected rows derive the background from colors.primary with factor 0.08 and the
            // border from primary with 0.3; unselected rows use surface and outline unchanged.
            if (selected) {
                background = j3.u_2.c(colors.primary, 0.08F, 0.0F, 14);
            } else {
                background = colors.surface;
            }
            c3.r_2 backgroundModifier = f1.p_2.g(clippedModifier, background, j3.b0_2.b);
            float borderWidth = 1;
            c3.r_2 borderedModifier = f1.p_2.i(backgroundModifier, borderWidth,
                    selected ? j3.u_2.c(colors.primary, 0.3F, 0.0F, 14) : colors.outline, s1.f_2.b(spacing));
            float contentPadding = 14;
            c3.r_2 paddedModifier = l1.b_2.v(borderedModifier, contentPadding, contentPadding);
            c3.i_2 verticalAlignment = c3.c_2.a0;
            l1.w1_2 rowMeasurePolicy = l1.v1_2.a(l1.h_2.a, verticalAlignment, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 materializedModifier = c3.a_2.c(paddedModifier, composerImpl);
            b4.i_2 nodeFactory = b4.j_2.b;
            // The calls from this g0 through the p(true) after the count badge wrap the row's
            // content: icon, name, optional star and count.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(b4.j_2.f, rowMeasurePolicy, composerImpl);
            o2.y2_2.c(b4.j_2.e, localMap, composerImpl);
            o2.y2_2.a(composerImpl, compositeKeyHash, b4.j_2.g);
            o2.y2_2.b(composerImpl, b4.j_2.h);
            o2.y2_2.c(b4.j_2.d, materializedModifier, composerImpl);
            p3.g_2 icon = jc_2.a();
            // muted dims only the icon tint (onSurface with factor 0.3) and switches the name
            // color from onBackground to onSurface.
            long iconTint = muted ? j3.u_2.c(colors.onSurface, 0.3F, 0.0F, 14) : colors.onSurface;
            j2.h2.b(icon, null, l1.a2_2.n(companion, 20), iconTint, composerImpl, 432, 0);
            l1.b_2.e(l1.a2_2.r(companion, spacing), composerImpl);
            String name = subscription.getDisplayName();
            long nameSize = u6_2.c(15);
            q4.r_2 nameWeight = q4.r_2.V;
            long nameColor = muted ? colors.onSurface : colors.onBackground;
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            b7_2.b(name, new l1.e1_2(1.0F, true), nameColor, nameSize, nameWeight, null, 0L, null, 0L, 2, false, 1, 0,
                    null, composerImpl, 1597440, 24960, 241576);
            // Each branch opens c0 under its own key and closes with p(false), so both paths make
            // matched calls. Only the premium branch adds the star text, its two-color background
            // (primary, then a fixed constant) and a 6-unit gap.
            if (premium) {
                composerImpl.c0(-1904585620);
                long starSize = u6_2.c(9);
                q4.r_2 starWeight = q4.r_2.X;
                long starColor = j3.u_2.d;
                j3.u_2[] gradientColors = new j3.u_2[2];
                long primary = colors.primary;
                gradientColors[0] = new j3.u_2(primary);
                long accent = j3.b0_2.d(4294940672L);
                gradientColors[1] = new j3.u_2(accent);
                b7_2.b("\u2605",
                        l1.b_2.v(f1.p_2.f(companion, hd.e_2.j(sg_2.h(gradientColors)), s1.f_2.b(10), 4), 5, borderWidth),
                        starColor, starSize, starWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597830, 0,
                        262056);
                l1.b_2.e(l1.a2_2.r(companion, 6), composerImpl);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-1903965775);
                composerImpl.p(false);
            }
            // The count badge shows the raw server count as text, so 12 servers gives "12", drawn
            // in primary on a primary-derived 0.15 background.
            String count = String.valueOf(subscription.getServersCount());
            long countSize = u6_2.c(10);
            q4.r_2 countWeight = q4.r_2.X;
            long badgeColor = colors.primary;
            b7_2.b(count, l1.b_2.v(f1.p_2.g(companion, j3.u_2.c(badgeColor, 0.15F, 0.0F, 14), s1.f_2.a()), 5, 2),
                    badgeColor, countSize, countWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0,
                    262056);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        // When t() returns a scope, its d field gets a SubscriptionItemRestart holding the
        // original arguments plus changed and defaultMask; premium here is the possibly defaulted
        // false value.
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new SubscriptionItemRestart(subscription, selected, muted, elevation, premium, modifier, changed,
                    defaultMask);
        }
    }

    public static final void SubscriptionSheet(List list, boolean enabled, df.a_2 onDismiss, Function1 onSelect,
            o2.p_2 composer, int changed) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(442109279);
        // The dirty bits cover list with 4 or 2, enabled with 32 or 16, and onSelect with 2048 or
        // 1024. The 0x493 mask compared with 1170 (0x492) plays the same role as in
        // SubscriptionItem.
        int dirty = changed | (composerImpl.h(list) ? 4 : 2) | (composerImpl.g(enabled) ? 32 : 16)
                | (composerImpl.h(onSelect) ? 2048 : 1024);
        if (composerImpl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
            f5_2 sheetState = l3_2.f(6, 2, composerImpl);
            // Each cached value below is read with P() and rebuilt only when its input changed or
            // P() returned the o2.o_2.a value. The reads follow one fixed sequence of six: premium
            // list, free list, two stores, selection and offset.
            boolean listChanged = composerImpl.f(list);
            Object premiumCached = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            // Subscriptions with an active premium config
            if (listChanged || premiumCached == empty) {
                ArrayList premiumList = new ArrayList<>();
                premiumCached = premiumList;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    // A subscription counts as premium only when getPremiumConfig is non-null and
                    // isPremiumActive is true. For [A active, B with null config, C with inactive
                    // config], the premium list is [A] and the free list is [B, C], so every
                    // element lands in exactly one list.
                    SubscriptionConfig config = ((Subscription) element).getPremiumConfig();
                    if (config != null && config.isPremiumActive()) {
                        premiumList.add(element);
                    }
                }
                composerImpl.m0(premiumCached);
            }
            Collection premiumSubs = (List) premiumCached;
            boolean listChanged2 = composerImpl.f(list);
            Object freeCached = composerImpl.P();
            // All remaining subscriptions
            if (listChanged2 || freeCached == empty) {
                ArrayList freeList = new ArrayList<>();
                freeCached = freeList;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    // This test must stay the exact negation of the premium filter above, or a
                    // subscription could appear in both lists or in neither.
                    SubscriptionConfig config = ((Subscription) element).getPremiumConfig();
                    if (config != null && config.isPremiumActive()) {
                        continue;
                    }
                    freeList.add(element);
                }
                composerImpl.m0(freeCached);
            }
            Collection freeSubs = (List) freeCached;
            boolean premiumChanged = composerImpl.f(premiumSubs);
            Object premiumStoreCached = composerImpl.P();
            // The store is rebuilt from an array copy of premiumSubs when f reports the sublist
            // changed or nothing is cached yet; freeStore below follows the same rule for
            // freeSubs.
            if (premiumChanged || premiumStoreCached == empty) {
                Subscription[] subscriptions = (Subscription[]) premiumSubs.toArray(new Subscription[0]);
                Object[] copy = Arrays.copyOf(subscriptions, subscriptions.length);
                a3.z_2 store = new a3.z_2();
                premiumStoreCached = store;
                store.addAll(pe.l_2.M(copy));
                composerImpl.m0(premiumStoreCached);
            }
            a3.z_2 premiumStore = (a3.z_2) premiumStoreCached;
            boolean freeChanged = composerImpl.f(freeSubs);
            Object freeStoreCached = composerImpl.P();
            if (freeChanged || freeStoreCached == empty) {
                Subscription[] subscriptions = (Subscription[]) freeSubs.toArray(new Subscription[0]);
                Object[] copy = Arrays.copyOf(subscriptions, subscriptions.length);
                a3.z_2 store = new a3.z_2();
                freeStoreCached = store;
                store.addAll(pe.l_2.M(copy));
                composerImpl.m0(freeStoreCached);
            }
            a3.z_2 freeStore = (a3.z_2) freeStoreCached;
            // selectedItem starts as u(null) and offset as 0.0F; unlike the lists, both are
            // created only once and are kept when list changes.
            Object selectedCached = composerImpl.P();
            if (selectedCached == empty) {
                selectedCached = o2.j_2.u(null);
                composerImpl.m0(selectedCached);
            }
            o2.z0_2 selectedItem = (o2.z0_2) selectedCached;
            Object offsetCached = composerImpl.P();
            if (offsetCached == empty) {
                offsetCached = new o2.e1_2(0.0F);
                composerImpl.m0(offsetCached);
            }
            o2.e1_2 offset = (o2.e1_2) offsetCached;
            // The sheet call receives onDismiss, sheetState, and the background and onBackground
            // colors, plus two content lambdas built with w2.e_2.d. These are
            // SettingsScreenContent2 with colors and 18, and SubscriptionScreenContent2 with
            // enabled, colors, both stores, onSelect, onDismiss, selectedItem and offset.
            l3_2.a(onDismiss, null, sheetState, 0.0F, false, null, colors.background, colors.onBackground, 0.0F, 0L,
                    w2.e_2.d(284391508, new SettingsScreenContent2(colors, 18), composerImpl), null, null,
                    w2.e_2.d(-1076383295, new SubscriptionScreenContent2(enabled, colors, premiumStore, freeStore,
                            onSelect, onDismiss, selectedItem, offset), composerImpl),
                    composerImpl, 6, 3078, 6970);
        } else {
            composerImpl.V();
        }
        // The restart object is a ConnectResult built with selector 0 from the original list,
        // enabled, both callbacks and changed.
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ConnectResult(list, enabled, onDismiss, onSelect, changed, 0);
        }
    }
}
