/*
 * Registers a four-level ValueOption chain when the class initializes and offers a shared visitor
 * whose visit never returns normally. Evaluation runs inside out, from ChainStep(1) through
 * describe and withTag pairs tagged 2, 3 and 4, to the outer describe passed to register.
 */
package app.misc;

import app.descriptors.AnnotationRegistry;
import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;

public final class ClassAnnotationValidator3 implements AnnotationVisitor {

    /**
     * Assigned before the static block, because static initializers run in source order.
     */
    public static final ClassAnnotationValidator3 INSTANCE = new ClassAnnotationValidator3();

    static {
        // An exception from this expression fails initialization with ExceptionInInitializerError,
        // and later uses of the class then raise NoClassDefFoundError.
        AnnotationRegistry.register(
                AnnotationRegistry.describe(
                        ValueOption.class,
                        AnnotationRegistry.withTag(
                                AnnotationRegistry.describe(
                                        ValueOption.class,
                                        AnnotationRegistry.withTag(
                                                AnnotationRegistry.describe(
                                                        ValueOption.class,
                                                        AnnotationRegistry.withTag(
                                                                AnnotationRegistry.describe(
                                                                        ValueOption.class,
                                                                        new ChainStep(1)
                                                                ),
                                                                2
                                                        )
                                                ),
                                                3
                                        )
                                ),
                                4
                        )
                )
        );
    }

    @Override
    public final void visit(Object x, Object ctx) {
        // For a null x, ctx is cast and then NullPointerException is thrown. For a non-null x,
        // ClassCastException is thrown.
        if (x == null) {
            AdapterContext context = (AdapterContext)ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
