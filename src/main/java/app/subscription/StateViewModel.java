/*
 * Holds a ProtocolType state for the UI: stateFlow starts at ProtocolType.DEFAULT, and sharedFlow
 * is built from it with FlowUtils.asStateFlow. On construction a SwitchedCoroutine given this view
 * model is launched in its viewModelScope, so it ends with that scope.
 */
package app.subscription;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.datastore.SwitchedCoroutine;
import app.dispatch4.CoroutineLauncher;
import app.settings2.SettingsRepository;
import rf.ConfigLogger;
import rf.FlowUtils;
import rf.RefreshStateFlow;

public final class StateViewModel extends ViewModel {
    public final ConfigLogger stateFlow;
    public final SettingsRepository owner;
    public final RefreshStateFlow sharedFlow;

    public StateViewModel(SettingsRepository settingsRepository) {
        this.owner = settingsRepository;
        this.stateFlow = FlowUtils.mutableStateFlow(ProtocolType.DEFAULT);
        this.sharedFlow = FlowUtils.asStateFlow(this.stateFlow);
        // This runs after both flows are assigned, so the coroutine never sees them unset.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new SwitchedCoroutine(this, null, 5), 3);
    }
}
