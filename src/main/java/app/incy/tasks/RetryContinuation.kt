package app.incy.tasks

import android.os.Looper
import app.actions.FailureResult
import app.actions.FileSource2
import app.actions.RepositoryAction
import app.actions.RouteStore
import app.actions2.ActionModeCallback
import app.actions2.ActionModeCallbackOwner
import app.actions2.ActionModeHost
import app.actions2.ActionModeMenu
import app.actions2.ActionModeWrapper
import app.actions2.MenuPopulator
import app.animation.AppLog
import app.back.ActionRunnable
import app.coroutines.ExceptionMapper
import app.dispatch.ActionCleanup
import app.dispatch2.RunnableTask
import app.jobs.ScopedBlock
import app.keys.DeviceUtils
import app.layout3.ConfigUpdater
import app.layout3.FlowProducer
import app.layout3.FlowRunner
import app.routing.MultiTypeHolder
import app.storage.CoroutineScope2
import app.subscription.VpnViewModel
import app.tasks.ActionLambda
import app.telrovik.FlagStore
import app.telrovik.SessionManager
import data.sync.ServerRepository
import data.sync.SubscriptionRepository
import data.sync.SubscriptionSaveAction
import io.appwrite.enums.ExecutionMethod
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig
import org.json.JSONObject
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * Kotlin suspend lambda that runs one of eleven bodies chosen by kind, casting firstArg and
 * secondArg to the types that body needs. A pair that does not match kind throws
 * ClassCastException when invoked. Any kind outside 0..9, including negatives, falls through to
 * runActionHost.
 */
