/*
 * Binds a string to a settings view model as a zero-argument callback. Variant 0 sets the string
 * as the DNS server and variant 2 as the proxy mode, right away. Variants 1 and 3, and any other
 * value, launch a PageLoadCoroutine in the view model's scope with tags 12, 11 and 15.
 */
package app.settings;

import app.dispatch4.CoroutineLauncher;
import app.subscription.PageLoadCoroutine;
import app.subscription.SettingsViewModel;
import androidx.lifecycle.ViewModelKt;
import app.functions.Function0;
import app.core.Unit;

public final class StringActionCallback implements Function0 {
    public final int variant;
    public final SettingsViewModel viewModel;
    public final String value;

    /**
     * The parameters come in the order view model, string, variant.
     */
    public StringActionCallback(SettingsViewModel settingsViewModel, String str, int i) {
        this.variant = i;
        this.viewModel = settingsViewModel;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        SettingsViewModel settingsViewModel = this.viewModel;
        String str = this.value;
        switch (this.variant) {
            case 0:
                settingsViewModel.setDnsServer(str);
                return Unit.INSTANCE;
            case 1:
                // Returns once the coroutine is launched, and its work finishes later, so callers
                // cannot rely on its effect having happened on return.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new PageLoadCoroutine(settingsViewModel, str, null, 12), 3);
                return Unit.INSTANCE;
            case 2:
                settingsViewModel.setProxyMode(str);
                return Unit.INSTANCE;
            case 3:
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new PageLoadCoroutine(settingsViewModel, str, null, 11), 3);
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new PageLoadCoroutine(settingsViewModel, str, null, 15), 3);
                return Unit.INSTANCE;
        }
    }
}
