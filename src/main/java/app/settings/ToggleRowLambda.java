package app.settings;

/** Recomposes SubscriptionScreens.ToggleSettingRow with its arguments and the same defaults mask. */
public final class ToggleRowLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final p3.g_2 icon;
    public final long iconColor;
    public final String title;
    public final String status;
    public final boolean checked;
    public final kotlin.jvm.functions.Function1 onStatusChange;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ToggleRowLambda(p3.g_2 icon, long iconColor, String title, String status, boolean checked,
            kotlin.jvm.functions.Function1 onStatusChange, boolean enabled, int changed, int defaults) {
        this.icon = icon;
        this.iconColor = iconColor;
        this.title = title;
        this.status = status;
        this.checked = checked;
        this.onStatusChange = onStatusChange;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        SubscriptionScreens.ToggleSettingRow(this.icon, this.iconColor, this.title, this.status, this.checked, this.onStatusChange,
                this.enabled, (o2.p_2) composer, o2.j_2.C(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
