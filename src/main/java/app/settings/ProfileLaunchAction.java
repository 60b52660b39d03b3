/*
 * Captures a routing profile, a RoutingViewModel and three state objects, and on each invoke
 * builds one new continuation from them, chosen by step, then passes it with scope to of.a0_2.z.
 * It returns oe.c0_2.a and does no other work itself.
 */
package app.settings;

import app.subscription.RoutingViewModel;
import kotlinx.coroutines.CoroutineScope;
import llc.itdev.incy.domain.model.RoutingProfile;

public final class ProfileLaunchAction implements df.a_2 {
    public final RoutingProfile profile;
    public final CoroutineScope scope;
    /**
     * Fixed at construction, so one action always builds the same variant, but each invoke builds
     * a fresh continuation, so two invokes hand over two.
     */
    public final int step;
    public final RoutingViewModel updater;
    public final o2.z0_2 profileState;
    public final o2.z0_2 routingState;
    public final o2.z0_2 stateFlow;

    public ProfileLaunchAction(CoroutineScope scope, RoutingProfile profile, RoutingViewModel updater, o2.z0_2 profileState, o2.z0_2 routingState, o2.z0_2 stateFlow, int step) {
        this.step = step;
        this.scope = scope;
        this.profile = profile;
        this.updater = updater;
        this.profileState = profileState;
        this.routingState = routingState;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke() {
        switch (this.step) {
            case 0:
                // Step 0 is the only one that uses PlainDnsContinuation. Steps 1, 2 and any other
                // value map to GeoDataCoroutine variants 0, 1 and 2.
                of.a0_2.z(this.scope, null, null, new PlainDnsContinuation(this.profile, this.updater, this.profileState, this.routingState, this.stateFlow, null, 0), 3);
                break;
            case 1:
                of.a0_2.z(this.scope, null, null, new GeoDataCoroutine(this.profile, this.updater, this.profileState, this.routingState, this.stateFlow, null, 0), 3);
                break;
            case 2:
                of.a0_2.z(this.scope, null, null, new GeoDataCoroutine(this.profile, this.updater, this.profileState, this.routingState, this.stateFlow, null, 1), 3);
                break;
            default:
                of.a0_2.z(this.scope, null, null, new GeoDataCoroutine(this.profile, this.updater, this.profileState, this.routingState, this.stateFlow, null, 2), 3);
                break;
        }
        return oe.c0_2.a;
    }
}
