/*
 * Layer kinds with integer codes 0 to 3, returned by getCode; codes come from the constructor
 * argument, not from ordinal().
 */
package app.misc;

public enum LayerType implements CodedEnum {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);
    
    public final int code;

    private LayerType(int i) {
        this.code = i;
    }

    @Override // app.misc.CodedEnum
    public final int getCode() {
        return this.code;
    }
}
