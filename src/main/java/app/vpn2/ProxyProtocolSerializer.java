package app.vpn2;


import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/**
 * Serializes a proxy protocol by its enum name, falling back to a default
 * protocol for unknown names.
 */
public final class ProxyProtocolSerializer implements KSerializer<ProtocolType> {
  public static final ProxyProtocolSerializer INSTANCE = new ProxyProtocolSerializer();
  public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ProxyProtocol", PrimitiveKind.STRING.INSTANCE);

  @Override
  public ProtocolType deserialize(Decoder decoder) {
    Object obj;
    String n = decoder.decodeString();
    // Scans the constants in declaration order, and the first name matching the decoded string
    // wins.
    Iterator it = ProtocolType.getEntries().iterator();
    while (true) {
      if (!it.hasNext()) {
        obj = null;
        break;
      }
      obj = it.next();
      if (((ProtocolType) obj).name().equals(n)) {
        break;
      }
    }
    ProtocolType protocolType = (ProtocolType) obj;
    // An unrecognized name decodes as VLESS, the default protocol of a server, instead of failing.
    return protocolType != null ? protocolType : ProtocolType.VLESS;
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, ProtocolType obj) {
    // Stores name(), so renaming a constant makes previously written values decode as VLESS.
    encoder.encodeString(obj.name());
  }
}
