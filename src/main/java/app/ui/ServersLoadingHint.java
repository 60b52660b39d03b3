/*
 * Draws the bottom row of a server list as a box holding one line of secondary-colored text. The
 * text is a loading message while $loadingServers is true and a refresh hint otherwise. The row
 * shape comes from ButtonsKt.itemShape with position Bottom and $weight, and the whole box is
 * dimmed while loading.
 */
package app.ui;

import df.ComposableFunction3;
import app.animation.ResourceUtils;
import app.layout2.TextKt2;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;
import b4.NodeFactory;
import b4.NodeUpdates;
import b4.Typography;
import c3.AlignmentCompanion;
import c3.ModifierKt;
import c3.Modifier2;
import g3.AlphaModifier;
import l1.LayoutPlacer;
import l1.PaddingKt2;
import llc.itdev.incy.R;
import o2.Composer;
import o2.ComposerImpl;
import o2.ComposerUpdater;
import oe.Unit;
import app.coroutines.TextUnits;
import w2.CompositionContext;
import z3.MeasurePolicy;

public final class ServersLoadingHint implements ComposableFunction3 {
    public final float $weight;
    public final boolean $loadingServers;

    public ServersLoadingHint(float f, boolean z) {
        this.$weight = f;
        this.$loadingServers = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj2);
        int iIntValue = ((Integer) obj3).intValue();
        // When shouldExecute returns false, nothing is re-emitted and skipToGroupEnd leaves the
        // previous node in place.
        if (composerImpl.shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
            ThemeColors themeColors = (ThemeColors) composerImpl.consume(ThemeKt.ThemeLocal);
            Modifier2 modifier2Padding = PaddingKt2.paddingSymmetric(ButtonsKt.itemShape(ListItemPosition.Bottom, this.$weight, themeColors, composerImpl, 54), 0.0f, 16, 1);
            boolean loading = this.$loadingServers;
            // Alpha is 0.3 while loading and 1.0 otherwise, which fades the hint during a load
            // without changing its layout.
            Modifier2 modifier2Alpha = AlphaModifier.alpha(modifier2Padding, loading ? 0.3f : 1.0f);
            MeasurePolicy measurePolicy = LayoutPlacer.boxMeasurePolicy(AlignmentCompanion.contentAlignment, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 modifier2Composed = ModifierKt.composed(modifier2Alpha, composerImpl);
            Typography.INSTANCE.getClass();
            NodeFactory factory = NodeUpdates.constructor;
            // Emit the box layout node and apply its policy, locals, key hash and modifier
            composerImpl.startReusableNode();
            // On first composition a new node is created from the factory. On recomposition the
            // existing node is reused, and the setters below update it.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(NodeUpdates.setMeasurePolicy, measurePolicy, composerImpl);
            ComposerUpdater.set(NodeUpdates.setLocalMap, localMap, composerImpl);
            ComposerUpdater.setCompositeKeyHash(composerImpl, hashCode, NodeUpdates.setCompositeKeyHash);
            ComposerUpdater.init(composerImpl, NodeUpdates.initNode);
            ComposerUpdater.set(NodeUpdates.setModifier, modifier2Composed, composerImpl);
            int groupKey;
            int textRes;
            // Each branch has its own group key, so switching between loading and idle text swaps
            // groups instead of sharing one resource lookup slot.
            if (loading) {
                groupKey = 956223167;
                textRes = R.string.servers_loading;
            } else {
                groupKey = 956225284;
                textRes = R.string.servers_refresh_hint;
            }
            String text = ResourceUtils.groupedStringResource(composerImpl, groupKey, textRes, composerImpl, false);
            long fontSize = TextUnits.sp(13);
            TextKt2.text(text, null, themeColors.textSecondary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
            // end(true) closes the node opened by startReusableNode. The text must be emitted
            // before this call so it becomes the box's child.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
