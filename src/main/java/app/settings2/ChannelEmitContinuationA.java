/*
 * Stores the saved state of a suspended SettingsEmitter2.emit call, and on resume re-enters emit
 * with this same object.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelEmitContinuationA extends ContinuationImpl {

    public Object L$3;
    public Object L$2;
    public Object L$1;
    public Object L$0;
    public int label;
    public Object result;
    public final SettingsEmitter2 owner;

    public ChannelEmitContinuationA(SettingsEmitter2 settingsEmitter2, Continuation continuation) {
        super(continuation);
        this.owner = settingsEmitter2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume for emit, while the low bits still hold the saved resume
        // point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
