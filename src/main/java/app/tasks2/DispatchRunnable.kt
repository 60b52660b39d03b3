/*
 * A single Runnable whose type code picks what run does, with payload and owner cast to whatever
 * that branch needs. Branches 0 to 10 cover: resolving futures, unregistering lifecycle callbacks,
 * starting constraint tracking for work, applying a typeface, summarising barcode event timings,
 * draining a limited dispatcher, timing out messenger requests, and chaining task continuations.
 * Any other code handles a connection result. Only branch 6 changes state on the runnable, by
 * overwriting payload with each task it takes.
 */
package app.tasks2

import android.app.Application
import android.graphics.Typeface
import android.util.Log
import apimanager.ApiConnection
import apimanager.ApiKey
import apimanager.ApiManager
import app.dispatch2.ActivityBinder
import app.network.ConstraintTracking
import callbacks.ConnectionCallbacks
import client.ApiClient
import com.google.crypto.tink.internal.t_2
import com.google.mlkit.common.sdkinternal.MLTaskExecutor
import com.google.mlkit.vision.barcode.internal.zzk
import common.AccountAccessor
import common.Preconditions
import concurrent.PendingResult
import config.WorkConstraints
import connection.ConnectionResult
import coroutinecontext.EmptyCoroutineContext
import coroutines.CoroutineExceptions
import dispatchers.LimitedDispatcher
import dispatchers.SafeDispatch
import app.dispatch.CryptoException
import executor.WorkTaskExecutor
import fonts.TypefaceRequest
import logging.LogTask
import messaging.MessengerConnection
import messaging.PendingRequest
import scheduling.ConstraintScheduler
import taskapi.CompletionListener
import taskapi.ContinuationListener
import taskapi.FailureListener
import taskapi.RuntimeExecutionException
import taskapi.SuccessContinuation
import taskapi.Task
import taskapi.TaskExecutors
import taskapi.TaskImpl
import vision.EventAggregator
import vision.EventType
import vision.GroupedValues
import vision.KeyView
import vision.RandomAccessValueList
import vision.StatsSummary
import vision.ValueList
import vision.WorkSpecKt
import widget.TypefaceTarget
import java.util.Collections
import java.util.RandomAccess
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * payload and owner are untyped. A type paired with objects of the wrong classes fails with
 * ClassCastException only when run executes.
 */
public class DispatchRunnable(val type: Int, var payload: Any?, val owner: Any?) : Runnable {

    /**
     * Builds a type 5 runnable, with the aggregator as payload and the logger as owner.
     */
    constructor(aggregator: EventAggregator, logger: zzk) : this(5, aggregator, logger) {
        @Suppress("UNUSED_VARIABLE")
        val initialEvent = EventType.UNKNOWN_EVENT
    }

    // Takes the owner before the payload.
    constructor(type: Int, owner: Any?, payload: Any?, ownerFirst: Boolean) : this(type, payload, owner)

    /**
     * Runs under the listener's delegate lock. If a failure callback is set, it takes the payload
     * task's exception, which checkNotNull requires to be present, and passes it on. With no
     * callback, nothing happens.
     */
    private fun notifyFailure() {
        val listener = owner as CompletionListener
        synchronized(listener.delegate) {
            val failureListener = listener.callback as FailureListener?
            if (failureListener != null) {
                val exception = (payload as Task).getException()
                Preconditions.checkNotNull(exception)
                failureListener.onFailure(exception)
            }
        }
    }

