package go;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Stand-in for the gomobile bind runtime class go.Seq (it ships inside the calrenex .aar and loads
 * libgojni). Here nothing native is loaded: the calrenex binding's native methods are answered by
 * the engine stand-in (calrenex.ShadowCalrenex and friends under Robolectric). It keeps the Java
 * side's reference counts for the Go handles, as the real runtime does.
 */
public final class Seq {
    private static final Map<Integer, Integer> goRefs = new java.util.HashMap<>();
    private static final Map<Proxy, Integer> tracked = new IdentityHashMap<>();

    private Seq() {}

    /** Forces this class's initializer; the real one loads the native runtime here. */
    public static void touch() {}

    /** Counts one more Java-held reference to the Go object refnum. */
    public static synchronized void incGoRef(int refnum, Proxy obj) {
        goRefs.merge(refnum, 1, Integer::sum);
    }

    /** Notes that the Java object obj stands for the Go object refnum. */
    public static synchronized void trackGoRef(int refnum, Proxy obj) {
        tracked.put(obj, refnum);
    }

    /** A Java handle of a Go value. */
    public interface Proxy {
        int incRefnum();
    }
}
