/*
 * Wraps a stored call to SettingsComposables.ScanResultsPanel as a two-argument composable. The
 * constructor captures the thirteen panel arguments plus a flags value, and invoke forwards them
 * all together with the composer it is given.
 */
package app.ui.settings;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.Subscription;

public final class SubscriptionDetailsContent implements functions.ComposableFunction2 {
    public final List items;
    public final Subscription subscription;
    public final app.telrovik.Outcome headerState;
    public final List servers;
    public final Bitmap icon;
    public final functions.Function0 onEdit;
    public final functions.Function0 onDelete;
    public final functions.Function0 onUpdate;
    public final functions.Function0 onShare;
    public final functions.Function0 onCopy;
    public final Function1 onSelect;
    public final functions.Function0 onToggle;
    public final Function1 onRefresh;
    /**
     * Changed bits for the panel call. invoke always sets bit 0 before passing them on.
     */
    public final int flags;

    public SubscriptionDetailsContent(List items, Subscription subscription, app.telrovik.Outcome headerState, List servers, Bitmap icon, functions.Function0 onEdit, functions.Function0 onDelete, functions.Function0 onUpdate, functions.Function0 onShare, functions.Function0 onCopy, Function1 onSelect, functions.Function0 onToggle, Function1 onRefresh, int flags) {
        this.items = items;
        this.subscription = subscription;
        this.headerState = headerState;
        this.servers = servers;
        this.icon = icon;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onUpdate = onUpdate;
        this.onShare = onShare;
        this.onCopy = onCopy;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onRefresh = onRefresh;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer = (runtime.Composer) obj;
        // Example: flags 6 becomes 7 and flags 1 stays 1 before updateChangedFlags is applied. The
        // second argument of invoke is ignored.
        int updatedFlags = runtime.ChangedBits.updateChangedFlags(this.flags | 1);
        SettingsComposables.ScanResultsPanel(this.items, this.subscription, this.headerState, this.servers, this.icon, this.onEdit, this.onDelete, this.onUpdate, this.onShare, this.onCopy, this.onSelect, this.onToggle, this.onRefresh, composer, updatedFlags);
        return core.Unit.INSTANCE;
    }
}
