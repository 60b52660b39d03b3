/*
 * No-argument callback with two modes chosen at construction. Mode 0 stores the RoutingProfile in
 * first into the MutableState in second, then sets the MutableState in third to true. The default
 * mode passes the VLESSConfig in second to the Function1 in first, then runs the Function0 in
 * third.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.RoutingProfile;
import llc.itdev.incy.domain.model.VLESSConfig;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SelectionAction implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public SelectionAction(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // The profile is written before the flag, so it is already set when the flag becomes
            // true.
            case 0:
                ((MutableState) this.second).setValue((RoutingProfile) this.first);
                ((MutableState) this.third).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ((Function1) this.first).invoke((VLESSConfig) this.second);
                ((Function0) this.third).invoke();
                return Unit.INSTANCE;
        }
    }
}
