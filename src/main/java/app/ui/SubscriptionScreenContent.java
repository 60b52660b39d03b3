/*
 * Holds every argument of SubscriptionScreens.SubscriptionItem in a two-argument Compose lambda,
 * so that call can be made later with only a composer supplied.
 */
package app.ui;

import app.ui.settings.SubscriptionScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import llc.itdev.incy.domain.model.Subscription;

public final class SubscriptionScreenContent implements Function2 {
    public final int kind;
    public final Subscription subscription;
    public final int flags;
    public final boolean showTitle;
    public final boolean showEdit;
    public final boolean showDelete;
    public final Function0 onTitleAction;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function0 onTertiaryAction;
    public final Function0 onExtraAction;

    /**
     * This constructor stores kind 1 and takes flags second. The other constructor stores kind 0
     * and takes the same values in a different order, so a caller must follow the order of the
     * constructor it uses.
     */
    public SubscriptionScreenContent(Subscription subscription, int flags, boolean showTitle, boolean showEdit, boolean showDelete, Function0 onTitleAction, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onTertiaryAction, Function0 onExtraAction, int defaults) {
        this.kind = 1;
        this.subscription = subscription;
        this.flags = flags;
        this.showTitle = showTitle;
        this.showEdit = showEdit;
        this.showDelete = showDelete;
        this.onTitleAction = onTitleAction;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.onExtraAction = onExtraAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only a default branch exists, so kind 0 and kind 1 make the same call with the same
        // fields.
        switch (this.kind) {
            default:
                {
                    o2.p_2 composer = (o2.p_2) obj;
                    // The changed value comes from o2.j_2.C(1) rather than from the second
                    // argument, so any flags the caller passes as obj2 are not read.
                    int changed = o2.j_2.C(1);
                    SubscriptionScreens.SubscriptionItem(this.subscription, this.flags, this.showTitle, this.showEdit, this.showDelete, this.onTitleAction, this.onPrimaryAction, this.onSecondaryAction, this.onTertiaryAction, this.onExtraAction, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Here showTitle and onTitleAction come first and flags comes last; apart from kind, the
     * stored state is identical to the other constructor's.
     */
    public SubscriptionScreenContent(boolean showTitle, Function0 onTitleAction, Subscription subscription, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onTertiaryAction, boolean showEdit, boolean showDelete, Function0 onExtraAction, int flags) {
        this.kind = 0;
        this.showTitle = showTitle;
        this.onTitleAction = onTitleAction;
        this.subscription = subscription;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.showEdit = showEdit;
        this.showDelete = showDelete;
        this.onExtraAction = onExtraAction;
        this.flags = flags;
    }
}
