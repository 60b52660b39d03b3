package app.vpn2;

import llc.itdev.incy.domain.model.RuleType$Companion;

/**
 * Rule type for routing decisions.
 */
public enum RuleType {
  /**
   * Exact domain match. e.g., "google.com"
   */
  DOMAIN,
  /**
   * Domain suffix match. e.g., ".com" matches all .com domains
   */
  DOMAIN_SUFFIX,
  /**
   * Domain keyword match. e.g., "google" matches google.com, mail.google.com
   */
  DOMAIN_KEYWORD,
  /**
   * Domain regex. e.g., "^www\..*" etc.
   */
  DOMAIN_REGEX,
  /**
   * IP or CIDR. e.g., "192.168.1.1" or "192.168.1.0/24"
   */
  IP_CIDR,
  /**
   * Plain IP without CIDR. e.g., "8.8.8.8"
   */
  IP_PLAIN;

  public static final RuleType$Companion Companion = new RuleType$Companion();
  public static final Object lazySerializer;

  static {
    // Index 20 must stay the SerializerProvider case that builds the RuleType enum serializer from
    // values(); new constants therefore appear in it.
    SerializerProvider serializerProvider = new SerializerProvider(20);
    oe.j_2 mode = oe.j_2.PUBLICATION;
    lazySerializer = oe.a_2.c(mode, serializerProvider);
  }
}
