/*
 * Concrete proxy that passes its binder, descriptor and int unchanged to TelemetryProxyBase.
 */
package app.telemetry;

import android.os.IBinder;

import app.ipc.TelemetryProxyBase;

public final class TelemetryServiceProxy extends TelemetryProxyBase {
    public TelemetryServiceProxy(IBinder iBinder, String string, int n) {
        super(iBinder, string, n);
    }
}
