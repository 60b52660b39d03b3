/*
 * Builds a 13-character string by XORing each value of a fixed table with the DeviceUtils key
 * entry at i % 16, which here is just i.
 */
package app.settings2;

import app.keys.DeviceUtils;

public final class StringDecoder {

    public static String decode() {
        int[] numArr = {35, 21, 77, 36, 64, 7, 41, 67, 13, 123, 52, 73, 20};
        StringBuilder builder = new StringBuilder(13);

        for (int i = 0; i < 13; i++) {
            int num = numArr[i];
            int key = DeviceUtils.INSTANCE.getXOR_KEY()[i % 16];

            int decodedChar = num ^ key;
            builder.append((char) decodedChar);
        }

        return builder.toString();
    }
}
