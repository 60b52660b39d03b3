/*
 * Keeps the locals and resume point of a suspended SettingsEmitter.emit call, and on resume calls
 * emit again with this object.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationB extends ContinuationImpl {

    public Object L$3;
    public Object L$2;
    public Object L$1;
    public Object L$0;
    public int label;
    public Object result;
    public final SettingsEmitter owner;

    public FlowEmitContinuationB(SettingsEmitter settingsEmitter, Continuation continuation) {
        super(continuation);
        this.owner = settingsEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume for emit, and the low bits keep the saved
        // point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
