/*
 * Immutable holder pairing an Iterable of items with a Function1 transform and an int size, all
 * fixed at construction.
 */
package app.routing;

import kotlin.jvm.functions.Function1;

public final class MappedBatch {
    public final int size;
    public final Iterable items;
    public final Function1 transform;

    public MappedBatch(Iterable items, Function1 transform, int size) {
        this.size = size;
        this.items = items;
        this.transform = transform;
    }
}
