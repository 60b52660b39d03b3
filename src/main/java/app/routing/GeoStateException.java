/*
 * Adds no members to IllegalStateException; only its type sets it apart.
 */
package app.routing;

public final class GeoStateException extends IllegalStateException {
}
