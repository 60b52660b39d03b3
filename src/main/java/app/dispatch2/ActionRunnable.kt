/*
 * Packs several unrelated jobs into one Runnable. The kind picks a branch in run, and the four
 * untyped slots p1 to p4 are cast to whatever that branch needs. A caller must therefore pass them
 * in exactly the order and types that branch expects, or run fails with ClassCastException. The
 * branches cancel and reschedule work for one id, run a callback under a lock, hand an event to a
 * named transport backend, persist rollout state for a session, forward camera capture events to a
 * held callback, and release a preview surface. Each branch reads only its own slots and shares no
 * state with other instances.
 */
package app.dispatch2

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.util.Log
import android.view.Surface
import androidx.work.impl.WorkDatabase
import app.camera.CloseableTask
import app.crash.StreamUtils
import app.debug.DebugLog
import app.futures.FutureResult
import app.layout2.Callback0
import app.preview.TextureViewImpl
import app.rollouts.RolloutsHolder
import app.rollouts.store.RolloutsStore
import app.session.CaptureCallbackHolder
import app.surface.PreviewSurfaceRequest
import app.transport.backends.TransportBackendImpl
import app.transport.callbacks.EventCallback
import app.transport.events.EventPayload
import app.transport.events.EventRequest
import app.transport.scheduling.BackendScheduler
import app.work.GenerationalWorkId
import app.workcore.Configuration2
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.concurrent.atomic.AtomicMarkableReference
import kotlin.jvm.internal.Ref

/**
 * Kinds 0 to 6 have their own branches. Any other kind falls through to the surface-release
 * branch, so an out-of-range kind is not rejected.
 */
