/*
 * Java handle to one step of an OpenConnect login, as returned by openConnectBeginAuth and
 * openConnectSubmitAuth. It carries a session ID, a token, a message and a field count, all stored
 * natively, and the form fields themselves are fetched one at a time with field. Equality and
 * hashing cover the four scalar values only, not the fields reached through field. Loading the
 * class initialises Calrenex first.
 */
package calrenex;

public final class OpenConnectAuthStep implements go.Seq.Proxy {
    static { Calrenex.touch(); }
    
    private final int refnum;
    
    public OpenConnectAuthStep() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps a step that native code already holds, found by its number.
     */
    public OpenConnectAuthStep(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getSessionID();
    public final native void setSessionID(String sessionID);
    
    public final native String getToken();
    public final native void setToken(String token);
    
    public final native String getMessage();
    public final native void setMessage(String message);
    
    /**
     * A long count kept alongside the fields; field takes a long index of the same type.
     */
    public final native long getFieldCount();
    public final native void setFieldCount(long fieldCount);
    
    /**
     * Returns a new OpenConnectAuthField handle for the field at the given index on the native
     * side.
     */
    public native OpenConnectAuthField field(long i);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof OpenConnectAuthStep)) {
            return false;
        }
        OpenConnectAuthStep that = (OpenConnectAuthStep) o;
        // Two steps with equal strings and the same field count compare equal even if their
        // individual fields differ, since field is never consulted here.
        return (this.getSessionID() == null ? that.getSessionID() == null : this.getSessionID().equals(that.getSessionID()))
            && (this.getToken() == null ? that.getToken() == null : this.getToken().equals(that.getToken()))
            && (this.getMessage() == null ? that.getMessage() == null : this.getMessage().equals(that.getMessage()))
            && this.getFieldCount() == that.getFieldCount()
        ;
    }
    
    @Override public int hashCode() {
        // Hash from the same four values that equals compares, so equal steps hash alike at the
        // same moment.
        return java.util.Arrays.hashCode(new Object[] {getSessionID(), getToken(), getMessage(), getFieldCount()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("OpenConnectAuthStep").append("{");
        b.append("SessionID:").append(getSessionID()).append(",");
        // toString includes the token as read from native code.
        b.append("Token:").append(getToken()).append(",");
        b.append("Message:").append(getMessage()).append(",");
        b.append("FieldCount:").append(getFieldCount()).append(",");
        return b.append("}").toString();
    }
}
