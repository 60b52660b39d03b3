package app.settings;

import app.vpn2.AppEntry;

/**
 * The restart block of AppScreensKt.AppListItem (kind 1, the one its call passes): composes the
 * row again with its arguments.
 */
public final class AppItemRecomposer implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppEntry app;
    public final boolean isSelected;
    public final df.a_2 onClick;
    public final int changed;
    public final int kind;

    public AppItemRecomposer(AppEntry app, boolean isSelected, df.a_2 onClick, int changed, int kind) {
        this.app = app;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppScreensKt.AppListItem(this.app, this.isSelected, this.onClick, (o2.p_2) composer, o2.j_2.C(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
