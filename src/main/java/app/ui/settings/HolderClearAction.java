/*
 * A Compose DisposableEffectResult whose dispose passes null to setActivity on the held
 * VpnViewModel.
 */
package app.ui.settings;

import app.subscription.VpnViewModel;

public final class HolderClearAction
implements androidx.compose.runtime.DisposableEffectResult {
    public final int classId;
    public final VpnViewModel $holder;

    public HolderClearAction(VpnViewModel vpnViewModel, int n) {
        this.classId = n;
        this.$holder = vpnViewModel;
    }

    @Override
    public final void dispose() {
        // Both branches make the same call, so classId does not change the result.
        switch (this.classId) {
            default: {
                this.$holder.setActivity(null);
                break;
            }
            case 0: {
                this.$holder.setActivity(null);
            }
        }
    }
}
