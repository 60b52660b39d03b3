/*
 * Shared AnnotationVisitor that builds a StateContainer annotation chain when the class loads and
 * rejects every visit.
 */
package app.coroutines;

import app.annotations.AnnotationRegistry;
import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;

public final class NestedChain1 implements AnnotationVisitor {
    public static final NestedChain1 INSTANCE = new NestedChain1();

    static {
        // Wraps DhHelper(1) in three StateContainer annotate calls, with tags 2 and 3 added
        // between the layers.
        AnnotationRegistry.build(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, new DhHelper(1)), 2)), 3)));
    }

    /**
     * A null value casts context and then throws NullPointerException; any other value throws
     * ClassCastException.
     */
    @Override // app.descriptor.AnnotationVisitor
    public final void visit(Object value, Object context) {
        if (value == null) {
            AdapterContext adapterContext = (AdapterContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
