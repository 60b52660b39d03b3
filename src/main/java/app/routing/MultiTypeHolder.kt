/*
 * Keeps three untyped slots plus a mode number, and each constructor fills the slots for one of
 * several separate roles. These roles include an HTTPS GET fetcher, a locale cache, a per-thread
 * value store, a camera output-size corrector, CameraX provider callbacks, keyset loading and
 * primitive wrapping, single-key builders, and listener and request bookkeeping. Most methods cast
 * the slots to the types their role expects, so a method works only on an instance made by the
 * matching constructor; any other instance fails with ClassCastException. The mode chooses
 * branches in the constructor taking a mode, onSuccess, onFailure, get and toString. For keysets,
 * readEncrypted decrypts and parses, fromKeyset pairs each key with a parsed entry, and
 * getPrimitive validates and wraps the result.
 */
package app.routing

import android.content.ClipDescription
import android.content.Context
import android.hardware.camera2.params.StreamConfigurationMap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.View

import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk

import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import javax.net.ssl.HttpsURLConnection

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope

import llc.itdev.incy.domain.model.Subscription

import aead.AeadVariant
import aead.EaxKeyValue
import aead.EaxParams
import aead.GcmKeyValue
import aead.GcmParams
import aead.GcmSivKeyValue
import aead.GcmSivParams
import app.misc.AppContexts
import app.misc.Checks
import app.misc.Threads
import async.PendingResult
import bytes.ByteSequence
import camerax.ProviderState
import cameras.CameraInfoHolder
import capture.RequestTracker
import checks.SubscriptionCheck
import compat.ContentInfo
import compat.StreamConfigWrapper
import container.ContainerRoot
import core.CameraInstance
import crypto.Decrypter
import di.ContextModule
import errors.Errors
import exec.SchedulerHost
import exec.StateOrdinals
import exec.TimeoutTask
import failures.UncheckedFailure
import fallbacks.SerializerLambda
import files.ContextLambda
import futures.ImmediateResults
import futures.ResultCallback
import helpers.CameraLog
import helpers.FutureAdapter
import initializers.HolderInitializer
import inject.InstanceFactory
import inject.ValueFactory
import instances.InstanceHolder
import keyboard.KeyboardController
import keysets.KeyEntry
import keysets.KeyRegistry
import keysets.KeysetInfo
import keysets.KeysetSource
import keysets.PrefixKey
import keysets.PrimitiveEntry
import keysets.WrapperSpec
import latches.LatchedRunnable
import latches.ShutdownResolver
import listeners.ChangeListener
import locale.LocaleEntries
import locale.LocaleEntry
import locks.MonitorObject
import mac.CmacKeyValue
import mac.CmacParams
import mac.HmacKeyValue
import mac.HmacParams
import mac.MacVariant
import messaging.RequestRegistry
import monitoring.KeysetLabels
import net.HttpResult
import observe.ObservedValue
import persistence.SaveSubscription
import primitives.PrimitiveSetBuilder
import proto.EncryptedKeysetProto
import proto.KeyMaterial
import proto.KeyProto
import proto.KeyStatus
import proto.KeysetProto
import proto.OutputPrefix
import provide.ValueSource
import qualifiers.NameTag
import quirks.QuirkRegistry
import recovery.CorruptionHandler
import reflect.ClassNames
import repository.DataRepository
import runnables.ProviderTask
import secret.SecretHolder
import settings.CountQuery
import settings.SettingsSource
import snapshot.ValueCell
import storage.StoreDao
import storage.StoreFactory
import storage.StoreSerializer
import support.ListenerStore
import support.Messages
import surface.ItemQueue
import surface.PendingItem
import tasks.CompletionListener
import tasks.TaskResult
import threading.MainThread
import threading.ThreadIds
import threading.ThreadMap
import threads.ThreadGuard
import timers.TimeoutOwner
import util.Fail
import util.OutputSizeCorrector
import values.ValueRef

/**
 * The callbacks and getters each serve only the role whose constructor filled the slots they read:
 * ContentInfo uses the URI slots, onSuccess and onFailure use the camera provider or
 * request-tracker slots, and onComplete uses the request-registry slots.
 */
class MultiTypeHolder : ValueFactory, ContentInfo, ResultCallback, CompletionListener, ValueCell {
    /**
     * The meaning of the slot depends on the constructor used. For example, it holds the base URL
     * for a fetcher, the keyset for a key holder, or the parameters for a key builder.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    /**
     * Fixed at construction. Branches test 4, 11, 18 and 21, and every other value takes the
     * default branch of each when.
     */
    val mode: Int

    /**
     * Mode 21 makes a per-thread store, with a map reference in first and a lock object in second.
     * Mode 24 points both slots at one shared empty list, and mode 14 makes three weak maps. Any
     * other mode puts a MonitorObject in third, which getLocales then locks on.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            21 -> {
                first = AtomicReference(ThreadIds.EMPTY_MAP)
                second = Any()
            }
            24 -> {
                first = Collections.EMPTY_LIST
                second = first
            }
            14 -> {
                first = WeakHashMap<Any, Any>()
                second = WeakHashMap<Any, Any>()
                third = WeakHashMap<Any, Any>()
            }
            else -> third = MonitorObject(21)
        }
    }

    /**
     * Every delegating constructor below funnels through this one, so the slot order in its
     * arguments is the order the methods read.
     */
    constructor(first: Any?, second: Any?, third: Any?, mode: Int) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Builds a fetcher for fetchUrl: the base URL goes in first, the query parameters in second,
     * and a fresh empty header map in third for putHeader.
     */
    constructor(value: String, h: HashMap<String, String?>) : this(value, h, HashMap<String, String>(), 16)
    /**
     * Sets only the mode and leaves all three slots null, so the single-key builders report their
     * first unset value until the slots are filled, for instance through setKeySize.
     */
    constructor(mode: Int, flag: Boolean) {
        this.mode = mode
    }

    /**
     * Builds the output-size corrector: third is the per-format cache, first wraps the
     * configuration map, and second supplies the quirk and camera info that
     * getSupportedOutputSizes consults.
     */
    constructor(conf: StreamConfigurationMap, uniqueIdMap: OutputSizeCorrector) {
        mode = 17
        third = HashMap<Int, Array<Size>?>()
        HashMap<Any, Any>()
        HashMap<Any, Any>()
        first = StreamConfigWrapper(conf)
        second = uniqueIdMap
    }

    /**
     * Mode 2. The lazy uses LazyThreadSafetyMode.NONE, so its first access must not race between
     * threads.
     */
    constructor(parent: View) : this(parent, null, null, 2) {
        // Handing this over before second and third are assigned is tolerated because a lazy block
        // runs only on first access, not while the constructor runs.
        val logic = HolderInitializer(this, 14)
        second = lazy(LazyThreadSafetyMode.NONE, logic)
        third = KeyboardController(parent)
    }

