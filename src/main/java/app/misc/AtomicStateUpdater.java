/*
 * Provides swap and compare-and-set operations on a ConnectingState's listeners, waiters and value
 * fields by locking on the ConnectingState object itself. Each read-then-write pair runs inside
 * synchronized (connectingState), so these calls on one state exclude one another. The two get
 * methods take the whole list out and leave the NONE sentinel behind. setNext and setThread write
 * a holder's fields without any lock.
 */
package app.misc;

public final class AtomicStateUpdater extends AtomicHelper {
    @Override
    public final ItemTypeFactory getListeners(ConnectingState connectingState) {
        ItemTypeFactory itemTypeFactory = ItemTypeFactory.NONE;
        ItemTypeFactory itemTypeFactory2;
        synchronized (connectingState) {
            itemTypeFactory2 = connectingState.listeners;
            if (itemTypeFactory2 != itemTypeFactory) {
                connectingState.listeners = itemTypeFactory;
            }
        }
        return itemTypeFactory2;
    }

    @Override
    public final ForegroundInfoHolder getWaiters(ConnectingState connectingState) {
        ForegroundInfoHolder foregroundInfoHolder = ForegroundInfoHolder.NONE;
        ForegroundInfoHolder foregroundInfoHolder2;
        synchronized (connectingState) {
            foregroundInfoHolder2 = connectingState.waiters;
            if (foregroundInfoHolder2 != foregroundInfoHolder) {
                connectingState.waiters = foregroundInfoHolder;
            }
        }
        return foregroundInfoHolder2;
    }

    @Override
    public final void setNext(ForegroundInfoHolder foregroundInfoHolder, ForegroundInfoHolder foregroundInfoHolder2) {
        foregroundInfoHolder.next = foregroundInfoHolder2;
    }

    @Override
    public final void setThread(ForegroundInfoHolder foregroundInfoHolder, Thread thread) {
        foregroundInfoHolder.thread = thread;
    }

    @Override
    public final boolean casListeners(ConnectingState connectingState, ItemTypeFactory itemTypeFactory, ItemTypeFactory itemTypeFactory2) {
        synchronized (connectingState) {
            if (connectingState.listeners != itemTypeFactory) {
                return false;
            }
            connectingState.listeners = itemTypeFactory2;
            return true;
        }
    }

    @Override
    public final boolean casValue(ConnectingState connectingState, Object obj, Object obj2) {
        synchronized (connectingState) {
            if (connectingState.value != obj) {
                return false;
            }
            connectingState.value = obj2;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(ConnectingState connectingState, ForegroundInfoHolder foregroundInfoHolder, ForegroundInfoHolder foregroundInfoHolder2) {
        synchronized (connectingState) {
            if (connectingState.waiters != foregroundInfoHolder) {
                return false;
            }
            connectingState.waiters = foregroundInfoHolder2;
            return true;
        }
    }
}
