/*
 * Routes one argument from the server screens to a ServerListViewModel action chosen by variant,
 * then resets the shared loading holder. Variants 0, 1 and those beyond 4 hand a task object and
 * the view model's viewModelScope to of.a0_2.z. Variants 2 to 4 call the view model directly.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.ViewModelKt;

import app.datastore.StateMachineTask;
import app.subscription.ServerActionSuspend;
import app.subscription.ServerListViewModel;
import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.VLESSConfig;

/**
 * The variant fixes the argument type: a List for 0, a VLESSConfig for 1 and anything past 4, a
 * Subscription for 2 to 4. Variants 2 and 3 delete the subscription; 4, the settings dialog's save,
 * stores the edited one.
 */
public final class ConfigCallback implements Function1 {
	public final int variant;
	public final ServerListViewModel viewModel;
	public final o2.z0_2 loading;

	public ConfigCallback(ServerListViewModel serverListViewModel, o2.z0_2 loading, int variant) {
		this.variant = variant;
		this.viewModel = serverListViewModel;
		this.loading = loading;
	}

	/**
	 * Each branch casts first and calls getClass as its null check. A wrong type fails with
	 * ClassCastException and null fails with NullPointerException, in both cases before the view
	 * model or the loading holder is touched.
	 */
	@Override
	public final Object invoke(Object arg) {
		List servers;
		switch (this.variant) {
			case 0:
				servers = (List) arg;
				servers.getClass();
				ServerListViewModel listViewModel = this.viewModel;
				of.a0_2.z(ViewModelKt.getViewModelScope(listViewModel), null, null, new StateMachineTask(listViewModel, servers, null, 28), 3);
				// Only this branch stores Boolean.FALSE; every other branch stores null.
				this.loading.setValue(Boolean.FALSE);
				break;
			case 1:
				VLESSConfig config = (VLESSConfig) arg;
				config.getClass();
				ServerListViewModel viewModel = this.viewModel;
				of.a0_2.z(ViewModelKt.getViewModelScope(viewModel), null, null, new ServerActionSuspend(viewModel, config, null, 2), 3);
				this.loading.setValue(null);
				break;
			// Variants 2 and 3 run exactly the same steps.
			case 2:
				Subscription subscription2 = (Subscription) arg;
				subscription2.getClass();
				this.viewModel.deleteSubscription(subscription2);
				this.loading.setValue(null);
				break;
			case 3:
				Subscription subscription3 = (Subscription) arg;
				subscription3.getClass();
				this.viewModel.deleteSubscription(subscription3);
				this.loading.setValue(null);
				break;
			case 4:
				Subscription subscription4 = (Subscription) arg;
				subscription4.getClass();
				this.viewModel.updateSubscription(subscription4);
				this.loading.setValue(null);
				break;
			// Same steps as variant 1, so any variant number above 4, or below 0, acts on its
			// VLESSConfig the way variant 1 does.
			default:
				VLESSConfig config2 = (VLESSConfig) arg;
				config2.getClass();
				ServerListViewModel viewModel2 = this.viewModel;
				of.a0_2.z(ViewModelKt.getViewModelScope(viewModel2), null, null, new ServerActionSuspend(viewModel2, config2, null, 2), 3);
				this.loading.setValue(null);
				break;
		}
		return oe.c0_2.a;
	}
}
