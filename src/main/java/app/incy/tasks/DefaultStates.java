/*
 * Holds two static d0_2 values, each built once at class load around its own fresh
 * CollectionIteratorBase(0).
 */
package app.incy.tasks;

import o2.d0_2;

public abstract class DefaultStates {

    public static final d0_2 first;

    public static final d0_2 second;

    static {
        CollectionIteratorBase iterator = new CollectionIteratorBase(0);
        first = new d0_2(iterator);
        CollectionIteratorBase iterator2 = new CollectionIteratorBase(0);
        second = new d0_2(iterator2);
    }
}
