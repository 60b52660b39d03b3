/*
 * Holds a singleton AnnotationVisitor that registers a two-layer annotation chain at class
 * initialization; its visit never returns normally.
 */
package app.coroutines;

import app.annotation.AnnotationRegistry;
import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;

public final class HandlerChain14 implements AnnotationVisitor {
    public static final HandlerChain14 INSTANCE = new HandlerChain14();

    static {
        // The inner StateContainer layer around BackoffEntry(1) gets index 2; the outer one gets
        // none.
        AnnotationRegistry.register(AnnotationRegistry.annotate(StateContainer.class,
                AnnotationRegistry.withIndex(AnnotationRegistry.annotate(StateContainer.class, new BackoffEntry(1)),
                2)));
    }

    /**
     * A null node ends in a NullPointerException and any other node in a ClassCastException.
     */
    @Override
    public final void visit(Object node, Object context) {
        if (node == null) {
            // The cast still rejects a context of the wrong type.
            AdapterContext adapterContext = (AdapterContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
