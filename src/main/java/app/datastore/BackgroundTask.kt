/*
 * Runs one of several small coroutine jobs chosen by taskId, and each job casts the three untyped
 * argument fields to the types it needs. A caller builds an instance, then calls invoke with an
 * argument and a continuation. invoke clones the instance through create and runs invokeSuspend
 * once on the clone. For ids 0, 6, 7 and any id above 9, invoke's first argument becomes the
 * clone's firstArg; the other ids ignore it. The jobs write preferences, list or toggle apps for
 * per-app routing, preview backup files, parse a scanned server list, resolve a subscription host
 * over HTTP and load a per-app package list. No branch suspends: blocking calls run inline and
 * each body returns its result directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.datastore

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import app.ui.PerAppEntry as AppButton
import app.telrovik.ParseEmpty
import app.telrovik.TunnelLog
import app.importer.LocaleHolder
import app.routing.PerAppProxyRedirectInterceptor
import app.routing.SubscriptionRepository
import app.subscription2.SubscriptionService
import app.subscription2.replaceHost
import app.settings.SortComparator
import app.settings2.SettingsRepository
import app.subscription.NeedsPassword as PendingBackup
import app.subscription.SettingsViewModel
import app.subscription.AddContentViewModel as SubscriptionMetadata
import app.subscription.TelroVikViewModel
import app.subscription2.ConfigClient
import app.animation.AppLog
import app.ui.CoroutineTask
import app.ui.CoroutineTask as PairingTask
import app.vpn2.ProtocolType
import app.vpn2.MtuValidator as ValueLimits
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.ProfileParser
import llc.itdev.incy.domain.model.VLESSConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Coroutine body shared by several small tasks; [taskId] selects which one runs.
 */
