/*
 * Runs a started-only foreground service that brings a proxy up from a JSON config passed in an
 * intent and tears it down on a stop action. A start shows a "connecting" notification, publishes
 * CONNECTING through VpnServiceManager, may take a partial wake lock, then launches
 * StartProxyAction on serviceScope as serviceJob. Stopping goes through disconnect(), which
 * releases the lock, cancels the job, publishes DISCONNECTING and calls stopSelf. onDestroy then
 * runs a blocking cleanup coroutine, publishes DISCONNECTED and cancels the whole scope.
 * currentInstance is static and volatile, and is cleared on every start, stop and destroy.
 */
package llc.itdev.incy.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import app.telrovik.ProxyConfig;
import app.telrovik.ProxyServiceCompanion;
import app.telrovik.ServiceCoroutine;
import app.telrovik.StartProxyAction;
import app.telrovik.LazyFactory;
import app.telrovik.VpnServiceManager;
import app.vpn2.ConnectionState;
import app.vpn2.TunnelSettings;

import androidx.core.app.NotificationCompat;

import llc.itdev.incy.R;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineScope;

public final class ProxyOnlyService extends Service {
    /**
     * Shared static slot, volatile so other threads see updates; this class only ever writes null
     * to it, on start, disconnect and destroy.
     */
    public static volatile ProxyConfig currentInstance;
    public static final ProxyServiceCompanion Companion = new ProxyServiceCompanion();
    /**
     * Default dispatcher plus a SupervisorJob, so one failing child coroutine does not cancel the
     * others; the scope's job is cancelled only at the end of onDestroy.
     */
    public final CoroutineScope serviceScope;
    /**
     * Job for the current proxy session; it is replaced on each start and cancelled on stop and
     * destroy.
     */
    public Job serviceJob;
    /**
     * Non-reference-counted partial wake lock, or null when none is held; releaseWakeLock always
     * resets it to null.
     */
    public PowerManager.WakeLock wakeLock;
    public final Object lazyState;

