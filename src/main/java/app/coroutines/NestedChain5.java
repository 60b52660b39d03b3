/*
 * Shared AnnotationVisitor that builds a deep StateContainer annotation chain when the class loads
 * and rejects every visit.
 */
package app.coroutines;

import app.annotations.AnnotationRegistry;
import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;

public final class NestedChain5 implements AnnotationVisitor {
    /**
     * This is the class's only field; the class holds no other state.
     */
    public static final NestedChain5 INSTANCE = new NestedChain5();

    static {
        // Wraps DhHelper(1) in twelve StateContainer annotate calls, with withTag applying tags 2
        // through 12 from the innermost layer outward. Each tag therefore sits directly inside the
        // annotate call of the same depth, and tag 12 sits just under the outermost call.
        AnnotationRegistry.build(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, AnnotationRegistry.withTag(AnnotationRegistry.annotate(StateContainer.class, new DhHelper(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }

    /**
     * A null value casts context and then throws NullPointerException; any other value throws
     * ClassCastException.
     */
    @Override // app.descriptor.AnnotationVisitor
    public final void visit(Object value, Object context) {
        // If context is not an AdapterContext, the cast throws ClassCastException before the throw
        // null is reached.
        if (value == null) {
            AdapterContext adapterContext = (AdapterContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
