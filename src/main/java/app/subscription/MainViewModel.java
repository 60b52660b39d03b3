package app.subscription;

import androidx.lifecycle.ViewModelKt;
import app.routing.SubscriptionRepository;
import app.settings2.SettingsRepository;
import app.ui.theme.ThemeMode;
import kotlinx.coroutines.CoroutineScope;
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
        // StepProducer kinds 1 to 6 pick fields of routingState: the theme mode, the provider's theme,
        // the provider-themed subscriptions and the three theme switches.
        themeMode = MainStateFlows.state(new StepProducer(this.routingState, 1), scope, ThemeMode.GREEN);
        selectedConfig = MainStateFlows.state(MainStateFlows.selectedConfig(repository, subscriptionRepository), scope, null);
        configs = MainStateFlows.state(subscriptionRepository.getServersFlow(), scope, kotlin.collections.CollectionsKt.emptyList());
        configCount = MainStateFlows.state(MainStateFlows.countFlow(subscriptionRepository.getServersFlow()), scope, 0);
        // This reads the repository directly, and defaults to TRUE.
        autoConnectOnStart = MainStateFlows.state(repository.getAutoConnectFlow(), scope, Boolean.TRUE);
        accent = MainStateFlows.state(new StepProducer(this.routingState, 3), scope, kotlin.collections.CollectionsKt.emptyList());
        primary = MainStateFlows.state(new StepProducer(this.routingState, 4), scope, Boolean.FALSE);
        accent2 = MainStateFlows.state(repository.getPinConnectionControlsFlow(), scope, Boolean.TRUE);
        primary2 = MainStateFlows.state(new StepProducer(this.routingState, 5), scope, Boolean.FALSE);
        protectedState = MainStateFlows.state(new StepProducer(this.routingState, 6), scope, 0);
        selectedThemeId = MainStateFlows.state(MainStateFlows.activeThemeId(repository), scope, "");
        providerTheme = MainStateFlows.state(new StepProducer(this.routingState, 2), scope, null);
    }
}
