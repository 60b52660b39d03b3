/*
 * On class initialization, registers a three-level ValueOption chain with AnnotationRegistry.
 * INSTANCE is the single shared visitor.
 */
package app.misc;

import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;
import app.registry.AnnotationRegistry;

public final class ChainRegistrarSeven2 implements AnnotationVisitor {
    public static final ChainRegistrarSeven2 INSTANCE = new ChainRegistrarSeven2();

    @Override
    public final void visit(Object obj, Object ctx) {
        if (obj == null) {
            AdapterContext adapterContext = (AdapterContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // There are three nested pairs joined by link calls with 2 and then 3 from the inside out,
        // around ChainStep(1).
        AnnotationRegistry.register(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, new ChainStep(1)), 2)), 3)));
    }
}
