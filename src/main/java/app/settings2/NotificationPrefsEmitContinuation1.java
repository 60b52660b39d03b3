/*
 * Resumption record for SettingsEmitter2.emit: invokeSuspend saves the resumed result, flags label
 * and re-enters emit with a null value and itself, returning what emit returns.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotificationPrefsEmitContinuation1 extends ContinuationImpl {
    public Object spilledFirst;
    public Object spilledSecond;
    public Object spilledThird;
    public Object spilledFourth;
    public Object result;
    public int label;
    public final SettingsEmitter2 emitter;


    public NotificationPrefsEmitContinuation1(SettingsEmitter2 settingsEmitter2, Continuation continuation) {
        super( continuation );
        this.emitter = settingsEmitter2;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit and keeps the low bits, so label 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit( null, this );
    }
}