class ActionRunnable(
    /** Selects the task that [run] performs. */
    val kind: Int,
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val p4: Any?,
) : Runnable {

    /**
     * Builds the rollouts task as kind 3, moving rollouts into p1, the holder into p2, the session
     * id into p3 and the keys into p4, which matches the casts in that branch.
     */
    constructor(holder: RolloutsHolder, sessionId: String, keys: Map<*, *>, rollouts: List<*>) :
        this(3, rollouts, holder, sessionId, keys)

    override fun run() {
        when (kind) {
            0 -> {
                val schedulers = p1 as List<AboutServersContent>
                val workSpecId = p2 as GenerationalWorkId
                val configuration = p3 as Configuration2
                val workDatabase = p4 as WorkDatabase
                // Every scheduler cancels the id before the shared schedule call below, and that
                // call receives the same scheduler list.
                for (item in schedulers) {
                    item.cancel(workSpecId.workSpecId)
                }
                ColorContinuation.schedule(configuration, workDatabase, schedulers)
            }
            1 -> {
                val lock = p1!!
                val pendingStatusWrapper = p2 as Ref.BooleanRef
                val callbackFlag = p3 as Ref.BooleanRef
                val callback = p4 as Callback0
                synchronized(lock) {
                    // The callback runs only while the pending flag is false, and callbackFlag is
                    // set before the call. Both the read and the write happen under lock, so
                    // another thread that takes the same lock and sets the pending flag first
                    // prevents the call.
                    if (!pendingStatusWrapper.element) {
                        callbackFlag.element = true
                        callback.invoke()
                    }
                }
            }
            2 -> {
                val transportRuntime = p1 as BackendScheduler
                val intent = p2 as EventRequest
                val driverId = intent.backendName
                val value = p3 as EventCallback
                val mAxisDriver = p4 as EventPayload
                val mLogger = BackendScheduler.LOGGER
                try {
                    // A missing backend is not thrown. It is logged as a warning and reported to
                    // the callback as an IllegalArgumentException.
                    val backend = transportRuntime.backends.get(driverId)
                    if (backend == null) {
                        val str = "Transport backend '$driverId' is not registered"
                        mLogger.warning(str)
                        value.onScheduled(IllegalArgumentException(str))
                    } else {
                        val decorated = (backend as TransportBackendImpl).decorate(mAxisDriver)
                        // onScheduled(null) is reached only if runCritical returns normally. If it
                        // throws, the catch below passes the exception to the same callback, so
                        // the callback hears exactly one outcome.
                        transportRuntime.guard.runCritical(CloseableTask(transportRuntime, intent, decorated, 1))
                        value.onScheduled(null)
                    }
                } catch (ex: Exception) {
                    mLogger.warning("Error scheduling event ${ex.message}")
                    value.onScheduled(ex)
                }
            }
            3 -> {
                val rolloutsHolder = p2 as RolloutsHolder
                val sessionId = p3 as String
                val keys = p4 as Map<String, String>
                val rollouts = p1 as List<*>
                val rolloutsStore = rolloutsHolder.store as RolloutsStore
                val atomicMarkableReference = rolloutsHolder.rolloutsRef as AtomicMarkableReference<*>
                // A null rollouts reference skips writing the session string.
                if (atomicMarkableReference.reference as String? != null) {
                    rolloutsStore.writeString(sessionId, atomicMarkableReference.reference as String)
                }
                // An empty keys map writes nothing, and a non-empty one is written with the flag
                // false.
                if (keys.isNotEmpty()) {
                    rolloutsStore.writeMap(sessionId, keys, false)
                }
                // An empty rollouts list deletes the state file.
                run {
                    val stateFile = rolloutsStore.fileStore.sessionFile(sessionId, "rollouts-state")
                    if (rollouts.isEmpty()) {
                        // Deletion is tried only when the file exists. A missing file or a failed
                        // delete leaves the branch with nothing more to do.
                        if (stateFile.exists() && stateFile.delete()) {
                            stateFile.absolutePath
                        }
                    } else {
                        var bufferedWriter: BufferedWriter? = null
                        try {
                            // Serialization runs before the FileOutputStream opens, so a serialize
                            // failure throws before the existing file is truncated. It still lands
                            // in the catch, which hands the state file to deleteCorrupt.
                            val serialized = RolloutsStore.serialize(rollouts)
                            bufferedWriter = BufferedWriter(
                                OutputStreamWriter(FileOutputStream(stateFile), RolloutsStore.CHARSET)
                            )
                            bufferedWriter.write(serialized)
                            bufferedWriter.flush()
                        } catch (ex: Exception) {
                            Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", ex)
                            RolloutsStore.deleteCorrupt(stateFile)
                        } finally {
                            // Runs whether or not writing succeeded. If serialization failed, the
                            // writer passed here is still null.
                            StreamUtils.closeQuietly(bufferedWriter, "Failed to close rollouts state file.")
                        }
                    }
                }
            }
            // Kinds 4, 5 and 6 only forward a capture event to the holder's callback, on whichever
            // thread executes this Runnable.
            4 -> {
                ((p1 as CaptureCallbackHolder).callback as CameraCaptureSession.CaptureCallback)
                    .onCaptureCompleted(p2 as CameraCaptureSession, p3 as CaptureRequest, p4 as TotalCaptureResult)
            }
            5 -> {
                ((p1 as CaptureCallbackHolder).callback as CameraCaptureSession.CaptureCallback)
                    .onCaptureProgressed(p2 as CameraCaptureSession, p3 as CaptureRequest, p4 as CaptureResult)
            }
            6 -> {
                ((p1 as CaptureCallbackHolder).callback as CameraCaptureSession.CaptureCallback)
                    .onCaptureFailed(p2 as CameraCaptureSession, p3 as CaptureRequest, p4 as CaptureFailure)
            }
            else -> {
                val textureViewImpl = p1 as TextureViewImpl
                val surface = p2 as Surface
                val future = p3 as FutureResult
                val surfaceRequest = p4 as PreviewSurfaceRequest
                DebugLog.log("TextureViewImpl")
                // Any pending release task is cancelled and cleared before the surface itself is
                // released.
                val releaseTask = textureViewImpl.releaseTask
                if (releaseTask != null) {
                    releaseTask.cancel()
                    textureViewImpl.releaseTask = null
                }
                surface.release()
                // The future and the request are cleared only if they are still the exact
                // instances this task was built with, so a newer future or request set in the
                // meantime survives.
                if (textureViewImpl.surfaceFuture === future) {
                    textureViewImpl.surfaceFuture = null
                }
                if (textureViewImpl.request === surfaceRequest) {
                    textureViewImpl.request = null
                }
            }
        }
    }
}
