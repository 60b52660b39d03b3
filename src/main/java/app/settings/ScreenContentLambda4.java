/*
 * Restart lambda for RoutingScreensKt.ProfileItem: it keeps every argument of the first call and,
 * when invoked with a composer, calls ProfileItem again with the same values.
 */
package app.settings;

public final class ScreenContentLambda4 implements df.o_2 {
    public final int $$changed;
    public final boolean $active;
    public final int $hPadding;
    public final int $iconSize;
    public final df.a_2 $onClick;
    public final w2.d_2 $modifier;
    public final String $label;
    public final long $accent;

    public ScreenContentLambda4(String label, long accent, boolean active, df.a_2 onClick, int iconSize, int hPadding, w2.d_2 modifier, int changed) {
        this.$label = label;
        this.$accent = accent;
        this.$active = active;
        this.$onClick = onClick;
        this.$iconSize = iconSize;
        this.$hPadding = hPadding;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // df.o_2
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is forced on before o2.j_2.C converts the flags; for example, a captured 6 becomes
        // 7.
        int iC = o2.j_2.C(this.$$changed | 1);
        RoutingScreensKt.ProfileItem(this.$label, this.$accent, this.$active, this.$onClick, this.$iconSize, this.$hPadding, this.$modifier, (o2.p_2) obj, iC);
        return oe.c0_2.a;
    }
}
