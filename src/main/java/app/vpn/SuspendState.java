/*
 * Coroutine continuation for FerrumLauncher.startPingServices, holding the resumed value and eight
 * slots saved across suspension points.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendState extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public Object savedD;
    public Object savedE;
    public Object savedF;
    public Object savedG;
    public Object savedH;
    public final FerrumLauncher owner;

    public SuspendState(FerrumLauncher ferrumLauncher, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ferrumLauncher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; the call passes null arguments, and startPingServices
        // is handed this object as its continuation.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.startPingServices(null, null, this);
    }
}
