/*
 * Handles NsdManager callbacks for the primary registration made for one ServerSocket of a
 * TelroVikService. A success or failure changes the service's configState only while the service
 * still holds that same socket object. That way a callback from a registration whose socket has
 * since been replaced cannot overwrite newer state. On success the state becomes AdvertisingState
 * with this listener's port, and an AcceptCoroutine for the socket is handed off with the
 * service's scope. Unregistration callbacks only check their arguments, and a failure is logged.
 */
package app.telrovik;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import java.net.ServerSocket;

import app.coroutines.AcceptCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NsdRegistrationListener2 implements NsdManager.RegistrationListener {
    public final ServerSocket socket;
    public final TelroVikService owner;
    public final int port;

    public NsdRegistrationListener2(TelroVikService telroVikService, ServerSocket serverSocket, int i) {
        this.owner = telroVikService;
        this.socket = serverSocket;
        this.port = i;
    }

    @Override
    public final void onRegistrationFailed(NsdServiceInfo serviceInfo, int i) {
        // getClass is called only for its NullPointerException on a null serviceInfo; its result
        // is unused.
        serviceInfo.getClass();
        TelroVikService telroVikService = this.owner;
        telroVikService.getClass();
        StringBuilder stringBuilder = new StringBuilder("Primary registration failed: ");
        stringBuilder.append(i);
        Log.e("TelroVikService", stringBuilder.toString());
        rf.l1_2 serviceState = telroVikService.configState;
        DiscoveryFailed failed = new DiscoveryFailed("Registration failed: " + i);
        serviceState.getClass();
        // The failure is logged above for every listener, but configState turns to DiscoveryFailed
        // only while this listener's socket is still the service's current one.
        if (telroVikService.serverSocket == this.socket) {
            serviceState.setValue(failed);
        }
    }

    @Override
    public final void onServiceRegistered(NsdServiceInfo nsdServiceInfo) {
        nsdServiceInfo.getClass();
        TelroVikService telroVikService = this.owner;
        ServerSocket serverSocket = telroVikService.serverSocket;
        ServerSocket serverSocket2 = this.socket;
        if (serverSocket == serverSocket2) {
            nsdServiceInfo.getServiceName();
            rf.l1_2 serviceState = telroVikService.configState;
            AdvertisingState advertising = new AdvertisingState(this.port);
            serviceState.getClass();
            serviceState.setValue(advertising);
            // The coroutine gets this listener's own socket, which the identity check above has
            // just confirmed is the service's current one.
            of.a0_2.z(telroVikService.scope, null, null, new AcceptCoroutine(telroVikService, serverSocket2, null, 19), 3);
        }
    }

    @Override
    public final void onServiceUnregistered(NsdServiceInfo serviceInfo) {
        serviceInfo.getClass();
        this.owner.getClass();
    }

    @Override
    public final void onUnregistrationFailed(NsdServiceInfo serviceInfo, int i) {
        serviceInfo.getClass();
        this.owner.getClass();
        // Unregistration failures are only logged; configState is left as it is.
        Log.e("TelroVikService", "Primary unregistration failed: " + i);
    }
}
