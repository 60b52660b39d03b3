/*
 * Declares an empty abstract class that has no members of its own.
 */
package app.coroutines;

public abstract class AbstractHelper8 {
}
