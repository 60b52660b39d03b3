/*
 * Relay exception for a send that was already made, with ALREADY_SENT as one shared instance.
 */
package app.telrovik;

public final class AlreadySentError extends RelayException {
    public static final AlreadySentError ALREADY_SENT = new AlreadySentError("already sent");

    public AlreadySentError(String message) {
        super(message);
    }
}
