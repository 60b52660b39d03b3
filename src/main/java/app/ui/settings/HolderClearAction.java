package app.ui.settings;

import app.subscription.VpnViewModel;

/**
 * Both branches set the view model's activity to null, so classId has no effect when a() runs.
 */
public final class HolderClearAction
implements o2.j0_2 {
    public final int classId;
    public final VpnViewModel $holder;

    public HolderClearAction(VpnViewModel vpnViewModel, int n) {
        this.classId = n;
        this.$holder = vpnViewModel;
    }

    @Override
    public final void a() {
        switch (this.classId) {
            default: {
                this.$holder.activity = null;
                break;
            }
            case 0: {
                this.$holder.activity = null;
            }
        }
    }
}
