/*
 * Adapts a dispatch4 k to the h2 interface, passing each a(slot, i) call unchanged to the wrapped
 * delegate.
 */
package app.channel;

import app.dispatch4.h2;
import app.dispatch4.k;

public final class WaiterAdapter implements h2 {
    public final k delegate;

    public WaiterAdapter(k delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(tf.t_2 slot, int i) {
        this.delegate.a(slot, i);
    }
}
