/*
 * Process-wide VPN state hub made of static flows for status, traffic stats, the selected config,
 * tunnel settings, connection time and the SOCKS endpoint. connect and disconnect drive
 * IncyVpnService or ProxyOnlyService through intents. Status changes arrive in two ways: setStatus
 * writes them from the calling side and arms a main-thread timeout, while applyState accepts them
 * only from the service that currently owns the connection. In a process whose name contains
 * ":vpn", failure reports, reconnect requests and SOCKS updates go out as package-restricted
 * broadcasts instead of writing the local flows. appContext has to be set before any of the
 * broadcasting paths run.
 */
package app.telrovik;

import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.quicksettings.TileService;
import android.util.Log;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.core.content.ContextCompat;
import app.misc.VlessConfigJson;
import app.handlers.TimeoutRunnable;
import app.vpn2.ConnectionState;
import app.vpn2.ConnectionStats;
import app.vpn2.ProtocolType;
import app.vpn2.TunnelMode;
import app.vpn2.TunnelSettings;
import app.keys.ProcessUtils;
import llc.itdev.incy.domain.model.RoutingProfile;
import llc.itdev.incy.domain.model.VLESSConfig;
import llc.itdev.incy.service.IncyVpnService;
import llc.itdev.incy.service.ProxyOnlyService;

public final class VpnServiceManager {

    /**
     * Only this service's reports change state in applyState; it is cleared when that
     * service reports DISCONNECTED.
     */
    public static Service activeService;
    /**
     * While null, getAppContext logs and returns null, isInVpnProcess answers true, and setStatus
     * skips both the tile refresh and the background job.
     */
    public static Context appContext;
    /**
     * Once isInVpnProcess fills it, that answer is returned as is. A true cached while appContext
     * was still null therefore persists until something clears this field.
     */
    public static Boolean vpnProcessCache;

    /**
     * Starts as DISCONNECTED; the public status field is a read-only view, and writes go through
     * statusMutable.
     */
    public static final MutableStateFlow<ConnectionState> statusMutable = StateFlowKt.MutableStateFlow(ConnectionState.DISCONNECTED);
    public static final StateFlow<ConnectionState> status = FlowKt.asStateFlow(statusMutable);

    /**
     * applyState replaces this with a fresh ConnectionStats on every report other than CONNECTED.
     */
    public static final MutableStateFlow<ConnectionStats> statsMutable = StateFlowKt.MutableStateFlow(new ConnectionStats());
    public static final StateFlow<ConnectionStats> stats = FlowKt.asStateFlow(statsMutable);

    /**
     * connect publishes the config here before starting any service, even when the start then goes
     * through the proxy-only path.
     */
    public static final MutableStateFlow<VLESSConfig> configMutable = StateFlowKt.MutableStateFlow(null);
    public static final StateFlow<VLESSConfig> config = FlowKt.asStateFlow(configMutable);

    /**
     * Holds tunnel settings only while CONNECTED; both setStatus and applyState write null for
     * every other status.
     */
    public static final MutableStateFlow<TunnelSettings> detailMutable = StateFlowKt.MutableStateFlow(null);
    public static final StateFlow<TunnelSettings> detail = FlowKt.asStateFlow(detailMutable);

    /**
     * Held for the whole of applyState, so the ownership check and the flow writes for one report
     * cannot interleave with another report.
     */
    public static final Object lock = new Object();

    /**
     * Wall-clock milliseconds of the connection start, or null; applyState and updateConnectedAt
     * write it.
     */
    public static final MutableStateFlow<Long> connectedAtMutable = StateFlowKt.MutableStateFlow(null);
    public static final StateFlow<Long> connectedAt = FlowKt.asStateFlow(connectedAtMutable);

    /**
     * The same start moment on the SystemClock.elapsedRealtime scale, so elapsed time stays right
     * if the wall clock is changed; updateConnectedAt derives it.
     */
    public static final MutableStateFlow<Long> sinceElapsedMutable = StateFlowKt.MutableStateFlow(null);
    public static final StateFlow<Long> sinceElapsed = FlowKt.asStateFlow(sinceElapsedMutable);

