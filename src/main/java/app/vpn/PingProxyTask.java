/*
 * Runs one of two coroutine bodies, chosen by classId, with a shared server port, proxy host and
 * path. classId 0 pings the proxy through Calrenex.pingProxy and resolves to an Integer, or to
 * null when the result is not positive or the call throws; a throw is logged as a warning. Any
 * other classId starts OpenConnect through startOpenConnectInternal with a
 * ProxyConnectContinuation built from the same three values. create copies the fields into a fresh
 * instance, and invoke runs create and then invokeSuspend with Unit.
 */
package app.vpn;

import app.proxy.ProxyConnectContinuation;
import app.richtext.AnnotatedTextBuilder;

import calrenex.Calrenex;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.core.CalreNex;

public final class PingProxyTask extends SuspendLambda implements Function2 {
    public final int classId;
    public final String $proxyHost;
    public final String $proxyPath;
    public final int $serverPort;

    public PingProxyTask(int i, String str, String str2, Continuation completion, int i2) {
        super(2, completion);
        this.classId = i2;
        this.$serverPort = i;
        this.$proxyHost = str;
        this.$proxyPath = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0:
                String str = this.$proxyPath;
                // The classId is passed on, so the fresh instance runs the same branch.
                return new PingProxyTask(this.$serverPort, this.$proxyHost, str, continuation, 0);
            default:
                String str2 = this.$proxyPath;
                return new PingProxyTask(this.$serverPort, this.$proxyHost, str2, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return ((PingProxyTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PingProxyTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                ResultKt.throwOnFailure(obj);
                Integer num = null;
                try {
                    long jPingProxy = Calrenex.pingProxy(this.$serverPort, this.$proxyHost, this.$proxyPath);
                    // Zero and negative results both map to null. A positive long is narrowed to
                    // int.
                    if (jPingProxy > 0) {
                        num = Boxing.boxInt((int) jPingProxy);
                    }
                } catch (Exception e) {
                    AnnotatedTextBuilder.warn("pingProxy failed: ", e.getMessage(), "CalreNex");
                }
                return num;
            default:
                ResultKt.throwOnFailure(obj);
                CalreNex calreNex = CalreNex.INSTANCE;
                int i = this.$serverPort;
                String str = this.$proxyPath;
                String str2 = this.$proxyHost;
                // The continuation receives the port, the constant 2, the path and then the host,
                // in that order.
                return calreNex.startOpenConnectInternal(i, new ProxyConnectContinuation(i, 2, str, str2));
        }
    }
}
