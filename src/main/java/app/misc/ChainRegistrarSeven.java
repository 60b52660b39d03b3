/*
 * On class initialization, registers a seven-level ValueOption chain with AnnotationRegistry.
 * INSTANCE is the single shared visitor, created before the static block runs.
 */
package app.misc;

import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;
import app.registry.AnnotationRegistry;

public final class ChainRegistrarSeven implements AnnotationVisitor {
    public static final ChainRegistrarSeven INSTANCE = new ChainRegistrarSeven();

    @Override
    public final void visit(Object obj, Object ctx) {
        if (obj == null) {
            AdapterContext adapterContext = (AdapterContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // There are seven nested pairs joined by six link calls, carrying 2 through 7 in order
        // from the inside out. ChainStep(1) sits in the innermost pair.
        AnnotationRegistry.register(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, new ChainStep(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
