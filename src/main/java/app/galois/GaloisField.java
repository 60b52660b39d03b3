/*
 * Builds exponent and logarithm tables for a binary extension field from a primitive polynomial,
 * so multiply needs only a log sum and one lookup. GF256 is the instance held in a field, built
 * from 285 with size 256 and generator base 0.
 */
package app.galois;

import app.hash.HashUtils;

public final class GaloisField {
    public static final GaloisField GF256;
    public final int generatorBase;
    public final int[] expTable;
    public final int size;
    public final int primitive;
    public final GenericGFPoly zero;
    public final int[] logTable;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        // Doubling is a left shift; once x reaches size it is reduced by XOR with the primitive
        // and masked to size-1. In GF256, 128 doubles to 256, and (256 ^ 285) & 255 gives 29.
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Stores exponents 0..size-2 only, the range multiply reduces into; logTable[0] stays 0.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new GenericGFPoly(this, new int[]{0});
    }

    public final int multiply(int value1, int value2) {
        // Zero has no logarithm, so it returns early. In GF256, 2 * 128 adds logs 1 + 7 = 8, and
        // expTable[8] is 29.
        if (value1 == 0 || value2 == 0) {
            return 0;
        }
        int[] logs = this.logTable;
        return this.expTable[(logs[value1] + logs[value2]) % (this.size - 1)];
    }

    public final String toString() {
        return HashUtils.appendAndClose(new StringBuilder("GF(0x").append(Integer.toHexString(this.primitive)).append(','), this.size, ')');
    }

    static {
        new GaloisField(4201, 4096, 1);
        new GaloisField(1033, 1024, 1);
        new GaloisField(67, 64, 1);
        new GaloisField(19, 16, 1);
        GF256 = new GaloisField(285, 256, 0);
        new GaloisField(301, 256, 1);
    }
}
