/*
 * Java handle to native tunnel counters: bytes sent, bytes received and a connected flag, as
 * returned by openConnectGetStats. Every field is read or written through native code, so equals,
 * hashCode and toString show the values at call time. Loading the class initialises Calrenex
 * first.
 */
package calrenex;

public final class OpenConnectStats implements go.Seq.Proxy {
    static { Calrenex.touch(); }
    
    private final int refnum;
    
    /**
     * Allocates a new native record with __New and tracks this object under the returned number.
     */
    public OpenConnectStats() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps a record native code already owns, by number.
     */
    public OpenConnectStats(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native long getTxBytes();
    public final native void setTxBytes(long txBytes);
    
    public final native long getRxBytes();
    public final native void setRxBytes(long rxBytes);
    
    public final native boolean getConnected();
    public final native void setConnected(boolean connected);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof OpenConnectStats)) {
            return false;
        }
        OpenConnectStats that = (OpenConnectStats) o;
        // Matches only when both byte counts and the flag are all equal.
        return this.getTxBytes() == that.getTxBytes()
            && this.getRxBytes() == that.getRxBytes()
            && this.getConnected() == that.getConnected()
        ;
    }
    
    @Override public int hashCode() {
        // The two longs and the boolean are boxed into the array before hashing.
        return java.util.Arrays.hashCode(new Object[] {getTxBytes(), getRxBytes(), getConnected()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("OpenConnectStats").append("{");
        b.append("TxBytes:").append(getTxBytes()).append(",");
        b.append("RxBytes:").append(getRxBytes()).append(",");
        // Example: OpenConnectStats{TxBytes:10,RxBytes:20,Connected:true,}.
        b.append("Connected:").append(getConnected()).append(",");
        return b.append("}").toString();
    }
}
