/*
 * Holds one mutable static Modifier2 shared by every caller, with no synchronization.
 */
package app.misc;

import app.modifier.Modifier2;

public abstract class SharedDispatcherHolder {

    public static Modifier2 sDispatcher;
}
