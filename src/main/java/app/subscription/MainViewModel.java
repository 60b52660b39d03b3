package app.subscription;

import androidx.lifecycle.ViewModelKt;
import app.routing.SubscriptionRepository;
import app.settings2.SettingsRepository;
import app.ui.theme.ThemeMode;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

// View model exposing the config list, theme and settings state.
public final class MainViewModel extends androidx.lifecycle.ViewModel {
    public final SettingsRepository repository;
    public final StateFlow routingState;
    public final StateFlow themeName;
    public final StateFlow themeMode;
    public final StateFlow selectedConfig;
    public final StateFlow configs;
    public final StateFlow configCount;
    public final StateFlow autoConnectOnStart;
    // The appearance screen's states (AppScreensKt.appearanceSettings): the provider-themed
    // subscriptions, the Monet and AMOLED switches, the pinned connection controls, the font size
    // offset, the active theme id and the active provider's theme.
    public final StateFlow accent;
    public final StateFlow primary;
    public final StateFlow accent2;
    public final StateFlow primary2;
    public final StateFlow protectedState;
    public final StateFlow selectedThemeId;
    public final StateFlow providerTheme;

    public MainViewModel(SettingsRepository repository, SubscriptionRepository subscriptionRepository) {
        this.repository = repository;
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // The theme AppTheme draws with; null until the settings are read.
        this.routingState = MainStateFlows.state(MainStateFlows.themeState(repository, subscriptionRepository), scope, null);
        // themeName's "GREEN" and themeMode's ThemeMode.GREEN must stay in step.
        themeName = MainStateFlows.state(repository.getAppThemeFlow(), scope, "GREEN");
        themeMode = MainStateFlows.state(FlowKt.distinctUntilChanged(MainStateFlows.themeModeFlow(repository.getAppThemeFlow())), scope, ThemeMode.GREEN);
        selectedConfig = MainStateFlows.state(MainStateFlows.selectedConfig(repository, subscriptionRepository), scope, null);
        configs = MainStateFlows.state(subscriptionRepository.getServersFlow(), scope, kotlin.collections.CollectionsKt.emptyList());
        configCount = MainStateFlows.state(MainStateFlows.countFlow(subscriptionRepository.getServersFlow()), scope, 0);
        // This reads the repository directly, and defaults to TRUE.
        autoConnectOnStart = MainStateFlows.state(repository.getAutoConnectFlow(), scope, Boolean.TRUE);
        accent = MainStateFlows.state(MainStateFlows.providerThemeSubscriptions(subscriptionRepository), scope, kotlin.collections.CollectionsKt.emptyList());
        primary = MainStateFlows.state(repository.getMonetEnabledFlow(), scope, Boolean.FALSE);
        accent2 = MainStateFlows.state(repository.getPinConnectionControlsFlow(), scope, Boolean.TRUE);
        primary2 = MainStateFlows.state(repository.getAmoledEnabledFlow(), scope, Boolean.FALSE);
        protectedState = MainStateFlows.state(MainStateFlows.fontSizeOffset(repository), scope, 0);
        selectedThemeId = MainStateFlows.state(MainStateFlows.activeThemeId(repository), scope, "");
        providerTheme = MainStateFlows.state(MainStateFlows.providerTheme(repository, subscriptionRepository), scope, null);
    }
}
