/*
 * Holds resumable state for FragmentEmitter.emit. The final owner field points back to the
 * emitter, and invokeSuspend stores the result before calling emit with this object.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import ue.ContinuationImpl;

/** Continuation state of FragmentEmitter.emit. */
public final class EmitContinuationMD extends ContinuationImpl {
    public Object spilledA;
    public Object spilledB;
    public Object spilledC;
    public Object spilledD;
    public Object result;
    public int label;
    public final FragmentEmitter owner;
    public EmitContinuationMD(FragmentEmitter owner, Continuation c) { super(c); this.owner = owner; }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes label negative and keeps the rest of its bits unchanged.
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
