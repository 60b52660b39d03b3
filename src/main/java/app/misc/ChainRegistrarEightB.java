/*
 * On class initialization, registers a five-level ValueOption chain with AnnotationRegistry.
 * INSTANCE is the single shared visitor.
 */
package app.misc;

import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;
import app.registry.AnnotationRegistry;

public final class ChainRegistrarEightB implements AnnotationVisitor {
    public static final ChainRegistrarEightB INSTANCE = new ChainRegistrarEightB();

    @Override
    public final void visit(Object obj, Object ctx) {
        if (obj == null) {
            AdapterContext adapterContext = (AdapterContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // There are five nested ValueOption pairs joined by four link calls, carrying 2, 4, 5 and
        // 6 from the inside out. The value 3 does not appear in this chain.
        AnnotationRegistry.register(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, new ChainStep(1)), 2)), 4)), 5)), 6)));
    }
}
