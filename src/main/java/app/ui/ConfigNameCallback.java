/*
 * Passes a server config and a new name string to a VpnSuspendAction built for the view model, and
 * hands it with the view model's viewModelScope to of.a0_2.z. Both branches do the same work.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import app.dispatch2.VpnSuspendAction;
import app.subscription.ServerListViewModel;
import llc.itdev.incy.domain.model.VLESSConfig;

public final class ConfigNameCallback implements df.o_2 {
	public final int variant;
	public final ServerListViewModel viewModel;

	public ConfigNameCallback(ServerListViewModel serverListViewModel, int variant) {
		this.variant = variant;
		this.viewModel = serverListViewModel;
	}

	/**
	 * A null in either argument throws NullPointerException, and a wrong type throws
	 * ClassCastException, before any task is built.
	 */
	@Override
	public final Object invoke(Object configArg, Object nameArg) {
		switch (this.variant) {
			case 0:
				((VLESSConfig) configArg).getClass();
				((String) nameArg).getClass();
				of.a0_2.z(ViewModelKt.getViewModelScope(this.viewModel), null, null, new VpnSuspendAction(this.viewModel, (VLESSConfig) configArg, (String) nameArg, null, 16), 3);
				break;
			default:
				String newName = (String) nameArg;
				VLESSConfig config = (VLESSConfig) configArg;
				config.getClass();
				newName.getClass();
				of.a0_2.z(ViewModelKt.getViewModelScope(this.viewModel), null, null, new VpnSuspendAction(this.viewModel, config, newName, null, 16), 3);
				break;
		}
		return oe.c0_2.a;
	}
}
