/*
 * Runs a repository refresh as a coroutine body that takes a scope and a continuation. invoke
 * first calls create to build a fresh job bound to the same repository. It then drives that job by
 * calling invokeSuspend with the unit value. invokeSuspend rethrows a failed incoming result and
 * otherwise calls RepositoryRefresher.refresh. Both variants follow the same path.
 */
package app.ui.settings;

import continuations.SuspendBlock;
import core.Results;
import core.UnitValue;
import data.RepositoryRefresher;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import lambdas.Lambda2;

public final class RepositoryRefreshJob extends SuspendBlock implements Lambda2 {
    public final int variant;
    public final RepositoryRefresher repository;

    public RepositoryRefreshJob(RepositoryRefresher repository, Continuation continuation, int variant) {
        // The 2 matches the two arguments that invoke takes.
        super(2, continuation);
        this.variant = variant;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (variant) {
            case 0:
                return new RepositoryRefreshJob(repository, continuation, 0);
            default:
                // Any variant other than 0 produces a copy with variant 1, so values above 1 are
                // not carried over.
                return new RepositoryRefreshJob(repository, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int variant = this.variant;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (variant) {
            case 0:
                {
                    RepositoryRefreshJob job = (RepositoryRefreshJob) create(scope, continuation);
                    UnitValue unit = UnitValue.INSTANCE;
                    // The value returned by invokeSuspend is dropped, and unit is returned in its
                    // place.
                    job.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    RepositoryRefreshJob job = (RepositoryRefreshJob) create(scope, continuation);
                    UnitValue unit = UnitValue.INSTANCE;
                    job.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0:
                // Rethrows when the value handed to invokeSuspend is a failure, before any refresh
                // starts.
                Results.throwOnFailure(result);
                RepositoryRefresher.refresh(repository);
                return UnitValue.INSTANCE;
            default:
                Results.throwOnFailure(result);
                RepositoryRefresher.refresh(repository);
                return UnitValue.INSTANCE;
        }
    }
}
