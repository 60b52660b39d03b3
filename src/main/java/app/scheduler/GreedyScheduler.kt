/*
 * Starts work specs inside the current process without a system job service, but only when that
 * process is the main one. Each enqueued spec that has no start token yet is either posted for a
 * delayed start on a handler, watched by a constraint-observing job, or started at once through
 * the launcher and the processor. Tokens live in startStopTokens. Constraint jobs and per-id
 * attempt records share one lock. The scheduler registers itself as an execution listener on the
 * first schedule or cancel call, then uses onExecutionChanged and onConstraintsChanged to stop
 * work and clear this state.
 */
package app.scheduler

import android.content.Context
import android.os.Handler
import android.text.TextUtils

import app.dispatch2.BackoffCache
import app.dispatch2.ExecutionListener
import app.dispatch2.Scheduler
import app.dispatch2.TrackerRegistrar
import app.executor.WorkTaskExecutor
import app.executor.WorkTaskExecutorImpl
import app.launch.WorkLauncher
import app.misc.DelayedStartRunnable
import app.misc.IdMapper
import app.work.WorkGenerationalId
import app.work.WorkSpec
import app.network.ConstraintState
import app.network.ConstraintsController
import app.network.ConstraintsListener
import app.network.ConstraintsMet
import app.network.ConstraintsUnmet
import app.network.observeConstraints
import app.process.ProcessUtils
import app.trackers.ConstraintTracker
import app.work.Configuration2
import app.work.Constraints
import app.work.Logger2
import app.work.WorkInfoState

import compose.effects.TaskOwner

import kotlinx.coroutines.Job

