/*
 * Enum with exactly two constants, Restart and Reverse.
 */
package app.motion;

public enum RepeatMode {
    Restart,
    Reverse
}
