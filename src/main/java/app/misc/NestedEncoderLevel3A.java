/*
 * Shared singleton encoder that rejects every value. Loading the class starts a ChainTarget
 * property map at step 1, then extends it through md.d_2.s with step 2 and then step 3. The final
 * map goes to md.d_2.B.
 */
package app.misc;

import java.util.HashMap;

public final class NestedEncoderLevel3A implements cd.d_2 {
  public static final NestedEncoderLevel3A INSTANCE;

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
    NestedEncoderLevel3A instance = new NestedEncoderLevel3A();
    INSTANCE = instance;
    Class annotationType = ChainTarget.class;
    HashMap properties = md.d_2.p(annotationType, new ChainStep(1));
    annotationType = ChainTarget.class;
    properties = md.d_2.p(annotationType, md.d_2.s(properties, 2));
    properties = md.d_2.p(annotationType, md.d_2.s(properties, 3));
    md.d_2.B(properties);
  }
}
