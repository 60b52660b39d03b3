/*
 * A two-argument callback that forwards its captured string, df.a_2 callback, c3.r_2, p3.g_2, long
 * and boolean to StatusViewsKt.ActionButton. The first invoke argument serves as the o2.p_2.
 */
package app.ui.settings;

public final class SettingsItemContent2
implements df.o_2 {
    public final p3.g_2 $icon;
    public final long $iconModifier;
    public final c3.r_2 $onClick;
    public final df.a_2 $this_SettingsRow;
    public final int $type$compareAndSetInt;
    public final int $type$inlined;
    public final String $value$inlined;
    public final boolean $variablesStatePersists;

    public SettingsItemContent2(String string, df.a_2 function0, c3.r_2 modifier2, p3.g_2 modifier22, long l, boolean bl, int n, int n2) {
        this.$value$inlined = string;
        this.$this_SettingsRow = function0;
        this.$onClick = modifier2;
        this.$icon = modifier22;
        this.$iconModifier = l;
        this.$variablesStatePersists = bl;
        this.$type$inlined = n;
        this.$type$compareAndSetInt = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        o2.p_2 composer = (o2.p_2)object;
        // Only the first int gets its lowest bit set and passes through o2.j_2.C; the second is
        // passed unchanged. For example, a stored 2 becomes 3 before C, while a stored 4 in
        // $type$compareAndSetInt stays 4.
        int n = this.$type$inlined | 1;
        n = o2.j_2.C(n);
        int n2 = this.$type$compareAndSetInt;
        StatusViewsKt.ActionButton(this.$value$inlined, this.$this_SettingsRow, this.$onClick, this.$icon, this.$iconModifier, this.$variablesStatePersists, composer, n, n2);
        return oe.c0_2.a;
    }
}
