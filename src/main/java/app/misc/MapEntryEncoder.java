/*
 * Encoder selected by kind. Kind 0 writes a Map.Entry's key and value under the KEY and VALUE
 * fields, and any other kind throws cd.b_2 naming the value's class.
 */
package app.misc;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements cd.d_2 {
  public final int kind;

  public MapEntryEncoder(int kind) {
      this.kind = kind;
  }

  @Override
  public final void a(Object value, Object context) throws IOException {
    switch(this.kind) {
      case 0:
        Map.Entry entry = (Map.Entry)value;
        cd.e_2 encoderContext = (cd.e_2)context;
        encoderContext.e(MapEntryFields.KEY, entry.getKey());
        encoderContext.e(MapEntryFields.VALUE, entry.getValue());
        break;
      default:
        cd.e_2 unusedContext = (cd.e_2)context;
        // If value is null, this line fails with NullPointerException from getClass instead.
        throw new cd.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
  }
}
