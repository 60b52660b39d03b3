/*
 * Singleton AnnotationVisitor whose class initializer registers a deeply nested ChainTarget
 * binding with ChainRegistry. Its visit method accepts no value.
 */
package app.misc;

import app.chain.ChainRegistry;
import app.descriptor.AnnotationVisitor;
import app.descriptor.AdapterContext;

public final class PathSchemaLevel5 implements AnnotationVisitor {
    public static final PathSchemaLevel5 INSTANCE = new PathSchemaLevel5();

    static {
        // ChainStep(1) is bound first, then wrapped by withIndex five times with indexes 2 through
        // 6, innermost to outermost; register receives only the outermost binding, so it runs once
        // when the class is initialized.
        ChainRegistry.register(ChainRegistry.bind(ChainTarget.class, ChainRegistry.withIndex(ChainRegistry.bind(ChainTarget.class, ChainRegistry.withIndex(ChainRegistry.bind(ChainTarget.class, ChainRegistry.withIndex(ChainRegistry.bind(ChainTarget.class, ChainRegistry.withIndex(ChainRegistry.bind(ChainTarget.class, ChainRegistry.withIndex(ChainRegistry.bind(ChainTarget.class, new ChainStep(1)), 2)), 3)), 4)), 5)), 6)));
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
