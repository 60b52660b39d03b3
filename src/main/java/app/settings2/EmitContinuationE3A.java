/*
 * Holds resumable state for SettingEmitter.emit. The owner is fixed when the object is built, and
 * invokeSuspend stores the delivered result before it calls emit again with this same object.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import ue.ContinuationImpl;

/** Continuation state of SettingEmitter.emit. */
public final class EmitContinuationE3A extends ContinuationImpl {
    public Object spilledA;
    public Object spilledB;
    public Object spilledC;
    public Object spilledD;
    public Object result;
    public int label;
    public final SettingEmitter owner;
    public EmitContinuationE3A(SettingEmitter owner, Continuation c) { super(c); this.owner = owner; }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes label negative and keeps its low bits as they were.
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
