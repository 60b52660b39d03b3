/*
 * Holds resumable state for SettingsEmitter.emit. The final owner field points back to the
 * emitter, and invokeSuspend stores the result before calling emit with this same object.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import ue.ContinuationImpl;

/** Continuation state of SettingsEmitter.emit. */
public final class EmitContinuationS0D extends ContinuationImpl {
    public Object spilledA;
    public Object spilledB;
    public Object spilledC;
    public Object spilledD;
    public Object result;
    public int label;
    public final SettingsEmitter owner;
    public EmitContinuationS0D(SettingsEmitter owner, Continuation c) { super(c); this.owner = owner; }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes label negative and keeps all of its lower bits.
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
