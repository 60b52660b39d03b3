/*
 * Coroutine body that produces a list of log entries. When no file is given, the entries are
 * parsed from the in-memory tunnel log lines; otherwise they are read from the tail of the file.
 * create copies the file and kind into a fresh instance bound to the scope it receives. invoke
 * builds that instance and runs invokeSuspend with Unit, which does all the work without
 * suspending. Both kind values run the same steps.
 */
package app.settings;

import kotlin.collections.EmptyList;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.keys.RouteLogParser;
import kotlin.text.Regex;
import app.telrovik.TunnelLog;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class FileListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    /**
     * Set by create to the coroutine scope. invokeSuspend reads it back, but the returned list
     * does not depend on it.
     */
    public Object receiver;
    /**
     * create distinguishes only 0; any other value is carried into the new instance as 1.
     */
    public final int kind;

    /**
     * The 2 passed to super is the lambda arity, matching the scope and continuation arguments
     * that invoke receives.
     */
    public FileListLoader(File file, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                FileListLoader fileListLoader = new FileListLoader(this.file, continuation, 0);
                fileListLoader.receiver = obj;
                return fileListLoader;
            default:
                FileListLoader fileListLoader2 = new FileListLoader(this.file, continuation, 1);
                fileListLoader2.receiver = obj;
                return fileListLoader2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((FileListLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FileListLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                // Rethrows if the coroutine was resumed with a failure result, before any log work
                // begins.
                ResultKt.throwOnFailure(obj);
                Object objD = EmptyList.INSTANCE;
                File file = this.file;
                // A null file selects the in-memory log lines. This path has no try/catch, so an
                // exception from parsing propagates to the caller instead of becoming an empty
                // list.
                if (file == null) {
                    Regex pattern = RouteLogParser.detourPattern;
                    TunnelLog tunnelLog = TunnelLog.INSTANCE;
                    return RouteLogParser.toEntries(TunnelLog.getLogLines());
                }
                Object objReadLogTail;
                // Any Throwable from reading the file is wrapped in Failure, so the check below
                // can return EmptyList in its place.
                try {
                    objReadLogTail = RouteLogParser.readLogTail(file);
                } catch (Throwable th) {
                    objReadLogTail = new Failure(th);
                }
                // A failed read yields an empty list.
                return (List) (!(objReadLogTail instanceof Failure) ? objReadLogTail : objD);
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                ResultKt.throwOnFailure(obj);
                Object objD2 = EmptyList.INSTANCE;
                File file2 = this.file;
                // Same steps as the kind 0 branch: a null file means in-memory lines, and a failed
                // file read means EmptyList.
                if (file2 == null) {
                    Regex pattern2 = RouteLogParser.detourPattern;
                    TunnelLog tunnelLog2 = TunnelLog.INSTANCE;
                    return RouteLogParser.toEntries(TunnelLog.getLogLines());
                }
                Object objReadLogTail2;
                try {
                    objReadLogTail2 = RouteLogParser.readLogTail(file2);
                } catch (Throwable th2) {
                    objReadLogTail2 = new Failure(th2);
                }
                return (List) (!(objReadLogTail2 instanceof Failure) ? objReadLogTail2 : objD2);
        }
    }
}
