/*
 * Holds the public spill slots, result and label of a suspended FragmentEmitter.emit call;
 * resuming stores the result, marks label with its sign bit and re-enters emit passing null and
 * itself.
 */
package app.settings2;

import kotlin.coroutines.Continuation;

public final class TransformResumeD extends ue.d_2 {
    public Object spillS;
    public Object spillU;
    public Object spillV;
    public Object spillW;
    public Object result;
    public int label;
    public final FragmentEmitter owner;

    public TransformResumeD(FragmentEmitter owner, Continuation completion) {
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