    /**
     * Starts at 0; in the VPN process it is only read, to pair the port with a new address in the
     * SOCKS broadcast.
     */
    public static final MutableStateFlow<Integer> socksPortMutable = StateFlowKt.MutableStateFlow(Integer.valueOf(0));

    /**
     * Starts at the loopback address; in the VPN process it is only read, to pair the address with
     * a new port in the SOCKS broadcast.
     */
    public static final MutableStateFlow<String> socksAddrMutable = StateFlowKt.MutableStateFlow("127.0.0.1");
    public static final StateFlow<String> socksAddr = FlowKt.asStateFlow(socksAddrMutable);

    /**
     * Replays the latest request to new collectors and buffers five more. With
     * BufferOverflow.SUSPEND, tryEmit returns false once a slow collector fills the buffer, and
     * requestReconnect ignores that result, so the request is dropped.
     */
    public static final MutableSharedFlow<kotlin.Unit> reconnectRequests = SharedFlowKt.MutableSharedFlow(1, 5, BufferOverflow.SUSPEND);
    public static final SharedFlow<kotlin.Unit> reconnectRequestsFlow = FlowKt.asSharedFlow(reconnectRequests);

    /**
     * Same replay and buffer rules as reconnectRequests; reportXrayFailure ignores tryEmit's
     * result, so a failure reason can be dropped when the buffer is full.
     */
    public static final MutableSharedFlow<String> failureEvents = SharedFlowKt.MutableSharedFlow(1, 5, BufferOverflow.SUSPEND);
    public static final SharedFlow<String> failureEventsFlow = FlowKt.asSharedFlow(failureEvents);

    /** The reconnect requests and the tunnel's failure events under the names VpnViewModel's start (PrefetchCoroutine kinds 0 and 1) reads them by. */
    public static final SharedFlow<kotlin.Unit> statusUpdates = reconnectRequestsFlow;
    public static final SharedFlow<String> serviceEvents = failureEventsFlow;

    /**
     * Both timeouts go through this one handler, so setStatus can cancel both before
     * arming a new one.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted by setStatus for ordinals 1 and 4 with a 30000 ms delay and removed on every later
     * setStatus call.
     */
    public static final TimeoutRunnable reconnectTimeout = new TimeoutRunnable(2);
    /**
     * Posted by setStatus for ordinal 5 with a 3000 ms delay and removed on every later setStatus
     * call.
     */
    public static final TimeoutRunnable disconnectTimeout = new TimeoutRunnable(3);

    /**
     * Publishes the wall-clock start and mirrors it onto the elapsed-realtime clock; null clears
     * both flows.
     */
    public static void updateConnectedAt(Long v) {
        connectedAtMutable.setValue(v);
        Long elapsedSince = null;
        if (v != null) {
            // Example: a start 5000 ms ago with elapsedRealtime at 100000 gives 95000. A start
            // time in the future is clamped to 0 ms ago, so it maps to the current
            // elapsedRealtime.
            long som = System.currentTimeMillis() - v.longValue();
            if (som < 0) som = 0;
            elapsedSince = SystemClock.elapsedRealtime() - som;
        }
        sinceElapsedMutable.setValue(elapsedSince);
    }

