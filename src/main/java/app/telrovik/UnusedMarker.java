/*
 * Declares an empty final class with no fields or methods.
 */
package app.telrovik;

public final class UnusedMarker {}
