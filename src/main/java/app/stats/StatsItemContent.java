/*
 * Holds one progress-bar entry and, when invoked, forwards its values with the given composer to
 * DetailComponents.showProgressBar.
 */
package app.stats;

import df.o_2;

import o2.p_2;

import oe.c0_2;

public final class StatsItemContent implements o_2 {
    public final String label;
    public final long bytes;
    public final long peak;
    public final long average;
    public final boolean highlighted;
    public final int index;
    public final int flags;
    public final int extra;

    public StatsItemContent(String label, long bytes, long peak, long average, boolean highlighted, int index, int flags, int extra) {
        this.label = label;
        this.bytes = bytes;
        this.peak = peak;
        this.average = average;
        this.highlighted = highlighted;
        this.index = index;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        p_2 composer = (p_2) composerObj;
        ((Integer) changedObj).getClass();
        // changedObj is only null-checked. The flags passed on are the stored flags with bit 1
        // forced on (flags 0 becomes o2.j_2.C(1)), and extra is forwarded separately as the last
        // argument.
        int changed = o2.j_2.C(flags | 1);
        DetailComponents.showProgressBar(this.label, bytes, peak, average, highlighted, index, composer, changed, extra);
        return c0_2.a;
    }
}
