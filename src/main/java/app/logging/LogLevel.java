package app.logging;

/**
 * Уровни логирования: DEBUG, INFO, WARNING, ERROR, NONE.
 */
public enum LogLevel {
    /**
     * Ordinals follow declaration order; reordering changes any ordinal-based comparison or
     * storage.
     */
    DEBUG, INFO, WARNING, ERROR, NONE;

    /** Kotlin-style companion: the lookup the log settings read through LogLevel.Companion. */
    public static final Companion Companion = new Companion();

    /**
     * A lower severity is stricter: DEBUG 4, INFO 3, WARNING 2, ERROR 1, NONE 0. A log entry
     * passes a minimum level when its own severity is not above the minimum's.
     */
    public final int getSeverity() {
        return NONE.ordinal() - ordinal();
    }

    /** The level's name as the log settings show it. */
    public final int getTitleRes() {
        switch (this) {
            case DEBUG:
                return llc.itdev.incy.R.string.log_level_debug;
            case INFO:
                return llc.itdev.incy.R.string.log_level_info;
            case WARNING:
                return llc.itdev.incy.R.string.log_level_warning;
            case ERROR:
                return llc.itdev.incy.R.string.log_level_error;
            default:
                return llc.itdev.incy.R.string.log_level_none;
        }
    }

    /** All levels in declaration order, under the name the log level menu reads (ComposeLambda kind 6). */
    public static final java.util.List<LogLevel> all = java.util.Arrays.asList(values());

    /** All levels in declaration order. */
    public static java.util.List<LogLevel> getEntries() {
        return java.util.Arrays.asList(values());
    }

    /** The level whose name matches ignoring case, or NONE when none does (ProtocolLookup). */
    public static LogLevel findByName(String name) {
        return app.telrovik.ProtocolLookup.findByName(name);
    }

    public static final class Companion {
        private Companion() {
        }

        /** Same as findByName. */
        public LogLevel fromValue(String name) {
            return findByName(name);
        }
    }
}
