/*
 * Bundles many unrelated jobs into one Runnable. The kind selects a branch in run, and the three
 * untyped slots p1 to p3 are cast to the types that branch expects. Kinds 1 and 0 work as a pair:
 * kind 1 starts a worker for a work token under the processor lock and registers a kind 0 task as
 * the listener on that worker's future. Kind 0 later removes the worker and notifies execution
 * listeners of its outcome. Other branches submit requests and complete a completer, choose
 * between two runnables by an active flag, forward results to callbacks, load a font provider,
 * record custom keys, and hand preview surfaces or action modes to their owners.
 */
package app.dispatch2

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.hardware.camera2.CameraCaptureSession
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import androidx.lifecycle.d0_2
import androidx.lifecycle.x0_2
import androidx.work.impl.WorkDatabase
import app.actions2.ActionModeCallback
import app.actions2.ActionModeHost
import app.actions2.ActionModeWrapper
import app.actions2.Closeable2
import app.adapters.CallableAdapter
import app.attrs.KeyValueStore
import app.camera.CloseableTask
import app.camera.EmojiConfigListener
import app.camera.LiveDataItem
import app.camera.WorkForStatus
import app.capture.SurfaceCallback
import app.completion.ResultSource
import app.coroutines.CoroutineBridge
import app.crash.CrashReporter
import app.debug.DebugLog
import app.dispatch4.CoroutineLauncher
import app.functions.QueryFunction
import app.futures.Completer
import app.futures.FutureResult
import app.holders.ProcessorHolder
import app.items.ListItem
import app.lists.ListHolder
import app.misc.DbUtils
import app.misc.FontLoadCallback
import app.misc.FontProviderLoader
import app.misc.IdMapper
import app.preview.SurfaceViewController
import app.process.ProcessUtils
import app.render.ExecutorHolder
import app.render.ObserverKey
import app.routing.MultiTypeHolder
import app.scheduling.TaskScheduler
import app.session.CameraSessionHolder
import app.session.CaptureCallbackHolder
import app.surface.PreviewSurfaceRequest
import app.surface.RequestData
import app.tasks.EmojiConfig
import app.tasks.FontLoader
import app.tasks.FontRequestCallback
import app.tasks.FontRequestWorker
import app.work.WorkDefinition
import app.workcore.Logger2
import com.google.firebase.messaging.FirebaseMessagingService
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * Kinds 0 to 16 have their own branches. Any other kind runs the final action-mode branch.
 */
