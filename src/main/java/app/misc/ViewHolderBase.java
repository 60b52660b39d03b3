/*
 * Abstract methods only: getView taking an int, and hasView; no state or implementation.
 */
package app.misc;

import android.view.View;

public abstract class ViewHolderBase {
    public abstract View getView(int nxt);

    public abstract boolean hasView();
}
