/*
 * Runs small UI and service jobs as coroutine bodies, with an integer kind picking the job inside
 * one when block. A caller builds an instance with captured values and then invokes it with a
 * parameter. invoke copies the instance, placing the parameter in receiver only for the kinds that
 * read it, and then runs invokeSuspend. The jobs resolve app lists and icons, serve a line-based
 * pairing socket, update Compose state and view-model selections, reset routing preferences,
 * render a QR bitmap and request permissions. Instances share no state, and each invocation works
 * on its own copy.
 */
package app.ui

import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.lifecycleScope

import app.startup.MainLaunchTask
import mapping.ConfigMapper
import app.vpn2.AppEntry
import app.vpn2.ConnectionState
import app.telrovik.ClientAddressEmitter
import app.telrovik.IdleState
import app.telrovik.TelroVikService
import app.routing.RoutingProfileRepository
import tasks.TaskBlock
import app.settings.ItemComparator
import app.settings.StartupTaskRunner
import app.subscription.TelroVikViewModel

import calrenex.Calrenex

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.ServerSocket
import java.net.Socket
import java.util.Objects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlinx.serialization.builtins.ListSerializer

import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.service.VpnQuickSettingsTile

/**
 * Coroutine blocks sharing one class: [kind] selects the block, [input] holds its captured value
 * and [receiver] holds either its other captured value or the parameter it was invoked with.
 */
