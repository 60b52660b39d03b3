/*
 * Unchecked crypto error for malformed plaintext; MALFORMED_PLAINTEXT is one shared instance, so
 * its stack trace is the one captured when it was built.
 */
package app.crypt;

public final class MalformedPlaintextException extends CryptoException {

    public static final MalformedPlaintextException MALFORMED_PLAINTEXT = new MalformedPlaintextException("malformed plaintext");

    public MalformedPlaintextException(String msg) {
        super(msg);
    }
}
