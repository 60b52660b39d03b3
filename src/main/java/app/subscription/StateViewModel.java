package app.subscription;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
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
        // Starts at ProtocolType.DEFAULT, so observers see DEFAULT until another value is written.
        this.stateFlow = FlowUtils.mutableStateFlow(ProtocolType.DEFAULT);
        // Read-only view of stateFlow. Writes go through stateFlow only.
        this.sharedFlow = FlowUtils.asStateFlow(this.stateFlow);
        // Launched in viewModelScope, so the job is cancelled when this ViewModel is cleared.
        // It follows the stored app-icon tag and publishes the matching entry (DEFAULT for an unknown tag).
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, (scope, continuation) -> settingsRepository.getAppIconFlow().collect(new app.actions.EventCollector(this, 3), (kotlin.coroutines.Continuation) continuation), 3, null);
    }
}
