/*
 * ServiceConnection that hands the bound CoreBridge to a CompletableDeferred. A connected binder
 * completes it with the local stub or a BridgeProxy. A null binding, a disconnect or a dead
 * binding completes it exceptionally with IllegalStateException. A deferred completes at most
 * once, so only the first of these outcomes reaches the awaiting caller.
 */
package app.vpn;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import kotlinx.coroutines.CompletableDeferred;

public final class PingServiceConnection implements ServiceConnection {
    public final CompletableDeferred resultSink;

    public PingServiceConnection(CompletableDeferred resultSink) {
        this.resultSink = resultSink;
    }

    @Override // android.content.ServiceConnection
    public final void onBindingDied(ComponentName name) {
        onServiceDisconnected(name);
    }

    @Override // android.content.ServiceConnection
    public final void onNullBinding(ComponentName name) {
        // Android calls onNullBinding when the service's onBind returns null, so no binder will
        // ever arrive.
        this.resultSink.completeExceptionally(new IllegalStateException("Ping service unavailable"));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder iBinder) {
        int defaultFlags = CoreBridgeStub.DEFAULT_FLAGS;
        CoreBridge coreBridgePrivateAsInterface;
        // A null binder completes the deferred normally with a null value.
        if (iBinder == null) {
            coreBridgePrivateAsInterface = null;
        } else {
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("llc.itdev.incy.core.ICalreNexBridge");
            if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof CoreBridge)) {
                BridgeProxy proxy = new BridgeProxy();
                proxy.remote = iBinder;
                coreBridgePrivateAsInterface = proxy;
            } else {
                coreBridgePrivateAsInterface = (CoreBridge) iInterfaceQueryLocalInterface;
            }
        }
        this.resultSink.complete(coreBridgePrivateAsInterface);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        this.resultSink.completeExceptionally(new IllegalStateException("Ping service disconnected"));
    }
}