    /**
     * Mode 3: the runnable goes in first, with a copy-on-write list and a plain map beside it.
     */
    constructor(setMaxProgress: Runnable) : this(setMaxProgress, CopyOnWriteArrayList<Any>(), HashMap<Any, Any>(), 3)
    /**
     * The arguments land in a different slot order: first is the pending item list, second the
     * queue, and third the tracker. The default branches of onSuccess and onFailure rely on
     * exactly this layout.
     */
    constructor(
        serviceImmediateDead: RequestTracker,
        p: ArrayList<Any?>,
        ts: ItemQueue
    ) : this(p, ts, serviceImmediateDead, 20)

    /**
     * Mode 13 captures listener.value in third at construction, so hasChanged compares later
     * values against this snapshot. The second argument becomes the parent whose change also
     * counts.
     */
    constructor(listener: ObservedValue, deviceId: MultiTypeHolder?) : this(listener, deviceId, listener.value, 13)
    /**
     * Mode 5 is the primitive set built by getPrimitive: first maps output prefixes to entry lists
     * for entriesForPrefix, second is the primary entry, and third the labels.
     */
    constructor(
        key: ConcurrentMap<*, *>,
        symmetricPrimitiveLimiter: PrimitiveEntry?,
        secondaryPolicyProvider: KeysetLabels?,
        inCommon: Class<*>
    ) : this(key, symmetricPrimitiveLimiter, secondaryPolicyProvider, 5)
    /**
     * Mode 4 pairs a keyset with a list of parsed entries that shares its key indices, with empty
     * labels. In this mode toString describes the keyset.
     */
    constructor(key: KeysetProto, subscribe: List<Any?>) : this(key, subscribe, KeysetLabels.EMPTY, 4)

