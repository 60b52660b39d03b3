/*
 * Schedules tasks held in TaskQueues onto a thread pool, running at most one task per queue at a
 * time. A queue with future tasks and no running task sits in readyQueues, and it moves to
 * busyQueues while its task runs. Worker threads call nextTask to take a due task, runTask to
 * execute it, and finishTask to return the queue and reschedule the task. If nothing is due yet,
 * one thread becomes the coordinator and waits on this runner's monitor until the earliest
 * deadline. kickCoordinator wakes that waiter, or starts a new coordinator, after a queue changes.
 * Every method that touches the shared lists or the monitor expects the runner's lock to be held.
 */
package app.tasks3;

import androidx.lifecycle.y_2;

import app.checks.Logger2;
import app.concat.StringConcat;
import app.strings.AnnotatedTextBuilder;
import app.tasksupport.TaskConstants;
import app.tasksupport.TaskThreadFactory;
import app.telrovik.NetworkRelay;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class TaskRunner {
    public static final Logger LOGGER;
    /**
     * Counter for queue names; it starts at 10000, so the first newQueue gets 10000 and leaves
     * 10001.
     */
    public int nextQueueId;
    /**
     * True while a thread is waiting inside nextTask; at most one thread waits, and others either
     * wake it or return null.
     */
    public boolean coordinatorWaiting;
    /**
     * The System.nanoTime value at which the waiting coordinator expects to wake.
     */
    public long coordinatorWakeUpAt;
    public final NetworkRelay backend;
    public final ArrayList busyQueues;
    public final ArrayList readyQueues;
    public final y_2 coordinatorRunnable;

    public TaskRunner(NetworkRelay backend) {
        this.backend = backend;
        this.nextQueueId = 10000;
        this.busyQueues = new ArrayList();
        this.readyQueues = new ArrayList();
        this.coordinatorRunnable = new y_2(this, 6);
    }

    /**
     * The task's thread takes the task's name while it runs. runOnce starts at -1, so if the task
     * throws, finishTask sees -1 and does not reschedule it. Cleanup still runs under the lock,
     * and the old thread name is put back.
     */
    public static final void runTask(TaskRunner runner, Task task) {
        byte[] buffer = TaskConstants.buffer;
        Thread currentThread = Thread.currentThread();
        String threadName = currentThread.getName();
        currentThread.setName(task.name);
        long runOnce = -1;
        try {
            runOnce = task.runOnce();
        } finally {
            synchronized (runner) {
                runner.finishTask(task, runOnce);
            }
            currentThread.setName(threadName);
        }
    }

    /**
     * Must be called with this runner's lock held. A task that is not its queue's active task
     * fails the check and changes nothing. Otherwise the cancel flag is consumed, and the queue
     * leaves busyQueues. The task is rescheduled only when the delay is not -1, no cancel was
     * requested and the queue is not shut down. The queue then becomes ready again if it holds any
     * future tasks.
     */
    public final void finishTask(Task task, long rescheduleDelayNanos) {
        byte[] buffer = TaskConstants.buffer;
        TaskQueue queue = task.queue;
        if (queue == null) throw null;
        if (queue.activeTask != task) {
            Logger2.fail("Check failed.");
            return;
        }
        boolean cancelRequested = queue.cancelRequested;
        queue.cancelRequested = false;
        queue.activeTask = null;
        this.busyQueues.remove(queue);
        if (rescheduleDelayNanos != -1L && !cancelRequested && !queue.shutdown) {
            queue.schedule(task, rescheduleDelayNanos, true);
        }
        if (!queue.futureTasks.isEmpty()) {
            this.readyQueues.add(queue);
        }
    }

    /**
     * Must be called with this runner's lock held, because it uses wait and notify. It returns a
     * due task already marked active on its queue, or null when nothing is ready or another thread
     * is already waiting. Otherwise this thread waits until the earliest deadline and loops.
     */
    public final Task nextTask() {
        byte[] buffer = TaskConstants.buffer;
        while (true) {
            ArrayList readyQueues = this.readyQueues;
            if (readyQueues.isEmpty()) {
                return null;
            }
            long nanoTime = System.nanoTime();
            Iterator iterator = readyQueues.iterator();
            long minDelayNanos = Long.MAX_VALUE;

            Task readyTask = null;
            boolean multipleReady = false;
            while (iterator.hasNext()) {
                TaskQueue queue = (TaskQueue) iterator.next();
                Task candidate = (Task) queue.futureTasks.get(0);
                // The delay is clamped at zero, so an overdue task counts as due. Only the head
                // task of each ready queue is looked at.
                long max = Math.max(0L, candidate.nextExecuteAt - nanoTime);
                if (max > 0) {
                    minDelayNanos = Math.min(max, minDelayNanos);
                } else {
                    // A second due task means more work than this thread can take, so the scan
                    // stops early.
                    if (readyTask != null) {
                        multipleReady = true;
                        break;
                    }
                    readyTask = candidate;
                }
            }
            ArrayList busyQueues = this.busyQueues;
            if (readyTask != null) {
                byte[] buffer2 = TaskConstants.buffer;
                readyTask.nextExecuteAt = -1L;
                TaskQueue readyQueue = readyTask.queue;
                if (readyQueue == null) throw null;
                readyQueue.futureTasks.remove(readyTask);
                readyQueues.remove(readyQueue);
                readyQueue.activeTask = readyTask;
                busyQueues.add(readyQueue);
                // Another coordinator run is started when a second task was due, or when queues
                // remain and no thread is waiting for them, so the pending work gets a thread.
                if (multipleReady || (!this.coordinatorWaiting && !readyQueues.isEmpty())) {
                    y_2 runnable = this.coordinatorRunnable;
                    if (runnable == null) throw null;
                    ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.backend.target;
                    threadPoolExecutor.execute(runnable);
                }
                return readyTask;
            }
            if (this.coordinatorWaiting) {
                // If the new earliest deadline comes before the waiter's planned wake-up, the
                // waiter is woken so it can recompute its deadline.
                if (minDelayNanos < this.coordinatorWakeUpAt - nanoTime) {
                    notify();
                }
                return null;
            }
            this.coordinatorWaiting = true;
            this.coordinatorWakeUpAt = minDelayNanos + nanoTime;
            try {
                // wait takes milliseconds plus leftover nanoseconds. For example, 2,500,000 ns
                // becomes wait(2, 500000).
                long waitMillis = minDelayNanos / 1000000;
                minDelayNanos -= waitMillis * 1000000;
                if (waitMillis > 0 || minDelayNanos > 0) {
                    wait(waitMillis, (int) minDelayNanos);
                }
            } catch (InterruptedException e) {
                // An interrupt cancels work on every queue. Both lists are walked backward, so
                // removing entries by index skips nothing. Ready queues that are left empty are
                // dropped.
                for (int i = busyQueues.size() - 1; -1 < i; i--) {
                    ((TaskQueue) busyQueues.get(i)).cancelAll();
                }
                for (int i2 = readyQueues.size() - 1; -1 < i2; i2--) {
                    TaskQueue pendingQueue = (TaskQueue) readyQueues.get(i2);
                    pendingQueue.cancelAll();
                    if (pendingQueue.futureTasks.isEmpty()) {
                        readyQueues.remove(i2);
                    }
                }
            } finally {
                this.coordinatorWaiting = false;
            }
        }
    }

    /**
     * Must be called with this runner's lock held after a queue's tasks change. An idle queue is
     * added to readyQueues once if it has future tasks, and removed if it has none. A busy queue's
     * membership is left to finishTask. Then the waiting coordinator is notified, or, if no thread
     * is waiting, a coordinator run is handed to the executor.
     */
    public final void kickCoordinator(TaskQueue queue) {
        if (queue == null) throw null;
        byte[] buffer = TaskConstants.buffer;
        ArrayList readyQueues = this.readyQueues;
        if (queue.activeTask == null) {
            if (!queue.futureTasks.isEmpty()) {
                if (readyQueues == null) throw null;
                if (!readyQueues.contains(queue)) {
                    readyQueues.add(queue);
                }
            } else {
                readyQueues.remove(queue);
            }
        }
        if (this.coordinatorWaiting) {
            notify();
            return;
        }
        y_2 runnable = this.coordinatorRunnable;
        if (runnable == null) throw null;
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.backend.target;
        threadPoolExecutor.execute(runnable);
    }

    public final TaskQueue newQueue() {
        int i;
        synchronized (this) {
            i = this.nextQueueId;
            this.nextQueueId = i + 1;
        }
        // The id is taken under the lock, so concurrent calls never share an id.
        return new TaskQueue(this, AnnotatedTextBuilder.format(i, "Q"));
    }

    static {
        // Builds the shared DEFAULT runner, whose threads come from a factory named with the
        // configured prefix plus " TaskRunner".
        String name = StringConcat.concat(new StringBuilder(), TaskConstants.namePrefix, " TaskRunner");
        TaskThreadFactory threadFactory = new TaskThreadFactory(name, true);
        NetworkRelay relay = new NetworkRelay(threadFactory);
        DEFAULT = new TaskRunner(relay);
        Logger logger = Logger.getLogger(TaskRunner.class.getName());
        if (logger == null) throw null;
        LOGGER = logger;
    }
    
    public static final TaskRunner DEFAULT;
}
