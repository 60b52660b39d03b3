/*
 * Loading the class feeds md.d_2.B ChainTarget.class nested around ChainStep(1) at level 2; a
 * never returns, throwing NullPointerException for null, else ClassCastException.
 */
package app.misc;

public final class ClassBinderE implements cd.d_2 {
    public static final ClassBinderE INSTANCE = new ClassBinderE();

    static {
        md.d_2.B(md.d_2.p(ChainTarget.class, md.d_2.s(md.d_2.p(ChainTarget.class, new ChainStep(1)), 2)));
    }

    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
