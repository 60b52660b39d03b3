package app.telrovik;

import app.logging.LogLevel;

public final class ProtocolLookup {
    /**
     * Returns the first LogLevel whose name matches ignoring case, or NONE when none does.
     */
    public static final LogLevel findByName(String name) {
        name.getClass();
        Object match = null;
        java.util.Iterator iterator = LogLevel.getEntries().iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (kotlin.text.StringsKt.equals(((LogLevel) element).name(), name, true)) {
                match = element;
                break;
            }
        }
        LogLevel level = (LogLevel) match;
        return level == null ? LogLevel.NONE : level;
    }
}
