/*
 * Runs one of two startup jobs for the activity, chosen by mode. Mode 0 starts ColorContinuation
 * mode 0 on the lifecycle scope and registers a ScreenStateReceiver for screen-off and
 * user-present broadcasts, wired to ConfigCallbackLambda mode 0 so the receiver can connect a
 * config. Mode 1 launches BackgroundTask 24 on the premium integration's own scope with the IO
 * dispatcher. Neither job suspends: the work goes to launched coroutines, and setup failures are
 * logged rather than thrown.
 */
package app.startup;

import android.content.IntentFilter;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import coroutineimpl.SuspendLambda;

import app.dispatch4.CoroutineLauncher;

import functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.MainActivity;

import app.boot.ScreenStateReceiver;

import app.routing.PremiumIntegration;
import app.routing.ServerManager;

import scheduler.IoDispatcher;

import stdlib.LazyValue;
import stdlib.Results;
import stdlib.Unit;

import app.subscription.BackgroundTask;

public final class StartupCoroutine extends SuspendLambda implements Function2 {
    public final int mode;
    public final MainActivity activity;

    public StartupCoroutine(MainActivity mainActivity, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (mode) {
            case 0:
                return new StartupCoroutine(this.activity, continuation, 0);
            default:
                return new StartupCoroutine(this.activity, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy and runs its body directly; because the body never suspends,
        // Unit comes back once setup finishes.
        switch (mode) {
            case 0:
                ((StartupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((StartupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0:
                Results.throwOnFailure(result);
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new ColorContinuation(this.activity, null, 0), 3);
                try {
                    // The receiver is stored on the activity before registerReceiver runs, so the
                    // field refers to it even if registration throws.
                    ScreenStateReceiver receiver = this.activity.screenStateReceiver = new ScreenStateReceiver(this.activity, this.activity.getSettings(), (ServerManager) ((LazyValue) this.activity.serverManager).getValue(), new ConfigCallbackLambda(this.activity, 0));
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.intent.action.SCREEN_OFF");
                    filter.addAction("android.intent.action.USER_PRESENT");
                    this.activity.registerReceiver(receiver, filter);
                } catch (Exception e) {
                    String logTag = this.activity.logTag;
                    Log.e(logTag, "Failed to register screen state receiver", e);
                }
                return Unit.INSTANCE;
            default:
                Results.throwOnFailure(result);
                try {
                    // The lazy PremiumIntegration is resolved inside the try, so a failed lookup
                    // is logged as a warning just like a failed launch.
                    PremiumIntegration integration = (PremiumIntegration) ((LazyValue) this.activity.premiumIntegration).getValue();
                    CoroutineScope scope = integration.getScope();
                    CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new BackgroundTask(integration, null, 24), 2);
                } catch (Exception e2) {
                    String name = this.activity.logTag;
                    Log.w(name, "Failed to track app open", e2);
                }
                return Unit.INSTANCE;
        }
    }
}
