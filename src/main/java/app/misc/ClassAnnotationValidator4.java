/*
 * Registers a two-level ValueOption chain when the class initializes: ChainStep(1) is described,
 * tagged 2 and described again. Also exposes a shared visitor.
 */
package app.misc;

import app.descriptors.AnnotationRegistry;
import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;

public final class ClassAnnotationValidator4 implements AnnotationVisitor {

    public static final ClassAnnotationValidator4 INSTANCE = new ClassAnnotationValidator4();

    static {
        AnnotationRegistry.register(
                AnnotationRegistry.describe(
                        ValueOption.class,
                        AnnotationRegistry.withTag(
                                AnnotationRegistry.describe(
                                        ValueOption.class,
                                        new ChainStep(1)
                                ),
                                2
                        )
                )
        );
    }

    @Override
    public final void visit(Object x, Object ctx) {
        // Every call throws: NullPointerException for a null x, after ctx is cast to
        // AdapterContext, and ClassCastException otherwise.
        if (x == null) {
            AdapterContext context = (AdapterContext)ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
