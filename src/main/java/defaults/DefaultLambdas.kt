package defaults

import androidx.compose.ui.unit.dp
import app.config.ui.SubscriptionModel

/**
 * The tab bar's fixed values: kind 2 the pager's page count (one page a tab), kind 3 the bar height
 * TabBarKt.composeState gives before the bar is measured (none).
 */
class DefaultLambdas(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> SubscriptionModel.entries.size
        3 -> 0.dp
        else -> throw IllegalStateException("DefaultLambdas kind $kind")
    }
}
