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
        httpClientBuilder.followSslRedirects(false);
        OkHttpClient httpClient = new OkHttpClient(httpClientBuilder);
        this.baseUrl = baseUrl;
        this.client = httpClient;
    }

    public final Object fetchConfig(String subscriptionUrl, String profileKey, String hwid, String userAgent, SubscriptionFetchJob subscriptionFetchJob) {
        return BuildersKt.withContext(Dispatchers.getIO(), new SubscriptionResolveTask(subscriptionUrl, profileKey, hwid, userAgent, this, null), subscriptionFetchJob);
    }
}
