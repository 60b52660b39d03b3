/*
 * Singleton AnnotationVisitor whose class initializer registers a nested ChainTarget binding with
 * ChainRegistry. Its visit method accepts no value.
 */
package app.misc;

import app.chain.ChainRegistry;
import app.descriptor.AnnotationVisitor;
import app.descriptor.AdapterContext;

public final class PathSchemaLevel3 implements AnnotationVisitor {
    public static final PathSchemaLevel3 INSTANCE = new PathSchemaLevel3();

    static {
        // The innermost binding wraps ChainStep(1); each withIndex wraps the previous binding with
        // the next index, 2, 3, then 4, and register is called once with the outermost result.
        ChainRegistry.register(ChainRegistry.bind(ChainTarget.class, ChainRegistry.withIndex(ChainRegistry.bind(ChainTarget.class, ChainRegistry.withIndex(ChainRegistry.bind(ChainTarget.class, ChainRegistry.withIndex(ChainRegistry.bind(ChainTarget.class, new ChainStep(1)), 2)), 3)), 4)));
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
