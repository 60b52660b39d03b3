/*
 * Adapts one stored target into a no-argument function. Invoke switches on the kind tag, casts the
 * target to the type that kind expects, and either runs it and returns Unit or returns the value
 * it produces. Kinds without a case of their own fall to the default branch, which looks up a
 * system service.
 */
package app.dispatch;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.nsd.NsdManager;

import androidx.lifecycle.c1_2;

import app.boot.ScreenStateReceiver;

import functions.Function0;

import java.util.concurrent.Callable;

import lang.Unit;

import llc.itdev.incy.service.IncyVpnService;

import logging.ConfigLogger;

import picker.XrayException;

import app.incy.tasks.StateGetter;

import app.telrovik.TelroVikService;
import app.telrovik.VpnCompanion;
import app.telrovik.VpnServiceManager;

import app.ui.SelectSubscriptionAction;
import app.ui.SubscriptionAction;
import app.ui.ViewModelActionCallback;

public final class TaskDispatcher implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The caller must pair the kind with a target of the matching runtime type, because invoke
     * casts without checking and a mismatch throws ClassCastException.
     */
    public TaskDispatcher(Object dispatcher, int kind) {
        this.kind = kind;
        target = dispatcher;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2:
                ((SubscriptionAction) target).invoke();
                return Unit.INSTANCE;
            case 3:
                ((SubscriptionAction) target).invoke();
                return Unit.INSTANCE;
            case 4:
                ((ViewModelActionCallback) target).invoke();
                return Unit.INSTANCE;
            case 5:
                ((StateGetter) target).invoke();
                return Unit.INSTANCE;
            case 6:
                ((SelectSubscriptionAction) target).invoke();
                return Unit.INSTANCE;
            case 7:
                // Returns the lifecycle helper's result for the target instead of Unit.
                return androidx.lifecycle.r0_2.h((c1_2) target);
            case 11:
                ((XrayException) target).launch(new String[]{"application/json", "*/*"});
                return Unit.INSTANCE;
            case 17:
                // Callable.call may throw checked exceptions that invoke cannot declare, so
                // sneakyThrow rethrows the same exception without wrapping it.
                try {
                    return ((Callable) target).call();
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
            case 18:
                ((Runnable) target).run();
                return Unit.INSTANCE;
            case 27:
                ScreenStateReceiver screenStateReceiver = (ScreenStateReceiver) target;
                ConfigLogger configLogger = VpnServiceManager.statusMutable;
                Context context = screenStateReceiver.context;
                // getClass dereferences the context, so a null context fails with
                // NullPointerException before disconnect runs.
                context.getClass();
                VpnServiceManager.disconnect(context);
                return Unit.INSTANCE;
            case 28:
                Context context2 = (IncyVpnService) target;
                VpnCompanion vpnCompanion = IncyVpnService.Companion;
                Object systemService2 = context2.getSystemService("connectivity");
                // A null lookup result fails here with NullPointerException instead of being
                // returned.
                systemService2.getClass();
                return (ConnectivityManager) systemService2;
            default:
                // Every kind not listed above, such as 0 or 1, reaches this branch and fetches the
                // network service discovery manager from the target's context.
                Object systemService3 = ((TelroVikService) target).context.getSystemService("servicediscovery");
                systemService3.getClass();
                return (NsdManager) systemService3;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler accept throwing any Throwable; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
