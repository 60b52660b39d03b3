/*
 * Atomic operations on a ConnectingState's value, listener and waiter fields and on a
 * ForegroundInfoHolder's thread and next links. Subclasses such as UnsafeAtomicHelper choose how
 * the compare-and-swap and stores are done.
 */
package app.misc;

public abstract class AtomicHelper {
    public abstract boolean casListeners(ConnectingState future, ItemTypeFactory expect, ItemTypeFactory update);

    public abstract boolean casValue(ConnectingState future, Object expect, Object update);

    public abstract boolean casWaiters(ConnectingState future, ForegroundInfoHolder expect, ForegroundInfoHolder update);

    public abstract ItemTypeFactory getListeners(ConnectingState future);

    public abstract ForegroundInfoHolder getWaiters(ConnectingState future);

    public abstract void setNext(ForegroundInfoHolder node, ForegroundInfoHolder next);

    public abstract void setThread(ForegroundInfoHolder node, Thread thread);
}
