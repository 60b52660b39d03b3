/*
 * Two constants naming fill and fit scaling.
 */
package app.image.size;

public enum ScaleMode {
    FILL,
    FIT;
}
