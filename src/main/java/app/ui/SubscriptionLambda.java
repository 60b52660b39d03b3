/*
 * Two-argument composable function whose mode, fixed by the chosen constructor, picks one of three
 * bodies sharing the timestamp, enabled, payload and extra fields. Mode 0 forwards a label and
 * click callback to ButtonsKt.SelectableRow. Mode 1 draws a full-width box showing a DnsProtocol
 * name. Mode 2 lays out a remembered e2.c_2 action, either in a sized row or directly on the given
 * modifier. payload and extra hold different types per mode, so each branch casts them to what its
 * constructor stored.
 */
package app.ui;

import app.ui.theme.ThemeColors;
import app.vpn2.DnsProtocol;

import app.layout2.b7_2;

import na.d9_2;

import app.coroutines.u6_2;

public final class SubscriptionLambda implements df.o_2 {
    public final int mode;
    public final long timestamp;
    public final boolean enabled;
    public final Object payload;
    public final Object extra;

    /**
     * Selects mode 2: timestamp is read there as a size and payload holds the modifier.
     */
    public SubscriptionLambda(long timestamp, boolean enabled, c3.r_2 modifier, e2.l_2 itemRowModel) {
        this.mode = 2;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.payload = modifier;
        this.extra = itemRowModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                String name = (String) this.payload;
                df.a_2 onClick = (df.a_2) this.extra;
                o2.p_2 composer = (o2.p_2) obj;
                // Mode 0 ignores the caller's obj2 flags and passes o2.j_2.C(1) instead.
                int updatedChanged = o2.j_2.C(1);
                ButtonsKt.SelectableRow(name, this.timestamp, this.enabled, onClick, composer, updatedChanged);
                break;
            }
            case 1: {
                ThemeColors colors = (ThemeColors) this.payload;
                DnsProtocol dnsProtocol = (DnsProtocol) this.extra;
                o2.p_2 composer = (o2.p_2) obj;
                // Bits 0-1 of changed drive the S call: changed 2 gives force 0 and shouldRender
                // false, while changed 3 gives force 1 and shouldRender true. S's answer chooses
                // between drawing and V().
                int changed = (Integer) obj2;
                boolean shouldRender = (changed & 3) != 2;
                int force = changed & 1;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(force, shouldRender)) {
                    c3.r_2 fillModifier = l1.a2_2.d(c3.o_2.b, 1.0F);
                    boolean enabled = this.enabled;
                    // When enabled, the long stored in timestamp is passed as the background
                    // value; otherwise colors.surface is.
                    c3.r_2 paddedModifier = l1.b_2.w(
                            f1.p_2.g(fillModifier, enabled ? this.timestamp : colors.surface, j3.b0_2.b), 0.0F, 10, 1);
                    z3.s0_2 boxMeasurePolicy = l1.o_2.d(c3.c_2.U, false);
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    w2.i_2 localMap = composerImpl.l();
                    c3.r_2 materializedModifier = c3.a_2.c(paddedModifier, composerImpl);
                    b4.i_2 nodeFactory = b4.j_2.b;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    o2.y2_2.c(b4.j_2.f, boxMeasurePolicy, composerImpl);
                    o2.y2_2.c(b4.j_2.e, localMap, composerImpl);
                    o2.y2_2.a(composerImpl, compositeKeyHash, b4.j_2.g);
                    o2.y2_2.b(composerImpl, b4.j_2.h);
                    o2.y2_2.c(b4.j_2.d, materializedModifier, composerImpl);
                    // The label is the DnsProtocol constant's name() text. Enabled draws with
                    // weight X and color j3.u_2.d; disabled draws with weight U and
                    // onSurfaceVariant.
                    String protocolName = dnsProtocol.name();
                    long fontSize = u6_2.c(14);
                    q4.r_2 fontWeight = enabled ? q4.r_2.X : q4.r_2.U;
                    b7_2.b(protocolName, null, enabled ? j3.u_2.d : colors.onSurfaceVariant, fontSize, fontWeight, null,
                            0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262058);
                    composerImpl.p(true);
                } else {
                    composerImpl.V();
                }
                break;
            }
            default: {
                c3.r_2 modifier = (c3.r_2) this.payload;
                e2.l_2 itemRowModel = (e2.l_2) this.extra;
                o2.p_2 composer = (o2.p_2) obj;
                int changed = (Integer) obj2;
                boolean shouldRender = (changed & 3) != 2;
                int force = changed & 1;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(force, shouldRender)) {
                    // In this mode timestamp is used as a size value.
                    long size = this.timestamp;
                    boolean enabled = this.enabled;
                    o2.g_2 empty = o2.o_2.a;
                    // A specified size lays the content out in a sized row
                    if (size != 9205357640488583168L) {
                        // Any value other than that constant takes this sized branch. The row's
                        // two dimensions come from y4.h_2.b and y4.h_2.a of size, and enabled
                        // picks arrangement b over a.
                        composerImpl.c0(3458246);
                        l1.n0 arrangement = enabled ? l1.b_2.b : l1.b_2.a;
                        c3.r_2 sizedModifier = l1.a2_2.l(modifier, y4.h_2.b(size), y4.h_2.a(size), 0.0F, 0.0F, 12);
                        l1.w1_2 rowMeasurePolicy = l1.v1_2.a(arrangement, c3.c_2.Z, composerImpl, 0);
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        w2.i_2 localMap = composerImpl.l();
                        c3.r_2 materializedModifier = c3.a_2.c(sizedModifier, composerImpl);
                        b4.i_2 nodeFactory = b4.j_2.b;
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
                        boolean modelChanged = composerImpl.h(itemRowModel);
                        Object value = composerImpl.P();
                        // The e2.c_2 action is remembered per branch, with selector 0 here and 1
                        // in the plain branch. It is rebuilt only when h reports that itemRowModel
                        // changed or nothing is cached.
                        if (modelChanged || value == empty) {
                            value = new e2.c_2(itemRowModel, 0);
                            composerImpl.m0(value);
                        }
                        df.a_2 onClick = (df.a_2) value;
                        // Inside the row, d9_2.c gets the plain c3.o_2.b with flags 6, because the
                        // caller's modifier already went to the row; the plain branch passes that
                        // modifier itself with flags 0.
                        d9_2.c(c3.o_2.b, onClick, enabled, composerImpl, 6);
                        // p(true) closes the row started by g0 and p(false) closes the c0 group;
                        // the plain branch needs only the p(false).
                        composerImpl.p(true);
                        composerImpl.p(false);
                    } else {
                        composerImpl.c0(4389176);
                        boolean modelChanged = composerImpl.h(itemRowModel);
                        Object value = composerImpl.P();
                        if (modelChanged || value == empty) {
                            value = new e2.c_2(itemRowModel, 1);
                            composerImpl.m0(value);
                        }
                        d9_2.c(modifier, (df.a_2) value, enabled, composerImpl, 0);
                        composerImpl.p(false);
                    }
                } else {
                    composerImpl.V();
                }
                break;
            }
        }
        return oe.c0_2.a;
    }

    /**
     * Selects mode 0, with payload as the label and extra as the click callback.
     */
    public SubscriptionLambda(String label, long timestamp, boolean enabled, df.a_2 onClick, int changed) {
        this.mode = 0;
        this.payload = label;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.extra = onClick;
    }

    /**
     * Selects mode 1, with payload as the colors and extra as the DnsProtocol.
     */
    public SubscriptionLambda(boolean enabled, long timestamp, ThemeColors colors, DnsProtocol dnsProtocol) {
        this.mode = 1;
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.payload = colors;
        this.extra = dnsProtocol;
    }
}