class RunnableTask(
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    /** Selects the task that [run] performs. */
    val kind: Int,
) : Runnable {

    /**
     * Builds kind 11, which submits the request to the scheduler's target and completes the
     * completer.
     */
    constructor(p1: TaskScheduler, p2: RequestData, p3: Completer) : this(p1, p2, p3, 11)

    /**
     * Builds kind 6, the same submit-and-complete step against an ExecutorHolder.
     */
    constructor(p1: ExecutorHolder, p2: RequestData, p3: Completer) : this(p1, p2, p3, 6)

    override fun run() {
        when (kind) {
            0 -> {
                val processor = p1 as ImportHandler
                val future = p2 as FutureResult
                val binder = p3 as ActivityBinder
                // succeeded stays true if get is interrupted or fails with an ExecutionException,
                // because both catches swallow the error. Only a completed false result reports
                // failure.
                var succeeded = true
                try {
                    succeeded = future.delegate.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                synchronized(processor.lock) {
                    val idMapper = IdMapper.fromWorkSpec(binder.workSpec)
                    val workGenerationalId = idMapper.workSpecId
                    val worker = processor.findWorker(workGenerationalId)
                    // The worker is removed only if the map still holds this exact binder, so a
                    // newer worker registered under the same id is left in place.
                    if (worker === binder) {
                        processor.removeWorker(workGenerationalId)
                    }
                    Logger2.get()
                    // Listeners are notified inside the lock with the id and outcome, even when
                    // the worker was not removed.
                    for (listener in processor.listeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(idMapper, succeeded)
                    }
                }
            }
            1 -> {
                val holder = p1 as ProcessorHolder
                val token = p2 as WorkToken
                val extras = p3 as MultiTypeHolder?
                val processor = holder.processor as ImportHandler
                val id = token.id
                val workSpecId = id.workSpecId
                val tags = ArrayList<String>()
                val database = processor.database
                val callable = ProcessorCallable(processor, tags, workSpecId, 0)
                // The work spec is loaded in one database transaction through ProcessorCallable,
                // which receives tags. The same tags list is later handed to the builder.
                val workSpec = database.runInTransaction(CallableAdapter(callable, 17)) as WorkDefinition?
                if (workSpec == null) {
                    // A missing work spec marks the id executed without starting anything.
                    Logger2.get().warn(ImportHandler.TAG, "Didn't find WorkSpec for id $id")
                    processor.markExecuted(id)
                } else {
                    synchronized(processor.lock) {
                        val running = synchronized(processor.lock) {
                            processor.findWorker(workSpecId) != null
                        }
                        // If a worker already runs for this spec, the token joins its set only
                        // when its generation matches the first token in that set. Otherwise the
                        // token is marked executed. Either way no new worker starts. Each set this
                        // branch stores starts with one token, so next() has an element.
                        if (running) {
                            val set = processor.tokens[workSpecId] as MutableSet<WorkToken>
                            if (set.iterator().next().id.generation == id.generation) {
                                set.add(token)
                                Logger2.get()
                                id.toString()
                            } else {
                                processor.markExecuted(id)
                            }
                            return
                        }
                        // A token whose generation differs from the stored spec's is marked
                        // executed rather than run. For example, a token of generation 1 against a
                        // spec of generation 2 ends here.
                        if (workSpec.generation != id.generation) {
                            processor.markExecuted(id)
                            return
                        }
                        val builder = WorkerBuilder(
                            processor.context,
                            processor.configuration,
                            processor.taskExecutor,
                            processor,
                            processor.database,
                            workSpec,
                            tags
                        )
                        if (extras != null) {
                            builder.runtimeExtras = extras
                        }
                        val binder = ActivityBinder(builder)
                        // The worker runs as a coroutine on the configured dispatcher plus a fresh
                        // job, and is exposed as a future.
                        val future = CoroutineLauncher.launchFuture(
                            binder.settings.dispatcher.plus(CoroutineBridge.newJob()),
                            WorkerCoroutine(binder, null, 1)
                        )
                        // A kind 0 task listens on the future through the main executor, so
                        // removal and listener notification happen when the worker finishes.
                        val listenerTask = RunnableTask(processor, future, binder, 0)
                        val executor = processor.taskExecutor.mainExecutor
                        future.delegate.addListener(executor, listenerTask)
                        // The binder and a new token set holding only this token are stored under
                        // the same spec id that the running check above looks up.
                        processor.workers.put(workSpecId, binder)
                        val tokens = HashSet<WorkToken>()
                        tokens.add(token)
                        processor.tokens.put(workSpecId, tokens)
                    }
                    Logger2.get()
                    id.toString()
                }
            }
            2 -> {
                val type = p1 as Throwable?
                val workForStatus = p2 as WorkForStatus
                val strings = p3 as List<*>?
                if (type == null) {
                    workForStatus.callback.onResult(strings)
                } else {
                    workForStatus.callback.onError(type)
                }
            }
            3 -> {
                val list = p1 as ArrayList<*>
                val observer = p2 as d0_2
                val id = p3 as String?
                try {
                    // The first item whose camera id equals id is used. No match or a null state
                    // skips the call, and an IllegalArgumentException from the lookup or the call
                    // is swallowed.
                    val c = list.firstOrNull { (it as LiveDataItem).cameraId() == id } as LiveDataItem?
                    c?.stateData()?.g(observer)
                } catch (ex: IllegalArgumentException) {
                    // ignore
                }
            }
            4 -> {
                val config = p1 as EmojiConfig
                val footerView = p2 as FontLoadCallback
                val threadPoolExecutor = p3 as ThreadPoolExecutor
                try {
                    val provider = FontProviderLoader.loadProvider(config.context)
                    // A missing provider is raised as an exception, so it takes the same failure
                    // path as any other error below.
                    if (provider == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val fontRequestWorker = provider.loader as FontRequestWorker
                    // The executor is assigned under the worker's lock before load is called.
                    synchronized(fontRequestWorker.lock) {
                        fontRequestWorker.executor = threadPoolExecutor
                    }
                    (provider.loader as FontLoader).load(FontRequestCallback(footerView, threadPoolExecutor))
                } catch (throwable: Throwable) {
                    // On any failure the callback is told first, and then the executor supplied
                    // for loading is shut down.
                    footerView.onFailed(throwable)
                    threadPoolExecutor.shutdown()
                }
            }
            5 -> {
                val configuration2Holder = p1 as WorkDatabase
                val tag = p2 as String
                val manager = p3 as FlagWContinuation
                val tagDao = configuration2Holder.w()
                // Each name the query returns for tag is passed to ProcessUtils.handle with the
                // manager, one at a time in query order.
                for (name in DbUtils.query(tagDao.database, true, false, QueryFunction(tag, 13)) as List<String>) {
                    ProcessUtils.handle(manager, name)
                }
            }
            6 -> {
                val executorHolder = p1 as ExecutorHolder
                val request = p2 as RequestData
                val completer = p3 as Completer
                try {
                    // Only a RuntimeException from submit is routed into the completer.
                    // completer.set(null) runs only after submit returns.
                    executorHolder.target.submit(request)
                    completer.set(null)
                } catch (t: RuntimeException) {
                    completer.setException(t)
                }
            }
            7 -> {
                val executorHolder = p1 as ExecutorHolder
                val runnable = p2 as Runnable
                val runnable2 = p3 as Runnable
                // The active flag is read when the task runs, not when it is created. p2 runs if
                // the flag is set, and p3 runs otherwise.
                if (executorHolder.active) {
                    runnable.run()
                } else {
                    runnable2.run()
                }
            }
            8 -> {
                (p1 as x0_2).k(p2 as ObserverKey, p3 as Map.Entry<*, *>)
            }
            9 -> {
                val crashlytics = p1 as CrashReporter
                val key = p2 as String
                val value = p3 as String
                val standardSessionReport = crashlytics.controller
                try {
                    (standardSessionReport.metadata.customKeys as KeyValueStore).setValue(key, value)
                } catch (ex: IllegalArgumentException) {
                    val context = standardSessionReport.context
                    // A rejected key is rethrown only when a context exists and the app is flagged
                    // debuggable. Otherwise it is logged and dropped.
                    if (context == null || (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
                        Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                    } else {
                        throw ex
                    }
                }
            }
            10 -> {
                val firebaseMessagingService = p1 as FirebaseMessagingService
                val intent = p2 as Intent
                val resultSource = p3 as ResultSource
                try {
                    firebaseMessagingService.b(intent)
                } finally {
                    resultSource.setResult(null)
                }
            }
            11 -> {
                val taskScheduler = p1 as TaskScheduler
                val request = p2 as RequestData
                val completer = p3 as Completer
                try {
                    // Mirrors kind 6 against a TaskScheduler's target: a RuntimeException from
                    // submit completes the completer exceptionally.
                    taskScheduler.target.submit(request)
                    completer.set(null)
                } catch (t: RuntimeException) {
                    completer.setException(t)
                }
            }
            12 -> {
                val taskScheduler = p1 as TaskScheduler
                val runnable = p2 as Runnable
                val runnable2 = p3 as Runnable
                // Mirrors kind 7 for a TaskScheduler, reading its active flag at run time.
                if (taskScheduler.active) {
                    runnable.run()
                } else {
                    runnable2.run()
                }
            }
            13 -> {
                val camera = p1 as CameraSessionHolder
                val executor = p2 as Executor
                val state2 = p3 as EmojiConfigListener
                // The listener is added to the registry's set and mapped to its executor. Adding
                // the same listener again leaves the set unchanged but replaces its executor in
                // the map.
                val callbackRegistry = camera.callbacks
                (callbackRegistry.listeners as HashSet<EmojiConfigListener>).add(state2)
                (callbackRegistry.executors as ArrayMap<EmojiConfigListener, Executor>).put(state2, executor)
            }
            14 -> {
                val textureViewImpl = p1 as SurfaceCallback
                val surfaceCallback = p2 as CameraCaptureSession
                val surface = p3 as Surface
                // Forwards the prepared surface and its session straight to the state callback.
                textureViewImpl.stateCallback.onSurfacePrepared(surfaceCallback, surface)
            }
            15 -> {
                val surfaceViewImpl = p1 as SurfaceViewController
                val request = p2 as PreviewSurfaceRequest
                val closeableTask = p3 as CloseableTask
                val viewController2 = surfaceViewImpl.state
                // Pending work is cancelled first. If a release was pending, that flag is
                // consumed, and the request is marked not provided and completed with null instead
                // of being attached.
                viewController2.cancelPending()
                if (viewController2.releasePending) {
                    viewController2.releasePending = false
                    request.markNotProvided()
                    request.completer.set(null)
                } else {
                    viewController2.request = request
                    viewController2.task = closeableTask
                    val size = request.resolution
                    viewController2.resolution = size
                    viewController2.surfaceReady = false
                    // If tryComplete cannot finish with the stored request yet, the holder is
                    // sized to the request's resolution. A 1920 by 1080 request, for example, sets
                    // a fixed 1920 by 1080 surface.
                    if (!viewController2.tryComplete()) {
                        DebugLog.log("SurfaceViewImpl")
                        viewController2.owner.surfaceView.holder.setFixedSize(size.width, size.height)
                    }
                }
            }
            16 -> {
                // Removes the given item from the holder's list. remove drops only the first equal
                // element, and a missing item leaves the list unchanged.
                val windowContentOverlayView = p1 as ListHolder
                val overlayDrawable = p2 as CaptureCallbackHolder?
                val consumer = p3 as ListItem
                Objects.toString(overlayDrawable)
                (windowContentOverlayView.items as MutableList<ListItem>).remove(consumer)
            }
            else -> {
                val callback = p1 as ActionModeHost
                val fontRequestWrapper = p2 as ActionModeCallback
                val capabilityState = p3 as Closeable2
                // The action mode is started with type 1 through a wrapper around the callback. A
                // null result means none started, and the closeable is then closed.
                val actionMode = callback.view.startActionMode(ActionModeWrapper(fontRequestWrapper), 1)
                Objects.equals(callback.currentMode, actionMode)
                if (actionMode == null) {
                    capabilityState.close()
                }
            }
        }
    }
}