    public ProxyOnlyService() {
        CompletableJob scopeJob = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        serviceScope = CoroutineScopeKt.CoroutineScope(defaultDispatcher.plus(scopeJob));
        LazyFactory factory = new LazyFactory(this, 1);
        // SYNCHRONIZED mode makes the factory run at most once even if several threads touch the
        // value first.
        lazyState = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, factory);
    }

    /**
     * Returning null makes the service start-only; clients cannot bind to it.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseWakeLock();
        currentInstance = null;
        Job job = this.serviceJob;
        if (job != null) {
            job.cancel(null);
        }

        // runBlocking holds the calling thread until the cleanup coroutine ends; on interruption
        // the thread's interrupt flag is set again rather than lost.
        try { BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ServiceCoroutine(this, null, 2)); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }

        MutableStateFlow configLogger = VpnServiceManager.statusMutable;
        VpnServiceManager.applyState(this, ConnectionState.DISCONNECTED, null, null);

        Job scopeJob = (Job) serviceScope.getCoroutineContext().get(Job.Key);
        if (scopeJob != null) {
            scopeJob.cancel(null);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a null action falls through to stopSelf at the end.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case "llc.itdev.incy.action.PROXY_STOP":
                    disconnect();
                    // 2 is START_NOT_STICKY, so the system does not recreate the service after
                    // killing it; every branch returns it.
                    return 2;
                case "llc.itdev.incy.action.PROXY_START":
                    String configJson = intent.getStringExtra("extra_config_json");
                    // A missing or empty config cannot start anything, so the request is handled
                    // like a stop.
                    if (configJson == null || configJson.length() == 0) {
                        Log.w("ProxyOnlyService", "No config — stopping");
                        disconnect();
                        return 2;
                    }
                    String geoPath = intent.getStringExtra("extra_profile_geo_path");
                    String sid = intent.getStringExtra("server_id");
                    String sname = intent.getStringExtra("server_name");
                    // A missing server name shows as "INCY"; the id and flag are passed through
                    // unchanged, even when null.
                    TunnelSettings settings = new TunnelSettings(sid, sname != null ? sname : "INCY", intent.getStringExtra("server_flag"));
                    Notification notification = buildNotification(true);
                    // From API 34 a foreground service type is required; 1073741824 is
                    // FOREGROUND_SERVICE_TYPE_SPECIAL_USE.
                    if (Build.VERSION.SDK_INT >= 34) {
                        startForeground(2, notification, 1073741824);
                    } else {
                        startForeground(2, notification);
                    }

                    MutableStateFlow configLogger = VpnServiceManager.statusMutable;
                    VpnServiceManager.applyState(this, ConnectionState.CONNECTING, null, null);
                    PowerManager.WakeLock wakeLock = this.wakeLock;
                    // The lock is only considered when none is held yet, so repeated starts do not
                    // stack locks.
                    if (wakeLock == null || !wakeLock.isHeld()) {
                        Object result;
                        try {
                            ServiceCoroutine wakeLockCheck = new ServiceCoroutine(this, null, 0);
                            // The mode-0 coroutine decides synchronously whether a lock is wanted;
                            // any Throwable it raises is stored and treated as false below, so no
                            // lock is taken.
                            result = (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, wakeLockCheck);
                        } catch (Throwable t) {
                            result = t;
                        }
                        Object unbox = (result instanceof Throwable) ? Boolean.FALSE : result;
                        if (((Boolean) unbox).booleanValue()) {
                            Object systemService = getSystemService("power");
                            PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
                            if (powerManager != null) {
                                // Level 1 is PARTIAL_WAKE_LOCK, which keeps the CPU running with
                                // the screen off. It is acquired without a timeout and held until
                                // releaseWakeLock.
                                PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(1, "incy:proxy-only");
                                // Without reference counting, a single release() frees the lock
                                // however many times it was acquired.
                                newWakeLock.setReferenceCounted(false);
                                newWakeLock.acquire();
                                this.wakeLock = newWakeLock;
                            }
                        }
                    }

                    Job networkGuard = this.serviceJob;
                    if (networkGuard != null) {
                        // The previous session is cancelled, but its Job is still handed to
                        // StartProxyAction along with the new config.
                        networkGuard.cancel(null);
                    }
                    currentInstance = null;
                    // The new session runs asynchronously, so this method returns before the proxy
                    // is up.
                    this.serviceJob = BuildersKt.launch(this.serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartProxyAction(networkGuard, this, geoPath, configJson, settings, null));
                    return 2;
            }
        }
        stopSelf();
        return 2;
    }

    /**
     * When connecting is true, the notification uses the connecting title and icon; otherwise it
     * uses the proxy-only title and the connected icon. Every call builds a fresh Notification
     * with an open-app tap target and a Disconnect action.
     */
    public final Notification buildNotification(boolean connecting) {
        String channelId = "incy_proxy_only";
        // The channel is created only once, on API 26+; importance 2 is IMPORTANCE_LOW. Later
        // calls reuse it and leave its settings unchanged.
        if (Build.VERSION.SDK_INT >= 26) {
            Object systemService = getSystemService("notification");
            NotificationManager nm = (NotificationManager) systemService;
            if (nm.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.proxy_only_channel_name), 2);
                channel.setShowBadge(false);
                channel.setDescription(getString(R.string.proxy_only_channel_description));
                nm.createNotificationChannel(channel);
            }
        }

        Intent openIntent = new Intent().setClassName(this, "llc.itdev.incy.MainActivity");
        // SINGLE_TOP, NEW_TASK and CLEAR_TOP: a new task is needed when starting from a service,
        // and an existing MainActivity is brought to front instead of stacked.
        openIntent.setFlags(536870912 | 268435456 | 67108864);
        // 201326592 is FLAG_IMMUTABLE together with FLAG_UPDATE_CURRENT; request code 0 keeps this
        // intent apart from the stop intent's code 1.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, openIntent, 201326592);

        Intent stopIntent = new Intent(this, ProxyOnlyService.class);
        stopIntent.setAction("llc.itdev.incy.action.PROXY_STOP");
        // Tapping Disconnect sends PROXY_STOP back to onStartCommand, which calls disconnect().
        PendingIntent stopPendingIntent = PendingIntent.getService(this, 1, stopIntent, 201326592);

        String titleRes = connecting
                ? getString(R.string.notification_connecting)
                : getString(R.string.proxy_only_notification_title);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setContentTitle(titleRes);
        builder.setContentText(getString(R.string.proxy_only_notification_text));
        builder.setSmallIcon(connecting ? R.drawable.ic_vpn_connecting : R.drawable.ic_vpn_status_connected);
        builder.setContentIntent(contentIntent);
        builder.setOngoing(true);
        builder.setSilent(true);
        // -1 is PRIORITY_LOW, matching the channel's low importance on older APIs.
        builder.setPriority(-1);
        builder.setCategory("service");

        String disconnectTitle = getString(R.string.notification_action_disconnect);
        builder.addAction(R.drawable.ic_vpn_off, disconnectTitle, stopPendingIntent);

        if (Build.VERSION.SDK_INT >= 31) {
            // 1 is FOREGROUND_SERVICE_IMMEDIATE, so from API 31 the notification is shown at once,
            // not deferred.
            builder.setForegroundServiceBehavior(1);
        }

        Notification notification = builder.build();
        return notification;
    }

    /**
     * It is safe to call repeatedly: a null field returns at once, and finally always clears the
     * field even when release throws.
     */
    public final void releaseWakeLock() {
        PowerManager.WakeLock current = this.wakeLock;
        if (current == null) {
            return;
        }
        try {
            if (current.isHeld()) {
                current.release();
            }
        } catch (Exception e) {
            Log.w("ProxyOnlyService", "Failed to release wakelock: " + e.getMessage());
        } finally {
            this.wakeLock = null;
        }
    }

    /**
     * Only publishes DISCONNECTING; DISCONNECTED follows from onDestroy once stopSelf has
     * destroyed the service.
     */
    public final void disconnect() {
        releaseWakeLock();
        Job job = this.serviceJob;
        if (job != null) {
            job.cancel(null);
        }
        currentInstance = null;
        MutableStateFlow configLogger = VpnServiceManager.statusMutable;
        VpnServiceManager.applyState(this, ConnectionState.DISCONNECTING, null, null);
        stopSelf();
    }

}
