/*
 * Singleton AnnotationVisitor whose class initializer registers one chain with AnnotationRegistry:
 * ChainStep(1) wrapped in ChainTarget, tagged 2, then wrapped in ChainTarget again.
 */
package app.misc;

import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;
import md.AnnotationRegistry;

public final class EmptyChainRegistrar implements AnnotationVisitor {
    public static final EmptyChainRegistrar INSTANCE = new EmptyChainRegistrar();

    static {
        AnnotationRegistry.register(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, new ChainStep(1)),
                2)));
    }

    @Override
    public final void visit(Object obj, Object obj2) {
        // visit never returns: a null first argument leads to a cast and a NullPointerException,
        // anything else to ClassCastException.
        if (obj == null) {
            AdapterContext context = (AdapterContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
