/*
 * Bundles many small callback and adapter behaviours into one class. Each constructor fixes kind
 * and fills primary and secondary, and every method casts those two fields to the types its
 * behaviour needs. onFailure, cancel, onSuccess and toString branch on kind; the other methods
 * assume a single layout and fail at the cast if called on an instance built for a different one.
 * The camera result getters read a CaptureResult from secondary, the burst and repeating methods
 * forward to a CameraCaptureSession in primary, and the boundary methods walk a BoundaryIterator
 * over the CharSequence in primary. All state lives in the two fields, and some methods replace
 * them: cancel clears primary and setKeepOnScreenCondition overwrites secondary.
 */
package app.imageload

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.util.Log
import android.util.TypedValue
import android.view.Surface
import android.view.View
import android.view.WindowInsetsAnimation

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.NodeHolder

import atomic.AtomicState

import camera.AeState
import camera.AfState
import camera.AwbState
import camera.CameraCaptureResult
import camera.CameraEntry
import camera.CameraRegistry
import camera.InternalState
import camera.TagBundle

import cancellation.Cancellable

import capture.ExecutorCaptureCallback
import capture.SessionConfig

import clock.Clock

import collection.Failures
import collection.IntList
import collection.ObjectCollection
import collection.ObjectIntMap
import collection.ObjectIntMaps
import collection.OrderedScatterSet
import collection.ScatterSet
import collection.SetView

import com.google.crypto.tink.internal.KeyRegistry

import common.BoundaryIterator
import common.TaskContinuation

import compat.HandlerHolder
import compat.Preconditions

import crash.CrashController

import datetime.DateTimeFormatException
import datetime.Instant
import datetime.ParseResult
import datetime.ParseText

import dispatch.ResultDispatchTask

import dual.DualNodeHolder

import executors.CaptureExecutor

import factory.Factory

import fontcallbacks.FontRequestCallback

import fonts.FontCallbackExecutor
import fonts.FontResult

import functions.Action

import futures.DispatchTask
import futures.FutureCallback

import graphics.Insets

import helpers.SplashIcon
import helpers.TargetNames

import inject.Provider

import insetscompat.BoundsCompat

import java.io.File
import java.io.IOException
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import keys.KeySelector

import kotlin.reflect.jvm.internal.impl.protobuf.DefaultCondition

import listutil.Lists

import llc.itdev.incy.MainActivity
import llc.itdev.incy.R

import loader.Image
import loader.RequestOptions

import menu.ItemProvider

import menus.MenuItems

import painter.Painter

import processing.DualProcessorSink
import processing.OutputConfig
import processing.ProcessorOutput
import processing.ProcessorSink

import quirks.DeviceQuirks

import request.ImageRequest

import scheduler.EventStore
import scheduler.Scheduler
import scheduler.SchedulerConfig

import scheduling.ScheduledTask

import shared.SharedState

import splash.KeepOnScreenCondition

import splashscreen.SplashPreDrawListener

import state.CameraState
import state.StateError

import storage.FileStore
import storage.ReportStore

import support.DebugLog
import support.StartupGuard
import support.StateHolder

import target.ImageTarget

import tasks.SuccessContinuation
import tasks.Task

import tasksupport.StartupCheck
import tasksupport.Tasks

import textlayout.SegmentFinder
import textlayout.SuggestionState

import tracking.KeyTracker

/**
 * One class standing for several small implementations. [kind] selects which one an
 * instance is; [primary] and [secondary] hold its two values, whose types depend on [kind].
 */
