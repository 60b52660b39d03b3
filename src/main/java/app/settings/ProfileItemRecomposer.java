package app.settings;

/** Recomposes RoutingScreensKt.ProfileItem with its arguments. */
public final class ProfileItemRecomposer implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String title;
    public final long color;
    public final boolean expanded;
    public final df.a_2 onClick;
    public final int domainCount;
    public final int ipCount;
    public final w2.d_2 content;
    public final int changed;

    public ProfileItemRecomposer(String title, long color, boolean expanded, df.a_2 onClick, int domainCount, int ipCount, w2.d_2 content, int changed) {
        this.title = title;
        this.color = color;
        this.expanded = expanded;
        this.onClick = onClick;
        this.domainCount = domainCount;
        this.ipCount = ipCount;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        RoutingScreensKt.ProfileItem(this.title, this.color, this.expanded, this.onClick, this.domainCount, this.ipCount, this.content, (o2.p_2) composer, o2.j_2.C(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
