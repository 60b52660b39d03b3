package app.settings;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.RoutingProfile;
import llc.itdev.incy.domain.model.VLESSConfig;

/**
 * Which arguments are read depends on `mode`. Mode 0 writes `first` (a RoutingProfile) into
 * `second` and then sets `third` to TRUE. Any other mode calls `first` with `second` (a
 * VLESSConfig) and then invokes `third`, in that order.
 */
public final class SelectionAction implements df.a_2 {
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
            case 0:
                ((o2.z0_2) this.second).setValue((RoutingProfile) this.first);
                ((o2.z0_2) this.third).setValue(Boolean.TRUE);
                return oe.c0_2.a;
            default:
                ((Function1) this.first).invoke((VLESSConfig) this.second);
                ((df.a_2) this.third).invoke();
                return oe.c0_2.a;
        }
    }
}
