package app.misc;

public abstract class HashCodes {
    // Murmur3-style mixing of the object's hash code.
    public static int hashOf(Object obj) {
        // A null argument hashes as 0, and 0 survives both multiplications and the rotation.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * -862048943;
        return Integer.rotateLeft(hashCode, 15) * 461845907;
    }
}
