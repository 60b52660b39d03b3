/*
 * Builds a traffic statistics panel: a title, then a bar split between sent and received shares.
 * Below that comes one colored element, name and byte count per direction, then the connection
 * time and, if showConnections is set, the connection count. invoke threads one composer, impl,
 * through up to ten groups, each set up by the same sequence (hash, context, materialized
 * modifier, impl.g0(), the impl.S branch, five b4.j_2 slots). Each group is matched later by
 * impl.p(true) in reverse order of opening. Colors come from stats plus one fixed constant.
 */
package app.stats;

import c3.o_2;
import c3.r_2;

import app.motion.q1_2;

import df.p_2;

import app.keys.ByteCountFormatter;
import app.keys.DeviceUtils;

import app.layout2.b7_2;

import j3.b0_2;

import l1.a2_2;
import l1.u_2;
import l1.v1_2;
import l1.v_2;
import l1.w1_2;
import l1.w_2;
import l1.x1_2;

import llc.itdev.incy.R;

import o2.t_2;
import o2.v2_2;
import o2.y2_2;

import oe.c0_2;

import app.coroutines.u6_2;

import app.ui.theme.ThemeColors;

public final class StatsPanelContent implements p_2 {
    public final String title;
    public final ThemeColors stats;
    /**
     * Not used to size the bar directly: it is handed to d1.f_2.b, and the bar weights come from
     * the value of the returned state0.
     */
    public final float fraction;
    public final long sentBytes;
    public final long receivedBytes;
    /**
     * When false, no connection-count group is created, but an impl.c0 and impl.p(false) pair is
     * still emitted.
     */
    public final boolean showConnections;
    public final long connectionTimeMs;
    /**
     * Shown via String.valueOf, as plain decimal with no grouping: 1234 becomes "1234".
     */
    public final int connectionCount;

