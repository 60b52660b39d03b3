/*
 * Singleton AnnotationVisitor whose class initializer registers a nested annotation chain with
 * AnnotationRegistry. visit cannot return normally.
 */
package app.misc;

import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;
import md.AnnotationRegistry;

public final class MediumChainRegistrar implements AnnotationVisitor {
    public static final MediumChainRegistrar INSTANCE = new MediumChainRegistrar();

    static {
        // From the inside out: ChainStep(1) in ChainTarget, then alternating tag and ChainTarget
        // calls. That gives nine ChainTarget layers, with tags 2 through 9 and the outermost tag
        // being 9.
        AnnotationRegistry.register(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, new ChainStep(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)));
    }

    @Override
    public final void visit(Object obj, Object obj2) {
        // A null first argument casts the second to AdapterContext, then throws
        // NullPointerException; any other first argument throws ClassCastException.
        if (obj == null) {
            AdapterContext context = (AdapterContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
