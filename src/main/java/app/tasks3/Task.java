/*
 * A named unit of work that TaskRunner runs on its TaskQueue; runOnce returns the delay in
 * nanoseconds before the next run, or -1 to stop, and nextExecuteAt is -1 while the task is not
 * scheduled.
 */
package app.tasks3;

public abstract class Task {
    public final String name;
    public final boolean cancelable;
    public TaskQueue queue;
    public long nextExecuteAt;

    public Task(String name, boolean cancelable) {
        if (name == null) throw null;
        this.name = name;
        this.cancelable = cancelable;
        this.nextExecuteAt = -1L;
    }

    public abstract long runOnce();

    @Override
    public final String toString() {
        return this.name;
    }
}
