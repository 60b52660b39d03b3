package llc.itdev.incy.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Xray's routing domainStrategy; the serial names are the values Xray takes. */
@Serializable
enum class DomainStrategy {
    @SerialName("AsIs") AS_IS,
    @SerialName("IPIfNonMatch") IP_IF_NON_MATCH,
    @SerialName("IPOnDemand") IP_ON_DEMAND;

    companion object {
        /** The constants in declaration order, for the Java screens that list them. */
        @JvmField
        val ENTRIES: List<DomainStrategy> = entries
    }
}
