/*
 * A t_2 segment that holds i_2.f slots in an AtomicReferenceArray, and g() reports that same
 * count. h writes i_2.e into the given slot before it calls i().
 */
package app.semaphore;

import h6.r_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import tf.t_2;

public final class SemaphoreSegment extends t_2 {
    public final AtomicReferenceArray U = new AtomicReferenceArray<Object>(i_2.f);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int g() {
        return i_2.f;
    }

    @Override
    public final void h(int index, CoroutineContext context) {
        r_2 updated = i_2.e;
        this.U.set(index, updated);
        i();
    }

    @Override
    public final String toString() {
        // The inherited field S is printed as the id.
        return "SemaphoreSegment[id=" + this.S + ", hashCode=" + hashCode() + "]";
    }
}
