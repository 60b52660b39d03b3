/*
 * Java proxy for a Go struct of transmitted and received packet and byte counters; only refnum is
 * held in Java and every accessor crosses to Go, so two getter calls can differ if the Go side
 * changes the counters between them.
 */
package calrenex;

/**
 * Java handle for the Go struct of tun2socks counters (packets and bytes each way), read natively
 * on each call.
 */
public final class Stats implements go.Seq.Proxy {
    static { Calrenex.touch(); }

    private final int refnum;

    public Stats() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }

    /**
     * Raises go.Seq's count for this reference before the refnum is handed out to the caller.
     */
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps an existing Go struct by refnum instead of allocating one through __New.
     */
    public Stats(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public final native long getTxPackets();
    public final native void setTxPackets(long txPackets);

    public final native long getTxBytes();
    public final native void setTxBytes(long txBytes);

    public final native long getRxPackets();
    public final native void setRxPackets(long rxPackets);

    public final native long getRxBytes();
    public final native void setRxBytes(long rxBytes);

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Stats").append("{");
        b.append("TxPackets:").append(getTxPackets()).append(",");
        b.append("TxBytes:").append(getTxBytes()).append(",");
        b.append("RxPackets:").append(getRxPackets()).append(",");
        b.append("RxBytes:").append(getRxBytes()).append(",");
        return b.append("}").toString();
    }
}
