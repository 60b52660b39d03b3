package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import callbacks.ComponentCallbacksListener;
import callbacks.ComponentCallbacksListener2;

import app.animation.ButtonStyleListener;

import gestures.GestureTracker;

import hooks.LifecycleHook;

import interaction.InteractionSink;
import interaction.PressCancel;
import interaction.PressStart;

import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function1;

import lambdas.Lambda0;

import layout.InsetsHolder;

import logging.Logger2;

import observers.ListenerSet;

import pairs.CloseablePair;

import receivers.DynamicReceiver;

import runtime.Disposable;
import runtime.MutableState2;

import service.ServiceHandle;

import sources.Sources;

import transitions.TransitionEntry;
import transitions.TransitionHost;
import transitions.TransitionItem;
import transitions.TransitionListener;
import transitions.TransitionScope;
import transitions.TransitionValue;

import views.ViewCallbacks;
import views.ViewSupport;

/**
 * Each kind undoes one registration. The types of target and payload depend on kind, so the casts
 * must match what the creator passed. Any kind above 16 takes the default branch, which does the
 * same as kind 15.
 */
public final class CleanupHandler implements Disposable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public CleanupHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void dispose() {
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((androidx.lifecycle.u_2) obj2).h().f((LifecycleWatcher) obj);
                return;
            case 1:
                ((Context) obj2).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacksListener) obj);
                return;
            case 2:
                ((Context) obj2).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacksListener2) obj);
                return;
            case 3:
                {
                    Sources sources = (Sources) obj2;
                    CloseablePair closeablePair = (CloseablePair) obj;
                    // Which half of the pair is closed depends on which source is non-null,
                    // checking first before second. If both are null, only an error is logged and
                    // nothing is closed.
                    if (sources.first != null) {
                        closeablePair.second.close();
                    } else if (sources.second != null) {
                        closeablePair.first.close();
                    } else {
                        Logger2.logError("Unreachable");
                    }
                    return;
                }
            case 4:
                {
                    TransitionHost host = (TransitionHost) obj2;
                    TransitionEntry entry = (TransitionEntry) obj;
                    host.entries.remove(entry);
                    return;
                }
            case 5:
                {
                    TransitionScope scope = (TransitionScope) obj2;
                    TransitionScope child = (TransitionScope) obj;
                    scope.children.remove(child);
                    return;
                }
            case 6:
                {
                    TransitionScope scope = (TransitionScope) obj2;
                    // The listener to remove is read from the item's current value at dispose
                    // time. A null value means there is nothing to remove.
                    TransitionValue value = (TransitionValue) ((TransitionItem) obj).current.getValue();
                    if (value != null) {
                        TransitionListener listener = value.listener;
                        scope.listeners.remove(listener);
                    }
                    return;
                }
            case 7:
                {
                    TransitionScope scope = (TransitionScope) obj2;
                    TransitionListener listener = (TransitionListener) obj;
                    scope.listeners.remove(listener);
                    return;
                }
            // Runs target and then payload, always in that order.
            case 8:
                ((Lambda0) obj2).invoke();
                ((Lambda0) obj).invoke();
                return;
            case 9:
                {
                    InsetsHolder insetsHolder = (InsetsHolder) obj2;
                    // attachCount is decremented on every dispose, but the view is detached only
                    // when the count reaches exactly zero.
                    View view = (View) obj;
                    // Detach the view's insets handling once the last user is gone.
                    if (--insetsHolder.attachCount == 0) {
                        WeakHashMap weakHashMap = ViewSupport.registry;
                        ViewCallbacks.setAnimationCallback(view, null);
                        ViewSupport.setInsetsListener(view, null);
                        view.removeOnAttachStateChangeListener(insetsHolder.attachListener);
                    }
                    return;
                }
            case 10:
                ((GestureTracker) obj2).tracked.remove(obj);
                return;
            case 11:
                {
                    MutableState2 mutableState2 = (MutableState2) obj2;
                    // A press still in progress gets a cancel emitted, so observers never see a
                    // press that never ends. The state is cleared even when there is no sink.
                    PressStart press = (PressStart) mutableState2.getValue();
                    if (press != null) {
                        PressCancel cancel = new PressCancel(press);
                        InteractionSink sink = (InteractionSink) obj;
                        if (sink != null) {
                            sink.emit(cancel);
                        }
                        mutableState2.setValue(null);
                    }
                    return;
                }
            case 12:
                ((ListenerSet) obj2).listeners.remove((Function1) obj);
                return;
            case 13:
                ((SharedPreferences) obj2).unregisterOnSharedPreferenceChangeListener((ButtonStyleListener) obj);
                return;
            case 14:
                // Release failures are printed and swallowed so the executor shutdown after this
                // block still runs. That shutdown stops new tasks but does not interrupt running
                // ones.
                try {
                    ServiceHandle serviceHandle = (ServiceHandle) ((MutableState2) obj2).getValue();
                    if (serviceHandle != null) {
                        serviceHandle.handle.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((ExecutorService) obj).shutdown();
                return;
            case 15:
                ((androidx.lifecycle.u_2) obj2).h().f((LifecycleHook) obj);
                return;
            case 16:
                ((Context) obj2).unregisterReceiver((DynamicReceiver) obj);
                return;
            default:
                ((androidx.lifecycle.u_2) obj2).h().f((LifecycleHook) obj);
                return;
        }
    }
}
