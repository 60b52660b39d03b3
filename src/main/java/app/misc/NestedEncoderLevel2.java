/*
 * Singleton encoder that cannot encode anything. Its class setup builds a ChainTarget property map
 * for step 1, extends it through md.d_2.s with step 2, and hands the result to md.d_2.B.
 */
package app.misc;

import java.util.HashMap;

public final class NestedEncoderLevel2 implements cd.d_2 {
  public static final NestedEncoderLevel2 INSTANCE;

  // Encoding always fails: null values with a NullPointerException, any other value with a ClassCastException.
  @Override
  public final void a(Object value, Object context) {
    if(value == null) {
      cd.e_2 encoderContext = (cd.e_2)context;
      throw null;
    }
    throw new ClassCastException();
  }

  static {
    NestedEncoderLevel2 instance = new NestedEncoderLevel2();
    INSTANCE = instance;
    Class annotationType = ChainTarget.class;
    HashMap properties = md.d_2.p(annotationType, new ChainStep(1));
    properties = md.d_2.p(annotationType, md.d_2.s(properties, 2));
    md.d_2.B(properties);
  }
}
