/*
 * Combines CoroutineScope and WaiterOps into one interface, which CompletableWaiter implements.
 */
package app.channel;

import kotlinx.coroutines.CoroutineScope;

public interface ScopedWaiter extends CoroutineScope, WaiterOps {
}
