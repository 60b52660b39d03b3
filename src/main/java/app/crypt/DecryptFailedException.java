/*
 * Unchecked crypto error for a failed decrypt; DECRYPT_FAILED is one shared instance for reuse.
 */
package app.crypt;

public final class DecryptFailedException extends CryptoException {

    public static final DecryptFailedException DECRYPT_FAILED = new DecryptFailedException("decrypt failed");

    public DecryptFailedException(String msg) {
        super(msg);
    }
}
