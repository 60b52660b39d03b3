/*
 * Concrete TelemetryProxyBase that forwards its binder, descriptor and int argument to the base
 * constructor.
 */
package app.misc;

import android.os.IBinder;

import app.ipc.TelemetryProxyBase;

public final class BinderProxy extends TelemetryProxyBase {
    public BinderProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
