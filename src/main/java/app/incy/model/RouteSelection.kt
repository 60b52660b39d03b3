package app.incy.model

/** The selected entry of a route list (RoutingScreenLambda variant 1); null when none is. */
data class RouteSelection(@JvmField val selected: Any?)
