package app.misc;

import java.util.HashMap;

public final class NestedEncoderLevel1 implements cd.d_2 {
  public static final NestedEncoderLevel1 INSTANCE;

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
    NestedEncoderLevel1 instance = new NestedEncoderLevel1();
    INSTANCE = instance;
    Class annotationType = ChainTarget.class;
    // Creates INSTANCE first. A single ChainStep 1 map goes to md.d_2.B, and no md.d_2.s step
    // follows.
    HashMap properties = md.d_2.p(annotationType, new ChainStep(1));
    md.d_2.B(properties);
  }
}
