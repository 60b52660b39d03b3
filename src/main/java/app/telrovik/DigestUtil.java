/*
 * Turns strings into SHA-256 digests written as lowercase hexadecimal text, two hex digits per
 * digest byte, so a full result is 64 characters. Each method gets its own MessageDigest, encodes
 * its input as UTF-8 and joins the formatted bytes with no separator and no length limit. The
 * methods differ only in what text they hash and how much of the hex they return.
 */
package app.telrovik;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class DigestUtil {
    /**
     * The digestUtil argument is only null-checked. A checked exception from getInstance leaves
     * through sneakyThrow, so callers need not declare it.
     */
    public static final String hashString(DigestUtil digestUtil, String str) {
        try {
            digestUtil.getClass();
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = str.getBytes(kotlin.text.Charsets.UTF_8);
            bytes.getClass();
            byte[] digestBytes = messageDigest.digest(bytes);
            digestBytes.getClass();
            return kotlin.collections.ArraysKt.joinToString(digestBytes, "", "", "", -1, "...", (kotlin.jvm.functions.Function1<Byte, CharSequence>) octet -> String.format("%02x", octet));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Hashes a, then a colon, then b, so ("x", "y") hashes the text "x:y". Only the first 32 hex
     * characters are kept, which is the first 16 bytes of the digest.
     */
    public static final String hashPairKey(String a, String b) throws NoSuchAlgorithmException {
        a.getClass();
        b.getClass();
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = (a + ':' + b).getBytes(kotlin.text.Charsets.UTF_8);
        bytes.getClass();
        byte[] digestBytes = messageDigest.digest(bytes);
        digestBytes.getClass();
        String hex = kotlin.collections.ArraysKt.joinToString(digestBytes, "", "", "", -1, "...", (kotlin.jvm.functions.Function1<Byte, CharSequence>) octet -> String.format("%02x", octet));
        return hex.substring(0, 32);
    }

    /**
     * Locale.ROOT keeps the lowercasing the same in every device language. "ABC" and "abc"
     * therefore give the same digest.
     */
    public static final String hashLowercase(String value) throws NoSuchAlgorithmException {
        value.getClass();
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        String strLowerCase = value.toLowerCase(Locale.ROOT);
        strLowerCase.getClass();
        byte[] bytes = strLowerCase.getBytes(kotlin.text.Charsets.UTF_8);
        bytes.getClass();
        byte[] digestBytes = messageDigest.digest(bytes);
        digestBytes.getClass();
        return kotlin.collections.ArraysKt.joinToString(digestBytes, "", "", "", -1, "...", (kotlin.jvm.functions.Function1<Byte, CharSequence>) octet -> String.format("%02x", octet));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown unchanged without being
        // wrapped.
        throw (T) thrown;
    }
}
