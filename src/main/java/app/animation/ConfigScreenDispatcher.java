/*
 * Draws one section of the VLESS configuration screen each time it is invoked, with the section
 * picked by an index fixed at construction. Every section function receives the same config, the
 * same live-traffic flag and the same callback, together with the composer that arrives as the
 * first argument. Indices 0 to 12 map to thirteen named sections in a fixed order. Any other
 * value, negative or larger, falls through to the advanced section.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.VLESSConfig;

/**
 * Restart lambda that calls one of the config section composables again on recomposition,
 * chosen by the section index given at construction.
 */
public final class ConfigScreenDispatcher implements df.o_2 {
    /**
     * Callback passed as the third argument to every section function.
     */
    public final Function1 displayInfoPanel;
    /**
     * Section index taken from the last constructor argument; despite its name, it only chooses
     * which section invoke draws.
     */
    public final int displayTotalMb;
    /**
     * Flag handed to every section function as its second argument.
     */
    public final boolean liveTrafficData;
    public final VLESSConfig config;

    public ConfigScreenDispatcher(VLESSConfig vLESSConfig, boolean z, Function1 function1, int i, int i2) {
        this.displayTotalMb = i2;
        this.config = vLESSConfig;
        this.liveTrafficData = z;
        this.displayInfoPanel = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int moonstrikeAnimateTo = this.displayTotalMb;
        o2.p_2 composer = (o2.p_2) obj;
        ((Integer) obj2).getClass();

        // Example: an index of 5 draws RealitySection, while 13 or -1 reach the default branch and
        // draw AdvancedSection.
        switch (moonstrikeAnimateTo) {
            case 0:
                ConfigSectionsKt.GeneralSection(config, liveTrafficData, displayInfoPanel, composer, o2.j_2.C(385));
                break;
            case 1:
                ConfigSectionsKt.ServerSection(config, liveTrafficData, displayInfoPanel, composer, o2.j_2.C(385));
                break;
            case 2:
                ConfigSectionsKt.AuthSection(config, liveTrafficData, displayInfoPanel, composer, o2.j_2.C(385));
                break;
            case 3:
                ConfigSectionsKt.TransportSection(config, liveTrafficData, displayInfoPanel, composer, o2.j_2.C(385));
                break;
            case 4:
                ConfigSectionsKt.TlsSection(config, liveTrafficData, displayInfoPanel, composer, o2.j_2.C(385));
                break;
            case 5:
                ConfigSectionsKt.RealitySection(config, liveTrafficData, displayInfoPanel, composer, o2.j_2.C(385));
                break;
            case 6:
                ConfigSectionsKt.WebSocketSection(config, liveTrafficData, displayInfoPanel, composer, o2.j_2.C(385));
                break;
            case 7:
                ConfigSectionsKt.GrpcSection(config, liveTrafficData, displayInfoPanel, composer, o2.j_2.C(385));
                break;
            case 8:
                ConfigSectionsKt.HttpSection(config, liveTrafficData, displayInfoPanel, composer, o2.j_2.C(385));
                break;
            case 9:
                ConfigSectionsKt.MuxSection(config, liveTrafficData, displayInfoPanel, composer, o2.j_2.C(385));
                break;
            case 10:
                ConfigSectionsKt.FragmentSection(config, liveTrafficData, displayInfoPanel, composer, o2.j_2.C(385));
                break;
            case 11:
                ConfigSectionsKt.SniffingSection(config, liveTrafficData, displayInfoPanel, composer, o2.j_2.C(385));
                break;
            case 12:
                ConfigSectionsKt.DnsSection(config, liveTrafficData, displayInfoPanel, composer, o2.j_2.C(385));
                break;
            default:
                ConfigSectionsKt.AdvancedSection(config, liveTrafficData, displayInfoPanel, composer, o2.j_2.C(385));
                break;
        }
        return oe.c0_2.a;
    }
}
