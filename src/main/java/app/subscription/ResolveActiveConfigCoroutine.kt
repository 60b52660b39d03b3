/*
 * Picks the config to show as active: while connected, the listed config whose id matches the
 * tunnel's server id, otherwise the active config passed in.
 */
package app.subscription

import app.vpn2.ConnectionState
import app.vpn2.TunnelSettings
import llc.itdev.incy.domain.model.VLESSConfig

internal class ResolveActiveConfigCoroutine :
    suspend (ConnectionState, TunnelSettings?, VLESSConfig?, List<VLESSConfig>) -> VLESSConfig? {
    override suspend fun invoke(
        state: ConnectionState,
        connection: TunnelSettings?,
        activeConfig: VLESSConfig?,
        configs: List<VLESSConfig>,
    ): VLESSConfig? {
        val targetId = when (state) {
            ConnectionState.CONNECTED -> connection?.serverId
            else -> activeConfig?.id
        }

        // No id means no result, in either state.
        val configId = targetId ?: return null

        return when (state) {
            // Null when no config in the list carries that id.
            ConnectionState.CONNECTED -> configs.find { it.id == configId }
            else -> activeConfig
        }
    }
}
