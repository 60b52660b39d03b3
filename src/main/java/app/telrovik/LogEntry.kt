/*
 * Holds one log record: its time, level, message and tag.
 */
package app.telrovik

import app.logging.LogLevel

data class LogEntry(
    val timestamp: Long,
    val level: LogLevel,
    val message: String,
    val tag: String
) {

    companion object
}
