/*
 * On class initialization, after INSTANCE is created, registers a two-level ValueOption chain with
 * AnnotationRegistry. INSTANCE is the single shared visitor.
 */
package app.misc;

import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;
import app.registry.AnnotationRegistry;

public final class ChainRegistrarA implements AnnotationVisitor {
    public static final ChainRegistrarA INSTANCE = new ChainRegistrarA();

    @Override
    public final void visit(Object obj, Object ctx) {
        if (obj == null) {
            AdapterContext adapterContext = (AdapterContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // The inner pair wraps ChainStep(1), link attaches 2 to it, and the outer pair wraps that
        // link.
        AnnotationRegistry.register(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, new ChainStep(1)), 2)));
    }
}
