/*
 * Packs many small content blocks into one three-argument function object whose branch is fixed by
 * the integer given at construction. Each call reads its second argument as the composer and its
 * third as a flags integer, then either skips or emits the calls for that branch before returning
 * the shared unit value. The first argument is never read. Most branches take one of three shapes:
 * a b_2.e call on a2_2.f(o_2.b, n) with a per-branch n, a b7_2.b text call on a string resource,
 * or a section header built through StatusViewsKt.i.
 */
package app.ui;

import app.animation.ResourceUtils;
import app.animation.UiComponentsKt;
import app.common.AnnotationRegistry;
import app.ui.settings.StatusViewsKt;
import app.ui.settings.SubscriptionScreens;

import c3.o_2;

import df.p_2;

import app.layout2.b7_2;
import app.layout2.h2;

import j3.b0_2;

import l1.a2_2;
import l1.b_2;

import llc.itdev.incy.R;

import na.ve_2;

import o2.t_2;

import app.misc.y2_2;

import oe.c0_2;

import app.coroutines.u6_2;

import q4.r_2;

/**
 * Holds no state besides the chosen branch, so one instance emits the same content on every call;
 * different content needs a different instance.
 */
public final class ContentLambda implements p_2 {
    /**
     * Selects the switch branch in invoke: 0 to 18 and 21 to 28 have their own cases, and every
     * other value, including 19 and 20, takes the default branch.
     */
    public final int variant;

    /**
     * Any int is accepted with no range check; a value outside the listed cases silently takes the
     * default branch.
     */
    public ContentLambda(int i) {
        this.variant = i;
    }

