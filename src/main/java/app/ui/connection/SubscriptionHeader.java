/*
 * Picks, by index and by whether title is null, a ViewModelAction code and a ServerIcons icon,
 * caches the action through the composer and passes both to j2.t_2.o. Index 0 uses code 10 with
 * icon05 for a null title, or code 11 with icon06 otherwise. Any other index uses code 15 with
 * icon07 for a null title and emits nothing for a non-null one. Unlike SubscriptionFooter, the
 * cached action is rebuilt whenever composerImpl.h reports the view model as changed.
 */
package app.ui.connection;

import app.subscription.VpnViewModel;

import app.ui.settings.ViewModelAction;

public final class SubscriptionHeader implements df.o_2 {
    public final int index;
    public final String title;
    public final VpnViewModel viewModel;

    /**
     * Parameters run index, view model, title, while the fields are declared index, title, view
     * model.
     */
    public SubscriptionHeader(int i, VpnViewModel vpnViewModel, String str) {
        this.index = i;
        this.title = str;
        this.viewModel = vpnViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0: {
                o2.p_2 composer = (o2.p_2) obj;
                int intValue = (Integer) obj2;
                // Compose only when the changed flags do not allow skipping
                boolean shouldCompose = (intValue & 3) != 2;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(intValue & 1, shouldCompose)) {
                    String str = this.title;
                    VpnViewModel vpnViewModel = this.viewModel;
                    o2.g_2 empty = o2.o_2.a;
                    // Only whether title is null matters; its text is never read in this class.
                    if (str == null) {
                        // Each branch opens with its own constant passed to c0 and closes with
                        // p(false) before leaving; any new branch needs the same pairing.
                        composerImpl.c0(-56512006);
                        boolean changed = composerImpl.h(vpnViewModel);
                        Object rememberedValue = composerImpl.P();
                        // Rebuilds when h reports vpnViewModel changed or the stored value is
                        // o2.o_2.a, so a different view model instance gets a new ViewModelAction
                        // with code 10.
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new ViewModelAction(vpnViewModel, 10);
                            composerImpl.m0(rememberedValue);
                        }
                        j2.t_2.o((df.a_2) rememberedValue, null, false, null, null, null, ServerIcons.icon05, composerImpl, 805306368, 510);
                        composerImpl.p(false);
                    } else {
                        composerImpl.c0(-56294510);
                        boolean changed2 = composerImpl.h(vpnViewModel);
                        Object rememberedValue2 = composerImpl.P();
                        if (changed2 || rememberedValue2 == empty) {
                            // Same caching as the null-title branch but with code 11, so the two
                            // title states use different action codes.
                            rememberedValue2 = new ViewModelAction(vpnViewModel, 11);
                            composerImpl.m0(rememberedValue2);
                        }
                        j2.t_2.o((df.a_2) rememberedValue2, null, false, null, null, null, ServerIcons.icon06, composerImpl, 805306368, 510);
                        composerImpl.p(false);
                    }
                } else {
                    composerImpl.V();
                }
                return oe.c0_2.a;
            }
            // Any index other than 0 lands here, including negatives.
            default: {
                o2.p_2 composer2 = (o2.p_2) obj;
                int intValue2 = (Integer) obj2;
                boolean shouldCompose2 = (intValue2 & 3) != 2;
                o2.t_2 composerImpl2 = (o2.t_2) composer2;
                if (composerImpl2.S(intValue2 & 1, shouldCompose2)) {
                    if (this.title == null) {
                        composerImpl2.c0(-704529392);
                        VpnViewModel vpnViewModel2 = this.viewModel;
                        boolean changed3 = composerImpl2.h(vpnViewModel2);
                        Object rememberedValue3 = composerImpl2.P();
                        if (changed3 || rememberedValue3 == o2.o_2.a) {
                            // Code 15 with icon07, built only for a null title.
                            rememberedValue3 = new ViewModelAction(vpnViewModel2, 15);
                            composerImpl2.m0(rememberedValue3);
                        }
                        j2.t_2.o((df.a_2) rememberedValue3, null, false, null, null, null, ServerIcons.icon07, composerImpl2, 805306368, 510);
                        composerImpl2.p(false);
                    } else {
                        // A non-null title emits nothing, but the c0 and p(false) pair is still
                        // issued, keeping both branches structurally alike.
                        composerImpl2.c0(-704342958);
                        composerImpl2.p(false);
                    }
                } else {
                    composerImpl2.V();
                }
                return oe.c0_2.a;
            }
        }
    }
}
