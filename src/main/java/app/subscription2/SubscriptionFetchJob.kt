/*
 * Downloads one subscription over HTTP and turns it into a FilterResult holding configs, profile
 * metadata and routing settings. fetch builds an ordered list of URLs, tries each with a request
 * from buildRequest, and keeps the first successful body together with its response. The body goes
 * to SubscriptionService for decoding, header cleanup and config parsing, while the response
 * headers feed the metadata, routing choice and feature flags. Metadata found inside the body only
 * fills fields the HTTP headers left null. Exceptions become Result.failure, except coroutine
 * cancellation, which is rethrown.
 */
package app.subscription2

import android.os.Build
import app.keys.AppInfo
import app.keys.DeviceUtils
import app.vpn2.SubscriptionMetadata
import app.logging.LogLevel
import app.telrovik.TunnelLog
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.ProfileParser
import okhttp3.Request
import okhttp3.Response

/**
 * Fetches a single subscription, trying the primary URL first and then
 * each fallback host, and turns the first usable response into a [FilterResult].
 */
class SubscriptionFetchJob(
    private val includeHwid: Boolean,
    private val subscription: Subscription,
    private val service: SubscriptionService,
    private val domain: String?,
) {
    suspend fun fetch(): Result<FilterResult> {
        return try {
            val repo = service.repository
            // When includeHwid is false, hwid is null, and buildRequest then sends none of the
            // device headers. Otherwise the subscription's own hwid is used, falling back to the
            // repository device id.
            val hwid = if (includeHwid) subscription.hwid ?: repo.deviceId() else null
            val cachedAppInfo = repo.appInfo()
            // A null or empty domain falls back to the cached app user agent; any other value is
            // sent as User-Agent as is.
            val ua = domain?.takeIf { it.isNotEmpty() } ?: cachedAppInfo.userAgent()

            // Primary URL (without fragment) first, then one URL per fallback host.
            val attempts = buildList {
                add(subscription.url.substringBefore("#"))
                // Hosts for which buildFragmentUrl returns null are skipped, so attempts.size can
                // be smaller than fallbackHosts.size + 1; the log below reports both counts.
                subscription.fallbackHosts.forEach { host ->
                    subscription.buildFragmentUrl(host)?.let { add(it) }
                }
            }
            TunnelLog.log(LogLevel.INFO,
                "subscription fetch: ${attempts.size} host(s), ${subscription.fallbackHosts.size} fallback(s)",
                "SUBFETCH",
            )

            // Each host gets its own try/catch so a failure on one doesn't stop
            // the others. The first successful body wins; 404/410 stops the
            // whole fetch; otherwise the last error seen is returned.
            var lastError: SubscriptionException = ErrorFactory.networkError("no attempt")
            // Still null after the loop means no attempt produced a 2xx response.
            var firstSuccess: Pair<Response, String>? = null
            for ((i, attemptUrl) in attempts.withIndex()) {
                // Index 0 is always the primary URL, so the third entry is labelled "fallback#2".
                val label = if (i == 0) "primary" else "fallback#$i"
                // Checked before every attempt so a cancelled job stops between hosts instead of
                // starting another blocking call.
                coroutineContext.ensureActive()
                val connectStart = System.currentTimeMillis()
                try {
                    // execute() blocks the calling thread until the response headers arrive or the
                    // call fails.
                    val response = service.buildClient()
                        .newCall(buildRequest(ua, hwid, cachedAppInfo, attemptUrl))
                        .execute()
                    val ms = System.currentTimeMillis() - connectStart
                    val body: String? = response.use { resp ->
                        val isGzip = resp.networkResponse?.header("Content-Encoding").equals("gzip", ignoreCase = true)
                        TunnelLog.log(LogLevel.INFO,
                            "$label → HTTP ${resp.code} in ${ms}ms (gzip=$isGzip)",
                            "SUBFETCH",
                        )
                        // A 2xx response with no body yields "" and still counts as success; the
                        // empty body is rejected later with emptyBodyError. Non-2xx responses
                        // yield null.
                        if (resp.isSuccessful) resp.body?.string() ?: "" else null
                    }
                    if (body != null) {
                        // The body has been read; the closed response is still
                        // used below for its headers and request URL.
                        firstSuccess = response to body
                        break
                    }
                    // 404/410 mean the subscription was deleted; the other
                    // hosts would answer the same, so stop here.
                    val httpError = ErrorFactory.httpError(response.code)
                    // Other non-2xx codes, such as 500, only record lastError, and the loop moves
                    // on to the next host.
                    if (response.code == 404 || response.code == 410) {
                        TunnelLog.log(LogLevel.INFO, "$label → ${response.code} (deleted) — stop, no fallback retry", "SUBFETCH")
                        return Result.failure(httpError)
                    }
                    lastError = httpError
                } catch (e: kotlinx.coroutines.CancellationException) {
                    // CancellationException is itself an Exception, so it must be caught before
                    // the generic handler; otherwise cancellation would be logged as a network
                    // failure and the loop would continue.
                    throw e
                } catch (e: Exception) {
                    val ms = System.currentTimeMillis() - connectStart
                    android.util.Log.e(
                        "SubscriptionService",
                        "Fetch attempt #$i failed: ${e.message}",
                    )
                    TunnelLog.log(LogLevel.INFO,
                        "$label → FAILED after ${ms}ms: ${e.javaClass.simpleName}: ${e.message}",
                        "SUBFETCH",
                    )
                    // Only the most recent failure is kept, so the error returned reflects the
                    // last host tried.
                    lastError = ErrorFactory.networkError(e.message ?: "network error")
                }
            }
            val (response, body) = firstSuccess ?: return Result.failure(lastError)

            // Header name → last value.
            val headers = linkedMapOf<String, String>()
            // names() yields each header name once, and headers[name] returns the last value, so
            // repeated headers collapse to their final value.
            for (name in response.headers.names()) {
                headers[name] = response.headers[name] ?: ""
            }
            // Metadata is parsed from headers before the empty-body check, but it is discarded if
            // that check fails.
            var metadata: SubscriptionMetadata = ProfileParser.parseProfile(headers)
            if (body.isEmpty()) return Result.failure(ErrorFactory.emptyBodyError())

            val decodeResult = service.decodeSubscriptionBody(body)
            val cleaned = service.parseProfileHeaders(decodeResult)

            // Routing sources are tried in order, and the first non-null one wins: response
            // autorouting, a remote profile at the body's autorouting URL, the response routing
            // profile, and finally the profile embedded in the body.
            var routing = service.resolveAutorouting(response)
            val autoUrl = cleaned.autoroutingSourceURL
            if (routing == null && autoUrl != null) {
                // If the remote fetch returns null, routing stays null and the next source is
                // tried. An update interval of exactly 3600 is stretched to 86400; any other value
                // is kept.
                service.fetchAutoroutingProfile(autoUrl)?.let { remote ->
                    routing = remote.copy(
                        sourceURL = autoUrl,
                        updateInterval = if (remote.updateInterval == 3_600L) 86_400L else remote.updateInterval,
                    )
                }
            }
            if (routing == null) routing = service.parseRoutingProfile(response)
            if (routing == null) routing = cleaned.routingProfile

            // Merge embedded-header metadata into the HTTP-header metadata
            // (HTTP wins for any field it carries).
            metadata = metadata.copy(
                announce = metadata.announce ?: cleaned.announce,
                profileName = metadata.profileName ?: cleaned.profileTitle?.let { title ->
                    title to (metadata.profileDescription ?: cleaned.profileDescription)
                }?.first,
                profileDescription = if (metadata.profileName == null && cleaned.profileTitle != null) {
                    // The body's description is used only when the profile name itself comes from
                    // the body title; otherwise the header description stands, even when it is
                    // null.
                    metadata.profileDescription ?: cleaned.profileDescription
                } else {
                    metadata.profileDescription
                },
                supportUrl = metadata.supportUrl ?: cleaned.supportURL,
                webPageUrl = metadata.webPageUrl ?: cleaned.webPageURL,
                announceUrl = metadata.announceUrl ?: cleaned.announceURL,
                userInfo = metadata.userInfo,
                updateInterval = metadata.updateInterval ?: cleaned.updateIntervalHours?.times(3600 * 1000),
                hideUrl = metadata.hideUrl ?: cleaned.hideUrl,
                hideCheck = metadata.hideCheck ?: cleaned.hideCheck,
            )

            val configs = service.parseConfigs(cleaned.cleanContent, subscription.subscriptionId)
            // A body that decodes but yields no configs is treated as a failure rather than an
            // empty success.
            if (configs.isEmpty()) return Result.failure(ErrorFactory.noValidConfigError())

            // Resolves a replacement URL from the new-url / new-domain response headers.
            val deviceToken = DeviceUtils.decodeConstant()
            // The request URL of the final response can differ from attemptUrl after OkHttp
            // follows redirects, so both it and the stored subscription URL are passed.
            val configClient = app.subscription2.ConfigClient(deviceToken)
            val verifiedUrl = configClient.fetchConfig(
                subscription.url,
                response.request.url.toString(),
                response.header("new-url"),
                response.header("new-domain"),
            )
            // Only verifiedReplacementUrl changes here; every other merged field is kept.
            metadata = metadata.copy(verifiedReplacementUrl = verifiedUrl)

            // Routing counts as off only when no source produced a profile and the response
            // carries the routing-off header.
            val routingOff = routing == null && service.isRoutingOffHeader(response)
            Result.success(
                FilterResult(
                    configs = configs,
                    profileMetadata = metadata,
                    autoRouting = routing,
                    isRoutingOff = routingOff,
                    isMuxDisabled = service.isFeatureDisabled(response, "mux"),
                    isNoisesDisabled = service.isFeatureDisabled(response, "noises"),
                ),
            )
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: SubscriptionException) {
            android.util.Log.e("SubscriptionService", "Subscription error", e)
            Result.failure(e)
        } catch (e: Exception) {
            android.util.Log.e("SubscriptionService", "Error fetching subscription", e)
            // Any other exception is wrapped as a network error; a null message becomes "Unknown
            // error".
            Result.failure(ErrorFactory.networkError(e.message ?: "Unknown error"))
        }
    }

    /**
     * header() replaces any earlier value for the same name, so each header below is sent once per
     * request.
     */
    private fun buildRequest(userAgent: String, hwid: String?, info: AppInfo, url: String): Request =
        Request.Builder()
            .url(url)
            .header("User-Agent", userAgent)
            .header("Accept", "*/*")
            .header("Accept-Language", Locale.getDefault().toLanguageTag())
            .run {
                val osVer = Build.VERSION.RELEASE
                val model = "${Build.MANUFACTURER} ${Build.MODEL}"
                // Both branches return the builder, so the chain continues; without an hwid, the
                // OS version and model headers are omitted as well.
                if (hwid != null) {
                    header("x-hwid", hwid)
                    header("x-device-os", "Android")
                    header("x-ver-os", osVer)
                    header("x-device-model", model)
                } else this
            }
            .header("x-app-version", info.appVersion)
            .header("x-device-locale", Locale.getDefault().toString())
            .header("x-client", "INCY")
            .build()
}
