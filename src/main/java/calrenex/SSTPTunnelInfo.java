/*
 * Java proxy for a Go tunnel-settings struct: either constructor registers its refnum with go.Seq,
 * and each getter or setter reads or writes the Go field natively, so nothing but refnum lives in
 * Java.
 */
package calrenex;

/**
 * Tunnel settings returned by sstpStart: the address given to the tun, its DNS and MTU.
 */
public final class SSTPTunnelInfo implements go.Seq.Proxy {
    static { Calrenex.touch(); }

    private final int refnum;

    /**
     * Allocates a new Go struct and tracks it under the refnum that __New returns.
     */
    public SSTPTunnelInfo() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }

    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }

    public SSTPTunnelInfo(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public final native String getAddress();
    public final native void setAddress(String address);

    public final native String getDNS();
    public final native void setDNS(String dns);

    public final native long getMTU();
    public final native void setMTU(long mtu);

    /**
     * Reads each field natively in turn and leaves a comma before the closing brace.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SSTPTunnelInfo").append("{");
        b.append("Address:").append(getAddress()).append(",");
        b.append("DNS:").append(getDNS()).append(",");
        b.append("MTU:").append(getMTU()).append(",");
        return b.append("}").toString();
    }
}
