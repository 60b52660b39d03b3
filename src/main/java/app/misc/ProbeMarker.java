/*
 * Declares no members; implementing it adds only the type.
 */
package app.misc;

public interface ProbeMarker {
}
