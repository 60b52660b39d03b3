/*
 * Shared AnnotationVisitor that builds a StateContainer annotation chain when the class loads and
 * rejects every visit.
 */
package app.coroutines;

import app.annotations.AnnotationRegistry;
import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;

public final class NestedChain6 implements AnnotationVisitor {
    public static final NestedChain6 INSTANCE = new NestedChain6();

    static {
        // Wraps DhHelper(1) in four StateContainer annotate calls, with tags 2 through 4 applied
        // from the innermost layer outward.
        AnnotationRegistry.build(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, new DhHelper(1)), 2)), 3)), 4)));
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
