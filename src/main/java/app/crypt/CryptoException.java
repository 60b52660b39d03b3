/*
 * Unchecked base type for the crypto errors; each subclass passes its message up.
 */
package app.crypt;

public abstract class CryptoException extends RuntimeException {
    public CryptoException(String msg) {
        super(msg);
    }
}
