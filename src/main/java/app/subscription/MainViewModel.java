package app.subscription;

import app.actions.ConstantFlow;
import app.flow.CombineLambda;
import app.routing.FlowCollectAdapter;
import app.routing.MergingFlow;
import app.routing.SubscriptionRepository;
import app.settings.BackgroundTask2;
import app.settings2.ConfigsFlow;
import app.settings2.SettingsRepository;
import app.ui.theme.ThemeMode;

// View model exposing the config list, theme and settings state.
public final class MainViewModel extends androidx.lifecycle.ViewModel {
    public final SettingsRepository repository;
    public final rf.u0_2 state;
    public final rf.u0_2 themeName;
    public final rf.u0_2 themeMode;
    public final rf.u0_2 selectedConfig;
    public final rf.u0_2 configs;
    public final rf.u0_2 isRefreshing;
    public final rf.u0_2 isUpdating;
    public final rf.u0_2 configCount;
    public final rf.u0_2 autoConnectOnStart;

    public MainViewModel(SettingsRepository repository, SubscriptionRepository subscriptionRepository) {
        this.repository = repository;
        // Saved configs and subscription configs are merged by MergingFlow. The chain then runs
        // through the update and error lambdas and ends in one state flow that every field below
        // reads.
        ConfigsFlow savedConfigs = repository.configs;
        FlowCollectAdapter subscriptionConfigs = subscriptionRepository.configs;
        BackgroundTask2 task = new BackgroundTask2(2, null, 5);
        rf.t_2 subscriptionFlow = new rf.t_2(task, subscriptionConfigs);
        CombineLambda combineLambda = new CombineLambda(3, null, 1);
        MergingFlow mergedFlow = new MergingFlow(savedConfigs, subscriptionFlow, combineLambda, 2);
        rf.i_2 distinctFlow = rf.z0_2.j(new ConstantFlow(mergedFlow, 3));
        ConfigUpdateLambda updateLambda = new ConfigUpdateLambda(this, null, 4);
        rf.t_2 updatedFlow = new rf.t_2(distinctFlow, updateLambda, 4);
        ErrorHandlerLambda errorLambda = new ErrorHandlerLambda(3, null, 2);
        rf.t_2 handledFlow = new rf.t_2(updatedFlow, errorLambda);
        u6.a_2 scope = androidx.lifecycle.r0_2.i(this);
        rf.e1_2 started = rf.c1_2.a;
        // state gets null as its last argument, while every derived flow below except
        // selectedConfig gets a non-null default of its own.
        this.state = rf.z0_2.q(handledFlow, scope, started, null);
        // StateFieldFlow indexes 0 to 6 pick fields of state. themeName's "GREEN" and themeMode's
        // ThemeMode.GREEN must stay in step.
        themeName = rf.z0_2.q(new StateFieldFlow(this.state, 0), androidx.lifecycle.r0_2.i(this), started, "GREEN");
        themeMode = rf.z0_2.q(new StateFieldFlow(this.state, 1), androidx.lifecycle.r0_2.i(this), started, ThemeMode.GREEN);
        selectedConfig = rf.z0_2.q(new StateFieldFlow(this.state, 2), androidx.lifecycle.r0_2.i(this), started, null);
        configs = rf.z0_2.q(new StateFieldFlow(this.state, 3), androidx.lifecycle.r0_2.i(this), started, pe.v_2.c);
        StateFieldFlow refreshingFlow = new StateFieldFlow(this.state, 4);
        u6.a_2 refreshingScope = androidx.lifecycle.r0_2.i(this);
        // This one FALSE is shared by isRefreshing and isUpdating.
        Boolean initialFlag = Boolean.FALSE;
        isRefreshing = rf.z0_2.q(refreshingFlow, refreshingScope, started, initialFlag);
        isUpdating = rf.z0_2.q(new StateFieldFlow(this.state, 5), androidx.lifecycle.r0_2.i(this), started, initialFlag);
        configCount = rf.z0_2.q(new StateFieldFlow(this.state, 6), androidx.lifecycle.r0_2.i(this), started, 0);
        // This reads the repository directly rather than state, and defaults to TRUE.
        autoConnectOnStart = rf.z0_2.q(repository.autoConnectOnStart, androidx.lifecycle.r0_2.i(this), started, Boolean.TRUE);
    }
}
