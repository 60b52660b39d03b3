/*
 * Holds the arguments for one RoutingScreensKt.DnsServerField call and replays them when invoked,
 * using the first argument as the o2.p_2 and ignoring the second.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

public final class SettingsItemContent2 implements df.o_2 {
    public final String title;
    public final String subtitle;
    public final Function1 onClick;
    public final boolean enabled;
    public final String valueText;
    public final boolean checked;
    public final int changedFlags;
    public final int defaultFlags;

    public SettingsItemContent2(String title, String subtitle, Function1 onClick, boolean enabled, String valueText, boolean checked, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.enabled = enabled;
        this.valueText = valueText;
        this.checked = checked;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        o2.p_2 composer = (o2.p_2) p1;
        // The low bit is forced on before o2.j_2.C sees the flags, so a stored changedFlags of 6
        // goes in as 7 while 7 stays 7; defaultFlags is passed on unchanged.
        int changed = o2.j_2.C(changedFlags | 1);
        RoutingScreensKt.DnsServerField(title, subtitle, onClick, enabled, valueText, checked, composer, changed, defaultFlags);
        return oe.c0_2.a;
    }
}
