package app.misc;

import app.chain.ChainRegistry;
import app.descriptor.AnnotationVisitor;
import app.descriptor.AdapterContext;

/**
 * Visitor whose loading registers a single ChainTarget binding.
 */
public final class PathSchemaRootA implements AnnotationVisitor {
    public static final PathSchemaRootA INSTANCE = new PathSchemaRootA();

    static {
        // Only step 1 is registered, with no index wrapper.
        ChainRegistry.register(ChainRegistry.bind(ChainTarget.class, new ChainStep(1)));
    }

    // No value is accepted: null fails after the context cast, anything else is a type mismatch.
    @Override
    public final void visit(Object value, Object context) {
        if (value == null) {
            AdapterContext adapterContext = (AdapterContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