    public StatsPanelContent(String title, ThemeColors stats, float fraction, long sentBytes, long receivedBytes,
            boolean showConnections, long connectionTimeMs, int connectionCount) {
        this.title = title;
        this.stats = stats;
        this.fraction = fraction;
        this.sentBytes = sentBytes;
        this.receivedBytes = receivedBytes;
        this.showConnections = showConnections;
        this.connectionTimeMs = connectionTimeMs;
        this.connectionCount = connectionCount;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        ThemeColors stats = this.stats;
        // accent colors both the received bar segment and the received element. The sent segment
        // and sent element share the constant passed to b0_2.d, so change each pair together.
        long accent = stats.accent;

        w_2 columnScope2 = (w_2) scopeObj;
        o2.p_2 composer = (o2.p_2) composerObj;
        int i = (Integer) changedObj;

        columnScope2.getClass();
        t_2 impl = (t_2) composer;
        // Same test as the other content classes: (i & 17) != 16 is false for i = 16 or 48 and
        // true for 0, 1 or 17. The body runs only if impl.S returns true.
        if (impl.S(i & 1, (i & 17) != 16)) {
            r_2 modifier0 = l1.b_2.u(o_2.b, 16.0f);
            v_2 measurePolicy0 = u_2.a(l1.h_2.c, c3.c_2.c0, impl, 0);

            int hash0 = Long.hashCode(impl.T);
            w2.i_2 compositionContext0 = impl.l();

            r_2 materialized0 = c3.a_2.c(modifier0, impl);

            // b4.k.a is only null-checked. textStyle0 is passed to impl.k in every group where the
            // impl.S field is true.
            b4.k.a.getClass();
            b4.i_2 textStyle0 = b4.j_2.b;
            impl.g0();
            if (impl.S) {
                impl.k(textStyle0);
            } else {
                impl.p0();
            }

            // The five b4.j_2 values are cached once and reused in the same order by every group.
            // Later groups pass the same hash and the g and h values to f2.a_2.w, in place of the
            // y2_2.a and y2_2.b pair used here.
            b4.h_2 setMeasurePolicy0 = b4.j_2.f;
            y2_2.c(setMeasurePolicy0, measurePolicy0, impl);

            b4.h_2 setLocalMap = b4.j_2.e;
            y2_2.c(setLocalMap, compositionContext0, impl);

            b4.h_2 setCompoundHash = b4.j_2.g;
            y2_2.a(impl, (Integer) hash0, setCompoundHash);
            b4.e_2 setApplier = b4.j_2.h;
            y2_2.b(impl, setApplier);

            b4.h_2 setModifier = b4.j_2.d;
            y2_2.c(setModifier, materialized0, impl);

            long titleColor = stats.textSecondary;
            long titleSize = u6_2.c(13);
            // titleWeight is reused for the connection time and count values, while the byte
            // counts use q4.r_2.W.
            q4.r_2 titleWeight = q4.r_2.V;
            b7_2.b(this.title, null, titleColor, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 1597440, 0, 0x3FFAA);

            r_2 modifier1 = md.d_2.e(o_2.b, 12.0f, impl, o_2.b, 1.0f);
            r_2 modifier2 = g3.g_2.b(a2_2.f(modifier1, 8.0f), s1.f_2.b(4));

            // Bar split between the sent and received shares
            w1_2 boxMeasurePolicy0 = v1_2.a(l1.h_2.a, c3.c_2.Z, impl, 0);

            int hash1 = Long.hashCode(impl.T);
            w2.i_2 compositionContext1 = impl.l();

            r_2 materialized1 = c3.a_2.c(modifier2, impl);

            impl.g0();
            if (impl.S) {
                impl.k(textStyle0);
            } else {
                impl.p0();
            }

            y2_2.c(setMeasurePolicy0, boxMeasurePolicy0, impl);
            y2_2.c(setLocalMap, compositionContext1, impl);

            f2.a_2.w(hash1, impl, setCompoundHash, impl, setApplier);
            y2_2.c(setModifier, materialized1, impl);

            q1_2 animationSpec = d1.e_2.j(500, 6, null);
            v2_2 state0 = d1.f_2.b(this.fraction, animationSpec, "upload", impl, 3120, 20);
            // Read from state0, not from fraction: a state value of 0.3 gives a sent weight of 0.3
            // and a received weight of 0.7.
            float sentShare = ((Number) state0.getValue()).floatValue();

            // Each segment keeps a minimal weight so it never collapses completely
            r_2 modifier3 = x1_2.a(sentShare < 0.01f ? 0.01f : sentShare).a(a2_2.c);
            long color3 = b0_2.d(4283215696L);
            r_2 modifier4 = f1.p_2.g(modifier3, color3, b0_2.b);

            l1.o_2.a(modifier4, impl, 0);

            // Taken from a second read of state0 rather than from the clamped sentShare, so each
            // weight is clamped on its own. A state of 1.0 gives weights 1.0 and 0.01 (summing to
            // 1.01), and 1.5 gives 1.5 and 0.01.
            float receivedShare = 1.0f - ((Number) state0.getValue()).floatValue();
            r_2 modifier5 = x1_2.a(!(receivedShare < 0.01f) ? receivedShare : 0.01f).a(a2_2.c);
            r_2 modifier6 = f1.p_2.g(modifier5, accent, b0_2.b);

            l1.o_2.a(modifier6, impl, 0);

            // Matches the bar group's impl.g0(); both segments are emitted before it.
            impl.p(true);

            // An l1.b_2.e element of a2_2.f(o_2.b, 16.0f) sits between the bar group and the
            // sent/received group, at the outer column's level.
            l1.b_2.e(a2_2.f(o_2.b, 16.0f), impl);

            r_2 fillMaxWidth1 = a2_2.d(o_2.b, 1.0f);
            // Opens the sent/received group with l1.h_2.g, where the column groups use l1.h_2.c.
            // It holds one column group per direction and is matched by the third consecutive
            // impl.p(true) after the received label.
            w1_2 boxMeasurePolicy1 = v1_2.a(l1.h_2.g, c3.c_2.Z, impl, 6);

            int hash2 = Long.hashCode(impl.T);
            w2.i_2 compositionContext2 = impl.l();

            r_2 materialized2 = c3.a_2.c(fillMaxWidth1, impl);

            impl.g0();
            if (impl.S) {
                impl.k(textStyle0);
            } else {
                impl.p0();
            }

            y2_2.c(setMeasurePolicy0, boxMeasurePolicy1, impl);
            y2_2.c(setLocalMap, compositionContext2, impl);

            f2.a_2.w(hash2, impl, setCompoundHash, impl, setApplier);
            y2_2.c(setModifier, materialized2, impl);

            v_2 measurePolicy1 = u_2.a(l1.h_2.c, c3.c_2.c0, impl, 0);

            int hash3 = Long.hashCode(impl.T);
            w2.i_2 compositionContext3 = impl.l();

            r_2 materialized3 = c3.a_2.c(o_2.b, impl);

            impl.g0();
            if (impl.S) {
                impl.k(textStyle0);
            } else {
                impl.p0();
            }

            y2_2.c(setMeasurePolicy0, measurePolicy1, impl);
            y2_2.c(setLocalMap, compositionContext3, impl);

            f2.a_2.w(hash3, impl, setCompoundHash, impl, setApplier);
            y2_2.c(setModifier, materialized3, impl);

            // Pairs the colored element with its label. This group is matched right after the
            // label, so the byte count that follows lands in the column group, below the pair.
            w1_2 boxMeasurePolicy2 = v1_2.a(l1.h_2.a, c3.c_2.a0, impl, 48);

            int hash4 = Long.hashCode(impl.T);
            w2.i_2 compositionContext4 = impl.l();

            r_2 materialized4 = c3.a_2.c(o_2.b, impl);

            impl.g0();
            if (impl.S) {
                impl.k(textStyle0);
            } else {
                impl.p0();
            }

            y2_2.c(setMeasurePolicy0, boxMeasurePolicy2, impl);
            y2_2.c(setLocalMap, compositionContext4, impl);

            f2.a_2.w(hash4, impl, setCompoundHash, impl, setApplier);
            y2_2.c(setModifier, materialized4, impl);

            r_2 modifier7 = a2_2.n(o_2.b, 8.0f);
            r_2 modifier8 = g3.g_2.b(modifier7, s1.f_2.a);

            long color4 = b0_2.d(4283215696L);
            r_2 modifier9 = f1.p_2.g(modifier8, color4, b0_2.b);

            l1.o_2.a(modifier9, impl, 0);

            // Unlike the connection labels, which use oa.y2_2.c, this text comes from md.d_2.i,
            // which also receives o_2.b and 6.0f.
            String localizedText0 = md.d_2.i(o_2.b, 6.0f, impl, R.string.stats_sent, impl);
            long textSecondary0 = stats.textSecondary;
            long sp0 = u6_2.c(12);

            b7_2.b(localizedText0, null, textSecondary0, sp0, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 0x3FFEA);
            impl.p(true);

            // sentBytes is converted by ByteCountFormatter and drawn with stats.textPrimary,
            // u6_2.c(16) and q4.r_2.W, a larger argument than the label's u6_2.c(12).
            String formatBytesWithDefaultLocale0 = ByteCountFormatter.formatBytesWithDefaultLocale(this.sentBytes);

            long textPrimary0 = stats.textPrimary;
            long sp1 = u6_2.c(16);
            q4.r_2 fontWeight0 = q4.r_2.W;

            b7_2.b(formatBytesWithDefaultLocale0, null, textPrimary0, sp1, fontWeight0, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 1597440, 0, 0x3FFAA);
            impl.p(true);

            v_2 measurePolicy2 = u_2.a(l1.h_2.c, c3.c_2.e0, impl, 48);

            int hash5 = Long.hashCode(impl.T);
            w2.i_2 compositionContext5 = impl.l();

            r_2 materialized5 = c3.a_2.c(o_2.b, impl);

            impl.g0();
            if (impl.S) {
                impl.k(textStyle0);
            } else {
                impl.p0();
            }

            y2_2.c(setMeasurePolicy0, measurePolicy2, impl);
            y2_2.c(setLocalMap, compositionContext5, impl);

            f2.a_2.w(hash5, impl, setCompoundHash, impl, setApplier);
            y2_2.c(setModifier, materialized5, impl);

            // Mirrors the sent side with the same policies and sizes, but uses accent instead of
            // the constant and receivedBytes instead of sentBytes.
            w1_2 boxMeasurePolicy3 = v1_2.a(l1.h_2.a, c3.c_2.a0, impl, 48);

            int hash6 = Long.hashCode(impl.T);
            w2.i_2 compositionContext6 = impl.l();

            r_2 materialized6 = c3.a_2.c(o_2.b, impl);

            impl.g0();
            if (impl.S) {
                impl.k(textStyle0);
            } else {
                impl.p0();
            }

            y2_2.c(setMeasurePolicy0, boxMeasurePolicy3, impl);
            y2_2.c(setLocalMap, compositionContext6, impl);

            f2.a_2.w(hash6, impl, setCompoundHash, impl, setApplier);
            y2_2.c(setModifier, materialized6, impl);

            r_2 modifier10 = a2_2.n(o_2.b, 8.0f);
            r_2 modifier11 = g3.g_2.b(modifier10, s1.f_2.a);

            r_2 modifier12 = f1.p_2.g(modifier11, accent, b0_2.b);
            l1.o_2.a(modifier12, impl, 0);

            String localizedText1 = md.d_2.i(o_2.b, 6.0f, impl, R.string.stats_received, impl);
            long textSecondary1 = stats.textSecondary;
            long sp2 = u6_2.c(12);

            b7_2.b(localizedText1, null, textSecondary1, sp2, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 0x3FFEA);
            impl.p(true);

            String formatBytesWithDefaultLocale1 = ByteCountFormatter.formatBytesWithDefaultLocale(this.receivedBytes);

            long textPrimary1 = stats.textPrimary;
            long sp3 = u6_2.c(16);
            q4.r_2 fontWeight1 = q4.r_2.W;

            b7_2.b(formatBytesWithDefaultLocale1, null, textPrimary1, sp3, fontWeight1, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 1597440, 0, 0x3FFAA);
            impl.p(true);

            impl.p(true);

            // A second l1.b_2.e element, 12.0f rather than 16.0f, placed between the sent/received
            // group and the connection group.
            l1.b_2.e(a2_2.f(o_2.b, 12.0f), impl);

            r_2 fillMaxWidth2 = a2_2.d(o_2.b, 1.0f);
            w1_2 boxMeasurePolicy4 = v1_2.a(l1.h_2.g, c3.c_2.Z, impl, 6);

            int hash7 = Long.hashCode(impl.T);
            w2.i_2 compositionContext7 = impl.l();

            r_2 materialized7 = c3.a_2.c(fillMaxWidth2, impl);

            impl.g0();
            if (impl.S) {
                impl.k(textStyle0);
            } else {
                impl.p0();
            }

            y2_2.c(setMeasurePolicy0, boxMeasurePolicy4, impl);
            y2_2.c(setLocalMap, compositionContext7, impl);

            f2.a_2.w(hash7, impl, setCompoundHash, impl, setApplier);
            y2_2.c(setModifier, materialized7, impl);

            v_2 measurePolicy3 = u_2.a(l1.h_2.c, c3.c_2.c0, impl, 0);

            int hash8 = Long.hashCode(impl.T);
            w2.i_2 compositionContext8 = impl.l();

            r_2 materialized8 = c3.a_2.c(o_2.b, impl);

            impl.g0();
            if (impl.S) {
                impl.k(textStyle0);
            } else {
                impl.p0();
            }

            y2_2.c(setMeasurePolicy0, measurePolicy3, impl);
            y2_2.c(setLocalMap, compositionContext8, impl);

            f2.a_2.w(hash8, impl, setCompoundHash, impl, setApplier);
            y2_2.c(setModifier, materialized8, impl);

            String localizedText2 = oa.y2_2.c(impl, R.string.stats_connection_time);

            b7_2.b(localizedText2, null, stats.textSecondary, u6_2.c(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 0x3FFEA);

            // connectionTimeMs is passed as is to DeviceUtils.formatDuration. The result is drawn
            // with titleWeight and u6_2.c(14).
            String formatDuration0 = DeviceUtils.formatDuration(this.connectionTimeMs);
            long textPrimary2 = stats.textPrimary;
            long sp4 = u6_2.c(14);

            b7_2.b(formatDuration0, null, textPrimary2, sp4, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 1597440, 0, 0x3FFAA);
            // Matches only the connection-time column. The group opened with boxMeasurePolicy4
            // stays unmatched until after the showConnections branch, so the count group is opened
            // inside it.
            impl.p(true);

            // Each branch calls impl.c0 with its own distinct constant and ends with
            // impl.p(false). Keep the constants different and the pair intact on both paths,
            // because the two paths emit different content.
            if(this.showConnections) {
                impl.c0(738253775);

                v_2 measurePolicy4 = u_2.a(l1.h_2.c, c3.c_2.e0, impl, 48);

                int hash9 = Long.hashCode(impl.T);
                w2.i_2 compositionContext9 = impl.l();

                r_2 materialized9 = c3.a_2.c(o_2.b, impl);

                impl.g0();
                if (impl.S) {
                    impl.k(textStyle0);
                } else {
                    impl.p0();
                }

                y2_2.c(setMeasurePolicy0, measurePolicy4, impl);
                y2_2.c(setLocalMap, compositionContext9, impl);

                f2.a_2.w(hash9, impl, setCompoundHash, impl, setApplier);
                y2_2.c(setModifier, materialized9, impl);

                String textResource10 = oa.y2_2.c(impl, R.string.stats_connections);
                b7_2.b(textResource10, null, stats.textSecondary, u6_2.c(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 0x3FFEA);

                String connectionCountStr = String.valueOf(this.connectionCount);
                long textPrimary3 = stats.textPrimary;
                long sp5 = u6_2.c(14);

                b7_2.b(connectionCountStr, null, textPrimary3, sp5, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 1597440, 0, 0x3FFAA);
                impl.p(true);

                impl.p(false);
            }
            else {
                impl.c0(738847673);
                impl.p(false);
            }

            // Matches, in turn, the group opened with boxMeasurePolicy4 and then the outermost
            // column group.
            impl.p(true);
            impl.p(true);
        }
        else {
            // Reached only when impl.S returns false; none of the panel content is emitted.
            impl.V();
        }

        return c0_2.a;
    }
}
