/*
 * Wraps an enum array in an EnumEntryList, and getClass makes a null array throw
 * NullPointerException.
 */
package app.coroutines;

import app.enums.EnumEntryList;

public abstract class EnumSets {
    public static final EnumEntryList enumSetOf(Enum[] entries) {
        entries.getClass();
        return new EnumEntryList(entries);
    }
}
