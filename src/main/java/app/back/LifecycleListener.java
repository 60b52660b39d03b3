/*
 * Reacts to lifecycle events of a host activity, with behaviour picked by kind. Kind 0 cancels
 * pending input events on the decor view when the activity stops. Every other kind tears down on
 * destroy: it drops the back callback reference, clears the store unless the configuration is
 * changing, and removes the draw listener.
 */
package app.back;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;

public final class LifecycleListener implements androidx.lifecycle.s_2 {
    public final int kind;
    public final activityhost.ActivityBase owner;

    public LifecycleListener(activityhost.ActivityBase owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void e(androidx.lifecycle.u_2 eventOwner, androidx.lifecycle.n_2 event) {
        switch (this.kind) {
            case 0:
                {
                    Activity activity = this.owner;
                    int defaultFlags = ComponentActivity.j0;
                    // Only ON_STOP matters here. The window may be null, and peekDecorView does
                    // not create a view, so both are checked before use.
                    if (event == androidx.lifecycle.n_2.ON_STOP) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            View view = window.peekDecorView();
                            if (view != null) {
                                view.cancelPendingInputEvents();
                            }
                        }
                    }
                    break;
                }
            default:
                {
                    activityhost.ActivityBase host = this.owner;
                    int defaultFlags2 = ComponentActivity.j0;
                    if (event == androidx.lifecycle.n_2.ON_DESTROY) {
                        // The back holder's callback reference is dropped on every destroy,
                        // configuration change or not.
                        host.backHolder.callbackRef = null;
                        // During a configuration change the store is kept for the recreated
                        // activity; only a real destroy clears it.
                        if (!host.isChangingConfigurations()) {
                            host.storeHolder().clear();
                        }
                        AboutServersContent drawListener = host.drawListener;
                        Activity activity = drawListener.activity;
                        // The draw listener is removed both as a pending Runnable and as an
                        // on-draw listener, so neither registration outlives the activity.
                        activity.getWindow().getDecorView().removeCallbacks(drawListener);
                        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawListener);
                    }
                    break;
                }
        }
    }
}
