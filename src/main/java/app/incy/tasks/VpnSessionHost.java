/*
 * Runs sessions under a shared mutex and composes content for the ScopeCloser held in valueState.
 * runSession wraps the resolver in a new ScopeCloser, builds a SuspendTask from this host and that
 * closer, and hands it with the mutex to f3_2 on the Default dispatcher. composeContent reads
 * valueState on each composition and draws nothing while it is null. The executed path and the
 * no-closer path both leave a ContentLambda as the restart callback, so composition can call
 * composeContent again.
 */
package app.incy.tasks;

import app.settings.f3_2;

import app.motion2.l1_2;
import app.motion2.p1_2;

import o2.i1_2;
import o2.p_2;
import o2.s1_2;
import o2.t_2;

import oe.c0_2;

import app.dispatch4.a0_2;

public final class VpnSessionHost implements SessionRunner {

    /**
     * Composable lambda, called with the closer, its resolver, the content, the composer and flags
     * 384.
     */
    public final w2.d_2 source;

    public final p1_2 mutex;

    /**
     * Created with o2.j_2.u(null), so composeContent draws nothing until some code stores a
     * ScopeCloser here.
     */
    public final i1_2 valueState;

    public VpnSessionHost(w2.d_2 source) {
        this.source = source;
        this.mutex = new p1_2();
        this.valueState = o2.j_2.u(null);
    }

    @Override
    public final Object runSession(ServerResolver serverResolver, ue.l_2 continuation) {
        ScopeCloser closer = new ScopeCloser(serverResolver);
        SuspendTask task = new SuspendTask(this, closer, null, 0);
        p1_2 mutex = this.mutex;
        mutex.getClass();
        Object o = a0_2.l(new f3_2(l1_2.Default, mutex, task, null), continuation);
        // Passes the suspend marker through when the call suspends. Otherwise the call's result is
        // replaced by unit.
        return o == te.a_2.COROUTINE_SUSPENDED ? o : c0_2.a;
    }

    public final void composeContent(df.a_2 content, p_2 composer, int changed) {
        t_2 composerImpl;
        int dirty;
        s1_2 scope;
        boolean shouldExecute;
        composerImpl = (t_2) composer;
        composerImpl.e0(723898654);
        // Adds 32 when composer.f(this) is true and 16 otherwise, on top of the caller's flags.
        dirty = changed | ((composerImpl.f(this) ? 32 : 16));
        // Execution can be skipped only when the masked bits 1, 2 and 16 equal 18. Changed 2 with
        // f false gives 18 and may skip. Changed 2 with f true gives 34, which masks to 2, so the
        // body executes.
        if ((dirty & 0x13) != 18) {
            shouldExecute = true;
        } else {
            shouldExecute = false;
        }
        if (composerImpl.S(dirty & 1, shouldExecute)) {
            ScopeCloser value = (ScopeCloser) this.valueState.getValue();
            // With no closer yet, registers a tag-0 restart and returns before the later restart
            // registration.
            if (value == null) {
                scope = composerImpl.t();
                if (scope != null) {
                    scope.d = new ContentLambda(this, content, changed, 0);
                }
                return;
            }
            ServerResolver resolver = value.resolver;
            // 384 is a fixed flag value for the source call, independent of changed.
            this.source.invoke(value, resolver, content, composerImpl, Integer.valueOf(384));
        } else {
            composerImpl.V();
        }
        scope = composerImpl.t();
        if (scope != null) {
            // Also reached after V() on the skipped path, so later recompositions can rerun this
            // method with the same content.
            scope.d = new ContentLambda(this, content, changed, 1);
        }
    }
}
