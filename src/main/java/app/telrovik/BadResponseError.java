/*
 * Relay exception for a bad response, with BAD_RESPONSE as a shared instance.
 */
package app.telrovik;

public final class BadResponseError extends RelayException {
    public static final BadResponseError BAD_RESPONSE = new BadResponseError("bad response");

    public BadResponseError(String message) {
        super(message);
    }
}
