/*
 * Each method builds a string of fixed length by XORing an int table, position by position, with a
 * 16-entry key from DeviceUtils, the key index wrapping with i % 16. The length is fixed per
 * method and also used as the builder's capacity; databaseKeyName instead always throws.
 */
package app.keys;

public final class StringDecoder {

    /**
     * The argument is used only for a null check; otherwise this matches decodeString19.
     */
    public static final String decodeWithReceiver(StringDecoder stringDecoder) {
        stringDecoder.getClass();
        int[] iArr = {};
        StringBuilder sb = new StringBuilder(19);
        for (int i = 0; i < 19; i++) {
            // For positions 16 to 18 the key index wraps back to 0 to 2.
            sb.append((char) (iArr[i] ^ DeviceUtils.INSTANCE.getXOR_KEY()[i % 16]));
        }
        return sb.toString();
    }

    public static String decodeString19() {
        int[] iArr = {};
        StringBuilder sb = new StringBuilder(19);
        for (int i = 0; i < 19; i++) {
            sb.append((char) (iArr[i] ^ DeviceUtils.INSTANCE.getXOR_KEY()[i % 16]));
        }
        return sb.toString();
    }

    /**
     * With exactly 16 characters every key entry is used once and none wraps.
     */
    public static String decodeString16() {
        int[] iArr = {};
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append((char) (iArr[i] ^ DeviceUtils.INSTANCE.getXOR_KEY()[i % 16]));
        }
        return sb.toString();
    }

    public static String decodeString13() {
        int[] iArr = {};
        StringBuilder sb = new StringBuilder(13);
        for (int i = 0; i < 13; i++) {
            sb.append((char) (iArr[i] ^ DeviceUtils.INSTANCE.getXOR_KEY()[i % 16]));
        }
        return sb.toString();
    }

    public static String decodeString9() {
        int[] iArr = {};
        StringBuilder sb = new StringBuilder(9);
        for (int i = 0; i < 9; i++) {
            sb.append((char) (iArr[i] ^ DeviceUtils.INSTANCE.getXOR_KEY()[i % 16]));
        }
        return sb.toString();
    }

    public static String decodeString4() {
        int[] iArr = {};
        StringBuilder sb = new StringBuilder(4);
        for (int i = 0; i < 4; i++) {
            sb.append((char) (iArr[i] ^ DeviceUtils.INSTANCE.getXOR_KEY()[i % 16]));
        }
        return sb.toString();
    }

    /**
     * The name of the preference that holds the database key. It is one of the app's hidden
     * strings and its table is not in this source at all, so nothing can be returned: opening the
     * database through DatabaseFactory stops here.
     */
    public static String databaseKeyName() {
        throw new IllegalStateException("hidden string: the database key preference name is not in this source");
    }
}
