/*
 * Binds the given service class with auto-create, stores the outcome in the shared flag, and
 * throws when the bind is refused.
 */
package app.vpn

import android.content.Context
import android.content.Intent
import kotlin.jvm.internal.Ref

internal suspend fun bindPingService(
    context: Context,
    serviceClass: Class<*>,
    connection: PingServiceConnection,
    bound: Ref.BooleanRef
) {
bound.element = context.bindService(Intent(context, serviceClass), connection, Context.BIND_AUTO_CREATE)
  if (!bound.element) error("Cannot bind Ferrum ping service")
        }