class RetryContinuation(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val kind: Int
) : suspend () -> Any? {

    /**
     * Leaves firstArg null, so it only fits kinds 1, 2 and 3, which read secondArg alone. The
     * other kinds cast the null firstArg to a non-null type and throw.
     */
    constructor(secondArg: Any?, kind: Int) : this(null, secondArg, kind)

    override suspend fun invoke(): Any? = when (kind) {
        0 -> runEffect(secondArg as EffectBlock, firstArg as StateContainer)
        1 -> runRoute(secondArg as RouteStore)
        2 -> runFileSource(secondArg as FileSource2)
        3 -> runConnect(secondArg as VpnViewModel)
        4 -> runGetDocument(firstArg as SessionManager, secondArg as String)
        5 -> runCreateExecution(firstArg as SessionManager, secondArg as JSONObject)
        6 -> runScope(firstArg as CoroutineScope2, secondArg as Function1<*, *>)
        7 -> runFlow(firstArg as ConfigUpdater, secondArg as df.p_2)
        8 -> runServers(firstArg as ServerRepository, secondArg as List<*>)
        9 -> runSubscription(firstArg as SubscriptionRepository, secondArg as Subscription)
        else -> runActionHost(firstArg as ActionModeHost, secondArg as ServerResolver)
    }

    /**
     * Publishes the block in the container's holder only while suspended on block.done. The
     * finally clears it on normal completion, exception or cancellation, so the holder never keeps
     * a block that is no longer running.
     */
    private suspend fun runEffect(block: EffectBlock, container: StateContainer): Any? {
            val holder = container.activeBlock
            try {
                holder.value = block
                block.done.awaitCompletion()
            } finally {
                holder.value = null
            }
            return Unit
        }

    private suspend fun runRoute(store: RouteStore): Any? {
        // Every Throwable from readState is wrapped in a FailureResult tagged with the store's
        // current version. The returned pair's second element is true on both paths.
        val state = try {
            store.readState(true)
        } catch (e: Throwable) {
            FailureResult(store.versionSource().currentVersion(), e)
        }
        return Pair(state, true)
    }

    // A missing file is retried once if it exists by then; otherwise the default value is used.
    private suspend fun runFileSource(source: FileSource2): Any? {
        val reader = source.serializer
        try {
            return FileInputStream(source.file).use { input -> reader.readFrom(input) }
        } catch (e: FileNotFoundException) {
            // The file may have been created between the failed open and this check. If it is
            // still absent, the serializer's default value is returned instead of an error.
            if (!source.file.exists()) {
                return reader.getDefaultValue()
            }
            try {
                return FileInputStream(source.file).use { input -> reader.readFrom(input) }
            } catch (missing: FileNotFoundException) {
                // The file exists but still cannot be opened, so the error is rethrown through
                // ExceptionMapper together with the parent directory path.
                throw ExceptionMapper.forMissingParent(source.file.parent, missing)
            }
        }
    }

    private suspend fun runConnect(vm: VpnViewModel): Any? {
        // Keeps configs whose ping is null, then removes duplicates by id, keeping the first one
        // seen. Example: A(id 1, no ping), B(id 1, no ping) and C(id 2, ping 40) leave only [A].
        val sources = vm.configStore.configs.value as Iterable<VLESSConfig>
        val unpinged = mutableListOf<VLESSConfig>()
        for (element in sources) {
            if (element.ping == null) unpinged.add(element)
        }
        val result = mutableListOf<VLESSConfig>()
        val seen = HashSet<Any?>()
        for (element in unpinged) {
            val key = element.id
            if (seen.add(key)) result.add(element)
        }
        // With nothing left to ping, no flags are set and no toast is shown.
        return if (result.isEmpty()) Unit
        else {
            val ids = ArrayList<Any?>(result.size)
            for (item in result) { ids.add(item.id) }
            // The ids are marked as pinging in FlagStore before pingConfigs starts, and the toast
            // follows once pingConfigs returns.
            FlagStore.setPinging(ids.toSet())
            VpnViewModel.pingConfigs(vm, result)
            AppLog.showToast(R.string.toast_ping_updated)
            Unit
        }
    }

    /**
     * Fetches the document with docId through the session's Appwrite databases service. The
     * database and collection IDs are built by DeviceUtils.decode.
     */
    private suspend fun runGetDocument(session: SessionManager, docId: String): Any? =
        session.services().databases.getDocument(
            DeviceUtils.decode(intArrayOf(35, 21, 77, 36)),
            DeviceUtils.decode(intArrayOf(46, 30, 88, 52, 124, 6, 59)),
            docId
        )

    private suspend fun runCreateExecution(session: SessionManager, body: JSONObject): Any? {
        val functions = session.services().functions
        val encoded = intArrayOf(56, 30, 73, 52, 108, 23, 45, 69, 65, 125, 48, 76, 24, 109, 39)
        val builder = StringBuilder(15)
        // Each of the 15 codes is XORed with DeviceUtils.key[i % 16] to build the function ID.
        // Since i stays below 15, the index never wraps and only key entries 0..14 are used.
        for (i in 0 until 15) {
            builder.append((encoded[i] xor DeviceUtils.key[i % 16]).toChar())
        }
        // Sends the body as a JSON string with async set to false, no path and the POST method.
        // The execution object is returned to the caller.
        return functions.createExecution(
            builder.toString(),
            body.toString(),
            false,
            null,
            ExecutionMethod.POST
        )
    }

    private suspend fun runScope(scope: CoroutineScope2, function: Function1<*, *>): Any? {
        // Wraps the function in a ScopedBlock bound to the same scope and returns whatever execute
        // yields.
        return scope.execute(false, ScopedBlock(scope, null, function, 0))
    }

    private suspend fun runFlow(updater: ConfigUpdater, block: df.p_2): Any? {
        // Whatever collectWith produces is discarded, and the caller always receives Unit.
        val producer = FlowProducer(updater, 3)
        val runner = ActionLambda(block, updater, null, 9)
        FlowRunner.collectWith(producer, runner)
        return Unit
    }

    private suspend fun runServers(repo: ServerRepository, list: List<*>): Any? {
        // The result of saveServers is discarded, and the caller always receives Unit.
        ServerRepository.saveServers(repo, list)
        return Unit
    }

    private suspend fun runSubscription(
        repo: SubscriptionRepository,
        subscription: Subscription
    ): Any? {
        // Builds three repository-bound actions, hands them to MultiTypeHolder, and passes
        // refreshSubscription's result straight back to the caller.
        val saveCallback = SubscriptionSaveAction(repo, null)
        val cleanupListed = ActionCleanup(repo, null, 7)
        val cleanupPolicy = RepositoryAction(repo, null, 6)

        val helper = MultiTypeHolder(
            cleanupListed,
            cleanupPolicy,
            saveCallback,
            0
        )
        return helper.refreshSubscription(subscription)
    }

    // Shows the action mode on the view's thread, waits until it completes, then tears it down.
    private suspend fun runActionHost(host: ActionModeHost, resolver: ServerResolver): Any? {
        val session = host.session
        val view = host.view
        val owner = ActionModeCallbackOwner()
        // The two MenuPopulator instances differ only in their variant flag, 0 or 1. The callback
        // wrapper may replace the callback, and a null result keeps the original.
        var callback: ActionModeMenu = ActionModeCallback(
            owner,
            MenuPopulator(host, resolver, 0),
            MenuPopulator(host, resolver, 1),
            view
        )
        val wrapper = host.callbackWrapper
        if (wrapper != null) {
            val wrapped = wrapper.invoke(callback) as ActionModeMenu?
            if (wrapped != null) {
                callback = wrapped
            }
        }
        // Off the view's looper, the show runnable is posted and cached in host.showRunnable for
        // reuse. If the view has no handler and this thread has no looper, both sides are null and
        // the direct branch runs.
        if (Looper.myLooper() != view.handler?.looper) {
            val runnable = host.showRunnable ?: RunnableTask(host, callback, owner, 17).also { host.showRunnable = it }
            view.post(runnable)
        } else {
            // When no action mode can be started, the session is released and the method returns
            // without waiting.
            val mode = view.startActionMode(ActionModeWrapper(callback), 1) ?: run {
                session.release()
                return Unit
            }
            host.actionMode = mode
        }
        // The finally runs on completion and on cancellation alike. It releases the session,
        // finishes the mode on the view's thread and removes any pending show runnable, so a show
        // queued earlier cannot start after teardown.
        try {
            owner.completion.awaitCompletion()
        } finally {
            session.release()
            if (Looper.myLooper() != view.handler?.looper) {
                val finisher = host.hideRunnable ?: ActionRunnable(host, 11).also { host.hideRunnable = it }
                view.post(finisher)
            } else {
                host.actionMode?.finish()
            }
            host.showRunnable?.let { view.removeCallbacks(it) }
            host.actionMode = null
        }
        return Unit
    }
}
