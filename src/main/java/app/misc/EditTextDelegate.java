package app.misc;

import android.text.InputFilter;

/**
 * Hooks for adjusting a text field's input filters and flags.
 */
public abstract class EditTextDelegate {
    /**
     * Returns the filter array to use in place of filters.
     */
    public abstract InputFilter[] applyInputFilters(InputFilter[] filters);

    public abstract void setAllCapsMode(boolean allCaps);

    public abstract void setFilterEnabled(boolean enabled);
}
