/*
 * Registers an eleven-level chain of ValueOption descriptors during class initialization and
 * exposes one shared visitor instance whose visit method never completes normally. The chain is a
 * single expression that Java evaluates from the innermost argument outward. ChainStep(1) is
 * created first, then each level alternates a describe call with a withTag call whose tag grows by
 * one, ending with the outermost describe and the register call. Nothing else in the class reads
 * the registered value, so registration happens only as a side effect of initializing the class.
 */
package app.misc;

import app.descriptors.AnnotationRegistry;
import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;

public final class ClassAnnotationValidator5 implements AnnotationVisitor {
    /**
     * Static initializers run in textual order, so this field is assigned before the static block
     * calls register, and code reached from register that reads INSTANCE sees the object rather
     * than null. Reading INSTANCE from another class is one of the actions that triggers class
     * initialization and hence the registration.
     */
    public static final ClassAnnotationValidator5 INSTANCE = new ClassAnnotationValidator5();

    static {
        // Worked order for this chain: describe(ValueOption.class, ChainStep(1)) is level 1, and
        // withTag(level 1, 2) feeds the describe for level 2. Then withTag(level 2, 3) feeds level
        // 3, and so on until withTag(level 10, 11) feeds the outermost describe, level 11, which
        // is passed to register. The tags therefore run 2 through 11, one fewer than the eleven
        // describe calls, and the last tag equals the number of levels. If any call here throws,
        // initialization fails with ExceptionInInitializerError and later uses raise
        // NoClassDefFoundError.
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
                                                                        AnnotationRegistry.withTag(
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
                                                                                                                                ),
                                                                                                                                5
                                                                                                                        )
                                                                                                                ),
                                                                                                                6
                                                                                                        )
                                                                                                ),
                                                                                                7
                                                                                        )
                                                                                ),
                                                                                8
                                                                        )
                                                                ),
                                                                9
                                                        )
                                                ),
                                                10
                                        )
                                ),
                                11
                        )
                )
        );
    }

    /**
     * Implements AnnotationVisitor with a body that throws on every path, so a caller that
     * dispatches here never receives a normal return.
     */
    @Override
    public final void visit(Object x, Object ctx) {
        // The null-x branch first casts ctx, so a ctx that is neither null nor an AdapterContext
        // fails with ClassCastException; a null ctx passes the cast.
        if (x == null) {
            AdapterContext context = (AdapterContext)ctx;
            // throw null throws a NullPointerException, because the thrown expression is null.
            throw null;
        }
        // Any non-null x, whatever its type, reaches this line and gets a ClassCastException with
        // no message.
        throw new ClassCastException();
    }
}
