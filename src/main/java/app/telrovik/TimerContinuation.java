/*
 * A resumable frame for one PremiumManager holding a long and three object slots; resuming it
 * stores the value, sets the sign bit of flags and calls throttledSync with only this object.
 */
package app.telrovik;

public final class TimerContinuation extends ue.d_2 {
    public long first;
    public Object second;
    public Object map;
    public Object value;
    public int flags;
    public Object result;
    public final PremiumManager manager;

    public TimerContinuation(PremiumManager premiumManager, ue.d_2 continuation) {
        super(continuation);
        this.manager = premiumManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.manager.throttledSync(this);
    }
}
