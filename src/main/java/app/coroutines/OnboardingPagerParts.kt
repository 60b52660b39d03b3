package app.coroutines

import androidx.compose.runtime.mutableIntStateOf

/** The onboarding pager's page count (kind 3): the size of [pages], read each time it is asked. */
class ListSizeFunction(private val pages: List<*>, @Suppress("unused") private val kind: Int) : () -> Int {
    override fun invoke(): Int = pages.size
}

/** The first value of the onboarding's saved page index (kind 4): an int state at page 0. */
class PagerInit(@Suppress("unused") private val kind: Int) : () -> Any {
    override fun invoke(): Any = mutableIntStateOf(0)
}
