/*
 * Unbinds the connection only if the flag records a successful bind, and releases the service
 * class from the registry even when unbinding throws.
 */
package app.vpn

import android.content.Context
import kotlin.jvm.internal.Ref

internal suspend fun unbindPingService(
    context: Context,
    connection: PingServiceConnection,
    serviceClass: Class<*>,
    bound: Ref.BooleanRef
) {
     try {
                      if (bound.element) {
                            context.unbindService(connection)
                        }
                    } finally {
                        FerrumLauncher.serviceRegistry.release(serviceClass)
                    }
}
