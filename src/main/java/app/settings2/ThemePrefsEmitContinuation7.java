/*
 * Resumption record for FragmentEmitter.emit: resuming saves the result, flags label and re-enters
 * emit with a null value and itself, returning whatever emit returns.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThemePrefsEmitContinuation7 extends ContinuationImpl {
    public Object spilledFirst;
    public Object spilledSecond;
    public Object spilledThird;
    public Object spilledFourth;
    public Object result;
    public int label;
    public final FragmentEmitter emitter;


    public ThemePrefsEmitContinuation7(FragmentEmitter fragmentEmitter, Continuation continuation) {
        super( continuation );
        this.emitter = fragmentEmitter;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the state number in the low bits, e.g. label 6 becomes
        // -2147483642.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit( null, this );
    }
}