class GreedyScheduler(
    context: Context,
    configuration: Configuration2,
    trackers: ConstraintTracker,
    registrar: TrackerRegistrar,
    processor: TaskOwner,
    taskExecutor: WorkTaskExecutor,
) : Scheduler, ConstraintsListener, ExecutionListener {
    /**
     * Set once by registerExecutionListenerIfNeeded, so the registrar sees this listener only one
     * time.
     */
    var registered = false
    val context: Context
    val workLauncher: WorkLauncher
    /**
     * One constraint-observing job per generational id, guarded by lock; schedule adds entries and
     * onExecutionChanged removes and cancels them.
     */
    val controllersMap: MutableMap<WorkGenerationalId, Job>
    val controller: ConstraintsController
    val registrar: TrackerRegistrar
    val delayedScheduler: DelayedWorkTracker?
    val startStopTokens: TaskOwner
    val configuration: Configuration2
    val workStopper: TaskOwner
    val taskExecutor: WorkTaskExecutor
    /**
     * Holds the attempt count and wall-clock time when a generational id was first scheduled,
     * guarded by lock; it is the baseline for the extra backoff in schedule.
     */
    val attemptCounts: MutableMap<WorkGenerationalId, AttemptCount>
    val lock: Any
    /**
     * Null until the first schedule or cancel call, then caches whether this is the main process
     * so the check runs only once.
     */
    var canSchedule: Boolean? = null

    /**
     * The token holder gets its own lock object, separate from lock; cancel synchronizes on it
     * when removing tokens by spec id.
     */
    init {
        val backoffCache: BackoffCache = BackoffCache(0)
        startStopTokens = TaskOwner()
        startStopTokens.view = backoffCache
        startStopTokens.lock = Any()
        this.context = context
        this.configuration = configuration
        this.registrar = registrar
        this.workStopper = processor
        this.taskExecutor = taskExecutor
        workLauncher = WorkLauncher(configuration.executor, processor)
        controller = ConstraintsController(trackers)
        controllersMap = HashMap<WorkGenerationalId, Job>()
        this.attemptCounts = HashMap<WorkGenerationalId, AttemptCount>()
        this.lock = Any()
        delayedScheduler = DelayedWorkTracker(this, configuration.executor, configuration.clock)
    }

    override fun schedule(vararg workSpecs: WorkSpec?) {
        if (this.canSchedule == null) {
            this.canSchedule = ProcessUtils.isMainProcess(this.context, this.configuration)
        }
        // Outside the main process, nothing is scheduled or registered.
        if (this.canSchedule == false) {
            Logger2.get()
            return
        }
        registerExecutionListenerIfNeeded()
        // Constrained specs are only collected during the loop; their observers are started
        // afterwards in a single locked block.
        val constrainedWorkSpecs: MutableSet<WorkSpec> = HashSet<WorkSpec>()
        val constrainedWorkSpecIds: MutableSet<String> = HashSet<String>()
        for (workSpec in workSpecs) {
            val id: WorkGenerationalId = IdMapper.generationalId(workSpec!!)
            // A spec that already holds a start token is running or starting, so it is skipped
            // entirely.
            if (!startStopTokens.contains(id)) {
                val nextRunTime: Long
                synchronized(lock) {
                    val generationalId: WorkGenerationalId = IdMapper.generationalId(workSpec)
                    var count = attemptCounts[generationalId]

                    if (count == null) {
                        count = AttemptCount(
                            workSpec.runAttemptCount,
                            System.currentTimeMillis()
                        )
                        attemptCounts.put(generationalId, count)
                    }
                    // Extra delay grows by 30 seconds per attempt beyond five past the first
                    // recorded one. For example, first seen with 2 attempts at time T, a later
                    // call with 9 attempts gives max(9 - 2 - 5, 0) = 2, so T + 60000 ms.
                    nextRunTime = count.timestamp +
                            (Math.max((workSpec.runAttemptCount - count.count - 5), 0) *
                                    30000L)
                }
                val now: Long = System.currentTimeMillis()
                // The effective start is the later of the spec's own next run time and the local
                // backoff time.
                val affectedAt: Long = Math.max(workSpec.nextRunTime(), nextRunTime)

                // Specs in any other state are ignored here.
                if (workSpec.state === WorkInfoState.ENQUEUED) {
                    if (now < affectedAt) {
                        // Replace any pending delayed start for this work with one at the new time.
                        val tracker = delayedScheduler
                        if (tracker != null) {
                            val scheduler = tracker.scheduler
                            val runs = tracker.runs
                            val existing = runs.remove(workSpec.id)
                            if (existing != null) {
                                (scheduler.handler as Handler).removeCallbacks(existing)
                            }
                            val runnable = DelayedStartRunnable(1, tracker, workSpec, false)
                            runs[workSpec.id] = runnable
                            // The delay is measured from a fresh clock read, so time spent in the
                            // loop is not added to it.
                            val delay = affectedAt - System.currentTimeMillis()
                            (scheduler.handler as Handler).postDelayed(runnable, delay)
                        }
                    } else if (Constraints.NONE != workSpec.constraints) {
                        if (workSpec.constraints.requiresDeviceIdle) {
                            // Ignore requests that have an idle mode constraint.
                            Logger2.get()
                            workSpec.toString()
                        } else if (workSpec.constraints.contentUriTriggers.isNotEmpty()) {
                            // Ignore requests that have content uri triggers.
                            Logger2.get()
                            workSpec.toString()
                        } else {
                            // The spec id is kept separately only for the joined id string built
                            // later.
                            constrainedWorkSpecs.add(workSpec)
                            constrainedWorkSpecIds.add(workSpec.id)
                        }
                    } else if (!startStopTokens.contains(IdMapper.generationalId(workSpec))) {
                        Logger2.get()
                        val token = startStopTokens.tokenFor(
                            IdMapper.generationalId(workSpec)
                        )
                        workLauncher.startWork(token)
                        workStopper.start(token, null)
                    }
                }
            }
        }

        synchronized(lock) {
            if (constrainedWorkSpecs.isNotEmpty()) {
                TextUtils.join(",", constrainedWorkSpecIds)
                Logger2.get()
                constrainedWorkSpecs.forEach { spec ->
                    val id = IdMapper.generationalId(spec)
                    // An id that already has an observer keeps it, so repeated schedule calls do
                    // not start duplicate constraint jobs.
                    if (!controllersMap.containsKey(id)) {
                        val job = observeConstraints(controller, spec, (taskExecutor as WorkTaskExecutorImpl).backgroundExecutor, this)
                        controllersMap[id] = job
                    }
                }
            }
        }
    }

    override val isDelayed: Boolean
        get() = false


    /**
     * Cancels by spec id, so it covers every generation and token recorded under that id, not a
     * single generational id.
     */
    override fun cancel(workSpecId: String) {
        if (this.canSchedule == null) {
            this.canSchedule = ProcessUtils.isMainProcess(this.context, this.configuration)
        }
        if (!canSchedule!!) {
            Logger2.get()
            return
        }
        registerExecutionListenerIfNeeded()
        Logger2.get()
        val tracker = delayedScheduler
        if (tracker != null) {
            // Drops any pending delayed start first, so the work cannot be started by the handler
            // after being cancelled.
            val runnable = tracker.runs.remove(workSpecId)
            if (runnable != null) {
                (tracker.scheduler.handler as Handler).removeCallbacks(runnable)
            }
        }
        val tokens = synchronized(startStopTokens.lock) {
            (startStopTokens.view as BackoffCache).removeAll(workSpecId)
        }
        // Every removed token is stopped in both the launcher and the processor, with -512 as the
        // stop reason.
        for (token in tokens) {
            workLauncher.stopWork(token)
            workStopper.stop(token, -512)
        }
    }

    private fun registerExecutionListenerIfNeeded() {
        if (!registered) {
            registrar.register(this)
            registered = true
        }
    }

    /**
     * Stops tracking the given work: its token and constraint job are removed, and its attempt count
     * is dropped unless it needs rescheduling.
     */
    override fun onExecutionChanged(workGenerationalId: WorkGenerationalId, needsReschedule: Boolean) {
        val token = startStopTokens.remove(workGenerationalId)
        if (token != null) {
            workLauncher.stopWork(token)
        }

        // Only the map removal runs under the lock; the job is cancelled after the lock is
        // released.
        val job = synchronized(lock) {
            controllersMap.remove(workGenerationalId)
        }
        if (job != null) {
            Logger2.get()
            workGenerationalId.toString()
            job.cancel(null)
        }

        // When the work will be rescheduled, its attempt record stays so the next schedule call
        // keeps the same backoff baseline.
        if (!needsReschedule) {
            synchronized(lock) {
                attemptCounts.remove(workGenerationalId)
            }
        }
    }

    /**
     * Called by the observer jobs that schedule started, with this scheduler passed in as the
     * listener.
     */
    override fun onConstraintsChanged(workSpec: WorkSpec, constraintState: ConstraintState,) {
        val workGenerationalId = IdMapper.generationalId(workSpec)

        if (constraintState is ConstraintsMet) {
            // Constraints met: start the work unless it already has a token.
            if (!startStopTokens.contains(workGenerationalId)) {
                Logger2.get()
                workGenerationalId.toString()
                val token = startStopTokens.tokenFor(workGenerationalId)
                workLauncher.startWork(token)
                workStopper.start(token, null)
            }
        } else {
            // Any state other than met is treated as unmet, and its stop reason is passed to the
            // processor.
            Logger2.get()
            workGenerationalId.toString()
            // The token is removed before stopping, so repeated unmet notifications stop the work
            // only once.
            val token = startStopTokens.remove(workGenerationalId)
            if (token != null) {
                workLauncher.stopWork(token)
                workStopper.stop(token, (constraintState as ConstraintsUnmet).stopReason)
            }
        }
    }


    companion object {
        init {
            // Builds the logger tag for this class when the class is first loaded.
            Logger2.tagged("GreedyScheduler")
        }
    }
}
