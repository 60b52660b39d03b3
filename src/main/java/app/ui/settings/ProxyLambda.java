/*
 * Re-invokes settingsScreen with the four dependencies captured at construction, taking the
 * composer from the caller. The second invoke argument must be a non-null Integer, though its
 * value is not used. Both branches make the identical call.
 */
package app.ui.settings;

import app.settings2.SettingsRepository;
import app.subscription.RoutingViewModel;
import app.subscription.SettingsViewModel;

import df.Function0;
import df.Function2;

import o2.Composer;
import o2.RecomposeScopeImplKt;

import oe.Unit;

public final class ProxyLambda implements Function2 {
    public final int branch;
    public final Function0 state;
    public final SettingsViewModel pager;
    public final RoutingViewModel listener;
    public final SettingsRepository session;

    /**
     * branch is stored as given. Any value other than 0 takes the default path, which makes the
     * same call as case 0.
     */
    public ProxyLambda(Function0 function0, SettingsViewModel settingsViewModel, RoutingViewModel routingViewModel, SettingsRepository settingsRepository, int changed, int branch) {
        this.branch = branch;

        this.state = function0;
        this.pager = settingsViewModel;
        this.listener = routingViewModel;
        this.session = settingsRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The changed flags always come from the constant 7 passed through
                // updateChangedFlags, whatever the caller passes to invoke.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(7);
                SettingsScreensKt.settingsScreen(
                        this.state,
                        this.pager,
                        this.listener,
                        this.session,
                        $composer,
                        $dirty);
                break;
            default:
                $composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(7);
                SettingsScreensKt.settingsScreen(
                        this.state,
                        this.pager,
                        this.listener,
                        this.session,
                        $composer,
                        $dirty2);
                break;
        }
        return Unit.INSTANCE;
    }
}
