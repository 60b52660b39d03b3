package app.subscription;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.settings2.SettingsRepository;
import app.stats.TrafficStats;
import app.telrovik.VpnServiceManager;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DashboardViewModel extends androidx.lifecycle.ViewModel {
    public final SettingsRepository repository;
    public final StateFlow serviceState;
    public final MutableStateFlow downloadBytes;
    public final MutableStateFlow uploadBytes;
    public final MutableStateFlow downloadSpeed;
    public final MutableStateFlow latency;
    public final MutableStateFlow uploadSpeed;
    public final MutableStateFlow uptime;
    public final MutableStateFlow lastPingTime;
    public final MutableStateFlow errorMessage;
    public final MutableStateFlow serverName;
    public final MutableStateFlow history;
    public final StateFlow<TrafficStats> stats;
    /** The names the main screen collects these under (TabBarKt.mainScreen): the statistics and the VPN status. */
    public final StateFlow<TrafficStats> dashboardState;
    public final StateFlow status;

    public DashboardViewModel(SettingsRepository repository) {
        this.repository = repository;
        this.serviceState = VpnServiceManager.status;
        // Counters start at 0L. latency starts at Integer 0, matching the int slot of
        // TrafficStats.
        Long zero = 0L;
        downloadBytes = StateFlowKt.MutableStateFlow(zero);
        uploadBytes = StateFlowKt.MutableStateFlow(zero);
        downloadSpeed = StateFlowKt.MutableStateFlow(zero);
        latency = StateFlowKt.MutableStateFlow(0);
        uploadSpeed = StateFlowKt.MutableStateFlow(zero);
        uptime = StateFlowKt.MutableStateFlow(zero);
        lastPingTime = StateFlowKt.MutableStateFlow(zero);
        errorMessage = StateFlowKt.MutableStateFlow(null);
        this.serverName = StateFlowKt.MutableStateFlow(null);
        java.util.List empty = kotlin.collections.CollectionsKt.emptyList();
        history = StateFlowKt.MutableStateFlow(empty);
        // This order matches the argument order of initial below. Reordering one without the other
        // mismatches fields.
        Flow[] flows = {downloadBytes, uploadBytes, downloadSpeed, latency, uploadSpeed, uptime, lastPingTime, history, errorMessage, this.serverName};
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        TrafficStats initial = new TrafficStats(0L, 0L, 0L, 0, 0L, 0L, 0L, empty, null, null);
        stats = DashboardFlows.stats(flows, scope, SharingStarted.Companion.getLazily(), initial);
        dashboardState = stats;
        status = serviceState;
        // Both coroutines start as soon as the view model is built and run in the view model's
        // scope.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, (s, c) -> DashboardFlows.collectTotals(this, (kotlin.coroutines.Continuation) c), 3, null);
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, (s, c) -> { DashboardFlows.loadHistory(this); return Unit.INSTANCE; }, 3, null);
    }
}
