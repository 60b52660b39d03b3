/*
 * Network callback that asks the given NetworkMonitor to refresh whenever a network appears, is
 * lost or changes capabilities, or when the request fails. A capability change also records the
 * transport type in lastType.
 */
package app.keys;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Null until the first capability change, then overwritten on every one with the type computed
     * from the new capabilities.
     */
    public NetworkType lastType;
    public final NetworkMonitor monitor;

    public NetworkChangeCallback(NetworkMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    public final void onAvailable(Network network) {
        network.getClass();
        NetworkMonitor.launchRefresh(this.monitor);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        network.getClass();
        capabilities.getClass();
        NetworkType current = NetworkMonitor.getTransportType(capabilities);
        NetworkType previous = this.lastType;
        if(previous != null && previous != current) {
            previous.toString();
            current.toString();
        }

        this.lastType = current;
        NetworkMonitor.launchRefresh(this.monitor);
    }

    @Override
    public final void onLost(Network network) {
        network.getClass();
        NetworkMonitor.launchRefresh(this.monitor);
    }

    @Override
    public final void onUnavailable() {
        NetworkMonitor.launchRefresh(this.monitor);
    }
}
