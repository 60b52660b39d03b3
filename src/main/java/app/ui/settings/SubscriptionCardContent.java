/*
 * A three-argument callback that places one subscription's card inside
 * SubscriptionScreens.RoundedSurface. When the composer agrees to run, it wraps a new
 * SubscriptionListContent, built from the same eight captured values in the same order, in a
 * composable lambda and passes that as the surface content. Otherwise it calls skipToGroupEnd.
 */
package app.ui.settings;

import java.util.List;

import llc.itdev.incy.domain.model.Subscription;

public final class SubscriptionCardContent implements lambdas.Callback3 {
    public final Subscription subscription;
    public final List items;
    /**
     * isActive is passed into the isCompact parameter of SubscriptionListContent.
     */
    public final boolean isActive;
    public final boolean isEnabled;
    public final app.subscription.ServerListViewModel actions;
    public final composition.ReadableState viewState;
    public final composition.WritableState onEdit;
    public final composition.WritableState onRemove;

    public SubscriptionCardContent(Subscription subscription, List items, boolean isActive, boolean isEnabled, app.subscription.ServerListViewModel actions, composition.ReadableState viewState, composition.WritableState onEdit, composition.WritableState onRemove) {
        this.subscription = subscription;
        this.items = items;
        this.isActive = isActive;
        this.isEnabled = isEnabled;
        this.actions = actions;
        this.viewState = viewState;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
    }

    @Override // lambdas.Callback3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        layout.SectionScope scope = (layout.SectionScope) obj;
        composition.NodeComposerImpl composer = (composition.NodeComposerImpl) obj2;
        int intValue = ((Integer) obj3).intValue();
        // getClass throws NullPointerException when the section scope is null.
        scope.getClass();
        // (intValue & 17) != 16 is false only when bit 4 is set and bit 0 is clear, as for 16;
        // that result and bit 0 go to shouldExecute.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            SubscriptionScreens.RoundedSurface(true, false, blocks.ComposableBlocks.composableLambda(-961805631, new SubscriptionListContent(this.subscription, this.items, this.isActive, this.isEnabled, this.actions, this.viewState, this.onEdit, this.onRemove), composer), composer, 390, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return common.VoidValue.INSTANCE;
    }
}
