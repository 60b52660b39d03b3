/*
 * Shared AnnotationVisitor that builds a StateContainer annotation chain when the class loads and
 * rejects every visit.
 */
package app.coroutines;

import app.annotations.AnnotationRegistry;
import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;

public final class NestedChain9 implements AnnotationVisitor {
    public static final NestedChain9 INSTANCE = new NestedChain9();
    
    static {
        // Wraps DhHelper(1) in two StateContainer annotate calls, with tag 2 between them.
        AnnotationRegistry.build(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, new DhHelper(1)), 2)));
    }
    
    /**
     * A null value casts context and then throws NullPointerException; any other value throws
     * ClassCastException.
     */
    @Override
    public final void visit(Object value, Object context) {
        if (value == null) {
            AdapterContext adapterContext = (AdapterContext)context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
