package app.misc;

import app.annotation.AnnotationRegistry;
import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;

/**
 * INSTANCE is assigned before the static block runs, because static initializers run in source
 * order.
 */
public final class ValueAdapterHolder implements AnnotationVisitor {
    public static final ValueAdapterHolder INSTANCE = new ValueAdapterHolder();

    static {
        // Registers a one-level ValueOption chain ending in ChainStep(1), once, at class
        // initialization.
        AnnotationRegistry.register(AnnotationRegistry.chain(
            ValueOption.class,
            new ChainStep(1)
        ));
    }

    @Override
    public final void visit(Object input, Object context) {
        // Accepts no input: null fails after the context cast, anything else is the wrong type.
        if (input == null) {
            AdapterContext adapterContext = (AdapterContext) context;
            // A context that is not an AdapterContext fails earlier with ClassCastException; throw
            // null raises NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
