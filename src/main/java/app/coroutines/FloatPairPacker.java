package app.coroutines;

public abstract class FloatPairPacker {
    // The raw bits of first go into the high 32 bits, those of second into the low 32 bits.
    public static final long packFloats(float first, float second) {
        // The mask stops a negative second from sign-extending into the high half. For example,
        // packFloats(1.0f, 2.0f) gives 0x3F80000040000000.
        return ((long) Float.floatToRawIntBits(first)) << 32
                | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }
}
