/*
 * Supplies the saved-state Bundle for a host activity, with behaviour picked by kind. Kind 0
 * snapshots the ResultRegistry: registered request codes and keys, launched keys and pending
 * results. Every other kind drains pending fragment work, moves the lifecycle to ON_STOP and
 * returns an empty Bundle.
 */
package app.back;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class SavedStateSaver implements i7.d_2 {
    public final int kind;
    public final activityhost.ActivityBase activity;

    public SavedStateSaver(activityhost.ActivityBase activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Bundle a() {
        switch (this.kind) {
            case 0:
                int defaultFlags = ComponentActivity.j0;
                Bundle bundle = new Bundle();
                ResultRegistry resultRegistry = this.activity.resultRegistry;
                resultRegistry.getClass();
                LinkedHashMap codes;
                // Codes and keys are read from the values and keySet of the same LinkedHashMap, so
                // both lists share its insertion order. For example, the code at index 2 belongs
                // to the key at index 2.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>((codes = resultRegistry.codeByKey).values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>((Collection)codes.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(resultRegistry.launchedKeys));
                // The pending results are saved inside a new Bundle built from the registry's
                // pendingResults.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(resultRegistry.pendingResults));
                return bundle;
            default:
                activityhost.ActivityBase activity = this.activity;
                // Runs pending work until nothing is left.
                while (activityhost.ActivityBase.execPending(((fragments.FragmentState)activity.fragmentHolder.value).pending));
                // ON_STOP is delivered only after the pending loop above returns false.
                activity.lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.n_2.ON_STOP);
                return new Bundle();
        }
    }
}
