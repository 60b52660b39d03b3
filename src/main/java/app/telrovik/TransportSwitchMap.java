/*
 * Builds an int array with one slot per Transport constant. Index 2 maps to case 1, and every
 * other index stays 0, which matches no case.
 */
package app.telrovik;

import app.transport.Transport;

public abstract class TransportSwitchMap {
    public static final int[] $SwitchMap$app$transport$Transport;

    static {
        int[] mapping = new int[Transport.values().length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$transport$Transport = mapping;
    }
}
