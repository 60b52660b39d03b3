/*
 * Registers, during class initialization, one two-level nested chain with AnnotationRegistry, and
 * offers a visitor whose visit method ends only by throwing.
 */
package app.misc;

import app.annotation.AnnotationRegistry;
import app.descriptor.AdapterContext;
import app.descriptor.AnnotationVisitor;

public final class NestedBinderOne implements AnnotationVisitor {
    public static final NestedBinderOne INSTANCE = new NestedBinderOne();

    static {
        // Built inside out: the inner chain pairs ValueOption with ChainStep(1), and then wraps it
        // with 2 under an outer ValueOption chain.
        AnnotationRegistry.register(AnnotationRegistry.chain(
            ValueOption.class,
            AnnotationRegistry.then(
                AnnotationRegistry.chain(
                    ValueOption.class,
                    new ChainStep(1)
                ),
                2
            )
        ));
    }

    @Override
    public final void visit(Object input, Object context) {
        // Accepts no input: null fails after the context cast, anything else is the wrong type.
        if (input == null) {
            AdapterContext adapterContext = (AdapterContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
