package app.settings;

import app.common.Spacers;
import app.core.Unit;
import app.functions.SuspendFunction2;
import app.modifier.Color2;
import app.runtime.ComposerImpl;
import app.runtime.Marker;
import app.runtime.MutableState2;
import app.runtime.Remember;
import app.misc.StringResources;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.R;

// Routing editor sections; mode picks which pair of fields is shown.
public final class SettingsContent implements SuspendFunction2 {
    /**
     * Mode 0 and any value other than 1 each show a domain list and an IP list with different hint
     * text; mode 1 shows the profile name and the global proxy switch. In mode 1 secondaryState
     * must hold a Boolean, otherwise a String.
     */
    public final int mode;
    public final MutableState2 primaryState;
    public final MutableState2 secondaryState;

    public SettingsContent(MutableState2 primaryState, MutableState2 secondaryState, int mode) {
        this.mode = mode;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        Color2 modifier = Color2.INSTANCE;
        Marker empty = Remember.EMPTY;
        MutableState2 primary = this.primaryState;
        MutableState2 secondary = this.secondaryState;
        switch (this.mode) {
            case 0: {
                int changed = (Integer) object2;
                // Low two bits of changed equal to 2 mark the call as a candidate for skipping,
                // and bit 0 is passed alongside. When shouldExecute declines, the whole group is
                // skipped and the previous output stays.
                boolean bl = (changed & 3) != 2;
                int n = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) object;
                if (composerImpl.shouldExecute(n, bl)) {
                    String label = StringResources.get(composerImpl, R.string.routing_domains);
                    String value = (String) primary.getValue();
                    // Remembered slots are read in call order: the first holds the domain setter,
                    // the second the IP setter. Each is built once, when its slot is still EMPTY,
                    // and reused after that. Swapping the reads would give each field the other's
                    // setter.
                    Object setter = composerImpl.rememberedValue();
                    if (setter == empty) {
                        setter = new StateSetter(primary, 5);
                        composerImpl.updateRememberedValue(setter);
                    }
                    // Hint text puts one entry per line.
                    RoutingScreensKt.listField(label, value, (Function1) setter, "geosite:google\ndomain:telegram.org",
                            true, composerImpl, 28032);
                    String ipLabel = Spacers.spacedString(modifier, 12, composerImpl, R.string.routing_ip_addresses,
                            composerImpl);
                    String ipValue = (String) secondary.getValue();
                    Object ipSetter = composerImpl.rememberedValue();
                    if (ipSetter == empty) {
                        ipSetter = new StateSetter(secondary, 6);
                        composerImpl.updateRememberedValue(ipSetter);
                    }
                    RoutingScreensKt.listField(ipLabel, ipValue, (Function1) ipSetter, "geoip:us\n8.8.8.8", true,
                            composerImpl, 28032);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                int changed = (Integer) object2;
                boolean bl = (changed & 3) != 2;
                int n = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) object;
                if (composerImpl.shouldExecute(n, bl)) {
                    String label = StringResources.get(composerImpl, R.string.routing_profile_name_label);
                    String value = (String) primary.getValue();
                    Object setter = composerImpl.rememberedValue();
                    if (setter == empty) {
                        setter = new StateSetter(primary, 3);
                        composerImpl.updateRememberedValue(setter);
                    }
                    // Same remember pattern as mode 0, with the name setter in the first slot and
                    // the switch setter in the second.
                    RoutingScreensKt.textField(label, value, (Function1) setter, true, null, false, composerImpl, 3456,
                            48);
                    String proxyLabel = Spacers.spacedString(modifier, 16, composerImpl,
                            R.string.routing_global_proxy_label, composerImpl);
                    String proxyDescription = StringResources.get(composerImpl, R.string.routing_global_proxy_desc);
                    // The cast fails unless secondaryState holds a Boolean in this mode.
                    boolean checked = (Boolean) secondary.getValue();
                    Object proxySetter = composerImpl.rememberedValue();
                    if (proxySetter == empty) {
                        proxySetter = new StateSetter(secondary, 4);
                        composerImpl.updateRememberedValue(proxySetter);
                    }
                    RoutingScreensKt.switchField(proxyLabel, proxyDescription, checked, (Function1) proxySetter, true,
                            composerImpl, 27648);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                int changed = (Integer) object2;
                boolean bl = (changed & 3) != 2;
                int n = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) object;
                if (composerImpl.shouldExecute(n, bl)) {
                    String label = StringResources.get(composerImpl, R.string.routing_domains);
                    String value = (String) primary.getValue();
                    Object setter = composerImpl.rememberedValue();
                    if (setter == empty) {
                        setter = new StateSetter(primary, 1);
                        composerImpl.updateRememberedValue(setter);
                    }
                    RoutingScreensKt.listField(label, value, (Function1) setter,
                            "geosite:category-ads-all\nad.domain.com", true, composerImpl, 28032);
                    String ipLabel = Spacers.spacedString(modifier, 12, composerImpl, R.string.routing_ip_addresses,
                            composerImpl);
                    String ipValue = (String) secondary.getValue();
                    Object ipSetter = composerImpl.rememberedValue();
                    if (ipSetter == empty) {
                        ipSetter = new StateSetter(secondary, 2);
                        composerImpl.updateRememberedValue(ipSetter);
                    }
                    RoutingScreensKt.listField(ipLabel, ipValue, (Function1) ipSetter, "geoip:ads", true, composerImpl,
                            28032);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
