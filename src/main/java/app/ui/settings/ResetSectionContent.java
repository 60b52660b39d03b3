/*
 * A two-argument callback with two unrelated behaviours that share one set of Object fields. Kind
 * 0 draws the settings reset button: it reads the connection and running states to decide whether
 * the button is enabled, remembers a DeferredAction2 click handler built from the captured view
 * models, scope, layout state and two writable states, and passes both to
 * SettingsComponents.ActionButton. Kind 1 forwards seven captured strings, in constructor order,
 * to DetailsPanel.detailsPanel.
 */
package app.ui.settings;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.R;

import app.settings.DeferredAction2;

import app.subscription.VpnViewModel;

public final class ResetSectionContent implements lambdas.Callback2 {
    /**
     * The string constructor sets this to 1 and the view-model constructor sets it to 0; invoke
     * treats every value other than 0 as the string case.
     */
    public final int kind;
    /**
     * In kind 0 the seven Object fields hold, in order, the VpnViewModel, CoroutineScope,
     * LayoutState, SettingsViewModel and three states. In kind 1 they hold the seven strings in
     * argument order, so the field names do not describe kind 1 contents.
     */
    public final Object viewModel;
    public final Object scope;
    public final Object mode;
    public final Object state;
    public final Object isConnected;
    public final Object isRunning;
    public final Object isEnabled;

    public ResetSectionContent(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, int flags) {
        this.kind = 1;
        this.viewModel = first;
        this.scope = second;
        this.mode = third;
        this.state = fourth;
        this.isConnected = fifth;
        this.isRunning = sixth;
        this.isEnabled = seventh;
    }

    public ResetSectionContent(VpnViewModel viewModel, CoroutineScope coroutineScope, LayoutState layoutState, app.subscription.SettingsViewModel settingsViewModel, composition.WritableState isConnected, composition.WritableState isRunning, composition.WritableState isEnabled) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.scope = coroutineScope;
        this.mode = layoutState;
        this.state = settingsViewModel;
        this.isConnected = isConnected;
        this.isRunning = isRunning;
        this.isEnabled = isEnabled;
    }

    @Override // lambdas.Callback2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0: {
                VpnViewModel vpnViewModel = (VpnViewModel) this.viewModel;
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                LayoutState layoutState = (LayoutState) this.mode;
                app.subscription.SettingsViewModel settingsViewModel = (app.subscription.SettingsViewModel) this.state;
                composition.ReadableState connectionState = (composition.ReadableState) this.isConnected;
                composition.WritableState mutableState2 = (composition.WritableState) this.isRunning;
                composition.WritableState ruPresets = (composition.WritableState) this.isEnabled;
                composition.NodeComposerImpl composer = (composition.NodeComposerImpl) obj;
                // The low two bits of the incoming int drive the skip check: (intValue & 3) != 2
                // is false only when bit 1 is set and bit 0 is clear, as for 2. When shouldExecute
                // returns false, skipToGroupEnd is called and the branch returns without emitting
                // the button.
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return common.VoidValue.INSTANCE;
                }
                String stringResource = app.misc.StringResources.stringResource(composer, R.string.common_reset);
                // The button is enabled only while the connection state equals DISCONNECTED and
                // the isRunning state reads false through SettingsScreens.asBoolean; any other
                // connection state disables it.
                boolean enabled = ((app.vpn2.ConnectionState) connectionState.getValue()) == app.vpn2.ConnectionState.DISCONNECTED && !SettingsScreens.asBoolean(mutableState2);
                // Plain | runs all four change checks on every pass, so each input is compared
                // even when an earlier one has already changed; LayoutState is compared by its
                // ordinal.
                boolean zChanged = composer.changedInstance(vpnViewModel) | composer.changedInstance(coroutineScope) | composer.changedInt(layoutState.ordinal()) | composer.changedInstance(settingsViewModel);
                Object objRememberedValue = composer.rememberedValue();
                // A new DeferredAction2 is built on the first pass, when the slot still holds
                // Empty, or when any of the four compared inputs changed. It is then written back
                // so later passes reuse it.
                if (zChanged || objRememberedValue == composition.ComposerEmpty.Empty) {
                    DeferredAction2 deferredAction2 = new DeferredAction2(vpnViewModel, coroutineScope, mutableState2, layoutState, settingsViewModel, ruPresets);
                    composer.updateRememberedValue(deferredAction2);
                    objRememberedValue = deferredAction2;
                }
                SettingsComponents.ActionButton(stringResource, (lambdas.Callback0) objRememberedValue, null, null, 0L, enabled, composer, 0, 28);
                return common.VoidValue.INSTANCE;
            }
            default: {
                // If any field does not hold a String, the cast throws ClassCastException here.
                String mode = (String) this.viewModel;
                String currentMode = (String) this.scope;
                String onModeChange = (String) this.mode;
                String onThemeOptionSelect = (String) this.state;
                String onExportConfig = (String) this.isConnected;
                String onImportConfig = (String) this.isRunning;
                String localDnsConfig = (String) this.isEnabled;
                composition.NodeComposer composer = (composition.NodeComposer) obj;
                // The flags sent to detailsPanel are updateChangedFlags(1) on every call.
                details.DetailsPanel.detailsPanel(mode, currentMode, onModeChange, onThemeOptionSelect, onExportConfig, onImportConfig, localDnsConfig, composer, composition.ChangedBits.updateChangedFlags(1));
                return common.VoidValue.INSTANCE;
            }
        }
    }
}