class PairingTask private constructor(
    val kind: Int,
    val input: Any?,
    var receiver: Any?
) : suspend (Any?) -> Any? {

    /**
     * Stores the block as input with kind 8 and no receiver, so the block only takes effect when
     * it is invoked with a value, which create then puts in receiver.
     */
    constructor(block: suspend CoroutineScope.() -> Any?) : this(8, block, null)

    /**
     * The arguments are swapped on purpose: first becomes receiver and second becomes input. For
     * example, (activity, intent, 13) gives receiver = activity and input = intent.
     */
    constructor(first: Any?, second: Any?, kind: Int) : this(kind, second, first)

    /** The shape the Java callers build a coroutine body with (the continuation is unused). */
    constructor(first: Any?, second: Any?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, second, first)

    /**
     * Builds a single-capture job: the value goes to input and receiver stays null until an
     * invocation fills it, for the kinds that take the parameter.
     */
    constructor(captured: Any?, kind: Int) : this(kind, captured, null)

    /**
     * Always returns a new instance and never changes this one, so the same captured job can be
     * invoked many times or concurrently without one call's parameter leaking into another.
     */
    fun create(value: Any?): PairingTask = when (kind) {
        // These blocks take the invocation parameter; the others keep both captured values.
        1, 2, 5, 7, 8, 12, 19, 20 -> PairingTask(kind, input, value)
        else -> PairingTask(kind, input, receiver)
    }

    /**
     * invokeSuspend is an ordinary function, so each job runs to completion on the invoking
     * coroutine's thread without suspending; blocking calls such as accept or readLine hold that
     * thread.
     */
    override suspend fun invoke(value: Any?): Any? = create(value).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            // Resolves labels and icons of the given packages; unknown packages keep their name.
            0 -> {
                val pm = receiver as android.content.pm.PackageManager
                val packages = input as Set<String>
                val withInfo = ArrayList<PerAppEntry>()
                val withoutInfo = ArrayList<PerAppEntry>()

                for (pkg in packages) {
                    // A package that is not installed makes getApplicationInfo throw, and the
                    // catch turns that into null. Such a package goes to the second list with its
                    // package name as both id and label.
                    val info = try { pm.getApplicationInfo(pkg, 0) } catch (e: Throwable) { null }

                    if (info != null) {
                        // If loading the label fails, the package name is used, and a failed icon
                        // load gives null. Either failure still places the app in the resolved
                        // list.
                        val label = try { pm.getApplicationLabel(info).toString() } catch (e: Throwable) { pkg }
                        val icon = try { pm.getApplicationIcon(info) } catch (e: Throwable) { null }
                        withInfo += PerAppEntry(pkg, label, icon)
                    } else {
                        withoutInfo += PerAppEntry(pkg, pkg, null)
                    }
                }

                // The resolved and unresolved lists are sorted separately with different
                // comparators, so unresolved packages never mix into the resolved ordering.
                PerAppResolution(
                    withInfo.sortedWith(NameComparator(0)),
                    withoutInfo.sortedWith(NameComparator(1))
                )
            }

            // Loads all installed apps except this one.
            3 -> {
                val context = receiver as android.content.Context
                val pm = context.packageManager
                // The app's own package is filtered out so it cannot be offered in its own app
                // list. Here loadLabel has no try, so a failure there propagates to the caller.
                val installedApps = pm.getInstalledApplications(android.content.pm.PackageManager.GET_META_DATA)
                    .filter { it.packageName != context.packageName }

                val entries = installedApps.map { appInfo ->
                    AppEntry(
                        appInfo.packageName,
                        appInfo.loadLabel(pm).toString(),
                        try { appInfo.loadIcon(pm) } catch (e: Exception) { null },
                        (appInfo.flags and android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0 ||
                                (appInfo.flags and android.content.pm.ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
                    )
                }.sortedWith(ItemComparator(0))

                (input as MutableState<List<AppEntry>>).value = entries
                Unit
            }

            // Replaces the field value with the text, cursor at its end.
            4 -> {
                val text = receiver as String
                val state = input as MutableState<TextFieldValue>
                // Assigning only on a real text change keeps the user's cursor and selection when
                // the same text arrives again. For "abc" the new value has the cursor at
                // TextRange(3, 3).
                if (text != state.value.text) {
                    state.value = TextFieldValue(text, TextRange(text.length, text.length))
                }
                Unit
            }

            6 -> {
                (input as MutableState<Boolean>).value = receiver is IdleState
                Unit
            }

            // Accepts pairing connections until the server socket is closed.
            10 -> {
                val service = input as TelroVikService
                val serverSocket = receiver as ServerSocket
                // Each accepted socket is handed to its own coroutine on service.scope, so the
                // loop returns to accept without waiting for a client.
                while (!serverSocket.isClosed) {
                    try {
                        val socket = serverSocket.accept()
                        Objects.toString(socket.inetAddress)
                        service.scope.launch(block = ClientAddressEmitter(service, socket, null, 0))
                    } catch (e: Exception) {
                        // Closing the server socket makes accept throw. That case is not logged,
                        // but any accept failure ends the loop either way.
                        if (!serverSocket.isClosed) {
                            Log.e("TelroVikService", "Error accepting connection", e)
                        }
                        break
                    }
                }
                Unit
            }

            // Reads one request line and dispatches it by its prefix.
            11 -> {
                val socket = receiver as Socket
                val service = input as TelroVikService
                val reader: BufferedReader
                val writer: PrintWriter
                val line: String?
                try {
                    // If opening the streams or reading the first line fails, the socket is closed
                    // and the job returns early.
                    reader = BufferedReader(InputStreamReader(socket.getInputStream()))
                    // Auto-flush is on, so each println reaches the client before the socket is
                    // closed below.
                    writer = PrintWriter(socket.getOutputStream(), true)
                    line = reader.readLine()
                } catch (e: Exception) {
                    runCatching { socket.close() }
                    return Log.e("TelroVikService", "Error handling connection", e)
                }

                try {
                    // The prefixes are checked in this order, so a line starting with CONFIG is
                    // never treated as a pipe-separated request even if it contains '|'. "PAIR
                    // 1234 " gives the code "1234".
                    when {
                        line == null -> Log.w("TelroVikService", "Received null request")
                        line.startsWith("CONFIG ") -> service.handleJsonPayload(line.substringAfter("CONFIG "), writer)
                        line.startsWith("GET_CONFIG") -> service.scope.launch(block = ClientAddressEmitter(service, socket, null, 1))
                        line.startsWith("PAIR") -> {
                            val code = line.substringAfter("PAIR ").trim()
                            service.scope.launch(block = TaskBlock(service, code, socket, null, 27))
                            // PAIRED is sent right away, while the pairing work runs in the
                            // launched coroutine and may finish later.
                            writer.println("PAIRED")
                        }
                        line.contains("|") -> service.handlePairingRequest(line, writer)
                        else -> {
                            Log.w("TelroVikService", "Unknown pairing request format")
                            writer.println("ERROR|Unknown format")
                        }
                    }
                    socket.close()
                    Unit
                } catch (e: Exception) {
                    runCatching { socket.close() }
                    Log.e("TelroVikService", "Error handling connection", e)
                }
            }

            12 -> {
                val tile = input as VpnQuickSettingsTile
                // The Triple comes from the invocation parameter, because kind 12 is in create's
                // list. It is split into connection state, server name and the flag that shows the
                // name.
                val (connectionState, serverName, showServerName) = receiver as Triple<ConnectionState, String, Boolean>
                tile.serverName = serverName
                tile.showServerName = showServerName
                tile.refreshState(connectionState)
                Unit
            }

            13 -> {
                val activity = receiver as llc.itdev.incy.MainActivity
                val intent = input as android.content.Intent
                // The deep link is handled first. Two coroutines then start in the activity's
                // lifecycleScope, one on its default dispatcher and one on IO, and both are
                // cancelled when the lifecycle ends.
                activity.handleDeepLink(intent)
                activity.lifecycleScope.launch(block = StartupTaskRunner(activity, null))
                activity.lifecycleScope.launch(Dispatchers.IO, block = MainLaunchTask(activity, null, 1))
                Unit
            }

            14 -> {
                val activity = input as llc.itdev.incy.MainActivity
                (receiver as android.graphics.Bitmap?)?.let { bitmap ->
                    activity.setTaskDescription(
                        android.app.ActivityManager.TaskDescription(
                            activity.getString(R.string.app_name), bitmap
                        )
                    )
                }
                Unit
            }

            15 -> {
                val activity = receiver as llc.itdev.incy.MainActivity
                // The domain passed as input is formatted into the string resource.
                android.widget.Toast.makeText(activity, activity.getString(R.string.toast_subscription_updated_domain, input as String), android.widget.Toast.LENGTH_SHORT).show()
            }

            // Renders the text as a 512x512 QR code bitmap.
            16 -> try {
                val matrix = oa.cd_2.a(receiver as String, 512, 512, null)
                // Pixels are filled row by row, with matrix.c entries per row. With matrix.c = 3,
                // idx 4 gives x = 1, y = 1. A set cell is black and an unset cell is white.
                val pixels = IntArray(matrix.c * matrix.s) { idx ->
                    val x = idx % matrix.c
                    val y = idx / matrix.c
                    if (matrix.a(x, y)) android.graphics.Color.BLACK else android.graphics.Color.WHITE
                }
                android.graphics.Bitmap.createBitmap(matrix.c, matrix.s, android.graphics.Bitmap.Config.ARGB_8888).also {
                    it.setPixels(pixels, 0, matrix.c, 0, 0, matrix.c, matrix.s)
                }
            } catch (e: Exception) {
                Log.e("QRCodeScanner", "Error generating QR code", e)
                null
            }

            // Applies the function held in receiver to input and returns its result unchanged.
            17 -> (receiver as (Any?) -> Any?)(input)

            18 -> Calrenex.openConnectSubmitAuth(receiver as String, input as String)

            // Resets the stored routing profiles and selects the default one.
            20 -> {
                // The preferences come from the invocation parameter, because kind 20 is in
                // create's list. The stored profile list becomes an encoded empty list, and the
                // selection is set to "default".
                val preferences = receiver as MutablePreferences
                val repo = input as RoutingProfileRepository
                preferences[repo.profilesKey] =
                    repo.json.encodeToString(ListSerializer(RoutingProfile.serializer()), emptyList())
                preferences[repo.selectedProfileKey] = "default"
                Unit
            }

            // Requests the notification permission if it is not granted yet.
            21 -> {
                val ctx = receiver as android.content.Context
                // The launcher starts only when the permission is missing, so callers can run this
                // on every start without prompting again.
                if (ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.POST_NOTIFICATIONS)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED
                ) {
                    (input as ActivityResultLauncher<String>).launch(android.Manifest.permission.POST_NOTIFICATIONS)
                }
                Unit
            }

            22 -> {
                val viewModel = receiver as TelroVikViewModel
                // A config selection and a subscription selection exclude each other: setting one
                // clears the other here and in kind 23.
                viewModel.selectedConfig = ConfigMapper.map(input as llc.itdev.incy.domain.model.VLESSConfig)
                viewModel.selectedSubscription = null
                Unit
            }
            23 -> {
                val viewModel = receiver as TelroVikViewModel
                viewModel.selectedSubscription = input as llc.itdev.incy.domain.model.Subscription
                viewModel.selectedConfig = null
                Unit
            }

            // Requests the camera permission if it is not granted yet.
            else -> {
                // The launcher starts only while the captured flag is false, so a true flag
                // suppresses the camera permission request.
                if (!(input as MutableState<Boolean>).value) {
                    (receiver as ActivityResultLauncher<String>).launch(android.Manifest.permission.CAMERA)
                }
                Unit
            }
        }
    }
}
