/*
 * Empty class whose only role is to implement the Marker interface.
 */
package concurrent;

import app.markers.Marker;

public final class Placeholder implements Marker {}
