/*
 * Backs a Quick Settings tile that shows the VPN connection state and toggles it on tap. While the
 * system listens, a job on a main-thread scope repaints the tile from each emitted status,
 * alongside a child coroutine that keeps serverName and showServerName current. Stopping listening
 * cancels that job, and onDestroy cancels the whole scope. A tap reads the current status, paints
 * the expected next state at once, then either asks the service manager to disconnect or hands
 * connecting to a helper on the IO dispatcher, which opens the app when rules or a subscription
 * are missing. refreshState alone turns a state plus the name fields into what the tile shows.
 */
package llc.itdev.incy.service

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import app.settings2.SettingsRepository
import app.vpn2.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import llc.itdev.incy.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.datastore.SwitchedCoroutine
import app.routing.ServerManager
import app.routing.SubscriptionRepository
import app.telrovik.Socks5PasswordManager
import app.telrovik.TileConnectHelper
import app.telrovik.VpnServiceManager

class VpnQuickSettingsTile : TileService(), KoinComponent {

    /**
     * Raw server name as received; refreshState cleans it and shows it only while the tunnel is
     * up, coming up or going down.
     */
    internal var serverName: String? = null

    /**
     * Job of the current listening session, replaced on each onStartListening so only one status
     * collector updates the tile at a time.
     */
    private var statusJob: Job? = null

    /**
     * The SupervisorJob keeps a failed connect launch from cancelling the status collector or
     * later launches; the scope is cancelled only in onDestroy.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * When false, refreshState blanks the label and subtitle, while contentDescription and
     * stateDescription still carry the state.
     */
    internal var showServerName = true

    /**
     * Koin's inject returns a Lazy, so this field holds the lazy holder rather than the repository
     * itself.
     */
    val settingsRepo = inject<SettingsRepository>()

    /** The selected server that SwitchedCoroutine kind 14 names on the tile while no tunnel config is known. */
    val serverManager = inject<ServerManager>()

    private val subscriptionRepository: SubscriptionRepository by inject()

    private val connectionRepository: Socks5PasswordManager by inject()

    override fun onTileAdded() {
        super.onTileAdded()
        // Asks the system to bind and start listening so a freshly added tile gets painted.
        refreshTile(this)
    }

    override fun onStartListening() {
        super.onStartListening()
        VpnServiceManager.clearStaleNotification(applicationContext)
        // Paints the current value before the collector starts, so the tile isn't stale while the
        // coroutine is being scheduled.
        refreshState(VpnServiceManager.status.value)
        // Cancel the previous session first so two collectors never write to the tile
        // concurrently.
        statusJob?.cancel()
        statusJob = scope.launch {
            // The server name and the show-details setting (SwitchedCoroutine kind 14), for as long as the status collector runs.
            launch(block = SwitchedCoroutine(this@VpnQuickSettingsTile, null, 14) as suspend CoroutineScope.() -> Unit)
            // collect suspends until statusJob is cancelled in onStopListening or the scope in
            // onDestroy.
            VpnServiceManager.status.collect { status ->
                refreshState(status)
            }
        }
    }

    override fun onStopListening() {
        super.onStopListening()
        statusJob?.cancel()
    }

    override fun onClick() {
        super.onClick()
        VpnServiceManager.clearStaleNotification(applicationContext)
        when (VpnServiceManager.status.value) {
            ConnectionState.CONNECTED,
            ConnectionState.RECONNECTING -> {
                // DISCONNECTING is painted before the call so the tap gives instant feedback; the
                // collector replaces it once the real status changes.
                refreshState(ConnectionState.DISCONNECTING)
                VpnServiceManager.disconnect(applicationContext)
            }

            // Taps during a transition are ignored, so repeated taps can't queue opposite
            // commands.
            ConnectionState.CONNECTING,
            ConnectionState.DISCONNECTING -> {
            }

            ConnectionState.DISCONNECTED,
            ConnectionState.ERROR -> {
                refreshState(ConnectionState.CONNECTING)
                // Connecting runs on the IO dispatcher because it works with the subscription and
                // password repositories; both missing-data callbacks fall back to opening the app.
                scope.launch(Dispatchers.IO) {
                    TileConnectHelper.connect(
                        context = this@VpnQuickSettingsTile,
                        subscriptionRepository = subscriptionRepository,
                        passwordManager = connectionRepository,
                        onNeedPersonalRules = { openApp() },
                        onNeedSubscription = { openApp() }
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the status collector and any connect launch still running.
        scope.cancel()
    }

    fun openApp() {
        // Prefers the package's launcher intent; if there is none, an explicit MAIN/LAUNCHER
        // intent to the main activity class is built.
        var intent = packageManager.getLaunchIntentForPackage(packageName)
        if (intent != null) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        } else {
            intent = Intent().apply {
                setClassName(packageName, "llc.itdev.incy.MainActivity")
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_LAUNCHER)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
        // From API 34 the PendingIntent overload of startActivityAndCollapse is used; older
        // versions take the Intent directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startActivityAndCollapse(
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            return
        }
        startActivityAndCollapse(intent)
    }

    fun refreshState(state: ConnectionState) {
        // Nothing is drawn while the system hasn't provided a tile.
        val tile = qsTile ?: return
        val stateText = getString(when (state) {
            ConnectionState.CONNECTED -> R.string.tile_status_connected
            ConnectionState.CONNECTING -> R.string.tile_status_connecting
            ConnectionState.RECONNECTING -> R.string.tile_status_reconnecting
            ConnectionState.DISCONNECTING -> R.string.tile_status_disconnecting
            ConnectionState.ERROR -> R.string.tile_status_error
            ConnectionState.DISCONNECTED -> R.string.tile_status_disconnected
        })
        val isActive = state == ConnectionState.CONNECTED ||
            state == ConnectionState.CONNECTING ||
            state == ConnectionState.RECONNECTING
        // Collapse whitespace and cap the server name at 80 characters
        val cleanedName = serverName
            ?.replace(Regex("\\s+"), " ")
            ?.trim()
            ?.take(80)
            ?.takeIf { it.isNotEmpty() }
        // The name is shown for CONNECTED, CONNECTING, RECONNECTING and DISCONNECTING;
        // DISCONNECTED, ERROR or a null or blank name give the fixed fallback label. Example:
        // serverName "  Berlin\n 2 " becomes "Berlin 2".
        val labelName = if ((!isActive && state != ConnectionState.DISCONNECTING) || cleanedName == null) {
            "INCY"
        } else {
            cleanedName
        }
        // Transitional states count as active, so the toggle looks on while connecting or
        // reconnecting.
        tile.state = if (isActive) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
        tile.icon = Icon.createWithResource(this, R.drawable.ic_incy_tile)
        tile.label = if (showServerName) labelName else ""
        // Tile subtitles exist only from API 29, state descriptions only from API 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tile.subtitle = if (showServerName) stateText else ""
        }
        // Screen readers get the fallback label, then a colon and the state text; with a server
        // name, the name is inserted after a comma before the colon.
        tile.contentDescription = if (labelName == "INCY") "INCY: $stateText" else "INCY, $labelName: $stateText"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            tile.stateDescription = stateText
        }
        // Pushes all the fields above to the system in one call; without it none of the changes
        // appear.
        tile.updateTile()
    }

    companion object {
        /**
         * Lets other components ask the system to bind the tile, which triggers onStartListening
         * and a repaint.
         */
        fun refreshTile(context: Context) {
            TileService.requestListeningState(
                context,
                ComponentName(context, VpnQuickSettingsTile::class.java)
            )
        }
    }
}
