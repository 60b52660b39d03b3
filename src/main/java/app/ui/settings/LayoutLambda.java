/*
 * Holds up to four objects chosen by the constructor and, when invoked with one argument, runs the
 * branch that mode selects. Mode 0 passes the list's size, a ListItemLambda over the list and a
 * ConfigItemContent built from all four stored values to the argument's n method. Mode 1 treats
 * items as rows of z3.h1_2 entries. For each row it builds an int array from the entries, passes
 * it through an arrangement and hands each entry with its computed offset to z3.g1_2.k. Every
 * completed branch returns oe.c0_2.a.
 */
package app.ui.settings;

import app.telrovik.Outcome;
import app.ui.ListItemLambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LayoutLambda implements Function1 {
    public final Object items;
    /**
     * Chooses the invoke branch. The first and third constructors fix it at 0 and 1, and the
     * second takes it from its last argument.
     */
    public final int mode;
    public final Object owner;
    public final int offset;
    public final Object extra;

    public LayoutLambda(List list, int i, Outcome outcome, Function1 function1) {
        this.mode = 0;
        this.items = list;
        this.offset = i;
        this.owner = outcome;
        this.extra = function1;
    }

    /**
     * The caller supplies the mode here, so what items, owner, extra and offset must hold depends
     * on the branch that mode reaches.
     */
    public LayoutLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.mode = i2;
        this.items = obj;
        this.owner = obj2;
        this.extra = obj3;
        this.offset = i;
    }

    public LayoutLambda(ArrayList arrayList, z3.u0_2 measureScope, int i, ArrayList arrayList2) {
        this.mode = 1;
        float f = j2.k.a;
        this.items = arrayList;
        this.owner = measureScope;
        this.offset = i;
        this.extra = arrayList2;
    }

    public LayoutLambda(z3.h1_2[] measurableArr, l1.w1_2 boxMeasurePolicy, int i, int[] iArr) {
        this.mode = 2;
        this.items = measurableArr;
        this.owner = boxMeasurePolicy;
        this.offset = i;
        this.extra = iArr;
    }

    @Override
    public final Object invoke(Object obj) {
        oe.c0_2 unit = oe.c0_2.a;
        int i = this.mode;
        int i2 = this.offset;
        switch (i) {
            case 0: {
                List list = (List) this.items;
                Outcome outcome = (Outcome) this.owner;
                Function1 function1 = (Function1) this.extra;
                n1.g_2 LazyColumn = (n1.g_2) obj;
                int size = list.size();
                ListItemLambda listItemLambda = new ListItemLambda(list, 9);
                ConfigItemContent configItemContent = new ConfigItemContent(list, i2, outcome, function1);
                // The list size is the count given to n, and the ListItemLambda and
                // ConfigItemContent are both built over that same list object.
                LazyColumn.n(size, null, listItemLambda, new w2.d_2(configItemContent, true, 802480018));
                return unit;
            }
            case 1: {
                List list2 = (ArrayList) this.items;
                z3.u0_2 measureScope = (z3.u0_2) this.owner;
                float f = j2.k.c;
                ArrayList arrayList = (ArrayList) this.extra;
                z3.g1_2 layout = (z3.g1_2) obj;
                int size2 = list2.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    List list3 = (List) list2.get(i3);
                    int size3 = list3.size();
                    int[] iArr = new int[size3];
                    // Item widths, with the spacing added after every item but the last
                    for (int i4 = 0; i4 < size3; i4++) {
                        z3.h1_2 measurable = (z3.h1_2) list3.get(i4);
                        // Example: three entries whose c values are 40, 60 and 30, with an r0
                        // value of 8, give 48, 68 and 30, because the last entry gets 0.
                        int r0 = i4 < list3.size() - 1 ? measureScope.r0(f) : 0;
                        iArr[i4] = measurable.c + r0;
                    }
                    l1.n0 horizontalArrangement = l1.h_2.b;
                    int[] iArr2 = new int[size3];
                    // iArr2 starts as a fresh zero-filled array that b receives along with offset
                    // and the layout direction. The loop below reads its entries back as the first
                    // position argument for each entry.
                    horizontalArrangement.b(measureScope, i2, iArr, measureScope.getLayoutDirection(), iArr2);
                    int size4 = list3.size();
                    for (int i5 = 0; i5 < size4; i5++) {
                        z3.h1_2 measurable2 = (z3.h1_2) list3.get(i5);
                        // The second position value is taken per row from extra. So extra must
                        // hold at least as many Number entries as items has rows, or get throws
                        // IndexOutOfBoundsException.
                        z3.g1_2.k(layout, measurable2, iArr2[i5], ((Number) arrayList.get(i3)).intValue());
                    }
                }
                return unit;
            }
            default:
                // Kinds 2, 3 and the default were library bodies over private members and package-private classes
                // that nothing creates (see README).
                throw new IllegalStateException("LayoutLambda mode " + i);
        }
    }
}
