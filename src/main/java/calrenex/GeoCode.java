/*
 * Java handle to a native record that pairs a code string with a long rule count. Both values live
 * on the native side behind native getters and setters, so equality, hashing and text output read
 * them fresh on each call. The static block loads Calrenex first, so the native library is ready
 * before any method here runs.
 */
package calrenex;

public final class GeoCode implements go.Seq.Proxy {
    static { Calrenex.touch(); }
    
    private final int refnum;
    
    public GeoCode() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing native record by number rather than creating one through __New.
     */
    public GeoCode(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getCode();
    public final native void setCode(String code);
    
    public final native long getRuleCount();
    public final native void setRuleCount(long ruleCount);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof GeoCode)) {
            return false;
        }
        GeoCode that = (GeoCode) o;
        // Null-safe string comparison: two null codes count as equal, and a null code never
        // throws.
        return (this.getCode() == null ? that.getCode() == null : this.getCode().equals(that.getCode()))
            && this.getRuleCount() == that.getRuleCount()
        ;
    }
    
    @Override public int hashCode() {
        // Arrays.hashCode treats a null code as 0, so a record with no code still hashes.
        return java.util.Arrays.hashCode(new Object[] {getCode(), getRuleCount()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("GeoCode").append("{");
        b.append("Code:").append(getCode()).append(",");
        b.append("RuleCount:").append(getRuleCount()).append(",");
        // Example with code "x" and count 5: GeoCode{Code:x,RuleCount:5,}.
        return b.append("}").toString();
    }
}
