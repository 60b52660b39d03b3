package app.vpn2;

import dg.z0_2;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import na.h0_2;

/**
 * Serializes a proxy protocol by its enum name, falling back to a default
 * protocol for unknown names.
 */
public final class ProxyProtocolSerializer implements KSerializer {
  public static final ProxyProtocolSerializer INSTANCE = new ProxyProtocolSerializer();
  public static final z0_2 descriptor = h0_2.a("ProxyProtocol", bg.c_2.j);

  @Override
  public Object deserialize(Decoder decoder) {
    Object obj;
    String n = decoder.decodeString();
    // Scans the constants in declaration order, and the first name matching the decoded string
    // wins.
    Iterator it = ProtocolType.entries.iterator();
    while (true) {
      if (!it.hasNext()) {
        obj = null;
        break;
      }
      obj = it.next();
      if (lf.r_2.k(((ProtocolType) obj).name(), n)) {
        break;
      }
    }
    ProtocolType protocolType = (ProtocolType) obj;
    // An unrecognized name decodes as DEFAULT instead of failing.
    return protocolType != null ? protocolType : ProtocolType.DEFAULT;
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object obj) {
    // Stores name(), so renaming a constant makes previously written values decode as DEFAULT.
    encoder.encodeString(((ProtocolType) obj).name());
  }
}
