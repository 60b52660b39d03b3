/*
 * A final class with no members and no behaviour.
 */
package app.telrovik;

public final class EmptyHolder {
}
