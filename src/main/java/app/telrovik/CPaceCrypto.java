/*
 * Implements a code-bound key exchange on ristretto255, plus ChaCha20-Poly1305 decryption, through
 * libsodium. generateKeyPair hashes a fixed label, the upper-cased code and the session bytes into
 * a generator, then returns a random scalar with its public point. deriveSharedSecret takes that
 * pair and the peer's point and turns the shared point and both public points into a 32-byte key
 * via HMAC-SHA256 extract and expand. All calls share one lazy libsodium instance.
 */
package app.telrovik;

import com.goterl.lazysodium.LazySodiumJava;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.dispatch.CryptoException;
import app.motion2.ServiceFactory;
import kotlin.collections.ArraysKt;

public abstract class CPaceCrypto {
    /**
     * Used as the hash prefix and as the expand info, so both peers need the same label.
     */
    private static final String PROTOCOL_ID = "CPace255-INCY-TVRELAY-v1";
    public static final kotlin.Lazy sodiumLazy = kotlin.LazyKt.lazy(new ServiceFactory(18));
    public static final SecureRandom secureRandom = new SecureRandom();

    public static BytePair generateKeyPair(String code, byte[] sessionBytes) throws CryptoException, NoSuchAlgorithmException {
        code.getClass();
        byte[] protocolBytes = PROTOCOL_ID.getBytes(kotlin.text.Charsets.UTF_8);
        protocolBytes.getClass();
        // Locale.ROOT makes "abc" and "ABC" give the same generator whatever the device locale.
        String upperCase = code.toUpperCase(Locale.ROOT);
        upperCase.getClass();
        byte[] codeBytes = upperCase.getBytes(kotlin.text.Charsets.UTF_8);
        codeBytes.getClass();
        byte[] seed = ArraysKt.plus(ArraysKt.plus(protocolBytes, codeBytes), sessionBytes);
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
        byte[] hash = messageDigest.digest(seed);
        byte[] generator = new byte[32];
        if (!sodium().cryptoCoreRistretto255FromHash(generator, hash)) {
            throw new CryptoException("generator derivation failed");
        }
        byte[] randomBytes = new byte[64];
        secureRandom.nextBytes(randomBytes);
        byte[] scalar = new byte[32];
        // Reducing 64 random bytes modulo the group order yields a near-uniform scalar.
        sodium().cryptoCoreRistretto255ScalarReduce(scalar, randomBytes);
        byte[] publicPoint = new byte[32];
        if (!sodium().cryptoScalarmultRistretto255(publicPoint, scalar, generator)) {
            throw new CryptoException("scalar multiplication failed");
        }
        // first holds the secret scalar and second the public point, the layout deriveSharedSecret
        // reads back.
        return new BytePair(scalar, publicPoint);
    }

    public static byte[] deriveSharedSecret(BytePair bytePair, byte[] peerPoint, byte[] hmacKey) throws CryptoException, InvalidKeyException, NoSuchAlgorithmException {
        bytePair.getClass();
        hmacKey.getClass();
        // Checks length and encoding before use; this also fixes lower.length at 32 for the loop
        // below.
        if (peerPoint.length != 32 || !sodium().cryptoCoreRistretto255IsValidPoint(peerPoint)) {
            throw new CryptoException("invalid peer point");
        }
        byte[] sharedPoint = new byte[32];
        if (!sodium().cryptoScalarmultRistretto255(sharedPoint, bytePair.first, peerPoint)) {
            throw new CryptoException("scalar multiplication failed");
        }
        // Order both public points so that the unsigned-smaller one comes first.
        byte[] higher = bytePair.second;
        byte[] lower = peerPoint;
        int minLength = Math.min(32, lower.length);
        int i = 0;
        while (true) {
            if (i < minLength) {
                // Masking compares bytes as unsigned, so 0x9A counts as 154, not -102.
                int ownByte = higher[i] & 0xff;
                int peerByte = lower[i] & 0xff;
                if (ownByte == peerByte) {
                    i++;
                    continue;
                }
                // Own byte 0x05 against peer byte 0x9A falls through to the swap, so the own point
                // goes first.
                if (ownByte >= peerByte) {
                    break;
                }
            } else if (32 >= lower.length) {
                break;
            }
            byte[] swap = lower;
            lower = higher;
            higher = swap;
            break;
        }
        // The order depends only on the two points, so both peers build the same transcript
        // whichever side is which.
        byte[] transcript = ArraysKt.plus(ArraysKt.plus(sharedPoint, lower), higher);
        byte[] info = PROTOCOL_ID.getBytes(kotlin.text.Charsets.UTF_8);
        info.getClass();
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(hmacKey, "HmacSHA256"));
        byte[] pseudoRandomKey = mac.doFinal(transcript);
        // HKDF-style expansion to a 32-byte key.
        byte[] output = new byte[32];
        byte[] block = {};
        int offset = 0;
        int counter = 1;
        // HMAC-SHA256 gives 32 bytes, so one pass fills output: length is min(32, 32)=32 and
        // counter stays 1.
        while (offset < 32) {
            mac.init(new SecretKeySpec(pseudoRandomKey, "HmacSHA256"));
            mac.update(block);
            mac.update(info);
            mac.update((byte) counter);
            byte[] nextBlock = mac.doFinal();
            nextBlock.getClass();
            int length = Math.min(nextBlock.length, 32 - offset);
            ArraysKt.copyInto(nextBlock, output, offset, 0, length);
            offset += length;
            counter++;
            block = nextBlock;
        }
        return output;
    }

    public static final LazySodiumJava sodium() {
        return (LazySodiumJava) sodiumLazy.getValue();
    }

    public static byte[] decryptChaCha(byte[] data, byte[] key) throws CryptoException {
        // Needs more than 12 nonce bytes plus 16 tag bytes; exactly 28 bytes, an empty message, is
        // also refused.
        if (data.length <= 28) {
            throw new CryptoException("ciphertext too short");
        }
        byte[] nonce = ArraysKt.copyOfRange(data, 0, 12);
        byte[] cipherText = ArraysKt.copyOfRange(data, 12, data.length);
        // For example, 45 bytes in gives 33 ciphertext bytes and a 17-byte plaintext buffer.
        byte[] message = new byte[cipherText.length - 16];
        long[] messageLength = {0};
        // No associated data is authenticated: its pointer is null and its length is 0.
        if (!sodium().cryptoAeadChaCha20Poly1305IetfDecrypt(message, messageLength, null, cipherText, cipherText.length, null, 0L, nonce, key)) {
            throw new CryptoException("decryption failed");
        }
        return Arrays.copyOf(message, (int) messageLength[0]);
    }
}
