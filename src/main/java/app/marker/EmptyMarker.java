/*
 * Marker implementation with no members, for places that need an instance.
 */
package app.marker;

import app.common.Marker;

public final class EmptyMarker implements Marker {}
