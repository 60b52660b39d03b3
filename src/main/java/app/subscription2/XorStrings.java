package app.subscription2;

import app.keys.DeviceUtils;

public final class XorStrings {
    // Decodes a 22-character string by XOR-ing it with the shared key.
    public static final String decode(XorStrings xorStrings) {
        int[] encoded = {};
        StringBuilder builder = new StringBuilder(22);
        for (int i = 0; i < 22; i++) {
            builder.append((char) (encoded[i] ^ DeviceUtils.INSTANCE.getXOR_KEY()[i % 16]));
        }
        return builder.toString();
    }

    /** Name of the encrypted-prefs entry that holds the cached provider configs (hidden, see decode). */
    public static String buildKeyString() {
        return decode(null);
    }

    /** Client for the app's config server, whose base URL is hidden in DeviceUtils. */
    public static ConfigClient createConfigClient() {
        return new ConfigClient(DeviceUtils.INSTANCE.decodeConstant());
    }
}
