/*
 * Checks a fixed release manifest over HTTP and opens an update page. fetchLatestRelease downloads
 * and parses the manifest into UpdateInfo, isNewerVersion compares dotted version strings
 * numerically, and openStorePage acts on the UpdateInfo held in releaseLazy, choosing a store link
 * or the manifest download URL and then clearing that state. releaseFlow is the read-only view of
 * the same state for observers; the shared OkHttpClient allows 10 seconds each to connect and to
 * read.
 */
package app.telrovik;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import okhttp3.internal.connection.RealCall;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;


public final class UpdateChecker {
    /**
     * Single client shared by every fetch, built once in the static initializer.
     */
    public static final OkHttpClient httpClient;
    /**
     * Holds the pending UpdateInfo, or null when there is none; openStorePage reads it and resets
     * it to null.
     */
    public static final MutableStateFlow releaseLazy;
    /**
     * Read-only StateFlow over releaseLazy, so observers see each change but cannot set a value.
     */
    public static final StateFlow releaseFlow;

    static {
        releaseLazy = StateFlowKt.MutableStateFlow(null);
        releaseFlow = FlowKt.asStateFlow(releaseLazy);
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(10L, TimeUnit.SECONDS);

        httpClient = new OkHttpClient(httpClientBuilder);
    }

    /**
     * Blocks the calling thread on a synchronous request, so Android forbids it on the main
     * thread; network failures surface as IOException and malformed JSON as JSONException. Returns
     * null for a non-2xx status, a missing body, a missing android object, or an empty version or
     * download field.
     */
    public static final UpdateInfo fetchLatestRelease() throws JSONException, java.io.IOException {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://updates.example/releases/main/RELEASE.json");
        Request httpRequest = requestBuilder.build();

        Response response = new RealCall(httpClient, httpRequest, false).execute();
        if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // string() reads the whole body into memory and closes it.
                String byteString = responseBody.string();

                JSONObject jSONObject = new JSONObject(byteString);
                JSONObject optJSONObject = jSONObject.optJSONObject("android");
                if (optJSONObject != null) {
                    // A default of empty makes a missing key and an empty value the same, and both
                    // reject the manifest.
                    String version = optJSONObject.optString("version", "");
                    if (version.length() != 0) {
                        String downloadUrl = optJSONObject.optString("download", "");
                        if (downloadUrl.length() != 0) {
                            // A missing name falls back to a fixed label followed by the version.
                            String name = optJSONObject.optString("name", "Nimbus ".concat(version));

                            return new UpdateInfo(version, downloadUrl, name);
                        }
                    }
                }
            }
        }
        response.close();
        return null;
    }

    /**
     * Returns true only when latest is strictly greater. Each string is split on dots and any part
     * that is not a plain integer is dropped, so 1.2-beta becomes [1]. Parts compare left to right
     * and the first difference decides: 1.10 against 1.9 compares 1 with 1, then 10 with 9, giving
     * true. Equal lists, including 2 against 2.0, give false.
     */
    public static final boolean isNewerVersion(String latest, String current) {
        Integer zero = 0;
        Iterable latestTokens = StringsKt.split(latest, new String[]{"."}, false, 0);
        List latestParts = new ArrayList();
        Iterator latestIterator = latestTokens.iterator();
        while (latestIterator.hasNext()) {
            String token = (String) latestIterator.next();
            Integer n = StringsKt.toIntOrNull(token);
            if (n != null) {
                latestParts.add(n);
            }
        }
        Iterable currentTokens = StringsKt.split(current, new String[]{"."}, false, 0);
        List currentParts = new ArrayList();
        Iterator currentIterator = currentTokens.iterator();
        while (currentIterator.hasNext()) {
            String token = (String) currentIterator.next();
            Integer n = StringsKt.toIntOrNull(token);
            if (n != null) {
                currentParts.add(n);
            }
        }
        // Walking to the longer length lets an extra trailing part decide, as in 1.2.1 against
        // 1.2, which gives true.
        int len = Math.max(latestParts.size(), currentParts.size());
        for (int i = 0; i < len; i++) {
            // Missing parts count as zero.
            int latestPart = ((Number) (i >= 0 && i < latestParts.size() ? latestParts.get(i) : zero)).intValue();
            int currentPart = ((Number) (i >= 0 && i < currentParts.size() ? currentParts.get(i) : zero)).intValue();
            // Three-way compare: greater returns true, smaller returns false, equal moves on to
            // the next part.
            if (latestPart <= currentPart) {
                if (latestPart >= currentPart) {
                    continue;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    public static StateFlow getReleaseFlow() {
        return releaseFlow;
    }

    /**
     * Does nothing when no update is pending. The installer package picks the target: an install
     * from one of the four listed store packages opens the market details page for this package,
     * while any other or unknown source opens the manifest download URL.
     */
    public static void openStorePage(Context context) {
        MutableStateFlow releaseState = releaseLazy;
        UpdateInfo updateInfo = (UpdateInfo) releaseState.getValue();
        if (updateInfo == null) {
            return;
        }
        String installerPackage = null;
        try {
            // getInstallSourceInfo exists from API 30; older releases use getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                installerPackage = packageManager.getInstallSourceInfo(packageName).getInstallingPackageName();
            } else {
                installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        } catch (Exception e) {
            // Installer unknown; the download link is used instead.
        }
        String[] marketPackages = {"com.android.vending", "com.huawei.appmarket", "com.sec.android.app.samsungapps", "com.amazon.venezia"};
        // A null installer is allowed here and simply counts as not from a store.
        boolean fromMarket = CollectionsKt.contains(CollectionsKt.listOf(marketPackages), installerPackage);

        Uri uri;
        if (fromMarket) {
            uri = Uri.parse("market://details?id=" + context.getPackageName());
        } else {
            uri = Uri.parse(updateInfo.getDownloadUrl());
        }
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no activity can open the chosen URI, a web store page for this package is opened
        // instead.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Intent storeIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            context.startActivity(storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Clearing the state means a second call does nothing until a new UpdateInfo is set; this
        // is reached only when one of the two starts succeeds.
        releaseState.setValue(null);
    }
}
