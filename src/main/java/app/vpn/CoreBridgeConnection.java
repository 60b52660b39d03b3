/*
 * Keeps the static CalreNexBridge state in step with the bound service. On connect it wraps the
 * binder, using the local CoreBridge object when one is registered and a BridgeProxy otherwise. It
 * then stores the result in remoteService, sets connected, completes any pending
 * CompletableDeferred held in serviceScope so waiting callers resume, clears it and schedules an
 * unbind. A disconnect clears the cached binder, and a dead binding also completes the pending
 * deferred with null.
 */
package app.vpn;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import java.util.Objects;

import kotlinx.coroutines.CompletableDeferred;

public final class CoreBridgeConnection implements ServiceConnection {
    @Override // android.content.ServiceConnection
    public final void onBindingDied(ComponentName name) {
        Log.w("CalreNexBridge", "binding died " + name);
        CalreNexBridge calreNexBridge = CalreNexBridge.INSTANCE;
        CalreNexBridge.remoteService = null;
        CalreNexBridge.connected = false;
        CompletableDeferred networkGuard = CalreNexBridge.serviceScope;
        if (networkGuard != null) {
            // Completes with null rather than exceptionally, so waiters have to treat a null
            // result as no service.
            networkGuard.complete(null);
        }
        // Cleared so that an already completed deferred is not left in place.
        CalreNexBridge.serviceScope = null;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder iBinder) {
        int defaultFlags = CoreBridgeStub.DEFAULT_FLAGS;
        CoreBridge coreBridgePrivateAsInterface;
        if (iBinder == null) {
            coreBridgePrivateAsInterface = null;
        } else {
            // queryLocalInterface returns the stub itself when the service runs in this process,
            // which skips Parcel marshalling; otherwise calls go through a proxy.
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("llc.itdev.incy.core.ICalreNexBridge");
            if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof CoreBridge)) {
                BridgeProxy proxy = new BridgeProxy();
                proxy.remote = iBinder;
                coreBridgePrivateAsInterface = proxy;
            } else {
                coreBridgePrivateAsInterface = (CoreBridge) iInterfaceQueryLocalInterface;
            }
        }
        CalreNexBridge calreNexBridge = CalreNexBridge.INSTANCE;
        CalreNexBridge.remoteService = coreBridgePrivateAsInterface;
        CalreNexBridge.connected = true;
        Objects.toString(name);
        CompletableDeferred networkGuard = CalreNexBridge.serviceScope;
        if (networkGuard != null) {
            networkGuard.complete(coreBridgePrivateAsInterface);
        }
        CalreNexBridge.serviceScope = null;
        CalreNexBridge.scheduleUnbind(CalreNexBridge.INSTANCE);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        Log.w("CalreNexBridge", "disconnected " + name + " — clearing cached binder");
        CalreNexBridge calreNexBridge = CalreNexBridge.INSTANCE;
        // serviceScope is left untouched here, so a pending deferred stays incomplete until a
        // later connect or onBindingDied.
        CalreNexBridge.remoteService = null;
        CalreNexBridge.connected = false;
    }
}
