package app.callbacks

import androidx.lifecycle.viewModelScope
import app.subscription.TelroVikViewModel
import app.subscription.handleServers
import app.subscription.handleSubscription
import app.telrovik.BaseHolder
import app.telrovik.ServerConfig
import app.telrovik.Subscription2
import kotlinx.coroutines.launch

/**
 * What the TV does with a phone's relay payload (kind 1): a subscription URL is stored and
 * fetched, a server list is added.
 */
class ViewModelCallback(private val owner: TelroVikViewModel, private val kind: Int) : (BaseHolder) -> Any? {
    override fun invoke(received: BaseHolder): Any? {
        when (received) {
            is Subscription2 -> owner.viewModelScope.launch { owner.handleSubscription(received.url, received.name) }
            is ServerConfig -> owner.viewModelScope.launch { owner.handleServers(received.servers) }
            else -> return null
        }
        return Unit
    }
}
