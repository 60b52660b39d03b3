/*
 * Returns true at once when check holds; otherwise it returns the bypass check's result, or
 * fallback if that throws. Cancellation is checked before and after, so a cancelled coroutine
 * never yields a value.
 */
package app.subscription2

import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

object RetryHelper {
    suspend fun awaitCondition(
        check: Boolean,
        fallback: Boolean,
        bypass: SubscriptionStatusCheck
    ): Boolean {
        coroutineContext.ensureActive()
        if (check) return true

        return try {
            val result = bypass.run()
            coroutineContext.ensureActive()
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            fallback
        }
    }
}
