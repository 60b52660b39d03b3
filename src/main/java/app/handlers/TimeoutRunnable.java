package app.handlers;

import android.util.Log;

import app.telrovik.VpnServiceManager;
import app.vpn2.ConnectionState;

/**
 * The status timeouts that VpnServiceManager.setStatus arms. Kind 2 fires 30 s after CONNECTING or
 * RECONNECTING, kind 3 fires 3 s after ERROR; a status still there is settled as DISCONNECTED.
 */
public final class TimeoutRunnable implements Runnable {
    public final int kind;

    public TimeoutRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Object current = VpnServiceManager.statusMutable.getValue();
        switch (kind) {
            case 2:
                if (current == ConnectionState.CONNECTING || current == ConnectionState.RECONNECTING) {
                    Log.w("VpnServiceManager", "Connect timeout — status " + current + " reset to DISCONNECTED");
                    VpnServiceManager.markDisconnected();
                }
                break;
            default:
                if (current == ConnectionState.ERROR) {
                    Log.w("VpnServiceManager", "Error status — reset to DISCONNECTED");
                    VpnServiceManager.markDisconnected();
                }
                break;
        }
    }
}
