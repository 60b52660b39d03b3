/*
 * Abstract base adding nothing to SizeProvider; subclasses implement resolveSize.
 */
package app.image.size;

public abstract class SizeResolver implements SizeProvider {
}
