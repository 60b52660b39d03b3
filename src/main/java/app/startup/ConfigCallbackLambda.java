/*
 * Handles a one-argument callback from the activity's screens, with mode deciding what the
 * argument is and what is done with it.
 */
package app.startup;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.dispatch4.CoroutineLauncher;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.MainActivity;
import llc.itdev.incy.domain.model.VLESSConfig;

import mainthread.MainDispatcherHolder;

import app.ui.PairingTask;

import stdlib.Unit;

public final class ConfigCallbackLambda implements Function1 {
    public final int mode;
    public final MainActivity activity;

    public ConfigCallbackLambda(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (mode) {
            // Mode 0 takes a VLESSConfig; the node manager is given the activity before connect is
            // asked to use the config.
            case 0:
                VLESSConfig vlessConfig = (VLESSConfig) arg;
                activity.getNodes().setActivity(activity);
                activity.getNodes().connect(vlessConfig);
                return Unit.INSTANCE;
            // Mode 1 takes the onboarding result. Storing it and setting deepLinkPending to false
            // makes ComposeContentLambda mode 0 take its non-pending branch the next time it
            // composes, and then ColorContinuation mode 7 runs on the lifecycle scope.
            case 1:
                Boolean handled = (Boolean) arg;
                activity.deepLinkHandled.setValue(handled);
                activity.deepLinkPending.setValue(Boolean.FALSE);
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new ColorContinuation(activity, null, 7), 3);
                return Unit.INSTANCE;
            // Any other mode takes a string and starts a PairingTask with it on the main
            // dispatcher inside the activity's lifecycle scope.
            default:
                String value = (String) arg;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                CoroutineLauncher.launch(scope, MainDispatcherHolder.dispatcher, null, new PairingTask(activity, value, 15), 2);
                return Unit.INSTANCE;
        }
    }
}
