package app.misc;

import app.geometry.FloatRect;

/**
 * Builds a {@link FloatRect} from a packed offset and a packed size, each holding two floats.
 */
public abstract class PackedRectUtil {
    /**
     * High 32 bits hold x or width and low bits hold y or height. For example, offset (10,20) with
     * size (5,6) gives (10, 20, 15, 26).
     */
    public static final FloatRect createRect(long packedOffset, long packedSize) {
        return new FloatRect(Float.intBitsToFloat((int) (packedOffset >> 32)), Float.intBitsToFloat((int) (packedOffset & 4294967295L)), Float.intBitsToFloat((int) (packedSize >> 32)) + Float.intBitsToFloat((int) (packedOffset >> 32)), Float.intBitsToFloat((int) (packedSize & 4294967295L)) + Float.intBitsToFloat((int) (packedOffset & 4294967295L)));
    }
}
