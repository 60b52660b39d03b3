/*
 * Runs one of seven coroutine bodies chosen by kind, each on the single input string: kinds 0 and
 * 1 log it at LogLevel.SUCCESS, kinds 2 to 4 resolve it with InetAddress into an (input, address)
 * pair, kind 5 returns what Calrenex.openConnectBeginAuth returns, and kind 6 calls
 * Calrenex.xrayStart under the CalreNex run lock. create copies kind and input into a fresh task
 * bound to the given continuation, and invoke builds such a task and runs its invokeSuspend with
 * Unit at once. Failures leave through rethrow without wrapping, except that the kind 6 branch
 * turns ordinary exceptions into CoreException.
 */
package app.settings;

import android.util.Log;
import app.animation.AppLog;
import app.animation.LogLevel;
import app.vpn.CoreException;
import app.vpn.EmptyHolder;
import calrenex.Calrenex;
import java.net.InetAddress;
import java.util.concurrent.locks.Lock;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import llc.itdev.incy.core.CalreNex;

public final class CoreCallTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 5 have their own branch, and any other value takes the default branch, which
     * create turns into 6; a kind of 9, for example, becomes 6.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: the log text for 0 and 1, a host name or address literal for 2
     * to 4, and the argument to openConnectBeginAuth or xrayStart otherwise.
     */
    public final String input;

    public CoreCallTask(int kind, String input, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new CoreCallTask(0, this.input, continuation);
            case 1:
                return new CoreCallTask(1, this.input, continuation);
            case 2:
                return new CoreCallTask(2, this.input, continuation);
            case 3:
                return new CoreCallTask(3, this.input, continuation);
            case 4:
                return new CoreCallTask(4, this.input, continuation);
            case 5:
                return new CoreCallTask(5, this.input, continuation);
            default:
                return new CoreCallTask(6, this.input, continuation);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int i = this.kind;
        // Kinds 0 and 1 discard what invokeSuspend returns and yield Unit, while the other kinds
        // return its value: the Pair, the auth result or the boxed Boolean.
        return switch (i) {
            case 0 -> {
                CoreCallTask task = (CoreCallTask) create((CoroutineScope) scope, (Continuation) continuation);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                yield unit;
            }
            case 1 -> {
                CoreCallTask task = (CoreCallTask) create((CoroutineScope) scope, (Continuation) continuation);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                yield unit;
            }
            case 2 -> ((CoreCallTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3 -> ((CoreCallTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4 -> ((CoreCallTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5 -> ((CoreCallTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default -> ((CoreCallTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Checked exceptions from the native binding propagate unchanged
        try {
            switch (this.kind) {
                case 0:
                    // The result is Unit when the task is started through invoke, and
                    // throwOnFailure throws only if a failed Result is passed in.
                    ResultKt.throwOnFailure(result);
                    AppLog.logMessage(AppLog.INSTANCE, this.input, LogLevel.SUCCESS, 4);
                    return Unit.INSTANCE;
                case 1:
                    ResultKt.throwOnFailure(result);
                    AppLog.logMessage(AppLog.INSTANCE, this.input, LogLevel.SUCCESS, 4);
                    return Unit.INSTANCE;
                case 2:
                    ResultKt.throwOnFailure(result);
                    try {
                        return new Pair(this.input, InetAddress.getByName(this.input).getHostAddress());
                    } catch (Exception e) {
                        // Any lookup failure, such as an unknown host, gives a null second
                        // element, so callers see a null address and not an exception.
                        return new Pair(this.input, null);
                    }
                case 3:
                    ResultKt.throwOnFailure(result);
                    try {
                        return new Pair(this.input, InetAddress.getByName(this.input).getHostAddress());
                    } catch (Exception e) {
                        return new Pair(this.input, null);
                    }
                case 4:
                    ResultKt.throwOnFailure(result);
                    try {
                        return new Pair(this.input, InetAddress.getByName(this.input).getHostAddress());
                    } catch (Exception e) {
                        return new Pair(this.input, null);
                    }
                case 5:
                    ResultKt.throwOnFailure(result);
                    return Calrenex.openConnectBeginAuth(this.input);
                default:
                    ResultKt.throwOnFailure(result);
                    try {
                        CalreNex calreNex = CalreNex.INSTANCE;
                        EmptyHolder emptyHolder = new EmptyHolder(0);
                        // The lock is held around both xrayStart and setXrayRun$incy, so other
                        // holders of the same lock see both or neither; if xrayStart throws, the
                        // update is skipped but finally still unlocks.
                        Lock lock = calreNex.getXrayRunLock$incy();
                        lock.lock();
                        try {
                            Calrenex.xrayStart(this.input);
                            calreNex.setXrayRun$incy(emptyHolder);
                            return Boxing.boxBoolean(true);
                        } finally {
                            lock.unlock();
                        }
                    } catch (UnsatisfiedLinkError e) {
                        Log.e("CalreNex", "xrayStart native method not found", e);
                        return Boxing.boxBoolean(false);
                    } catch (Exception e) {
                        // A null message, or a blank one, falls back to e.toString(),
                        // so CoreException always gets non-null text.
                        String message = e.getMessage();
                        // For example, an IllegalStateException with a null message gives
                        // "java.lang.IllegalStateException", and one with message "  " gives that
                        // name followed by ": " and the two spaces.
                        if (message != null) {
                            if (StringsKt.isBlank(message)) {
                                message = null;
                            }
                            if (message == null) {
                                message = e.toString();
                            }
                        } else {
                            message = e.toString();
                        }
                        Log.e("CalreNex", "Failed to start Xray: " + message, e);
                        // The outer catch takes this CoreException and passes it on unchanged
                        // through rethrow.
                        throw new CoreException(message);
                    }
            }
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves as the same object, with no logging or
            // wrapping at this level.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without a throws clause; the method
     * never returns, and its RuntimeException return type only lets callers write throw
     * rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
