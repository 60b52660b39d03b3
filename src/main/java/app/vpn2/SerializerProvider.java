/*
 * Acts as a no-argument function whose invoke result depends only on the index fixed at
 * construction. Most indices yield a kotlinx serializer for one model field: lists, sets or maps
 * of strings, lists of model objects, enum serializers, or a companion's own serializer. Indices
 * 27 and 28 instead return a ConnectionHolder and a theme color set. RoutingType, RuleAction and
 * RuleType in this package pass 18, 19 and 20 to oe.a_2.c as the source of their lazySerializer.
 * An index outside 0..28 throws IllegalArgumentException.
 */
package app.vpn2;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.StringSerializer;

import java.lang.annotation.Annotation;

import llc.itdev.incy.domain.model.GradientData;
import llc.itdev.incy.domain.model.GradientStopData;
import llc.itdev.incy.domain.model.NoiseConfig;
import llc.itdev.incy.domain.model.DomainStrategy;
import llc.itdev.incy.domain.model.RouteOrder;
import llc.itdev.incy.domain.model.RoutingProfile;
import llc.itdev.incy.domain.model.RoutingRule;
import llc.itdev.incy.domain.model.RoutingType;
import llc.itdev.incy.domain.model.RuleAction;
import llc.itdev.incy.domain.model.RuleType;
import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.SubscriptionConfig;
import llc.itdev.incy.domain.model.VLESSConfig;

import app.ui.theme.ConnectionHolder;
import app.ui.theme.ThemeColorsCompanion;
import app.ui.theme.ThemeMode;

/**
 * Lazily supplies serializers and default values, selected by index.
 */
public final class SerializerProvider implements kotlin.jvm.functions.Function0<Object> {
  /**
   * Fixed in the constructor and read on every invoke; each caller relies on its number meaning
   * the same case below.
   */
  public final int index;

  public SerializerProvider(int i) {
    this.index = i;
  }

