/*
 * Shared AnnotationVisitor that builds a StateContainer annotation chain when the class loads and
 * rejects every visit.
 */
package app.coroutines;

import app.annotations.AnnotationRegistry;
import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;

public final class NestedChain16 implements AnnotationVisitor {
    public static final NestedChain16 INSTANCE = new NestedChain16();
    
    static {
        // Wraps DhHelper(1) in seven StateContainer annotate calls, with tags 2 through 7 applied
        // from the innermost layer outward, so tag 7 sits just under the outermost call.
        AnnotationRegistry.build(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, new DhHelper(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
    
    /**
     * A null value casts context and then throws NullPointerException; any other value throws
     * ClassCastException.
     */
    @Override
    public final void visit(Object value, Object context) {
        // If context is not an AdapterContext, the cast fails first.
        if (value == null) {
            AdapterContext adapterContext = (AdapterContext)context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
