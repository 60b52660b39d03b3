package app.incy.tasks

import app.subscription.AddContentViewModel

/**
 * Value callbacks over a view model, picked by [kind]. Kind 5: the backup export card's password
 * field (app.settings.ScreenContentLambda3 kind 0) stores the typed password in the backup view
 * model.
 */
class DispatchLambda(private val receiver: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            5 -> (receiver as AddContentViewModel).setPassword(value as String)
            else -> throw IllegalStateException("DispatchLambda kind $kind")
        }
    }
}
