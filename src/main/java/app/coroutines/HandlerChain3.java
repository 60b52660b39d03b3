/*
 * Holds a singleton AnnotationVisitor that registers a four-layer annotation chain at class
 * initialization and whose visit never returns normally.
 */
package app.coroutines;

import app.annotation.AnnotationRegistry;
import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;

public final class HandlerChain3 implements AnnotationVisitor {
    public static final HandlerChain3 INSTANCE = new HandlerChain3();

    static {
        // Wraps BackoffEntry(1) in four StateContainer layers; the inner three get indices 2
        // through 4, innermost first.
        AnnotationRegistry.register(AnnotationRegistry.annotate(StateContainer.class,
                AnnotationRegistry.withIndex(AnnotationRegistry.annotate(StateContainer.class,
                AnnotationRegistry.withIndex(AnnotationRegistry.annotate(StateContainer.class,
                AnnotationRegistry.withIndex(AnnotationRegistry.annotate(StateContainer.class, new BackoffEntry(1)),
                2)), 3)), 4)));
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
