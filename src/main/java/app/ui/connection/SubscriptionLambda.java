/*
 * Captures every value needed to draw the subscription details and replays them each time it is
 * invoked. The constructor copies its arguments into final fields. invoke casts its first argument
 * to a Composer and forwards every stored field, in declaration order, to
 * ConnectionItems.SubscriptionDetails, together with that composer and a flags value from
 * ChangedBits.updateChangedFlags(1). The second invoke argument is never read, and the call always
 * returns Unit.INSTANCE.
 */
package app.ui.connection;

import java.util.List;

import app.keys.NetworkType;
import common.Unit;
import functions.Function0;
import functions.SuspendFunction2;
import llc.itdev.incy.domain.model.Subscription;
import runtime.ChangedBits;
import runtime.Composer;

public final class SubscriptionLambda implements SuspendFunction2 {
    /**
     * All fields are final and set only in the constructor, so each invocation renders with the
     * same captured values, and different values need a new instance.
     */
    public final Subscription subscription;
    public final List items;
    public final boolean showHeader;
    public final boolean showFooter;
    public final Function0 onRefresh;
    public final Function0 onDelete;
    public final Function0 onEdit;
    public final Function0 onShare;
    public final Function0 onCopy;
    public final boolean isLoading;
    public final boolean isEmpty;
    public final Function0 onSelect;
    public final int selectedIndex;
    public final NetworkType palette;
    public final ItemLayout layout;
    public final float alpha;
    public final boolean enabled;
    public final Function0 onOpen;
    public final boolean isExpanded;
    public final int count;
    public final Function0 onRetry;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onHelp;

    /**
     * Arguments are stored exactly as given; nulls are not checked here and reach
     * SubscriptionDetails unchanged.
     */
    public SubscriptionLambda(Subscription subscription, List items, boolean showHeader, boolean showFooter, Function0 onRefresh, Function0 onDelete, Function0 onEdit, Function0 onShare, Function0 onCopy, boolean isLoading, boolean isEmpty, Function0 onSelect, int selectedIndex, NetworkType palette, ItemLayout layout, float alpha, boolean enabled, Function0 onOpen, boolean isExpanded, int count, Function0 onRetry, Function0 onCancel, Function0 onConfirm, Function0 onDismiss, Function0 onHelp, int i) {
        this.subscription = subscription;
        this.items = items;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.onRefresh = onRefresh;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.onCopy = onCopy;
        this.isLoading = isLoading;
        this.isEmpty = isEmpty;
        this.onSelect = onSelect;
        this.selectedIndex = selectedIndex;
        this.palette = palette;
        this.layout = layout;
        this.alpha = alpha;
        this.enabled = enabled;
        this.onOpen = onOpen;
        this.isExpanded = isExpanded;
        this.count = count;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onHelp = onHelp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from the fixed constant 1 rather than from the incoming int, so every
        // call passes the same flags value.
        int changed = ChangedBits.updateChangedFlags(1);
        // The argument order must match the parameter list of SubscriptionDetails. Several
        // neighbouring parameters share a type, such as runs of Function0 and boolean, so a
        // swapped pair would still compile but route callbacks or flags to the wrong slot.
        ConnectionItems.SubscriptionDetails(this.subscription, this.items, this.showHeader, this.showFooter, this.onRefresh, this.onDelete, this.onEdit, this.onShare, this.onCopy, this.isLoading, this.isEmpty, this.onSelect, this.selectedIndex, this.palette, this.layout, this.alpha, this.enabled, this.onOpen, this.isExpanded, this.count, this.onRetry, this.onCancel, this.onConfirm, this.onDismiss, this.onHelp, composer, changed);
        return Unit.INSTANCE;
    }
}
