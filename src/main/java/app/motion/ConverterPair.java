/*
 * Holds two Function1 conversions; the constructor takes convertTo before convertFrom, the reverse
 * of field order.
 */
package app.motion;

import kotlin.jvm.functions.Function1;

public final class ConverterPair {
    public final Function1 convertFrom;
    public final Function1 convertTo;

    public ConverterPair(Function1 convertTo, Function1 convertFrom) {
        this.convertTo = convertTo;
        this.convertFrom = convertFrom;
    }
}
