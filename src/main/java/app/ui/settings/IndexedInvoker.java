/*
 * Turns the callback argument into an int and passes it on. Kinds 0 and 1 unbox an Integer, while
 * kinds 2, 3 and any other value read the low 32 bits of the l_2 field a. Kind 1 goes to
 * TabBarKt.onTabClick with the owner; every other kind calls owner.i.
 */
package app.ui.settings;

import app.config.ui.TabBarKt;

import kotlin.jvm.functions.Function1;

import o2.f1_2;

import oe.c0_2;

import ui.unit.l_2;

// Forwards an int index taken from the argument to the owner, or to TabBarKt.onTabClick.
public final class IndexedInvoker implements Function1 {
    public final f1_2 owner;
    public final int kind;

    public IndexedInvoker(f1_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                int intValue = ((Integer) p1).intValue();
                owner.i(intValue);
                return c0_2.a;
            }
            case 1: {
                int intValue = ((Integer) p1).intValue();
                TabBarKt.onTabClick(this.owner, intValue);
                return c0_2.a;
            }
            case 2: {
                // The mask keeps only the low 32 bits before the int cast; for a equal to
                // 0x0000000200000007 the index is 7.
                int index = (int) (((l_2) p1).a & 4294967295L);
                owner.i(index);
                return c0_2.a;
            }
            case 3: {
                int index = (int) (((l_2) p1).a & 4294967295L);
                owner.i(index);
                return c0_2.a;
            }
            default: {
                int index = (int) (((l_2) p1).a & 4294967295L);
                owner.i(index);
                return c0_2.a;
            }
        }
    }

}
