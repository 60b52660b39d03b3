/*
 * Service-backed telemetry client: the constructor forwards context, looper, settings and both
 * callbacks to ServiceClient with the fixed value 270, and it keeps the options. The overrides
 * answer the base class with fixed values: start action, descriptor, feature list, minimum version
 * and account access. buildExtraBundle supplies extras from the options, and
 * createServiceInterface turns a bound IBinder into a TelemetryServiceProxy.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.crypto.tink.internal.t_2;

import app.ipc.TelemetryFeatures;

import app.feature.Feature;

import app.connection.ServiceCallback;

import app.client.ClientOptions;
import app.client.ServiceClient;

public final class TelemetryClientImpl extends ServiceClient {
    public final ClientOptions options;

    public TelemetryClientImpl(
            Context context,
            Looper looper,
            t_2 clientsettings,
            ClientOptions clientoptionsbuilder,
            ServiceCallback client_clienitent,
            ServiceCallback clientconnectionlistener) {
        super(context,
                looper,
                270,
                clientsettings,
                client_clienitent,
                clientconnectionlistener);
        this.options = clientoptionsbuilder;

    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives null rather than a proxy.
        if (iBinder == null) {
            return null;
        }

        // An in-process implementation registered under this descriptor is reused directly; a
        // remote binder is wrapped in a new proxy with the same descriptor and 0.
        IInterface queryLocalInterface =
                iBinder.queryLocalInterface(getServiceDescriptor());
        return queryLocalInterface instanceof TelemetryServiceProxy
                ? (TelemetryServiceProxy) queryLocalInterface
                : new TelemetryServiceProxy(
                        iBinder, getServiceDescriptor(), 0);
    }

    @Override
    public final Bundle buildExtraBundle() {
        ClientOptions clientoptionsbuilder = this.options;
        // getClass() throws NullPointerException when options is null, so a missing options object
        // fails here before a bundle is built.
        clientoptionsbuilder.getClass();
        Bundle bundle = new Bundle();
        String str = clientoptionsbuilder.apiName;
        // The api entry is added only when apiName is set; otherwise an empty bundle is returned.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final String getServiceDescriptor() {
        // Also used by createServiceInterface for the local lookup and for labeling new proxies.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final Feature[] getApiFeatures() {
        return TelemetryFeatures.ALL_FEATURES;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final boolean requiresAccountAccess() {
        return true;
    }

}
