/*
 * Receives broadcasts for one IncyVpnService, with kind choosing the set of actions. Kind 0
 * handles control actions: resume from a saved paused session, pause, update the notification
 * speed setting, and disconnect. Any other kind reacts to screen off, screen on and device idle
 * changes, cancelling or restarting the service's screenJob or passing idle changes on. Each path
 * works directly on the service's fields and static flags, and unknown or null actions are
 * ignored.
 */
package app.telrovik;

import app.logging.LogLevel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.Job;
import llc.itdev.incy.service.IncyVpnService;

public final class VpnBroadcastReceiver extends BroadcastReceiver {
    /**
     * 0 selects the control actions and any other value the screen and idle actions; fixed for the
     * life of the receiver.
     */
    public final int kind;
    public final IncyVpnService service;

    public VpnBroadcastReceiver(IncyVpnService incyVpnService, int kind) {
        super();
        this.kind = kind;

        this.service = incyVpnService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // A null intent or action is dropped first, since a switch on a null String would
                // throw NullPointerException.
                if (intent == null) {
                    return;
                }
                String controlAction = intent.getAction();
                if (controlAction == null) {
                    return;
                }
                switch (controlAction) {
                    case "llc.itdev.incy.RESUME":
                        // RESUME needs a session saved by an earlier pause; with none it only logs
                        // and leaves the VPN as it is.
                        PausedConnection pausedConnection = this.service.pausedSession;
                        if (pausedConnection == null) {
                            String message = "ACTION_RESUME (broadcast): нет сохранённой сессии";
                            TunnelLog.info(message);
                            return;
                        }
                        TunnelLog.info("Возобновление VPN из паузы (через broadcast)");
                        VpnCompanion resumeCompanion = IncyVpnService.Companion;
                        // resumeSession gets the saved session; pausedSession itself is not
                        // cleared in this branch.
                        this.service.resumeSession(pausedConnection, null);
                        return;
                    case "llc.itdev.incy.PAUSE":
                        TunnelLog.info("Пауза VPN (через broadcast)");
                        IncyVpnService pausingService = this.service;
                        VpnCompanion pauseCompanion = IncyVpnService.Companion;
                        pausingService.pauseVpn();
                        return;
                    case "llc.itdev.incy.UPDATE_NOTIFICATION_PREFS":

                        // The current value is the default, so a broadcast without the extra
                        // changes nothing, and an equal value skips both the log and the redraw.
                        boolean booleanExtra = intent.getBooleanExtra("show_speed_in_notification", this.service.showSpeedInNotification);
                        if (booleanExtra != this.service.showSpeedInNotification) {
                            IncyVpnService prefsService = this.service;
                            prefsService.showSpeedInNotification = booleanExtra;
                            TunnelLog tunnelLog = TunnelLog.INSTANCE;
                            String message = "Notification: showSpeed → " + booleanExtra + " (live)";

                            tunnelLog.log(LogLevel.DEBUG, message, "TUNNEL");
                            boolean running = IncyVpnService.isRunning;
                            // The notification is redrawn only while the VPN runs; when stopped,
                            // only the field changes.
                            if (running) {
                                IncyVpnService.updateNotification(this.service);
                                return;
                            }
                            return;
                        }
                        return;
                    case "llc.itdev.incy.DISCONNECT":
                        TunnelLog.info("Отключение VPN (через broadcast)...");
                        VpnCompanion disconnectCompanion = IncyVpnService.Companion;
                        // The saved session is cleared first, so a RESUME after DISCONNECT finds
                        // nothing to restore; stopTunnel and then shutdown run in that order.
                        this.service.pausedSession = null;
                        this.service.stopTunnel();
                        this.service.shutdown();
                        return;
                    default:
                        return;
                }
            default:
                // The switch on the action's hashCode picks a case and equals then confirms the
                // exact string, so another action with the same hash returns without effect.
                String action = intent != null ? intent.getAction() : null;
                if (action != null) {
                    switch (action.hashCode()) {
                        case -2128145023:
                            if (action.equals("android.intent.action.SCREEN_OFF")) {
                                // Screen off cancels the running screenJob and drops the
                                // reference, so the screen-on branch can see that none is active.
                                Job networkGuard = this.service.screenJob;
                                if (networkGuard != null) {
                                    networkGuard.cancel(null);
                                    this.service.screenJob = null;
                                    return;
                                }
                                return;
                            }
                            return;
                        case -1454123155:
                            if (action.equals("android.intent.action.SCREEN_ON")) {
                                // A new screen job is started only while the VPN runs and
                                // screenJob is null.
                                boolean running = IncyVpnService.isRunning;
                                if (running) {
                                    IncyVpnService screenService = this.service;
                                    Job currentGuard = screenService.screenJob;
                                    if (currentGuard == null) {
                                        IncyVpnService.startScreenJob(screenService);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        case 870701415:
                            if (action.equals("android.os.action.DEVICE_IDLE_MODE_CHANGED")) {
                                IncyVpnService idleService = this.service;
                                String reason = "idle changed";
                                // Idle-mode changes in either direction go to the service with a
                                // fixed reason text.
                                IncyVpnService.onIdleModeChanged(idleService, reason);
                                return;
                            }
                            return;
                        default:
                            break;
                    }
                    return;
                }
                return;
        }
    }
}
