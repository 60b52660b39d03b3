/*
 * Builds the dashboard's statistics from ten single-value flows, one per figure, which are handed
 * together to CombineLatest and turned into stats in the view model's scope, starting from an
 * all-zero TrafficStats. dashboardState and status are the same objects as stats and serviceState,
 * the latter taken from VpnServiceManager.status. The constructor ends by passing
 * SwitchedCoroutine and BackgroundTask3, each built with this view model, to of.a0_2.z.
 */
package app.subscription;

import app.datastore.SwitchedCoroutine;
import app.network.CombineLatest;
import app.settings.BackgroundTask3;
import kotlinx.coroutines.flow.StateFlow;
import app.settings2.SettingsRepository;
import app.stats.TrafficStats;
import app.telrovik.VpnServiceManager;

public final class DashboardViewModel extends androidx.lifecycle.ViewModel {
    public final SettingsRepository repository;
    public final rf.u0_2 serviceState;
    public final rf.l1_2 downloadBytes;
    public final rf.l1_2 uploadBytes;
    public final rf.l1_2 downloadSpeed;
    public final rf.l1_2 latency;
    public final rf.l1_2 uploadSpeed;
    public final rf.l1_2 uptime;
    public final rf.l1_2 lastPingTime;
    public final rf.l1_2 errorMessage;
    public final rf.l1_2 serverName;
    public final rf.l1_2 history;
    public final StateFlow<TrafficStats> stats;
    /** The names the main screen collects these under (TabBarKt.mainScreen): the statistics and the VPN status. */
    public final StateFlow<TrafficStats> dashboardState;
    public final StateFlow status;

    public DashboardViewModel(SettingsRepository repository) {
        this.repository = repository;
        this.serviceState = VpnServiceManager.status;
        // Byte, speed and time figures start as a boxed Long 0, but latency starts as an Integer
        // 0; each start value equals the one initial holds in the same place.
        Long zero = 0L;
        downloadBytes = rf.z0_2.c(zero);
        uploadBytes = rf.z0_2.c(zero);
        downloadSpeed = rf.z0_2.c(zero);
        latency = rf.z0_2.c(0);
        uploadSpeed = rf.z0_2.c(zero);
        uptime = rf.z0_2.c(zero);
        lastPingTime = rf.z0_2.c(zero);
        errorMessage = rf.z0_2.c(null);
        this.serverName = rf.z0_2.c(null);
        pe.v_2 empty = pe.v_2.c;
        history = rf.z0_2.c(empty);
        // This order matches the argument order of the initial TrafficStats below (seven numbers,
        // then history, errorMessage, serverName), so keep both in step when adding or moving a
        // figure.
        rf.i_2[] flows = {downloadBytes, uploadBytes, downloadSpeed, latency, uploadSpeed, uptime, lastPingTime, history, errorMessage, this.serverName};
        CombineLatest combined = new CombineLatest(flows, 1);
        u6.a_2 scope = androidx.lifecycle.r0_2.i(this);
        // initial repeats every flow's start value in the array's order, with latency as an int 0
        // and history as the same empty value.
        TrafficStats initial = new TrafficStats(0L, 0L, 0L, 0, 0L, 0L, 0L, empty, null, null);
        stats = rf.z0_2.q(combined, scope, rf.c1_2.b, initial);
        // These are aliases, not extra flows, so readers of either name see exactly the same
        // emissions.
        dashboardState = stats;
        status = serviceState;
        of.a0_2.z(androidx.lifecycle.r0_2.i(this), null, null, new SwitchedCoroutine(this, null, 7), 3);
        of.a0_2.z(androidx.lifecycle.r0_2.i(this), null, null, new BackgroundTask3(this, null, 2), 3);
    }
}