    /**
     * Starts a tunnel unless one is connected or in a disconnecting or reconnecting transition. It
     * publishes the config, enters CONNECTING, builds the config JSON, and then starts
     * ProxyOnlyService for proxy-only mode or IncyVpnService otherwise.
     */
    public static void connect(
            Context context, VLESSConfig config, String configJsonOverride, boolean killSwitch, TunnelMode tunnelMode, String excludedRoutes, String preferredIpType, boolean perAppProxyEnabled, String perAppProxyMode, Set perAppProxyApps, boolean useFragmentation, boolean showSpeedInNotification, String vpnDns, Integer tunMtu, String socksUsername, String socksPassword, boolean proxyOnly, RoutingProfile routingProfile, boolean configOption, String engineMode, int mask) {
        // Each set mask bit replaces one parameter with its default; for example mask 48 (16 + 32)
        // forces TUN_PROXY and an empty excludedRoutes. No other parameter is looked up in the
        // mask.
        if ((mask & 16) != 0) tunnelMode = TunnelMode.TUN_PROXY;
        if ((mask & 32) != 0) excludedRoutes = "";
        if ((mask & 64) != 0) preferredIpType = "ipv4";
        if ((mask & 2048) != 0) showSpeedInNotification = false;
        if ((mask & 4096) != 0) vpnDns = "8.8.8.8,8.8.4.4";
        if ((mask & 8192) != 0) tunMtu = null;
        if ((mask & 16384) != 0) socksUsername = null;
        if ((mask & 32768) != 0) socksPassword = null;
        if ((mask & 131072) != 0) routingProfile = null;
        if ((mask & 262144) != 0) configOption = false;
        if ((mask & 524288) != 0) engineMode = "";
        // The null checks run after the defaults, so a null tunnelMode, excludedRoutes,
        // preferredIpType or vpnDns passes when its mask bit is set.
        context.getClass();
        config.getClass();
        tunnelMode.getClass();
        excludedRoutes.getClass();
        preferredIpType.getClass();
        perAppProxyMode.getClass();
        perAppProxyApps.getClass();
        vpnDns.getClass();
        // CONNECTING is not refused, so a second connect during a connect replaces the config and
        // sends the start intent again with the new JSON.
        if (statusMutable.getValue() == ConnectionState.CONNECTED ||
                statusMutable.getValue() == ConnectionState.DISCONNECTING ||
                statusMutable.getValue() == ConnectionState.RECONNECTING) {
            Log.w("VpnServiceManager", "connect() ignored — current status is " + statusMutable.getValue());
            return;
        }
        configMutable.setValue(config);
        // Calling setStatus again would restart the pending timeout, so an existing
        // CONNECTING is left alone.
        if (statusMutable.getValue() != ConnectionState.CONNECTING) {
            setStatus(ConnectionState.CONNECTING, null);
        }
        // A protocol that needs an empty config always gets "{}" and ignores any override.
        // Otherwise an override wins; failing that the stored full JSON is rebuilt with the
        // routing profile, and failing that JSON is built from the config fields.
        ProtocolType protocol = config.getProxyProtocol();
        String serverId = config.getId();
        boolean emptyConfig = protocol.needsEmptyConfig();
        String configJson;
        if (emptyConfig) {
            configJson = "{}";
        } else if (configJsonOverride == null) {
            String fullJson = config.getFullConfigJson();
            configJson = fullJson != null ? XrayConfigBuilder.buildFromJson(fullJson, routingProfile, configOption) : XrayConfigBuilder.buildFromConfig(config, routingProfile);
        } else {
            configJson = configJsonOverride;
        }
        // Empty-config protocols never take the proxy-only path, even with proxyOnly set; they
        // fall through to IncyVpnService.
        if (proxyOnly && !emptyConfig) {
            ProxyServiceCompanion companion = ProxyOnlyService.Companion;
            String serverName = config.getNameWithoutFlag();
            // A server name that is empty once the flag is removed falls back to the display name;
            // the full-tunnel intent below does the same.
            if (serverName.length() == 0) serverName = config.getDisplayName();
            String serverFlag = config.getCountryFlag();
            serverName.getClass();
            companion.getClass();
            Intent intent2 = new Intent(context, ProxyOnlyService.class);
            intent2.setAction("llc.itdev.incy.action.PROXY_START");
            intent2.putExtra("extra_config_json", configJson);
            intent2.putExtra("server_id", serverId);
            intent2.putExtra("server_name", serverName);
            intent2.putExtra("server_flag", serverFlag);
            SharedPreferences prefs2 = context.getSharedPreferences("incy_prefs", 0);
            String geoPath = prefs2.getString("activeProfileGeoPath", null);
            // The geo path is added only when stored, and this intent uses the key
            // extra_profile_geo_path, whereas the IncyVpnService intent uses profile_geo_path.
            if (geoPath != null) intent2.putExtra("extra_profile_geo_path", geoPath);
            // From API 26 a service started from the background has to go through
            // startForegroundService, which obliges the started service to call startForeground
            // promptly.
            if (Build.VERSION.SDK_INT >= 26) {
                ContextCompat.startForegroundService(context, intent2);
            } else {
                context.startService(intent2);
            }
            return;
        }
        Intent intent = new Intent(context, IncyVpnService.class);
        intent.setAction("llc.itdev.incy.CONNECT");
        intent.putExtra("config_json", configJson);
        // Every key and value is cast to String, so a non-String entry from buildEngineParams
        // throws ClassCastException before the service starts.
        Map<?, ?> engineParams = VlessConfigJson.buildEngineParams(engineMode, config);
        for (Map.Entry<?, ?> entry : engineParams.entrySet()) {
            intent.putExtra((String) entry.getKey(), (String) entry.getValue());
        }

        String serverName = config.getNameWithoutFlag();
        if (serverName.length() == 0) serverName = config.getDisplayName();
        intent.putExtra("server_name", serverName);

        String serverFlag = config.getCountryFlag();
        // A null flag is sent as an empty string here, whereas the proxy-only intent passes the
        // flag as it is.
        intent.putExtra("server_flag", serverFlag != null ? serverFlag : "");
        intent.putExtra("server_id", serverId);
        intent.putExtra("kill_switch", killSwitch);
        intent.putExtra("tunnel_mode", tunnelMode.name());
        intent.putExtra("excluded_routes", excludedRoutes);
        intent.putExtra("preferred_ip_type", preferredIpType);
        intent.putExtra("per_app_proxy_enabled", perAppProxyEnabled);
        intent.putExtra("per_app_proxy_mode", perAppProxyMode);
        intent.putExtra("per_app_proxy_apps", (String[]) perAppProxyApps.toArray(new String[0]));
        intent.putExtra("use_fragmentation", useFragmentation);
        intent.putExtra("show_speed_in_notification", showSpeedInNotification);
        intent.putExtra("vpn_dns", vpnDns);
        // An int extra cannot be null, so a missing MTU is sent as -1.
        intent.putExtra("tun_mtu", tunMtu != null ? tunMtu.intValue() : -1);
        // Credentials are sent only as a pair: if either one is null or empty, neither extra is
        // set.
        if (socksUsername != null && socksUsername.length() != 0 && socksPassword != null && socksPassword.length() != 0) {
            intent.putExtra("socks_username", socksUsername);
            intent.putExtra("socks_password", socksPassword);
        }
        SharedPreferences prefs3 = context.getSharedPreferences("incy_prefs", 0);
        String profileGeoPath = prefs3.getString("activeProfileGeoPath", null);
        if (profileGeoPath != null) intent.putExtra("profile_geo_path", profileGeoPath);
        SharedPreferences prefs = context.getSharedPreferences("incy_prefs", 0);
        // The stored active SOCKS credentials are cleared before every full-tunnel start; the
        // proxy-only path leaves them in place.
        prefs.edit().remove("activeSocksUsername").remove("activeSocksPassword").apply();
        if (Build.VERSION.SDK_INT >= 26) {
            ContextCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Returns without doing anything while CONNECTING, DISCONNECTING or RECONNECTING, so a
     * disconnect issued mid-connect is dropped. Otherwise it moves to DISCONNECTING, which arms
     * the disconnect timeout via setStatus, then signals the VPN service, stops the proxy service,
     * clears the stored credentials and launches two VpnStopCoroutine jobs.
     */
    public static final void disconnect(Context context) {
        context.getClass();
        if (isTransitioning()) return;
        setStatus(ConnectionState.DISCONNECTING, null);

        Intent intent = new Intent("llc.itdev.incy.DISCONNECT");
        // Setting the package confines the DISCONNECT broadcast to this app's own receivers.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);

        ProxyOnlyService.Companion.getClass();
        Intent intent2 = new Intent(context, ProxyOnlyService.class);
        // stopService is called even when no proxy-only session runs; any exception is logged so
        // the rest of the shutdown still happens.
        try {
            context.stopService(intent2);
        } catch (Exception e) {
            Log.w("ProxyOnlyService", "stopService failed", e);
        }

        SharedPreferences prefs = context.getSharedPreferences("incy_prefs", 0);
        prefs.edit().remove("activeSocksUsername").remove("activeSocksPassword").apply();
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();

        VpnStopCoroutine suspendLambda = new VpnStopCoroutine(2, null, 8);
        int launchMask = 3;
        // Both jobs run on fresh main-dispatcher scopes that nothing here keeps or cancels, so
        // they outlive the call.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) suspendLambda);

        VpnStopCoroutine secondLambda = new VpnStopCoroutine(2, null, 9);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) secondLambda);
    }

