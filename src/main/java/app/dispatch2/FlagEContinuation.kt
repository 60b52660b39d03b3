/*
 * Holds a set of small actions that capture up to three values and run later as a no-argument
 * function, one action per case index, for tasks such as closing dialogs, copying or sharing text,
 * importing package names from the clipboard and unregistering network callbacks. The case index
 * picks which action runs, and it also fixes how first, second and third are cast, so whoever
 * builds an instance must pass values of the types that case expects. Several cases also reset a
 * shared Compose-style state value (to false or null) after acting, which is how the calling UI
 * learns that the dialog or picker is finished.
 */
package app.dispatch2

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.r0_2
import app.activity.ActivityLauncher
import app.animation.AppLog
import app.annotation.AnnotationRegistry
import app.collections.CollectionUtils
import app.collections.CollectionUtils2
import app.collections.SetUtils
import app.compose.MutableState2
import app.content.ContentTypeResolver
import app.dispatch.Store
import app.dispatch4.CoroutineLauncher
import android.net.ConnectivityManager.NetworkCallback as NetworkAvailabilityCallback
import app.keys.NetworkMonitor
import android.net.ConnectivityManager.NetworkCallback as NetworkTypeCallback
import app.navigation.IntentLauncher
import app.navigation.Navigator
import app.settings.DnsPreset
import app.storage.query.AnnotatedText
import app.subscription.AddContentViewModel2
import viewmodel.BackupShareState as DeepLinkInfo
import app.subscription.ProfileActionCoroutine
import app.subscription.PageLoadCoroutine
import app.subscription.RoutingViewModel
import app.subscription.SettingsViewModel
import app.text.StringUtils
import app.logging.LogLevel
import app.ui.settings.DispatchMode
import app.ui.settings.asBoolean
import app.vpn2.ProtocolType
import app.dispatch3.ProgressBar
import kotlin.jvm.internal.Ref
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
     * Each case casts first, second and third to the types that case expects. A case that does not
     * return falls through to the Unit at the end, so callers get Unit.
     */
    override fun invoke(): Any? {
        // A wrong pairing of index and captured values fails here with a ClassCastException,
        // because no case checks the types before casting.
        when (caseIndex) {
            1 -> {
                val callback = first as Function1<Any?, Any?>
                val previous = second as ProtocolType
                val selected = third as ProtocolType
                // Passes the new protocol only when it differs from the previous one, and null
                // otherwise; for example, if previous and selected are the same value, the
                // callback receives null.
                callback.invoke(if (previous != selected) selected else null)
            }
            2 -> {
                val firstList = first as Store
                val secondList = second as Store
                val callback = third as Function1<Any?, Any?>
                // The size result only sets the initial capacity of the list, so it has no effect
                // on which ids are collected.
                val firstCapacity = CollectionUtils2.sizeOrDefault(firstList, 10)
                val firstIds = ArrayList<Any?>(firstCapacity)
                val firstIterator = firstList.listIterator()
                while (firstIterator.hasNext()) {
                    firstIds.add((firstIterator.next() as Subscription).subscriptionId)
                }
                val secondCapacity = CollectionUtils2.sizeOrDefault(secondList, 10)
                val secondIds = ArrayList<Any?>(secondCapacity)
                val secondIterator = secondList.listIterator()
                while (secondIterator.hasNext()) {
                    secondIds.add((secondIterator.next() as Subscription).subscriptionId)
                }
                // The second store's ids are passed as the first argument to CollectionUtils.plus,
                // ahead of the first store's ids.
                callback.invoke(CollectionUtils.plus(secondIds, firstIds))
            }
            3 -> {
                val clipboard = first as Navigator
                val deepLink = second as DeepLinkInfo
                val context = third as Context
                // The deep link is turned into a string and wrapped as annotated text before it is
                // handed to the launcher's setText.
                val link = deepLink.deepLink.toString()
                val text = AnnotatedText(link)
                (clipboard as IntentLauncher).setText(text)
                val copiedMessage = context.getString(R.string.backup_deep_link_copied)
                AppLog.logMessage(AppLog.INSTANCE, copiedMessage, null, 6)
            }
            4 -> {
                val context = first as Context
                val settings = second as SettingsViewModel
                val selectedApps = third as MutableState2
                val systemService = context.getSystemService("clipboard")
                val primaryClip = (systemService as ClipboardManager).primaryClip
                var clip: String? = null
                if (primaryClip != null) {
                    // Only the first clip item is read, and any further items are ignored.
                    val itemAt = primaryClip.getItemAt(0)
                    if (itemAt != null) {
                        val text = itemAt.text
                        if (text != null) {
                            clip = text.toString()
                        }
                    }
                }
                // A missing clip, an item with no text, and whitespace-only text all end in the
                // same "import empty" toast.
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
                        // Empty entries and entries starting with "#" are dropped. For example,
                        // entries ["com.a", "#note", "", "com.a"] keep "com.a" twice, and toSet
                        // below turns them into one element.
                        if (entryText.length > 0 && !StringUtils.startsWith(entryText, "#", false)) {
                            packages.add(entry)
                        }
                    }
                    val set = CollectionUtils.toSet(packages)
                    // When every line was filtered out, the user gets the same empty toast as for
                    // an empty clipboard, and the settings are left unchanged.
                    if (set.isEmpty()) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.per_app_proxy_import_empty),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The imported set is joined with the current selection, so importing
                        // never removes apps that were already excluded. The toast then reports
                        // the number of distinct imported names, not how many are new.
                        settings.setExcludedApps(SetUtils.plus(selectedApps.value as Set<String>, set) as Set<String>)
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
                // The subject is a fixed prefix followed by the profile name, and the chooser is
                // given no title.
                intent.putExtra("android.intent.extra.SUBJECT", "INCY - " + profile.name)
                context.startActivity(Intent.createChooser(intent, null as CharSequence?))
            }
            6 -> {
                val callback = first as Function1<Any?, Any?>
                val value = second as Long?
                val state = third as MutableState2
                callback.invoke(value)
                // The state is cleared only after the callback returns, so if the callback throws,
                // the state stays set.
                state.value = false
            }
            7 -> {
                val callback = first as Function1<Any?, Any?>
                val value = second
                val state = third as MutableState2
                callback.invoke(value)
                state.value = false
            }
            8 -> {
                val viewModel = first as SettingsViewModel
                val level = second as LogLevel
                val state = third as MutableState2
                // The enum constant name is lowercased before it is sent; a level named DEBUG, for
                // example, is passed as "debug".
                val levelName = level.name.lowercase()
                CoroutineLauncher.launch(
                    r0_2.i(viewModel),
                    null,
                    null,
                    PageLoadCoroutine(viewModel, levelName, null, 5) as Function2<Any?, Any?, Any?>,
                    3
                )
                // The state is cleared right away and does not wait for the launched coroutine to
                // finish.
                state.value = false
            }
            9 -> {
                val callback = first as Function1<Any?, Any?>
                val preset = second as DnsPreset
                val state = third as MutableState2
                callback.invoke(preset.value)
                state.value = false
            }
            12 -> {
                val viewModel = first as AddContentViewModel2
                val onDone = second as Function0<Any?>
                val input = third as MutableState2
                // Blank input does nothing at all: no content is added and onDone is not called.
                if (!StringUtils.isBlank(input.value as String)) {
                    // The trimmed text is used both as the content and as the input for
                    // ContentTypeResolver, so leading and trailing spaces never reach either.
                    val text = StringUtils.trim(input.value as String).toString()
                    viewModel.addContent(
                        text,
                        ContentTypeResolver.resolve(text),
                        false,
                    )
                    onDone.invoke()
                }
            }
            13 -> {
                val context = first as Context
                val launcher = second as ActivityLauncher
                (third as MutableState2).value = false
                try {
                    val uri = Uri.parse("package:" + context.packageName)
                    // Any exception from parsing or launching is caught, and the case then returns
                    // Unit just as it does on success.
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
                // Only one thing is reset per call, in priority order. If both dialogs are open,
                // only the first is closed, and the progress is reset to 0 only when neither
                // dialog is open.
                if (firstDialog.value as Boolean) {
                    firstDialog.value = false
                } else if (secondDialog.value as Boolean) {
                    secondDialog.value = false
                } else if (progress.intValue != 0) {
                    progress.intValue = 0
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
                    ProfileActionCoroutine(viewModel, profileId, null, 0) as Function2<Any?, Any?, Any?>,
                    3
                )
                // Unlike the other cases, this one clears its state to null rather than false.
                state.value = null
            }
            16 -> {
                val callback = first as Function1<Any?, Any?>
                val value = second
                val onDone = third as Function0<Any?>
                callback.invoke(value)
                // onDone runs only if the callback returns normally.
                onDone.invoke()
            }
            17 -> {
                val context = first as Context
                val title = second as MutableState2
                val link = third as MutableState2
                // Opening the store page is tried first. If that throws, for example because no
                // activity can handle the intent, the catch fills the title and link states
                // instead.
                val uri = Uri.parse("market://details?id=llc.itdev.incy")
                val intent = Intent("android.intent.action.VIEW", uri)
                try {
                    context.startActivity(intent)
                    return Unit
                } catch (e: Exception) {
                    title.value = "Rate App"
                    link.value = "https://play.google.com/store/apps/details?id=llc.itdev.incy"
                    return Unit
                }
            }
            18 -> {
                val mode = first as DispatchMode
                val busy = second as MutableState2
                val selected = third as MutableState2
                // A selection made while the busy state is set is ignored, and the current mode
                // stays as it was.
                if (!asBoolean(busy)) {
                    selected.value = mode
                }
            }
            20 -> {
                val registered = first as Ref.BooleanRef
                val monitor = second as NetworkMonitor
                val callback = third as NetworkAvailabilityCallback
                // The shared BooleanRef controls whether unregistering is attempted, and a failure
                // during unregistering is swallowed.
                if (registered.element) {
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
                // Same as the case above, but for the network-type callback; this case also skips
                // unregistering unless the shared flag is set.
                if (registered.element) {
                    try {
                        monitor.connectivityManager.unregisterNetworkCallback(callback)
                    } catch (e: Exception) {
                    }
                }
            }
            else -> throw IllegalStateException("FlagEContinuation kind $caseIndex")
        }
        // Every case that does not return early ends here, so the caller always gets Unit; any
        // index without a case (for example 10, 11 or 19) throws instead.
        return Unit
    }
}
