package app.settings;

import android.content.Context;

import app.components.SettingsItemsKt;

import llc.itdev.incy.widget.VpnWidget2x2;

/**
 * Two-argument lambda whose behaviour depends on variant. Only the e2.z1_2 constructor fixes
 * variant at 4. Any variant above 3 takes the default branch and casts target to e2.z1_2.
 */
public final class DelegatingLambda implements df.o_2 {
    public final int variant;
    public final Object target;
    public final boolean flag;

    public DelegatingLambda(Object target, boolean flag, int variant) {
        this.variant = variant;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Same fields as the first constructor with the argument order swapped. The int before variant
     * is ignored.
     */
    public DelegatingLambda(boolean flag, Object target, int unused, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.target = target;
    }

    public DelegatingLambda(e2.z1_2 state, boolean flag, int unused) {
        this.variant = 4;
        this.target = state;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        oe.c0_2 unit = oe.c0_2.a;
        boolean flag = this.flag;
        Object target = this.target;
        switch (variant) {
            case 0:
                {
                    df.a_2 action = (df.a_2) target;
                    o2.p_2 composer = (o2.p_2) first;
                    ((Integer) second).getClass();
                    SettingsRowsKt.SwitchRow(flag, action, composer, o2.j_2.C(49));
                    return unit;
                }
            case 1:
                {
                    String text = (String) target;
                    o2.p_2 composer = (o2.p_2) first;
                    ((Integer) second).getClass();
                    SettingsItemsKt.LabelItem(flag, text, composer, o2.j_2.C(1));
                    return unit;
                }
            case 2:
                {
                    j2.i5_2 colors = (j2.i5_2) target;
                    l3.d_2 drawScope = (l3.d_2) first;
                    i3.b_2 position = (i3.b_2) second;
                    j2.n5_2 defaults = j2.n5_2.a;
                    long color = colors.a(flag, true);
                    float size = j2.n5_2.b;
                    long center = position.a;
                    // The radius argument is half of drawScope.f0(size), centred on position.a.
                    // The colour comes from colors.a(flag, true).
                    l3.d_2.s0(drawScope, color, drawScope.f0(size) / 2.0F, center, null, 120);
                    return unit;
                }
            case 3:
                return VpnWidget2x2.rootContent((Context) target, flag, (o2.p_2) first, (Integer) second);
            default:
                {
                    e2.z1_2 state = (e2.z1_2) target;
                    o2.p_2 composer = (o2.p_2) first;
                    ((Integer) second).getClass();
                    t1.l0_2.j(state, flag, composer, o2.j_2.C(1));
                    return unit;
                }
        }
    }
}
