/*
 * Declares an empty final class with only the implicit constructor.
 */
package app.subscription;

public final class ProbeUtils {
}
