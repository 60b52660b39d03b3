/*
 * Walks from a view up through its parents. It returns the first SavedStateRegistryOwner stored
 * under the view_tree_saved_state_registry_owner tag, or null if no view on the path has one.
 */
package app.misc;

import android.view.View;
import android.view.ViewParent;

import i7.SavedStateRegistryOwner;
import llc.itdev.incy.R;
import app.coroutines.ViewParents;

public abstract class ViewTreeUtils {
    public static final SavedStateRegistryOwner findSavedStateOwner(View view) {
        View view2 = view;
        while (view2 != null) {
            Object tag = view2.getTag(R.id.view_tree_saved_state_registry_owner);
            SavedStateRegistryOwner owner = tag instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ViewParents.parentOf(view2);
            // The walk ends at a parent that is not a View, such as the hierarchy's root.
            view2 = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
