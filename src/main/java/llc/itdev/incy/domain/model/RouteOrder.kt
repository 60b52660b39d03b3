package llc.itdev.incy.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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
    @SerialName("direct-proxy-block") DIRECT_PROXY_BLOCK,
}
