/*
 * Calls one of two composable functions again with arguments captured at construction. The String
 * constructor sets mode 0 and forwards key, label, callback and flag to ConfigListUi.i. The
 * modifier constructor sets mode 1 and forwards to l1.b_2.a. Both paths OR bit 1 into changedBits,
 * pass the result through o2.j_2.C, and return oe.c0_2.a.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function1;

public final class IntSettingAction implements df.o_2 {
    public final int mode;

    public IntSettingAction(int changedBits, int forceBits, String key, String label, Function1 function, boolean flag) {
        this.mode = 0;
        this.first = key;
        this.second = label;
        this.function = function;
        this.flag = flag;
        this.changedBits = changedBits;
        this.forceBits = forceBits;
    }


    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Any mode other than 0 takes the default branch, which is how mode 1 is handled.
        switch (mode) {
            case 0: {
                String key = (String) first;
                String label = (String) second;
                Function1 onChange = (Function1) function;

                o2.p_2 composer = (o2.p_2) composerObj;
                // Re-invoke the composable with the forced-recompose bit set
                int finalFlags = 1;
                // With changedBits = 4, o2.j_2.C receives 4 | 1 = 5. forceBits is passed on
                // unchanged.
                ConfigListUi.i(key, label, onChange, flag, composer, o2.j_2.C(changedBits | finalFlags), forceBits);
                break;
            }
            default: {
                // These casts need first, second and function to hold the modifier-constructor
                // types, which only that constructor guarantees.
                c3.r_2 modifier = (c3.r_2) first;
                c3.e_2 wrapper = (c3.e_2) second;
                w2.d_2 lambda = (w2.d_2) function;

                o2.p_2 composer = (o2.p_2) composerObj;
                int finalFlags = 1;
                l1.b_2.a(modifier, wrapper, flag, lambda, composer, o2.j_2.C(changedBits | finalFlags), forceBits);
                break;
            }
        }
        return oe.c0_2.a;
    }

    public final Object first;
    public final Object second;
    public final oe.e_2 function;
    public final boolean flag;
    public final int changedBits;
    public final int forceBits;

    public IntSettingAction(c3.r_2 modifier, c3.e_2 wrapper, boolean flag, w2.d_2 lambda, int changedBits, int forceBits) {
        mode = 1;
        this.first = modifier;
        this.second = wrapper;
        this.flag = flag;
        this.function = lambda;
        this.changedBits = changedBits;
        this.forceBits = forceBits;
    }

}
