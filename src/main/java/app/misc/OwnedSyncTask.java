/*
 * Pairs a ConfigHolder with AbstractOwnableSynchronizer's exclusive-owner slot. setOwnerThread
 * records a thread there, run does nothing, and toString delegates to the held task, so a null
 * task makes toString throw.
 */
package app.misc;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedSyncTask extends AbstractOwnableSynchronizer implements Runnable {
    public final ConfigHolder task;

    public OwnedSyncTask(ConfigHolder configHolder) {
        this.task = configHolder;
    }

    public static void setOwnerThread(OwnedSyncTask ownedSyncTask, Thread thread) {
        ownedSyncTask.setExclusiveOwnerThread(thread);
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return this.task.toString();
    }
}
