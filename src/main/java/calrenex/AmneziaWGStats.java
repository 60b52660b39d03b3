/*
 * Java handle to a native record of three longs: bytes sent, bytes received and a last-handshake
 * value. No field lives in Java beyond the reference number, so every getter and setter crosses
 * into native code. As a result, equals, hashCode and toString read the current native values each
 * time they run. Loading the class runs Calrenex.touch() first, so the library is initialised
 * before any native method here is called.
 */
package calrenex;

public final class AmneziaWGStats implements go.Seq.Proxy {
    static { Calrenex.touch(); }
    
    /**
     * Number under which go.Seq tracks this object; it is the only link to the native record and
     * never changes after construction.
     */
    private final int refnum;
    
    /**
     * Asks native code for a fresh record through __New, then registers this Java object under the
     * returned number.
     */
    public AmneziaWGStats() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps a record that already exists on the native side, found by its number, instead of
     * creating a new one.
     */
    public AmneziaWGStats(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native long getTxBytes();
    public final native void setTxBytes(long txBytes);
    
    public final native long getRxBytes();
    public final native void setRxBytes(long rxBytes);
    
    public final native long getLastHandshake();
    public final native void setLastHandshake(long lastHandshake);
    
    /**
     * Equality is by value, not identity: two distinct handles are equal while all three native
     * counters match.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof AmneziaWGStats)) {
            return false;
        }
        AmneziaWGStats that = (AmneziaWGStats) o;
        return this.getTxBytes() == that.getTxBytes()
            && this.getRxBytes() == that.getRxBytes()
            && this.getLastHandshake() == that.getLastHandshake()
        ;
    }
    
    /**
     * The hash is built from the current native values, so it changes after any setter call.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getTxBytes(), getRxBytes(), getLastHandshake()});
    }
    
    /**
     * Example output with 1, 2 and 3 stored: AmneziaWGStats{TxBytes:1,RxBytes:2,LastHandshake:3,},
     * keeping the comma after the last field.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AmneziaWGStats").append("{");
        b.append("TxBytes:").append(getTxBytes()).append(",");
        b.append("RxBytes:").append(getRxBytes()).append(",");
        b.append("LastHandshake:").append(getLastHandshake()).append(",");
        return b.append("}").toString();
    }
}
