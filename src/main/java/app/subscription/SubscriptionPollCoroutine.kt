package app.subscription

import app.dispatch4.CoroutineLauncher
import app.flow.FlowUtils
import llc.itdev.incy.domain.model.Subscription

class SubscriptionPollCoroutine(
    private val repository: AddContentViewModel2,
    private val subscription: Subscription,
    private val items: List<*>
) {
    suspend fun run() {
        // Poll up to 20 times until the stored list has caught up with the expected items
        repeat(20) {
            val flow = repository.serverRepository.observe(subscription.subscriptionId)
            val list = FlowUtils.first(flow) as List<*>
            if (list.size >= items.size) {
                return
            }
            CoroutineLauncher.delay(100L)
        }
    }
}
