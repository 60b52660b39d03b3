package rules

import llc.itdev.incy.data.local.entity.ServerEntity

/** Last-pass match key of a server for ServerMatcher.matchByKey: its display name. */
class MatchRule(val kind: Int) : (ServerEntity) -> Any? {
    override fun invoke(server: ServerEntity): Any? = server.name
}
