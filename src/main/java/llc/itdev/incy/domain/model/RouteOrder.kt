package llc.itdev.incy.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import llc.itdev.incy.R

/**
 * Stored by its serial name (as in SerializerProvider), so renaming one breaks stored values.
 */
@Serializable
enum class RouteOrder {
    @SerialName("block-proxy-direct") BLOCK_PROXY_DIRECT,
    @SerialName("block-direct-proxy") BLOCK_DIRECT_PROXY,
    @SerialName("proxy-block-direct") PROXY_BLOCK_DIRECT,
    @SerialName("proxy-direct-block") PROXY_DIRECT_BLOCK,
    @SerialName("direct-block-proxy") DIRECT_BLOCK_PROXY,
    @SerialName("direct-proxy-block") DIRECT_PROXY_BLOCK;

    /** The choice's label on the routing screen. */
    fun labelRes(): Int = when (this) {
        BLOCK_PROXY_DIRECT -> R.string.route_order_block_proxy_direct
        BLOCK_DIRECT_PROXY -> R.string.route_order_block_direct_proxy
        PROXY_BLOCK_DIRECT -> R.string.route_order_proxy_block_direct
        PROXY_DIRECT_BLOCK -> R.string.route_order_proxy_direct_block
        DIRECT_BLOCK_PROXY -> R.string.route_order_direct_block_proxy
        DIRECT_PROXY_BLOCK -> R.string.route_order_direct_proxy_block
    }

    companion object {
        /** The choices in display order (the routing screen's list). */
        @JvmField
        val ENTRIES: List<RouteOrder> = entries
    }
}