    /**
     * In the VPN process the reason is broadcast under the internal permission; otherwise it is
     * emitted locally on failureEvents. The broadcast branch needs appContext set, because
     * getPackageName is called on getAppContext's result without a null check.
     */
    public static final void reportXrayFailure(String str) {
        if (isInVpnProcess()) {
            Context appContext = getAppContext();
            Intent intent = new Intent("llc.itdev.incy.STATE.XRAY_FAILED");
            intent.putExtra("reason", str);
            intent.setPackage(appContext.getPackageName());
            appContext.sendBroadcast(intent, "llc.itdev.incy.permission.INTERNAL_BROADCAST");
            intent.getAction();
            android.os.Process.myPid();
        } else {
            failureEvents.tryEmit(str);
        }
    }

    /**
     * Computes the answer once and caches it. It is true when the process name contains ":vpn",
     * matched case-sensitively, and also true when appContext is null at the first call.
     */
    public static final boolean isInVpnProcess() {
        Boolean b = vpnProcessCache;
        if (b != null) return b.booleanValue();
        Context ctx = appContext;
        boolean contains = false;
        if (ctx != null) {
            String processName = ProcessUtils.currentProcessName(ctx);
            contains = kotlin.text.StringsKt.contains(processName, ":vpn", false);
        } else {
            contains = true;
        }
        vpnProcessCache = Boolean.valueOf(contains);
        return contains;
    }

