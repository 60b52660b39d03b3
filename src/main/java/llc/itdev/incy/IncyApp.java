package llc.itdev.incy;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import app.di.ModuleInit;
import app.init.InitTask;
import app.keys.CrashLogger;
import app.keys.ProcessUtils;
import app.settings2.SettingsRepository;
import app.startup.ImageCacheFactory;
import app.startup.IncyAppCompanion;
import app.startup.KoinResolver;
import app.startup.StartupBlock;
import app.startup.StartupTask;
import app.telrovik.IncyLog;
import app.telrovik.TunnelLog;
import app.telrovik.VpnStateReceiver;
import app.telrovik.VpnServiceManager;
import app.vpn.CalreNexBridge;

import androidx.core.content.ContextCompat;
import coil3.Extras;
import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.request.ImageRequests_androidKt;
import coil3.transition.CrossfadeTransition;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.koin.core.context.GlobalContext;

import com.tencent.mmkv.MMKV;

import data.sync.ServerRepository;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import llc.itdev.incy.core.SigsysHandler;

/**
 * Главный Application-класс приложения.
 *
 * Инициализация зависит от процесса: :ferrum_ping, :vpn или UI-процесс.
 */
public final class IncyApp extends Application implements SingletonImageLoader.Factory {
    /**
     * Starts the app process by process type and supplies the Coil image loader. onCreate first
     * points the log directory at files/logs, then stops at once in the ping process. The :vpn
     * process installs the SIGSYS handler and loads gojni early, before the crash handler,
     * notification channels and Koin are set up. It then registers for sync and refresh
     * broadcasts, starts the tunnel log and hands further setup to a thread. The UI process
     * instead sets up MMKV and listens for the :vpn process's state broadcasts. It asks that
     * process to resend its state, then launches two startup coroutines and three background
     * threads. The repositories are Kotlin lazies in SYNCHRONIZED mode, so each one is computed
     * once under a lock, on first read.
     */
    public static final IncyAppCompanion Companion = new IncyAppCompanion();

