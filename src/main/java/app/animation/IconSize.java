/*
 * Three icon sizes, each pairing a size with an inset, both stored as float.
 */
package app.animation;

public enum IconSize {
    Small(28, 16),
    Medium(36, 20),
    Large(44, 24);

    public final float size;
    public final float inset;

    IconSize(float size, float inset) {
        this.size = size;
        this.inset = inset;
    }
}