class BackgroundTask(
    @JvmField var firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    completion: Continuation<*>?,
    @JvmField val taskId: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?),
    (Any?, Any?) -> Any? {

    /**
     * Leaves firstArg null so that create can fill it in afterwards with the value passed to
     * invoke.
     */
    constructor(secondArg: Any?, thirdArg: Any?, completion: Continuation<*>?, taskId: Int) :
        this(null, secondArg, thirdArg, completion, taskId)

    /**
     * Builds a fresh instance for each run, so repeated invocations do not share a mutated
     * firstArg. Ids 0, 6, 7 and the fallback take value as firstArg, while the other ids copy all
     * three fields and drop value. Any id above 9 is mapped to 10, and the body for that id
     * throws.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (taskId) {
            0 -> BackgroundTask(secondArg, thirdArg, completion, 0).also { it.firstArg = value }
            // For this id and ids 2 to 5, 8 and 9, the job runs only on the fields captured when
            // the original instance was built.
            1 -> BackgroundTask(firstArg, secondArg, thirdArg, completion, 1)
            2 -> BackgroundTask(firstArg, secondArg, thirdArg, completion, 2)
            3 -> BackgroundTask(firstArg, secondArg, thirdArg, completion, 3)
            4 -> BackgroundTask(firstArg, secondArg, thirdArg, completion, 4)
            5 -> BackgroundTask(firstArg, secondArg, thirdArg, completion, 5)
            6 -> BackgroundTask(secondArg, thirdArg, completion, 6).also { it.firstArg = value }
            7 -> BackgroundTask(secondArg, thirdArg, completion, 7).also { it.firstArg = value }
            8 -> BackgroundTask(firstArg, secondArg, thirdArg, completion, 8)
            9 -> BackgroundTask(firstArg, secondArg, thirdArg, completion, 9)
            else -> BackgroundTask(secondArg, thirdArg, completion, 10).also { it.firstArg = value }
        }
    }

    /**
     * p2 must be a Continuation, otherwise the cast throws ClassCastException. Ids 0 to 7 report
     * Unit to the caller, while 8, 9 and higher pass the body's result through, such as the
     * resolved URL or the package set.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<*>) as BackgroundTask
        return if (taskId in 0..7) {
            task.invokeSuspend(Result.success(Unit))
            Unit
        } else {
            task.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * result is never read, because no branch resumes from a suspension point; each branch runs
     * straight through once.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (taskId) {
            // firstArg comes from invoke's first argument and must be a MutablePreferences.
            // secondArg is the key and thirdArg is the Long value; a value of the wrong type
            // throws ClassCastException.
            0 -> {
                (firstArg as MutablePreferences)[secondArg as Preferences.Key<Long>] = thirdArg as Long
                return Unit
            }
            1 -> {
                // Nothing happens while the state holds null.
                val value = (firstArg as MutableState<String?>).value
                if (value != null) {
                    val viewModel = secondArg as SubscriptionMetadata
                    val holder = thirdArg as LocaleHolder
                    // Starts task 9 of CoroutineTask with the non-null string and then clears
                    // pendingBackup without waiting for that coroutine.
                    viewModel.viewModelScope.launch(
                        block = CoroutineTask(viewModel, value, null, 9) as suspend CoroutineScope.() -> Unit,
                    )
                    holder.pendingBackup.value = null
                }
                return Unit
            }
            // Builds the app picker list from two launcher queries, TV and regular. It keeps one
            // entry per package and leaves out this app's own package.
            2 -> {
                val selected = secondArg as State<Set<String>>
                val context = firstArg as Context
                val pm = context.packageManager
                val mainIntent = Intent("android.intent.action.MAIN")
                mainIntent.addCategory("android.intent.category.LAUNCHER")
                val regularApps = pm.queryIntentActivities(mainIntent, 0)
                val leanbackIntent = Intent("android.intent.action.MAIN")
                leanbackIntent.addCategory("android.intent.category.LEANBACK_LAUNCHER")
                val leanbackApps = pm.queryIntentActivities(leanbackIntent, 0)
                // seen.add returns false for a package that is already listed, so an app with
                // several launcher activities, or found by both queries, appears only once.
                // Leanback results come first in the loop, so their label and icon are the ones
                // kept.
                val seen = HashSet<String>()
                val apps = ArrayList<AppButton>()
                for (info in leanbackApps + regularApps) {
                    val pkg = info.activityInfo.applicationInfo.packageName
                    if (pkg != context.packageName && seen.add(pkg)) {
                        val name = info.loadLabel(pm).toString()
                        // If loading an icon fails, the app stays in the list with a null icon
                        // instead of aborting the whole scan.
                        val icon = try {
                            info.loadIcon(pm)
                        } catch (e: Exception) {
                            null
                        }
                        apps.add(AppButton(pkg, name, icon))
                    }
                }
                // Selected packages that neither query returned still get an entry, labelled with
                // the package name and with no icon, so the selection stays visible in the list.
                for (pkg in selected.value) {
                    if (seen.add(pkg)) {
                        apps.add(AppButton(pkg, pkg, null))
                    }
                }
                (thirdArg as MutableState<List<AppButton>>).value = apps.sortedWith(
                    SortComparator(
                        SortComparator(selected, 1),
                        2,
                    ),
                )
                return Unit
            }
            // Toggles one package in the excluded set. add returns false when the package is
            // already present, and then it is removed instead. For example, {a, b} toggled with b
            // gives {a}, and toggled with c gives {a, b, c}.
            3 -> {
                // toMutableSet makes a copy, so the set held by the State is not changed in place.
                val current = (secondArg as State<Set<String>>).value.toMutableSet()
                val app = (thirdArg as AppButton).packageName
                if (!current.add(app)) {
                    current.remove(app)
                }
                (firstArg as SettingsViewModel).setExcludedApps(current)
                return Unit
            }
            4 -> {
                // Reads a chosen backup URI under an 8 MB cap and passes the parsed preview,
                // together with the raw text, to showPreview.
                val viewModel = firstArg as SubscriptionMetadata
                val backupService = viewModel.backupService
                val context = secondArg as Context
                val uri = thirdArg as Uri
                // statSize is -1 when the provider cannot report a size. A null descriptor or any
                // thrown failure also gives -1, and that value skips the up-front check below.
                val size = runCatching {
                    context.contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize }
                }.getOrNull() ?: -1L
                var preview: app.misc.PayloadBase = ParseEmpty
                var rawJson: String? = null
                // Only a known positive size above 8388608 is rejected before reading. For
                // example, 10000000 skips the read, so preview stays ParseEmpty and rawJson stays
                // null. Sizes 0 and -1 go on to the streaming read, where the counter enforces the
                // cap.
                if (size in 1L..Long.MAX_VALUE && size > 8388608L) {
                    Log.w("BackupService", "Backup file too large to preview: $size bytes")
                } else {
                    // Reads at most 8 MB; null when the stream is missing, too large or unreadable.
                    val text: String? = try {
                        context.contentResolver.openInputStream(uri)?.use { stream ->
                            stream.bufferedReader().use { reader ->
                                val builder = StringBuilder()
                                // Reads in chunks of 65536 chars, and the running total is checked
                                // before each chunk is appended.
                                val buffer = CharArray(65536)
                                var total = 0L
                                while (true) {
                                    val read = reader.read(buffer)
                                    if (read < 0) break
                                    total += read
                                    // The count is in chars, not bytes, so a file with multi-byte
                                    // text can be larger than 8 MB on disk before this limit is
                                    // hit. Returning null from the use lambda discards the partial
                                    // text.
                                    if (total > 8388608L) {
                                        Log.w(
                                            "BackupService",
                                            "Backup stream exceeded ${8388608L / 1024 / 1024} MB at $total chars, aborting",
                                        )
                                        return@use null
                                    }
                                    builder.append(buffer, 0, read)
                                }
                                builder.toString()
                            }
                        }
                    } catch (e: OutOfMemoryError) {
                        // OutOfMemoryError is an Error, not an Exception, so it needs its own
                        // catch to end up as a null preview.
                        Log.e("BackupService", "OOM reading backup from $uri", e)
                        null
                    } catch (e: Exception) {
                        Log.e("BackupService", "Failed to read backup from $uri", e)
                        null
                    }
                    // When the read fails, preview stays ParseEmpty and rawJson becomes null, but
                    // showPreview still runs.
                    if (text != null) {
                        preview = backupService.parsePreview(text, null)
                    }
                    rawJson = text
                }
                viewModel.showPreview(preview, rawJson)
                return Unit
            }
            5 -> {
                // Parses the stored content again, now passing thirdArg, which may be null, as
                // parsePreview's second argument where task 4 passed null. The same text is kept
                // as the raw JSON.
                val viewModel = firstArg as SubscriptionMetadata
                val json = (secondArg as PendingBackup).content
                viewModel.showPreview(viewModel.backupService.parsePreview(json, thirdArg as String?), json)
                return Unit
            }
            6 -> {
                // Expects a JSON object holding a servers array. Any JSON error thrown inside
                // runCatching turns the whole result into an empty list.
                val qrContent = thirdArg as String
                val parsed: List<VLESSConfig> = runCatching {
                    val arr = JSONObject(qrContent).optJSONArray("servers")
                    if (arr == null) {
                        emptyList()
                    } else {
                        buildList {
                            for (i in 0 until arr.length()) {
                                // Entries that are not objects, or that have a blank address, are
                                // skipped instead of failing the list.
                                val obj = arr.optJSONObject(i) ?: continue
                                val address = obj.optString("address").takeUnless { it.isBlank() } ?: continue
                                // A blank name falls back to the address and a missing port to
                                // 443. Network and security default to tcp and tls, and the other
                                // optional strings become null when blank.
                                val name = obj.optString("name").ifBlank { address }
                                val port = obj.optInt("port", 443)
                                // first throws NoSuchElementException when no enum name matches,
                                // ignoring case, so an unknown or missing protocol falls back to
                                // VLESS. For example, "vless" and "VLESS" both match.
                                val protocol = runCatching {
                                    ProtocolType.entries.first {
                                        it.name.equals(obj.optString("protocol"), ignoreCase = true)
                                    }
                                }.getOrDefault(ProtocolType.VLESS)
                                add(
                                    VLESSConfig(
                                        name = name,
                                        address = address,
                                        port = port,
                                        proxyProtocol = protocol,
                                        uuid = obj.optString("uuid"),
                                        password = obj.optString("password").takeIf { it.isNotBlank() },
                                        method = obj.optString("method").takeIf { it.isNotBlank() },
                                        flow = obj.optString("flow").takeIf { it.isNotBlank() },
                                        network = obj.optString("network").ifBlank { "tcp" },
                                        security = obj.optString("security").ifBlank { "tls" },
                                        sni = obj.optString("sni").takeIf { it.isNotBlank() },
                                        fingerprint = obj.optString("fingerprint").takeIf { it.isNotBlank() },
                                        publicKey = obj.optString("publicKey").takeIf { it.isNotBlank() },
                                        shortId = obj.optString("shortId").takeIf { it.isNotBlank() },
                                        path = obj.optString("path").takeIf { it.isNotBlank() },
                                        host = obj.optString("host").takeIf { it.isNotBlank() },
                                    ),
                                )
                            }
                        }
                    }
                }.getOrDefault(emptyList())
                // An empty list covers both a parse failure and an array with no usable entries,
                // and both cases log the same string resource with an empty detail.
                if (parsed.isEmpty()) {
                    AppLog.logError(R.string.toast_tv_add_error, "")
                } else {
                    val viewModel = secondArg as TelroVikViewModel
                    // Passes the first server's name to task 11 of CoroutineTask, together with
                    // the whole list and the view model.
                    val firstName = parsed.first().name
                    viewModel.viewModelScope.launch(
                        block = PairingTask(parsed, viewModel, firstName, null, 11) as suspend CoroutineScope.() -> Unit,
                    )
                }
                return Unit
            }
            7 -> {
                val prefs = firstArg as MutablePreferences
                // When validMtu returns null the key is removed rather than written, so no stale
                // MTU stays stored.
                val value = ValueLimits.validMtu(secondArg as Int?)
                val repository = thirdArg as SettingsRepository
                if (value == null) {
                    prefs.remove(repository.tunMtuKey)
                } else {
                    prefs[repository.tunMtuKey] = value
                }
                return Unit
            }
            8 -> {
                // Asks the config server for a replacement host of the subscription URL.
                val client = secondArg as ConfigClient
                // Returns the input URL, either unchanged or with its host replaced. firstArg
                // holds the URL because create copies it for this id.
                var url = firstArg as String
                // A string that does not parse as an http or https URL gives null here. The URL is
                // then returned unchanged and no request is sent.
                val originalHost = url.toHttpUrlOrNull()?.host
                if (originalHost != null) {
                    // Only the SHA-256 hex digest of the lower-cased host is sent, 64 hex
                    // characters. Lower-casing with Locale.ROOT makes the hash independent of both
                    // letter case and device locale.
                    val digestBytes = MessageDigest.getInstance("SHA-256")
                        .digest(originalHost.lowercase(Locale.ROOT).toByteArray(Charsets.UTF_8))
                    val sourceHash = digestBytes.joinToString(separator = "") { "%02x".format(it) }
                    // The !! throws NullPointerException if baseUrl plus this path is not a valid
                    // http or https URL.
                    val resolveUrlBuilder = (client.baseUrl + "/api/subscription/resolve").toHttpUrlOrNull()!!
                        .newBuilder()
                    resolveUrlBuilder.addQueryParameter("h", sourceHash)
                    val hwid = thirdArg as String?
                    if (hwid != null) {
                        resolveUrlBuilder.addQueryParameter("hwid", hwid)
                    }
                    val request = Request.Builder()
                        .url(resolveUrlBuilder.build())
                        .header("Cache-Control", "no-cache, no-store")
                        .build()
                    // execute blocks the calling thread, and use closes the response on every
                    // path, including the throws below.
                    client.client.newCall(request).execute().use { response ->
                        val code = response.code
                        // A 404 means there is no replacement, so the URL is returned as is. Any
                        // other non-2xx code throws IOException to the caller.
                        if (code != 404) {
                            if (!response.isSuccessful) {
                                throw IOException("Domain lookup HTTP $code")
                            }
                            // A missing body parses as an empty object, which then fails the
                            // success check. Malformed JSON throws from parseToJsonElement, and a
                            // root that is not an object throws from jsonObject.
                            val root = Json.parseToJsonElement(response.body?.string() ?: "{}").jsonObject
                            val success = root["success"]?.jsonPrimitive?.booleanOrNull == true
                            // The echoed sourceHash must equal the hash that was sent, so a reply
                            // meant for a different host is rejected.
                            if (!success || root["sourceHash"]?.jsonPrimitive?.contentOrNull != sourceHash) {
                                throw IOException("Invalid domain lookup response")
                            }
                            // An absent or JSON null domain keeps the URL unchanged. A domain that
                            // replaceHost cannot apply throws instead.
                            val domain = root["domain"]?.jsonPrimitive?.contentOrNull
                            if (domain != null) {
                                url = SubscriptionService.replaceHost(url, domain)
                                    ?: throw IOException("Invalid replacement host")
                            }
                        }
                    }
                }
                return url
            }
            9 -> {
                val label = secondArg as String
                val entries = firstArg as List<String>
                val isDirectUrl = entries.size == 1
                val firstInput = (entries.firstOrNull() ?: "").trim()
                if (isDirectUrl && (
                        firstInput.startsWith("url:", ignoreCase = true) ||
                            firstInput.startsWith("https://", ignoreCase = true) ||
                            firstInput.startsWith("http://", ignoreCase = true)
                        )
                ) {
                    val fetchUrl = (if (firstInput.startsWith("url:", ignoreCase = true)) firstInput.substring(4) else firstInput).trim()
                    TunnelLog.info("Per-app proxy: fetching list from $fetchUrl ($label)")
                    try {
                        // A new client is built for each call with a 3-second connect timeout; no
                        // read timeout is set here.
                        val httpClient = OkHttpClient.Builder()
                            .connectTimeout(3L, TimeUnit.SECONDS)
                            .followRedirects(true)
                            .followSslRedirects(true)
                            .addNetworkInterceptor(PerAppProxyRedirectInterceptor())
                            .build()
                        val request = Request.Builder()
                            .url(fetchUrl)
                            .header("User-Agent", "incy-android")
                            .header("Accept", "text/plain, */*")
                            .build()
                        val response = httpClient.newCall(request).execute()
                        val code = response.code
                        val contentType = response.header("Content-Type") ?: "?"
                        val finalUrl = response.request.url.toString()
                        // A non-2xx reply returns null, whereas an empty parse below returns the
                        // empty collection, so the two outcomes stay distinguishable.
                        if (!response.isSuccessful) {
                            val msg = "Per-app proxy: HTTP $code from $finalUrl — keeping previous list"
                            Log.w("SubscriptionRepository", "[per-app] $msg")
                            TunnelLog.warn(msg)
                            response.close()
                            return null
                        }
                        var body = response.body?.string() ?: ""
                        response.close()
                        TunnelLog.info(
                            "Per-app proxy: HTTP $code, ${body.length} bytes, content-type=$contentType " +
                                "(final URL: $finalUrl)",
                        )
                        // Bodies starting with base64: or gzip:, in any case, are decoded by
                        // ProfileParser.decodeText; the body is trimmed only on this path.
                        if (body.startsWith("base64:", ignoreCase = true) || body.startsWith("gzip:", ignoreCase = true)) {
                            body = ProfileParser.decodeText(body.trim())
                        }
                        val packages = (thirdArg as SubscriptionRepository).parsePackageNames(body)
                        if (packages.isEmpty()) {
                            // The preview is at most 200 chars, with newlines escaped so it stays
                            // on one log line.
                            val preview = body.take(200).replace("\n", "\\n")
                            TunnelLog.warn("Per-app proxy: 0 packages after parsing. Body preview: $preview")
                            Log.w("SubscriptionRepository", "[per-app] empty list after parse, preview: $preview")
                            return packages
                        }
                        TunnelLog.info("Per-app proxy: parsed ${packages.size} package names")
                        return packages
                    } catch (e: SocketTimeoutException) {
                        // Timeouts and DNS failures get their own messages, but like the generic
                        // catch they fall through to the null return below.
                        TunnelLog.warn("Per-app proxy: timeout fetching $fetchUrl — keeping previous list")
                        Log.w("SubscriptionRepository", "[per-app] timeout: " + e.message)
                    } catch (e: UnknownHostException) {
                        TunnelLog.warn("Per-app proxy: DNS failure for $fetchUrl — keeping previous list")
                        Log.w("SubscriptionRepository", "[per-app] unknown host: " + e.message)
                    } catch (e: CancellationException) {
                        // Rethrown before the generic catch, so that cancellation is not turned
                        // into a null result.
                        throw e
                    } catch (e: Exception) {
                        TunnelLog.warn(
                            "Per-app proxy: fetch failed (${e.javaClass.simpleName}): ${e.message ?: "no message"} — keeping previous list",
                        )
                        Log.w("SubscriptionRepository", "[per-app] fetch failed (${e.javaClass.simpleName})", e)
                    }
                    return null
                }
                // Inline path: duplicates collapse in the set, and entries are neither trimmed nor
                // validated. For example, [a, a, b] yields 2 entries, and a single entry without a
                // URL prefix also lands here.
                val packages = entries.toSet()
                TunnelLog.info("Per-app proxy list inline ($label): ${packages.size} entries")
                return packages
            }
            // The fallback id's body (two UNDISPATCHED launches over a launcher and a host no tree holds) is a
            // library body nothing creates; it was taken out.
            else -> throw IllegalStateException("BackgroundTask: no body for task $taskId")
        }
    }
}
