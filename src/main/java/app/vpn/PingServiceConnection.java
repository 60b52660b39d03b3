package app.vpn;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.dispatch4.Outcome;
import app.dispatch4.ResultSink;

public final class PingServiceConnection implements ServiceConnection {
    public final ResultSink resultSink;

    public PingServiceConnection(ResultSink resultSink) {
        this.resultSink = resultSink;
    }

    @Override // android.content.ServiceConnection
    public final void onBindingDied(ComponentName name) {
        onServiceDisconnected(name);
    }

    @Override // android.content.ServiceConnection
    public final void onNullBinding(ComponentName name) {
        this.resultSink.accept(new Outcome(new IllegalStateException("Ping service unavailable"), false));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder iBinder) {
        int defaultFlags = CoreBridgeStub.DEFAULT_FLAGS;
        CoreBridge coreBridgePrivateAsInterface;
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
        this.resultSink.accept(coreBridgePrivateAsInterface);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        this.resultSink.accept(new Outcome(new IllegalStateException("Ping service disconnected"), false));
    }
}
