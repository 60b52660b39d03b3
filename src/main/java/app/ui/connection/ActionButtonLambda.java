/*
 * Draws one icon button inside a composition, picking the click handler and icon from the variant
 * given at construction. invoke takes the composer and a flags int. It either renders the button
 * or tells the composer to skip to the group end, and it returns Unit.INSTANCE in both cases. The
 * click handler is a SettingsActionLambda built around the view model and kept in the composer's
 * remembered slot, so it is rebuilt only when the view model instance changes or the slot is still
 * empty.
 */
package app.ui.connection;

import app.layout2.SurfaceHost;
import app.subscription.VpnViewModel;
import app.ui.settings.SettingsActionLambda;
import common.Unit;
import functions.Function0;
import functions.SuspendFunction2;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;

public final class ActionButtonLambda implements SuspendFunction2 {
    /**
     * Selects the branch in invoke: 0 gives the first button, and every other value, negative ones
     * included, falls to the default branch.
     */
    public final int variant;
    public final VpnViewModel item;

    /**
     * The arguments arrive in the opposite order to the field declarations, and the int becomes
     * variant.
     */
    public ActionButtonLambda(VpnViewModel vpnViewModel, int i) {
        this.variant = i;
        this.item = vpnViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (variant) {
            case 0: {
                // Skip the button when the composer reports nothing has changed.
                boolean changedFlags = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, changedFlags)) {
                    VpnViewModel vpnViewModel = this.item;
                    boolean changedInstance = composerImpl.changedInstance(vpnViewModel);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // A fresh handler is built and stored when changedInstance reports a change or
                    // the slot still holds the EMPTY marker. Otherwise the handler cached on the
                    // previous pass is reused, so the button keeps the same Function0 across
                    // passes.
                    if (changedInstance || rememberedValue == ComposerEmpty.EMPTY) {
                        rememberedValue = new SettingsActionLambda(vpnViewModel, 12);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    // IconButton gets the cached handler, icon11 as content and the composer; the
                    // other positions are passed as null or false.
                    SurfaceHost.IconButton(function0, null, false, null, null, null, ServerIcons.icon11, composerImpl, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same steps as case 0, except the handler is built with 14 instead of 12 and the icon
            // is icon03.
            default: {
                boolean changedFlags2 = (intValue & 3) != 2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                if (composerImpl2.shouldExecute(intValue & 1, changedFlags2)) {
                    VpnViewModel vpnViewModel2 = this.item;
                    boolean changedInstance2 = composerImpl2.changedInstance(vpnViewModel2);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == ComposerEmpty.EMPTY) {
                        rememberedValue2 = new SettingsActionLambda(vpnViewModel2, 14);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function02 = (Function0) rememberedValue2;
                    SurfaceHost.IconButton(function02, null, false, null, null, null, ServerIcons.icon03, composerImpl2, 805306368, 510);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
