package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.theme.ThemeColors

/**
 * DelayDispatcher kind 1's header (a routing list that nothing creates): no tree holds the class; its
 * body is unknown.
 */
class HeaderContent(@Suppress("unused") private val colors: ThemeColors, private val kind: Int) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int): Unit =
        throw IllegalStateException("HeaderContent kind $kind: no tree holds its body")
}
