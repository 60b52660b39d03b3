/*
 * Decodes flag fields of imported JSON that spell booleans loosely. It tries a JSON boolean first,
 * then a number, then a word, and falls back to false for anything else; decoders of other formats
 * read a plain boolean.
 */
package llc.itdev.incy.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull

/**
 * Reads a boolean that imported profiles may write as true/false, "true"/"false", "1"/"0" or a
 * number (non-zero is true). Writes a plain boolean.
 */
object LenientBooleanSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LenientBoolean", PrimitiveKind.BOOLEAN)

    override fun deserialize(decoder: Decoder): Boolean {
        if (decoder !is JsonDecoder) return decoder.decodeBoolean()
        // An object or array gives false instead of an error. JSON null, whose text is "null",
        // also ends at false.
        val primitive = decoder.decodeJsonElement() as? JsonPrimitive ?: return false
        primitive.booleanOrNull?.let { return it }
        // Numeric text counts by its sign: "0.0" is false, while " 2 " and "-1" are true.
        primitive.content.trim().toBigDecimalOrNull()?.let { return it.signum() != 0 }
        // After trimming and lowercasing, " Yes " and "ON" are true.
        return when (primitive.content.trim().lowercase()) {
            "true", "yes", "on", "1" -> true
            else -> false
        }
    }

    override fun serialize(encoder: Encoder, value: Boolean) = encoder.encodeBoolean(value)
}
