/*
 * Empty abstract base class; declares no fields or methods.
 */
package app.telrovik;

public abstract class VpnEvent {}
