/*
 * Value key pairing a marker class with a type class. Equality and hash use both classes, and
 * toString prints only the type name when the marker is LongT2Continuation.
 */
package concurrent;

public final class ClassPairKey {
    public final Class marker;
    public final Class type;

    public ClassPairKey(Class marker, Class type) {
        this.marker = marker;
        this.type = type;
    }

    public static ClassPairKey of(Class cls) {
        // of uses LongT2Continuation as the marker, so these keys print as the bare type name.
        return new ClassPairKey(LongT2Continuation.class, cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ClassPairKey other = (ClassPairKey) obj;
        if (!type.equals(other.type)) return false;
        return marker.equals(other.marker);
    }

    @Override
    public final int hashCode() {
        // For example, a marker hash of 5 and a type hash of 2 give 5 + 62 = 67; int overflow
        // simply wraps.
        return marker.hashCode() + (type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Class type = this.type;
        Class marker = this.marker;
        if (marker == LongT2Continuation.class) {
            return type.getName();
        }
        return "@" + marker.getName() + " " + type.getName();
    }
}
