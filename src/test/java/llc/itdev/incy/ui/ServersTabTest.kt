package llc.itdev.incy.ui

import android.content.ComponentName
import android.content.Intent
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.datastore.preferences.core.edit
import app.telrovik.IncyLog
import app.vpn2.ProtocolType
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.core.CalreNex
import llc.itdev.incy.core.FerrumPingService0
import llc.itdev.incy.core.FerrumPingService1
import llc.itdev.incy.core.FerrumPingService2
import llc.itdev.incy.core.FerrumPingService3
import llc.itdev.incy.core.ShadowClosingPfd
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.receiver.AppEntry
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The servers tab from the app's start: its list, select, collapse, sort, search, reorder and delete, ping all
 * and one subscription's ping.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowClosingPfd::class])
class ServersTabTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() {
        CalreNex.forceStopAll()
        endAppTest()
    }

    /** Binding a ping service of :ferrum_ping hands out that service's bridge, as Android does across processes. */
    private fun bindPingServices() {
        for (cls in listOf(FerrumPingService0::class.java, FerrumPingService1::class.java, FerrumPingService2::class.java, FerrumPingService3::class.java)) {
            val binder = Robolectric.buildService(cls).create().get().onBind(Intent(app, cls))
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, cls), ComponentName(app, cls), binder)
        }
    }

    /** The app log's entries of the ping services' runs (PingConfigsRunner). */
    private fun pingRuns(): Boolean {
        val log = IncyLog.currentLogFile()?.takeIf { it.exists() }?.readText().orEmpty()
        return Regex("""\[PING] run=\d+ index=0 server=\S+ ok raw=""").containsMatchIn(log)
    }

    private fun localServer(name: String, port: Int, n: Int, subscription: Subscription? = null) = VLESSConfig(
        name = name, address = "127.0.0.1", port = port, proxyProtocol = ProtocolType.VLESS,
        uuid = "0b1c2d3e-0000-4000-8000-00000000001$n", subscriptionId = subscription?.subscriptionId,
    )

    /** The servers tab over [subscriptions] (stored in this order) and [servers]. */
    private fun serversTab(subscriptions: List<Subscription>, vararg servers: VLESSConfig): MainWindow {
        val window = MainWindow { entry: AppEntry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
            onWorker {
                subscriptions.forEach { entry.subscriptions.saveSubscription(it) }
                servers.forEach { entry.servers.addServer(it) }
            }
            bindPingServices()
        }
        window.awaitText(text(R.string.tab_servers))
        window.tap(text(R.string.tab_servers))
        window.awaitText(servers.last().name)
        window.denyBatteryPrompt()
        return window
    }

    /** Waits (up to 10 s) until [read], run on a worker, gives what [done] accepts. */
    private fun <T> awaitValue(window: MainWindow, read: suspend () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        var value = onWorker { read() }
        while (!done(value) && System.currentTimeMillis() < end) {
            window.idle(5)
            value = onWorker { read() }
        }
        return value
    }

    private fun serversTab(vararg servers: VLESSConfig): MainWindow {
        val window = MainWindow { entry: AppEntry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
            onWorker { servers.forEach { entry.servers.addServer(it) } }
            bindPingServices()
        }
        window.awaitText(text(R.string.tab_servers))
        window.tap(text(R.string.tab_servers))
        window.awaitText(servers.last().name)
        return window
    }

    @Test
    fun aTapOnAServerSelectsIt() {
        val first = localServer("Local one", 9, 1)
        val second = localServer("Local two", 9, 2)
        val window = serversTab(first, second)
        val key = window.entry.settings.selectedServerIdKey
        assertNotEquals(second.id, onWorker { window.entry.settings.dataStore.data.first()[key] })
        window.tap(second.name)
        window.entry.awaitStored(window.entry.settings.selectedServerIdKey, second.id)
    }

    /**
     * The subscription of the server in use follows the selection: a tap on a server of another
     * subscription makes that subscription the view model's selected one (StepProducer kind 7).
     */
    @Test
    fun aTapOnAServerMakesItsSubscriptionTheSelectedOne() {
        val alpha = Subscription(name = "Alpha provider", url = "http://127.0.0.1:9/alpha")
        val beta = Subscription(name = "Beta provider", url = "http://127.0.0.1:9/beta")
        val alphaNode = localServer("Alpha node", 9, 5, alpha)
        val betaNode = localServer("Beta node", 9, 6, beta)
        val window = serversTab(listOf(alpha, beta), alphaNode, betaNode)
        val vpn = window.activity.nodes
        for ((node, subscription) in listOf(betaNode to beta, alphaNode to alpha)) {
            window.tap(node.name)
            window.entry.awaitStored(window.entry.settings.selectedServerIdKey, node.id)
            val selected = awaitValue(window, { vpn.selectedSubscription.value }) { it?.subscriptionId == subscription.subscriptionId }
            assertEquals(subscription.subscriptionId, selected?.subscriptionId)
        }
    }

    /** The header's ping-all measures each server through a ping service and stores its latency. */
    @Test
    fun pingAllMeasuresEachServer() {
        ServerSocket(0, 5, InetAddress.getLoopbackAddress()).use { listener ->
            val node = localServer("Listening node", listener.localPort, 3)
            val window = serversTab(node)
            assertTrue(window.texts().contains("—"))
            window.tap(text(R.string.servers_test_latency))
            val latency = awaitValue(window, { window.entry.servers.getServerById(node.id)?.latency }) { it != null }
            assertTrue("latency $latency", latency != null && latency > 0)
            // the engine in a ping service measured it: the run's entry in the app's log
            assertTrue(pingRuns())
            window.awaitText(" ms")
        }
    }

    /** A tap on a subscription's card collapses it (its servers leave the list) and the collapsed set is stored; a second tap opens it. */
    @Test
    fun aTapOnASubscriptionCollapsesAndOpensIt() {
        val provider = Subscription(name = "Local provider", url = "http://127.0.0.1:9/sub")
        val window = serversTab(listOf(provider), localServer("Provider node", 9, 4, provider))
        val settings = window.entry.settings
        window.tap("Local provider")
        val collapsed = awaitValue(window, { settings.dataStore.data.first()[settings.serversCollapsedSubscriptionsKey] }) { it != null }
        assertEquals(setOf(provider.subscriptionId), collapsed)
        window.idle()
        assertFalse(window.texts().contains("Provider node"))
        window.tap("Local provider")
        window.awaitText("Provider node")
        assertEquals(emptySet<String>(), onWorker { settings.dataStore.data.first()[settings.serversCollapsedSubscriptionsKey] })
    }

    /** A subscription's sort order (set in its settings) orders its servers: by name, not as stored. */
    @Test
    fun aSubscriptionsSortOrderOrdersItsServers() {
        val provider = Subscription(name = "Local provider", url = "http://127.0.0.1:9/sub")
        val window = serversTab(listOf(provider), localServer("Zulu node", 9, 5, provider), localServer("Echo node", 9, 6, provider))
        fun order() = window.texts().filter { it == "Zulu node" || it == "Echo node" }
        assertEquals(listOf("Zulu node", "Echo node"), order())
        window.tap(text(R.string.settings_title))
        window.awaitText(text(R.string.settings_server_list))
        window.tap(text(R.string.sort_by_name))
        window.tap(text(R.string.common_save))
        awaitValue(window, { window.entry.subscriptions.getSubscription(provider.subscriptionId)?.serverSortOrder }) { it == "name" }
        val end = System.currentTimeMillis() + 10_000
        while (order() != listOf("Echo node", "Zulu node") && System.currentTimeMillis() < end) window.idle(5)
        assertEquals(listOf("Echo node", "Zulu node"), order())
    }

    /** How often each path of the subscription server was fetched. */
    private val fetches = java.util.concurrent.ConcurrentHashMap<String, Int>()

    /** A local subscription server: each path of [replies] answers its status and body, meanwhile [block] runs with its port. */
    private fun withSubscriptionServer(replies: Map<String, Pair<Int, String>>, block: (port: Int) -> Unit) {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        for ((path, reply) in replies) server.createContext(path) { exchange ->
            fetches.merge(path, 1, Int::plus)
            val body = reply.second.toByteArray()
            exchange.sendResponseHeaders(reply.first, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            block(server.address.port)
        } finally {
            server.stop(0)
        }
    }

    private fun fetched(n: Int, name: String) = 200 to "vless://0b1c2d3e-0000-4000-8000-0000000000$n@203.0.113.$n:443?security=none&type=tcp#$name\n"

    /** Without the device id: its store's file name is a hidden string (StringDecoder). */
    private fun withoutHwid(window: MainWindow) = onWorker { window.entry.settings.dataStore.edit { it[window.entry.settings.sendHwidKey] = false } }

    /** A subscription card's refresh fetches the subscription from its server, stores the servers it lists and says how many. */
    @Test
    fun aSubscriptionsRefreshFetchesItsServers() = withSubscriptionServer(mapOf("/sub" to fetched(41, "Fetched node"))) { port ->
        val provider = Subscription(name = "Local provider", url = "http://127.0.0.1:$port/sub")
        val window = serversTab(listOf(provider), localServer("Provider node", 9, 1, provider))
        withoutHwid(window)
        window.tap(text(R.string.action_refresh), exact = true)
        window.awaitText("Fetched node")
        val servers = onWorker { window.entry.servers.observeServersByGroup(provider.subscriptionId).first() }
        assertEquals(listOf("Fetched node"), servers.map { it.name })
        window.awaitText(text(R.string.toast_servers_updated_count))
    }

    /**
     * A refresh that brings other servers (as many as before) says the servers were updated; a second one
     * that brings nothing new says the subscription is up to date.
     */
    @Test
    fun aRefreshThatBringsNothingNewSaysUpToDate() = withSubscriptionServer(mapOf("/sub" to fetched(46, "Fetched node"))) { port ->
        val provider = Subscription(name = "Local provider", url = "http://127.0.0.1:$port/sub", serversCount = 1)
        val window = serversTab(listOf(provider), localServer("Provider node", 9, 1, provider))
        withoutHwid(window)
        window.tap(text(R.string.action_refresh), exact = true)
        window.awaitText(text(R.string.toast_servers_updated_count))
        window.awaitText("Fetched node")
        window.tap(text(R.string.action_refresh), exact = true)
        window.awaitText(text(R.string.toast_subscription_up_to_date))
    }

    /** A card's refresh of a subscription its server no longer has (404) says so and deselects its server. */
    @Test
    fun aGoneSubscriptionsRefreshSaysSoAndDeselectsItsServer() = withSubscriptionServer(mapOf("/gone" to (404 to ""))) { port ->
        val provider = Subscription(name = "Gone provider", url = "http://127.0.0.1:$port/gone")
        val node = localServer("Provider node", 9, 1, provider)
        val window = serversTab(listOf(provider), node)
        withoutHwid(window)
        val key = window.entry.settings.selectedServerIdKey
        window.tap(node.name)
        window.entry.awaitStored(key, node.id)
        window.tap(text(R.string.action_refresh), exact = true)
        window.awaitText(text(R.string.toast_error_generic))
        val selected = awaitValue(window, { window.entry.settings.dataStore.data.first()[key] }) { it == null }
        assertNull(selected)
    }

    /** The header's refresh-all over three subscriptions, one of them gone (404), warns of a partial update. */
    @Test
    fun aRefreshAllWithOneGoneSubscriptionWarnsOfAPartialUpdate() =
        withSubscriptionServer(mapOf("/a" to fetched(42, "A fetched"), "/b" to fetched(43, "B fetched"), "/c" to (404 to ""))) { port ->
            val subs = listOf("a", "b", "c").map { Subscription(name = "Provider $it", url = "http://127.0.0.1:$port/$it") }
            val window = serversTab(subs, localServer("Provider node", 9, 1, subs[0]))
            withoutHwid(window)
            // the refresh-all button (no label of its own) stands right after the reorder button
            window.tapBeside(text(R.string.reorder_subscriptions), 1)
            window.awaitText(text(R.string.toast_subscriptions_partial_update))
        }

    /**
     * The app's start (on the home) over two subscriptions updated a quarter of an hour ago, which the
     * periodic refresh leaves, with update on launch [on]; then [block].
     */
    private fun startOverRecentSubscriptions(on: Boolean, block: (MainWindow) -> Unit) =
        withSubscriptionServer(mapOf("/a" to fetched(44, "A fetched"), "/b" to fetched(45, "B fetched"))) { port ->
            val updated = System.currentTimeMillis() - 15 * 60_000L
            val window = MainWindow { entry ->
                runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true; it[entry.settings.sendHwidKey] = false; it[entry.settings.updateOnLaunchKey] = on } }
                onWorker { listOf("a", "b").forEach { entry.subscriptions.saveSubscription(Subscription(name = "Provider $it", url = "http://127.0.0.1:$port/$it", lastUpdated = updated)) } }
            }
            window.idle(20)
            block(window)
        }

    /** With update on launch on, the app's start fetches each subscription once; leaving the home and coming back fetches none again. */
    @Test
    fun updateOnLaunchFetchesEachSubscriptionOnceAtTheStart() = startOverRecentSubscriptions(true) { window ->
        val end = System.currentTimeMillis() + 10_000
        while (fetches.size < 2 && System.currentTimeMillis() < end) window.idle(5)
        window.denyBatteryPrompt()
        window.tap(text(R.string.tab_servers))
        window.idle(10)
        window.tap(text(R.string.tab_home))
        window.idle(40)
        assertEquals(mapOf("/a" to 1, "/b" to 1), fetches.toMap())
    }

    /** With update on launch off, the app's start fetches neither subscription. */
    @Test
    fun updateOnLaunchOffFetchesNothingAtTheStart() = startOverRecentSubscriptions(false) { window ->
        window.idle(40)
        assertEquals(emptyMap<String, Int>(), fetches.toMap())
    }

    /** With ping on launch on, the app's start measures the servers. */
    @Test
    fun pingOnLaunchMeasuresTheServersAtTheStart() {
        ServerSocket(0, 5, InetAddress.getLoopbackAddress()).use { listener ->
            val node = localServer("Listening node", listener.localPort, 3)
            val window = MainWindow { entry ->
                runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true; it[entry.settings.pingOnLaunchKey] = true } }
                onWorker { entry.servers.addServer(node) }
                bindPingServices()
            }
            val latency = awaitValue(window, { window.entry.servers.getServerById(node.id)?.latency }) { it != null }
            assertTrue("latency $latency", latency != null && latency > 0)
        }
    }

    /** Delete, once confirmed, removes the subscription and its servers from the database. */
    @Test
    fun deleteRemovesTheSubscriptionAndItsServers() {
        val doomed = Subscription(name = "Doomed provider", url = "http://127.0.0.1:9/doomed")
        val kept = Subscription(name = "Kept provider", url = "http://127.0.0.1:9/kept")
        val doomedNode = localServer("Doomed node", 9, 7, doomed)
        val window = serversTab(listOf(doomed, kept), doomedNode, localServer("Kept node", 9, 8, kept))
        // the first delete button is the first subscription's; the confirmation names it
        window.tap(text(R.string.common_delete), exact = true)
        window.awaitText(text(R.string.common_back))
        assertTrue(window.texts().contains("Doomed provider"))
        window.tap(text(R.string.common_delete), exact = true)
        val gone = awaitValue(window, { window.entry.subscriptions.getSubscription(doomed.subscriptionId) }) { it == null }
        assertNull(gone)
        assertNull(onWorker { window.entry.servers.getServerById(doomedNode.id) })
        assertTrue(onWorker { window.entry.subscriptions.getSubscription(kept.subscriptionId) } != null)
        window.awaitText("Kept node")
        assertFalse(window.texts().contains("Doomed provider"))
    }

    /**
     * A server's delete button asks in the first commit's delete confirmation; confirmed, the first commit's
     * ServerActionSuspend kind 0 removes that server (and only it) from the servers table and the list.
     */
    @Test
    fun aServersDeleteRemovesItOnceConfirmed() {
        val window = serversTab(localServer("Doomed node", 9, 1), localServer("Kept node", 9, 2))
        val before = onWorker { window.entry.servers.serverState.first().map { it.name } }.toSet()
        window.tap(text(R.string.delete_server), exact = true)
        window.awaitText(text(R.string.servers_delete_selected_confirm_title))
        val doomed = before.single { window.texts().count { t -> t == it } == 2 }
        // The confirmation is drawn on the theme's card: its delete button can be read.
        assertTrue(contrast(window.pixelsOf(text(R.string.servers_delete_selected))) >= 3)
        window.tap(text(R.string.servers_delete_selected), exact = true)
        val left = awaitValue(window, { window.entry.servers.serverState.first().map { it.name }.toSet() }) { it.size == 1 }
        assertEquals(before - doomed, left)
        window.idle()
        assertFalse(window.texts().contains(doomed))
        assertTrue(window.texts().contains(left.single()))
    }

    /**
     * The reorder sheet (the header's reorder button): a subscription dragged below the next one and
     * done store the new order in the subscriptions table.
     */
    @Test
    fun aDragInTheReorderSheetStoresTheNewOrder() {
        val first = Subscription(name = "First provider", url = "http://127.0.0.1:9/first")
        val second = Subscription(name = "Second provider", url = "http://127.0.0.1:9/second")
        val window = serversTab(listOf(first, second), localServer("First node", 9, 1, first), localServer("Second node", 9, 2, second))
        fun order() = onWorker { window.entry.subscriptions.subscriptions.first().map { it.subscriptionId } }
        assertEquals(listOf(first.subscriptionId, second.subscriptionId), order())
        window.tap(text(R.string.reorder_subscriptions))
        window.awaitText(text(R.string.reorder_done))
        // one row and its gap are 56 + 6 dp (2 px a dp here): a drag of one and a half moves it one place
        drag(window, "First provider", 1.5f * 62 * 2)
        window.tap(text(R.string.reorder_done))
        val stored = awaitValue(window, { window.entry.subscriptions.subscriptions.first().map { it.subscriptionId } }) {
            it == listOf(second.subscriptionId, first.subscriptionId)
        }
        assertEquals(listOf(second.subscriptionId, first.subscriptionId), stored)
        assertEquals(1, onWorker { window.entry.subscriptions.getSubscription(first.subscriptionId)?.orderIndex })
    }

    /** Drags the row that shows [text] by [dy] pixels as a finger does: the touches go to the Compose view of the window that shows it. */
    private fun drag(window: MainWindow, text: String, dy: Float) {
        @Suppress("UNCHECKED_CAST")
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<View>
        fun root(v: View): View? = if (v is RootForTest) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val (view, node) = views.reversed().mapNotNull(::root).firstNotNullOf { v ->
            (v as RootForTest).semanticsOwner.getAllSemanticsNodes(false)
                .firstOrNull { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }?.let { v to it }
        }
        val x = node.boundsInRoot.center.x
        val y = node.boundsInRoot.center.y
        val downTime = SystemClock.uptimeMillis()
        fun send(action: Int, at: Float) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, at, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            view.dispatchTouchEvent(event)
            event.recycle()
            window.idle(1)
        }
        send(MotionEvent.ACTION_DOWN, y)
        for (step in 1..20) send(MotionEvent.ACTION_MOVE, y + dy * step / 20)
        send(MotionEvent.ACTION_UP, y + dy)
        window.idle()
    }

    /** The search box keeps the servers whose name holds the text (case ignored), in a subscription and added by hand; no match says so. */
    @Test
    fun theSearchShowsOnlyMatchingServers() {
        val provider = Subscription(name = "Local provider", url = "http://127.0.0.1:9/sub")
        val window = serversTab(
            listOf(provider), localServer("Alpha node", 9, 1, provider), localServer("Bravo node", 9, 2, provider),
            localServer("Alpha manual", 9, 3), localServer("Bravo manual", 9, 4),
        )
        window.type(text(R.string.servers_search), "aLPHa")
        val end = System.currentTimeMillis() + 10_000
        while (window.texts().contains("Bravo node") && System.currentTimeMillis() < end) window.idle(5)
        val shown = window.texts()
        assertTrue(shown.toString(), shown.contains("Alpha node") && shown.contains("Alpha manual"))
        assertFalse(shown.toString(), shown.contains("Bravo node") || shown.contains("Bravo manual"))
        window.enter("charlie")
        window.awaitText(text(R.string.servers_no_results))
        assertFalse(window.texts().contains("Alpha node"))
    }

    /** The search finds a server by its description too, case ignored as for its name. */
    @Test
    fun theSearchMatchesADescriptionWhateverItsCase() {
        val window = serversTab(localServer("Alpha node", 9, 1).copy(customDescription = "Fast Route"), localServer("Bravo node", 9, 2))
        window.type(text(R.string.servers_search), "fast")
        val end = System.currentTimeMillis() + 10_000
        while (window.texts().contains("Bravo node") && System.currentTimeMillis() < end) window.idle(5)
        val shown = window.texts()
        assertTrue(shown.toString(), shown.contains("Alpha node") && !shown.contains("Bravo node"))
    }

    /** The header's counts line and ping-all button, and a subscription's ping button, stand out from what lies under them. */
    @Test
    fun theHeaderAndASubscriptionsButtonsCanBeRead() {
        val provider = Subscription(name = "Local provider", url = "http://127.0.0.1:9/sub")
        val window = serversTab(listOf(provider), localServer("One node", 9, 1, provider), localServer("Two node", 9, 2, provider))
        window.idle()
        assertTrue(contrast(window.pixelsOf(app.resources.getQuantityString(R.plurals.subscriptions_count, 1, 1))) >= 4.5)
        assertTrue(contrast(window.pixelsOf(text(R.string.servers_test_latency))) >= 3)
        assertTrue(contrast(window.pixelsOf(text(R.string.action_ping))) >= 3)
    }

    /** A subscription's ping button measures its own servers alone and stores their latency. */
    @Test
    fun aSubscriptionsPingMeasuresItsServers() {
        ServerSocket(0, 5, InetAddress.getLoopbackAddress()).use { listener ->
            val pinged = Subscription(name = "Pinged provider", url = "http://127.0.0.1:9/pinged")
            val other = Subscription(name = "Other provider", url = "http://127.0.0.1:9/other")
            val node = localServer("Pinged node", listener.localPort, 9, pinged)
            val otherNode = localServer("Other node", listener.localPort, 0, other)
            val window = serversTab(listOf(pinged, other), node, otherNode)
            window.tap(text(R.string.action_ping), exact = true)
            val latency = awaitValue(window, { window.entry.servers.getServerById(node.id)?.latency }) { it != null }
            assertTrue("latency $latency", latency != null && latency > 0)
            assertTrue(pingRuns())
            window.awaitText(" ms")
            assertNull(onWorker { window.entry.servers.getServerById(otherNode.id)?.latency })
        }
    }
}
