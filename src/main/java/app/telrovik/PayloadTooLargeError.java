/*
 * Relay exception for an oversized payload, with PAYLOAD_TOO_LARGE as a shared ready instance.
 */
package app.telrovik;

public final class PayloadTooLargeError extends RelayException {
    public static final PayloadTooLargeError PAYLOAD_TOO_LARGE = new PayloadTooLargeError("payload too large");

    public PayloadTooLargeError(String message) {
        super(message);
    }
}
