/*
 * A two-argument callback that renders one SubscriptionScreens.SubscriptionItem for the captured
 * subscription. It passes the size of items, the two captured flags and the Boolean currently held
 * in viewState, along with five click handlers kept in the composer's remembered slots. Three are
 * SubscriptionAction instances over actions and subscription, and two are SelectSubscriptionAction
 * instances pairing subscription with onEdit and onRemove. Each handler is rebuilt only when its
 * inputs change or its slot still holds Empty.
 */
package app.ui.settings;

import java.util.List;

import llc.itdev.incy.domain.model.Subscription;

public final class SubscriptionListContent implements lambdas.Callback2 {
    public final Subscription subscription;
    public final List items;
    public final boolean isCompact;
    public final boolean isEnabled;
    public final app.subscription.ServerListViewModel actions;
    public final composition.ReadableState viewState;
    public final composition.WritableState onEdit;
    public final composition.WritableState onRemove;

    public SubscriptionListContent(Subscription subscription, List items, boolean isCompact, boolean isEnabled, app.subscription.ServerListViewModel actions, composition.ReadableState viewState, composition.WritableState onEdit, composition.WritableState onRemove) {
        this.subscription = subscription;
        this.items = items;
        this.isCompact = isCompact;
        this.isEnabled = isEnabled;
        this.actions = actions;
        this.viewState = viewState;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
    }

    @Override // lambdas.Callback2
    public final Object invoke(Object obj, Object obj2) {
        composition.NodeComposerImpl composer = (composition.NodeComposerImpl) obj;
        int intValue = ((Integer) obj2).intValue();
        // (intValue & 3) != 2 is false only when bit 1 is set and bit 0 is clear, as for 2. When
        // shouldExecute returns false, the body and all five remember steps are skipped.
        if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            composer.skipToGroupEnd();
            return common.VoidValue.INSTANCE;
        }
        // Only the number of items reaches SubscriptionItem, not the list itself.
        int size = this.items.size();
        boolean zBooleanValue = ((Boolean) this.viewState.getValue()).booleanValue();
        // Plain | makes both change checks run every time; the first three handlers are rebuilt
        // when either actions or subscription changed.
        boolean zChanged = composer.changedInstance(this.actions) | composer.changed(this.subscription);
        // rememberedValue takes no key here, so the five blocks are told apart only by their
        // order. Reordering, adding or removing one would hand a block another block's stored
        // handler.
        Object objRememberedValue = composer.rememberedValue();
        composition.EmptyMarker empty = composition.ComposerEmpty.Empty;
        if (zChanged || objRememberedValue == empty) {
            objRememberedValue = new app.ui.SubscriptionAction(this.actions, this.subscription, 6);
            composer.updateRememberedValue(objRememberedValue);
        }
        lambdas.Callback0 firstAction = (lambdas.Callback0) objRememberedValue;
        boolean zChanged2 = composer.changedInstance(this.actions) | composer.changed(this.subscription);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == empty) {
            objRememberedValue2 = new app.ui.SubscriptionAction(this.actions, this.subscription, 7);
            composer.updateRememberedValue(objRememberedValue2);
        }
        lambdas.Callback0 secondAction = (lambdas.Callback0) objRememberedValue2;
        boolean zChanged3 = composer.changedInstance(this.actions) | composer.changed(this.subscription);
        Object objRememberedValue3 = composer.rememberedValue();
        if (zChanged3 || objRememberedValue3 == empty) {
            objRememberedValue3 = new app.ui.SubscriptionAction(this.actions, this.subscription, 8);
            composer.updateRememberedValue(objRememberedValue3);
        }
        lambdas.Callback0 thirdAction = (lambdas.Callback0) objRememberedValue3;
        // The edit and remove handlers are rebuilt only when subscription changes; onEdit and
        // onRemove are not part of the check.
        boolean zChanged4 = composer.changed(this.subscription);
        Object objRememberedValue4 = composer.rememberedValue();
        if (zChanged4 || objRememberedValue4 == empty) {
            objRememberedValue4 = new app.ui.SelectSubscriptionAction(this.subscription, this.onEdit, 4);
            composer.updateRememberedValue(objRememberedValue4);
        }
        lambdas.Callback0 editAction = (lambdas.Callback0) objRememberedValue4;
        boolean zChanged5 = composer.changed(this.subscription);
        Object objRememberedValue5 = composer.rememberedValue();
        if (zChanged5 || objRememberedValue5 == empty) {
            objRememberedValue5 = new app.ui.SelectSubscriptionAction(this.subscription, this.onRemove, 5);
            composer.updateRememberedValue(objRememberedValue5);
        }
        SubscriptionScreens.SubscriptionItem(this.subscription, size, this.isCompact, this.isEnabled, zBooleanValue, firstAction, secondAction, thirdAction, editAction, (lambdas.Callback0) objRememberedValue5, composer, 0);
        return common.VoidValue.INSTANCE;
    }
}
