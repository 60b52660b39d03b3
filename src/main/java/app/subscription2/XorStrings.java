package app.subscription2;

import app.keys.DeviceUtils;

public final class XorStrings {
    // Decodes a 22-character string by XOR-ing it with the shared key.
    public static final String decode(XorStrings xorStrings) {
        int[] encoded = {};
        StringBuilder builder = new StringBuilder(22);
        for (int i = 0; i < 22; i++) {
            builder.append((char) (encoded[i] ^ DeviceUtils.xorKey[i % 16]));
        }
        return builder.toString();
    }
}
