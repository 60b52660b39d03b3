/*
 * Packs the arguments for one of three calls into generic Object fields, so a single instance can
 * be invoked later with only a composer and a changed value. The first constructor fixes the route
 * to t_2.i, while the second stores a caller-chosen kind. Each branch of invoke rebuilds its call
 * from the stored fields and passes timestamp through unchanged.
 */
package app.stats;

import c3.r_2;

import df.o_2;

import app.layout2.m3_2;
import app.layout2.t_2;

import o2.p_2;

import oe.c0_2;

import widgets.RowKt;

/**
 * A single class that serves three targets chosen by kind: 0 calls showDetailRow, 1 calls
 * RowKt.showRow, and any other value calls t_2.i. Every field is typed Object and cast back per
 * branch, so a kind that disagrees with the stored types fails with ClassCastException.
 */
public final class ContentDispatcher implements o_2 {
    public final int kind;
    public final Object target;
    /**
     * Holds time from the first constructor and extra0 from the second; every branch passes it as
     * the fourth argument.
     */
    public final long timestamp;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int changedFlags;

    /**
     * Sets kind to 2, so instances built here always take the default branch.
     */
    public ContentDispatcher(df.a_2 action, long time, m3_2 prune, d1.d_2 spec, w2.d_2 content, int flags) {
        this.kind = 2;
        this.target = action;
        this.timestamp = time;
        this.firstArg = prune;
        this.secondArg = spec;
        this.thirdArg = content;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int bit0;
        switch(this.kind) {
            case 0: {
                p3.g_2 modifier = (p3.g_2)this.target;
                String label = (String)this.firstArg;
                String value = (String)this.secondArg;
                r_2 style = (r_2)this.thirdArg;
                p_2 composer0 = (p_2)composerObj;
                Integer number0 = (Integer)changedObj;
                // The incoming changed value is only null-checked. The flags actually passed on
                // come from the stored changedFlags, not from changedObj.
                number0.getClass();
                // Bit 1 is always forced on before o2.j_2.C: stored flags 0 become o2.j_2.C(1),
                // and 6 become o2.j_2.C(7).
                bit0 = o2.j_2.C(this.changedFlags | 1);
                DetailComponents.showDetailRow(modifier, label, value, this.timestamp, style, composer0, bit0);
                break;
            }
            case 1: {
                p3.g_2 value2 = (p3.g_2)this.target;
                String label2 = (String)this.firstArg;
                String large = (String)this.secondArg;
                r_2 value3 = (r_2)this.thirdArg;
                p_2 composer1 = (p_2)composerObj;
                Integer number1 = (Integer)changedObj;
                number1.getClass();
                bit0 = o2.j_2.C(this.changedFlags | 1);
                RowKt.showRow(value2, label2, large, this.timestamp, value3, composer1, bit0);
                break;
            }
            default: {
                df.a_2 action = (df.a_2)this.target;
                m3_2 prune1 = (m3_2)this.firstArg;
                d1.d_2 spec1 = (d1.d_2)this.secondArg;
                w2.d_2 block = (w2.d_2)this.thirdArg;
                p_2 composer2 = (p_2)composerObj;
                Integer number2 = (Integer)changedObj;
                number2.getClass();
                bit0 = o2.j_2.C(this.changedFlags | 1);
                t_2.i(action, this.timestamp, prune1, spec1, block, composer2, bit0);
                break;
            }
        }

        return c0_2.a;
    }

    /**
     * Parameters are stored out of field order: extra0 goes to timestamp and style to thirdArg.
     * Because extra1 becomes kind, it must be 0 or 1 for the stored String and p3.g_2 values to
     * match that branch's casts.
     */
    public ContentDispatcher(p3.g_2 modifier, String label, String value, long extra0, r_2 style, int flags, int extra1) {
        this.kind = extra1;
        this.target = modifier;
        this.firstArg = label;
        this.secondArg = value;
        this.timestamp = extra0;
        this.thirdArg = style;
        this.changedFlags = flags;
    }
}