    /**
     * Mode 12 schedules a TimeoutTask to run 2000 ms after construction and keeps its future in
     * first, beside a false flag in second. The cast fails unless the token's host is a
     * SchedulerHost.
     */
    constructor(token: TimeoutOwner) {
        mode = 12
        third = token
        second = AtomicBoolean(false)
        first = (token.host as SchedulerHost).scheduler.schedule(
            TimeoutTask(this, 0),
            2000L,
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * Mode 1 puts two fresh concurrent maps beside the container. lookupCacheEntry reads the
     * second of them.
     */
    constructor(file: ContainerRoot) : this(
        file,
        ConcurrentHashMap<Any, Any>(),
        ConcurrentHashMap<Any, Any>(),
        1
    )

    /**
     * Calls the three function slots in order: the check in first, the count query in second, and
     * the save in third. It saves only when the check returns false.
     */
    suspend fun refreshSubscription(sub: Subscription): Any {
        val work = first as SubscriptionCheck
        val clues = work(sub.id) as Boolean

        // When the check reports true, nothing is counted or saved and the input is left as it
        // was.
        if (clues) return RefreshSkipped

        val displayOrder = second as CountQuery

        // The count comes back untyped and is narrowed through Number, so any numeric result is
        // accepted.
        val importanceScore = (displayOrder() as Number).toInt()

        // An unknown flag is cleared once a positive count is known.
        var isNew = sub.isNew
        if (isNew == null) {
            // For example, a count of 3 turns a null flag into false, while a count of 0 leaves it
            // null. A flag that is already true or false is kept whatever the count.
            isNew = if (importanceScore > 0) false else null
        }

        // copy leaves the caller's object untouched. The saved copy is the same instance that is
        // returned inside RefreshDone.
        val t: Subscription = sub.copy(
            usageCount = importanceScore,
            isNew = isNew,
        )

        (third as SaveSubscription)(t)

        return RefreshDone(t)
    }

    /**
     * In mode 18 the camera instance comes from second, fixed at construction, and the context
     * stored on the provider is the one returned by AppContexts.applicationContext. Every other
     * mode only clears the tracker's current request, which requires third to be a RequestTracker.
     */
    override fun onSuccess(result: Any?) {
        when (mode) {
            18 -> {
                val h = first as ProviderState
                h.cameraX = second as CameraInstance?
                h.context = AppContexts.applicationContext(third as Context)
            }
            else -> {
                (third as RequestTracker).current = null
            }
        }
    }

    /**
     * In mode 18, a provider task first runs on the main thread while this thread waits. CameraX
     * is then shut down, and the provider's futures, camera list and use cases are reset.
     */
    override fun onFailure(e: Throwable) {
        when (mode) {
            18 -> {
                val provider = first as ProviderState
                val runnable = ProviderTask(provider, 9)
                // On the main thread the task runs inline, because posting it and then waiting on
                // the latch from that same thread could never complete.
                if (Threads.isMainThread()) {
                    runnable.run()
                } else {
                    val countDownLatch = CountDownLatch(1)
                    // Handler.post returns false when the main looper cannot accept the message,
                    // and checkState turns that into a failure with the given message.
                    Checks.checkState(
                        "Unable to post to main thread",
                        Handler(Looper.getMainLooper()).post(LatchedRunnable(18, runnable, countDownLatch))
                    )
                    try {
                        // Waits at most 30000 ms for the latch to reach zero. A timeout throws
                        // IllegalStateException, and an interrupt is rethrown wrapped in
                        // UncheckedFailure.
                        if (!countDownLatch.await(30000L, TimeUnit.MILLISECONDS)) {
                            throw IllegalStateException("Timeout to wait main thread execution")
                        }
                    } catch (interrupted: InterruptedException) {
                        throw UncheckedFailure(interrupted)
                    }
                }
                val cameraX = provider.cameraX
                val shutdown: PendingResult = if (cameraX != null) {
                    // Holding initLock keeps the state check, the state change and the creation of
                    // the shutdown future together against other users of that lock.
                    synchronized(cameraX.initLock) {
                        // Removing everything posted with this token stops pending retries from
                        // running once shutdown begins.
                        cameraX.handler.removeCallbacksAndMessages("retry_token")
                        // Ordinal 0 sets state 5 and yields a completed null result, while ordinal
                        // 1 throws. Ordinals 2 and 3 set state 5, stop the worker and create a new
                        // shutdown future. Any other ordinal returns the existing shutdownFuture
                        // unchanged, so a repeated shutdown reuses it.
                        val state = StateOrdinals.ordinalOf(cameraX.initState)
                        if (state != 0) {
                            if (state == 1) {
                                throw IllegalStateException("CameraX could not be shutdown when it is initializing.")
                            }
                            if (state == 2 || state == 3) {
                                cameraX.initState = 5
                                CameraInstance.shutdownWorker(cameraX.worker)
                                cameraX.shutdownFuture = FutureAdapter.fromResolver(ShutdownResolver(cameraX, 1))
                            }
                            cameraX.shutdownFuture
                        } else {
                            cameraX.initState = 5
                            ImmediateResults.NULL_RESULT
                        }
                    }
                } else {
                    ImmediateResults.NULL_RESULT
                }
                // The provider fields are reset under the provider's own lock, and cameraX and
                // context are cleared only after that lock is released.
                synchronized(provider.lock) {
                    provider.initializeFuture = null
                    provider.shutdownFuture = shutdown
                    provider.cameras.clear()
                    provider.useCases.clear()
                }
                provider.cameraX = null
                provider.context = null
            }
            else -> {
                (third as RequestTracker).current = null
                // Pending items move into the queue in list order. The list is then cleared so a
                // later failure does not enqueue them twice.
                val items = first as ArrayList<PendingItem>
                if (!items.isEmpty()) {
                    for (item in items) {
                        (second as ItemQueue).add(item)
                    }
                    items.clear()
                }
            }
        }
    }

    /**
     * Runs a blocking HTTPS GET built from the URL and parameters in first and second, with the
     * headers in third. ThreadGuard checks the calling thread before any connection is opened.
     */
    fun fetchUrl(): HttpResult {
        ThreadGuard.checkBlockingThread()
        var httpURLConnection: HttpsURLConnection? = null
        var inputStream: InputStream? = null
        var responseCode = 0
        var str: String? = null
        try {
            val urlString = buildUrl(first as String, second as HashMap<String, String?>)
            Log.isLoggable("FirebaseCrashlytics", 2)
            val uRLConnection = URL(urlString).openConnection()
            // The cast fails with ClassCastException for any URL whose connection is not HTTPS.
            val castedUrlConnection = uRLConnection as HttpsURLConnection
            httpURLConnection = castedUrlConnection
            // Both the read and connect timeouts are 10000 ms, and exceeding either throws, which
            // ends in the catch below.
            castedUrlConnection.readTimeout = 10000
            castedUrlConnection.connectTimeout = 10000
            castedUrlConnection.requestMethod = "GET"
            for (entry in (third as HashMap<String, String>).entries) {
                castedUrlConnection.addRequestProperty(entry.key, entry.value)
            }
            castedUrlConnection.connect()
            // The status code is read before the body. HttpURLConnection.getInputStream throws for
            // error statuses, so those responses propagate as exceptions rather than as an
            // HttpResult.
            responseCode = castedUrlConnection.getResponseCode()
            inputStream = castedUrlConnection.getInputStream()
            if (inputStream != null) {
                // The whole body is read into one string, decoded as UTF-8.
                str = BufferedReader(InputStreamReader(inputStream, "UTF-8")).readText()
            }
        } catch (th: Throwable) {
            // On any throwable the stream is closed and the connection dropped before the same
            // throwable is rethrown.
            inputStream?.close()
            httpURLConnection?.disconnect()
            throw th
        }
        inputStream?.close()
        httpURLConnection.disconnect()
        return HttpResult(responseCode, str, 8)
    }

    /**
     * Adds or replaces one header in the map in third. Only headers put before fetchUrl is called
     * reach the request.
     */
    fun putHeader(key: String, offlineMode: String) {
        (third as HashMap<String, String>).put(key, offlineMode)
    }

    /**
     * Returns entries built from the default LocaleList, cached together with the exact list
     * instance they came from. Repeated calls with an unchanged default return the same
     * LocaleEntries object.
     */
    fun getLocales(): LocaleEntries {
        val defaultLocaleList = LocaleList.getDefault()
        // Locking the MonitorObject in third keeps concurrent callers from writing the list and
        // its entries out of step.
        synchronized(third as MonitorObject) {
            val comps: LocaleEntries? = second as LocaleEntries?
            // The cached entries are rebuilt whenever the default list is a different instance.
            if (comps == null || defaultLocaleList !== (first as LocaleList?)) {
                // One LocaleEntry is made per locale, keeping the list's order, so index 0 stays
                // the top preference.
                val size = defaultLocaleList.size()
                val list = ArrayList<LocaleEntry>(size)
                for (index in 0 until size) {
                    list.add(LocaleEntry(defaultLocaleList.get(index)))
                }
                val kt = LocaleEntries(list)
                first = defaultLocaleList
                second = kt
                return kt
            }
            return comps
        }
    }

    /**
     * Drops the pending request keyed by the string in second, then cancels the scheduled timeout
     * held in third.
     */
    override fun onComplete(task: TaskResult) {
        val mh = first as RequestRegistry
        val bh = second as String
        val future = third as ScheduledFuture<*>
        // The lock is the pending map itself, so any other code touching that map must lock the
        // same object for this removal to stay consistent.
        synchronized(mh.pending) {
            mh.pending.remove(bh)
        }
        // cancel(false) does not interrupt a timeout task that is already running; it only stops
        // one that has not started.
        future.cancel(false)
    }

    fun removeListener() {
        val aVar = first as ListenerStore
        val bh = second as String
        // A missing list is left alone.
        val listeners = aVar.listenersFor(bh) as MutableList<ChangeListener?>?
        if (listeners != null) {
            // MutableList.remove drops only the first equal occurrence of the listener.
            listeners.remove(third as ChangeListener?)
        }
        // The list is written back only while it still holds listeners, so a list emptied here is
        // not passed to putListeners.
        if (listeners != null && !listeners.isEmpty()) {
            aVar.putListeners(bh, listeners)
        }
    }

    fun lookupCacheEntry(
        from: KClass<*>,
        id: NameTag?,
        configId: NameTag
    ): InstanceHolder? {
        // Builds keys such as "pkg.Cls::cfg" when id is null, or "pkg.Cls:main:cfg" when id's
        // value is "main". configId is appended through its string form.
        val str = StringBuilder().append(ClassNames.fullName(from)).append(':')
            .append(id?.value ?: "").append(':').append(configId)
            .toString()
        // This only reads: a missing key returns null, and nothing is inserted.
        return (second as ConcurrentHashMap<String, InstanceHolder>).get(str)
    }

    /**
     * The URI getters read slots fixed at construction: first is the content URI, second the
     * description and third the link URI.
     */
    override fun getLinkUri(): Uri {
        return third as Uri
    }

    override fun getContentUri(): Uri {
        return first as Uri
    }

    override fun getDescription(): ClipDescription? {
        return second as ClipDescription?
    }

    /**
     * Does nothing, and no permission state is kept.
     */
    override fun requestPermission() {}

    /**
     * Always returns null, because no platform content-info object is held.
     */
    override fun getInputContentInfo(): Any? {
        return null
    }

    /**
     * Checks run in order: parameters and key material must both be set, the material's byte
     * length must equal keySizeBytes, and an ID in third must be present exactly when the variant
     * has a prefix. For example, keySizeBytes 16 with 32 bytes of material fails with "Key size
     * mismatch".
     */
    fun buildAesGcmKey(): GcmKeyValue? {
        val parameters = first as GcmParams?
        if ((parameters == null) || ((second as SecretHolder?) == null)) {
            // Failures are reported through Errors.securityError, and the method returns null
            // instead of a key.
            Errors.securityError("Cannot build without parameters and/or key material")
            return null
        }
        if (parameters.keySizeBytes != ((second as SecretHolder).bytes as ByteSequence).data.size) {
            Errors.securityError("Key size mismatch")
            return null
        }
        val variant = parameters.variant
        if ((variant != AeadVariant.GCM_NO_PREFIX) && ((third as Int?) == null)) {
            Errors.securityError("Cannot create key without ID requirement with parameters with ID requirement")
            return null
        }
        if ((variant == AeadVariant.GCM_NO_PREFIX) && ((third as Int?) != null)) {
            Errors.securityError("Cannot create key with ID requirement with parameters without ID requirement")
            return null
        }
        // A prefix is five bytes: a marker byte, 0 for CRUNCHY and 1 for TINK, then the ID as a
        // big-endian int. The ID 258 under TINK gives 01 00 00 01 02, and NO_PREFIX gives an empty
        // sequence.
        if (variant == AeadVariant.GCM_NO_PREFIX) {
            ByteSequence.copyFrom(byteArrayOf())
        } else if (variant == AeadVariant.GCM_CRUNCHY) {
            ByteSequence.copyFrom(
                ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array(),
            )
        } else if (variant == AeadVariant.GCM_TINK) {
            ByteSequence.copyFrom(
                ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array(),
            )
        } else {
            // Any variant not handled above is reported with its value through Fail.withValue, and
            // null is returned.
            Fail.withValue((first as GcmParams).variant, "Unknown AesGcmParameters.Variant: ")
            return null
        }
        return GcmKeyValue()
    }

    /**
     * Applies the same order of checks and the same five-byte prefix layout as buildAesGcmKey,
     * keyed on the SIV variants.
     */
    fun buildAesGcmSivKey(): GcmSivKeyValue? {
        val parameters = first as GcmSivParams?
        if ((parameters == null) || ((second as SecretHolder?) == null)) {
            Errors.securityError("Cannot build without parameters and/or key material")
            return null
        }
        if (parameters.keySizeBytes != ((second as SecretHolder).bytes as ByteSequence).data.size) {
            Errors.securityError("Key size mismatch")
            return null
        }
        val variant = parameters.variant
        if ((variant != AeadVariant.SIV_NO_PREFIX) && ((third as Int?) == null)) {
            Errors.securityError("Cannot create key without ID requirement with parameters with ID requirement")
            return null
        }
        if ((variant == AeadVariant.SIV_NO_PREFIX) && ((third as Int?) != null)) {
            Errors.securityError("Cannot create key with ID requirement with parameters without ID requirement")
            return null
        }
        if (variant == AeadVariant.SIV_NO_PREFIX) {
            ByteSequence.copyFrom(byteArrayOf())
        } else if (variant == AeadVariant.SIV_CRUNCHY) {
            ByteSequence.copyFrom(
                ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array(),
            )
        } else if (variant == AeadVariant.SIV_TINK) {
            ByteSequence.copyFrom(
                ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array(),
            )
        } else {
            Fail.withValue((first as GcmSivParams).variant, "Unknown AesGcmSivParameters.Variant: ")
            return null
        }
        return GcmSivKeyValue()
    }

    /**
     * Applies the same order of checks and the same prefix layout as buildAesGcmKey, keyed on the
     * EAX variants.
     */
    fun buildAesEaxKey(): EaxKeyValue? {
        val parameters = first as EaxParams?
        if ((parameters == null) || ((second as SecretHolder?) == null)) {
            Errors.securityError("Cannot build without parameters and/or key material")
            return null
        }
        if (parameters.keySizeBytes != ((second as SecretHolder).bytes as ByteSequence).data.size) {
            Errors.securityError("Key size mismatch")
            return null
        }
        val variant = parameters.variant
        if ((variant != AeadVariant.EAX_NO_PREFIX) && ((third as Int?) == null)) {
            Errors.securityError("Cannot create key without ID requirement with parameters with ID requirement")
            return null
        }
        if ((variant == AeadVariant.EAX_NO_PREFIX) && ((third as Int?) != null)) {
            Errors.securityError("Cannot create key with ID requirement with parameters without ID requirement")
            return null
        }
        if (variant == AeadVariant.EAX_NO_PREFIX) {
            ByteSequence.copyFrom(byteArrayOf())
        } else if (variant == AeadVariant.EAX_CRUNCHY) {
            ByteSequence.copyFrom(
                ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array(),
            )
        } else if (variant == AeadVariant.EAX_TINK) {
            ByteSequence.copyFrom(
                ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array(),
            )
        } else {
            Fail.withValue((first as EaxParams).variant, "Unknown AesEaxParameters.Variant: ")
            return null
        }
        return EaxKeyValue()
    }

    /**
     * Same checks as the AEAD builders. The prefix computed here is stored in the returned key
     * along with the parameters.
     */
    fun buildHmacKey(): HmacKeyValue? {
        val parameters = first as HmacParams?
        if ((parameters == null) || ((second as SecretHolder?) == null)) {
            Errors.securityError(
                "Cannot build without parameters and/or key material",
            )
            return null
        }
        if (parameters.keySizeBytes != ((second as SecretHolder).bytes as ByteSequence).data.size) {
            Errors.securityError("Key size mismatch")
            return null
        }
        val variant = parameters.variant
        if ((variant != MacVariant.HMAC_NO_PREFIX) && ((third as Int?) == null)) {
            Errors.securityError(
                "Cannot create key without ID requirement with parameters with ID requirement",
            )
            return null
        }
        if ((variant == MacVariant.HMAC_NO_PREFIX) && ((third as Int?) != null)) {
            Errors.securityError(
                "Cannot create key with ID requirement with parameters without ID requirement",
            )
            return null
        }
        // LEGACY and CRUNCHY share marker 0 and TINK uses 1. For example, the ID 7 under LEGACY
        // becomes 00 00 00 00 07.
        val ubyteArray: ByteSequence = if (variant == MacVariant.HMAC_NO_PREFIX) {
            ByteSequence.copyFrom(byteArrayOf())
        } else if (variant == MacVariant.HMAC_LEGACY || variant == MacVariant.HMAC_CRUNCHY) {
            ByteSequence.copyFrom(
                ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array(),
            )
        } else if (variant == MacVariant.HMAC_TINK) {
            ByteSequence.copyFrom(
                ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array(),
            )
        } else {
            Fail.withValue((first as HmacParams).variant, "Unknown HmacParameters.Variant: ")
            return null
        }
        return HmacKeyValue(
            (first as HmacParams),
            ubyteArray,
        )
    }

    fun setKeySize(keySize: Int) {
        // Only 16 or 32 bytes pass. A value of 24 throws with the message "Invalid key size 192",
        // which is 24 × 8 bits.
        if (((keySize != 16) && (keySize != 0x20))) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                    (keySize * 8)
                )
            )
        }
        // Stored in first, where buildAesCmacParameters reads it as the key size.
        first = keySize
    }

    /**
     * Needs the key size in first, the tag size in second and the variant in third. The first
     * unset slot in that order is the one reported.
     */
    fun buildAesCmacParameters(): CmacParams? {
        if ((first as Int?) == null) {
            Errors.securityError("key size not set")
            return null
        }
        if ((second as Int?) == null) {
            Errors.securityError("tag size not set")
            return null
        }
        if ((third as MacVariant?) == null) {
            Errors.securityError("variant not set")
            return null
        }
        return CmacParams(
            first as Int,
            second as Int,
            third as MacVariant,
        )
    }

    /**
     * Mirrors buildHmacKey for CMAC. LEGACY and CRUNCHY get marker 0, TINK gets 1, and NO_PREFIX
     * gets no prefix bytes.
     */
    fun buildAesCmacKey(): CmacKeyValue? {
        val parameters = first as CmacParams?
        if ((parameters == null) || ((second as SecretHolder?) == null)) {
            Errors.securityError("Cannot build without parameters and/or key material")
            return null
        }
        if (parameters.keySizeBytes != ((second as SecretHolder).bytes as ByteSequence).data.size) {
            Errors.securityError("Key size mismatch")
            return null
        }
        val variant = parameters.variant
        if ((variant != MacVariant.CMAC_NO_PREFIX) && ((third as Int?) == null)) {
            Errors.securityError("Cannot create key without ID requirement with parameters with ID requirement")
            return null
        }
        if ((variant == MacVariant.CMAC_NO_PREFIX) && ((third as Int?) != null)) {
            Errors.securityError("Cannot create key with ID requirement with parameters without ID requirement")
            return null
        }
        val ubyteArray: ByteSequence = if (variant == MacVariant.CMAC_NO_PREFIX) {
            ByteSequence.copyFrom(byteArrayOf())
        } else if (variant == MacVariant.CMAC_LEGACY || variant == MacVariant.CMAC_CRUNCHY) {
            ByteSequence.copyFrom(
                ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array(),
            )
        } else if (variant == MacVariant.CMAC_TINK) {
            ByteSequence.copyFrom(
                ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array(),
            )
        } else {
            Fail.withValue((first as CmacParams).variant, "Unknown AesCmacParametersParameters.Variant: ")
            return null
        }
        return CmacKeyValue(
            (first as CmacParams),
            ubyteArray,
        )
    }

    override fun get(): Any? {
        return when (mode) {
            11 -> {
                // Mode 11 resolves the context, the coroutine context and the serializer, then
                // creates a store. Its corruption handler wraps the same serializer, and its scope
                // runs on the resolved coroutine context.
                val context = (first as ContextModule).context as Context
                val coroutineContext = (second as ValueSource).get() as CoroutineContext
                val serializer = (third as InstanceFactory).get() as StoreSerializer
                StoreFactory.create(
                    serializer,
                    CorruptionHandler(SerializerLambda(serializer, 16)),
                    CoroutineScope(coroutineContext),
                    ContextLambda(context, 10)
                )
            }
            21 -> {
                // On the main thread the value in third is returned directly without locking; set
                // writes it the same way.
                val key = ThreadIds.currentThreadId()
                if (key == MainThread.ID) {
                    third
                } else {
                    // Other threads read the map through the atomic reference without taking the
                    // lock. A thread that never called set gets null.
                    val trie = (first as AtomicReference<ThreadMap>).get()
                    val index = trie.indexOf(key)
                    if (index >= 0) {
                        trie.values[index]
                    } else {
                        null
                    }
                }
            }
            else -> {
                // Every mode except 11 and 21 lands here, and each call builds a new repository
                // from freshly resolved dependencies.
                val context = (first as ValueSource).get() as CoroutineContext
                val dao = (second as ValueSource).get() as StoreDao
                val settings = (third as InstanceFactory).get() as SettingsSource
                DataRepository(context, dao, settings)
            }
        }
    }

    fun getSupportedOutputSizes(format: Int): Array<Size>? {
        // Caches the corrected sizes per format. Callers always get a clone, so editing a returned
        // array never changes the cache.
        val cache = third as HashMap<Int, Array<Size>?>
        // containsKey separates a cached entry from a missing one, so a present key with a null
        // value returns null without querying the map again.
        val contains = cache.containsKey(format)
        var sizes: Array<Size>? = null
        if (contains) {
            if (cache.get(format) == null) {
                return null
            }
            return cache.get(format)!!.clone()
        }
        // Any throwable from getOutputSizes is logged, and sizes stays null, which leads to the
        // uncached path below.
        try {
            sizes = ((first as StreamConfigWrapper).map as StreamConfigurationMap).getOutputSizes(format)
        } catch (th: Throwable) {
            CameraLog.reportError(
                "StreamConfigurationMapCompat",
                "Failed to get output sizes for " + format,
                th,
            )
        }
        if (sizes != null && sizes.size != 0) {
            val corrector = second as OutputSizeCorrector
            val list = ArrayList<Size>(Arrays.asList(*sizes))
            // Extra sizes are added only when that quirk is registered and format 34 is requested
            // on one exact brand and model pair. In that case two sizes are appended.
            if ((corrector.extraSizeQuirk as ExtraSupportedOutputSizeQuirk?) != null) {
                val extraSizes: Array<Size> =
                    if (format == 34 && "motorola".equals(Build.BRAND, ignoreCase = true) &&
                        "moto e5 play".equals(Build.MODEL, ignoreCase = true)
                    ) {
                        arrayOf(Size(1440, 1080), Size(960, 720))
                    } else {
                        arrayOf()
                    }
                if (extraSizes.size > 0) {
                    list.addAll(Arrays.asList(*extraSizes))
                }
            }
            val cameraInfo = corrector.cameraInfo as CameraInfoHolder
            val excluded: List<Size>
            // With no exclusion quirk registered, nothing is removed. Otherwise the first branch
            // whose brand, device, camera ID and format match decides the list, and camera IDs are
            // compared as the strings "0" and "1".
            if ((QuirkRegistry.QUIRKS.get(ExcludedSupportedSizesQuirk::class.java) as ExcludedSupportedSizesQuirk?) == null) {
                excluded = ArrayList()
            } else {
                val cameraId = cameraInfo.cameraId
                val brand = Build.BRAND
                if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6".equals(Build.DEVICE, ignoreCase = true)) {
                    val sizesToRemove = ArrayList<Size>()
                    if (cameraId.equals("0") && format == 256) {
                        sizesToRemove.add(Size(4160, 3120))
                        sizesToRemove.add(Size(4000, 3000))
                    }
                    excluded = sizesToRemove
                } else if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6T".equals(Build.DEVICE, ignoreCase = true)) {
                    val sizesToRemove = ArrayList<Size>()
                    if (cameraId.equals("0") && format == 256) {
                        sizesToRemove.add(Size(4160, 3120))
                        sizesToRemove.add(Size(4000, 3000))
                    }
                    excluded = sizesToRemove
                } else if ("HUAWEI".equals(brand, ignoreCase = true) && "HWANE".equals(Build.DEVICE, ignoreCase = true)) {
                    val sizesToRemove = ArrayList<Size>()
                    if (cameraId.equals("0") && (format == 34 || format == 35)) {
                        sizesToRemove.add(Size(720, 720))
                        sizesToRemove.add(Size(400, 400))
                    }
                    excluded = sizesToRemove
                } else if (ExcludedSupportedSizesQuirk.e()) {
                    // For camera "0", format 34 removes eight sizes and format 35 seven. Camera
                    // "1" removes its own seven for either format, and any other combination
                    // removes nothing.
                    val sizesToRemove = ArrayList<Size>()
                    if (cameraId.equals("0")) {
                        if (format != 34) {
                            if (format == 35) {
                                sizesToRemove.add(Size(4128, 2322))
                                sizesToRemove.add(Size(3088, 3088))
                                sizesToRemove.add(Size(3264, 2448))
                                sizesToRemove.add(Size(3264, 1836))
                                sizesToRemove.add(Size(2048, 1536))
                                sizesToRemove.add(Size(2048, 1152))
                                sizesToRemove.add(Size(1920, 1080))
                            }
                        } else {
                            sizesToRemove.add(Size(4128, 3096))
                            sizesToRemove.add(Size(4128, 2322))
                            sizesToRemove.add(Size(3088, 3088))
                            sizesToRemove.add(Size(3264, 2448))
                            sizesToRemove.add(Size(3264, 1836))
                            sizesToRemove.add(Size(2048, 1536))
                            sizesToRemove.add(Size(2048, 1152))
                            sizesToRemove.add(Size(1920, 1080))
                        }
                    } else if (cameraId.equals("1") && (format == 34 || format == 35)) {
                        sizesToRemove.add(Size(3264, 2448))
                        sizesToRemove.add(Size(3264, 1836))
                        sizesToRemove.add(Size(2448, 2448))
                        sizesToRemove.add(Size(1920, 1920))
                        sizesToRemove.add(Size(2048, 1536))
                        sizesToRemove.add(Size(2048, 1152))
                        sizesToRemove.add(Size(1920, 1080))
                    }
                    excluded = sizesToRemove
                } else if (ExcludedSupportedSizesQuirk.d()) {
                    val sizesToRemove = ArrayList<Size>()
                    if (cameraId.equals("0")) {
                        if (format != 34) {
                            if (format == 35) {
                                sizesToRemove.add(Size(2048, 1536))
                                sizesToRemove.add(Size(2048, 1152))
                                sizesToRemove.add(Size(1920, 1080))
                            }
                        } else {
                            sizesToRemove.add(Size(4128, 3096))
                            sizesToRemove.add(Size(4128, 2322))
                            sizesToRemove.add(Size(3088, 3088))
                            sizesToRemove.add(Size(3264, 2448))
                            sizesToRemove.add(Size(3264, 1836))
                            sizesToRemove.add(Size(2048, 1536))
                            sizesToRemove.add(Size(2048, 1152))
                            sizesToRemove.add(Size(1920, 1080))
                        }
                    } else if (cameraId.equals("1") && (format == 34 || format == 35)) {
                        sizesToRemove.add(Size(2576, 1932))
                        sizesToRemove.add(Size(2560, 1440))
                        sizesToRemove.add(Size(1920, 1920))
                        sizesToRemove.add(Size(2048, 1536))
                        sizesToRemove.add(Size(2048, 1152))
                        sizesToRemove.add(Size(1920, 1080))
                    }
                    excluded = sizesToRemove
                } else if (!"REDMI".equals(brand, ignoreCase = true) || !"joyeuse".equals(Build.DEVICE, ignoreCase = true)) {
                    // These two checks are reached for every device except one brand and device
                    // pair, which takes the last else branch. When neither check passes, a message
                    // is logged and nothing is excluded.
                    if (ExcludedSupportedSizesQuirk.c()) {
                        val sizesToRemove = ArrayList<Size>()
                        excluded = sizesToRemove
                        if (format == 35) {
                            sizesToRemove.add(Size(3840, 2160))
                            sizesToRemove.add(Size(3264, 2448))
                            sizesToRemove.add(Size(3200, 2400))
                            sizesToRemove.add(Size(2688, 1512))
                            sizesToRemove.add(Size(2592, 1944))
                            sizesToRemove.add(Size(2592, 1940))
                            sizesToRemove.add(Size(1920, 1440))
                        }
                    } else if (ExcludedSupportedSizesQuirk.b()) {
                        val sizesToRemove = ArrayList<Size>()
                        excluded = sizesToRemove
                        if (format == 35) {
                            sizesToRemove.add(Size(4032, 3024))
                            sizesToRemove.add(Size(4000, 3000))
                            sizesToRemove.add(Size(3264, 2448))
                            sizesToRemove.add(Size(3200, 2400))
                            sizesToRemove.add(Size(3024, 3024))
                            sizesToRemove.add(Size(2976, 2976))
                            sizesToRemove.add(Size(2448, 2448))
                        }
                    } else {
                        CameraLog.report(
                            "ExcludedSupportedSizesQuirk",
                            "Cannot retrieve list of supported sizes to exclude on this device.",
                        )
                        excluded = Collections.emptyList()
                    }
                } else {
                    // Only camera "0" with format 256 loses a size on this pair.
                    val sizesToRemove = ArrayList<Size>()
                    if (cameraId.equals("0") && format == 256) {
                        sizesToRemove.add(Size(9280, 6944))
                    }
                    excluded = sizesToRemove
                }
            }
            // removeAll drops every size equal to an excluded one, including duplicates.
            if (!excluded.isEmpty()) {
                list.removeAll(excluded)
            }
            // An empty result is only logged. It is still cached and returned as an empty array.
            if (list.isEmpty()) {
                CameraLog.report("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.")
            }
            val finalSizes = list.toArray(arrayOfNulls<Size>(0)) as Array<Size>
            // Once cached, later calls for this format skip both the query and the quirk
            // corrections.
            cache.put(format, finalSizes)
            return finalSizes.clone()
        }
        // A null or empty result is not cached, so the next call for this format queries the map
        // again.
        CameraLog.report(
            "StreamConfigurationMapCompat",
            "Retrieved output sizes array is null or empty for format " + format,
        )
        return sizes
    }

    /**
     * Validates the keyset in first, builds a primitive set from its enabled keys, and wraps that
     * set with the wrapper registered for targetClass. Validation failures return null, and a
     * missing wrapper throws.
     */
    fun getPrimitive(targetClass: Class<*>): Any? {
        var inputClass: Class<*>? = null
        try {
            // The wrapper map is keyed by target class and yields a WrapperSpec whose input class
            // is the type every primitive must have.
            val wrappers = (com.google.crypto.tink.internal.m_2.b.a.get() as com.google.crypto.tink.internal.s_2).b
            if (wrappers.containsKey(targetClass)) {
                inputClass = (wrappers.get(targetClass) as WrapperSpec).inputClass()
            } else {
                Errors.missingClass("No input primitive class for ", targetClass, " available")
                inputClass = null
            }
        } catch (e: GeneralSecurityException) {
            // A missing wrapper is reported below.
        }
        // A target class with no registered wrapper, and a security failure during the lookup,
        // both end here as a thrown exception.
        if (inputClass == null) {
            throw GeneralSecurityException("No wrapper found for " + targetClass.name)
        }
        val keyEntries = second as List<*>
        val keyset = first as KeysetProto
        val primaryKeyId = keyset.primaryKeyId()
        val iterator = keyset.keyList().iterator()
        var enabledCount = 0
        var hasPrimary = false
        var allPublic = true
        val enabled = KeyStatus.ENABLED
        while (iterator.hasNext()) {
            val key = iterator.next() as KeyProto
            // Keys that are not ENABLED are skipped before any other check, so they cannot cause
            // an error.
            if (key.status() != enabled) {
                continue
            }
            if (!key.hasKeyData()) {
                throw GeneralSecurityException(String.format("key %d has no key data", key.keyId()))
            }
            if (key.outputPrefixType() == OutputPrefix.UNKNOWN_PREFIX) {
                throw GeneralSecurityException(String.format("key %d has unknown prefix", key.keyId()))
            }
            if (key.status() == KeyStatus.UNKNOWN_STATUS) {
                throw GeneralSecurityException(String.format("key %d has unknown status", key.keyId()))
            }
            // Only enabled keys can claim the primary ID, and a second enabled key with that ID
            // rejects the keyset.
            if (key.keyId() == primaryKeyId) {
                if (hasPrimary) {
                    Errors.securityError("keyset contains multiple primary keys")
                    return null
                }
                hasPrimary = true
            }
            // allPublic stays true only when every enabled key is ASYMMETRIC_PUBLIC.
            if (key.keyData().keyMaterialType() != KeyMaterial.ASYMMETRIC_PUBLIC) {
                allPublic = false
            }
            enabledCount++
        }
        if (enabledCount == 0) {
            Errors.securityError("keyset must contain at least one ENABLED key")
            return null
        }
        // Two enabled public keys with no primary pass, while one enabled symmetric key that is
        // not primary is rejected.
        if (!hasPrimary && !allPublic) {
            Errors.securityError("keyset doesn't contain a valid primary key")
            return null
        }
        val builder = PrimitiveSetBuilder(inputClass)
        val annotations = third as KeysetLabels
        // Null entries mean the builder has already been built, so the labels could no longer
        // reach the result.
        if ((builder.entries as ConcurrentHashMap<*, *>?) == null) {
            Fail.illegalState("setAnnotations cannot be called after build")
            return null
        }
        builder.annotations = annotations
        // Builds the set over indices rather than the key list, so index stays aligned with the
        // parsed entry list in second that fromKeyset produced.
        for (index in 0 until keyset.keyCount()) {
            val key = keyset.key(index)
            if (key.status().equals(enabled)) {
                var primitive: Any?
                try {
                    val keyData = key.keyData()
                    // The registry builds a primitive from the key's type URL and value. Only the
                    // two messages checked below are tolerated and give a null primitive; any
                    // other failure is rethrown.
                    primitive = KeyRegistry.primitiveFor(keyData.typeUrl(), keyData.value(), inputClass)
                } catch (e: GeneralSecurityException) {
                    if (!e.message!!.contains("No key manager found for key type ") &&
                        !e.message!!.contains(" not supported by key manager of type ")
                    ) {
                        throw e
                    }
                    primitive = null
                }
                val fullPrimitive: Any?
                if (keyEntries.get(index) != null) {
                    // A parsed entry at the same index gives a full primitive. A null entry, or a
                    // failure to build one, leaves it null.
                    val parsedKey = (keyEntries.get(index) as KeyEntry).key
                    fullPrimitive = try {
                        KeyRegistry.fullPrimitiveFor(parsedKey, inputClass)
                    } catch (e: GeneralSecurityException) {
                        null
                    }
                } else {
                    fullPrimitive = null
                }
                // The entry is flagged as primary when its ID matches the primary ID.
                if (key.keyId() == keyset.primaryKeyId()) {
                    builder.addEntry(fullPrimitive, primitive, key, true)
                } else {
                    builder.addEntry(fullPrimitive, primitive, key, false)
                }
            }
        }
        val entries = builder.entries as ConcurrentHashMap<*, *>?
        if (entries == null) {
            Fail.illegalState("build cannot be called twice")
            return null
        }
        val primitiveClass = builder.primitiveClass as Class<*>
        val primitiveSet = MultiTypeHolder(
            entries,
            builder.primary as PrimitiveEntry?,
            builder.annotations as KeysetLabels?,
            primitiveClass
        )
        // Clearing entries after the set is made means a second build on this builder fails with
        // "build cannot be called twice".
        builder.entries = null
        val wrappers = (com.google.crypto.tink.internal.m_2.b.a.get() as com.google.crypto.tink.internal.s_2).b
        if (!wrappers.containsKey(targetClass)) {
            throw GeneralSecurityException(Messages.prefixed(targetClass, "No wrapper found for "))
        }
        val wrapper = wrappers.get(targetClass) as WrapperSpec
        // The wrapper is applied only when its input class equals the primitive class of the built
        // set. Otherwise a security error is reported and null is returned.
        if (primitiveClass.equals(wrapper.inputClass()) && wrapper.inputClass().equals(primitiveClass)) {
            return wrapper.wrap(primitiveSet)
        }
        Errors.securityError("Input primitive type of the wrapper doesn't match the type of primitives in the provided PrimitiveSet")
        return null
    }

    // All entries stored under the given output prefix, or an empty list.
    fun entriesForPrefix(prefix: ByteArray): List<*> {
        // Reads the map in first that the mode 5 constructor filled.
        val list = (first as ConcurrentMap<Any, Any?>).get(PrefixKey(prefix)) as List<*>?
        if (list != null) {
            return list
        }
        // Collections.EMPTY_LIST is immutable, so callers must not add to what they get back.
        return Collections.EMPTY_LIST
    }

    override fun toString(): String {
        return when (mode) {
            // Only mode 4 describes its keyset; every other mode uses the default Object string.
            4 -> KeysetInfo.describe(first as KeysetProto).toString()
            else -> super.toString()
        }
    }

    fun hasChanged(): Boolean {
        // Compares by identity against the value captured at construction, so an equal but new
        // object still counts as a change.
        if ((first as ValueRef).value === third) {
            // An unchanged value still reports a change when any ancestor in the parent chain has
            // changed, and each parent is checked recursively.
            val parent = second as MultiTypeHolder?
            if (parent == null || !parent.hasChanged()) {
                return false
            }
        }
        return true
    }

    fun set(value: Any?) {
        val threadId = ThreadIds.currentThreadId()
        // The main thread writes third without locking, and get reads it the same way.
        if (threadId == MainThread.ID) {
            third = value
            return
        }
        // Other threads write under the lock object in second. An existing slot for this thread is
        // updated in place.
        synchronized(second!!) {
            // A thread seen for the first time replaces the reference with the result of map.with,
            // so readers in get see either the old map or the new one.
            val map = (first as AtomicReference<ThreadMap>).get()
            val index = map.indexOf(threadId)
            if (index >= 0) {
                map.values[index] = value
                return
            }
            (first as AtomicReference<ThreadMap>).set(map.with(value, threadId))
        }
    }

    companion object {
        /**
         * Joins params as key=value pairs in HashMap iteration order, which is unspecified. Only
         * values are URL-encoded, and null values become empty. For example, base "/p" with a="x
         * y" and b=null gives "/p?a=x+y&b=".
         */
        @JvmStatic
        fun buildUrl(url: String, params: HashMap<String, String?>): String {
            // With no parameters, the URL is returned unchanged.
            if (params.isEmpty()) {
                return url
            }
            val builder = StringBuilder()
            val iterator = params.entries.iterator()
            val entry = iterator.next()
            builder.append(entry.key)
            builder.append("=")
            builder.append(if (entry.value != null) URLEncoder.encode(entry.value, "UTF-8") else "")
            while (iterator.hasNext()) {
                val next = iterator.next()
                builder.append("&")
                builder.append(next.key)
                builder.append("=")
                builder.append(if (next.value != null) URLEncoder.encode(next.value, "UTF-8") else "")
            }
            val query = builder.toString()
            if (query.isEmpty()) {
                return url
            }
            // A URL that already has a query gets "&" before the new pairs, unless it already ends
            // with "&". For example, "/p?x=1" becomes "/p?x=1&a=2".
            if (url.contains("?")) {
                return url + (if (!url.endsWith("&")) "&" + query else query)
            }
            return url + "?" + query
        }

        /**
         * Builds the mode 4 holder: each key gets one slot in a parallel list, holding its parsed
         * entry or null, in key order. An empty keyset reports "empty keyset" and returns null.
         */
        @JvmStatic
        fun fromKeyset(keyset: KeysetProto): MultiTypeHolder? {
            if (keyset.keyCount() > 0) {
                val count = keyset.keyCount()
                val list = ArrayList<Any?>(count)
                for (key in keyset.keyList() as List<KeyProto>) {
                    val keyId = key.keyId()
                    // RAW keys carry no ID requirement, and every other prefix type uses the key's
                    // own ID.
                    val idRequirement: Int? = if (key.outputPrefixType() == OutputPrefix.RAW) null else keyId
                    val serialization: ProtoKeySerialization
                    try {
                        serialization = ProtoKeySerialization.create(
                            key.keyData().typeUrl(),
                            key.keyData().value(),
                            key.keyData().keyMaterialType(),
                            key.outputPrefixType(),
                            idRequirement
                        )
                    } catch (e: GeneralSecurityException) {
                        // A failure to create the serialization aborts the whole call, unlike a
                        // parse failure.
                        throw UncheckedFailure("Creating a protokey serialization failed", e)
                    }
                    try {
                        val parsed = com.google.crypto.tink.internal.n_2.b.a(serialization)
                        // Only the known key statuses are accepted.
                        val ordinal = key.status().ordinal
                        // A status ordinal outside 1 to 3 throws here, and the catch below turns
                        // that into a null entry.
                        if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                            throw GeneralSecurityException("Unknown key status")
                        }
                        list.add(KeyEntry(parsed))
                    } catch (e: GeneralSecurityException) {
                        // The null placeholder keeps list indices aligned with keyset indices for
                        // getPrimitive.
                        list.add(null)
                    }
                }
                // The list is unmodifiable, so the parsed entries stay as built.
                return MultiTypeHolder(keyset, Collections.unmodifiableList(list))
            }
            Errors.securityError("empty keyset")
            return null
        }

        /**
         * Parses the encrypted keyset from the source stream, decrypts it with empty associated
         * data, and hands the parsed keyset to fromKeyset.
         */
        @JvmStatic
        fun readEncrypted(source: KeysetSource, decrypter: Decrypter): MultiTypeHolder? {
            val associatedData = ByteArray(0)
            val stream = source.stream as ByteArrayInputStream
            val encrypted: EncryptedKeysetProto
            try {
                encrypted = EncryptedKeysetProto.parseFrom(stream, com.google.crypto.tink.shaded.protobuf.o_2.a())
            } finally {
                // The stream is closed even when parsing throws.
                stream.close()
            }
            // An empty ciphertext is reported as "empty keyset" without attempting decryption.
            if (encrypted.encryptedKeyset().size() != 0) {
                val keyset: KeysetProto
                try {
                    keyset = KeysetProto.parseFrom(
                        decrypter.decrypt(encrypted.encryptedKeyset().g(), associatedData),
                        com.google.crypto.tink.shaded.protobuf.o_2.a()
                    )
                    // The exception for zero keys is not caught below, so it reaches the caller. A
                    // corrupt protobuf instead returns null.
                    if (keyset.keyCount() <= 0) {
                        throw GeneralSecurityException("empty keyset")
                    }
                } catch (e: InvalidProtocolBufferException) {
                    Errors.securityError("invalid keyset, corrupted key material")
                    return null
                }
                return fromKeyset(keyset)
            }
            Errors.securityError("empty keyset")
            return null
        }
    }
}
