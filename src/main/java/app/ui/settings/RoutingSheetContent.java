/*
 * Captures the arguments of one StatusViewsKt.LabeledIndicator call so it can be re-run later with
 * a fresh composer; invoke forwards every stored field in the same order, plus $default.
 */
package app.ui.settings;

public final class RoutingSheetContent implements df.o_2 {
    public final df.a_2 content;
    public final p3.g_2 colors;
    public final c3.r_2 modifier;
    public final int $changed;
    public final int $default;
    public final long containerColor;
    public final boolean enabled;
    public final String label;
    public final float elevation;
    public final float iconSize;

    public RoutingSheetContent(df.a_2 content, p3.g_2 colors, c3.r_2 modifier, long containerColor, boolean enabled, String label, float elevation, float iconSize, int changed, int defaults) {
        this.content = content;
        this.colors = colors;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.enabled = enabled;
        this.label = label;
        this.elevation = elevation;
        this.iconSize = iconSize;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o2.p_2 composer = (o2.p_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored $changed before o2.j_2.C; the Integer second argument is
        // checked for null but its value is not used.
        int changed = o2.j_2.C(this.$changed | 1);
        StatusViewsKt.LabeledIndicator(this.content, this.colors, this.modifier, this.containerColor, this.enabled, this.label, this.elevation, this.iconSize, composer, changed, this.$default);
        return oe.c0_2.a;
    }
}
