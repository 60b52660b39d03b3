package app.misc;

import app.errors.Logger2;
import app.dispatch3.CompositeFunction;
import kotlin.jvm.functions.Function1;

public abstract class CollectionUtils {
    /**
     * Combines the given functions into one object; at least one function is required.
     * @param predicates the functions to combine.
     */
    public static CompositeFunction requireAnyOf(Function1... predicates) {
        // An empty array goes to Logger2.fail; if that call returns, the result is null.
        boolean anyMatch = predicates.length > 0;

        if (!anyMatch) {
            Logger2.fail("Failed requirement.");
            return null;
        }

        // The array is handed over as is.
        return new CompositeFunction(predicates, 3);
    }

    // Orders null before any non-null value.
    public static int compareNullable(Comparable x1, Comparable x2) {
        // Identical references compare equal, and that includes two nulls.
        if (x1 == x2) return 0;
        if (x1 == null) return -1;
        if (x2 == null) return 1;

        return x1.compareTo(x2);
    }
}
