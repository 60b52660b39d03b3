/*
 * An empty class that implements the kotlinx MainDispatcherFactory interface and declares no
 * members.
 */
package app.mainthread;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class AndroidMainDispatcherFactory implements MainDispatcherFactory {
}
