package app.vpn2;

/**
 * Represents the VPN connection state.
 */
public enum ConnectionState {
  /**
   * VPN is disconnected.
   */
  DISCONNECTED,
  /**
   * VPN connection is being established.
   */
  CONNECTING,
  /**
   * VPN is actively connected.
   */
  CONNECTED,

  /**
   * VPN is being disconnected.
   */
  DISCONNECTING,

  /**
   * Connection lost and attempting to reconnect.
   */
  RECONNECTING,

  /**
   * An error occurred during connection.
   */
  ERROR;

  /** True while connected or reconnecting. */
  public boolean isActive() {
    // RECONNECTING is both active and transitioning, so these two checks overlap.
    return this == CONNECTED || this == RECONNECTING;
  }

  /** True while a state change is in progress. */
  public boolean isTransitioning() {
    // CONNECTED, DISCONNECTED and ERROR are the only non-transitioning states.
    return this == CONNECTING || this == DISCONNECTING || this == RECONNECTING;
  }
}
