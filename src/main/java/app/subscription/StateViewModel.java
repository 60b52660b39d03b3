package app.subscription;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import app.settings2.SettingsRepository;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateViewModel extends ViewModel {
    public final MutableStateFlow stateFlow;
    public final SettingsRepository owner;
    public final StateFlow sharedFlow;

    public StateViewModel(SettingsRepository settingsRepository) {
        this.owner = settingsRepository;
        // Starts at ProtocolType.DEFAULT, so observers see DEFAULT until another value is written.
        this.stateFlow = StateFlowKt.MutableStateFlow(ProtocolType.DEFAULT);
        // Read-only view of stateFlow. Writes go through stateFlow only.
        this.sharedFlow = FlowKt.asStateFlow(this.stateFlow);
        // Launched in viewModelScope, so the job is cancelled when this ViewModel is cleared.
        // It follows the stored app-icon tag and publishes the matching entry (DEFAULT for an unknown tag).
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, (scope, continuation) -> settingsRepository.getAppIconFlow().collect(new app.actions.EventCollector(this, 3), (kotlin.coroutines.Continuation) continuation), 3, null);
    }
}
