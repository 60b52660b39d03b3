/*
 * Picks one of four DetailComponents calls by kind, feeding each from a different part of the
 * shared TrafficStats state. Every branch casts the scope to n1.c_2 and null-checks it. Each
 * branch then applies the same (changed & 17) != 16 test with impl.S, and calls impl.V() instead
 * when impl.S returns false.
 */
package app.stats;

import df.p_2;

import llc.itdev.incy.R;

import n1.c_2;

import o2.t_2;

import app.misc.y2_2;

import oe.c0_2;

public final class StatsSectionContent implements p_2 {
    public final int kind;
    public final TrafficStats state;

    public StatsSectionContent(TrafficStats sectionState, int kindValue) {
        this.kind = kindValue;
        this.state = sectionState;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        int kind = this.kind;
        c0_2 result = c0_2.a;
        // Always false, so the "? true : fallback" in the first two cases equals the plain test in
        // the last two.
        boolean fallback = false;
        TrafficStats state = this.state;
        switch(kind) {
            case 0:
                c_2 columnScope = (c_2)scopeObj;
                o2.p_2 composer = (o2.p_2)composerObj;
                int changed = (Integer)changedObj;
                columnScope.getClass();
                boolean boolValue = (changed & 17) != 16 ? true : fallback;
                t_2 impl = (t_2)composer;
                if(impl.S(changed & 1, boolValue)) {
                    // The today values go in with highlighted false and index 0, in the positions
                    // StatsItemContent fills from highlighted and index, followed by 0 and 48 as
                    // the last two ints.
                    DetailComponents.showProgressBar(y2_2.c(((t_2)composer), R.string.stats_today), state.todayBytes, state.todayPeak, state.todayAverage, false, 0, ((t_2)composer), 0, 48);
                }
                else {
                    impl.V();
                }
                return result;
            case 1:
                c_2 columnScope1 = (c_2)scopeObj;
                o2.p_2 composer1 = (o2.p_2)composerObj;
                int changed1 = (Integer)changedObj;
                columnScope1.getClass();
                boolean boolValue1 = (changed1 & 17) != 16 ? true : fallback;
                t_2 impl1 = (t_2)composer1;
                if(impl1.S(changed1 & 1, boolValue1)) {
                    // The total values get highlighted true and state.totalIndex, followed by
                    // 24576 and 0, the reverse of the today case's trailing pair.
                    DetailComponents.showProgressBar(y2_2.c(((t_2)composer1), R.string.stats_total), state.totalBytes, state.totalPeak, state.totalAverage, true, state.totalIndex, ((t_2)composer1), 24576, 0);
                }
                else {
                    impl1.V();
                }
                return result;
            case 2:
                c_2 columnScope2 = (c_2)scopeObj;
                o2.p_2 composer2 = (o2.p_2)composerObj;
                int changed2 = (Integer)changedObj;
                columnScope2.getClass();
                boolean boolValue2 = (changed2 & 17) != 16;
                t_2 impl2 = (t_2)composer2;
                if(impl2.S(changed2 & 1, boolValue2)) {
                    DetailComponents.showSummaryList(state.summary, ((t_2)composer2), 0);
                }
                else {
                    impl2.V();
                }
                return result;
            // Any kind other than 0, 1 or 2 lands here and calls showLabelValue with state.label
            // and state.value.
            default:
                c_2 columnScope3 = (c_2)scopeObj;
                o2.p_2 composer3 = (o2.p_2)composerObj;
                int changed3 = (Integer)changedObj;
                columnScope3.getClass();
                boolean boolValue3 = (changed3 & 17) != 16;
                t_2 impl3 = (t_2)composer3;
                if(impl3.S(changed3 & 1, boolValue3)) {
                    DetailComponents.showLabelValue(state.label, state.value, ((t_2)composer3), 0);
                }
                else {
                    impl3.V();
                }
                return result;
        }
    }
}
