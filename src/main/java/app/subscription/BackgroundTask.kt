package app.subscription

import app.routing.PremiumIntegration
import app.startup.MainLaunchTask
import app.telrovik.PremiumManager
import app.telrovik.RoutingAutoUpdater
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import llc.itdev.incy.MainActivity

/**
 * The long-running tasks MainActivity and its start coroutine launch, picked by [kind] over the
 * captured [owner]:
 * - 15 ([PremiumManager], from onResume until onPause): syncs the premium state every 5 minutes;
 * - 17 ([RoutingAutoUpdater]): an update pass over the routing profiles every 15 minutes;
 * - 24 ([PremiumIntegration], at the app's start): checks the stored subscriptions against their
 *   provider configs;
 * - 27 ([MainActivity], first in onCreate): applies the saved app language.
 */
class BackgroundTask(
    private val owner: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            15 -> {
                val manager = owner as PremiumManager
                while (true) {
                    delay(5 * 60_000L)
                    manager.syncSubscriptionState()
                }
            }
            17 -> {
                val updater = owner as RoutingAutoUpdater
                while (true) {
                    updater.updateAll()
                    delay(15 * 60_000L)
                }
            }
            24 -> (owner as PremiumIntegration).checkAll(force = false)
            else -> MainLaunchTask(owner as MainActivity).applySavedLocale()
        }
    }
}
