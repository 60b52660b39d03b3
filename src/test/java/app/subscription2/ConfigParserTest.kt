package app.subscription2

import android.app.Application
import android.util.Base64
import app.vpn2.ProtocolType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Share links of each scheme become one server; malformed links are refused (null). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigParserTest {
    private val parser = ConfigParser()

    @Test
    fun vlessLinkKeepsItsFields() {
        val c = parser.parseShareLink(
            "vless://11111111-2222-3333-4444-555555555555@example.org:443?type=ws&security=tls&sni=cdn.example.org&path=%2Fws&host=h.example.org&alpn=h2%2Chttp%2F1.1#Frankfurt",
            "sub-1"
        )
        assertNotNull(c)
        c!!
        assertEquals(ProtocolType.VLESS, c.proxyProtocol)
        assertEquals("11111111-2222-3333-4444-555555555555", c.uuid)
        assertEquals("example.org", c.address)
        assertEquals(443, c.port)
        assertEquals("ws", c.network)
        assertEquals("tls", c.security)
        assertEquals("cdn.example.org", c.sni)
        assertEquals("/ws", c.path)
        assertEquals("h.example.org", c.host)
        assertEquals("Frankfurt", c.name)
        assertEquals("sub-1", c.subscriptionId)
    }

    @Test
    fun vmessBase64Json() {
        val json = """{"v":"2","ps":"Tokyo","add":"vm.example.org","port":"8443","id":"aaaaaaaa-bbbb-cccc-dddd-eeeeeeeeeeee","aid":"0","net":"tcp","tls":"tls"}"""
        val link = "vmess://" + Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
        val c = parser.parseShareLink(link)
        assertNotNull(c)
        assertEquals(ProtocolType.VMESS, c!!.proxyProtocol)
        assertEquals("vm.example.org", c.address)
        assertEquals(8443, c.port)
        assertEquals("aaaaaaaa-bbbb-cccc-dddd-eeeeeeeeeeee", c.uuid)
    }

    @Test
    fun trojanShadowsocksHysteriaSocks() {
        val trojan = parser.parseShareLink("trojan://secret@tr.example.org:443?security=tls&sni=tr.example.org#T")
        assertEquals(ProtocolType.TROJAN, trojan!!.proxyProtocol)
        assertEquals("secret", trojan.password)

        val userInfo = Base64.encodeToString("aes-256-gcm:pw".toByteArray(), Base64.NO_WRAP)
        val ss = parser.parseShareLink("ss://$userInfo@ss.example.org:8388#S")
        assertEquals(ProtocolType.SHADOWSOCKS, ss!!.proxyProtocol)
        assertEquals("aes-256-gcm", ss.method)
        assertEquals("pw", ss.password)

        val hy2 = parser.parseShareLink("hysteria2://auth@hy.example.org:443?sni=hy.example.org#H")
        assertEquals(ProtocolType.HYSTERIA2, hy2!!.proxyProtocol)
        assertEquals("auth", hy2.password)

        val socks = parser.parseShareLink("socks://user:pass@127.0.0.1:1080#Local")
        assertEquals(ProtocolType.SOCKS, socks!!.proxyProtocol)
        assertEquals("user", socks.uuid)
    }

    @Test
    fun amneziaWgIniBecomesOneServer() {
        val ini = """
            [Interface]
            PrivateKey = cHJpdmF0ZWtleXByaXZhdGVrZXlwcml2YXRla2V5MTI=
            Address = 10.8.0.2/32
            Jc = 4
            Jmin = 40
            Jmax = 70
            [Peer]
            PublicKey = cHVibGlja2V5cHVibGlja2V5cHVibGlja2V5MTIzNDU=
            Endpoint = awg.example.org:51820
            AllowedIPs = 0.0.0.0/0
        """.trimIndent()
        assertTrue(parser.isSingleConfig(ini))
        val c = parser.parseShareLink(ini)
        assertNotNull(c)
        assertEquals(ProtocolType.AMNEZIAWG, c!!.proxyProtocol)
        assertEquals("awg.example.org", c.address)
        assertEquals(51820, c.port)
        assertEquals(ini, c.amneziaConfText)
    }

    @Test
    fun malformedLinksAreRefused() {
        assertNull(parser.parseShareLink("vless://"))
        assertNull(parser.parseShareLink("vmess://not-base64-json"))
        assertNull(parser.parseShareLink("just some text"))
        assertNull(parser.parseShareLink("ftp://example.org/file"))
    }
}
