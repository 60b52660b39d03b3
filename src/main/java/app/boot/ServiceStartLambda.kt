/*
 * Awaits the first value of one settings flow: variant 0 reads userFlag, and any other value reads
 * customKey.
 */
package app.boot

import app.flow.awaitFirst
import app.settings2.SettingsRepository

class ServiceStartLambda(
    private val service: SettingsRepository,
    private val variant: Int,
) {
    suspend operator fun invoke(): Any? = when (variant) {
        0 -> service.userFlag.awaitFirst()
        else -> service.customKey.awaitFirst()
    }
}
