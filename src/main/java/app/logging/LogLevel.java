package app.logging;

/**
 * Уровни логирования: DEBUG, INFO, WARNING, ERROR, NONE.
 */
public enum LogLevel {
    /**
     * Ordinals follow declaration order; reordering changes any ordinal-based comparison or
     * storage.
     */
    DEBUG, INFO, WARNING, ERROR, NONE
}
