/*
 * Two constants telling whether a value is exact or inexact.
 */
package app.image.size;

public enum Exactness {
    EXACT,
    INEXACT;
}
