/*
 * Empty abstract class that declares no members.
 */
package app.misc;

public abstract class BaseMarker {}
