package app.vpn2;

import llc.itdev.incy.domain.model.RoutingType$Companion;

public enum RoutingType {
  /**
   * All traffic through VPN/Proxy
   */
  GLOBAL,
  /**
   * LAN via direct, WAN via Proxy
   */
  BYPASS_LAN,
  /**
   * Regional + LAN via direct, WAN via Proxy
   */
  BYPASS_REGION,
  /**
   * User-defined rules take precedence
   */
  CUSTOM;

  public static final RoutingType$Companion Companion = new RoutingType$Companion();
  public static final Object lazySerializer;

  static {
    // Index 18 must stay the SerializerProvider case that builds the RoutingType enum serializer.
    SerializerProvider serializerProvider = new SerializerProvider(18);
    oe.j_2 mode = oe.j_2.PUBLICATION;
    lazySerializer = oe.a_2.c(mode, serializerProvider);
  }
}
