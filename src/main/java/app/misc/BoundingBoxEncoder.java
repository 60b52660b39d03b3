/*
 * Encodes a BoundingBox by writing its five Float fields, each under its own key, into an encoder
 * context. The static block creates the shared INSTANCE and the five keys. Each key pairs a field
 * name with a property map built from the ChainTarget type and a ChainStep numbered 1 to 5, in the
 * same order the fields are written.
 */
package app.misc;

import java.io.IOException;
import java.util.HashMap;

public final class BoundingBoxEncoder implements cd.d_2 {
  public static final BoundingBoxEncoder INSTANCE;
  public static final cd.c_2 xMinKey;
  public static final cd.c_2 yMinKey;
  public static final cd.c_2 xMaxKey;
  public static final cd.c_2 yMaxKey;
  public static final cd.c_2 confidenceScoreKey;

  @Override
  public final void a(Object value, Object context) throws IOException {
      BoundingBox box = (BoundingBox)value;
      cd.e_2 encoderContext = (cd.e_2)context;
      // Values go out in the order xMin, yMin, xMax, yMax, confidenceScore, and a null field is
      // handed to e as null.
      encoderContext.e(xMinKey, box.xMin);
      encoderContext.e(yMinKey, box.yMin);
      encoderContext.e(xMaxKey, box.xMax);
      encoderContext.e(yMaxKey, box.yMax);
      encoderContext.e(confidenceScoreKey, box.confidenceScore);
  }

  static {
      BoundingBoxEncoder instance = new BoundingBoxEncoder();
      INSTANCE = instance;
      Class annotationType = ChainTarget.class;
      HashMap properties = md.d_2.p(annotationType, new ChainStep(1));

      xMinKey = new cd.c_2("xMin", f2.a_2.m(properties));
      annotationType = ChainTarget.class;
      properties = md.d_2.p(annotationType, new ChainStep(2));
      yMinKey = new cd.c_2("yMin", f2.a_2.m(properties));
      annotationType = ChainTarget.class;
      properties = md.d_2.p(annotationType, new ChainStep(3));
      xMaxKey = new cd.c_2("xMax", f2.a_2.m(properties));
      annotationType = ChainTarget.class;
      properties = md.d_2.p(annotationType, new ChainStep(4));
      yMaxKey = new cd.c_2("yMax", f2.a_2.m(properties));
      annotationType = ChainTarget.class;
      properties = md.d_2.p(annotationType, new ChainStep(5));
      confidenceScoreKey = new cd.c_2("confidenceScore", f2.a_2.m(properties));
  }
}