open class TaggedDelegate : ImageTarget, ParseResult, Cancellable, SegmentFinder, Factory, FutureCallback,
    ItemProvider, KeyTracker, SuccessContinuation, CameraCaptureResult {

    /**
     * Which implementation this instance is.
     */
    @JvmField
    val kind: Int

    /**
     * First value of the instance; its type is fixed by the constructor that ran, and each method
     * casts it to what it expects.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second value of the instance; like primary, it is cast per method and never checked, so a
     * wrong kind fails at the cast.
     */
    @JvmField
    var secondary: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 6, 19 and 21 get fresh containers or counters of their own; any other kind reads
        // the two device quirks from DeviceQuirks instead.
        when (kind) {
            6 -> {
                primary = ObjectCollection()
                secondary = ObjectCollection()
            }
            19 -> {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
            21 -> {
                primary = SharedState(21)
                secondary = IntList(16)
            }
            else -> {
                primary = DeviceQuirks.quirks.get(ImageCaptureFailedForSpecificCombinationQuirk::class.java)
                secondary = DeviceQuirks.quirks.get(PreviewGreenTintQuirk::class.java)
            }
        }
    }

    /**
     * Stores both values exactly as given, with no per-kind setup.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, flag: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 16 keeps the holder in primary and a fresh StateHolder(0) in secondary, then runs
     * StartupCheck as part of construction.
     */
    constructor(holder: NodeHolder) {
        kind = 16
        secondary = StateHolder(0)
        primary = holder
        StartupCheck.run()
    }

    /**
     * Kind 3 mirrors the NodeHolder constructor, with a KeyRegistry in primary and StartupGuard
     * run as part of construction; create() in the companion builds one this way.
     */
    constructor(registry: KeyRegistry) {
        kind = 3
        secondary = StateHolder(0)
        primary = registry
        StartupGuard.run()
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 29 layout, required by captureBurst, setRepeatingBurst and setRepeatingRequest: session
     * in primary, handler holder in secondary.
     */
    constructor(session: CameraCaptureSession, handlerHolder: HandlerHolder) {
        kind = 29
        primary = session
        secondary = handlerHolder
    }

    /**
     * Kind 7 starts its AtomicState at 0, which cancel needs in order to run the action once.
     */
    constructor(action: Action) {
        kind = 7
        primary = action
        secondary = AtomicState(0)
    }

    /**
     * Kind 26 keeps a LiveData in secondary and posts CameraState(5, null) to it; postValue
     * delivers that value later on the main thread, so value stays null until then.
     */
    constructor(registry: CameraRegistry) {
        kind = 26
        primary = registry
        val states = MutableLiveData<CameraState>()
        secondary = states
        states.postValue(CameraState(5, null))
    }

    /**
     * Kind 4 gets its own ObjectIntMap, which prune reuses as the scratch table of per-key counts.
     */
    constructor(selector: KeySelector) {
        kind = 4
        primary = selector
        val empty = ObjectIntMaps.EMPTY
        secondary = ObjectIntMap()
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 22
        // Kind 22 stores the bounds as lower and upper Insets, which toString prints.
        primary = BoundsCompat.lowerBound(bounds)
        secondary = BoundsCompat.upperBound(bounds)
    }

    /**
     * Kind 14 layout used by applySplashTheme and setKeepOnScreenCondition: the activity in
     * primary.
     */
    constructor(activity: MainActivity) {
        kind = 14
        primary = activity
        secondary = DefaultCondition(26)
    }

    constructor(executor: CaptureExecutor) {
        kind = 28
        secondary = AtomicBoolean(true)
    }

    /**
     * Kind 25 keeps the session config in secondary and leaves primary null.
     */
    constructor(config: SessionConfig) {
        kind = 25
        secondary = config
        primary = null
    }

    override fun onFailure(e: Throwable) {
        // Only kinds 12 and 20 expect failures; any other kind rethrows the error wrapped in an
        // IllegalStateException.
        when (kind) {
            12 -> {
                val target = (primary as OutputConfig).target
                // A cancellation on target 2 is logged at debug level only; any other failure, or
                // any other target, is logged as an error naming the target.
                if (target == 2 && e is CancellationException) {
                    DebugLog.debug("SurfaceProcessorNode")
                } else {
                    DebugLog.error("SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetNames.nameOf(target), e)
                }
            }
            20 -> {
                val target = (primary as OutputConfig).target
                if (target == 2 && e is CancellationException) {
                    DebugLog.debug("DualSurfaceProcessorNode")
                } else {
                    DebugLog.error("DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetNames.nameOf(target), e)
                }
            }
            else -> throw IllegalStateException("Future should never fail. Did it get completed by GC?", e)
        }
    }

    override fun getTagBundle(): TagBundle {
        return primary as TagBundle
    }

    override fun getFlashState(): Int {
        // A result without FLASH_STATE yields 1. Raw values map as 0 or 1 to 2, 2 to 3, and 3 or 4
        // to 4; any other value is logged and yields 1.
        val state = (secondary as CaptureResult).get(CaptureResult.FLASH_STATE) ?: return 1
        return when (state) {
            0, 1 -> 2
            2 -> 3
            3, 4 -> 4
            else -> {
                DebugLog.warn("C2CameraCaptureResult", "Undefined flash state: $state")
                1
            }
        }
    }

    override fun getTimestamp(): Long {
        // A result without SENSOR_TIMESTAMP yields -1.
        return (secondary as CaptureResult).get(CaptureResult.SENSOR_TIMESTAMP) ?: -1L
    }

    override fun cancel() {
        when (kind) {
            // compareAndSet(0, 1) moves the state to 1, so the action runs only on the first
            // call.
            7 -> if ((secondary as AtomicState).compareAndSet(0, 1)) {
                (primary as Action).invoke()
            }
            else -> {
                // Sets the task's cancelled flag before cancelling its future with interruption.
                // Clearing primary afterwards makes a second call skip this block, and a null
                // primary is accepted.
                val task = primary as ScheduledTask?
                if (task != null) {
                    (task.cancelled as AtomicBoolean).set(true)
                    (task.future as ScheduledFuture<*>).cancel(true)
                }
                primary = null
            }
        }
    }

    override fun onSuccess(result: Any?) {
        // Kinds 12 and 20 pass the output to their node's sink; any other kind treats the call as
        // the signal to release the Surface in primary and then the SurfaceTexture in secondary.
        when (kind) {
            12 -> {
                val output = result as ProcessorOutput
                ((secondary as NodeHolder).sink as ProcessorSink).accept(output)
            }
            20 -> {
                val output = result as ProcessorOutput
                ((secondary as DualNodeHolder).sink as DualProcessorSink).accept(output)
            }
            else -> {
                (primary as Surface).release()
                (secondary as SurfaceTexture).release()
            }
        }
    }

    override fun getAwbState(): AwbState {
        // Missing AWB state gives UNKNOWN; values 0 to 3 map one to one, any other value is logged
        // and gives UNKNOWN.
        val state = (secondary as CaptureResult).get(CaptureResult.CONTROL_AWB_STATE) ?: return AwbState.UNKNOWN
        return when (state) {
            0 -> AwbState.INACTIVE
            1 -> AwbState.METERING
            2 -> AwbState.CONVERGED
            3 -> AwbState.LOCKED
            else -> {
                DebugLog.warn("C2CameraCaptureResult", "Undefined awb state: $state")
                AwbState.UNKNOWN
            }
        }
    }

    override fun onStart(placeholder: Image?) {
        val request = primary as ImageRequest
        val imagePainter = secondary as ImagePainter
        // A placeholder is converted with the request's context and the painter's filter quality;
        // without one the painter starts as null.
        var painter: Painter? = if (placeholder != null) {
            PainterSupport.toPainter(placeholder, request.context, imagePainter.filterQuality)
        } else {
            null
        }
        // When there is no placeholder painter and the request's USE_EXISTING_PAINTER option is
        // true, the painter already shown is kept, so the loading state shows no blank frame; if
        // that is also null, loading starts without a painter.
        if (painter == null && (RequestOptions.get(request, PainterSupport.USE_EXISTING_PAINTER) as Boolean)) {
            val current = imagePainter.currentPainter()
            if (current != null) {
                painter = current
            }
        }
        ImagePainter.updateState(imagePainter, LoadingResult(painter))
    }

    override fun isSameKey(first: Any?, second: Any?): Boolean {
        val selector = primary as KeySelector
        // Two items count as the same key when the selector maps both to equal keys; nulls are
        // passed to keyOf unchanged.
        return selector.keyOf(first) == selector.keyOf(second)
    }

    override fun get(): Any {
        // Each call builds a new Scheduler and asks the store provider again, so callers get a
        // fresh instance every time.
        val clock = Clock(19)
        val state = SharedState(19)
        val store = (primary as Provider).get()
        val provider = secondary as Provider
        return Scheduler(clock, state, SchedulerConfig.DEFAULT, store as EventStore, provider)
    }

    override fun nextStartBoundary(offset: Int): Int {
        val text = primary as CharSequence
        var index = offset
        // Moves forward through boundaries until one does not sit on whitespace. For text "ab cd"
        // with boundaries at 2 and 3, from offset 0 the boundary at 2 (a space) is skipped and 3
        // is returned. Reaching -1 or text.length returns -1.
        do {
            index = (secondary as BoundaryIterator).following(index)
            if (index == -1 || index == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[index]))
        return index
    }

    override fun previousEndBoundary(offset: Int): Int {
        var index = offset
        do {
            index = (secondary as BoundaryIterator).preceding(index)
            // Looks at the character before each boundary, so index 0, which has none, returns -1
            // like the iterator's own -1.
            if (index == -1 || index == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index - 1]))
        return index
    }

    override fun items(index: Int?): List<*> {
        // The wrapped provider is always asked with null. With a negative state index its list is
        // returned unchanged; otherwise the items built for the current suggestion are appended.
        val list = (primary as ItemProvider).items(null)
        val state = secondary as SuggestionState
        val current = state.index
        if (current < 0) {
            return list
        }
        return Lists.plus(list, MenuItems.build(state, index, current, state.itemAt(current, state.data)))
    }

    override fun getAeState(): AeState {
        val state = (secondary as CaptureResult).get(CaptureResult.CONTROL_AE_STATE) ?: return AeState.UNKNOWN
        // Raw AE values 1 and 5 both map to SEARCHING; missing or unknown values give UNKNOWN, and
        // unknown ones are logged.
        return when (state) {
            0 -> AeState.INACTIVE
            1, 5 -> AeState.SEARCHING
            2 -> AeState.CONVERGED
            3 -> AeState.LOCKED
            4 -> AeState.FLASH_REQUIRED
            else -> {
                DebugLog.warn("C2CameraCaptureResult", "Undefined ae state: $state")
                AeState.UNKNOWN
            }
        }
    }

    override fun previousStartBoundary(offset: Int): Int {
        var index = offset
        // Unlike previousEndBoundary, a boundary at 0 is accepted, and the character at the
        // boundary is tested instead of the one before it.
        do {
            index = (secondary as BoundaryIterator).preceding(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index]))
        return index
    }

    override fun nextEndBoundary(offset: Int): Int {
        var index = offset
        // Skips boundaries whose preceding character is whitespace; only -1 from the iterator ends
        // the search early.
        do {
            index = (secondary as BoundaryIterator).following(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index - 1]))
        return index
    }

    /**
     * Counts the elements of [view] per key and removes an element once seven earlier
     * elements already had its key.
     */
    override fun prune(view: SetView) {
        val counts = secondary as ObjectIntMap
        // The map is cleared first, so counts from an earlier call never carry over.
        counts.clear()
        val set: ScatterSet = view.backing as OrderedScatterSet
        val elements = set.elements
        val metadata = set.metadata
        var index = set.head
        while (index != Int.MAX_VALUE) {
            // Bits 31 to 61 of the slot's metadata word give the index of the following element,
            // and Int.MAX_VALUE ends the walk. Reading next before any removal lets the walk
            // continue after the current element is removed.
            val next = (metadata[index] shr 31 and 0x7fffffffL).toInt()
            val element = elements[index]
            val key = (primary as KeySelector).keyOf(element)
            val keyIndex = counts.findKeyIndex(key)
            var count = if (keyIndex >= 0) counts.values[keyIndex] else 0
            // With nine elements sharing one key, the first seven raise the count from 1 to 7 and
            // the eighth and ninth are removed, since the count stays at 7.
            if (count == 7) {
                view.remove(element)
            } else {
                count++
                counts.put(count, key)
            }
            index = next
        }
    }

    override fun getCaptureResult(): CaptureResult {
        return secondary as CaptureResult
    }

    override fun getAfState(): AfState {
        // Raw AF values 1 and 3 both map to SCANNING; missing or unknown values give UNKNOWN, and
        // unknown ones are logged.
        val state = (secondary as CaptureResult).get(CaptureResult.CONTROL_AF_STATE) ?: return AfState.UNKNOWN
        return when (state) {
            0 -> AfState.INACTIVE
            1, 3 -> AfState.SCANNING
            2 -> AfState.PASSIVE_FOCUSED
            4 -> AfState.LOCKED_FOCUSED
            5 -> AfState.LOCKED_NOT_FOCUSED
            6 -> AfState.PASSIVE_NOT_FOCUSED
            else -> {
                DebugLog.warn("C2CameraCaptureResult", "Undefined af state: $state")
                AfState.UNKNOWN
            }
        }
    }

    @Throws(CameraAccessException::class)
    fun captureBurst(requests: List<CaptureRequest>, executor: CaptureExecutor, callback: CameraCaptureSession.CaptureCallback): Int {
        // Wrapping passes the callback's events through the given executor, while the session
        // still delivers them on the holder's handler. The returned int is the session's capture
        // sequence id.
        val wrapped = ExecutorCaptureCallback(executor, callback)
        val handlerHolder = secondary as HandlerHolder
        return (primary as CameraCaptureSession).captureBurst(requests, wrapped, handlerHolder.handler)
    }

    fun createMarker() {
        val name = primary as String
        try {
            val fileStore = secondary as FileStore
            // createNewFile creates an empty file named by primary under the store's root and
            // returns false without error if it already exists; an IOException is logged, not
            // thrown.
            File(fileStore.rootDir as File, name).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $name", e)
        }
    }

    fun applySplashTheme() {
        val value = TypedValue()
        val activity = primary as MainActivity
        val theme = activity.theme
        // Background and icon size are only resolved here and not used; only the animated icon and
        // the post-splash theme change anything.
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, value, true)
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, value, true)) {
            SplashIcon.apply(activity, value.resourceId)
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, value, true)
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
            val resourceId = value.resourceId
            // A post-splash theme that resolves to resource id 0 is not applied.
            if (resourceId != 0) {
                activity.setTheme(resourceId)
            }
        }
    }

    fun onFontResult(result: FontResult) {
        val executor = secondary as FontCallbackExecutor
        val callback = primary as FontRequestCallback
        val code = result.resultCode
        // Result code 0 dispatches the typeface on the executor; any other code dispatches a task
        // carrying that code to the same callback.
        if (code == 0) {
            val typeface = result.typeface
            executor.execute(DispatchTask(4, callback, typeface))
            return
        }
        executor.execute(ResultDispatchTask(callback, code, 1))
    }

    override fun then(result: Any?): Task? {
        val enabled = result as Boolean
        val controller = secondary as CrashController
        // When collection is not enabled, session files and every report in the three report
        // directories are deleted, the unsent-reports task is completed, and an already completed
        // task is returned.
        if (!enabled) {
            Log.isLoggable("FirebaseCrashlytics", 2)
            val fileStore = controller.fileStore
            val filter = CrashController.SESSION_FILE_FILTER
            for (file in FileStore.safeList((fileStore.rootDir as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val reportFiles = (controller.reportHolder.value as ReportStore).fileStore
            ReportStore.deleteAll(FileStore.safeList((reportFiles.reportsDir as File).listFiles()))
            ReportStore.deleteAll(FileStore.safeList((reportFiles.priorityReportsDir as File).listFiles()))
            ReportStore.deleteAll(FileStore.safeList((reportFiles.nativeReportsDir as File).listFiles()))
            controller.unsentReportsHandled.trySetResult(null)
            return Tasks.forResult(null)
        }
        Log.isLoggable("FirebaseCrashlytics", 3)
        val approved: Boolean = enabled
        val arbiter = controller.dataCollection
        if (approved) {
            // Completing the approval task comes before chaining the next step, which runs on the
            // controller's worker executor.
            arbiter.approval.trySetResult(null)
            return (primary as Task).onSuccessTask(controller.worker.executor, TaskContinuation(this, 14))
        }
        Preconditions.fail("An invalid data collection token was used.")
        return null
    }

    override fun toInstant(): Instant {
        // Parsing into an Instant always fails: the message is primary followed by the input from
        // secondary truncated to 64 characters.
        throw DateTimeFormatException(
            (primary as String) + " when parsing an Instant from \"" + ParseText.truncated(64, secondary as String) + "\"")
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 22 has its own text, showing the lower and upper insets; every other kind
            // uses the default Object text.
            22 -> "Bounds{lower=" + (primary as Insets) + " upper=" + (secondary as Insets) + "}"
            else -> super.toString()
        }
    }

    fun setKeepOnScreenCondition(condition: KeepOnScreenCondition) {
        // Overwrites secondary, so this is only meant for an instance whose secondary is not read
        // elsewhere. The listener added next receives this instance and the content view.
        secondary = condition
        val view = (primary as MainActivity).findViewById<View>(android.R.id.content)
        view.viewTreeObserver.addOnPreDrawListener(SplashPreDrawListener(this, view, 0))
    }

    @Throws(CameraAccessException::class)
    fun setRepeatingBurst(requests: List<CaptureRequest>, executor: CaptureExecutor, callback: CameraCaptureSession.CaptureCallback): Int {
        val wrapped = ExecutorCaptureCallback(executor, callback)
        val handlerHolder = secondary as HandlerHolder
        return (primary as CameraCaptureSession).setRepeatingBurst(requests, wrapped, handlerHolder.handler)
    }

    @Throws(CameraAccessException::class)
    fun setRepeatingRequest(request: CaptureRequest, executor: CaptureExecutor, callback: CameraCaptureSession.CaptureCallback): Int {
        val wrapped = ExecutorCaptureCallback(executor, callback)
        val handlerHolder = secondary as HandlerHolder
        // Same wrapping and handler as captureBurst, but the request repeats until the session is
        // told otherwise.
        return (primary as CameraCaptureSession).setRepeatingRequest(request, wrapped, handlerHolder.handler)
    }

    /**
     * Maps an internal camera state and optional error to a public [CameraState] and
     * publishes it when it differs from the current one.
     */
    fun onInternalStateChanged(internalState: InternalState, error: StateError?) {
        val newState: CameraState
        // Error code 8 overrides the internal state and always maps to CameraState(5) with that
        // error.
        if (error != null && error.code == 8) {
            newState = CameraState(5, error)
        } else {
            when (internalState.ordinal) {
                0, 2 -> newState = CameraState(5, error)
                1, 4 -> newState = CameraState(4, error)
                3 -> {
                    val registry = primary as CameraRegistry
                    var closing = false
                    // The registry's camera map is scanned under its lock, so the state cannot
                    // change mid-scan. If any camera is still CLOSING, the result is state 2
                    // instead of 1, and in both cases the error is dropped.
                    synchronized(registry.lock) {
                        for (entry in registry.cameras.entries) {
                            if ((entry.value as CameraEntry).state == InternalState.CLOSING) {
                                closing = true
                                break
                            }
                        }
                    }
                    newState = if (closing) CameraState(2, null) else CameraState(1, null)
                }
                5 -> newState = CameraState(2, error)
                6, 7 -> newState = CameraState(3, error)
                else -> {
                    // An ordinal outside 0 to 7 is reported and nothing is published.
                    Failures.unexpected(internalState, "Unknown internal camera state: ")
                    return
                }
            }
        }
        newState.toString()
        internalState.toString()
        Objects.toString(error)
        DebugLog.debug("CameraStateMachine")
        val states = secondary as MutableLiveData<CameraState>
        // Compares with the last applied value; since postValue applies its value later, two quick
        // calls with the same new state can both post.
        if (!Objects.equals(states.value, newState)) {
            newState.toString()
            DebugLog.debug("CameraStateMachine")
            states.postValue(newState)
        }
    }

    companion object {
        @JvmStatic
        fun create(): TaggedDelegate {
            return TaggedDelegate(KeyRegistry())
        }
    }
}
