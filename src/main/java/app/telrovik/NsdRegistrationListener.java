/*
 * Callbacks for one NsdManager service registration: failures to register or unregister are logged
 * with their error code, while successful registration and unregistration take no further action.
 * owner keeps the service that created the listener.
 */
package app.telrovik;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

public final class NsdRegistrationListener implements NsdManager.RegistrationListener {
    public final TelroVikService owner;

    public NsdRegistrationListener(TelroVikService telroVikService) {
        this.owner = telroVikService;
    }

    @Override
    public final void onRegistrationFailed(NsdServiceInfo info, int errorCode) {
        // errorCode is one of NsdManager's FAILURE_ constants, such as FAILURE_ALREADY_ACTIVE.
        Log.e("TelroVikService", "iOS-compat registration failed: " + errorCode);
    }

    @Override
    public final void onServiceRegistered(NsdServiceInfo info) {
        String serviceName = info.getServiceName();
    }

    @Override
    public final void onServiceUnregistered(NsdServiceInfo info) {
        // Nothing to do once the service is unregistered.
    }

    @Override
    public final void onUnregistrationFailed(NsdServiceInfo info, int errorCode) {
        Log.e("TelroVikService", "iOS-compat unregistration failed: " + errorCode);
    }
}
