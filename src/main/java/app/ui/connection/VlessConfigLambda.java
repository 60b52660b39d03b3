/*
 * Holds the values needed to draw one VLESS configuration's details and replays them whenever it
 * is invoked. invoke casts its first argument to a Composer and never reads the second. It
 * forwards every stored field, in declaration order, to ConnectionItems.ConfigDetails with flags
 * from ChangedBits.updateChangedFlags(1), then returns Unit.INSTANCE.
 */
package app.ui.connection;

import common.Unit;
import functions.Function0;
import functions.SuspendFunction2;
import llc.itdev.incy.domain.model.VLESSConfig;
import runtime.ChangedBits;
import runtime.Composer;

public final class VlessConfigLambda implements SuspendFunction2 {
    /**
     * Fields are final and set once in the constructor, so a changed config, title or callback
     * needs a new instance.
     */
    public final VLESSConfig config;
    public final boolean isDefault;
    public final boolean isRunning;
    public final boolean showQr;
    public final boolean showDelete;
    public final boolean isSelected;
    public final Function0 onCopy;
    public final Function0 onShare;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onBack;
    public final boolean isLocked;
    public final Function0 onOpen;
    public final boolean isExpanded;
    public final Function0 onToggle;
    public final String title;

    /**
     * Arguments are stored exactly as given, with no null checks, and reach ConfigDetails
     * unchanged.
     */
    public VlessConfigLambda(VLESSConfig config, boolean isDefault, boolean isRunning, boolean showQr, boolean showDelete, boolean isSelected, Function0 onCopy, Function0 onShare, Function0 onEdit, Function0 onDelete, Function0 onBack, boolean isLocked, Function0 onOpen, boolean isExpanded, Function0 onToggle, String title, int i) {
        this.config = config;
        this.isDefault = isDefault;
        this.isRunning = isRunning;
        this.showQr = showQr;
        this.showDelete = showDelete;
        this.isSelected = isSelected;
        this.onCopy = onCopy;
        this.onShare = onShare;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onBack = onBack;
        this.isLocked = isLocked;
        this.onOpen = onOpen;
        this.isExpanded = isExpanded;
        this.onToggle = onToggle;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are computed from the constant 1, not from the incoming int, so each call
        // passes the same value.
        int changed = ChangedBits.updateChangedFlags(1);
        // Several Function0 and boolean parameters sit side by side, so reordering them here would
        // still compile but wire callbacks and flags to the wrong slots.
        ConnectionItems.ConfigDetails(this.config, this.isDefault, this.isRunning, this.showQr, this.showDelete, this.isSelected, this.onCopy, this.onShare, this.onEdit, this.onDelete, this.onBack, this.isLocked, this.onOpen, this.isExpanded, this.onToggle, this.title, composer, changed);
        return Unit.INSTANCE;
    }
}
