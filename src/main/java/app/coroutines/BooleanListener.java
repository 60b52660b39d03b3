/*
 * Abstract callback with an optional change hook and a required toggle handler.
 */
package app.coroutines;

public abstract class BooleanListener {

    public void onChanged(boolean allHaveCamPerm) {
    }

    public abstract void onToggle(boolean enabled);
}
