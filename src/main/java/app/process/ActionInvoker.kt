/*
 * Bundles several small UI callbacks into one zero-argument function. The value of kind picks the
 * branch in invoke, and each branch casts primary and secondary to the types it expects, so a
 * wrong pairing fails with ClassCastException only when invoked. Branches open a link, launch a
 * file picker with a fallback, open a message URL, store a supplier's result, select servers,
 * answer a pending auth challenge, or open a vendor permission screen with a settings fallback.
 * Kind 22 and the default branch delegate to updateState and bindState, and every call returns
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.process

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.snapshots.SnapshotStateMap as Store
import app.misc.ListUtils
import app.result.ResultLauncher
import app.runtime.MutableValue
import app.runtime.ObservableState
import app.subscription.OcChallenge
import app.subscription.ServerListViewModel
import app.subscription.VpnViewModel
import app.toast.ToastPresenter
import app.telrovik.ProviderMessage
import app.telrovik.VpnFlows
import app.text.IntSettingAction
import app.storage.query.AnnotatedRange
import app.storage.query.Link
import app.storage.query.UrlLink
import app.input.LinkHandler
import app.ui.connection.bindState
import app.ui.connection.updateState
import kotlin.jvm.internal.Ref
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
     * Fixes kind to 13, so range becomes primary and linkHandler becomes secondary.
     */
    constructor(tunnelState: IntSettingAction?, range: AnnotatedRange?, linkHandler: LinkHandler?) :
        this(13, range, linkHandler)

    override fun invoke(): Any? {
        return when (kind) {
            13 -> {
                val obj = primary as AnnotatedRange
                val serverFlowMapper = secondary as LinkHandler

                val link = obj.item as Link
                // Only UrlLink items are opened; other Link types do nothing, and an
                // IllegalArgumentException thrown by openUri is swallowed.
                if (link is UrlLink) {
                    try {
                        serverFlowMapper.openUri(link.url)
                    } catch (e: IllegalArgumentException) {
                    }
                }
                Unit
            }

            14 -> {
                val pickMedia = primary as ResultLauncher
                val pickContentFallback = secondary as ResultLauncher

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

            16 -> {
                val context = primary as Context
                val event = secondary as ProviderMessage

                // Any Exception from parsing the URL or starting the activity is swallowed.
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(event.url)
                    )
                    context.startActivity(intent)
                } catch (e: Exception) {
                }

                // The message is cleared whether or not the view activity started.
                VpnFlows.setMessage(null)
                Unit
            }

            17 -> {
                val ref = primary as Ref.ObjectRef<Any?>
                val emitter = secondary as Function0<*>

                // Runs the supplier synchronously and stores its result, so anything else holding
                // the same ref sees the new value.
                ref.element = emitter.invoke()
                Unit
            }

            21 -> {
                val viewModel = primary as ServerListViewModel
                val list = secondary as List<VLESSConfig>

                val mapped = list.map { it.id }
                viewModel.setSelected(mapped)
                Unit
            }

            22 -> {
                updateState(primary as VpnViewModel, secondary as MutableValue)
                Unit
            }

            23 -> {
                val vpnViewModel = primary as VpnViewModel
                val client = secondary as Store<String, String>

                // toMap copies the snapshot map, so later edits to the store do not change the
                // answer already handed over.
                val code = client.toMap()

                val challengeFlow = vpnViewModel.authRequestMutable
                val currentChallenge = challengeFlow.value as OcChallenge?

                if (currentChallenge != null) {
                    // Completing the deferred answer hands the entered values to whoever is
                    // waiting on this challenge.
                    currentChallenge.answer.complete(code)
                }
                // The flow is set to null even when no challenge was pending, so after any call it
                // is always empty.
                challengeFlow.value = null
                Unit
            }

            24 -> {
                val vpnViewModel = primary as VpnViewModel
                val context = secondary as Context

                // The hint flag is turned off before any navigation is tried, so it is dismissed
                // even when no screen opens.
                vpnViewModel.miuiPermissionHintMutable.value = false

                val legacy1 = ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity",
                )
                val legacy2 = ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity",
                )

                // The two security-center editor activities are tried in list order.
                val targets = ListUtils.asList(arrayOf(legacy1, legacy2))

                if (!targets.isEmpty()) {
                    for (target in targets) {
                        val comp = target as ComponentName
                        val opened = runCatching {
                            val intent = Intent().apply {
                                component = comp
                                putExtra("extra_pkgname", context.packageName)
                                putExtra("extra_package_name", context.packageName)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            // resolveActivity returns null when the component is not installed,
                            // giving false without starting anything; runCatching also turns any
                            // thrown error into false, so the loop moves to the next target.
                            if (context.packageManager.resolveActivity(intent, 0) != null) {
                                context.startActivity(intent)
                                true
                            } else {
                                false
                            }
                        }.getOrDefault(false)
                        // The first screen that opens returns at once and skips the settings
                        // fallback.
                        if (opened) {
                            return Unit
                        }
                    }
                }
                // No vendor permission screen could be opened: show the app's settings page
                try {
                    // Reached only when neither editor opened; the package URI points the details
                    // screen at this app, and any Throwable is swallowed.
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
                // Every kind not matched above, for example 15 or 18, lands here.
                bindState(
                    primary as VpnViewModel,
                    secondary as ObservableState
                )
                Unit
            }
        }
    }
}
