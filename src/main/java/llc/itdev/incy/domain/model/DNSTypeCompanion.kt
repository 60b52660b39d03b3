package llc.itdev.incy.domain.model

import kotlinx.serialization.KSerializer
import serializers.DnsTypeSerializers

// Companion of DNSType: hands out the lazily created, cached serializer.
class `DNSType$Companion` {
    /**
     * The casts throw ClassCastException unless the cached value is a Lazy that yields a
     * KSerializer.
     */
    fun serializer(): KSerializer<*> = (DnsTypeSerializers.cachedSerializer as Lazy<*>).value as KSerializer<*>
}
