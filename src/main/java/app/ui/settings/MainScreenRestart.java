package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.config.ui.TabBarKt;
import app.importer.LocaleHolder;
import app.subscription.AddContentViewModel2;
import app.subscription.DashboardViewModel;
import app.subscription.SettingsViewModel;
import app.subscription.TelroVikViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart block of TabBarKt.mainScreen: composes it again with the same arguments. */
public final class MainScreenRestart implements Function2<Composer, Integer, Unit> {
    public final AddContentViewModel2 viewModel;
    public final DashboardViewModel dashboardViewModel;
    public final TelroVikViewModel telroVikViewModel;
    public final SettingsViewModel settingsViewModel;
    public final LocaleHolder localeHolder;
    public final boolean isEnabled;
    public final int changed;

    public MainScreenRestart(AddContentViewModel2 viewModel, DashboardViewModel dashboardViewModel, TelroVikViewModel telroVikViewModel,
            SettingsViewModel settingsViewModel, LocaleHolder localeHolder, boolean isEnabled, int changed) {
        this.viewModel = viewModel;
        this.dashboardViewModel = dashboardViewModel;
        this.telroVikViewModel = telroVikViewModel;
        this.settingsViewModel = settingsViewModel;
        this.localeHolder = localeHolder;
        this.isEnabled = isEnabled;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        TabBarKt.mainScreen(viewModel, dashboardViewModel, telroVikViewModel, settingsViewModel, localeHolder, isEnabled,
                (runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
