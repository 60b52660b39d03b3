/*
 * Keeps a routing profile, a dismiss callback and call flags, and on each invoke calls
 * AppScreensKt.ProfileQrCode again with that profile and callback and the passed composer. The
 * second argument goes unused and Unit is returned.
 */
package app.ui;

/** Recomposes app.settings.AppScreensKt.ProfileQrCode (kind 8, the only one built) with its arguments. */
public final class RestartGroupLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final llc.itdev.incy.domain.model.RoutingProfile profile;
    public final int changed;
    public final int kind;
    public final df.a_2 onDismiss;

    public RestartGroupLambda(llc.itdev.incy.domain.model.RoutingProfile profile, int changed, int kind, df.a_2 onDismiss) {
        this.profile = profile;
        this.changed = changed;
        this.kind = kind;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The flags passed are the stored ones with bit 0 set, so every call hands the same value.
        app.settings.AppScreensKt.ProfileQrCode(this.profile, this.onDismiss, (o2.p_2) composer, o2.j_2.C(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
