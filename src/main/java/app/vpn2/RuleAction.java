/*
 * Enumerates routing rule actions; lazySerializer is produced by oe.a_2.c in PUBLICATION mode from
 * SerializerProvider index 19, which builds the enum serializer.
 */
package app.vpn2;

import llc.itdev.incy.domain.model.RuleAction$Companion;

/**
 * Action for routing rules.
 */
public enum RuleAction {
  PROXY,
  DIRECT,
  BLOCK;

  public static final RuleAction$Companion Companion = new RuleAction$Companion();
  public static final Object lazySerializer;

  static {
    SerializerProvider serializerProvider = new SerializerProvider(19);
    oe.j_2 mode = oe.j_2.PUBLICATION;
    lazySerializer = oe.a_2.c(mode, serializerProvider);
  }
}
