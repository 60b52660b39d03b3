/*
 * Runnable whose run method returns immediately without doing anything.
 */
package app.misc;

public final class NoOpRunnable implements Runnable {
    public final void run() {
    }
}
