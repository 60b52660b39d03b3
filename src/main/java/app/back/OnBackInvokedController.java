/*
 * Collects back callbacks for an activity and connects them to the platform
 * OnBackInvokedDispatcher. The holder of the callback list is created lazily through a kind-12
 * TaskDispatcher on the first getHolder call, and every later call returns that same holder.
 */
package app.back;

import android.window.OnBackInvokedDispatcher;

public final class OnBackInvokedController {
    public final Runnable onBackPressed;
    public final core.LazyValue2 dispatcherLazy;

    public OnBackInvokedController(Runnable onBackPressed) {
        this.onBackPressed = onBackPressed;
        app.dispatch.TaskDispatcher factory = new app.dispatch.TaskDispatcher(this, 12);
        this.dispatcherLazy = new core.LazyValue2(factory);
    }

    /**
     * Callbacks added for a destroyed lifecycle are ignored. Otherwise the wrapper is tracked by
     * the callback, added to the list and bound to the lifecycle through an observer. The
     * cancellable stored on the callback removes that observer again.
     */
    public final void addCallback(androidx.lifecycle.u_2 owner, FlagWContinuation callback) {
        callback.getClass();
        androidx.lifecycle.w_2 lifecycle = owner.h();
        if (lifecycle.d == androidx.lifecycle.o_2.DESTROYED) {
            return;
        }
        BackoffEntry entry = new BackoffEntry(owner, callback);
        CallbackWrapper wrapper = new CallbackWrapper(callback, entry);
        callback.enabledCallbacks.add(wrapper);
        // The wrapper starts with false passed to updateEnabled before it joins the list.
        wrapper.updateEnabled(false);
        callbacks.CallbackList.addTo(this.getHolder().backCallbacks, wrapper);
        androidx.lifecycle.g_2 binding = new androidx.lifecycle.g_2(wrapper, this, lifecycle);
        lifecycle.a(binding);
        AutoCloseable closeable = () -> lifecycle.f(binding);
        callback.cancellables.add(closeable);
    }

    public final BackCallbackController getHolder() {
        return (BackCallbackController)this.dispatcherLazy.getValue();
    }

    public final void registerCallbacks(OnBackInvokedDispatcher dispatcher) {
        dispatcher.getClass();
        // Registers two platform callbacks, one at priority 0 (the default) and one at 1000000
        // (the overlay priority). They are added to the list with second arguments 1 and 0
        // respectively.
        this.getHolder().backCallbacks.addWithPriority(new backinput.DispatcherCallback(dispatcher, 0), 1);
        this.getHolder().backCallbacks.addWithPriority(new backinput.DispatcherCallback(dispatcher, 1000000), 0);
    }
}
