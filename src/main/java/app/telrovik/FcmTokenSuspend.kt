/*
 * Runs one suspend step on a PremiumManager chosen by resumeWith: 0 fetches the messaging token, 1
 * ensures the client session, and any other value syncs subscription state and yields Unit.
 */
package app.telrovik

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

internal class FcmTokenSuspend(
    val owner: PremiumManager,
    val resumeWith: Int
) {
    suspend fun run(): Any? = when (resumeWith) {
        0 -> fetchToken()
        1 -> owner.getClient().ensureSession()
        else -> {
            owner.syncSubscriptionState()
            Unit
        }
    }
    private suspend fun fetchToken(): String? {
        return try {
            owner.firebaseMessagingLazy.value.token.await()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            null
        }
    }
}
