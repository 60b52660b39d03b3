/*
 * Relay exception with a shared CODE_TAKEN instance for the code taken case.
 */
package app.telrovik;

public final class CodeTakenError extends RelayException {
    public static final CodeTakenError CODE_TAKEN = new CodeTakenError("code taken");

    public CodeTakenError(String message) {
        super(message);
    }
}