    /**
     * True only for CONNECTING, DISCONNECTING and RECONNECTING; both connect and disconnect refuse
     * to act in these states.
     */
    public static final boolean isTransitioning() {
        return statusMutable.getValue() == ConnectionState.CONNECTING ||
                statusMutable.getValue() == ConnectionState.DISCONNECTING ||
                statusMutable.getValue() == ConnectionState.RECONNECTING;
    }

    /**
     * A service takes ownership by reporting CONNECTING or RECONNECTING, or DISCONNECTING when
     * nobody owns it. Reports from any other service are ignored, so a stale one cannot overwrite
     * current state. Unlike setStatus, this arms no timeouts and leaves sinceElapsed
     * unchanged.
     */
    public static final void applyState(Service service, ConnectionState connectionState, TunnelSettings tunnelSettings, Long connectedAtMillis) {
        service.getClass();
        synchronized (lock) {
            ConnectionState connectionState2 = ConnectionState.CONNECTED;

            // Example: service A reports CONNECTING and becomes owner, and a later CONNECTED from
            // B is then dropped. If B instead reported RECONNECTING, it would take ownership from
            // A.
            if (connectionState == ConnectionState.CONNECTING || connectionState == ConnectionState.RECONNECTING || (connectionState == ConnectionState.DISCONNECTING && activeService == null)) {
                activeService = service;
            }
            if (activeService == service) {
                // DISCONNECTED releases ownership, so the next DISCONNECTING report from any
                // service can claim it.
                activeService = connectionState == ConnectionState.DISCONNECTED ? null : activeService;
                TunnelSettings it = connectionState == connectionState2 ? tunnelSettings : null;
                detailMutable.setValue(it);
                statusMutable.setValue(connectionState);

                connectedAtMutable.setValue(connectedAtMillis);

                // Any report other than CONNECTED, including DISCONNECTED, replaces the traffic
                // stats with a new ConnectionStats.
                if (connectionState != connectionState2) {
                    statsMutable.setValue(new ConnectionStats());
                }

                Context appContext = getAppContext();
                IncyLog.broadcastStatus(appContext, connectionState, it);

                if (connectionState == connectionState2 || connectionState == ConnectionState.DISCONNECTED) {
                    Intent notif = new Intent("llc.itdev.incy.STATE.CONNECTED_SINCE");
                    // A null start time goes out as -1, since the extra is a primitive long.
                    long connectedAt = connectedAtMillis != null ? connectedAtMillis.longValue() : -1L;
                    notif.putExtra("connectedAt", connectedAt);
                    IncyLog.sendInternalBroadcast(appContext, notif);
                }

                if (connectionState == ConnectionState.DISCONNECTED) {
                    ConnectionStats currentStats = (ConnectionStats) statsMutable.getValue();
                    IncyLog.broadcastStats(appContext, currentStats);
                }
            }
        }
    }

