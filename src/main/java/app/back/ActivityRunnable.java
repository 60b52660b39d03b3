/*
 * Runs one of two actions on a host activity, picked by the kind fixed at construction, so one
 * Runnable class can be posted for either action.
 */
package app.back;

import androidx.activity.ComponentActivity;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final activityhost.ActivityBase activity;

    public ActivityRunnable(activityhost.ActivityBase activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kind 0 makes the activity invalidate its options menu so it is rebuilt; every other kind
        // takes the default branch.
        switch (this.kind) {
            case 0:
                int defaultFlags = ComponentActivity.j0;
                this.activity.invalidateOptionsMenu();
                break;
            default:
                ComponentActivity.j(this.activity);
                break;
        }
    }
}
