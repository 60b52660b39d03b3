package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemLambda implements Function1 {
    public final int variant;
    public final List items;

    public ListItemLambda(List list, int i) {
        this.variant = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every variant looks up the item at the given index.
        Number number = (Number) obj;
        // The element is discarded; an out-of-range index throws IndexOutOfBoundsException, and
        // invoke always returns null.
        items.get(number.intValue());
        return null;
    }
}
