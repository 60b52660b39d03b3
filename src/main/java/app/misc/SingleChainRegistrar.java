/*
 * Singleton AnnotationVisitor whose class initializer registers a chain with AnnotationRegistry:
 * ChainStep(1) in ChainTarget, tagged 2, inside a second ChainTarget.
 */
package app.misc;

import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;
import md.AnnotationRegistry;

public final class SingleChainRegistrar implements AnnotationVisitor {
    public static final SingleChainRegistrar INSTANCE = new SingleChainRegistrar();

    static {
        AnnotationRegistry.register(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, new ChainStep(1)),
                2)));
    }

    @Override
    public final void visit(Object obj, Object obj2) {
        // visit never returns: a null first argument leads to a cast and NullPointerException,
        // anything else to ClassCastException.
        if (obj == null) {
            AdapterContext context = (AdapterContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
