/*
 * Holds the arguments of one AppScreensKt.AppIcon call and, on each invoke, calls AppIcon again
 * with them and the passed composer; the second argument is ignored and Unit is returned.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import app.settings.AppScreensKt;

/** AppScreensKt.AppIcon's restart block (kind 4; no tree holds the class). */
public final class ImageContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Drawable icon;
    public final String name;
    public final c3.r_2 modifier;
    public final int changed;

    public ImageContentLambda(Drawable icon, String name, c3.r_2 modifier, int changed, int kind) {
        this.icon = icon;
        this.name = name;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The stored flags go out with bit 0 set (changed | 1), the same value on every call.
        AppScreensKt.AppIcon(this.icon, this.name, this.modifier, (o2.p_2) composer, o2.j_2.C(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
