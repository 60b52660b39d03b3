/*
 * Holds a singleton AnnotationVisitor that registers a single annotation at class initialization;
 * visit never returns normally.
 */
package app.coroutines;

import app.annotation.AnnotationRegistry;
import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;

public final class HandlerChain4 implements AnnotationVisitor {
    public static final HandlerChain4 INSTANCE = new HandlerChain4();

    static {
        // One StateContainer layer around BackoffEntry(1), with no index.
        AnnotationRegistry.register(AnnotationRegistry.annotate(StateContainer.class, new BackoffEntry(1)));
    }

    /**
     * A null node ends in a NullPointerException, any other in a ClassCastException.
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