    /**
     * Shorthand for applyState with no tunnel settings and a null start time, so it also clears
     * connectedAt when reporting CONNECTED.
     */
    public static void setServiceState(Service svc, ConnectionState st) { applyState(svc, st, null, null); }

    /**
     * In the VPN process the request is always broadcast, whatever the status there. In the other
     * process it is emitted only while the local status is CONNECTED, so a request in any other
     * state is dropped.
     */
    public static final void requestReconnect() {
        if (isInVpnProcess()) {
            Context appContext = getAppContext();

            Intent intent = new Intent("llc.itdev.incy.STATE.RECONNECT_REQUEST");
            intent.setPackage(appContext.getPackageName());
            appContext.sendBroadcast(intent, "llc.itdev.incy.permission.INTERNAL_BROADCAST");
            intent.getAction();
            android.os.Process.myPid();
        } else {
            if (statusMutable.getValue() == ConnectionState.CONNECTED) {
                reconnectRequests.tryEmit(kotlin.Unit.INSTANCE);
            }
        }
    }

    /**
     * Returns null with an error log instead of throwing when appContext is unset.
     */
    public static final Context getAppContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        Log.e("VpnServiceManager", "appContext is null; call init() / setAppContextForVpnProcess() first");
        return null;
    }

    /** As {@link #clearStaleNotification(Context)} with the app context; nothing without one. */
    public static final void clearStaleNotification() {
        Context ctx = getAppContext();
        if (ctx != null) {
            clearStaleNotification(ctx);
        }
    }

    /**
     * Does nothing while connected or in any transition. Otherwise it cancels the notification
     * with id 1 through the application context, and any exception is logged and swallowed.
     */
    public static final void clearStaleNotification(Context ctx) {
        ctx.getClass();
        ConnectionState currentStatus = (ConnectionState) statusMutable.getValue();
        if (currentStatus == ConnectionState.CONNECTED ||
                currentStatus == ConnectionState.CONNECTING ||
                currentStatus == ConnectionState.RECONNECTING ||
                currentStatus == ConnectionState.DISCONNECTING) {
            return;
        }
        try {
            Context app = ctx.getApplicationContext();
            Object systemService = app.getSystemService("notification");
            // A null NotificationManager throws here and ends up in the catch below as a logged
            // warning.
            systemService.getClass();
            ((NotificationManager) systemService).cancel(1);
        } catch (Exception e) {
            Log.w("VpnServiceManager", "Failed to clear stale foreground notification", e);
        }
    }

    /**
     * In the VPN process neither SOCKS flow is written, so the broadcast pairs the new address
     * with the local port value. This class never changes that port there, so it stays at 0.
     */
    public static final void publishSocksAddress(String str) {
        str.getClass();
        if (isInVpnProcess()) {
            Context appContext = getAppContext();
            int intValue = ((Number) socksPortMutable.getValue()).intValue();

            Intent intent = new Intent("llc.itdev.incy.STATE.SOCKS");
            intent.putExtra("socksAddr", str);
            intent.putExtra("socksPort", intValue);
            intent.setPackage(appContext.getPackageName());
            appContext.sendBroadcast(intent, "llc.itdev.incy.permission.INTERNAL_BROADCAST");
            intent.getAction();
            android.os.Process.myPid();
        } else {
            socksAddrMutable.setValue(str);
        }
    }

    public static final void publishSocksPort(int i) {
        if (isInVpnProcess()) {
            Context appContext = getAppContext();
            String str = (String) socksAddrMutable.getValue();

            Intent intent = new Intent("llc.itdev.incy.STATE.SOCKS");
            intent.putExtra("socksAddr", str);
            intent.putExtra("socksPort", i);
            intent.setPackage(appContext.getPackageName());
            appContext.sendBroadcast(intent, "llc.itdev.incy.permission.INTERNAL_BROADCAST");
            intent.getAction();
            android.os.Process.myPid();
        } else {
            socksPortMutable.setValue(Integer.valueOf(i));
        }
    }

    /**
     * Goes through setStatus, so pending timeouts are removed and the tile refresh and background
     * job run as for any status.
     */
    public static final void markDisconnected() {
        setStatus(ConnectionState.DISCONNECTED, null);
    }

    /**
     * Writes the status with no ownership check and without taking lock, unlike applyState, and
     * keeps tunnel settings only for CONNECTED. Every call then re-arms the timeouts, refreshes
     * the quick-settings tile and launches a background job.
     */
    public static final void setStatus(ConnectionState st, TunnelSettings ts) {
        st.getClass();
        TunnelSettings it = st == ConnectionState.CONNECTED ? ts : null;
        detailMutable.setValue(it);
        statusMutable.setValue(st);

        // Removing both first means only the newest status's timeout can fire. Example: a status
        // that armed the 30000 ms timeout, followed 10 s later by a status of ordinal 0, leaves no
        // timer pending.
        mainHandler.removeCallbacks(reconnectTimeout);
        mainHandler.removeCallbacks(disconnectTimeout);

        // The state's ordinal selects which timeout gets armed
        int ordinal = st.ordinal();
        if (ordinal == 1 || ordinal == 4) {
            mainHandler.postDelayed(reconnectTimeout, 30000L);
        } else if (ordinal == 5) {
            mainHandler.postDelayed(disconnectTimeout, 3000L);
        }

        Context context = appContext;
        if (context != null) {
            try {
                // Asks the system to bind the quick-settings tile so it can redraw for the new
                // status; any failure is ignored so the status change itself still completes.
                TileService.requestListeningState(context, new ComponentName(context.getPackageName(), "llc.itdev.incy.service.VpnQuickSettingsTile"));
            } catch (Exception ignored) {
            }
        }
        Context ctx = appContext;
        if (ctx != null) {
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            kotlinx.coroutines.CoroutineDispatcher ioDispatcher = Dispatchers.getIO();

            BackgroundRefreshJob suspendLambda = new BackgroundRefreshJob(ctx, 0, null);
            // A new BackgroundRefreshJob is launched on GlobalScope with the IO dispatcher for
            // every status change, so nothing cancels these jobs.
            BuildersKt.launch(GlobalScope.INSTANCE, ioDispatcher, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) suspendLambda);
        }
    }
}
