/*
 * Builds an asynchronous Handler for a Looper and, in a static initializer, tries to wrap one
 * built for the main looper. createMainHandler chooses its approach by API level. From API 28 it
 * calls the createAsync factory. Below that it uses the three-argument constructor with async set
 * to true, or a plain Handler when that constructor cannot be found. Failures from
 * createMainHandler are rethrown unchecked, but the static block catches them in a Result.Failure
 * and ends with a null wrapper instead.
 */
package app.mainthread;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

import kotlin.Result;

public abstract class MainThreadHandler {
    private static volatile Choreographer choreographer;
    public static final int DEFAULT_FLAGS = 0;

    public static final Handler createMainHandler(Looper looper) {
        Constructor<Handler> declaredConstructor;
        try {
            // On API 28 and later the public factory is reached by reflection, and its result is
            // cast straight to Handler.
            if (Build.VERSION.SDK_INT >= 28) {
                Object asyncHandler = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
                return (Handler) asyncHandler;
            }
            try {
                declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            } catch (NoSuchMethodException unused) {
                // If the constructor is absent, the fallback is an ordinary synchronous Handler on
                // the same looper.
                return new Handler(looper);
            }
            // The null callback and the true flag request an asynchronous handler, whose messages
            // are not held back by sync barriers.
            return declaredConstructor.newInstance(looper, null, true);
        } catch (Throwable thrown) {
            // Reflection failures, including InvocationTargetException, leave the method as they
            // are, without wrapping.
            throw rethrow(thrown);
        }
    }

    static {
        Object created;
        try {
            created = new MainHandlerWrapper(createMainHandler(Looper.getMainLooper()));
        } catch (Throwable thrown) {
            created = new Result.Failure(thrown);
        }
        // A failure becomes null rather than an exception, so an error while building the handler
        // does not make class initialization fail.
        MainHandlerWrapper mainHandler = (MainHandlerWrapper) (created instanceof Result.Failure ? null : created);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
