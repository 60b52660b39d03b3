/*
 * A two-argument callback that renders one of two composables from the fields set by its single
 * constructor. With classId 0 it calls ConfigListUi.DeviceTypeSelector with a DnsProtocol, a
 * Function1 and the stored long. With any other classId it calls UiComponentsKt.ConfigSummary with
 * a VLESSConfig, a c3.r_2 and the same long.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function1;

import app.animation.UiComponentsKt;
import app.vpn2.DnsProtocol;
import llc.itdev.incy.domain.model.VLESSConfig;

public final class ScreenContentWrapper
implements df.o_2 {
    public final Object $extraPadding$inlined;
    public final int classId;
    public final long $selectedProtocol$inlined;
    public final Object $this_SettingsSectionContent$inlined;
    public final int $type$inlined;

    /**
     * The two Object parameters are untyped, so the caller must match them to n2. Class 0 needs a
     * DnsProtocol and a Function1, any other class needs a VLESSConfig and a c3.r_2, or the casts
     * in invoke throw ClassCastException.
     */
    public ScreenContentWrapper(Object object, Object object2, long l, int n, int n2) {
        this.classId = n2;
        this.$this_SettingsSectionContent$inlined = object;
        this.$extraPadding$inlined = object2;
        this.$selectedProtocol$inlined = l;
        this.$type$inlined = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.classId) {
            default: {
                VLESSConfig vLESSConfig = (VLESSConfig)this.$this_SettingsSectionContent$inlined;
                c3.r_2 modifier = (c3.r_2)this.$extraPadding$inlined;
                o2.p_2 composer = (o2.p_2)object;
                // Both branches set the lowest bit of the stored int before o2.j_2.C, so 0 becomes
                // 1. The second invoke argument is ignored.
                int n = this.$type$inlined | 1;
                n = o2.j_2.C(n);
                UiComponentsKt.ConfigSummary(vLESSConfig, modifier, this.$selectedProtocol$inlined, composer, n);
                return oe.c0_2.a;
            }
            case 0: 
        }
        DnsProtocol dnsProtocol = (DnsProtocol)this.$this_SettingsSectionContent$inlined;
        Function1 function1 = (Function1)this.$extraPadding$inlined;
        o2.p_2 composer = (o2.p_2)object;
        int n = this.$type$inlined | 1;
        n = o2.j_2.C(n);
        ConfigListUi.DeviceTypeSelector(dnsProtocol, function1, this.$selectedProtocol$inlined, composer, n);
        return oe.c0_2.a;
    }
}
