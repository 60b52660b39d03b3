/*
 * Relay exception whose shared CODE_NOT_FOUND instance carries the message code not found.
 */
package app.telrovik;

public final class CodeNotFoundError extends RelayException {
    public static final CodeNotFoundError CODE_NOT_FOUND = new CodeNotFoundError("code not found");

    public CodeNotFoundError(String message) {
        super(message);
    }
}
