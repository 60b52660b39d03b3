/*
 * Two no-argument actions share this class, and the constructor picks which one runs. The
 * five-state constructor (classId 0) calls cancel(null) on the value held in logsState, clears
 * tunnel logs, deletes files under filesDir/logs, empties two list states and passes 0 to
 * controller.i. The scope constructor (classId 1) sets a Boolean state to false and hands an
 * IgnoreBatteryCoroutine to of.a0_2.z. It then asks Android to exempt the app from battery
 * optimisations through the d.j_2 launcher. The Object fields hold different types for each
 * constructor and are cast back in invoke().
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import app.settings2.SettingsRepository;
import app.telrovik.IncyLog;
import app.telrovik.TunnelLog;
import app.ui.settings.IgnoreBatteryCoroutine;

public final class ResetAndCleanup implements df.a_2 {
   public final int classId;
   public final Context context;
   public final Object controller;
   public final o2.z0_2 logsState;
   /**
    * Holds an o2.z0_2 for classId 0 or a d.j_2 launcher for classId 1; statusState and controller
    * likewise change type with the constructor.
    */
   public final Object resultState;
   public final Object statusState;

   public ResetAndCleanup(Context context, o2.z0_2 logsState, o2.z0_2 statusState, o2.z0_2 resultState, o2.f1_2 controller) {
      this.classId = 0;
      this.context = context;
      this.logsState = logsState;
      this.statusState = statusState;
      this.resultState = resultState;
      this.controller = controller;
   }

   public ResetAndCleanup(CoroutineScope statusState, Context context, d.j_2 resultState, o2.z0_2 logsState, SettingsRepository controller) {
      this.classId = 1;
      this.statusState = statusState;
      this.context = context;
      this.resultState = resultState;
      this.logsState = logsState;
      this.controller = controller;
   }

   @Override
   public final Object invoke() {
      oe.c0_2 unit = oe.c0_2.a;
      int i = 1;
      Context context = this.context;
      switch (this.classId) {
         case 0:
            o2.z0_2 statusState = (o2.z0_2)this.statusState;
            o2.z0_2 resultState = (o2.z0_2)this.resultState;
            o2.f1_2 controller = (o2.f1_2)this.controller;
            of.e1_2 value = (of.e1_2)this.logsState.getValue();
            // logsState may hold null, in which case nothing is cancelled.
            if (value != null) {
               value.cancel(null);
            }

            TunnelLog.clearLogs();
            // File.delete on a missing file just returns false, so this sequence also runs when no
            // logs exist.
            File logsDir = new File(context.getFilesDir(), "logs");

            // Rotated log files 1..5
            while(i < 6) {
               new File(logsDir, f2.a_2.e(i++, "xray_", ".log")).delete();
            }

            // IncyLog's log is truncated before the xray.log and tunnel.log files are deleted.
            IncyLog.INSTANCE.truncateLog();
            new File(logsDir, "xray.log").delete();
            new File(logsDir, "tunnel.log").delete();
            // The same empty-list value is written to both states.
            pe.v_2 emptyList = pe.v_2.c;
            statusState.setValue(emptyList);
            resultState.setValue(emptyList);
            controller.i(0);
            return unit;
         default:
            CoroutineScope scope = (CoroutineScope)this.statusState;
            d.j_2 launcher = (d.j_2)this.resultState;
            SettingsRepository tunnelRepo = (SettingsRepository)this.controller;
            // The flag is cleared before the coroutine is handed off and before the request is
            // made.
            this.logsState.setValue(Boolean.FALSE);
            of.a0_2.z(scope, null, null, new IgnoreBatteryCoroutine(tunnelRepo, null, 1), 3);

            try {
               // The data URI is "package:" followed by this app's package name. Any exception
               // from the launcher is swallowed, leaving the flag false and the coroutine already
               // handed off.
               launcher.a(new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Uri.parse("package:" + context.getPackageName())));
            } catch (Exception ignored) {
               // The request is optional; nothing to do if it cannot be shown
            }

            return unit;
      }
   }
}
