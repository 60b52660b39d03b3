package controls

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The home list's first item (ServerListBuilder, kind 12): the connection controls, the
 * composable lambda the home screen hands the list, composed in the item's scope.
 */
class ControlsItem(private val content: Any, @Suppress("unused") private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}