  @Override
  public final Object invoke() {
    // Adding a serializer means adding a case here and passing its new index from the caller,
    // otherwise invoke reaches the default and throws.
    switch (this.index) {
      case 0:
        // Reading GradientData.Companion initializes GradientData, if not already done, before a
        // list serializer is built whose elements use GradientStopData's serializer.
        GradientData.Companion companion = GradientData.Companion;
        return new ArrayListSerializer(GradientStopData.Companion.serializer());
      // Each RouteOrder constant is written as the serial name at its own position, e.g. the first
      // declared constant as block-proxy-direct.
      case 1:
        // Six serial names and six null annotation slots are passed with RouteOrder.values();
        // adding or reordering a constant means updating both arrays to match.
        return EnumsKt.createMarkedEnumSerializer("llc.itdev.incy.domain.model.RouteOrder", RouteOrder.values(), new String[]{"block-proxy-direct", "block-direct-proxy", "proxy-block-direct", "proxy-direct-block", "direct-block-proxy", "direct-proxy-block"}, new Annotation[][]{null, null, null, null, null, null});
      case 2:
        RoutingProfile.Companion companion2 = RoutingProfile.Companion;
        return RoutingType.Companion.serializer();
      case 3:
        RoutingProfile.Companion companion3 = RoutingProfile.Companion;
        // Map keyed by DnsProtocol through its companion serializer, with string values.
        return new LinkedHashMapSerializer(DnsProtocol.Companion.serializer(), StringSerializer.INSTANCE);
      case 4:
        RoutingProfile.Companion companion4 = RoutingProfile.Companion;
        StringSerializer serializer = StringSerializer.INSTANCE;
        // One StringSerializer instance serves for both keys and values.
        return new LinkedHashMapSerializer(serializer, serializer);
      case 5:
        RoutingProfile.Companion companion5 = RoutingProfile.Companion;
        return new ArrayListSerializer(StringSerializer.INSTANCE);
      // Cases 5 through 10 each return a new list-of-strings serializer of the same shape.
      case 6:
        RoutingProfile.Companion companion6 = RoutingProfile.Companion;
        return new ArrayListSerializer(StringSerializer.INSTANCE);
      case 7:
        RoutingProfile.Companion companion7 = RoutingProfile.Companion;
        return new ArrayListSerializer(StringSerializer.INSTANCE);
      case 8:
        RoutingProfile.Companion companion8 = RoutingProfile.Companion;
        return new ArrayListSerializer(StringSerializer.INSTANCE);
      case 9:
        RoutingProfile.Companion companion9 = RoutingProfile.Companion;
        return new ArrayListSerializer(StringSerializer.INSTANCE);
      case 10:
        RoutingProfile.Companion companion10 = RoutingProfile.Companion;
        return new ArrayListSerializer(StringSerializer.INSTANCE);
      case 11:
        RoutingProfile.Companion companion11 = RoutingProfile.Companion;
        return DomainStrategy.Companion.serializer();
      case 12:
        RoutingProfile.Companion companion12 = RoutingProfile.Companion;
        return RouteOrder.Companion.serializer();
      case 13:
        RoutingProfile.Companion companion13 = RoutingProfile.Companion;
        return DnsProtocol.Companion.serializer();
      case 14:
        RoutingProfile.Companion companion14 = RoutingProfile.Companion;
        // Cases 13 and 14 both return DnsProtocol's companion serializer.
        return DnsProtocol.Companion.serializer();
      case 15:
        RoutingProfile.Companion companion15 = RoutingProfile.Companion;
        // Same shape as case 3: DnsProtocol keys, string values.
        return new LinkedHashMapSerializer(DnsProtocol.Companion.serializer(), StringSerializer.INSTANCE);
      case 16:
        RoutingRule.Companion companion16 = RoutingRule.Companion;
        return RuleType.Companion.serializer();
      case 17:
        RoutingRule.Companion companion17 = RoutingRule.Companion;
        return RuleAction.Companion.serializer();
      case 18:
        RoutingType[] values6 = RoutingType.values();
        values6.getClass();
        // The serializer uses values() in declaration order under the given serial name; the
        // getClass call serves only as a null check on the array.
        return new EnumSerializer("llc.itdev.incy.domain.model.RoutingType", values6);
      case 19:
        RuleAction[] values7 = RuleAction.values();
        values7.getClass();
        return new EnumSerializer("llc.itdev.incy.domain.model.RuleAction", values7);
      case 20:
        RuleType[] values8 = RuleType.values();
        values8.getClass();
        return new EnumSerializer("llc.itdev.incy.domain.model.RuleType", values8);
      case 21:
        Subscription.Companion companion18 = Subscription.Companion;
        // Decoding into a LinkedHashSet keeps first-seen order and drops duplicate strings.
        return new LinkedHashSetSerializer(StringSerializer.INSTANCE);
      case 22:
        Subscription.Companion companion19 = Subscription.Companion;
        return new ArrayListSerializer(StringSerializer.INSTANCE);
      case 23:
        SubscriptionConfig.PremiumSettings.Companion companion20 = SubscriptionConfig.PremiumSettings.Companion;
        return new ArrayListSerializer(StringSerializer.INSTANCE);
      case 24:
        SubscriptionConfig.PremiumSettings.Companion companion21 = SubscriptionConfig.PremiumSettings.Companion;
        return new ArrayListSerializer(StringSerializer.INSTANCE);
      case 25:
        VLESSConfig.Companion companion22 = VLESSConfig.Companion;
        return new ArrayListSerializer(StringSerializer.INSTANCE);
      case 26:
        VLESSConfig.Companion companion23 = VLESSConfig.Companion;
        // Each list element goes through NoiseConfig's companion serializer.
        return new ArrayListSerializer(NoiseConfig.Companion.serializer());
      case 27:
        // Cases 27 and 28 return plain values rather than serializers, so a caller must know which
        // kind its index yields.
        return new ConnectionHolder();
      case 28:
        ThemeColorsCompanion.INSTANCE.getClass();
        // Always the color set for ThemeMode.GREEN.
        return ThemeColorsCompanion.forMode(ThemeMode.GREEN);
      default:
        // The message carries the bad index, e.g. 29 gives "SerializerProvider has no body for
        // index 29".
        throw new IllegalArgumentException("SerializerProvider has no body for index " + this.index);
    }
  }
}
