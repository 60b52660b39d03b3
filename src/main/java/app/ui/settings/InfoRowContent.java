/*
 * Holds the arguments for VpnScreensKt.StatsPanel and replays that call on every invoke, using the
 * first argument as the composer and ignoring the second.
 */
package app.ui.settings;

public final class InfoRowContent implements df.o_2 {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String detail;
    public final long primaryColor;
    public final long secondaryColor;
    public final long accentColor;

    public InfoRowContent(boolean enabled, String title, String subtitle, String detail, long primaryColor, long secondaryColor, long accentColor, int flags) {
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.accentColor = accentColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o2.p_2 composer = (o2.p_2) obj;
        // The flags come from the constant 1 rather than from any captured mask, so every call
        // passes the same value.
        int flags = o2.j_2.C(1);
        VpnScreensKt.StatsPanel(this.enabled, title, subtitle, detail, primaryColor, secondaryColor, accentColor, composer, flags);
        return oe.c0_2.a;
    }
}
