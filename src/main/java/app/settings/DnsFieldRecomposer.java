package app.settings;

/** Recomposes RoutingScreensKt.DnsServerField with its arguments and the same defaults mask. */
public final class DnsFieldRecomposer implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String label;
    public final String value;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final boolean enabled;
    public final String placeholder;
    public final boolean invalid;
    public final int changed;
    public final int defaults;

    public DnsFieldRecomposer(String label, String value, kotlin.jvm.functions.Function1 onValueChange, boolean enabled, String placeholder, boolean invalid, int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.placeholder = placeholder;
        this.invalid = invalid;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        RoutingScreensKt.DnsServerField(this.label, this.value, this.onValueChange, this.enabled, this.placeholder, this.invalid, (o2.p_2) composer, o2.j_2.C(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