    /**
     * These fields are declared as Object but hold Lazy values, so callers cast them to Lazy
     * before calling getValue.
     */
    public final Object networkMonitor = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 0));
    public final Object settingsRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 1));
    public final Object subscriptionRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 2));
    private final Lazy serverRepositoryLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 3));

    /** The servers table; StartupBlock kind 1 records the connected server through it (EventCollector kind 7). */
    public final ServerRepository getServerRepository() {
        return (ServerRepository) serverRepositoryLazy.getValue();
    }

    @Override
    public final ImageLoader newImageLoader(Context context) {
        // Memory and disk caches come from ImageCacheFactory. A crossfade of 200 ms is set as the
        // default transition through the builder's extras.
        ImageLoader.Builder b = new ImageLoader.Builder(context);
        b.memoryCache(new ImageCacheFactory(this, 0));
        b.diskCache(new ImageCacheFactory(this, 1));
        Extras.Key.Companion defaultKey = Extras.Key.Companion;
        CrossfadeTransition.Factory constSizeLimit = new CrossfadeTransition.Factory(200, false);
        Extras.Builder componentRegistry = b.getExtras();
        Extras.Key type = ImageRequests_androidKt.getTransitionFactory(defaultKey);
        componentRegistry.set(type, constSizeLimit);
        return b.build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The log directory is set before the process check, so even the ping process gets it. The
        // checked IOException is rethrown unchecked.
        try {
            IncyLog.INSTANCE.setLogDirectory(new File(getFilesDir(), "logs"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        // Nothing to initialize in the ping process.
        String pPingMarker = getPackageName() + ":ferrum_ping";
        // The ping process is matched by a case-sensitive suffix on the process name, while the
        // :vpn process is matched by a substring.
        if (StringsKt.endsWith(ProcessUtils.currentProcessName(this), pPingMarker, false)) {
            return;
        }

        boolean isVpn = StringsKt.contains(ProcessUtils.currentProcessName(this), ":vpn", false);

        // В процессе :vpn SIGSYS-обработчик и gojni подключаются заранее
        if (isVpn) {
            // A failure in either early step is only logged, and startup continues.
            try {
                SigsysHandler.INSTANCE.installOnLegacy();
            } catch (Throwable te) {
                Log.w("IncyApp", "Early SIGSYS handler install failed: " + te.getMessage());
            }
            try {
                System.loadLibrary("gojni");
            } catch (UnsatisfiedLinkError ule) {
                Log.e("IncyApp", "Early native load failed: " + ule.getMessage());
            }
        }

        Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The crash logger is given the previous default handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashLogger(this, previousHandler));

        // Notification channels: VPN status and subscription expiry
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) getSystemService(NotificationManager.class);

            // The VPN channel is recreated; deleting it may throw SecurityException.
            try { nm.deleteNotificationChannel("vpn_status"); } catch (SecurityException e) { }

            CharSequence vpnName = getString(R.string.notification_channel_vpn);
            NotificationChannel channel = new NotificationChannel("vpn_status", vpnName, NotificationManager.IMPORTANCE_LOW);
            String vpnDescription = "Connection status notifications";
            channel.setDescription(vpnDescription);
            channel.setShowBadge(false);
            channel.setSound(null, null);
            nm.createNotificationChannel(channel);

            // Subscription expiry channel
            CharSequence subName = getString(R.string.notification_channel_subscription);
            int IMPORTANCER_DEFAULT = 3;
            NotificationChannel subChannel = new NotificationChannel("subscription_expiry", subName, IMPORTANCER_DEFAULT);
            subChannel.setDescription("Notifications about subscription expiry");
            subChannel.enableVibration(true);
            nm.createNotificationChannel(subChannel);
        }

        // Запуск DI; модули зависят от того, VPN-процесс это или нет.
        ModuleInit moduleInit = new ModuleInit(this, isVpn, 1);
        // Koin starts here, before the tunnel log step reads the settings repository through its
        // lazy.
        GlobalContext.INSTANCE.startKoin(moduleInit);

        if (isVpn) {
            // appContext and the vpnProcessCache flag are set before getAppContext reads them.
            VpnServiceManager.appContext = getApplicationContext();
            VpnServiceManager.vpnProcessCache = Boolean.TRUE;
            Context storeContext = VpnServiceManager.getAppContext();
            VpnStateReceiver vpnReceiver = new VpnStateReceiver(1);
            IntentFilter syncFilter = new IntentFilter("llc.itdev.incy.STATE.REQUEST_SYNC");
            syncFilter.addAction("llc.itdev.incy.STATE.REFRESH_RECONNECT");
            // The receiver is exported but only hears senders that hold the internal broadcast
            // permission.
            ContextCompat.registerReceiver(storeContext, vpnReceiver, syncFilter, "llc.itdev.incy.permission.INTERNAL_BROADCAST", null, ContextCompat.RECEIVER_EXPORTED);

            // Tunnel log initialization
            try {
                // A tunnel log failure is logged and does not stop startup.
                TunnelLog.INSTANCE.init(this, (SettingsRepository) ((Lazy) settingsRepository).getValue());

            } catch (Exception e) {
                Log.w("IncyApp", "Failed to initialize TunnelLogManager", e);
            }

            // Further :vpn setup runs on its own thread, and the return skips every UI-only step
            // below.
            new Thread(new StartupTask(this, 0), "calrenex-init-vpn").start();
            return;
        }

        // VPN-процесс уже обработан и вышел с return выше
        VpnServiceManager.appContext = getApplicationContext();

        try {
            // If MMKV fails, the error is logged and startup carries on without it.
            MMKV.initialize(this);

        } catch (Exception e) {
            Log.e("IncyApp", "Failed to initialize MMKV", e);
        }

        // UI process: listen for state broadcasts from :vpn
        VpnStateReceiver receiver = new VpnStateReceiver(0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("llc.itdev.incy.STATE.STATUS");
        filter.addAction("llc.itdev.incy.STATE.STATS");
        filter.addAction("llc.itdev.incy.STATE.CONNECTED_SINCE");
        filter.addAction("llc.itdev.incy.STATE.SOCKS");
        filter.addAction("llc.itdev.incy.STATE.RECONNECT_REQUEST");
        filter.addAction("llc.itdev.incy.STATE.XRAY_FAILED");

        // From API 33 the registration also passes a flags value. Older versions use the call
        // without it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, "llc.itdev.incy.permission.INTERNAL_BROADCAST", null, 2);
        } else {
            registerReceiver(receiver, filter, "llc.itdev.incy.permission.INTERNAL_BROADCAST", null);
        }

        // Ask a running :vpn process to re-broadcast its current state.
        Intent syncIntent = new Intent("llc.itdev.incy.STATE.REQUEST_SYNC");
        // setPackage keeps the request inside this app, and the permission limits which receivers
        // get it.
        syncIntent.setPackage(getPackageName());
        sendBroadcast(syncIntent, "llc.itdev.incy.permission.INTERNAL_BROADCAST");
        syncIntent.getAction();
        android.os.Process.myPid();

        CompletableJob job = SupervisorKt.SupervisorJob(null);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Each startup coroutine runs on the Default dispatcher under its own SupervisorJob, so
        // one failing does not cancel the other.
        BuildersKt.launch$default(CoroutineScopeKt.CoroutineScope(dispatcher.plus(job)), null, null, new StartupBlock(this, null, 1), 3, null);
        BuildersKt.launch$default(CoroutineScopeKt.CoroutineScope(dispatcher.plus(SupervisorKt.SupervisorJob(null))), null, null, new StartupBlock(this, null, 2), 3, null);


        // This is set before the background threads start.
        CalreNexBridge.appContext = getApplicationContext();

        // None of these threads is joined, so onCreate returns before they finish.
        Thread initThread = new Thread(new InitTask(this, 4), "conscrypt-init");
        initThread.start();

        // Прогрев БД
        Thread dbWarmupThread = new Thread(new InitTask(5), "db-warmup");
        dbWarmupThread.start();

        // Remaining bootstrap tasks run on a background thread.
        Thread deferred = new Thread(new StartupTask(this, 1), "deferred-init");
        deferred.start();
    }



}
