/*
 * Empty abstract class with no members, usable only as a base type.
 */
package app.misc;

public abstract class ScopeBase {
}
