/*
 * Network callback that resumes a waiter with the monitor's current network type whenever
 * capabilities change or a network is lost. The type comes from NetworkMonitor.getNetworkType, not
 * from the callback arguments. A network merely becoming available resumes nothing, and the sink
 * must be a CompletableWaiter.
 */
package app.keys;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.channel.CompletableWaiter;
import app.channel.ScopedWaiter;

public final class NetworkTypeCallback extends ConnectivityManager.NetworkCallback {
    public final ScopedWaiter sink;
    public final NetworkMonitor monitor;

    public NetworkTypeCallback(ScopedWaiter sink, NetworkMonitor monitor) {
        super();
        this.sink = sink;
        this.monitor = monitor;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        network.getClass();
        capabilities.getClass();
        ((CompletableWaiter)this.sink).resumeWith(monitor.getNetworkType());
    }

    @Override
    public final void onLost(Network network) {
        network.getClass();
        ((CompletableWaiter)this.sink).resumeWith(monitor.getNetworkType());
    }
}
