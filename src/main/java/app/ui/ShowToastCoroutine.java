/*
 * A coroutine body that shows a short toast with a captured message and then clears the view
 * model's subscriptionState. Both variants do the same work. create copies the captured context,
 * message and view model into a fresh instance bound to a new continuation, and invoke runs that
 * copy's invokeSuspend straight away. The body never suspends, so it finishes within the call that
 * starts it.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import app.core.ResultChecks;
import app.core.UnitValue;
import app.coroutines.SuspendBlock;
import app.functions.SuspendFunction2;
import app.subscription.ServerListViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class ShowToastCoroutine extends SuspendBlock implements SuspendFunction2 {
    public final int variant;
    public final Context $context;
    public final String $message;
    public final ServerListViewModel this$0;

    public ShowToastCoroutine(Context context, String str, ServerListViewModel serverListViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.$context = context;
        this.$message = str;
        this.this$0 = serverListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new ShowToastCoroutine(this.$context, this.$message, this.this$0, continuation, 0);
            default:
                return new ShowToastCoroutine(this.$context, this.$message, this.this$0, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        CoroutineScope coroutinescope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                {
                    ShowToastCoroutine coroutine = (ShowToastCoroutine) create(coroutinescope, continuation);
                    UnitValue unit = UnitValue.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ShowToastCoroutine coroutine = (ShowToastCoroutine) create(coroutinescope, continuation);
                    UnitValue unit = UnitValue.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    // Checked first, so a failure passed in as the resume value stops the body
                    // before the toast or the state change.
                    ResultChecks.throwOnFailure(obj);
                    String str = this.$message;
                    // Duration 0 is Toast.LENGTH_SHORT. The toast is created on the calling
                    // thread, which must have a Looper.
                    Toast.makeText(this.$context, str, 0).show();
                    // Cleared only after the toast is shown, so an exception from makeText leaves
                    // the state as it was.
                    this.this$0.subscriptionState.set(null);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    ResultChecks.throwOnFailure(obj);
                    String str = this.$message;
                    Toast.makeText(this.$context, str, 0).show();
                    this.this$0.subscriptionState.set(null);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
