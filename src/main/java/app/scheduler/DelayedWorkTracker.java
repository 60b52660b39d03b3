/*
 * Holds a GreedyScheduler, an ObjectWrapper used as task runner and a WorkStore, plus a pending
 * map that starts empty; the class only stores these references.
 */
package app.scheduler;

import java.util.HashMap;

import app.wrapper.ObjectWrapper;

import app.work.WorkStore;
import app.work.WorkLogger;

public final class DelayedWorkTracker {
    public static final int DEFAULT_DELAY = 0;
    
    public final GreedyScheduler scheduler;
    public final ObjectWrapper taskRunner;
    public final WorkStore store;
    public final HashMap pending;
    static {
        WorkLogger.tag("DelayedWorkTracker");
    }
    public DelayedWorkTracker(GreedyScheduler greedyScheduler, ObjectWrapper objectWrapper, WorkStore store) {
        this.scheduler = greedyScheduler;
        this.taskRunner = objectWrapper;
        this.store = store;
        this.pending = new HashMap();
    }
}
