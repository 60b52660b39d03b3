/*
 * Pairs a ServerResolver with a qf.h_2 made by fh_2.a(0, 7, null) at construction. close sends the
 * unit value c0_2.a to that object's n method.
 */
package app.incy.tasks;

import app.misc.fh_2;

import oe.c0_2;

public final class ScopeCloser implements w1.g_2 {

    public final ServerResolver resolver;

    public final qf.h_2 scope;

    public ScopeCloser(ServerResolver serverResolver) {
        this.resolver = serverResolver;
        this.scope = fh_2.a(0, 7, null);
    }

    @Override
    public final void close() {
        this.scope.n(c0_2.a);
    }
}
