/*
 * Java handle to one native form field: a name, a label, a secret flag and an options string. The
 * values are stored only on the native side and reached through native getters and setters, and
 * OpenConnectAuthStep.field returns instances of this type. Equality, hashing and toString use all
 * four values as read at call time. Loading the class initialises Calrenex first.
 */
package calrenex;

public final class OpenConnectAuthField implements go.Seq.Proxy {
    static { Calrenex.touch(); }
    
    private final int refnum;
    
    /**
     * Makes a new native field through __New and tracks this object under its number.
     */
    public OpenConnectAuthField() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts a field record that native code already owns, identified by its number.
     */
    public OpenConnectAuthField(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getName();
    public final native void setName(String name);
    
    public final native String getLabel();
    public final native void setLabel(String label);
    
    /**
     * A boolean flag, stored natively like the strings.
     */
    public final native boolean getSecret();
    public final native void setSecret(boolean secret);
    
    public final native String getOptions();
    public final native void setOptions(String options);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof OpenConnectAuthField)) {
            return false;
        }
        OpenConnectAuthField that = (OpenConnectAuthField) o;
        // Three of the four checks are null-safe string comparisons, so a null name, label or
        // options value matches only null; the boolean is compared directly.
        return (this.getName() == null ? that.getName() == null : this.getName().equals(that.getName()))
            && (this.getLabel() == null ? that.getLabel() == null : this.getLabel().equals(that.getLabel()))
            && this.getSecret() == that.getSecret()
            && (this.getOptions() == null ? that.getOptions() == null : this.getOptions().equals(that.getOptions()))
        ;
    }
    
    @Override public int hashCode() {
        // The boolean is boxed into the array; a null string contributes 0 to the hash.
        return java.util.Arrays.hashCode(new Object[] {getName(), getLabel(), getSecret(), getOptions()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("OpenConnectAuthField").append("{");
        b.append("Name:").append(getName()).append(",");
        b.append("Label:").append(getLabel()).append(",");
        b.append("Secret:").append(getSecret()).append(",");
        // toString prints each value as read, including the secret flag, for example
        // OpenConnectAuthField{Name:user,Label:User,Secret:false,Options:null,}.
        b.append("Options:").append(getOptions()).append(",");
        return b.append("}").toString();
    }
}
