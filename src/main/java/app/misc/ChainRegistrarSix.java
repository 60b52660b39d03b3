/*
 * On class initialization, registers one ValueOption pair around ChainStep(1) with
 * AnnotationRegistry. INSTANCE is the single shared visitor.
 */
package app.misc;

import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;
import app.registry.AnnotationRegistry;

public final class ChainRegistrarSix implements AnnotationVisitor {
    public static final ChainRegistrarSix INSTANCE = new ChainRegistrarSix();

    @Override
    public final void visit(Object obj, Object ctx) {
        if (obj == null) {
            AdapterContext adapterContext = (AdapterContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // No link calls here: a single pair is built and registered once.
        AnnotationRegistry.register(AnnotationRegistry.pair(ValueOption.class, new ChainStep(1)));
    }
}
