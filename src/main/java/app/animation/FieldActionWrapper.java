/*
 * Holds the arguments of one SelectionField call and repeats that call with them, plus the
 * composer from its first argument, each time it is invoked.
 */
package app.animation;

import app.keys.ListItem;

import kotlin.jvm.functions.Function1;

/**
 * Restart lambda that calls {@link UiComponentsKt#SelectionField} again on recomposition.
 */
public final class FieldActionWrapper implements df.o_2 {
    public final String general;
    public final Function1 action;
    public final int jsonNull;
    public final Function1 vpnState;
    public final ListItem menu;
    public final int alpnParam;

    public FieldActionWrapper(String str, Function1 function1, ListItem listItem, Function1 action, int i, int i2, int i3) {
        this.general = str;
        this.vpnState = function1;
        this.menu = listItem;
        this.action = action;
        this.jsonNull = i;
        this.alpnParam = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o2.p_2 composer = (o2.p_2) obj;
        ((Integer) obj2).getClass();
        int changed = o2.j_2.C(3121);
        // Arguments go in this order: the text, the second constructor argument, the list item,
        // the fourth constructor argument, then the two stored ints.
        UiComponentsKt.SelectionField(this.general, vpnState, menu, action, jsonNull, alpnParam, composer, changed);
        return oe.c0_2.a;
    }
}
