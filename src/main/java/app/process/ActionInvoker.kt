package app.process

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import android.view.textclassifier.TextClassification
import androidx.lifecycle.x0_2
import androidx.work.impl.WorkDatabase
import app.animation.AnimatedValueConfig
import app.animation.AnimatedValueProvider
import app.atomic.AtomicCounter
import app.back.BackSwitchUnused
import app.collections.EmptyList2
import app.dispatch.SnapTracker
import app.dispatch.Store
import app.dispatch4.CoroutineLauncher
import app.editor.EditorState
import app.geometry.GeometryUtils
import app.hash.ElementTable
import app.hash.MutableElementTable
import app.index.IndexState
import app.input.InputController
import app.input.InputControllerImpl
import app.input.LinkHandler
import app.lanes.LaneInfo
import app.layout2.ExpandableState
import app.layout2.ExpansionValue
import app.layout2.FlingCompletion
import app.layout2.RenderCoroutine
import app.layout3.AccessibilityObserver
import app.layout3.FlingCompletionLambda
import app.misc.ListUtils
import app.misc.MatchUtils
import app.node.NodeCoordinates
import app.packed.PackedValue
import app.regex.PatternHolder
import app.region.Region
import app.registry.RegistryKey
import app.result.ResultLauncher
import app.runtime.MutableValue
import app.runtime.ObservableState
import app.runtime.PendingAction
import app.runtime.Recorder
import app.runtime.RecorderImpl
import app.runtime.SnapResult
import app.scroll.Direction
import app.scroll.ItemProvider
import app.scroll.SnapTarget
import app.settings.NameFilter
import app.state.CompositeState
import app.state.StateValue
import app.storage.query.AnnotatedRange
import app.storage.query.AnnotatedText
import app.storage.query.Link
import app.storage.query.TextRange
import app.storage.query.UrlLink
import app.subscription.OcChallenge
import app.subscription.ServerListViewModel
import app.subscription.VpnViewModel
import app.text.ComposeUtils
import app.text.IntSettingAction
import app.textaction.TextClassificationActions
import app.textinput.TextEvent
import app.textinput.TextProvider
import app.toast.ToastPresenter
import app.telrovik.ProviderMessage
import app.telrovik.VpnFlows
import app.ui.connection.ConfigDetailsKt
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * Runs one of several small actions, selected by [kind], on the two captured values.
 */
