/*
 * Client for a telemetry API: requestTelemetry packs a Request into a call descriptor and passes
 * it to the inherited execute, returning its TaskResult. A static block builds the shared ApiInfo
 * that is passed to the constructor.
 */
package app.telemetry;

import android.content.Context;

import app.calls.RequestBuilder;

import app.wrapper.ObjectWrapper;

import app.ipc.TelemetryFeatures;

import app.keys.AppServiceRegistry;

import app.support.ApiInfo;

import app.tasks.TaskResult;

import app.feature.Feature;

import app.api.ApiClient;
import app.api.ClientSettings;
import app.api.ConnectionCallbacks;

import app.client.Request;

public final class TelemetryClient extends ApiClient {
    public static final ApiInfo API;

    public TelemetryClient(Context context, ApiInfo api, ClientSettings settings, ConnectionCallbacks connectionCallbacks) {
        super(context, api, settings, connectionCallbacks);
    }

    public final TaskResult requestTelemetry(Request request) {
        RequestBuilder requestBuilder;
        requestBuilder = new RequestBuilder();
        requestBuilder.methodKey = 0;
        // Declares the TELEMETRY feature as required for this call, and turns off automatic
        // resolution of missing features.
        requestBuilder.features = new Feature[]{TelemetryFeatures.TELEMETRY};
        requestBuilder.autoResolveMissingFeatures = false;
        requestBuilder.call = new ObjectWrapper(request, 12);
        return execute(2, requestBuilder.build());
    }

    static {
    	// API is final and assigned only here, once when the class loads, from this registry and
    	// EffectBlock executor.
    	AppServiceRegistry app = new AppServiceRegistry(22);
        EffectBlock executor = new EffectBlock(0);
        API = new ApiInfo("ClientTelemetry.API", executor, app);
    }

}
