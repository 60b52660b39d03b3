/*
 * On class initialization, registers a five-level ValueOption chain with AnnotationRegistry.
 * INSTANCE is the single shared visitor.
 */
package app.misc;

import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;
import app.registry.AnnotationRegistry;

public final class ChainRegistrarNine implements AnnotationVisitor {
    public static final ChainRegistrarNine INSTANCE = new ChainRegistrarNine();

    @Override
    public final void visit(Object obj, Object ctx) {
        if (obj == null) {
            AdapterContext adapterContext = (AdapterContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // There are five nested pairs joined by link calls with 2, 3, 4 and 5 from the inside out;
        // ChainStep(1) sits in the innermost pair.
        AnnotationRegistry.register(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, new ChainStep(1)), 2)), 3)), 4)), 5)));
    }
}
