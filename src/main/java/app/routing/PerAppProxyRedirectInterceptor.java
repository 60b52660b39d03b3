package app.routing;

import app.telrovik.TunnelLog;
import okhttp3.Response;

/**
 * Logs every HTTP redirect (300-303, 307, 308) passing through the per-app proxy chain;
 * the response itself is returned unchanged.
 */
public final class PerAppProxyRedirectInterceptor implements ih.z_2 {

    @Override
    public final Response a(nh.f_2 chain) {
        ih.h0_2 request = chain.e;
        Response response = chain.b(request);
        int code = response.T;
        // 304 is left out because it answers a cache check rather than redirecting; 305 and 306
        // are skipped too.
        if (code == 300 || code == 301 || code == 302 || code == 303 || code == 307 || code == 308) {
            // A redirect without Location is still logged, with a placeholder in its place.
            String location = Response.h("Location", response);
            TunnelLog.info("Per-app proxy: " + code + " redirect "
                    + request.a + " \u2192 "
                    + (location == null ? "(no Location header)" : location));
        }
        return response;
    }
}
