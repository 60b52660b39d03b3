/*
 * Coroutine continuation for CalreNexBridge.handleOpenConnectAuth, whose fields hold the values
 * saved across suspension points.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public int savedA;
    public int savedB;
    public Object savedC;
    public Object savedD;
    public String url;
    public Boolean success;
    public final CalreNexBridge owner;

    public HandleContinuation(CalreNexBridge calreNexBridge, ContinuationImpl continuation) {
        super(continuation);
        this.owner = calreNexBridge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in resultFlags marks a resumption, the usual Kotlin state-machine
        // convention for reusing this continuation and reading result.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.handleOpenConnectAuth(0, this);
    }
}
