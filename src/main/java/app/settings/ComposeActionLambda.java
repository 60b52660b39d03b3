/*
 * Holds the arguments of one of two composable calls and replays them when it is invoked with a
 * composer: mode 0 draws AppScreensKt.LabeledListItem and mode 1 draws ServerViews.configItem.
 * Each constructor fixes the mode and stores its arguments in the shared fields. invoke casts
 * those fields back to the types that constructor stored, makes the call, and returns
 * Unit.INSTANCE.
 */
package app.settings;

import app.animation.DisplayMode;
import app.core.Unit;
import app.functions.Function0;
import app.functions.SuspendFunction2;
import app.graphics.VectorIcon;
import app.modifier.Modifier;
import app.runtime.ChangedBits;
import app.runtime.Composer;
import app.ui.settings.ServerViews;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.VLESSConfig;

// Shared body of several composable lambdas; mode picks the one that runs.
public final class ComposeActionLambda implements SuspendFunction2 {
    /**
     * Fixed by the constructor used: 0 for the toggle row, 1 for the config item.
     * The four Object fields change type with the mode, so each branch's casts only hold for its
     * own constructor.
     */
    public final int mode;
    /**
     * Holds the icon in mode 0 and the VLESSConfig in mode 1. secondary, tertiary and quaternary
     * also follow the constructor's mapping, so if a constructor changes which field gets which
     * argument, the matching cast in invoke has to change with it.
     */
    public final Object primary;
    public final boolean flagA;
    public final boolean flagB;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    /**
     * Mode 0 uses this as the base of its changed value. Mode 1 passes it unchanged as the last
     * argument, apart from the changed value.
     */
    public final int flags;

    @Override
    public final Object invoke(Object var1, Object var2) {
        // var1 must be the Composer, and var2 is not read. Neither constructor can set a mode
        // other than 0 or 1, so the default branch only throws IllegalStateException.
        switch (this.mode) {
            case 0: {
                VectorIcon icon = (VectorIcon) this.primary;
                String title = (String) this.secondary;
                String subtitle = (String) this.tertiary;
                Function1 onChange = (Function1) this.quaternary;
                // Mode 0 sets bit 0 on the stored flags before passing them on as the
                // changed argument.
                int changed = ChangedBits.updateChangedFlags(this.flags | 1);
                // flagA and flagB go in as the fourth and fifth arguments. With flags 4, for
                // example, updateChangedFlags received 4 | 1 = 5.
                AppScreensKt.LabeledListItem(icon, title, subtitle, this.flagA, this.flagB, onChange, (Composer) var1, changed);
                break;
            }
            case 1: {
                VLESSConfig config = (VLESSConfig) this.primary;
                Function0 callback = (Function0) this.secondary;
                Modifier modifier = (Modifier) this.tertiary;
                DisplayMode displayMode = (DisplayMode) this.quaternary;
                // Mode 1 always builds its changed value from 1, whatever the stored flags hold.
                int changed = ChangedBits.updateChangedFlags(1);
                ServerViews.configItem(config, this.flagA, callback, modifier, this.flagB, displayMode, (Composer) var1,
                        changed, this.flags);
                break;
            }
            default:
                throw new IllegalStateException("ComposeActionLambda mode " + this.mode);
        }
        return Unit.INSTANCE;
    }

    public ComposeActionLambda(VLESSConfig config, boolean flagA, Function0 callback, Modifier modifier, boolean flagB,
            DisplayMode displayMode, int changed, int flags) {
        this.mode = 1;
        this.primary = config;
        this.flagA = flagA;
        this.secondary = callback;
        this.tertiary = modifier;
        this.flagB = flagB;
        this.quaternary = displayMode;
        this.flags = flags;
    }

    public ComposeActionLambda(VectorIcon icon, String title, String subtitle, boolean flagA, boolean flagB,
            Function1 onChange, int flags) {
        this.mode = 0;
        this.primary = icon;
        this.secondary = title;
        this.tertiary = subtitle;
        this.flagA = flagA;
        this.flagB = flagB;
        this.quaternary = onChange;
        this.flags = flags;
    }
}
