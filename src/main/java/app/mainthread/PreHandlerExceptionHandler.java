/*
 * A coroutine exception handler that acts only on API 26 and 27, where it forwards the exception
 * to the pre-handler returned by a reflective getter on Thread. The getter is looked up once per
 * instance and then cached in _preHandler, whether the lookup found the method or null. Every
 * later call reuses that cached value. On every other API level, and whenever no handler of the
 * right type comes back, handleException returns without doing anything.
 */
package app.mainthread;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Holds this instance until the pre-handler lookup has run, then the resolved method or null.
    private volatile Object _preHandler;

    public PreHandlerExceptionHandler() {
        // The handler registers under CoroutineExceptionHandler.Key, so a coroutine context can
        // hold only one element of this kind.
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
        int i = Build.VERSION.SDK_INT;
        // The range is inclusive of 26 and exclusive of 28, so API 25 or API 28 skips the whole
        // body.
        if (26 <= i && i < 28) {
            Method method = null;
            Object cached = this._preHandler;
            // Any cached value other than the instance itself is the outcome of an earlier lookup,
            // which may be null.
            if (cached != this) {
                method = (Method) cached;
            } else {
                Method resolved = null;
                try {
                    Method candidate = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // A getter that is missing, non-public or non-static leaves resolved null, and
                    // any lookup error is swallowed.
                    if (Modifier.isPublic(candidate.getModifiers()) && Modifier.isStatic(candidate.getModifiers())) {
                        resolved = candidate;
                    }
                } catch (Throwable ignored) {
                }
                // Null is cached as well, so a failed lookup is never retried. Threads that race
                // here each perform the same lookup and store the same outcome.
                this._preHandler = resolved;
                method = resolved;
            }
            Object preHandler;
            try {
                preHandler = method == null ? null : method.invoke(null, new Object[0]);
            } catch (Throwable thrown) {
                // An error thrown by the getter itself propagates unchecked out of
                // handleException.
                throw rethrow(thrown);
            }
            // A null result, or an object of any other type, means the exception is not forwarded.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = preHandler instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) preHandler : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
