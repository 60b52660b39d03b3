/*
 * Tints drawables from the host's tint list, resolving the color for the host's current state set.
 */
package app.ui2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import app.theme.ThemeState;

public final class TintHelper {
    public final StateContainer host;
    public ThemeState themeHelper;
    
    public TintHelper(StateContainer host) {
        this.host = host;
    }
    
    public final void applyTint(Drawable drawable) {
        StateContainer view = this.host;
        ColorStateList colorStateList = view.tintList;
        // Without a tint list the drawable is left untouched; a state set the list does not match
        // falls back to its default color.
        if (colorStateList != null) {
        	int[] stateSet = view.stateSet;
            int defaultColor = colorStateList.getDefaultColor();
            drawable.setTint(colorStateList.getColorForState(stateSet, defaultColor));
        }
    }
}
