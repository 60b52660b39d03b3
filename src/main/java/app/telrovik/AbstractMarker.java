/*
 * Empty abstract base type with no fields or methods of its own.
 */
package app.telrovik;

public abstract class AbstractMarker {
}
