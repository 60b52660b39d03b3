package app.settings;

/** Recomposes a row of the settings lists (AppScreensKt.ProfileInfoRow) with its arguments. */
public final class InfoRowRestartLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final df.a_2 onClick;
    public final int changed;

    public InfoRowRestartLambda(String title, String subtitle, boolean selected, df.a_2 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppScreensKt.ProfileInfoRow(o2.j_2.C(this.changed | 1), this.onClick, this.title, this.subtitle, (o2.p_2) composer, this.selected);
        return kotlin.Unit.INSTANCE;
    }
}
