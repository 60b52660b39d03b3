/*
 * A no-argument callback that asks the held VpnViewModel to switch to the held VLESSConfig, then
 * returns Unit.
 */
package app.ui.settings;

import app.subscription.VpnViewModel;
import llc.itdev.incy.domain.model.VLESSConfig;

public final class ConfigSelectAction
implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final VLESSConfig $config;
    public final VpnViewModel $viewModel;

    public ConfigSelectAction(VpnViewModel vpnViewModel, VLESSConfig vLESSConfig, int n) {
        this.classId = n;
        this.$viewModel = vpnViewModel;
        this.$config = vLESSConfig;
    }

    @Override
    public final Object invoke() {
        // Case 0 leaves the switch and makes the same call as the default branch, so every classId
        // switches to the stored config.
        switch (this.classId) {
            default: {
                this.$viewModel.switchServer(this.$config);
                return kotlin.Unit.INSTANCE;
            }
            case 0: 
        }
        this.$viewModel.switchServer(this.$config);
        return kotlin.Unit.INSTANCE;
    }
}
