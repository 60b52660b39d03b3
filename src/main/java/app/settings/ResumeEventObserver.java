package app.settings;

import android.app.ActivityManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import runtime.MutableState2;

/**
 * With id 0, the background restriction flag is refreshed on resume and every other event is
 * ignored. Any other id does nothing (no file builds one).
 */
public final class ResumeEventObserver implements LifecycleEventObserver {
    public final int classId;
    public final Object subject;
    public final Object related;

    public ResumeEventObserver(int i, Object obj, Object obj2) {
        this.classId = i;
        this.subject = obj;
        this.related = obj2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        int i = this.classId;
        Object obj = this.related;
        Object obj2 = this.subject;
        switch (i) {
            case 0:
                ActivityManager activityManager = (ActivityManager) obj2;
                MutableState2 isRestricted = (MutableState2) obj;
                // Re-check the restriction whenever the screen comes back to the foreground
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Reads the current value each time, so changes the user made while the screen
                    // was away show up on return.
                    isRestricted.setValue(ConnectionSettingsKt.isBackgroundRestricted(activityManager));
                }
                return;
            default:
                return;
        }
    }
}
