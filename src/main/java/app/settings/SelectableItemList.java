/*
 * Renders the entry at a given index: the ThemeMode at that position in items goes to
 * ComposeUtils.SelectableItem with a selected flag and a cached ActionDispatcher action built from
 * selectionHandler and that mode.
 */
package app.settings;

import java.util.List;

import app.subscription.MainViewModel;
import app.ui.ActionDispatcher;
import app.ui.theme.ThemeMode;

public final class SelectableItemList implements df.q_2 {
    public final List items;

    public final boolean singleSelection;

    public final MainViewModel selectionHandler;

    public final o2.v2_2 selectedState;

    public SelectableItemList(ve.b_2 items,
             boolean singleSelection,
             MainViewModel selectionHandler,
             o2.v2_2 selectedState) {
        this.items = items;

        this.singleSelection = singleSelection;

        this.selectionHandler = selectionHandler;
        this.selectedState=selectedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        n1.c_2 columnScope = (n1.c_2) obj;

        int i = ((Number) obj2).intValue();

        o2.p_2 composer = (o2.p_2) obj3;

        int n = ((Number) obj4).intValue();
        int n5;
        // Bits are filled only for a zero group: f on the scope adds 4 or 2, and d on the index
        // adds 32 or 16; e.g. n = 0 with f true and d false gives n5 = 20.
        if ((n & 6) == 0) {
            n5 = (((o2.t_2) composer).f(columnScope) ? 4 : 2) | n;
        } else {
            n5 = n;
        }
        if ((n & 48) == 0) {
            n5 |= ((o2.t_2) composer).d(i) ? 32 : 16;
        }

        boolean value = true;
        // Mask 147 checks bits 0, 1, 4 and 7; n5 = 20 gives 16, not 146, so the body runs.
        boolean notSkipping = (n5 & 147) != 146;
        int n6 = n5 & 1;
        o2.t_2 o = (o2.t_2) composer;

        if (o.S(n6, notSkipping)) {
            ThemeMode currentSelection = (ThemeMode) items.get(i);
            o.c0(-1507840280);

            // value stays true only when singleSelection is false and the stored mode is this one,
            // so with singleSelection true no entry is marked.
            if (singleSelection || (ThemeMode) selectedState.getValue() != currentSelection) {
                value = false;
            }

            MainViewModel selectionHandler = this.selectionHandler;

            boolean changed = o.h(selectionHandler) | o.d(currentSelection.ordinal());

            Object obj12 = o.P();

            if (changed || (obj12 == o2.o_2.a)) {
                obj12 = new ActionDispatcher(14, selectionHandler, currentSelection);
                o.m0(obj12);
            }

            ComposeUtils.SelectableItem(currentSelection, value, (df.a_2) obj12, o, 0);

            o.p(false);
        } else {
            o.V();
        }

        return oe.c0_2.a;
    }

}
