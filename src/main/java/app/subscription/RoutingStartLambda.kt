package app.subscription

import kotlinx.coroutines.CoroutineScope

/**
 * Work RoutingViewModel starts in its scope. Variant 0 (at construction) keeps the routing
 * status and last-update time in step with the selected profile.
 */
internal class RoutingStartLambda(
    private val host: RoutingViewModel,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            else -> host.selectedProfile.collect { host.refreshStatus() }
        }
    }
}
