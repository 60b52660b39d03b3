/*
 * Immutable 128-bit identifier stored as two longs. Ordering compares the high half first and then
 * the low half, each as unsigned; equality needs both halves equal, and the hash folds all 128
 * bits into 32. toString writes the standard 36-character hyphenated hex form.
 */
package util.id;

import app.misc.HexWriter;

// - Uuid
// -------------------------------------------------------------------------------------------

/**
 * A class that represents an immutable universally unique identifier (UUID).
 * A UUID represents a 128-bit value.
 */
public final class Uuid implements Comparable, java.io.Serializable {

    // - Attributes
    // ----------------------------------------------------------------------------------------

    public final long mostSigBits, leastSigBits;

    // - Constructors
    // ----------------------------------------------------------------------------------------

    public Uuid(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    public static final Uuid NIL = new Uuid(0, 0);

    // - Object Utilities
    // --------------------------------------------------------------------------------------------

    @Override public final int compareTo(Object other) {
        Uuid o = (Uuid) other;
        // XOR with Long.MIN_VALUE flips the sign bit so a signed compare gives unsigned order:
        // high halves -1 and 1 become 0x7FFF…FFFF and 0x8000…0001, so -1 sorts after 1.
        if (!(this.mostSigBits == o.mostSigBits))
            return Long.compare((this.mostSigBits ^ Long.MIN_VALUE), (o.mostSigBits ^ Long.MIN_VALUE));
        else
            return Long.compare((this.leastSigBits ^ Long.MIN_VALUE), (o.leastSigBits ^ Long.MIN_VALUE));
    }

    // [Boolean]
    @Override public final boolean equals(Object other) {
        if (this == other)
            return true;
        else if (!(other instanceof Uuid))
            return false;
        else {
            Uuid o = (Uuid) other;
            return this.mostSigBits == o.mostSigBits && this.leastSigBits == o.leastSigBits;
        }
    }

    // [Int]
    @Override public final int hashCode() {
        // XOR of both halves, then of the two 32-bit words of that, so every bit affects the hash,
        // as equals requires.
        long hilo = this.mostSigBits ^ this.leastSigBits;
        return ((int)(hilo >> 32)) ^ (int) hilo;
    }

    // [String]
    @Override public final String toString() {
        // Dashes sit at 8, 13, 18 and 23, so the hex groups fill 8, 4, 4, 4 and 12 of the 36
        // characters.
        byte[] text = new byte[36];
        // time_low
        HexWriter.writeHex(this.mostSigBits, text, 0, 0, 4);
        text[8] = '-';
        // time_mid
        HexWriter.writeHex(this.mostSigBits, text, 9, 4, 6);
        text[13] = '-';
        // time_hi_and_version
        HexWriter.writeHex(this.mostSigBits, text, 14, 6, 8);
        text[18] = '-';
        // clock_seq_hi_and_reserved
        HexWriter.writeHex(this.leastSigBits, text, 19, 0, 2);
        text[23] = '-';
        // node
        HexWriter.writeHex(this.leastSigBits, text, 24, 2, 8);
        return new String(text, lf.a_2.a);
    }
}
