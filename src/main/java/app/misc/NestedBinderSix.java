/*
 * Registers, during class initialization, one chain nested seven levels deep with
 * AnnotationRegistry, and offers a visitor whose visit method ends only by throwing; INSTANCE is
 * the shared visitor.
 */
package app.misc;

import app.annotation.AnnotationRegistry;
import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;

public final class NestedBinderSix implements AnnotationVisitor {
    /**
     * Static initializers run in textual order, so INSTANCE exists before the registration block
     * below runs.
     */
    public static final NestedBinderSix INSTANCE = new NestedBinderSix();

    static {
        // Evaluated inside out: the innermost chain pairs ValueOption with ChainStep(1), and each
        // of the six then calls wraps the chain below it with a number rising from 2 to 7, each
        // result placed again under ValueOption.
        AnnotationRegistry.register(AnnotationRegistry.chain(
            ValueOption.class,
            AnnotationRegistry.then(
                AnnotationRegistry.chain(
                    ValueOption.class,
                    AnnotationRegistry.then(
                        AnnotationRegistry.chain(
                            ValueOption.class,
                            AnnotationRegistry.then(
                                AnnotationRegistry.chain(
                                    ValueOption.class,
                                    AnnotationRegistry.then(
                                        AnnotationRegistry.chain(
                                            ValueOption.class,
                                            AnnotationRegistry.then(
                                                AnnotationRegistry.chain(
                                                    ValueOption.class,
                                                    AnnotationRegistry.then(
                                                        AnnotationRegistry.chain(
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
        ));
    }

    @Override
    public final void visit(Object input, Object context) {
        // Accepts no input: null fails after the context cast, anything else is the wrong type.
        if (input == null) {
            // The cast runs first, so a context of another type surfaces as ClassCastException
            // rather than NullPointerException.
            AdapterContext adapterContext = (AdapterContext) context;
            // Throwing a null reference raises NullPointerException in Java.
            throw null;
        }
        throw new ClassCastException();
    }
}
