package app.ui

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.work.ForegroundInfo
import androidx.work.Logger
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.WakeLocks
import androidx.work.impl.utils.WorkForegroundUpdater

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import llc.itdev.incy.R
import llc.itdev.incy.domain.model.VLESSConfig

import app.util.JsonFormatter
import app.util.Toaster

/**
 * Deferred action whose behaviour is selected by [mode]; the captured values are interpreted per mode.
 */
@Suppress("UNCHECKED_CAST")
class WorkerTask(
    private val mode: Int,
    private val target: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : () -> Any? {

    /**
     * Stores state in arg1, onResult in arg2 and onDismiss in arg3, which is the order the
     * fallback branch reads them in.
     */
    constructor(
        scope: CoroutineScope,
        onResult: (Any?) -> Unit,
        onDismiss: () -> Any?,
        state: MutableState<*>,
    ) : this(6, scope, state, onResult, onDismiss)

    /**
     * Each mode casts the captured values to fixed types, and a mismatch throws
     * ClassCastException. Mode 2 returns null; every other mode returns Unit.
     */
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val config = target as VLESSConfig
                val stateToClear = arg1 as MutableState<Any?>
                val configNameState = arg2 as MutableState<Any?>
                val stateToSet = arg3 as MutableState<Any?>
                stateToClear.value = false
                configNameState.value = config.name
                stateToSet.value = true
            }
            1 -> {
                val initialValue = target as Float
                val animationState = arg1 as InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>
                val targetValue = arg2 as Float
                val animationSpec = arg3 as AnimationSpec<Float>
                // Rebuilds the animation only when an endpoint changed, so repeated calls with the
                // same values leave it running.
                if (initialValue != animationState.initialValue || targetValue != animationState.targetValue) {
                    animationState.initialValue = initialValue
                    animationState.targetValue = targetValue
                    animationState.animation =
                        TargetBasedAnimation(animationSpec, Float.VectorConverter, initialValue, targetValue, null)
                    // Flags the parent transition for a refresh and restarts this child from the
                    // next frame.
                    animationState.transition.refreshChildNeeded.value = true
                    animationState.isFinished = false
                    animationState.startOnTheNextFrame = true
                }
                return Unit
            }
            2 -> {
                val updater = target as WorkForegroundUpdater
                val id = arg1 as UUID
                val foregroundInfo = arg2 as ForegroundInfo
                val context = arg3 as Context
                val workSpecId = id.toString()
                val workSpec = updater.workSpecDao.getWorkSpec(workSpecId)
                // Missing or finished work cannot be promoted to the foreground, so that case
                // throws.
                if (workSpec != null && !workSpec.state.isFinished) {
                    val processor = updater.processor
                    // Moves the work from the enqueued map to the foreground map under the
                    // processor lock. If it was not enqueued, nothing is started here.
                    synchronized(processor.lock) {
                        Logger.get()
                        val wrapper = processor.enqueuedWorkMap.remove(workSpecId)
                        if (wrapper != null) {
                            // One wake lock is shared by all foreground work and is acquired only
                            // when none is held.
                            if (processor.foregroundLock == null) {
                                val wakeLock = WakeLocks.newWakeLock(processor.appContext)
                                processor.foregroundLock = wakeLock
                                wakeLock.acquire()
                            }
                            processor.foregroundWorkMap[workSpecId] = wrapper
                            val startIntent = SystemForegroundDispatcher.createStartForegroundIntent(
                                processor.appContext,
                                wrapper.workSpec.generationalId(),
                                foregroundInfo
                            )
                            val appContext = processor.appContext
                            // startForegroundService requires API 26; older versions fall back to
                            // startService.
                            if (Build.VERSION.SDK_INT >= 26) {
                                appContext.startForegroundService(startIntent)
                            } else {
                                appContext.startService(startIntent)
                            }
                        }
                    }
                    // The notify intent is sent whenever the work is live, even if no wrapper was
                    // moved above.
                    val generationalId = workSpec.generationalId()
                    val intent = Intent(context, SystemForegroundService::class.java)
                    intent.action = "ACTION_NOTIFY"
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType)
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
                    intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
                    intent.putExtra("KEY_GENERATION", generationalId.generation)
                    context.startService(intent)
                } else {
                    throw IllegalStateException(
                        "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                    )
                }
                return null
            }
            3 -> {
                val sheetState = target as SheetState
                // Mode 3 replaces the sheet's show, hide and drag animation specs.
                sheetState.showMotionSpec = arg1 as FiniteAnimationSpec<Float>
                sheetState.hideMotionSpec = arg2 as FiniteAnimationSpec<Float>
                sheetState.anchoredDraggableMotionSpec = arg3 as FiniteAnimationSpec<Float>
            }
            4 -> {
                val sheetState = target as SheetState
                val scope = arg1 as CoroutineScope
                val backProgress = arg2 as Animatable<Float, AnimationVector1D>
                val onDismissRequest = arg3 as () -> Any?
                if (sheetState.anchoredDraggableState.currentValue == SheetValue.Expanded) {
                    val anchors = sheetState.anchoredDraggableState.anchors
                    if (anchors.anchorMap.containsKey(SheetValue.PartiallyExpanded)) {
                        scope.launch { backProgress.animateTo(0f) }
                        scope.launch { sheetState.partialExpand() }
                        return Unit
                    }
                }
                // onDismissRequest runs when the hide job completes, including when it is
                // cancelled.
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismissRequest() }
                return Unit
            }
            5 -> {
                val errorMessage = target as String
                val text = arg1 as MutableState<String>
                val error = arg2 as MutableState<String?>
                val needsFormatting = arg3 as MutableState<Boolean>
                val formatted = JsonFormatter.format(text.value)
                // A null result shows errorMessage and leaves text unchanged.
                if (formatted == null) {
                    error.value = errorMessage
                } else {
                    error.value = null
                    // Text that is already formatted is not rewritten, and needsFormatting keeps
                    // its value.
                    if (formatted == text.value) {
                        Toaster.show(R.string.config_viewer_json_already_formatted)
                    } else {
                        text.value = formatted
                        needsFormatting.value = false
                        Toaster.show(R.string.config_viewer_json_formatted)
                    }
                }
                return Unit
            }
            else -> {
                // Handles every mode not listed above, including 6 from the secondary constructor.
                val scope = target as CoroutineScope
                val onResult = arg2 as (Any?) -> Unit
                val onDismiss = arg3 as () -> Any?
                val state = arg1 as MutableState<Any?>
                // onDismiss runs after onResult in the same coroutine, so it is skipped if
                // onResult throws.
                scope.launch {
                    onResult(state.value)
                    onDismiss()
                }
            }
        }
        return Unit
    }
}
