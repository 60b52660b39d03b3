package d1

import llc.itdev.incy.domain.model.RoutingProfile

/**
 * Item keys of the lazy lists (no tree holds the first commit's key lambdas; their one trace is their
 * calls): kinds 9 and 10 key the routing list's built-in and custom rows (DelayDispatcher kind 2) by the
 * profile's id, a reading. Nothing creates another kind.
 */
class s1_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        9, 10 -> (item as RoutingProfile).id
        else -> throw IllegalStateException("key selector kind $kind")
    }
}
