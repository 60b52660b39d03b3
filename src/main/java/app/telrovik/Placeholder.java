/*
 * A final class with no fields or methods, so it holds no state.
 */
package app.telrovik;

public final class Placeholder {
}
