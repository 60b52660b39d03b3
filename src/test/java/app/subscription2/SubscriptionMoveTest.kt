package app.subscription2

import android.app.Application
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A subscription that names a new host moves only when the config server (a local server here)
 * approves the hashed hosts (ConfigClient.fetchConfig, SubscriptionResolveTask).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionMoveTest {
    private lateinit var server: HttpServer
    private var reply: (Map<String, String>) -> String = { "{}" }
    private val queries = mutableListOf<Map<String, String>>()
    private lateinit var client: ConfigClient

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/api/subscription/resolve") { exchange ->
            val query = exchange.requestURI.rawQuery.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
            queries += query
            val body = reply(query).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        client = ConfigClient("http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stop() = server.stop(0)

    private fun approve(q: Map<String, String>, approved: Boolean = true, target: String? = q["target"]) =
        """{"success":true,"approved":$approved,"sourceHash":"${q["h"]}","targetHash":"$target","originHash":"${q["origin"]}"}"""

    // As the subscription fetch calls it: original URL, URL after redirects, new-url and new-domain headers.
    private fun resolveBlocking(newUrl: String?, newDomain: String?): Any? = runBlocking {
        client.fetchConfig("https://old.example/sub/abc", "https://old.example/sub/abc", newUrl, newDomain)
    }

    @Test
    fun approvedMoveGivesTheNewUrl() {
        reply = { approve(it) }
        assertEquals("https://new.example/sub/abc", resolveBlocking(null, "new.example"))
        val q = queries.single()
        assertEquals(SubscriptionResolveTask.hashHost("https://old.example/"), q["h"])
        assertEquals(SubscriptionResolveTask.hashHost("https://new.example/"), q["target"])
        assertEquals(64, q["h"]!!.length)
    }

    @Test
    fun moveIsRefusedUnlessTheServerApprovesTheSameHashes() {
        reply = { approve(it, approved = false) }
        assertNull(resolveBlocking("https://new.example/sub/abc", null))
        reply = { approve(it, target = "0".repeat(64)) }
        assertNull(resolveBlocking("https://new.example/sub/abc", null))
        reply = { "not json" }
        assertNull(resolveBlocking("https://new.example/sub/abc", null))
        val asked = queries.size
        reply = { approve(it) }
        assertNull(resolveBlocking("https://old.example/other", null))
        assertNull(resolveBlocking(null, "bad..host"))
        assertNull(resolveBlocking(null, null))
        assertEquals(asked, queries.size)
    }
}
