package app.dispatch2

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.r0_2
import app.actions.CallbackDispatcher
import app.activity.ActivityLauncher
import app.animation.AppLog
import app.annotation.AnnotationRegistry
import app.collections.CollectionUtils
import app.collections.CollectionUtils2
import app.collections.SetUtils
import app.compose.ComposerImpl
import app.compose.CompositionContext
import app.compose.DrawerContent
import app.compose.FlowState
import app.compose.MutableState2
import app.compose.SectionBodyLambda
import app.compose.SelectionHandler
import app.compose.StateHolder
import app.content.ContentTypeResolver
import app.dispatch.SnapTracker
import app.dispatch.Store
import app.dispatch.TaskDispatcher
import app.dispatch4.CoroutineLauncher
import app.errors.ErrorReporter
import app.format.StringFormatter
import app.functions.ComposableFunction4
import app.geometry.LayoutCoordinates
import app.hash.HashUtils
import app.keys.NetworkAvailabilityCallback
import app.keys.NetworkMonitor
import app.keys.NetworkTypeCallback
import app.layout2.DrawerState
import app.layout2.DrawerValue
import app.layout2.FlingCompletion
import app.layout2.RenderCoroutine
import app.lazy.ComposeModifier
import app.lazy.ColumnScope2
import app.lazy.LazyListItemProvider
import app.lazy.LazyListScope
import app.misc.DbUtils
import app.misc.ListUtils
import app.navigation.Closeable
import app.navigation.Disposable
import app.navigation.IntentLauncher
import app.navigation.Navigator
import app.network.CounterConstants
import app.network.NetworkStateCallback
import app.pointer.PointerInput
import app.pointer.ValueAnnotationEnum
import app.process.EffectBlock
import app.process.ProgressUpdater
import app.ranges.ItemRange
import app.segment.SegmentBuilder
import app.segment.SegmentList
import app.segment.Segment
import app.settings.BackgroundTask3
import app.settings.DnsPreset
import app.storage.query.AnnotatedText
import app.subscription.AddContentViewModel2
import app.subscription.DeepLinkInfo
import app.subscription.ProfileActionCoroutine
import app.subscription.PageLoadCoroutine
import app.subscription.RoutingViewModel
import app.subscription.SettingsViewModel
import app.tasks.DispatchEntry
import app.tasks.PointerEvent
import app.tasks.ScrollNode
import app.tasks.DragState
import app.text.StringUtils
import app.telrovik.LogLevel
import app.ui.settings.DispatchMode
import app.ui.settings.asBoolean
import app.vpn2.ProtocolType
import app.vector.VectorList
import app.work.KeyDataPair
import app.work.WorkSpec
import app.workinfo.Data
import app.workinfo.ExistingWorkPolicy
import app.workinfo.WorkInfoState
import app.workinfo.WorkUpdateRequest
import app.workinfo.Logger2
import app.debug.DebugLog
import app.dispatch3.ProgressBar
import app.focus.BringIntoViewLayer
import app.pager.ItemDescriptor
import app.state.StateSource
import app.state.ValueState
import ui.unit.Constraints
import com.google.gson.internal.c_2
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.protobuf.a_2
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.Subscription

/**
 * Runs one of several captured actions, chosen by [caseIndex], on up to three captured values.
 */
