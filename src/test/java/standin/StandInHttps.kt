package standin

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.conscrypt.Conscrypt

/**
 * An HTTPS server on this machine's port 443 for the hosts the app names (relay, update, geo),
 * with a self-signed certificate that this test JVM takes as its default trust. Null when the hosts
 * are not mapped to this machine (-Djdk.net.hosts.file=src/test/resources/standin-hosts) or 443
 * cannot be bound.
 */
object StandInHttps {
    private const val PASS = "standin"
    private val NAMES = listOf(
        "pair.relay.example", "check.pairing-service.example", "updates.example", "github.com",
    )

    /**
     * A fresh key and certificate for these names, made once per test JVM: the path is kept in a
     * system property, since the runner and each Robolectric sandbox load this object separately.
     */
    private val keystore: File by lazy {
        System.getProperty("incy.standin.keystore")?.let { return@lazy File(it) }
        val file = File(Files.createTempDirectory("incy-standin-tls").toFile(), "standin.p12")
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(
            keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
            "-validity", "2", "-dname", "CN=incy-standin", "-storetype", "PKCS12",
            "-keystore", file.path, "-storepass", PASS, "-keypass", PASS,
            "-ext", "SAN=" + NAMES.joinToString(",") { "dns:$it" },
        ).redirectErrorStream(true).start()
        check(process.waitFor() == 0) { "keytool failed" }
        System.setProperty("incy.standin.keystore", file.path)
        file
    }

    /** Trusts the certificate from the JVM's start, before any client of the app is built. */
    fun trustAtStart() = trust(KeyStore.getInstance("PKCS12").apply { keystore.inputStream().use { load(it, PASS.toCharArray()) } })

    fun create(): HttpsServer? {
        val mapped = runCatching { NAMES.all { InetAddress.getByName(it).isLoopbackAddress } }.getOrDefault(false)
        if (!mapped) return null
        val ks = KeyStore.getInstance("PKCS12").apply { keystore.inputStream().use { load(it, PASS.toCharArray()) } }
        trust(ks)
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, PASS.toCharArray()) }
        // TLS through Conscrypt: IncyApp puts it first among the JVM's providers, so a client may be
        // Conscrypt's, and the JDK's TLS server can stall on its (large) ClientHello.
        val tls = SSLContext.getInstance("TLS", Conscrypt.newProvider()).apply { init(kmf.keyManagers, null, null) }
        val server = try {
            HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0)
        } catch (e: BindException) {
            return null
        }
        server.httpsConfigurator = HttpsConfigurator(tls)
        server.executor = Executors.newCachedThreadPool()
        return server
    }

    /** [create], serving [files] by request path (404 for any other path), started. */
    fun serve(files: Map<String, ByteArray>): HttpsServer? = create()?.apply {
        createContext("/") { exchange ->
            val body = files[exchange.requestURI.path]
            if (body == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        start()
    }

    /**
     * Makes the certificate the JVM's default trust, however early the JVM's defaults were first
     * used: the default SSLContext and HttpsURLConnection's socket factory (URLConnection callers),
     * and the trust store properties that a trust manager built later reads (OkHttp clients).
     */
    private fun trust(ks: KeyStore) {
        System.setProperty("javax.net.ssl.trustStore", keystore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", PASS)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE").apply { init(ks) }
        val context = SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, tmf.trustManagers, null) }
        SSLContext.setDefault(context)
        HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
    }
}
