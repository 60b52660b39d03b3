/*
 * Three operations that CompletableWaiter serves by forwarding to its owner's k, n and o methods.
 */
package app.channel;

import kotlin.coroutines.Continuation;

public interface WaiterOps {
    boolean cancelWith(Throwable th);

    Object offer(Object obj);

    Object resumeSuspend(Object obj, Continuation continuation);
}
