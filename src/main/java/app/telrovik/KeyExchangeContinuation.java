/*
 * Suspension state for RelayClient.sendEncryptedPayload, whose fields store that call's key,
 * nonce, salt and cipher values between suspensions.
 */
package app.telrovik;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import app.dispatch.CryptoException;
import coroutines.BaseContinuation;

public final class KeyExchangeContinuation extends BaseContinuation {
    public Object arg0;
    public Object arg1;
    public Object cipher;
    public Object iv;
    public Object keyA;
    public Object keyB;
    public Object nonce;
    public final RelayClient owner;
    public Object plain;
    public Object prior;
    public Object salt;
    public Object secret;
    public int labelBits;

    public KeyExchangeContinuation(RelayClient relayClient, BaseContinuation continuation) {
        super(continuation);
        this.owner = relayClient;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) throws CryptoException, BadResponseError, CodeNotFoundError, InvalidKeyException, NoSuchAlgorithmException {
        this.prior = resultValue;
        this.labelBits |= Integer.MIN_VALUE;
       
        // The result is kept in prior, labelBits gains its sign bit, and the call re-enters with
        // null arguments; any declared crypto, response or code-lookup exception it throws passes
        // straight to whoever resumed this continuation.
        return this.owner.sendEncryptedPayload(null, null, this);
    }
}
