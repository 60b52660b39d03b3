/*
 * Static helpers over IncyVpnService's shared running flag and lists.
 */
package app.telrovik;

import java.util.List;

import llc.itdev.incy.service.IncyVpnService;

public final class VpnCompanion {
    public static final void setRunning(VpnCompanion vpnCompanion, boolean running) {
        IncyVpnService.isRunning = running;
        // Turning running off also clears activeService; turning it on leaves activeService as it
        // was.
        if (!running) {
            IncyVpnService.activeService = null;
        }
    }

    public static List getLogs() {
        // Returns the shared carPackages list itself, so changes made through it reach
        // IncyVpnService.
        List carPackages = IncyVpnService.carPackages;
        return carPackages;
    }

    public static boolean isRunning() {
        boolean running = IncyVpnService.isRunning;
        return running;
    }
}
