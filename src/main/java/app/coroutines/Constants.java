/*
 * Holds NONE, an int constant set to zero during class initialization.
 */
package app.coroutines;

import java.util.HashMap;

public abstract class Constants {
    public static final int NONE;

    static {
        NONE = 0;
        new HashMap<>();
    }
}
