/*
 * An abstract class with no members, usable only as a common supertype.
 */
package app.telrovik;

public abstract class BaseHolder {
}
