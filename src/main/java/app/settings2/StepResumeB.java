/*
 * Carries four spill slots, a result and a label for a suspended SettingsEmitter2.emit call; on
 * resume it stores the result, sets the sign bit of label and calls emit again with itself.
 */
package app.settings2;

import kotlin.coroutines.Continuation;

public final class StepResumeB extends ue.d_2 {
    public Object spillS;
    public Object spillU;
    public Object spillV;
    public Object spillW;
    public Object result;
    public int label;
    public final SettingsEmitter2 owner;

    public StepResumeB(SettingsEmitter2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
