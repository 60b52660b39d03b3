/*
 * Shifts value right by shift and keeps the low five bits, giving 0 to 31.
 */
package app.misc;

public abstract class BitUtils {
  public static final int extractBits(int value, int shift) {
    return value >> shift & 31;
  }
}
