package comparisons

import llc.itdev.incy.data.local.entity.ServerEntity

/** Match key of a server for ServerMatcher.matchByKey: the value [selector] gives. */
class SelectorMatcher(val selector: (Any?) -> Any?, val kind: Int) : (ServerEntity) -> Any? {
    override fun invoke(server: ServerEntity): Any? = selector(server)
}
