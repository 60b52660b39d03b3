/*
 * Performs application startup work on whatever thread runs it, with mode choosing the job. Mode 0
 * initializes the CalreNex native core only when its libraries report loaded, and logs instead of
 * throwing on any failure. Any other mode runs a series of independent steps: haptics, tunnel
 * logging, a one-time settings migration with collision repair, and dynamic shortcuts. Each step
 * has its own try, so one failing step does not stop the others. Some steps use runBlocking, which
 * holds the calling thread until they finish.
 */
package app.startup;

import android.content.SharedPreferences;
import android.os.Vibrator;
import android.util.Log;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.keys.Haptics;
import app.keys.DispatcherProvider;
import app.settings2.SettingsRepository;
import androidx.core.content.pm.ShortcutManagerCompat;
import app.misc.ShortcutFactory;
import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;
import app.telrovik.TunnelLog;

import llc.itdev.incy.IncyApp;
import llc.itdev.incy.core.CalreNex;

public final class StartupTask implements Runnable {
    public final int mode;
    public final IncyApp app;

    public StartupTask(IncyApp incyApp, int i) {
        this.mode = i;
        this.app = incyApp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    CalreNex core = CalreNex.INSTANCE;
                    if (core.isNativeLoaded()) {
                        // Versions are read only after init succeeds.
                        if (core.init(app)) {
                            core.getVersion();
                            core.getXrayVersion();
                        } else {
                            Log.w("IncyApp", "calreNex failed to initialize");
                        }
                    } else {
                        Log.w("IncyApp", "Native libraries not fully loaded");
                    }
                } catch (Exception e) {
                    Log.e("IncyApp", "Failed to initialize calreNex", e);
                }
                return;
            default:
                try {
                    Haptics.init(app);
                    AppInitLambda loader = new AppInitLambda(app, null, 0);
                    // The enabled flag is the result of running AppInitLambda mode 0 to completion
                    // on this thread.
                    Haptics.enabled = (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, loader);
                    Vibrator vibrator = Haptics.vibrator;
                    if (vibrator != null) {
                        vibrator.hasVibrator();
                    }
                } catch (Exception e) {
                    Log.w("IncyApp", "Failed to initialize HapticFeedback", e);
                }
                try {
                    TunnelLog.init(app, (SettingsRepository) ((Lazy) app.settingsRepository).getValue());
                } catch (Exception e) {
                    Log.w("IncyApp", "Failed to initialize TunnelLogManager", e);
                }
                try {
                    // Migration state lives in the incy_migrations preferences. The flag is
                    // written only after IpTypeMigration returns normally, so a run that throws is
                    // retried on the next start.
                    SharedPreferences sharedPreferences = app.getSharedPreferences("incy_migrations", 0);
                    if (!sharedPreferences.getBoolean("preferred_ip_type_auto_migrated", false)) {
                        SettingsRepository settings = (SettingsRepository) KoinJavaComponent.get(SettingsRepository.class);
                        BuildersKt.runBlocking$default(null, new IpTypeMigration(settings, null), 1, null);
                        sharedPreferences.edit().putBoolean("preferred_ip_type_auto_migrated", true).apply();
                    }
                    try {
                        ((DispatcherProvider) KoinJavaComponent.get(DispatcherProvider.class)).repairCollisions();
                    } catch (Exception e) {
                        Log.w("IncyApp", "HWID collision repair failed", e);
                    }
                } catch (Exception e) {
                    Log.w("IncyApp", "Startup migrations failed", e);
                }
                try {
                    // The three shortcuts are pushed in order, and the first one that throws stops
                    // the rest.
                    ShortcutManagerCompat.pushDynamicShortcut(app, ShortcutFactory.primaryShortcut(app));
                    ShortcutManagerCompat.pushDynamicShortcut(app, ShortcutFactory.secondaryShortcut(app));
                    ShortcutManagerCompat.pushDynamicShortcut(app, ShortcutFactory.tertiaryShortcut(app));
                } catch (Exception e) {
                    try {
                        Log.w("VpnAppActions", "Failed to register dynamic shortcuts", e);
                    } catch (Exception e1) {
                        Log.w("IncyApp", "Failed to register app shortcuts", e1);
                    }
                }
                return;
        }
    }
}
