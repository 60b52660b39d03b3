/*
 * Replays a VpnScreensKt.SubscriptionCard call with the captured subscription and colours. Variant
 * 0, set by the two-argument constructor, reads the change mask from the second argument and calls
 * V instead of drawing the card when S declines. Variants 1, 2 and any other value ignore that
 * mask and always call the card with flags from C(1).
 */
package app.ui.settings;

import llc.itdev.incy.domain.model.Subscription;

import app.ui.theme.ThemeColors;

public final class SubscriptionContent implements df.o_2 {
    public final int variant;
    public final Subscription subscription;
    public final ThemeColors colors;

    public SubscriptionContent(Subscription subscription, ThemeColors colors) {
        variant = 0;
        this.subscription = subscription;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        o2.p_2 composer = (o2.p_2) obj;
        Integer changed = (Integer) obj2;
        switch (variant) {
            case 0:
                {
                    int intValue = changed;
                    // Skipping is possible only when the low two bits equal 2, as with masks 2 or
                    // 6; masks 0, 1 and 3 always draw.
                    boolean shouldCompose = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(forceFlag, shouldCompose)) {
                        VpnScreensKt.SubscriptionCard(subscription, colors, composerImpl, 0);
                    } else {
                        composerImpl.V();
                    }
                    return oe.c0_2.a;
                }
            case 1:
                {
                    // Cases 1, 2 and the default differ only in their labels; each breaks to the
                    // shared return of unit.
                    int flags = o2.j_2.C(1);
                    VpnScreensKt.SubscriptionCard(subscription, colors, composer, flags);
                    break;
                }
            case 2:
                {
                    int flags = o2.j_2.C(1);
                    VpnScreensKt.SubscriptionCard(subscription, colors, composer, flags);
                    break;
                }
            default:
                {
                    int flags = o2.j_2.C(1);
                    VpnScreensKt.SubscriptionCard(subscription, colors, composer, flags);
                    break;
                }
        }
        return oe.c0_2.a;
    }

    /**
     * Lets a caller choose the variant directly; any value other than 0 takes the path that draws
     * without checking the mask.
     */
    public SubscriptionContent(Subscription subscription, ThemeColors colors, int flags, int variant) {
        this.variant = variant;
        this.subscription = subscription;
        this.colors = colors;
    }
}
