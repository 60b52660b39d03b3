/*
 * Used as a one-argument callback that receives a DisposableEffectScope. Each call stores the
 * captured activity on the captured VpnViewModel and returns a new HolderClearAction built from
 * that view model and a tag. The tag is 0 when kind is 0 and 1 for every other kind; otherwise the
 * two branches do the same work.
 */
package app.ui.settings;

import android.app.Activity;

import app.subscription.VpnViewModel;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.DisposableEffectScope;

// Stores the activity on the view model and returns a HolderClearAction for it.
public final class ActivityAssigner implements Function1 {
    public final Activity activity;
    public final int kind;
    public final VpnViewModel viewHost;

    public ActivityAssigner(VpnViewModel vpnViewModel, Activity activity, int i) {
        this.kind = i;
        this.viewHost = vpnViewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        HolderClearAction holderClearAction;
        DisposableEffectScope launchContext = (DisposableEffectScope) obj;
        switch (this.kind) {
            case 0:
                // getClass on a null scope throws NullPointerException, so a null argument fails
                // here before setActivity runs.
                launchContext.getClass();
                VpnViewModel tVpnViewModel = this.viewHost;
                tVpnViewModel.setActivity(this.activity);
                holderClearAction = new HolderClearAction(tVpnViewModel, 0);
                return holderClearAction;
            default:
                launchContext.getClass();
                VpnViewModel tVpnViewModel2 = this.viewHost;
                tVpnViewModel2.setActivity(this.activity);
                holderClearAction = new HolderClearAction(tVpnViewModel2, 1);
                return holderClearAction;
        }
    }

}
