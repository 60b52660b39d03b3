package app.subscription2

import android.app.Application
import android.util.Base64
import app.vpn2.ProtocolType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The share-link forms ConfigParserTest does not take (wireguard://, legacy ss://, hy2 over IPv6, vpn://, Xray JSON). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareLinkFormsTest {
    private val parser = ConfigParser()

    @Test
    fun wireguardLinkKeepsBase64KeysAndTurnsAmneziaWithItsParameters() {
        val link = "wireguard://a2V5+a2V5@wg.example.org:51820?publickey=UEs%2BPQ%3D%3D&psk=UFNL&mtu=1280&address=10.0.0.2%2F32#WG"
        val wg = parser.parseShareLink(link, "g")!!
        assertEquals(ProtocolType.WIREGUARD, wg.proxyProtocol)
        assertEquals("a2V5+a2V5", wg.password)
        assertEquals("UEs+PQ==", wg.publicKey)
        assertEquals("UFNL", wg.wgPresharedKey)
        assertEquals(1280, wg.wgMtu)
        assertEquals(51820, wg.port)
        assertEquals("WG", wg.name)

        val awg = parser.parseShareLink(link.replace("#WG", "&jc=4&jmin=40&jmax=70#WG"), "g")!!
        assertEquals(ProtocolType.AMNEZIAWG, awg.proxyProtocol)
        assertEquals("wg.example.org", awg.address)
        assertTrue(awg.amneziaConfText!!.contains("Jc = 4"))

        assertNull(parser.parseShareLink("wireguard://a2V5@wg.example.org/path"))
        assertNull(parser.parseShareLink("wireguard://a2V5@wg.example.org:51820/path"))
    }

    @Test
    fun legacyShadowsocksLinkIsOneBase64Block() {
        val block = Base64.encodeToString("chacha20-ietf-poly1305:p@ss:w@ss.example.org:8388".toByteArray(), Base64.NO_WRAP)
        val ss = parser.parseShareLink("ss://$block")!!
        assertEquals("chacha20-ietf-poly1305", ss.method)
        assertEquals("p@ss:w", ss.password)
        assertEquals("ss.example.org", ss.address)
        assertEquals(8388, ss.port)
        assertEquals("ss.example.org:8388", ss.name)
    }

    @Test
    fun hysteria2OverIpv6WithPortHopping() {
        val hy = parser.parseShareLink("hy2://pw%40x@[2001:db8::1]:443,5000-6000/?sni=hy.example.org&insecure=1&mport=5000-6000")!!
        assertEquals(ProtocolType.HYSTERIA2, hy.proxyProtocol)
        assertEquals("2001:db8::1", hy.address)
        assertEquals(443, hy.port)
        assertEquals("pw@x", hy.password)
        assertEquals("none", hy.security)
        assertEquals("5000-6000", hy.portHopping)
        assertEquals("2001:db8::1:443,5000-6000", hy.name)
    }

    @Test
    fun vpnLinkInflatesItsSizedZlibPayload() {
        val ini = "[Interface]\nPrivateKey = a2V5\nAddress = 10.0.0.2/32\n[Peer]\nPublicKey = UEs=\nEndpoint = vpn.example.org:51820\n"
        fun link(declared: Int): String {
            val zlib = java.io.ByteArrayOutputStream().also { o -> java.util.zip.DeflaterOutputStream(o).use { it.write(ini.toByteArray()) } }.toByteArray()
            val sized = java.nio.ByteBuffer.allocate(4 + zlib.size).putInt(declared).put(zlib).array()
            return "vpn://" + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(sized)
        }
        val wg = parser.parseShareLink(link(ini.length))!!
        assertEquals(ProtocolType.WIREGUARD, wg.proxyProtocol)
        assertEquals("vpn.example.org", wg.address)
        assertEquals(51820, wg.port)
        // The declared size must match the inflated text exactly.
        assertNull(parser.parseShareLink(link(ini.length + 1)))
        assertNull(parser.parseShareLink(link(ini.length - 1)))
    }

    @Test
    fun xrayJsonTakesTheFirstOutboundWithAServer() {
        val json = """{"remarks":"Full","inbounds":[],"outbounds":[{"protocol":"freedom","settings":{}},""" +
            """{"protocol":"trojan","settings":{"servers":[{"address":"tj.example.org","port":8443,"password":"p"}]},""" +
            """"streamSettings":{"network":"grpc","security":"reality"}},""" +
            """{"protocol":"vless","settings":{"vnext":[{"address":"later.example.org","port":443}]}}]}"""
        val c = parser.parseShareLink(json, "g")!!
        assertEquals(ProtocolType.TROJAN, c.proxyProtocol)
        assertEquals("tj.example.org", c.address)
        assertEquals(8443, c.port)
        assertEquals("grpc", c.network)
        assertEquals("reality", c.security)
        assertEquals("Full", c.name)
        assertEquals(json, c.fullConfigJson)
    }

    /** A vpn:// link whose payload is the AmneziaWG JSON (the INI under containers[].awg.last_config). */
    @Test
    fun vpnLinkWithAJsonPayloadGivesItsAmneziaServer() {
        val ini = "[Interface]\nPrivateKey = a2V5\nAddress = 10.0.0.2/32\nJc = 4\n[Peer]\nPublicKey = UEs=\nEndpoint = awg.example.org:51820\n"
        val json = org.json.JSONObject().put("containers", org.json.JSONArray().put(org.json.JSONObject()
            .put("awg", org.json.JSONObject().put("last_config", org.json.JSONObject().put("config", ini).toString())))).toString()
        val zlib = java.io.ByteArrayOutputStream().also { o -> java.util.zip.DeflaterOutputStream(o).use { it.write(json.toByteArray()) } }.toByteArray()
        val sized = java.nio.ByteBuffer.allocate(4 + zlib.size).putInt(json.length).put(zlib).array()
        val awg = parser.parseShareLink("vpn://" + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(sized) + "#Office")!!
        assertEquals(ProtocolType.AMNEZIAWG, awg.proxyProtocol)
        assertEquals("awg.example.org", awg.address)
        assertEquals("Office", awg.name)
    }

    /** A subscription's Xray JSON with its reality key under "password", and a description whose Base64 ends in '='. */
    @Test
    fun realityPasswordKeyAndPaddedDescriptionAreRead() {
        val json = """{"inbounds":[],"outbounds":[{"protocol":"vless","settings":{"vnext":[{"address":"r.example.org","port":443,"users":[{"id":"u"}]}]},""" +
            """"streamSettings":{"network":"tcp","security":"reality","realitySettings":{"password":"cGJr","shortId":"ab"}}}]}"""
        assertEquals("cGJr", parser.parseFullXrayConfig(org.json.JSONObject(json), json).single().publicKey)
        val described = parser.parseShareLink("vless://u@r.example.org:443?type=tcp#Node?serverDescription=SGk=")!!
        assertEquals("Node", described.name)
        assertEquals("Hi", described.customDescription)
    }

    /** The links the app exports read back to the same credentials and name. */
    @Test
    fun exportedLinksReadBack() {
        fun roundTrip(c: llc.itdev.incy.domain.model.VLESSConfig) = parser.parseShareLink(c.toShareLink())!!
        val base = llc.itdev.incy.domain.model.VLESSConfig(name = "Node \"A\"", address = "x.example.org", port = 443, proxyProtocol = ProtocolType.SOCKS)
        val socks = roundTrip(base.copy(uuid = "us%41", password = "p a+ss"))
        assertEquals("us%41", socks.uuid)
        assertEquals("p a+ss", socks.password)
        val ss = roundTrip(base.copy(proxyProtocol = ProtocolType.SHADOWSOCKS, method = "aes-256-gcm", password = "p?>?"))
        assertEquals("p?>?", ss.password)
        assertEquals("Node \"A\"", roundTrip(base.copy(proxyProtocol = ProtocolType.VMESS, uuid = "u")).name)
        for (protocol in listOf(ProtocolType.HYSTERIA2, ProtocolType.TROJAN)) {
            val c = roundTrip(base.copy(proxyProtocol = protocol, password = "p@ss #1"))
            assertEquals("p@ss #1", c.password)
            assertEquals("Node \"A\"", c.name)
        }
    }
}
