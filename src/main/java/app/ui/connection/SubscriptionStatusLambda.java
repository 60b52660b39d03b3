/*
 * Row content that, driven by three holders, draws ConfigDetailsKt.ConnectionCheck unless it is
 * hidden and then ConfigDetailsKt.MemoryUsageRow when enabled. The check is skipped only when the
 * current Subscription has hideCheck set, and the memory row appears only when the boolean holder
 * is true. Variant 0 and every other variant run the same steps and differ only in the integer
 * keys passed to c0 and Z.
 */
package app.ui.connection;

import l1.k2_2;
import l1.o0_2;
import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.VLESSConfig;
import o2.v2_2;
import o2.z0_2;

public final class SubscriptionStatusLambda implements df.p_2 {
    public final int variant;
    public final z0_2 subscriptionState;
    public final z0_2 vlessState;
    public final v2_2 enabledState;

    public SubscriptionStatusLambda(z0_2 subscriptionState, z0_2 vlessState, v2_2 enabledState, int variant) {
        this.variant = variant;
        this.subscriptionState = subscriptionState;
        this.vlessState = vlessState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int variant = this.variant;
        o0_2 rowScope = (o0_2) scope;
        o2.p_2 composer = (o2.p_2) composerArg;
        int changed = (Integer) changedArg;
        rowScope.getClass();
        switch (variant) {
            case 0 -> {
                // When bits 2 and 4 of the mask are both clear, one of them is set from
                // f(rowScope): 4 when it returns true, 2 otherwise, so a mask of 0 becomes 4 or 2.
                if ((changed & 6) == 0) {
                    changed |= ((o2.t_2) composer).f(rowScope) ? 4 : 2;
                }
                // Worked values: 4 & 19 = 4 and 2 & 19 = 2 give true, so a mask of 0 always yields
                // true here; a mask of 18 skips the step above (18 & 6 = 2) and 18 & 19 = 18 gives
                // false.
                boolean shouldCompose = (changed & 19) != 18;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(changed & 1, shouldCompose)) {
                    Subscription sub = (Subscription) this.subscriptionState.getValue();
                    // A null subscription counts as not hidden, so ConnectionCheck is drawn while
                    // no subscription is present.
                    if (sub != null && sub.hideCheck) {
                        composerImpl.c0(-1067617395);
                        composerImpl.p(false);
                    } else {
                        composerImpl.c0(-1067828815);
                        VLESSConfig cfg = (VLESSConfig) this.vlessState.getValue();
                        // Z receives the config id, or null when there is no config, before
                        // ConnectionCheck is drawn; this branch then makes two p(false) calls, one
                        // for each of its c0 and Z calls.
                        composerImpl.Z(-172992519, cfg != null ? cfg.id : null);
                        ConfigDetailsKt.ConnectionCheck(new k2_2(), null, composerImpl, 0);
                        composerImpl.p(false);
                        composerImpl.p(false);
                    }
                    // Unboxing throws NullPointerException if the holder contains null, so
                    // enabledState must always contain a Boolean.
                    boolean enabled = (Boolean) this.enabledState.getValue();
                    if (enabled) {
                        composerImpl.c0(-1067565811);
                        ConfigDetailsKt.MemoryUsageRow(new k2_2(), composerImpl, 0);
                        composerImpl.p(false);
                    } else {
                        composerImpl.c0(-1067442803);
                        composerImpl.p(false);
                    }
                } else {
                    composerImpl.V();
                }
            }
            // Same steps as variant 0; only the integer keys given to c0 and Z differ.
            default -> {
                if ((changed & 6) == 0) {
                    changed |= ((o2.t_2) composer).f(rowScope) ? 4 : 2;
                }
                boolean shouldCompose = (changed & 19) != 18;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(changed & 1, shouldCompose)) {
                    Subscription sub2 = (Subscription) this.subscriptionState.getValue();
                    if (sub2 != null && sub2.hideCheck) {
                        composerImpl.c0(61592710);
                        composerImpl.p(false);
                    } else {
                        composerImpl.c0(61396666);
                        VLESSConfig cfg2 = (VLESSConfig) this.vlessState.getValue();
                        composerImpl.Z(-1660586664, cfg2 != null ? cfg2.id : null);
                        ConfigDetailsKt.ConnectionCheck(new k2_2(), null, composerImpl, 0);
                        composerImpl.p(false);
                        composerImpl.p(false);
                    }
                    boolean enabled2 = (Boolean) this.enabledState.getValue();
                    if (enabled2) {
                        composerImpl.c0(61640078);
                        ConfigDetailsKt.MemoryUsageRow(new k2_2(), composerImpl, 0);
                        composerImpl.p(false);
                    } else {
                        composerImpl.c0(61755398);
                        composerImpl.p(false);
                    }
                } else {
                    composerImpl.V();
                }
            }
        }
        return oe.c0_2.a;
    }
}
