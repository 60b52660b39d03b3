/*
 * Network callback that reports availability into a waiter: TRUE when a network becomes available,
 * and FALSE when it is lost or the request cannot be met. The sink must be a CompletableWaiter,
 * because each callback casts it before resuming.
 */
package app.keys;

import android.net.ConnectivityManager;
import android.net.Network;

import app.channel.CompletableWaiter;
import app.channel.ScopedWaiter;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    public final ScopedWaiter sink;

    public NetworkAvailabilityCallback(ScopedWaiter sink) {
        super();
        this.sink = sink;
    }

    @Override
    public final void onAvailable(Network network) {
        network.getClass();
        ((CompletableWaiter)this.sink).resumeWith(Boolean.TRUE);
    }

    @Override
    public final void onLost(Network network) {
        network.getClass();
        ((CompletableWaiter)this.sink).resumeWith(Boolean.FALSE);
    }

    @Override
    public final void onUnavailable() {
        ((CompletableWaiter)this.sink).resumeWith(Boolean.FALSE);
    }
}
