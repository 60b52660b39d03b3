/*
 * Holds a singleton AnnotationVisitor whose class initializer registers a nested annotation chain,
 * and whose visit never returns normally.
 */
package app.coroutines;

import app.annotation.AnnotationRegistry;
import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;

public final class HandlerChain11 implements AnnotationVisitor {
    /**
     * Assigned before the static block, because statics initialize in text order.
     */
    public static final HandlerChain11 INSTANCE = new HandlerChain11();

    static {
        // Wraps BackoffEntry(1) in six StateContainer layers, indexed 2 through 6 from the inside
        // out; the outermost layer carries no index.
        AnnotationRegistry.register(AnnotationRegistry.annotate(StateContainer.class,
                AnnotationRegistry.withIndex(AnnotationRegistry.annotate(StateContainer.class,
                AnnotationRegistry.withIndex(AnnotationRegistry.annotate(StateContainer.class,
                AnnotationRegistry.withIndex(AnnotationRegistry.annotate(StateContainer.class,
                AnnotationRegistry.withIndex(AnnotationRegistry.annotate(StateContainer.class,
                AnnotationRegistry.withIndex(AnnotationRegistry.annotate(StateContainer.class, new BackoffEntry(1)),
                2)), 3)), 4)), 5)), 6)));
    }

    /**
     * A null node ends in the NullPointerException from throw null; any other node throws
     * ClassCastException.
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
