/*
 * Wraps a parent snapshot as a read-only view that reports reads to an observer and rejects every
 * write. The constructor enters the parent, and apply later leaves it, marks this view disposed
 * and releases pinned state under the global lock.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

public final class ReadOnlySnapshot extends Snapshot {
    public final Function1 readObserver;
    public final Snapshot parent;

    public ReadOnlySnapshot(long id, IdSet idSet, Function1 function1, Snapshot snapshot) {
        super(id, idSet);
        this.readObserver = function1;
        this.parent = snapshot;
        // This enter is balanced by the leave in apply, so each instance, including one made by
        // withReadObserver, must be applied once to release the parent.
        snapshot.enter();
    }

    @Override
    public final void apply() {
        Snapshot snapshot = this.parent;
        // The disposed flag makes the body run at most once, so repeated apply calls never leave
        // the parent twice.
        if (!this.disposed) {
            if (this.id != snapshot.getId()) {
                close();
            }
            snapshot.leave();
            this.disposed = true;
            synchronized (GlobalRegistry.lock) {
                releasePinned();
            }
        }
    }

    @Override
    public final void enter() {
        FlagEContinuation.unsupported();
        throw null;
    }

    @Override
    public final void leave() {
        FlagEContinuation.unsupported();
        throw null;
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final Function1 getWriteObserver() {
        // No write observer, since no write can succeed here.
        return null;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final void onNestedDeactivated() {
    }

    @Override
    public final void recordWrite(KeySet keySet) {
        DhHelper dhHelper = GlobalRegistry.helper;
        // Any attempt to record a write ends here, so state objects cannot change through this
        // view.
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final Snapshot withReadObserver(Function1 function1) {
        // The new view keeps this id and invalid set, merges both observers, and enters the parent
        // again in its constructor.
        return new ReadOnlySnapshot(this.id, this.invalid, GlobalRegistry.mergeObservers(function1, this.readObserver, true), this.parent);
    }
}
