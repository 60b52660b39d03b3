/*
 * Measures a layout that does not look at its children: it takes the maximum width and height from
 * the constraints and reports that size with an empty list and a ValueConverter built with 26.
 */
package app.motion2;

import app.motion.ValueConverter;
import pe.EmptyList2;
import ui.unit.Constraints;
import z3.Disposable;
import z3.MeasurePolicy;
import z3.MeasureScope;

import java.util.List;

public final class MeasurePolicyImpl implements MeasurePolicy {
    public static final MeasurePolicyImpl INSTANCE = new MeasurePolicyImpl();

    @Override
    public final Disposable measure(MeasureScope measureScope, List list, long j) {
        int maxWidth = Constraints.maxWidth(j);
        int maxHeight = Constraints.maxHeight(j);
        ValueConverter converter = new ValueConverter(26);
        return measureScope.layout(maxWidth, maxHeight, EmptyList2.INSTANCE, converter);
    }
}
