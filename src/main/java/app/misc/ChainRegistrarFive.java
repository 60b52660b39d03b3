/*
 * On class initialization, registers the longest ValueOption chain of these registrars with
 * AnnotationRegistry. INSTANCE, created just before the static block runs, is the single shared
 * visitor.
 */
package app.misc;

import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;
import app.registry.AnnotationRegistry;

public final class ChainRegistrarFive implements AnnotationVisitor {
    public static final ChainRegistrarFive INSTANCE = new ChainRegistrarFive();

    @Override
    public final void visit(Object obj, Object ctx) {
        if (obj == null) {
            AdapterContext adapterContext = (AdapterContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // There are eleven nested ValueOption pairs, with ChainStep(1) in the innermost one. Ten
        // link calls add 2 through 11 in order from the inside out, so the registered outer pair
        // wraps every level.
        AnnotationRegistry.register(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, AnnotationRegistry.link(AnnotationRegistry.pair(ValueOption.class, new ChainStep(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }
}
