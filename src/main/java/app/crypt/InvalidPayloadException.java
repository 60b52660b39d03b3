package app.crypt;

// Shared instance for the common case
public final class InvalidPayloadException extends CryptoException {

    /**
     * Reused instance, so its stack trace shows class initialization, not the throw.
     */
    public static final InvalidPayloadException INVALID_PAYLOAD = new InvalidPayloadException("invalid payload");

    public InvalidPayloadException(String msg) {
        super(msg);
    }
}
