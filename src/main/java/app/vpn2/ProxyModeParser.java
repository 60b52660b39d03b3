package app.vpn2;

/**
 * Parse PROXY MODE string to TunnelMode enum with fallback strategy.
 * Provides graceful degradation for invalid or unknown mode strings.
 */
public final class ProxyModeParser {

  /**
   * Parse PROXY MODE string to TunnelMode enum with fallback to TUN_PROXY.
   * Handles empty strings and invalid mode names gracefully.
   *
   * @param modeString String representation of the desired proxy mode
   * @return TunnelMode enum value, defaulting to TUN_PROXY for invalid input
   */
  public static TunnelMode parse(String modeString) {
    // valueOf throws for null and for any name that is not an exact constant name, including an
    // empty string; catching Exception sends all of these to TUN_PROXY.
    try {
      return TunnelMode.valueOf(modeString);
    } catch (final Exception e) {
      return TunnelMode.TUN_PROXY;
    }
  }
}
