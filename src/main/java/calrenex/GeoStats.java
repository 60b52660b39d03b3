/*
 * Java handle to a native record of two longs, a category count and a rule count, such as the one
 * the geo analysis methods in Calrenex return. Every read or write goes through native code, so
 * equals, hashCode and toString reflect the native values at the moment they run. The static block
 * initialises Calrenex before any native call here.
 */
package calrenex;

public final class GeoStats implements go.Seq.Proxy {
    static { Calrenex.touch(); }
    
    private final int refnum;
    
    /**
     * Creates a fresh native record through __New and registers this object under its number.
     */
    public GeoStats() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public GeoStats(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native long getCategoryCount();
    public final native void setCategoryCount(long categoryCount);
    
    public final native long getRuleCount();
    public final native void setRuleCount(long ruleCount);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof GeoStats)) {
            return false;
        }
        GeoStats that = (GeoStats) o;
        // Value equality: two handles are equal when both counts match, even if they wrap
        // different native records.
        return this.getCategoryCount() == that.getCategoryCount()
            && this.getRuleCount() == that.getRuleCount()
        ;
    }
    
    @Override public int hashCode() {
        // The hash follows the live native counts, so calling a setter changes it.
        return java.util.Arrays.hashCode(new Object[] {getCategoryCount(), getRuleCount()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("GeoStats").append("{");
        b.append("CategoryCount:").append(getCategoryCount()).append(",");
        // With 3 categories and 40 rules the output is GeoStats{CategoryCount:3,RuleCount:40,}.
        b.append("RuleCount:").append(getRuleCount()).append(",");
        return b.append("}").toString();
    }
}
