/*
 * Reads the elements of one structure by index, in the shape of kotlinx.serialization's composite
 * decoder. decodeElementIndex picks the next element, a typed call reads it, and endStructure
 * closes the structure. Some primitive reads take a GeneratedSerialDescriptor rather than the
 * general SerialDescriptor.
 */
package app.serial;

import app.serialdescriptors.GeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface ElementDecoder {
    void endStructure(SerialDescriptor descriptor);

    boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    byte decodeByteElement(GeneratedSerialDescriptor descriptor, int index);

    char decodeCharElement(GeneratedSerialDescriptor descriptor, int index);

    double decodeDoubleElement(SerialDescriptor descriptor, int index);

    int decodeElementIndex(SerialDescriptor descriptor);

    float decodeFloatElement(GeneratedSerialDescriptor descriptor, int index);

    Decoder decodeInlineElement(GeneratedSerialDescriptor descriptor, int index);

    int decodeIntElement(SerialDescriptor descriptor, int index);

    long decodeLongElement(SerialDescriptor descriptor, int index);

    /**
     * previousValue carries a value already decoded for this element, and the serializer may merge
     * into it; this variant may also return null.
     */
    Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer kSerializer, Object previousValue);

    Object decodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer kSerializer, Object previousValue);

    short decodeShortElement(GeneratedSerialDescriptor descriptor, int index);

    String decodeStringElement(SerialDescriptor descriptor, int index);
}
