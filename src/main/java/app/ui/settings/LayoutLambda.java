package app.ui.settings;

import app.telrovik.Outcome;
import app.ui.ListItemLambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * mode picks the invoke branch. The List constructor gives 0, the ArrayList one gives 1 and the
 * measurable-array one gives 2. The general constructor takes mode as its last argument, after
 * offset.
 */
public final class LayoutLambda implements Function1 {
    public final Object items;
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
                // Each inner list is one row. arrayList must hold a y position for every row,
                // looked up by row index.
                for (int i3 = 0; i3 < size2; i3++) {
                    List list3 = (List) list2.get(i3);
                    int size3 = list3.size();
                    int[] iArr = new int[size3];
                    // Item widths, with the spacing added after every item but the last
                    for (int i4 = 0; i4 < size3; i4++) {
                        z3.h1_2 measurable = (z3.h1_2) list3.get(i4);
                        int r0 = i4 < list3.size() - 1 ? measureScope.r0(f) : 0;
                        // With widths 40, 60 and 30 and a spacing of 8, iArr becomes 48, 68, 30.
                        iArr[i4] = measurable.c + r0;
                    }
                    l1.n0 horizontalArrangement = l1.h_2.b;
                    int[] iArr2 = new int[size3];
                    // iArr2 receives one x position per item, arranged within i2.
                    horizontalArrangement.b(measureScope, i2, iArr, measureScope.getLayoutDirection(), iArr2);
                    int size4 = list3.size();
                    for (int i5 = 0; i5 < size4; i5++) {
                        z3.h1_2 measurable2 = (z3.h1_2) list3.get(i5);
                        z3.g1_2.k(layout, measurable2, iArr2[i5], ((Number) arrayList.get(i3)).intValue());
                    }
                }
                return unit;
            }
            case 2: {
                z3.h1_2[] measurableArr = (z3.h1_2[]) this.items;
                l1.w1_2 boxMeasurePolicy = (l1.w1_2) this.owner;
                int[] iArr3 = (int[]) this.extra;
                z3.g1_2 layout2 = (z3.g1_2) obj;
                int i6 = 0;
                // iArr3 is read by position, so it needs an entry for every measurable.
                for (z3.h1_2 measurable3 : measurableArr) {
                    int i7 = i6 + 1;
                    Object K = measurable3.K();
                    l1.u1_2 parentData = K instanceof l1.u1_2 ? (l1.u1_2) K : null;
                    l1.b_2 alignment = parentData != null ? parentData.c : null;
                    // An alignment from the child's own parent data takes precedence. Without one,
                    // the policy's default alignment places the child within i2.
                    int y = alignment != null
                            ? alignment.f(i2, measurable3.s, y4.m_2.Ltr)
                            : boxMeasurePolicy.b.a(measurable3.s, i2);
                    z3.g1_2.k(layout2, measurable3, iArr3[i6], y);
                    i6 = i7;
                }
                return unit;
            }
            case 3: {
                o2.h0_2 derivedState = (o2.h0_2) this.items;
                w2.f_2 stateObject = (w2.f_2) this.owner;
                a1.o0_2 dependencies = (a1.o0_2) this.extra;
                // A state that reads itself is rejected before anything is recorded.
                if (obj == derivedState) {
                    v.j_2.l("A derived state calculation cannot read itself");
                    return null;
                }
                if (obj instanceof a3.o0_2) {
                    int i8 = stateObject.a;
                    int i9 = i8 - i2;
                    int a = dependencies.a(obj);
                    // Keeps the smaller of stateObject.a minus offset and the value already
                    // stored. A missing entry counts as Integer.MAX_VALUE, so the first read
                    // always stores. For example, an a of 5 with offset 2 gives 3, and an existing
                    // 1 stays 1.
                    dependencies.g(Math.min(i9, a >= 0 ? dependencies.c[a] : Integer.MAX_VALUE), obj);
                }
                return unit;
            }
            default: {
                t1.g0_2 layout3 = (t1.g0_2) this.items;
                z3.u0_2 measureScope2 = (z3.u0_2) this.owner;
                z3.h1_2 measurable4 = (z3.h1_2) this.extra;
                z3.g1_2 placeable = (z3.g1_2) obj;
                int i10 = layout3.c;
                t1.g1_2 state = layout3.b;
                r4.g0_2 contentConfig = layout3.d;
                t1.i1_2 text = (t1.i1_2) layout3.e.invoke();
                i3.c_2 textSelection = t1.l0_2.l(placeable, i10, contentConfig, text != null ? text.a : null, measureScope2.getLayoutDirection() == y4.m_2.Rtl, measurable4.c);
                state.a(h1.t1_2.Horizontal, textSelection, i2, measurable4.c);
                // The child is placed at the negated value, rounded. A value of 12.6 places it at
                // -13, and 12.4 places it at -12.
                z3.g1_2.n(placeable, measurable4, Math.round(-state.a.h()), 0);
                return unit;
            }
        }
    }
}
