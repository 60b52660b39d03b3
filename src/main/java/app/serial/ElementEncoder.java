/*
 * Writes the elements of one structure by index, mirroring ElementDecoder. Each typed call writes
 * the element at index of the descriptor, and endStructure closes the structure. Some writers take
 * a GeneratedSerialDescriptor instead of a SerialDescriptor.
 */
package app.serial;

import app.serialdescriptors.GeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface ElementEncoder {
    /**
     * Returns an Encoder tied to the element at index of the descriptor.
     */
    Encoder beginStructure(GeneratedSerialDescriptor descriptor, int index);

    void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value);

    void encodeByteElement(GeneratedSerialDescriptor elementDescriptor, int index, byte value);

    void encodeCharElement(GeneratedSerialDescriptor elementDescriptor, int index, char value);

    void encodeDoubleElement(SerialDescriptor descriptor, int index, double value);

    void encodeFloatElement(GeneratedSerialDescriptor elementDescriptor, int index, float value);

    /**
     * Unlike the other element writers, this one takes the value first and the descriptor last.
     */
    void encodeIntElement(int value, int index, SerialDescriptor descriptor);

    void encodeLongElement(SerialDescriptor descriptor, int index, long value);

    void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer kSerializer, Object value);

    void encodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer kSerializer, Object value);

    void encodeShortElement(GeneratedSerialDescriptor elementDescriptor, int index, short value);

    void encodeStringElement(SerialDescriptor descriptor, int index, String value);

    void endStructure(SerialDescriptor descriptor);

    /**
     * Reports whether elements that hold their default value are still written; it is judged per
     * descriptor, with no element index.
     */
    boolean shouldEncodeElementDefault(SerialDescriptor descriptor);
}