    override fun run() {
        when (type) {
            // Waits for the payload future without being interrupted and forwards its outcome to
            // the retry continuation. An ExecutionException is unwrapped to its cause, or kept as
            // is when the cause is null.
            0 -> {
                val retryContinuation = (owner as RetryContinuation)
                val result: Any?
                try {
                    result = AboutServersContent.getUninterruptibly(payload as Future<*>?)
                } catch (e: ExecutionException) {
                    val cause: Throwable = e.cause ?: e
                    retryContinuation.setException(cause)
                    return
                } catch (e2: RuntimeException) {
                    retryContinuation.setException(e2)
                    return
                } catch (e3: Error) {
                    retryContinuation.setException(e3)
                    return
                }
                // This is reached only when nothing was caught, since every catch returns.
                retryContinuation.set(result)
            }

            // Removes the owner binder from the payload application's activity lifecycle
            // callbacks.
            1 -> {
                (payload as Application).unregisterActivityLifecycleCallbacks(owner as ActivityBinder)
            }

            // Reads the work item's spec under the manager lock. Then, under the scheduler lock,
            // it stores the spec and its tracking job, both keyed by generational id.
            2 -> {
                val scheduler = owner as ConstraintScheduler
                val workManager = scheduler.environment.workManager
                val workId = payload as String?
                val workSpec = synchronized(workManager.lock) {
                    workManager.getWorker(workId)?.workSpec
                }
                // An unknown work id gives a null spec, and a spec without constraints needs no
                // tracking; both are skipped.
                if (workSpec != null && WorkConstraints.NONE != workSpec.constraints) {
                    synchronized(scheduler.lock) {
                        scheduler.trackedSpecs.put(WorkSpecKt.generationalId(workSpec), workSpec)
                        val job = ConstraintTracking.listen(
                            scheduler.constraintsTracker,
                            workSpec,
                            (scheduler.taskExecutor as WorkTaskExecutor).dispatcher,
                            scheduler
                        )
                        scheduler.jobs.put(WorkSpecKt.generationalId(workSpec), job)
                    }
                }
            }

            // If the input was cancelled, the output is cancelled without interrupting. If the
            // input failed, its cause is passed on. The finally clears inputFuture on every path.
            3 -> try {
                val future = owner as TransformFuture
                val value = AboutServersContent.getDone(payload as PendingResult?)
                future.completer?.set(value)
            } catch (e4: CancellationException) {
                (owner as TransformFuture).cancel(false)
            } catch (e5: ExecutionException) {
                val future = owner as TransformFuture
                future.completer?.setException(e5.cause)
            } finally {
                (owner as TransformFuture).inputFuture = null
            }

            // Applies the owner typeface to the request's target, or does nothing when the target
            // is null.
            4 -> {
                val request = payload as TypefaceRequest
                val typeface = owner as Typeface?
                val target = request.target as TypefaceTarget?
                target?.applyTypeface(typeface)
            }

            // For each key in the barcode-detection group, sorts that key's values, builds a
            // summary of the mean and the 0, 25, 50, 75 and 100 percentiles, and logs it on the ML
            // worker executor.
            5 -> {
                val aggregator = payload as EventAggregator
                val eventType = EventType.AGGREGATED_ON_DEVICE_BARCODE_DETECTION
                val logger = owner as zzk
                val events = aggregator.eventsByType
                val grouped = events[eventType] as GroupedValues?
                if (grouped != null) {
                    for (key in grouped.keys() as KeyView) {
                        var collection = grouped.backingMap[key] as Collection<*>?
                        if (collection == null) {
                            // An absent key is given an empty list.
                            collection = ArrayList<Any?>(3)
                        }
                        val list = collection as List<*>
                        @Suppress("UNCHECKED_CAST")
                        val values = ArrayList<Long>(
                            (if (list is RandomAccess) RandomAccessValueList(
                                grouped,
                                key,
                                list,
                                null
                            ) else ValueList(grouped, key, list, null)) as Collection<Long>
                        )
                        // The list is sorted ascending, and that sorted list is what percentile
                        // receives.
                        Collections.sort(values)
                        val stats = t_2()
                        var total = 0L
                        for (value in values) {
                            total += value
                        }
                        // The mean uses integer division; for example, values 3, 4 and 8 give 15 /
                        // 3 = 5. Masking with Long.MAX_VALUE clears the sign bit, so each stored
                        // stat is non-negative.
                        stats.c = total / values.size and Long.MAX_VALUE
                        stats.a = EventAggregator.percentile(values, 100.0) and Long.MAX_VALUE
                        stats.f = EventAggregator.percentile(values, 75.0) and Long.MAX_VALUE
                        stats.e = EventAggregator.percentile(values, 50.0) and Long.MAX_VALUE
                        stats.d = EventAggregator.percentile(values, 25.0) and Long.MAX_VALUE
                        stats.b = EventAggregator.percentile(values, 0.0) and Long.MAX_VALUE
                        val summary = StatsSummary(stats)
                        val event = logger.zza(key, values.size, summary)
                        val sessionId = aggregator.getSessionId()
                        MLTaskExecutor.workerThreadExecutor()
                            .execute(LogTask(3, aggregator, event, eventType, sessionId))
                    }
                    // The group is removed only after every key has been logged, so later runs no
                    // longer find this event type in the map.
                    events.remove(eventType)
                }
            }

            // Worker loop that runs the payload task, then keeps taking tasks from the dispatcher
            // until it has none left. A task that throws is reported to the coroutine exception
            // handler and does not stop the loop.
            6 -> try {
                var runCount = 0
                while (true) {
                    try {
                        (payload as Runnable).run()
                    } catch (th: Throwable) {
                        CoroutineExceptions.handle(EmptyCoroutineContext.INSTANCE, th)
                    }
                    // The next task replaces payload, so if this runnable is re-dispatched it
                    // resumes with that task.
                    val next = (owner as LimitedDispatcher).obtainTask() ?: return
                    payload = next
                    // Hand the worker back to the dispatcher every 16 tasks if it asks for it.
                    if (++runCount >= 16) {
                        val limited = owner as LimitedDispatcher
                        if (SafeDispatch.isDispatchNeeded(limited.dispatcher, limited)) {
                            // The same runnable is re-dispatched, carrying the pending task, and
                            // this thread leaves the loop.
                            SafeDispatch.dispatch(limited.dispatcher, limited, this)
                            return
                        }
                    }
                }
            } catch (th: Throwable) {
                // A throwable escaping the loop first decrements the dispatcher's running worker
                // count under the allocation lock, then is rethrown.
                val limited = owner as LimitedDispatcher
                synchronized(limited.workerAllocationLock) {
                    LimitedDispatcher.runningWorkers.decrementAndGet(limited)
                }
                throw th
            }

            // Timeout for one request. Under the connection's lock, if the id is still pending, it
            // is removed, failed with a timeout exception, and the connection is asked to unbind
            // if idle. An id no longer pending is ignored.
            7 -> {
                val connection = payload as MessengerConnection
                val requestId = (owner as PendingRequest).requestId
                synchronized(connection) {
                    val request = connection.pendingRequests.get(requestId) as PendingRequest?
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: $requestId")
                        connection.pendingRequests.remove(requestId)
                        request.fail(CryptoException("Timed out waiting for response", null))
                        connection.unbindIfIdle()
                    }
                }
            }

            // Applies the continuation to the payload task and chains whatever task it returns
            // back to the listener.
            8 -> {
                val listener = owner as ContinuationListener
                val next: Task?
                try {
                    next = listener.continuation.then(payload as Task?) as Task?
                } catch (e6: RuntimeExecutionException) {
                    // If a RuntimeExecutionException wraps an Exception, the result task fails
                    // with that cause; otherwise it fails with the wrapper itself.
                    if (e6.cause is Exception) {
                        val e: Exception = e6.cause as Exception
                        listener.resultTask.setException(e)
                        return
                    }
                    listener.resultTask.setException(e6)
                    return
                } catch (e7: Exception) {
                    listener.resultTask.setException(e7)
                    return
                }
                if (next == null) {
                    // A null continuation result fails through the listener's onFailure with a
                    // NullPointerException.
                    listener.onFailure(NullPointerException("Continuation returned null"))
                } else {
                    // Success and failure listeners are added with the immediate executor. A
                    // CompletionListener is also placed straight on the task's listenerQueue, and
                    // flushIfComplete is called right after.
                    val executor = TaskExecutors.immediate
                    next.addOnSuccessListener(executor, listener)
                    next.addOnFailureListener(executor, listener)
                    val impl = next as TaskImpl
                    val canceledListener = CompletionListener(executor, listener)
                    impl.listenerQueue.add(canceledListener)
                    impl.flushIfComplete()
                }
            }

            9 -> notifyFailure()

            // Like type 8, but applies a success continuation to the payload task's result.
            // Cancellation goes to onCanceled, and other failures are set on the callback task.
            10 -> {
                val listener = owner as CompletionListener
                val next: Task?
                try {
                    next = (listener.delegate as SuccessContinuation).then((payload as Task).getResult())
                } catch (e8: RuntimeExecutionException) {
                    if (e8.cause is Exception) {
                        listener.onFailure(e8.cause as Exception)
                        return
                    }
                    (listener.callback as TaskImpl).setException(e8)
                    return
                } catch (e9: CancellationException) {
                    listener.onCanceled()
                    return
                } catch (e10: Exception) {
                    (listener.callback as TaskImpl).setException(e10)
                    return
                }
                // Unlike type 8, a null result is set directly on the callback task rather than
                // going through onFailure.
                if (next == null) {
                    val exception = NullPointerException("Continuation returned null")
                    (listener.callback as TaskImpl).setException(exception)
                } else {
                    val executor = TaskExecutors.immediate
                    next.addOnSuccessListener(executor, listener)
                    next.addOnFailureListener(executor, listener)
                    val impl = next as TaskImpl
                    val canceledListener = CompletionListener(executor, listener)
                    impl.listenerQueue.add(canceledListener)
                    impl.flushIfComplete()
                }
            }

            else -> {
                // Handles a connection result for the callbacks' API key. If no connection is
                // registered for that key, nothing happens.
                val result = payload as ConnectionResult
                val callbacks = owner as ConnectionCallbacks
                val client = callbacks.client as ApiClient
                val connection =
                    (callbacks.manager as ApiManager).connections.get(callbacks.apiKey as ApiKey) as ApiConnection?
                if (connection != null) {
                    // Status 0 is taken as success. Clients that require sign-in fetch the service
                    // only when an account accessor is present; the others use their default
                    // scopes.
                    if (result.statusCode == 0) {
                        callbacks.connected = true
                        if (client.requiresSignIn()) {
                            if (callbacks.connected) {
                                val accessor = callbacks.accountAccessor as AccountAccessor?
                                if (accessor != null) {
                                    client.getRemoteService(accessor, callbacks.scopes as Set<*>?)
                                }
                            }
                        } else {
                            try {
                                client.getRemoteService(null, client.defaultScopes())
                            } catch (e11: SecurityException) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e11)
                                client.disconnect("Failed to get service from broker.")
                                connection.onConnectionFailed(ConnectionResult(10, null, null), null)
                            }
                        }
                    } else {
                        // Any non-zero status is passed to onConnectionFailed unchanged.
                        connection.onConnectionFailed(result, null)
                    }
                }
            }
        }
    }

    /**
     * Only type 0 builds its own string, naming the class and the retry continuation. It casts
     * owner, so it relies on a type 0 owner always being a RetryContinuation.
     */
    override fun toString(): String {
        return if (type != 0) super.toString() else DispatchRunnable::class.java.simpleName + "," + (owner as RetryContinuation)
    }
}
