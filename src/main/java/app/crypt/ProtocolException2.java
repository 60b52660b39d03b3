/*
 * Unchecked crypto error that carries only a message and has no shared instance.
 */
package app.crypt;

public final class ProtocolException2 extends CryptoException {

    public ProtocolException2(String msg) {
        super(msg);
    }
}
