package app.ui.settings;

import llc.itdev.incy.domain.model.RoutingProfile;

/**
 * Every classId writes the same RoutingProfile into the selected-profile state, so repeated clicks
 * and any classId leave the state holding that one profile.
 */
public final class ProfileSelectAction
implements df.a_2 {
    public final int classId;
    public final o2.z0_2 $selectedProfile$delegate;
    public final RoutingProfile $this_ProfileSummary;

    public ProfileSelectAction(RoutingProfile routingProfile, o2.z0_2 mutableState2, int n) {
        this.classId = n;
        this.$this_ProfileSummary = routingProfile;
        this.$selectedProfile$delegate = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            default: {
                this.$selectedProfile$delegate.setValue((Object)this.$this_ProfileSummary);
                return oe.c0_2.a;
            }
            case 0: {
                this.$selectedProfile$delegate.setValue((Object)this.$this_ProfileSummary);
                return oe.c0_2.a;
            }
            case 1: 
        }
        this.$selectedProfile$delegate.setValue((Object)this.$this_ProfileSummary);
        return oe.c0_2.a;
    }
}
