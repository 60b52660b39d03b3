/*
 * Registers a three-level ValueOption descriptor chain once, when the class initializes, and
 * exposes a shared visitor whose visit always throws. The chain is built inside out: ChainStep(1)
 * is described, tagged 2, described, tagged 3, described again, then registered.
 */
package app.misc;

import app.descriptors.AnnotationRegistry;
import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;

public final class ClassAnnotationValidator1 implements AnnotationVisitor {

    public static final ClassAnnotationValidator1 INSTANCE = new ClassAnnotationValidator1();

    static {
        AnnotationRegistry.register(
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
                )
        );
    }

    @Override
    public final void visit(Object x, Object ctx) {
        // A null x throws NullPointerException, after a cast that rejects a ctx that is not an
        // AdapterContext with ClassCastException. Any other x throws ClassCastException.
        if (x == null) {
            AdapterContext context = (AdapterContext)ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
