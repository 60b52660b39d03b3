package llc.itdev.incy.domain.model

import kotlinx.serialization.KSerializer
import serializers.DomainStrategySerializers

// Companion of DomainStrategy: hands out the lazily created, cached serializer.
class `DomainStrategy$Companion` {
    /**
     * The casts throw ClassCastException unless the cached value is a Lazy that yields a
     * KSerializer.
     */
    fun serializer(): KSerializer<*> = (DomainStrategySerializers.cachedSerializer as Lazy<*>).value as KSerializer<*>
}
