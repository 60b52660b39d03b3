/*
 * Each instance sets viewModel.vpnWarningMutable once when run, to true or false depending on
 * classId. invoke makes a fresh instance through create, runs invokeSuspend with Unit and returns
 * Unit, and both of its branches do the same thing.
 */
package app.subscription;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine lambdas for VpnViewModel UI state updates.
 *
 * classId 0 sets vpnWarningMutable to true, any other classId sets it to false.
 */
public final class StartStopLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int classId;
    public final VpnViewModel viewModel;

    public StartStopLambda(VpnViewModel viewModel, Continuation continuation, int classId) {
        // Arity 2 matches Function2: the scope plus the completion.
        super(2, continuation);
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new StartStopLambda(this.viewModel, continuation, 0);
            default:
                return new StartStopLambda(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        int classId = this.classId;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) completion;
        switch (classId) {
            case 0:
                {
                    StartStopLambda startStopLambda = (StartStopLambda) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    // The return value of invokeSuspend is dropped; it is Unit on both paths
                    // anyway.
                    startStopLambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    StartStopLambda startStopLambda = (StartStopLambda) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    startStopLambda.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.classId) {
            case 0:
                // throwOnFailure rethrows only for a failed result; invoke passes Unit, so the
                // write always happens.
                ResultKt.throwOnFailure(result);
                // The flag is stored boxed through Boxing.boxBoolean.
                this.viewModel.vpnWarningMutable.setValue(Boxing.boxBoolean(true));
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                this.viewModel.vpnWarningMutable.setValue(Boxing.boxBoolean(false));
                return Unit.INSTANCE;
        }
    }
}
