/*
 * Immutable pixel count usable as a Dimension; equality and hashing depend only on px.
 */
package app.image.size;

import app.text.AnnotatedTextBuilder;

/**
 * A [Dimension] that represents an absolute number of pixels.
 */
public final class PixelSize implements Dimension {
    public final int px;

    @Override
    public boolean equals(Object other) {
        if (other instanceof PixelSize) {
            // Equal exactly when both px values match; null or any other type is unequal.
            return this.px == ((PixelSize) other).px;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only px, matching equals so equal sizes hash alike.
        return Integer.hashCode(this.px);
    }

    @Override
    public String toString() {
        int tmp = this.px;
        return AnnotatedTextBuilder.concat(tmp, "Pixels(px=", ")");
    }

    public PixelSize(int px) {
        this.px = px;
    }
}
