/*
 * Routes a VLESSConfig to one of three VpnViewModel operations, chosen by the integer kind fixed
 * at construction: renameConfig, switchServer or updateConfig. A completed call always returns
 * Unit.INSTANCE.
 */
package app.ui;

import app.subscription.VpnViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.VLESSConfig;

public final class ConfigEventLambda implements Function1 {
    public final int kind;
    public final VpnViewModel viewModel;

    public ConfigEventLambda(VpnViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The cast runs before the switch, so every kind, including the default, needs a
        // VLESSConfig argument. Anything else throws ClassCastException before the view model is
        // touched.
        VLESSConfig config = (VLESSConfig) obj;
        // Kinds 0, 2, 6, 9 and 12 rename, kinds 5, 8 and 11 update, and kinds 1, 3, 4, 7 and 10
        // switch server. For example, kind 8 calls updateConfig with the given config.
        switch (kind) {
            case 0:
                {
                    this.viewModel.renameConfig(config);
                    break;
                }
            case 1:
                {
                    this.viewModel.switchServer(config);
                    break;
                }
            case 2:
                {
                    this.viewModel.renameConfig(config);
                    break;
                }
            case 3:
                {
                    this.viewModel.switchServer(config);
                    break;
                }
            case 4:
                {
                    this.viewModel.switchServer(config);
                    break;
                }
            case 5:
                {
                    this.viewModel.updateConfig(config);
                    break;
                }
            case 6:
                {
                    this.viewModel.renameConfig(config);
                    break;
                }
            case 7:
                {
                    this.viewModel.switchServer(config);
                    break;
                }
            case 8:
                {
                    this.viewModel.updateConfig(config);
                    break;
                }
            case 9:
                {
                    this.viewModel.renameConfig(config);
                    break;
                }
            case 10:
                {
                    this.viewModel.switchServer(config);
                    break;
                }
            case 11:
                {
                    this.viewModel.updateConfig(config);
                    break;
                }
            case 12:
                {
                    this.viewModel.renameConfig(config);
                    break;
                }
            // Any kind not listed above, such as 13 or a negative value, lands here and switches
            // server, so an unknown kind never throws in this lambda.
            default:
                {
                    this.viewModel.switchServer(config);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
