/*
 * A disposable effect that, for counter 0, lowers the shared TunnelLog entry count when decrement
 * runs; any other counter value does nothing.
 */
package app.settings;

public final class CountdownTask implements runtime.DisposableEffect {
    public final int counter;

    public CountdownTask(int counter) {
        this.counter = counter;
    }

    private final void noOpFirst() {
    }

    private final void noOpSecond() {
    }

    @Override
    public final void decrement() {
        switch (this.counter) {
            case 0:
                // Lowers the count by one, never below zero.
                flow.ConfigLogger entryCount = app.telrovik.TunnelLog.entryCount;
                int next = ((Number)entryCount.getValue()).intValue() - 1;
                // The count is clamped at zero: a stored 3 becomes 2, while a stored 0 gives next
                // = -1, which is saved as 0.
                entryCount.setValue(null, next < 0 ? 0 : next);
                break;
        }
    }
}
