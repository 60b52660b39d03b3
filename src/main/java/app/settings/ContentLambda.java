/*
 * Captures the inputs of a preset-DNS section and, when invoked with a composer and an Integer,
 * passes them unchanged and in constructor order to VpnSettingsScreens.PresetDnsSection.
 */
package app.settings;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ContentLambda implements df.o_2 {
    public final p3.g_2 group;
    public final long timeoutMs;
    public final String title;
    public final String subtitle;
    public final List items;
    public final String selectedKey;
    public final Function1 onSelect;
    public final int flags;

    public ContentLambda(p3.g_2 group, long timeoutMs, String title, String subtitle, List items, String selectedKey, Function1 onSelect, int flags) {
        this.group = group;
        this.timeoutMs = timeoutMs;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.selectedKey = selectedKey;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object item) {
        o2.p_2 composer2 = (o2.p_2) composer;
        ((Integer) item).getClass();
        // Unlike the sibling wrappers, the stored flags are ORed with 1 before going to o2.j_2.C,
        // so the low bit is set whatever flags held: 6 becomes 7, 7 stays 7.
        int byteKey = o2.j_2.C(this.flags | 1);
        VpnSettingsScreens.PresetDnsSection(
                this.group, this.timeoutMs, this.title, this.subtitle, this.items,
                this.selectedKey, this.onSelect, composer2, byteKey);
        return oe.c0_2.a;
    }
}
