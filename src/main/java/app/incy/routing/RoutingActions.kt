package app.incy.routing

import androidx.compose.runtime.MutableState
import llc.itdev.incy.domain.model.DomainStrategy
import llc.itdev.incy.domain.model.RouteOrder

// Click actions of the routing source and route sections (RoutingScreenLambda variants 2, 3, 5).

/** An update-interval chip: the interval state takes [seconds]. */
class IntervalSelectAction(private val state: MutableState<*>, private val seconds: Long) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = seconds
    }
}

/** A route-order row (mode 0) or its radio button (mode 1): the order state takes [order]. */
class RouteOrderSelectAction(private val order: RouteOrder, private val state: MutableState<*>, private val mode: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = order
    }
}

/** A domain-strategy row (mode 0) or its radio button (mode 1): the strategy state takes [strategy]. */
class DomainStrategySelectAction(private val strategy: DomainStrategy, private val state: MutableState<*>, private val mode: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = strategy
    }
}

/** The excluded-routes panel's save button (kind 1): [onAdd] gets the text typed in [input]. */
class RoutingCallbackAction(private val onAdd: (Any?) -> Unit, private val input: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> onAdd(input.value)
            else -> throw IllegalStateException("RoutingCallbackAction kind $kind")
        }
    }
}
