/*
 * Levels that AppLog maps to haptic cues and stores in each published record.
 */
package app.animation;

public enum LogLevel {
    SUCCESS,
    ERROR,
    INFO,
    WARNING
}
