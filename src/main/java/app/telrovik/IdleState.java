/*
 * Stateless Outcome with one shared instance, built once in the static initializer.
 */
package app.telrovik;

public final class IdleState extends Outcome {
    public static final IdleState INSTANCE;

    static {
        IdleState instance = new IdleState();
        INSTANCE = instance;
    }
}
