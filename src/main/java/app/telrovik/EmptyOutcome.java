/*
 * Outcome with no data; INSTANCE is the shared value.
 */
package app.telrovik;

public final class EmptyOutcome extends Outcome {
    public static final EmptyOutcome INSTANCE = new EmptyOutcome();
}