    /**
     * Casts obj2 to t_2 and obj3 to Number, so a wrong argument type fails with ClassCastException
     * before anything is emitted; obj is ignored. Every branch returns the same c0_2.a value
     * whether or not it emits content.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        // Only bits 0 and 4 of this value reach S. Worked values: 16 gives S(0, false), 17 gives
        // S(1, true) and 0 gives S(0, true), because (intValue & 17) != 16 is false only when bit
        // 4 is set and bit 0 is clear.
        int intValue = ((Number) obj3).intValue();
        c0_2 unit = c0_2.a;
        // Each variant skips its group unless the composer asks for the content to be executed.
        switch (i) {
            case 0:
                t_2 composerImpl = (t_2) obj2;
                // The same S test with V fallback is repeated in every branch, so a change to this
                // rule has to be made in each case separately.
                if (!composerImpl.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl.V();
                } else {
                    // Branch 0 passes 8; branches 7 to 10, 12 to 16, 23 and the default have the
                    // same shape and differ only in this number (40, 30, 20, 30, 50, 50, 24, 16,
                    // 80, 32 and 32).
                    b_2.e(a2_2.f(o_2.b, 8), composerImpl);
                }
                // Both paths return the same value, so a caller cannot tell from the result
                // whether this branch emitted anything.
                return unit;
            case 1:
                t_2 composerImpl2 = (t_2) obj2;
                if (!composerImpl2.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl2.V();
                } else {
                    // Passes only the resolved string and the composer; every other argument is
                    // null, 0, 0L or false, with the trailing integers 0, 0 and 262142 that
                    // branches 1 to 6 and 17 also use.
                    b7_2.b(y2_2.c(composerImpl2, R.string.servers_delete_selected), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262142);
                }
                return unit;
            case 2:
                t_2 composerImpl3 = (t_2) obj2;
                if (!composerImpl3.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl3.V();
                } else {
                    // Resolves the literal id 17039370 rather than an R.string field, unlike
                    // branches 1, 5 and 17.
                    b7_2.b(y2_2.c(composerImpl3, 17039370), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 0, 0, 262142);
                }
                return unit;
            case 3:
                t_2 composerImpl4 = (t_2) obj2;
                if (!composerImpl4.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl4.V();
                } else {
                    // Branches 3, 4 and 6 make this identical call with id 17039360, so they
                    // render the same text.
                    b7_2.b(y2_2.c(composerImpl4, 17039360), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl4, 0, 0, 262142);
                }
                return unit;
            case 4:
                t_2 composerImpl5 = (t_2) obj2;
                if (!composerImpl5.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl5.V();
                } else {
                    b7_2.b(y2_2.c(composerImpl5, 17039360), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 262142);
                }
                return unit;
            case 5:
                t_2 composerImpl6 = (t_2) obj2;
                if (!composerImpl6.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl6.V();
                } else {
                    b7_2.b(y2_2.c(composerImpl6, R.string.servers_delete_dead), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 0, 0, 262142);
                }
                return unit;
            case 6:
                t_2 composerImpl7 = (t_2) obj2;
                if (!composerImpl7.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl7.V();
                } else {
                    b7_2.b(y2_2.c(composerImpl7, 17039360), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl7, 0, 0, 262142);
                }
                return unit;
            case 7:
                t_2 composerImpl8 = (t_2) obj2;
                if (!composerImpl8.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl8.V();
                } else {
                    b_2.e(a2_2.f(o_2.b, 40), composerImpl8);
                }
                return unit;
            case 8:
                t_2 composerImpl9 = (t_2) obj2;
                if (!composerImpl9.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl9.V();
                } else {
                    b_2.e(a2_2.f(o_2.b, 30), composerImpl9);
                }
                return unit;
            case 9:
                t_2 composerImpl10 = (t_2) obj2;
                if (!composerImpl10.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl10.V();
                } else {
                    b_2.e(a2_2.f(o_2.b, 20), composerImpl10);
                }
                return unit;
            case 10:
                t_2 composerImpl11 = (t_2) obj2;
                if (!composerImpl11.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl11.V();
                } else {
                    // Branches 8 and 10 make identical calls with 30, and branches 12 and 13 both
                    // pass 50.
                    b_2.e(a2_2.f(o_2.b, 30), composerImpl11);
                }
                return unit;
            case 11:
                t_2 composerImpl12 = (t_2) obj2;
                if (!composerImpl12.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl12.V();
                } else {
                    // Runs before the text call in the same executed branch, passing ve_2.a() with
                    // a2_2.n(o_2.b, 18), 0L and the flags 432 and 8.
                    h2.b(ve_2.a(), null, a2_2.n(o_2.b, 18), 0L, composerImpl12, 432, 8);
                    // Unlike the plain text branches, this call passes u6_2.c(16) and r_2.W with
                    // trailing integers 1597440, 0 and 262062, and gets its string through
                    // AnnotationRegistry.i with o_2.b, 8 and the composer given twice instead of
                    // through y2_2.c.
                    b7_2.b(AnnotationRegistry.i(o_2.b, 8, composerImpl12, R.string.action_share, composerImpl12), null, 0L, u6_2.c(16), r_2.W, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl12, 1597440, 0, 262062);
                }
                return unit;
            case 12:
                t_2 composerImpl13 = (t_2) obj2;
                if (!composerImpl13.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl13.V();
                } else {
                    b_2.e(a2_2.f(o_2.b, 50), composerImpl13);
                }
                return unit;
            case 13:
                t_2 composerImpl14 = (t_2) obj2;
                if (!composerImpl14.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl14.V();
                } else {
                    b_2.e(a2_2.f(o_2.b, 50), composerImpl14);
                }
                return unit;
            case 14:
                t_2 composerImpl15 = (t_2) obj2;
                if (!composerImpl15.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl15.V();
                } else {
                    b_2.e(a2_2.f(o_2.b, 24), composerImpl15);
                }
                return unit;
            case 15:
                t_2 composerImpl16 = (t_2) obj2;
                if (!composerImpl16.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl16.V();
                } else {
                    b_2.e(a2_2.f(o_2.b, 16), composerImpl16);
                }
                return unit;
            case 16:
                t_2 composerImpl17 = (t_2) obj2;
                if (!composerImpl17.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl17.V();
                } else {
                    b_2.e(a2_2.f(o_2.b, 80), composerImpl17);
                }
                return unit;
            case 17:
                t_2 composerImpl18 = (t_2) obj2;
                if (!composerImpl18.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl18.V();
                } else {
                    b7_2.b(y2_2.c(composerImpl18, R.string.tv_pairing_start_search), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl18, 0, 0, 262142);
                }
                return unit;
            case 18:
                t_2 composerImpl19 = (t_2) obj2;
                if (!composerImpl19.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl19.V();
                } else {
                    // Only branch that calls UiComponentsKt.m, passing a2_2.d(o_2.b, 1.0f), 0L and
                    // 390.
                    UiComponentsKt.m(a2_2.d(o_2.b, 1.0f), 0L, composerImpl19, 390);
                }
                return unit;
            // There is no case 19 or 20, so those variants run the default branch rather than a
            // branch of their own.
            case 21:
                t_2 composerImpl22 = (t_2) obj2;
                if (!composerImpl22.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl22.V();
                } else {
                    // Branches 21, 22, 24, 26, 27 and 28 all build a header through
                    // StatusViewsKt.i with null, null, 0 and 14; only this one resolves its string
                    // with y2_2.c, while the others use ResourceUtils.d with o_2.b and 8.
                    StatusViewsKt.i(y2_2.c(composerImpl22, R.string.routing_basics_section), null, null, composerImpl22, 0, 14);
                }
                return unit;
            case 22:
                t_2 composerImpl23 = (t_2) obj2;
                if (!composerImpl23.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl23.V();
                } else {
                    StatusViewsKt.i(ResourceUtils.d(o_2.b, 8, composerImpl23, R.string.routing_geo_section, composerImpl23), null, null, composerImpl23, 0, 14);
                }
                return unit;
            case 23:
                t_2 composerImpl24 = (t_2) obj2;
                if (!composerImpl24.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl24.V();
                } else {
                    b_2.e(a2_2.f(o_2.b, 32), composerImpl24);
                }
                return unit;
            case 24:
                t_2 composerImpl25 = (t_2) obj2;
                if (!composerImpl25.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl25.V();
                } else {
                    StatusViewsKt.i(ResourceUtils.d(o_2.b, 8, composerImpl25, R.string.routing_dns_section, composerImpl25), null, null, composerImpl25, 0, 14);
                }
                return unit;
            case 25:
                t_2 composerImpl26 = (t_2) obj2;
                if (!composerImpl26.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl26.V();
                } else {
                    // Differs from the plain text calls by passing b0_2.d(4283215696L), u6_2.c(14)
                    // and r_2.W, with trailing integers 1597824, 0 and 262058.
                    b7_2.b(y2_2.c(composerImpl26, R.string.routing_domestic_dns_direct), null, b0_2.d(4283215696L), u6_2.c(14), r_2.W, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl26, 1597824, 0, 262058);
                }
                return unit;
            case 26:
                t_2 composerImpl27 = (t_2) obj2;
                if (!composerImpl27.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl27.V();
                } else {
                    StatusViewsKt.i(ResourceUtils.d(o_2.b, 8, composerImpl27, R.string.routing_direct_no_vpn, composerImpl27), null, null, composerImpl27, 0, 14);
                }
                return unit;
            case 27:
                t_2 composerImpl28 = (t_2) obj2;
                if (!composerImpl28.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl28.V();
                } else {
                    StatusViewsKt.i(ResourceUtils.d(o_2.b, 8, composerImpl28, R.string.routing_proxy, composerImpl28), null, null, composerImpl28, 0, 14);
                }
                return unit;
            case 28:
                t_2 composerImpl29 = (t_2) obj2;
                if (!composerImpl29.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl29.V();
                } else {
                    StatusViewsKt.i(ResourceUtils.d(o_2.b, 8, composerImpl29, R.string.routing_block, composerImpl29), null, null, composerImpl29, 0, 14);
                }
                return unit;
            // Catches 19, 20 and any value outside 0 to 28, including negatives, and makes the
            // same call as branch 23 with 32.
            default:
                t_2 composerImpl30 = (t_2) obj2;
                if (!composerImpl30.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl30.V();
                } else {
                    b_2.e(a2_2.f(o_2.b, 32), composerImpl30);
                }
                return unit;
        }
    }
}
