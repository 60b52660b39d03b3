/*
 * Wraps a flag and a target so that a two-argument invoke with variant 0 calls
 * SettingsRowsKt.SwitchRow with them. Any other variant throws IllegalStateException with the
 * variant in its message.
 */
package app.settings;

import android.content.Context;

import llc.itdev.incy.widget.VpnWidget2x2;

/**
 * Two-argument lambda whose behaviour depends on variant: 0 recomposes the about screen
 * (AppScreensKt.SettingsScreen); the other variants are gone (README, "App bodies set aside").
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
     * Fills the same fields as the three-argument constructor, taking flag first, and ignores its
     * third int.
     */
    public DelegatingLambda(boolean flag, Object target, int unused, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.target = target;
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
                    // Variant 0 needs target to be a df.a_2; otherwise the cast throws
                    // ClassCastException here.
                    df.a_2 action = (df.a_2) target;
                    o2.p_2 composer = (o2.p_2) first;
                    ((Integer) second).getClass();
                    SettingsRowsKt.SwitchRow(flag, action, composer, o2.j_2.C(49));
                    return unit;
                }
            default:
                throw new IllegalStateException("DelegatingLambda variant " + variant);
        }
    }
}
