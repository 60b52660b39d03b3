/*
 * Coroutine continuation for CalreNex.beginOpenConnectAuth; it stores the resumed value and
 * re-enters that function with itself.
 */
package app.vpn;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import llc.itdev.incy.core.CalreNex;

public final class OpenConnectAuthContinuation extends ContinuationImpl {
    public Object savedA;
    public Object savedB;
    public int state;
    public final CalreNex owner;

    public OpenConnectAuthContinuation(CalreNex calreNex, Continuation continuation) {
        super(continuation);
        this.owner = calreNex;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedB = obj;
        // The sign bit in state marks a resumption, so the suspend function reuses this object.
        this.state |= Integer.MIN_VALUE;
        return this.owner.beginOpenConnectAuth(null, this);
    }
}
