/*
 * Relay exception for free-form messages, without a shared preset instance.
 */
package app.telrovik;

public final class GenericError extends RelayException {
    public GenericError(String message) {
        super(message);
    }
}
