/*
 * Uncaught-exception handler that drops a SecurityException mentioning a different process or
 * checkPidStatus when any stack frame lies in android.hardware.camera2, logging a warning instead.
 * Every other throwable is written to a crash report through DeviceUtils and then handed to the
 * previously installed handler.
 */
package app.keys;

import android.util.Log;

import llc.itdev.incy.IncyApp;

public final class CrashLogger implements Thread.UncaughtExceptionHandler {

    /**
     * The handler that was in place before this one; when it is null, nothing runs after the
     * report.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;


    public final IncyApp app;

    public CrashLogger(IncyApp app, Thread.UncaughtExceptionHandler defaultHandler) {
        this.app = app;
        this.defaultHandler = defaultHandler;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        IncyApp application = this.app;
        if (th instanceof SecurityException) {
            String message = ((SecurityException) th).getMessage();
            if (message == null) {
                message = "";
            }
            // Both matches are case-sensitive, and a null message matches neither.
            if (kotlin.text.StringsKt.contains(message, "different process", false) || kotlin.text.StringsKt.contains(message, "checkPidStatus", false)) {
                for (StackTraceElement stackTraceElement : ((SecurityException) th).getStackTrace()) {
                    String className = stackTraceElement.getClassName();
                    className.getClass();
                    if (kotlin.text.StringsKt.startsWith(className, "android.hardware.camera2", false)) {
                        Log.w("CrashLogger", "Swallowed benign camera2 teardown SecurityException on " + thread.getName(), th);
                        // Returning here skips both the crash report and the previous handler.
                        return;
                    }
                }
            }
        }
        // Reporting is wrapped so that a failure while saving still lets the previous handler
        // receive the original throwable.
        try {
            DeviceUtils.INSTANCE.writeCrashReport(application, thread, th);
        } catch (Throwable th2) {
            Log.e("CrashLogger", "failed to persist crash", th2);
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        }
    }
}
