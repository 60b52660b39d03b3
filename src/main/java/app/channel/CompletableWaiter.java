/*
 * Presents a channel object, held as owner, under the ScopedWaiter and l_2 interfaces: most calls
 * forward straight to owner, while cancellation also runs through the coroutine base class.
 * Cancelling gives owner.k the cause with true before the base class's v receives it.
 * registerHandler stores one callback in owner's atomic slot h_2.Z, or runs it at once when that
 * slot already holds the j_2.q marker.
 */
package app.channel;

import app.ui.settings.MultiActionCallback;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import app.dispatch4.a0_2;
import app.dispatch4.f1_2;
import app.channel.c_2;
import app.channel.h_2;
import app.channel.j_2;
import app.channel.l_2;

public final class CompletableWaiter extends of.a_2 implements ScopedWaiter, l_2 {
    public final h_2 owner;

    public CompletableWaiter(CoroutineContext coroutineContext, h_2 channel) {
        super(coroutineContext, true);
        this.owner = channel;
    }

    @Override
    public final Object a(sf.o_2 frame) {
        h_2 channel = this.owner;
        channel.getClass();
        return h_2.D(channel, frame);
    }

    @Override
    public final pd.o_2 b() {
        return this.owner.b();
    }

    @Override
    public final Object d() {
        return this.owner.d();
    }

    @Override
    public final void e(CancellationException cancellationException) {
        // A second cancel does nothing, and a null cause is replaced by an f1_2 built from y() and
        // this waiter.
        if (isCancelled()) {
            return;
        }
        if (cancellationException == null) {
            cancellationException = new f1_2(y(), null, this);
        }
        w(cancellationException);
    }

    @Override
    public final Object g(Continuation continuation) {
        return this.owner.g(continuation);
    }

    @Override
    public final void g0(Throwable th, boolean z) {
        // Nothing more happens when owner.k accepts th or z is true; only otherwise are this.S and
        // th passed to a0_2.u.
        if (this.owner.k(th, false) || z) {
            return;
        }
        a0_2.u(this.S, th);
    }

    @Override
    public final void h0(Object obj) {
        this.owner.i(null);
    }

    @Override
    public final boolean cancelWith(Throwable th) {
        return this.owner.k(th, false);
    }

    @Override
    public final c_2 iterator() {
        h_2 channel = this.owner;
        channel.getClass();
        return new c_2(channel);
    }

    public final void registerHandler(MultiActionCallback action) {
        h_2 channel = this.owner;
        channel.getClass();
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = h_2.Z;
        // Claims the slot while it is empty; the loop retries only while the slot still reads
        // null, and falls through once any value is present.
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(channel, null, action)) {
                return;
            }
        } while (atomicReferenceFieldUpdater.get(channel) == null);
        Object obj;
        // When the slot holds j_2.q, the compareAndSet to j_2.r lets exactly one caller win, and
        // only that caller invokes action with channel.r(), so one marker swap runs at most one
        // action.
        while (true) {
            obj = atomicReferenceFieldUpdater.get(channel);
            h6.r_2 closedMarker = j_2.q;
            if (obj != closedMarker) {
                break;
            }
            h6.r_2 invokedMarker = j_2.r;
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(channel, closedMarker, invokedMarker)) {
                    action.invoke(channel.r());
                    return;
                }
            } while (atomicReferenceFieldUpdater.get(channel) == closedMarker);
        }
        // A slot at j_2.r, or one holding some other handler, leaves action unstored; the case
        // goes with a message to v.j_2.l, or with the stored value to protobuf a_2.s.
        if (obj == j_2.r) {
            v.j_2.l("Another handler was already registered and successfully invoked");
            return;
        }
        kotlin.reflect.jvm.internal.impl.protobuf.a_2.s(obj, "Another handler is already registered: ");
    }

    @Override
    public final Object offer(Object obj) {
        return this.owner.n(obj);
    }

    @Override
    public final Object resumeSuspend(Object obj, Continuation continuation) {
        return this.owner.o(obj, continuation);
    }

    @Override
    public final void w(CancellationException cause) {
        this.owner.k(cause, true);
        v(cause);
    }
}
