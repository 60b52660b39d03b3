/*
 * A no-argument callback that stores the held RoutingProfile into the held MutableState and
 * returns Unit.
 */
package app.ui.settings;

import llc.itdev.incy.domain.model.RoutingProfile;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ProfileSelectAction
implements Function0 {
    public final int classId;
    public final MutableState $selectedProfile$delegate;
    public final RoutingProfile $this_ProfileSummary;

    public ProfileSelectAction(RoutingProfile routingProfile, MutableState mutableState2, int n) {
        this.classId = n;
        this.$this_ProfileSummary = routingProfile;
        this.$selectedProfile$delegate = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Every branch makes the same assignment, including case 1, which leaves the switch.
        // classId therefore has no effect, and repeated calls write the same profile object again.
        switch (this.classId) {
            default: {
                this.$selectedProfile$delegate.setValue((Object)this.$this_ProfileSummary);
                return Unit.INSTANCE;
            }
            case 0: {
                this.$selectedProfile$delegate.setValue((Object)this.$this_ProfileSummary);
                return Unit.INSTANCE;
            }
            case 1: 
        }
        this.$selectedProfile$delegate.setValue((Object)this.$this_ProfileSummary);
        return Unit.INSTANCE;
    }
}
