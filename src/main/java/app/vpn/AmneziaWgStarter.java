/*
 * Runs, as a coroutine body, the start of a tunnel engine on a tun file descriptor with a config
 * string, with classId choosing the engine. Variant 0 starts AmneziaWG through the native Calrenex
 * binding, records the fd, protects the engine's bound IPv4 and IPv6 sockets, and resolves to
 * true. Any start failure in that variant is logged and rethrown as CoreException. Every other
 * classId passes the OpenConnect start to CalreNex.startOpenConnectInternal. create copies config,
 * fd and classId into a fresh instance, and invoke runs create and then invokeSuspend with Unit.
 */
package app.vpn;

import android.util.Log;

import app.logging.LogLevel;

import calrenex.Calrenex;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.core.CalreNex;

public final class AmneziaWgStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in create, invoke and invokeSuspend: 0 means AmneziaWG, and any other
     * value means OpenConnect.
     */
    public final int classId;
    public final String $config;
    public final int $tunFd;

    public AmneziaWgStarter(String str, int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.classId = i2;
        this.$config = str;
        this.$tunFd = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0:
                // The classId is kept, so the fresh instance runs the same branch as this one.
                return new AmneziaWgStarter(this.$config, this.$tunFd, 0, continuation);
            default:
                return new AmneziaWgStarter(this.$config, this.$tunFd, 1, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return ((AmneziaWgStarter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AmneziaWgStarter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            LogLevel errorLevel = LogLevel.ERROR;
            int classId = this.classId;
            String config = this.$config;
            int tunFd = this.$tunFd;
            switch (classId) {
                case 0:
                    // A failure result passed in on resume is rethrown before any native call
                    // runs.
                    ResultKt.throwOnFailure(obj);
                    try {
                        Calrenex.amneziaWGStart(tunFd, config);
                        // The fd is recorded only after amneziaWGStart returned without throwing.
                        CalreNex.lastTunFd = tunFd;
                        try {
                            int socketV4 = (int) Calrenex.amneziaWGGetSocketV4();
                            int socketV6 = (int) Calrenex.amneziaWGGetSocketV6();
                            // A negative value means there is no socket for that family. For
                            // example, V4 = 12 and V6 = -1 protects only fd 12.
                            if (socketV4 >= 0) {
                                CalreNex.INSTANCE.protectFd(socketV4);
                            }
                            if (socketV6 >= 0) {
                                CalreNex.INSTANCE.protectFd(socketV6);
                            }
                            // The warning is logged only when both values are negative, and the
                            // start still counts as a success.
                            if (socketV4 < 0 && socketV6 < 0) {
                                Log.w("CalreNex",
                                        "AmneziaWG: no bound socket fd to protect (old .aar?) \u2014 relying on Control-hook");
                            }
                        } catch (UnsatisfiedLinkError e) {
                            Log.w("CalreNex",
                                    "amneziaWGGetSocketV4/V6 not in this .aar \u2014 relying on Control-hook protect",
                                    e);
                        } catch (Exception e) {
                            Log.w("CalreNex", "AmneziaWG socket protect failed: " + e.getMessage());
                        }
                        CalreNex.INSTANCE.engineLog(LogLevel.INFO, "AmneziaWG",
                                "\u0434\u0432\u0438\u0436\u043e\u043a \u0437\u0430\u043f\u0443\u0449\u0435\u043d");
                    } catch (UnsatisfiedLinkError e) {
                        // If the start function itself is missing from the native library, the
                        // start fails with a fixed CoreException message.
                        CalreNex.INSTANCE.engineLog(errorLevel, "AmneziaWG",
                                "amneziaWGStart \u043e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u2014 calrenex \u0443\u0441\u0442\u0430\u0440\u0435\u043b");
                        throw new CoreException("AmneziaWG not supported by this build");
                    } catch (Exception e) {
                        // Fall back to the exception itself when the message is missing or blank
                        String message = e.getMessage();
                        if (message != null) {
                            if (kotlin.text.StringsKt.isBlank(message)) {
                                message = null;
                            }
                            if (message == null) {
                                message = e.toString();
                            }
                        } else {
                            message = e.toString();
                        }
                        CalreNex.INSTANCE.engineLog(errorLevel, "AmneziaWG",
                                "\u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u044c: "
                                + message);
                        throw new CoreException(message);
                    }
                    return Boxing.boxBoolean(true);
                default:
                    ResultKt.throwOnFailure(obj);
                    // The lambda calls openConnectStart. Any exception it throws passes through
                    // sneakyThrow unchanged instead of being wrapped.
                    return CalreNex.INSTANCE.startOpenConnectInternal(tunFd, () -> { try { return Calrenex.openConnectStart(tunFd, config); } catch (Exception e) { throw sneakyThrow(e); } });
            }
        } catch (Throwable thrown) {
            // Every throwable, including the CoreExceptions thrown above, leaves here as the same
            // object.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
