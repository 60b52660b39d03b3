/*
 * Holds every argument of RoutingScreensKt.ProxyServerItem: an icon, a Long colour, title,
 * subtitle, checked state, toggle callback, enabled flag and flags. Each invoke replays the call
 * with the composer it is given, ignores its second argument and returns Unit.
 */
package app.settings;

/** Recomposes RoutingScreensKt.ProxyServerItem with its arguments. */
public final class SwitchRowRecomposer implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final p3.g_2 icon;
    public final long color;
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final kotlin.jvm.functions.Function1 onToggle;
    public final boolean enabled;
    public final int changed;

    public SwitchRowRecomposer(p3.g_2 icon, long color, String title, String subtitle, boolean checked, kotlin.jvm.functions.Function1 onToggle, boolean enabled, int changed) {
        this.icon = icon;
        this.color = color;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.onToggle = onToggle;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Arguments are passed in constructor order. Only the flags change, with bit 0 set by | 1,
        // so a stored 0 becomes 1.
        RoutingScreensKt.ProxyServerItem(this.icon, this.color, this.title, this.subtitle, this.checked, this.onToggle, this.enabled, (o2.p_2) composer, o2.j_2.C(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
