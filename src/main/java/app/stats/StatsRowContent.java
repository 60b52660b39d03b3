/*
 * Holds one detailed entry's arguments and, when invoked, forwards them with the given composer to
 * DetailComponents.showDetailedEntry.
 */
package app.stats;

import df.o_2;

import o2.p_2;

import oe.c0_2;

public final class StatsRowContent implements o_2 {
    public final p3.g_2 modifier;
    public final String label;
    /**
     * A boxed Long forwarded unchanged, separate from the primitive amount.
     */
    public final Long value;
    public final String unit;
    public final String text;
    public final long amount;
    public final int changedFlags;
    public final int extraFlags;

    public StatsRowContent(p3.g_2 modifier, String label, Long value, String unit, String text, long amount, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.label = label;
        this.value = value;
        this.unit = unit;
        this.text = text;
        this.amount = amount;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        p_2 composer = (p_2) composerObj;
        ((Integer) changedObj).getClass();
        // changedObj is only null-checked. The flags passed on are changedFlags with bit 1 forced
        // on (0 becomes o2.j_2.C(1)), and extraFlags goes separately as the last argument.
        int changed = o2.j_2.C(changedFlags | 1);
        DetailComponents.showDetailedEntry(this.modifier, label, value, unit, text, amount, composer, changed, extraFlags);
        return c0_2.a;
    }
}
