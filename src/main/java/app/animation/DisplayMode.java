/*
 * Enumerates four display modes: TIME, BARS, BOTH and DOTS.
 */
package app.animation;

public enum DisplayMode {
    TIME,
    BARS,
    BOTH,
    DOTS
}