class FlagEContinuation(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int,
) : Function0<Any?> {

    /**
     * Builds case 26. stateHolder is accepted but not stored.
     */
    constructor(
        composer: ComposerImpl,
        context: CompositionContext,
        content: DrawerContent,
        stateHolder: StateHolder
    ) : this(composer, context, content, 26) {
    }

    /**
     * Each case casts first, second and third to the types that case expects. A case that does not
     * return falls through to the Unit at the end, so callers get Unit, null, true or a built
     * object depending on the case.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val workContinuation = first as FlagWContinuation
                val workName = second as String
                val update = third as WorkUpdateRequest
                val workSpecDao = workContinuation.workDatabase.w()
                val matches = workSpecDao.getIdAndStatesForName(workName)
                // More than one row for the name means a chain of work, which falls through to the
                // error below. Zero or one row continues here.
                if (matches.size <= 1) {
                    val match = CollectionUtils.firstOrNull(matches)
                    // No work exists under this name, so the request is enqueued as new work with
                    // KEEP.
                    if (match == null) {
                        val requests = ListUtils.listOfOne(update)
                        EffectBlock.execute(LongT2Continuation(workContinuation, workName, ExistingWorkPolicy.KEEP, requests, 0))
                    } else {
                        val workId = match.id
                        val spec = workSpecDao.getWorkSpec(workId)
                        if (spec == null) {
                            ErrorReporter.error(
                                StringFormatter.concat(
                                    "WorkSpec with ",
                                    workId,
                                    ", that matches a name \"",
                                    workName,
                                    "\", wasn't found"
                                )
                            )
                            return null
                        }
                        // The stored work must be periodic. A one-time worker is rejected and the
                        // call returns null.
                        if (!spec.isPeriodic()) {
                            c_2.n("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")
                            return null
                        }
                        // Cancelled work is deleted first, so the new request can be enqueued
                        // under the same name as if none existed.
                        if (match.state == WorkInfoState.CANCELLED) {
                            workSpecDao.delete(workId)
                            val requests = ListUtils.listOfOne(update)
                            EffectBlock.execute(LongT2Continuation(workContinuation, workName, ExistingWorkPolicy.KEEP, requests, 0))
                        } else {
                            // Copies the request's spec but gives it the id of the matching row,
                            // so the existing record is replaced rather than a second one added.
                            val updatedSpec = WorkSpec.copy(update.workSpec, match.id, null, null, null, 0, 0L, 0, 0, 0L, 0, 33554430)
                            val processor = workContinuation.processor
                            val workDatabase = workContinuation.workDatabase
                            val configuration = workContinuation.configuration
                            val schedulers = workContinuation.schedulers
                            val tags = update.tags
                            val oneTime = "OneTime"
                            val id = updatedSpec.id
                            val currentSpec = workDatabase.w().getWorkSpec(id)
                            if (currentSpec == null) {
                                ErrorReporter.missing(AnnotationRegistry.concat("Worker with ", id, " doesn't exist"))
                                return null
                            }
                            // Finished work is left unchanged, and the call still returns Unit.
                            if (!currentSpec.state.isFinished()) {
                                // xor is true when exactly one side is periodic. A change of
                                // worker type throws instead of returning null.
                                if (currentSpec.isPeriodic() xor updatedSpec.isPeriodic()) {
                                    val message = HashUtils.appendAndBuild(
                                        StringBuilder("Can't update ").append(if (currentSpec.isPeriodic()) "Periodic" else "OneTime").append(" Worker to "),
                                        if (updatedSpec.isPeriodic()) "Periodic" else oneTime,
                                        " Worker. Update operation must preserve worker's type."
                                    )
                                    throw UnsupportedOperationException(message)
                                }
                                // Whether the worker is running is read under the processor lock,
                                // so it is consistent with the processor's own bookkeeping at that
                                // moment.
                                val isRunning = synchronized(processor.lock) {
                                    processor.findWorker(id) != null
                                }

                                // Only work that is not running is cancelled on every scheduler
                                // here and scheduled again at 195. A running worker is left with
                                // the processor.
                                if (!isRunning) {
                                    for (scheduler in schedulers) {
                                        (scheduler as AboutServersContent).cancel(id)
                                    }
                                }

                                // The spec rewrite runs as a task handed to workDatabase.o.
                                // isRunning is passed along so the task knows which path was
                                // taken.
                                val updateTask = FlagGContinuation(workDatabase, currentSpec, updatedSpec, schedulers, id, tags, isRunning)
                                workDatabase.o(TaskDispatcher(updateTask, 18))
                                if (!isRunning) {
                                    ColorContinuation.schedule(configuration, workDatabase, schedulers)
                                }
                            }
                        }
                    }
                    return Unit
                }
                c_2.n("Can't apply UPDATE policy to the chains of work.")
                return null
            }
            1 -> {
                val callback = first as Function1<Any?, Any?>
                val previous = second as ProtocolType
                val selected = third as ProtocolType
                // Passes null when the selection did not change, so the callback can tell a
                // re-selection from a change.
                callback.invoke(if (previous != selected) selected else null)
            }
            2 -> {
                val firstList = first as Store
                val secondList = second as Store
                val callback = third as Function1<Any?, Any?>
                // The capacity is the list size when known, otherwise 10.
                val firstCapacity = CollectionUtils2.sizeOrDefault(firstList, 10)
                val firstIds = ArrayList<Any?>(firstCapacity)
                val firstIterator = firstList.listIterator()
                while (firstIterator.hasNext()) {
                    firstIds.add((firstIterator.next() as Subscription).id)
                }
                val secondCapacity = CollectionUtils2.sizeOrDefault(secondList, 10)
                val secondIds = ArrayList<Any?>(secondCapacity)
                val secondIterator = secondList.listIterator()
                while (secondIterator.hasNext()) {
                    secondIds.add((secondIterator.next() as Subscription).id)
                }
                // The result is the second list's ids followed by the first's. Duplicates are
                // kept.
                callback.invoke(CollectionUtils.plus(secondIds, firstIds))
            }
            3 -> {
                val clipboard = first as Navigator
                val deepLink = second as DeepLinkInfo
                val context = third as Context
                val link = deepLink.uri.toString()
                val text = AnnotatedText(link)
                (clipboard as IntentLauncher).setText(text)
                val copiedMessage = context.getString(R.string.backup_deep_link_copied)
                AppLog.logMessage(copiedMessage, null, 6)
            }
            4 -> {
                val context = first as Context
                val settings = second as SettingsViewModel
                val selectedApps = third as MutableState2
                // Only the first clip item is read. A missing clip, item or text, or blank text,
                // ends in the "empty" toast.
                val systemService = context.getSystemService("clipboard")
                val primaryClip = (systemService as ClipboardManager).primaryClip
                var clip: String? = null
                if (primaryClip != null) {
                    val itemAt = primaryClip.getItemAt(0)
                    if (itemAt != null) {
                        val text = itemAt.text
                        if (text != null) {
                            clip = text.toString()
                        }
                    }
                }
                if (clip == null || StringUtils.isBlank(clip)) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.per_app_proxy_import_empty),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val lines = StringUtils.lines(clip)
                    val capacity = CollectionUtils2.sizeOrDefault(lines, 10)
                    val entries = ArrayList<Any?>(capacity)
                    for (line in lines) {
                        AnnotationRegistry.addEntry(line, entries)
                    }
                    val packages = ArrayList<Any?>()
                    for (entry in entries) {
                        val entryText = entry as String
                        // Empty lines and lines starting with "#" are skipped. The match is
                        // case-sensitive.
                        if (entryText.length > 0 && !StringUtils.startsWith(entryText, "#", false)) {
                            packages.add(entry)
                        }
                    }
                    // The set removes duplicates. The count shown is the size of this set, even if
                    // some packages were already selected.
                    val set = CollectionUtils.toSet(packages)
                    if (set.isEmpty()) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.per_app_proxy_import_empty),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The imported packages are added to the current selection, never
                        // replacing it.
                        settings.updatePerAppPackages(SetUtils.plus(selectedApps.getValue() as Set<String>, set))
                        Toast.makeText(
                            context,
                            context.getString(R.string.per_app_proxy_imported, set.size),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            5 -> {
                val context = first as Context
                val text = second as String
                val profile = third as RoutingProfile
                val intent = Intent("android.intent.action.SEND")
                intent.setType("text/plain")
                intent.putExtra("android.intent.extra.TEXT", text)
                intent.putExtra("android.intent.extra.SUBJECT", "INCY - " + profile.name)
                // A null title leaves the chooser with its default heading.
                context.startActivity(Intent.createChooser(intent, null as CharSequence?))
            }
            6 -> {
                val callback = first as Function1<Any?, Any?>
                val value = second as Long?
                val state = third as MutableState2
                // The callback runs before the dialog state is cleared.
                callback.invoke(value)
                state.setValue(false)
            }
            7 -> {
                val callback = first as Function1<Any?, Any?>
                val value = second
                val state = third as MutableState2
                callback.invoke(value)
                state.setValue(false)
            }
            8 -> {
                val viewModel = first as SettingsViewModel
                val level = second as LogLevel
                val state = third as MutableState2
                val levelName = level.name.lowercase()
                CoroutineLauncher.launch(
                    r0_2.i(viewModel),
                    null,
                    null,
                    PageLoadCoroutine(viewModel, levelName, null, 5),
                    3
                )
                state.setValue(false)
            }
            9 -> {
                val callback = first as Function1<Any?, Any?>
                val preset = second as DnsPreset
                val state = third as MutableState2
                callback.invoke(preset.value)
                state.setValue(false)
            }
            10 -> {
                val registered = first as Ref.BooleanRef
                val manager = second as ConnectivityManager
                val callback = third as NetworkStateCallback
                // Only a callback marked as registered is removed. ConnectivityManager throws
                // IllegalArgumentException for one it does not hold.
                if (registered.element) {
                    val logger = Logger2.get()
                    val counter = CounterConstants.value
                    manager.unregisterNetworkCallback(callback)
                }
            }
            11 -> {
                val disposable = first as Disposable?
                val callback = second as Function1<Any?, Any?>
                val input = third as MutableState2
                // The disposable is closed before the callback reads the input.
                if (disposable != null) {
                    (disposable as Closeable).close()
                }
                callback.invoke(input.getValue() as String)
            }
            12 -> {
                val viewModel = first as AddContentViewModel2
                val onDone = second as Function0<Any?>
                val input = third as MutableState2
                // Blank input is ignored and onDone is not called. Stored text is trimmed.
                if (!StringUtils.isBlank(input.getValue() as String)) {
                    val text = StringUtils.trim(input.getValue() as String).toString()
                    AddContentViewModel2.addContent(
                        viewModel,
                        text,
                        ContentTypeResolver.resolve(text),
                        false,
                        12
                    )
                    onDone.invoke()
                }
            }
            13 -> {
                val context = first as Context
                val launcher = second as ActivityLauncher
                (third as MutableState2).setValue(false)
                // The dialog is already closed above. Failure to start the settings screen is
                // ignored and the case returns Unit either way.
                try {
                    val uri = Uri.parse("package:" + context.packageName)
                    launcher.launch(Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", uri))
                    return Unit
                } catch (e: Exception) {
                    return Unit
                }
            }
            14 -> {
                val firstDialog = first as MutableState2
                val secondDialog = second as MutableState2
                val progress = third as ProgressBar
                // Only the first set item is cleared, in this order. Each call undoes one level.
                if (firstDialog.getValue() as Boolean) {
                    firstDialog.setValue(false)
                } else if (secondDialog.getValue() as Boolean) {
                    secondDialog.setValue(false)
                } else if (progress.getIntValue() != 0) {
                    progress.setIntValue(0)
                }
            }
            15 -> {
                val viewModel = first as RoutingViewModel
                val profile = second as RoutingProfile
                val state = third as MutableState2
                val profileId = profile.id
                CoroutineLauncher.launch(
                    r0_2.i(viewModel),
                    null,
                    null,
                    ProfileActionCoroutine(viewModel, profileId, null, 0),
                    3
                )
                state.setValue(null)
            }
            16 -> {
                val callback = first as Function1<Any?, Any?>
                val value = second
                val onDone = third as Function0<Any?>
                callback.invoke(value)
                onDone.invoke()
            }
            17 -> {
                val context = first as Context
                val title = second as MutableState2
                val link = third as MutableState2
                val uri = Uri.parse("market://details?id=llc.itdev.incy")
                val intent = Intent("android.intent.action.VIEW", uri)
                // If no app handles the market link, the title and web link are put into state
                // instead of failing.
                try {
                    context.startActivity(intent)
                    return Unit
                } catch (e: Exception) {
                    title.setValue("Rate App")
                    link.setValue("https://play.google.com/store/apps/details?id=llc.itdev.incy")
                    return Unit
                }
            }
            18 -> {
                val mode = first as DispatchMode
                val busy = second as MutableState2
                val selected = third as MutableState2
                // A mode change is ignored while busy is true.
                if (!asBoolean(busy)) {
                    selected.setValue(mode)
                }
            }
            19 -> {
                val node = first as ScrollNode
                val dragState = second as DragState
                val event = third as PointerEvent
                val result = Unit
                val requests = node.requests
                // Resume every pending request whose bounds are already visible.
                while (true) {
                    // The loop works from the tail of the request vector. It stops at the first
                    // entry whose bounds are known and not visible, so entries nearer the head may
                    // stay pending.
                    val vector = requests.items as VectorList
                    var size = vector.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        a_2.j("MutableVector is empty.")
                        return null
                    }
                    size--
                    val bounds = (vector.content[size] as DispatchEntry).currentBounds.invoke() as LayoutCoordinates?
                    if (bounds != null && !ScrollNode.isVisible(node, bounds, 0L, 0L, 3)) {
                        break
                    }
                    val current = requests.items as VectorList
                    val continuation = (current.removeAt(current.size - 1) as DispatchEntry).continuation
                    // Each resumed request completes with Unit.
                    continuation.resumeWith(Result.success(result))
                }
                // Focus tracking ends only once the focused bounds exist and are visible. Null
                // bounds keep tracking on.
                if (node.trackingFocus) {
                    val focused = node.focusedBounds.invoke() as LayoutCoordinates?
                    val visible = if (focused != null) {
                        ScrollNode.isVisible(node, focused, 0L, 0L, 3)
                    } else {
                        false
                    }
                    if (visible) {
                        node.trackingFocus = false
                    }
                }
                dragState.target = ScrollNode.computeDestination(node, event, 0L)
                return result
            }
            20 -> {
                val registered = first as Ref.BooleanRef
                val monitor = second as NetworkMonitor
                val callback = third as NetworkAvailabilityCallback
                if (registered.element) {
                    // Any exception from unregistering is swallowed.
                    try {
                        monitor.connectivityManager.unregisterNetworkCallback(callback)
                    } catch (e: Exception) {
                    }
                }
            }
            21 -> {
                val registered = first as Ref.BooleanRef
                val monitor = second as NetworkMonitor
                val callback = third as NetworkTypeCallback
                if (registered.element) {
                    try {
                        monitor.connectivityManager.unregisterNetworkCallback(callback)
                    } catch (e: Exception) {
                    }
                }
            }
            22 -> {
                val updater = first as ProgressUpdater
                val uuid = second as UUID
                val progress = third as Data?
                val workId = uuid.toString()
                val logger = Logger2.get()
                val tag = ProgressUpdater.TAG
                uuid.toString()
                progress.toString()
                val workDatabase = updater.workDatabase
                workDatabase.b()
                // Any failure is logged and rethrown, and f() runs in the finally before the throw
                // leaves.
                try {
                    val spec = workDatabase.w().getWorkSpec(workId)
                    if (spec == null) {
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    }
                    // Progress is stored only while the work is RUNNING. In any other state it is
                    // dropped with a warning.
                    if (spec.state == WorkInfoState.RUNNING) {
                        val workProgress = KeyDataPair(workId, progress)
                        val progressDao = workDatabase.v()
                        DbUtils.performBlocking(
                            progressDao.database,
                            false,
                            true,
                            CallbackDispatcher(29, progressDao, workProgress)
                        )
                    } else {
                        Logger2.get()
                            .warning(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workId + ") is not in a RUNNING state.")
                    }
                    workDatabase.p()
                } catch (e: Throwable) {
                    try {
                        Logger2.get().error(tag, "Error updating Worker progress", e)
                        throw e
                    } finally {
                        workDatabase.f()
                    }
                }
                workDatabase.f()
                return null
            }
            23 -> {
                val drawerState = first as DrawerState
                val scope = second as CoroutineScope
                val targetState = third as DrawerState
                // The drawer expansion is launched only if confirmChange accepts Expanded. The
                // result is true either way.
                if (drawerState.swipeState.confirmChange.invoke(DrawerValue.Expanded) as Boolean) {
                    CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        RenderCoroutine(targetState, null, 6),
                        3
                    )
                    return true
                }
                return true
            }
            24 -> {
                val completion = first as FlingCompletion
                val scope = second as CoroutineScope
                val state = third as MutableState2
                // Nothing happens unless the completion reports itself visible. The state is
                // cleared only after the task is launched.
                if (completion.isVisible()) {
                    CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        BackgroundTask3(completion, null, 5),
                        3
                    )
                    state.setValue(false)
                }
            }
            25 -> {
                val itemsState = first as ValueState
                val modifier = second as ComposeModifier
                val scope = third as ColumnScope2
                val items = itemsState.getValue() as LazyListScope
                val range =
                    ((modifier.scrollState.rangeState as StateSource).getValue() as ItemRange)
                val tracker = SnapTracker(range, items)
                return LazyListItemProvider(modifier, items, scope, tracker)
            }
            26 -> {
                val composer = first as ComposerImpl
                val context = second as CompositionContext
                val content = third as DrawerContent
                // Every field is saved before it is overwritten, and the nested finally blocks
                // restore them innermost first. This holds even though the body always throws.
                val holder = composer.contextHolder
                val previousContext = holder.context
                try {
                    holder.context = context
                    val previousContent = composer.content
                    val previousInts = composer.intState
                    val previousMap = composer.stateMap
                    composer.intState = null
                    composer.stateMap = null
                    try {
                        composer.content = content
                        val previousActive = holder.isActive
                        try {
                            holder.isActive = false
                            // Always fails here; the fields above are restored on the way out.
                            throw NullPointerException()
                        } finally {
                            holder.isActive = previousActive
                        }
                    } finally {
                        composer.content = previousContent
                        composer.intState = previousInts
                        composer.stateMap = previousMap
                    }
                } finally {
                    holder.context = previousContext
                }
            }
            27 -> {
                val contentState = first as MutableState2
                val callbackState = second as MutableState2
                val indexProvider = third as Function0<Any?>
                val content = contentState.getValue() as ComposableFunction4<*, *, *, *, *>
                val callback = callbackState.getValue() as Function1<Any?, Any?>
                // Any Number from the provider is truncated to Int.
                val index = (indexProvider.invoke() as Number).toInt()
                return ItemDescriptor(
                    index,
                    callback,
                    content
                )
            }
            28 -> {
                val anchor = first as FlowState?
                val body = second as SectionBodyLambda
                val handler = third as SelectionHandler
                if (anchor != null) {
                    // Moves the body by the difference between the anchor's index and the current
                    // position. For example, position 3 and index 7 give advanceBy(4).
                    body.advanceBy(body.indexOf(anchor) - body.position)
                }
                val segments = SegmentBuilder.build(body, null, body.position, null)
                val edge = CollectionUtils.lastOrNull(segments) as Segment?
                val boundary = if (edge != null) edge.end else null
                // Keeps the segments that come before the boundary. When there is a boundary, the
                // last of them keeps its start but is rebuilt to end at the boundary, and the new
                // segments follow it.
                var earlier = handler.segmentsBefore(boundary)
                if (boundary != null && !earlier.isEmpty()) {
                    // Replace the last earlier segment with one that ends at the boundary.
                    val lastSegment = CollectionUtils.last(earlier) as Segment
                    val remaining = CollectionUtils.dropLast(1, earlier)
                    val start = lastSegment.start
                    earlier = CollectionUtils.plus(remaining, ListUtils.listOfOne(Segment(start, null, boundary)))
                }
                val combined = CollectionUtils.plus(earlier, segments)
                return SegmentList(combined)
            }
            else -> {
                val layer = first as BringIntoViewLayer
                val bounds = BringIntoViewLayer.computeTargetBounds(layer, second as ValueAnnotationEnum, third as PointerInput)
                // With no target bounds, nothing is moved and null is returned.
                if (bounds != null) {
                    val scrollNode = layer.scrollNode
                    // A zero viewport only logs an error. The offset is still computed from it.
                    if (Constraints.isEqual(scrollNode.viewportSize, 0L)) {
                        DebugLog.error("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flips the sign bit of both packed 32-bit halves of the offset.
                    return bounds.translate(scrollNode.computeOffset(bounds, scrollNode.viewportSize, 0L) xor -9223372034707292160L)
                }
                return null
            }
        }
        return Unit
    }
}
