/*
 * Resumption record for SettingEmitter.emit: invokeSuspend saves the resumed result, flags label
 * and re-enters emit with a null value and itself, returning what emit returns.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserPrefsEmitContinuation1 extends ContinuationImpl {
    public Object spilledFirst;
    public Object spilledSecond;
    public Object spilledThird;
    public Object spilledFourth;
    public Object result;
    public int label;
    public final SettingEmitter emitter;


    public UserPrefsEmitContinuation1(SettingEmitter settingEmitter, Continuation continuation) {
        super( continuation );
        this.emitter = settingEmitter;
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
