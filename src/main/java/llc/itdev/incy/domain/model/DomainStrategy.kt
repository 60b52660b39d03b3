package llc.itdev.incy.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import llc.itdev.incy.R

/** Xray's routing domainStrategy; the serial names are the values Xray takes. */
@Serializable
enum class DomainStrategy {
    @SerialName("AsIs") AS_IS,
    @SerialName("IPIfNonMatch") IP_IF_NON_MATCH,
    @SerialName("IPOnDemand") IP_ON_DEMAND;

    /** The choice's label on the routing screen. */
    fun labelRes(): Int = when (this) {
        AS_IS -> R.string.domain_strategy_as_is
        IP_IF_NON_MATCH -> R.string.domain_strategy_ip_if_non_match
        IP_ON_DEMAND -> R.string.domain_strategy_ip_on_demand
    }

    companion object {
        /** The constants in declaration order, for the Java screens that list them. */
        @JvmField
        val ENTRIES: List<DomainStrategy> = entries
    }
}
