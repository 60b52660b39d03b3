package matchers

import llc.itdev.incy.data.local.entity.ServerEntity

/** Match key of a server for ServerMatcher.matchByKey: the value [key] gives. */
class KeyMatcher(val key: (Any?) -> Any?, val kind: Int) : (ServerEntity) -> Any? {
    override fun invoke(server: ServerEntity): Any? = key(server)
}
