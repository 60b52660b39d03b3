/*
 * Wraps one ButtonsKt.SubscriptionDetails call in a padded box layout node. It forwards the
 * subscription, its item list and the captured flags, actions and alpha unchanged. The only value
 * computed here is the list position passed on: Sole when the row is neither compact nor enabled,
 * and Top otherwise.
 */
package app.ui;

import java.util.List;

import b4.NodeFactory;
import b4.NodeUpdates;
import b4.Typography;
import c3.AlignmentCompanion;
import c3.Color2;
import c3.ModifierKt;
import c3.Modifier2;
import df.ComposableFunction3;
import l1.LayoutPlacer;
import l1.PaddingKt2;
import llc.itdev.incy.domain.model.Subscription;
import o2.Composer;
import o2.ComposerImpl;
import o2.ComposerUpdater;
import oe.Unit;
import w2.CompositionContext;
import z3.MeasurePolicy;

public final class SubscriptionDetailsContent implements ComposableFunction3 {
    public final boolean $compact;
    public final boolean $enabled;
    public final Subscription $subscription;
    public final List $items;
    public final boolean $showBadge;
    public final boolean $showDetails;
    public final boolean $highlighted;
    public final SelectionAction $text;
    public final SubscriptionAction $primaryAction;
    public final SubscriptionAction $icon;
    public final SelectSubscriptionAction $footerSlot;
    public final SubscriptionAction $header;
    public final SubscriptionCallback $textStyle;
    public final float $alpha;
    public final boolean $selected;
    public final SelectSubscriptionAction $actionSlot;

    public SubscriptionDetailsContent(boolean z, boolean z2, Subscription subscription, List list, boolean z3, boolean z4, boolean z5, SelectionAction selectionAction, SubscriptionAction subscriptionAction, SubscriptionAction subscriptionAction2, SelectSubscriptionAction selectSubscriptionAction, SubscriptionAction subscriptionAction3, SubscriptionCallback subscriptionCallback, float f, boolean z6, SelectSubscriptionAction selectSubscriptionAction2) {
        this.$compact = z;
        this.$enabled = z2;
        this.$subscription = subscription;
        this.$items = list;
        this.$showBadge = z3;
        this.$showDetails = z4;
        this.$highlighted = z5;
        this.$text = selectionAction;
        this.$primaryAction = subscriptionAction;
        this.$icon = subscriptionAction2;
        this.$footerSlot = selectSubscriptionAction;
        this.$header = subscriptionAction3;
        this.$textStyle = subscriptionCallback;
        this.$alpha = f;
        this.$selected = z6;
        this.$actionSlot = selectSubscriptionAction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj2);
        int iIntValue = ((Integer) obj3).intValue();
        // The whole box, including the details call, is emitted only when shouldExecute returns
        // true. Otherwise skipToGroupEnd keeps the previous output.
        if (composerImpl.shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
            // If compact and enabled are both false, this is true and the position is Sole. If
            // either one is true, it is false and the position is Top. $compact and $enabled are
            // used nowhere else.
            boolean z = !this.$compact && !this.$enabled;
            Modifier2 modifier2Padding = PaddingKt2.padding(Color2.Companion, 0.0f, 12, 0.0f, 0.0f, 13);
            // Uses the same box emission as ServersLoadingHint, but aligned with defaultAlignment
            // and padded rather than faded.
            MeasurePolicy measurePolicy = LayoutPlacer.boxMeasurePolicy(AlignmentCompanion.defaultAlignment, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 modifier2ComposeWithComposed = ModifierKt.composed(modifier2Padding, composerImpl);
            Typography.INSTANCE.getClass();
            NodeFactory factory = NodeUpdates.constructor;
            // Emit the box layout node and apply its policy, locals, key hash and modifier
            composerImpl.startReusableNode();
            // A fresh node is created only while inserting. On recomposition useNode reuses the
            // existing node, and the set calls below update it.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(NodeUpdates.setMeasurePolicy, measurePolicy, composerImpl);
            ComposerUpdater.set(NodeUpdates.setLocalMap, localMap, composerImpl);
            ComposerUpdater.setCompositeKeyHash(composerImpl, hashCode, NodeUpdates.setCompositeKeyHash);
            ComposerUpdater.init(composerImpl, NodeUpdates.initNode);
            ComposerUpdater.set(NodeUpdates.setModifier, modifier2ComposeWithComposed, composerImpl);
            // Arguments are positional and must match SubscriptionDetails' parameter order. The
            // final 0 is passed as the changed flags instead of being derived from iIntValue.
            ButtonsKt.SubscriptionDetails(this.$subscription, this.$items, this.$showBadge, this.$showDetails, this.$highlighted, this.$text, this.$primaryAction, this.$icon, this.$footerSlot, this.$header, this.$textStyle, z ? ListItemPosition.Sole : ListItemPosition.Top, this.$alpha, this.$selected, this.$actionSlot, composerImpl, 0);
            // end(true) closes the node started above, so SubscriptionDetails is emitted as the
            // box's only child.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
