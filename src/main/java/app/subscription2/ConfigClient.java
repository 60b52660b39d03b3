/*
 * An HTTP client bound to one base URL, with a 5-second connect timeout and redirects turned off.
 * fetchConfig runs a SubscriptionResolveTask on the IO dispatcher and returns its string result
 * through the caller's continuation. pushUpdateDynamic sends a blocking JSON POST and throws
 * HttpException for any status outside 2xx.
 */
package app.subscription2;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

public final class ConfigClient {
    public final String baseUrl;
    public final OkHttpClient client;

    public ConfigClient(String baseUrl) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(5L, TimeUnit.SECONDS);
        httpClientBuilder.followRedirects(false);
        // No redirects are followed, HTTP-to-HTTPS ones included, so a 3xx reply counts as
        // unsuccessful in pushUpdateDynamic.
        httpClientBuilder.followSslRedirects(false);
        OkHttpClient httpClient = new OkHttpClient(httpClientBuilder);
        this.baseUrl = baseUrl;
        this.client = httpClient;
    }

    public final Object fetchConfig(String subscriptionUrl, String profileKey, String hwid, String userAgent, kotlin.coroutines.Continuation<? super String> subscriptionFetchJob) {
        SubscriptionResolveTask task = new SubscriptionResolveTask(subscriptionUrl, profileKey, hwid, userAgent, this);
        // withContext moves the task's network work onto the IO dispatcher. The value returned may
        // be COROUTINE_SUSPENDED until the task finishes.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, continuation) -> task.resolve(continuation), subscriptionFetchJob);
    }

    /** Posts payload (JSON) to baseUrl + path and returns the reply body. */
    public final String pushUpdateDynamic(String path, String payload) throws Exception {
        // The URL is a plain concatenation, so path must carry its own leading slash when baseUrl
        // has none.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(this.baseUrl + path)
                .post(okhttp3.RequestBody.create(payload, okhttp3.MediaType.get("application/json; charset=utf-8")))
                .build();
        // try-with-resources closes the response on every path, including the one that throws
        // HttpException.
        try (okhttp3.Response response = this.client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new HttpException(response.code(), "HTTP " + response.code());
            }
            okhttp3.ResponseBody body = response.body();
            // A reply with no body gives an empty string instead of null.
            return body != null ? body.string() : "";
        }
    }
}