class ActionInvoker(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : Function0<Any?> {

    /**
     * The first argument is ignored; this always builds kind 13 with the range as primary and the
     * handler as secondary.
     */
    constructor(tunnelState: IntSettingAction?, range: AnnotatedRange?, linkHandler: LinkHandler?) :
        this(13, range, linkHandler)

    /**
     * Each kind casts primary and secondary to fixed types, so a mismatched pair fails with
     * ClassCastException when invoked.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val nameFilter = primary as NameFilter
                val workInfo = secondary as WorkDatabase
                nameFilter.invoke(workInfo)
            }

            1 -> {
                val origOnClick = primary as BackSwitchUnused
                val token = secondary as InputController?

                origOnClick.invoke()

                if ("PrimaryNotEditable" == "PrimaryEditable" && token != null) {
                    (token as InputControllerImpl).activate()
                }

                true
            }

            2 -> {
                val workInfoFlow = primary as ExpandableState
                val scope = secondary as CoroutineScope

                // The collapse coroutine is launched only when confirmChange approves moving to
                // PartiallyExpanded.
                if (workInfoFlow.dragState.confirmChange.invoke(ExpansionValue.PartiallyExpanded) as Boolean) {
                    CoroutineLauncher.launch(scope, null, null, RenderCoroutine(workInfoFlow, null, 7), 3)
                }
                true
            }

            3 -> {
                (primary as AccessibilityObserver).handle(secondary as AccessibilityManager)
                Unit
            }

            4 -> {
                val scope = primary as CoroutineScope
                val coroutineEngineUnused = secondary as FlingCompletion
                CoroutineLauncher.launch(
                    scope, null, null, FlingCompletionLambda(coroutineEngineUnused, null, 0), 3
                )
                true
            }

            5 -> {
                val key = primary as RegistryKey
                val cls = secondary as KClass<*>
                ListUtils.of(Pair(key, cls))
            }

            6 -> {
                val expr = primary as PatternHolder
                val inputText = secondary as String

                val matcher = expr.pattern.matcher(inputText)
                MatchUtils.findNext(matcher, 0, inputText)
            }

            7 -> {
                val first = primary as AnimatedValueProvider
                val second = secondary as AnimatedValueConfig
                CompositeState(first, EmptyList2.INSTANCE, second)
            }

            8 -> {
                val holder = primary as x0_2
                val action = secondary as PendingAction

                // The pending action runs only while the counter reads zero.
                if ((holder.s as AtomicCounter).get() == 0) {
                    action.invoke()
                }

                Unit
            }

            9 -> {
                val table: ElementTable = primary as MutableElementTable
                val recorder = secondary as Recorder
                val elements = table.elements
                val metadata = table.metadata
                // Metadata is scanned word by word up to the second-to-last entry; with fewer than
                // two words nothing is recorded.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Skip metadata groups that hold no slot in use
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // The last group scans 7 slots and every other group scans 8. At i ==
                            // lastIndex, (0).inv() is -1, and ushr 31 gives 1, so count is 7. For
                            // earlier groups the inverted value is non-negative, so count is 8.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // The low byte marks whether this slot is in use
                                if ((slot and 0xffL) < 128L) {
                                    (recorder as RecorderImpl).record(elements[(i shl 3) + j])
                                }
                                // Shifting brings the next slot's byte into the low byte.
                                slot = slot shr 8
                            }
                            // A count of 7 means the last group was just scanned, so the walk
                            // ends.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        if (i == lastIndex) {
                            return Unit
                        }
                        i++
                    }
                }
                Unit
            }

            10 -> {
                val snapResult = primary as SnapResult
                val direction = secondary as Direction
                val colorProvider = snapResult.value as ItemProvider

                val snapTracker = SnapTracker((direction.delegate.lanes as StateValue).value as LaneInfo, colorProvider)

                SnapTarget(direction, colorProvider, snapTracker)
            }

            11 -> {
                val destination = primary as EditorState
                val current = secondary as MutableValue

                // The value is written only when selection or composition differs, so an equal
                // state leaves current untouched.
                if (!TextRange.isSame(destination.selection, (current.value as EditorState).selection) ||
                    destination.composition != (current.value as EditorState).composition
                ) {
                    current.value = destination
                }

                Unit
            }

            12 -> {
                val localSettingsAction = primary as IntSettingAction?
                var accessor = secondary as AnnotatedText?

                if (localSettingsAction != null) {
                    val mutators = localSettingsAction.mutators
                    var mutatedText = localSettingsAction.text

                    // Mutators run in list order against one shared ComposeUtils. The result is
                    // then stored back on the action, even when the list is empty.
                    if (!mutators.isEmpty()) {
                        val composeUtils = ComposeUtils(mutatedText)
                        for (i in 0 until mutators.size) {
                            (mutators.get(i) as (ComposeUtils) -> Any?).invoke(composeUtils)
                        }
                        mutatedText = composeUtils.text
                    }
                    localSettingsAction.text = mutatedText
                    // A null result keeps the AnnotatedText passed as secondary.
                    if (mutatedText != null) {
                        accessor = mutatedText
                    }
                }
                accessor
            }

            13 -> {
                val obj = primary as AnnotatedRange
                val serverFlowMapper = secondary as LinkHandler

                val link = obj.item as Link
                // Only UrlLink items are opened, and an IllegalArgumentException from open is
                // swallowed.
                if (link is UrlLink) {
                    try {
                        serverFlowMapper.open(link.url)
                    } catch (e: IllegalArgumentException) {
                    }
                }
                Unit
            }

            14 -> {
                val pickMedia = primary as ResultLauncher
                val pickContentFallback = secondary as ResultLauncher

                // The multi-type picker is tried first, then the single-type content picker; a
                // toast appears only when both have no handling activity.
                try {
                    pickMedia.launch(arrayOf("*/*"))
                } catch (e: ActivityNotFoundException) {
                    try {
                        pickContentFallback.launch("*/*")
                    } catch (e1: ActivityNotFoundException) {
                        ToastPresenter.show(R.string.toast_no_file_picker)
                    }
                }
                Unit
            }

            15 -> {
                val field = primary as IndexState
                val expr = secondary as Function0<*>

                // The index is reset to 0 before the callback runs, so the callback sees the reset
                // value.
                field.set(0)

                expr.invoke()

                Unit
            }

            16 -> {
                val context = primary as Context
                val event = secondary as ProviderMessage

                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(event.url)
                    )
                    context.startActivity(intent)
                } catch (e: Exception) {
                }

                // The message is cleared whether or not the browser activity started, and any
                // startup exception is ignored.
                VpnFlows.setMessage(null)
                Unit
            }

            17 -> {
                val ref = primary as Ref.ObjectRef<Any?>
                val emitter = secondary as Function0<*>

                ref.element = emitter.invoke()
                Unit
            }

            18 -> {
                val node = primary as NodeCoordinates
                val listEntryFn = secondary as Function0<*>

                val packed = GeometryUtils.pack(node.boundsOf(listEntryFn.invoke() as Region))
                PackedValue(packed)
            }

            19 -> {
                val textProvider = primary as TextProvider
                val text = secondary as TextEvent

                textProvider.onEvent.invoke(text)
                Unit
            }

            20 -> {
                TextClassificationActions.perform(primary as Context, secondary as TextClassification)
                Unit
            }

            21 -> {
                val viewModel = primary as ServerListViewModel
                val list = secondary as List<VLESSConfig>

                val mapped = list.map { it.id }
                viewModel.updateConfigIds(mapped)
                Unit
            }

            22 -> {
                ConfigDetailsKt.updateState(primary as VpnViewModel, secondary as MutableValue)
                Unit
            }

            23 -> {
                val vpnViewModel = primary as VpnViewModel
                val client = secondary as Store

                // The code is read first, and the challenge is cleared even when none was pending.
                val code = client.snapshot().code

                val challengeFlow = vpnViewModel.challenge
                val currentChallenge = challengeFlow.value as OcChallenge?

                if (currentChallenge != null) {
                    currentChallenge.handler.submit(code)
                }
                challengeFlow.set(null)
                Unit
            }

            24 -> {
                val vpnViewModel = primary as VpnViewModel
                val context = secondary as Context

                // The dialog is hidden before any navigation is attempted.
                vpnViewModel.permissionDialogVisible.update(null, false)

                val legacy1 = ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity",
                )
                val legacy2 = ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity",
                )

                val targets = ListUtils.asList(arrayOf(legacy1, legacy2))

                if (!targets.isEmpty()) {
                    for (target in targets) {
                        val comp = target as ComponentName
                        val opened = runCatching {
                            val intent = Intent().apply {
                                component = comp
                                // Both extra keys carry the package name so that either form the
                                // target screen reads is present.
                                putExtra("extra_pkgname", context.packageName)
                                putExtra("extra_package_name", context.packageName)
                                // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be
                                // an Activity.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            // Starting only resolvable components, with exceptions mapped to false
                            // by runCatching, lets the loop move on to the next candidate.
                            if (context.packageManager.resolveActivity(intent, 0) != null) {
                                context.startActivity(intent)
                                true
                            } else {
                                false
                            }
                        }.getOrDefault(false)
                        // The loop stops at the first screen that opens.
                        if (opened) {
                            return Unit
                        }
                    }
                }
                // No vendor permission screen could be opened: show the app's settings page
                try {
                    context.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .apply {
                                data = Uri.fromParts("package", context.packageName, null)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            })
                } catch (e: Throwable) {
                }
                Unit
            }

            else -> {
                // Any kind outside 0 to 24 ends up here.
                ConfigDetailsKt.bindState(
                    primary as VpnViewModel,
                    secondary as ObservableState
                )
                Unit
            }
        }
    }
}
