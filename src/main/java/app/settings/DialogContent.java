/*
 * Forwards its seven stored values unchanged to RoutingScreensKt.ProxyServerItem, adding the first
 * argument cast to o2.p_2 and a value derived from the constant 1; the second argument must be an
 * Integer or the cast throws, but its value is otherwise not used.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

public final class DialogContent implements df.o_2 {

    public final p3.g_2 preferences;

    public final long limit;

    public final String title;

    public final String subtitle;

    public final boolean enabled;

    public final Function1 onConfirm;

    public final boolean visible;

    public DialogContent(p3.g_2 preferences, long limit,
                               String title,
                               String subtitle ,boolean enabled,
                               Function1 onConfirm, boolean visible,
                               int changed) {

        this.preferences = preferences;

        this.limit = limit;

        this.title = title;

        this.subtitle = subtitle;

        this.enabled = enabled;

        this.onConfirm = onConfirm;

        this.visible = visible;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        o2.p_2 composer = (o2.p_2) obj;

        ((Integer) obj2).getClass();

        // Derived from the literal 1 on every call, never from the incoming argument.
        int n1 = o2.j_2.C(1);

        RoutingScreensKt.ProxyServerItem(preferences,limit,title,
                subtitle,enabled,onConfirm,visible,composer,n1);

        return oe.c0_2.a;
    }
}
