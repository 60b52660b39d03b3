/*
 * Disposable that reverses one earlier setup. Target is the object acted on and payload is the
 * thing to remove or call. Kinds 0, 15 and any unlisted kind call f on the result of h() for the
 * target. Kind 8 runs two callbacks, kind 11 cancels a recorded press, and kind 13 unregisters a
 * preferences listener.
 */
package app.settings;

import android.content.SharedPreferences;

import app.animation.ButtonStyleListener;


import hooks.LifecycleHook;

import interaction.InteractionSink;
import interaction.PressCancel;
import interaction.PressStart;



import lambdas.Lambda0;




import runtime.Disposable;
import runtime.MutableState2;



/**
 * Each kind undoes one registration. The types of target and payload depend on kind, so the casts
 * must match what the creator passed. Any other kind takes the default branch, which does the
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
                ((androidx.lifecycle.u_2) obj2).h().f((ResumeEventObserver) obj);
                return;
            // Target runs before payload.
            case 8:
                ((Lambda0) obj2).invoke();
                ((Lambda0) obj).invoke();
                return;
            // Only a stored press is cancelled. The cancel is emitted when a sink exists, and the
            // state is cleared to null even when the sink is null. With no stored press nothing is
            // emitted or written.
            case 11:
                {
                    MutableState2 mutableState2 = (MutableState2) obj2;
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
            // Unregistering needs the same listener instance that was registered earlier.
            case 13:
                ((SharedPreferences) obj2).unregisterOnSharedPreferenceChangeListener((ButtonStyleListener) obj);
                return;
            case 15:
                ((androidx.lifecycle.u_2) obj2).h().f((LifecycleHook) obj);
                return;
            default:
                ((androidx.lifecycle.u_2) obj2).h().f((LifecycleHook) obj);
                return;
        }
    }
}
