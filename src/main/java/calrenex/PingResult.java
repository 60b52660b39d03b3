/*
 * Java handle to one native ping record: an int index, a long delay, an error string and an
 * address string. All four are stored only on the native side behind native getters and setters.
 * equals, hashCode and toString read them at call time, so a handle whose values change no longer
 * equals what it equalled before. Loading the class initialises Calrenex first.
 */
package calrenex;

public final class PingResult implements go.Seq.Proxy {
    static { Calrenex.touch(); }
    
    private final int refnum;
    
    /**
     * Creates a fresh native record through __New and tracks this object under its number.
     */
    public PingResult() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps a record native code already holds, identified by number.
     */
    public PingResult(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    /**
     * The index is an int, while the delay is a long.
     */
    public final native int getIndex();
    public final native void setIndex(int index);
    
    public final native long getDelay();
    public final native void setDelay(long delay);
    
    public final native String getError();
    public final native void setError(String error);
    
    public final native String getAddress();
    public final native void setAddress(String address);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PingResult)) {
            return false;
        }
        PingResult that = (PingResult) o;
        // The numbers use ==; error and address use the null-safe pattern, so two records with
        // null error and equal numbers match.
        return this.getIndex() == that.getIndex()
            && this.getDelay() == that.getDelay()
            && (this.getError() == null ? that.getError() == null : this.getError().equals(that.getError()))
            && (this.getAddress() == null ? that.getAddress() == null : this.getAddress().equals(that.getAddress()))
        ;
    }
    
    @Override public int hashCode() {
        // The int and long are boxed, so an index of 3 and a delay of 3 still hash as Integer and
        // Long values.
        return java.util.Arrays.hashCode(new Object[] {getIndex(), getDelay(), getError(), getAddress()});
    }
    
    /**
     * Example with index 0, delay 120 and nothing else set:
     * PingResult{Index:0,Delay:120,Error:null,Address:null,}, since StringBuilder writes a null
     * string as null.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PingResult").append("{");
        b.append("Index:").append(getIndex()).append(",");
        b.append("Delay:").append(getDelay()).append(",");
        b.append("Error:").append(getError()).append(",");
        b.append("Address:").append(getAddress()).append(",");
        return b.append("}").toString();
    }
}
