package app.misc;

import app.chain.ChainRegistry;
import app.descriptor.AnnotationVisitor;
import app.descriptor.AdapterContext;

/**
 * Visitor whose loading registers two ChainTarget bindings.
 */
public final class PathSchemaIndexed implements AnnotationVisitor {
    public static final PathSchemaIndexed INSTANCE = new PathSchemaIndexed();

    static {
        // Step 1 wrapped once with index 2. Runs once, when the class loads.
        ChainRegistry.register(ChainRegistry.bind(ChainTarget.class, ChainRegistry.withIndex(ChainRegistry.bind(ChainTarget.class, new ChainStep(1)), 2)));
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
