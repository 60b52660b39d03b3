/*
 * Listener interface whose callback defaults to a no-op, so overriding it is optional.
 */
package app.events;

import app.callbacks.Callback;

public interface EventListener {
	default void onEvent(Callback callback) {
		
	}
}
