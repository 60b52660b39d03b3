/*
 * Java handle to native SSTP tunnel counters, as returned by sstpGetStats: bytes sent, bytes
 * received and a connected flag. Each value is read or written through native code, so value
 * equality, hashing and toString reflect the native state when they run. Loading the class
 * initialises Calrenex first.
 */
package calrenex;

public final class SSTPStats implements go.Seq.Proxy {
    static { Calrenex.touch(); }
    
    private final int refnum;
    
    /**
     * Allocates a new native record with __New and registers this object under its number.
     */
    public SSTPStats() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing native record by number without allocating.
     */
    public SSTPStats(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native long getTxBytes();
    public final native void setTxBytes(long txBytes);
    
    public final native long getRxBytes();
    public final native void setRxBytes(long rxBytes);
    
    public final native boolean getConnected();
    public final native void setConnected(boolean connected);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SSTPStats)) {
            return false;
        }
        SSTPStats that = (SSTPStats) o;
        // Equal only when both byte counts and the flag match.
        return this.getTxBytes() == that.getTxBytes()
            && this.getRxBytes() == that.getRxBytes()
            && this.getConnected() == that.getConnected()
        ;
    }
    
    @Override public int hashCode() {
        // Hash of the boxed values; a setter call changes it.
        return java.util.Arrays.hashCode(new Object[] {getTxBytes(), getRxBytes(), getConnected()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SSTPStats").append("{");
        b.append("TxBytes:").append(getTxBytes()).append(",");
        b.append("RxBytes:").append(getRxBytes()).append(",");
        // Example: SSTPStats{TxBytes:0,RxBytes:0,Connected:false,}.
        b.append("Connected:").append(getConnected()).append(",");
        return b.append("}").toString();
    }
}
