/*
 * Sits in an OkHttp interceptor chain: it forwards each request and inspects only the status code
 * and Location header of the response.
 */
package app.routing;

import app.telrovik.TunnelLog;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs every HTTP redirect (300-303, 307, 308) passing through the per-app proxy chain;
 * the response itself is returned unchanged.
 */
public final class PerAppProxyRedirectInterceptor implements Interceptor {

    /**
     * Calls chain.proceed before inspecting the response, so the log line appears only after the
     * response has arrived. Any IOException from proceed propagates without logging.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int code = response.code();
        // 304, 305 and 306 are not in this set, so they pass through without a log entry.
        if (code == 300 || code == 301 || code == 302 || code == 303 || code == 307 || code == 308) {
            String location = response.header("Location");
            // Logs the requested URL and the Location target. A missing header is written as a
            // placeholder text, not null.
            TunnelLog.info("Per-app proxy: " + code + " redirect "
                    + request.url() + " \u2192 "
                    + (location == null ? "(no Location header)" : location));
        }
        return response;
    }
}
