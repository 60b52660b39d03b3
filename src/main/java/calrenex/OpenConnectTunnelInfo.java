/*
 * Java handle to the network settings a started OpenConnect tunnel reports, as returned by
 * openConnectStart and openConnectStartWithToken. It holds six strings and an MTU, stored natively
 * and reached through native getters and setters. equals compares all seven values, with each
 * string compared null-safely, and hashCode and toString use the same seven. Loading the class
 * initialises Calrenex first.
 */
package calrenex;

public final class OpenConnectTunnelInfo implements go.Seq.Proxy {
    static { Calrenex.touch(); }
    
    private final int refnum;
    
    /**
     * Creates an empty native record through __New and registers this object.
     */
    public OpenConnectTunnelInfo() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts a native record by number, which is how a handle returned from native code is built.
     */
    public OpenConnectTunnelInfo(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    /**
     * Each string travels separately; nothing here parses or checks its format.
     */
    public final native String getAddress();
    public final native void setAddress(String address);
    
    public final native String getNetmask();
    public final native void setNetmask(String netmask);
    
    public final native String getAddress6();
    public final native void setAddress6(String address6);
    
    /**
     * The MTU is the only numeric value and is kept as a long.
     */
    public final native long getMTU();
    public final native void setMTU(long mtu);
    
    public final native String getDNS();
    public final native void setDNS(String dns);
    
    /**
     * Split include and exclude are plain strings, stored and compared as whole values.
     */
    public final native String getSplitInclude();
    public final native void setSplitInclude(String splitInclude);
    
    public final native String getSplitExclude();
    public final native void setSplitExclude(String splitExclude);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof OpenConnectTunnelInfo)) {
            return false;
        }
        OpenConnectTunnelInfo that = (OpenConnectTunnelInfo) o;
        // Each string uses the same null-safe pattern, so a null address equals only another null
        // address; only the MTU is compared with ==.
        return (this.getAddress() == null ? that.getAddress() == null : this.getAddress().equals(that.getAddress()))
            && (this.getNetmask() == null ? that.getNetmask() == null : this.getNetmask().equals(that.getNetmask()))
            && (this.getAddress6() == null ? that.getAddress6() == null : this.getAddress6().equals(that.getAddress6()))
            && this.getMTU() == that.getMTU()
            && (this.getDNS() == null ? that.getDNS() == null : this.getDNS().equals(that.getDNS()))
            && (this.getSplitInclude() == null ? that.getSplitInclude() == null : this.getSplitInclude().equals(that.getSplitInclude()))
            && (this.getSplitExclude() == null ? that.getSplitExclude() == null : this.getSplitExclude().equals(that.getSplitExclude()))
        ;
    }
    
    @Override public int hashCode() {
        // All seven values go into the hash in the same order as equals checks them; a null string
        // adds 0.
        return java.util.Arrays.hashCode(new Object[] {getAddress(), getNetmask(), getAddress6(), getMTU(), getDNS(), getSplitInclude(), getSplitExclude()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("OpenConnectTunnelInfo").append("{");
        b.append("Address:").append(getAddress()).append(",");
        b.append("Netmask:").append(getNetmask()).append(",");
        b.append("Address6:").append(getAddress6()).append(",");
        b.append("MTU:").append(getMTU()).append(",");
        b.append("DNS:").append(getDNS()).append(",");
        b.append("SplitInclude:").append(getSplitInclude()).append(",");
        b.append("SplitExclude:").append(getSplitExclude()).append(",");
        return b.append("}").toString();
    }
}
