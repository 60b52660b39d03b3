package llc.itdev.incy.receiver

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric's runner with Android's start order: the manifest's content providers are created
 * before IncyApp.onCreate, as a device does (androidx.startup's InitializationProvider initializes
 * WorkManager there). Robolectric's test environment leaves them out unless told to install them.
 */
class AppStartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    companion object {
        init {
            // The stand-in servers' certificate is trusted before the app builds its first client (the
            // update check runs at each start), and the JDK's TLS classes initialise here, outside any
            // sandbox, so that a first HTTPS call on an app's worker thread can't leave them failed.
            standin.StandInHttps.trustAtStart()
            javax.net.ssl.SSLContext.getDefault().createSSLEngine()
        }
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // The environment lives in the sandbox's class loader, hence the call by name.
        val environment = (sandbox as AndroidSandbox).testEnvironment
        val install = environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
        install.invoke(environment, true)
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod)
        } finally {
            // The sandbox is shared with the classes that run on the plain runner.
            install.invoke(environment, false)
        }
    }
}
