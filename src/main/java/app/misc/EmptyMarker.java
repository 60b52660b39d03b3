/*
 * Declares an abstract class with no members, so it cannot be instantiated directly.
 */
package app.misc;

public abstract class EmptyMarker {}
