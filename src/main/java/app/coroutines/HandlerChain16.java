/*
 * Holds a singleton AnnotationVisitor that registers a three-layer annotation chain at class
 * initialization and whose visit never returns normally.
 */
package app.coroutines;

import app.annotation.AnnotationRegistry;
import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;

public final class HandlerChain16 implements AnnotationVisitor {
    public static final HandlerChain16 INSTANCE = new HandlerChain16();

    static {
        // Wraps BackoffEntry(1) in three StateContainer layers; the inner two get indices 2 and 3.
        AnnotationRegistry.register(AnnotationRegistry.annotate(StateContainer.class,
                AnnotationRegistry.withIndex(AnnotationRegistry.annotate(StateContainer.class,
                AnnotationRegistry.withIndex(AnnotationRegistry.annotate(StateContainer.class, new BackoffEntry(1)),
                2)), 3)));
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
