/*
 * Packages a deferred UI action as a no-argument function: the constructor captures a mode and up
 * to four untyped values, and invoke casts them to the types that mode needs and then carries the
 * action out. Mode 0 applies a config name to Compose state, 3 sets a sheet's motion specs, 4
 * handles a back gesture on a sheet, and 5 formats JSON text. Any other mode passes a state value
 * to a callback and then dismisses. The secondary constructor builds that last kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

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
     * Mode 6 matches no numbered branch, so it takes the fallback, and the arguments are reordered
     * into the slots that branch reads.
     */
    constructor(
        scope: CoroutineScope,
        onResult: (Any?) -> Unit,
        onDismiss: () -> Any?,
        state: MutableState<*>,
    ) : this(6, scope, state, onResult, onDismiss)

    /**
     * Each mode casts the captured values to fixed types, and a mismatch throws
     * ClassCastException. Every mode returns Unit.
     */
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val config = target as VLESSConfig
                val stateToClear = arg1 as MutableState<Any?>
                val configNameState = arg2 as MutableState<Any?>
                val stateToSet = arg3 as MutableState<Any?>
                // The name is written before stateToSet turns true, so code reacting to that flag
                // reads the new name.
                stateToClear.value = false
                configNameState.value = config.name
                stateToSet.value = true
            }
            3 -> {
                val sheetState = target as SheetState
                // arg1, arg2 and arg3 become the show, hide and anchored-drag specs, in that
                // order.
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
                    // From Expanded with a PartiallyExpanded anchor, the back gesture steps the
                    // sheet down instead of dismissing it, and onDismissRequest is not called.
                    val anchors = sheetState.anchoredDraggableState.anchors
                    if (anchors.hasAnchorFor(SheetValue.PartiallyExpanded)) {
                        // The two launches are separate coroutines, so the progress reset and the
                        // sheet move run concurrently.
                        scope.launch { backProgress.animateTo(0f) }
                        scope.launch { sheetState.partialExpand() }
                        return Unit
                    }
                }
                // invokeOnCompletion runs onDismissRequest after the hide job ends, whether it
                // finished or was cancelled.
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismissRequest() }
                return Unit
            }
            5 -> {
                val errorMessage = target as String
                val text = arg1 as MutableState<String>
                val error = arg2 as MutableState<String?>
                val needsFormatting = arg3 as MutableState<Boolean>
                val formatted = JsonFormatter.format(text.value)
                // A null result counts as a failure, so errorMessage is shown and the text stays
                // unchanged.
                if (formatted == null) {
                    error.value = errorMessage
                } else {
                    error.value = null
                    // Identical output means the text was already formatted, so only a toast shows
                    // and needsFormatting keeps its value.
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
                val scope = target as CoroutineScope
                val onResult = arg2 as (Any?) -> Unit
                val onDismiss = arg3 as () -> Any?
                val state = arg1 as MutableState<Any?>
                // The state is read inside the coroutine, not at invoke time, and onDismiss runs
                // only after onResult returns.
                scope.launch {
                    onResult(state.value)
                    onDismiss()
                }
            }
        }
        // The fallback reaches here without waiting for its launched coroutine.
        return Unit
    }
}
