/*
 * Calls RoutingScreensKt.LanLabel again with the given composer and with changed's lowest bit set;
 * kind is stored but never read, so every instance does the same thing.
 */
package app.settings;

/** Recomposes RoutingScreensKt.LanLabel (kind 18, the only one built). */
public final class ScreenLambda2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int changed;
    public final int kind;

    public ScreenLambda2(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        RoutingScreensKt.LanLabel((o2.p_2) composer, o2.j_2.C(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
