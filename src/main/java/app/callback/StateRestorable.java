package app.callback;

import android.os.Bundle;

// - StateRestorable
// -------------------------------------------------------------------------------------------

/**
 *
 * Object that can restore [Bundle] state.
 **/
public interface StateRestorable {
    /** @param pastState are variables stored in the [Bundle] that save the objects state. */
    void restoreState(Bundle pastState);
}
