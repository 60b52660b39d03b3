/*
 * Singleton encoder that never encodes successfully. Its static setup starts a ChainTarget
 * property map at step 1 and extends it four more times. Each of steps 2 to 5 passes the previous
 * map through md.d_2.s and back through md.d_2.p, and the resulting five-level map goes to
 * md.d_2.B.
 */
package app.misc;

import java.util.HashMap;

public final class NestedEncoderLevel5 implements cd.d_2 {
  public static final NestedEncoderLevel5 INSTANCE;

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
    NestedEncoderLevel5 instance = new NestedEncoderLevel5();
    INSTANCE = instance;
    Class annotationType = ChainTarget.class;
    HashMap properties = md.d_2.p(annotationType, new ChainStep(1));
    annotationType = ChainTarget.class;
    properties = md.d_2.p(annotationType, md.d_2.s(properties, 2));
    annotationType = ChainTarget.class;
    properties = md.d_2.p(annotationType, md.d_2.s(properties, 3));
    annotationType = ChainTarget.class;
    properties = md.d_2.p(annotationType, md.d_2.s(properties, 4));
    annotationType = ChainTarget.class;
    properties = md.d_2.p(annotationType, md.d_2.s(properties, 5));
    md.d_2.B(properties);
  }
}
