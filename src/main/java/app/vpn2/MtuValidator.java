package app.vpn2;

/**
 * Validates MTU values against the accepted range 1280..1500.
 */
public abstract class MtuValidator {
  public static final kotlin.ranges.IntRange mtuRange = new kotlin.ranges.IntRange(1280, 1500);

  /**
   * Returns the given MTU if it lies within the accepted range, otherwise null.
   */
  public static Integer validMtu(Integer mtu) {
    // Null or out-of-range input yields null. For example, 1280 and 1500 are returned unchanged,
    // while 1279 and 1501 give null.
    if (mtu != null) {
      int intValue = mtu.intValue();
      kotlin.ranges.IntRange range = mtuRange;
      if (intValue <= range.getLast() && range.getFirst() <= intValue) {
        return mtu;
      }
    }
    return null;
  }
}
