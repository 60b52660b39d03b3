/*
 * Singleton AnnotationVisitor whose class initializer registers the deepest chain of these
 * registrars with AnnotationRegistry. visit has no path that returns normally.
 */
package app.misc;

import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;
import md.AnnotationRegistry;

public final class LongChainRegistrar implements AnnotationVisitor {
    public static final LongChainRegistrar INSTANCE = new LongChainRegistrar();

    static {
        // Read the nesting from the inside out. ChainStep(1) is wrapped in ChainTarget. Each tag
        // call then adds the next number, and another ChainTarget wraps the result. That gives
        // fifteen ChainTarget layers and tags 2 through 15, with 15 outermost.
        AnnotationRegistry.register(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, AnnotationRegistry.tag(
                AnnotationRegistry.annotate(ChainTarget.class, new ChainStep(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)), 13)), 14)), 15)));
    }

    @Override
    public final void visit(Object obj, Object obj2) {
        // A null first argument casts the second to AdapterContext, which fails for other types,
        // then throws NullPointerException. A non-null first argument throws ClassCastException
        // directly.
        if (obj == null) {
            AdapterContext context = (AdapterContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
