/*
 * Renders a tab bar body inside a constraints scope. It reads the available width and splits it
 * into equal slots, one per tab. It animates a translucent rounded indicator to the selected slot,
 * then emits a full-width row node holding one equally weighted tab per SubscriptionModel entry.
 * Each tab gets a remembered click callback bound to its index, and the composer's group and node
 * calls must stay balanced in the order shown.
 */
package app.config.ui;

import app.base.Unit;

import app.checks.Preconditions;

import app.draw.Clipping;

import app.foundation.Arrangements;
import app.foundation.ConstraintsScope;
import app.foundation.LayoutPlacer;
import app.foundation.PaddingKt2;
import app.foundation.RowLayout;
import app.foundation.RowPolicy;
import app.foundation.RowScopeWeight;
import app.foundation.Sizing;

import app.functions.ComposableFunction3;
import app.functions.Function0;

import app.graphics.ColorFactory;
import app.graphics.ColorUtils;


import app.locals.LocalValues;

import app.misc.ListUtils;

import app.modifier.AlignmentCompanion;
import app.modifier.Modifier;
import app.modifier.Modifier2;
import app.modifier.ModifierKt;

import app.motion.AnimationKt;
import app.motion.Springs;
import app.motion2.Decorations;

import app.node.UiNode;
import app.node.UiNodeFactory;
import app.node.UiNodeSetters;

import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.ComposerUpdater;
import app.runtime.StateValue;

import app.settings.IntegerCallback;

import app.shape.DpUnit;

import app.ui.theme.ThemeColors;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import ui.unit.Constraints;
import ui.unit.Density;
import ui.unit.FloatUtils;

public final class TabRowContent implements ComposableFunction3 {
    /**
     * Divisor for the slot width, so a value of zero makes the slot width infinite or NaN.
     */
    public final int tabCount;
    public final int selectedIndex;
    public final boolean scrollable;
    public final ThemeColors colors;
    /**
     * Reaches each tab through the IntegerCallback built for that tab's index.
     */
    public final Function1 onTabClick;

    public TabRowContent(int tabCount, int selectedIndex, boolean scrollable, ThemeColors colors, Function1 onTabClick) {
        this.tabCount = tabCount;
        this.selectedIndex = selectedIndex;
        this.scrollable = scrollable;
        this.colors = colors;
        this.onTabClick = onTabClick;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object intArg) {
        ConstraintsScope scopeObj = (ConstraintsScope) scope;
        Composer composerObj = (Composer) composer;
        int flags = (Integer) intArg;
        // Bits 2 and 4 hold the scope's change state. When neither is set, the composer is asked
        // and records 4 if the scope changed, or 2 if it did not.
        int baseMask = flags & 6;
        ConstraintsScope measureScope = scopeObj;
        Composer composerInstance = composerObj;

        if (baseMask == 0) {
            int scopeFlag = ((ComposerImpl) composerObj).changed(scopeObj) ? 4 : 2;
            flags |= scopeFlag;
        }
        // The body can be skipped only when bits 0, 1 and 4 together equal 18, that is bits 1 and
        // 4 set and bit 0 clear; shouldExecute makes the final decision.
        boolean needsRecompose = (flags & 0x13) != 18;
        int condition = flags & 1;
        ComposerImpl cmp = (ComposerImpl) composerInstance;
        if (cmp.shouldExecute(condition, needsRecompose)) {
            Density densityObj = (Density) cmp.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            long widthBits = measureScope.getConstraints_msEJaDk();
            // With an unbounded width this is infinity, so the slot width and the indicator offset
            // become infinite too.
            float totalWidth = Constraints.hasBoundedWidth(widthBits)
                    ? densityObj.toDp(Constraints.maxWidth(widthBits))
                    : Float.POSITIVE_INFINITY;
            // Each tab gets an equal share of the available width
            float slotWidth = totalWidth / tabCount;
            // For example, a 360 dp maximum width with tabCount 3 gives 120 dp slots, and
            // selectedIndex 2 springs the offset toward 240 dp.
            StateValue indicatorPos = AnimationKt.animateDp(
                    slotWidth * selectedIndex,
                    Springs.spring(0.76f, 380f, null, 4),
                    "tabIndicatorOffset", cmp, 432, 8);
            // Scrollable rows get a 48-unit indicator height, others 52.
            float indicatorHeight = (float) (scrollable ? 48 : 52);
            // Reads the current animated value on each recomposition, so the offset glides between
            // slots while the spring runs.
            float indicatorX = ((FloatUtils) indicatorPos.getValue()).value;
            Modifier indicatorModifier = Sizing.height(
                    Sizing.width(
                            PaddingKt2.offset(Modifier2.empty, indicatorX, 0),
                            slotWidth),
                    indicatorHeight);
            // The same 16-unit rounded shape clips and borders the indicator; the fill uses the
            // accent at 15 percent alpha and the border at 35 percent.
            indicatorModifier = Clipping.clip(indicatorModifier, DpUnit.roundedCorners(16));
            long color = ColorUtils.withAlpha(colors.accent, 0.15f, 0.0f, 14);
            indicatorModifier = Decorations.background(indicatorModifier, color, ColorFactory.defaultShape);
            indicatorModifier = Decorations.border(indicatorModifier, 0.5f,
                    ColorUtils.withAlpha(colors.accent, 0.35f, 0.0f, 14),
                    DpUnit.roundedCorners(16));
            // Placed before the row node, so the indicator is emitted ahead of the tabs.
            LayoutPlacer.place(indicatorModifier, cmp, 0);

            // Row node holding one tab per entry
            Modifier tabRowModifier = Sizing.fillMaxWidth(Modifier2.empty, 1.0f);
            RowPolicy boxPolicy = RowLayout.measurePolicy(Arrangements.start, AlignmentCompanion.top, cmp, 6);
            int compositeKeyHash = Long.hashCode(cmp.compoundKeyHash);
            LocalValues compositionContext = cmp.currentLocals();
            Modifier materializedModifier = ModifierKt.materialize(tabRowModifier, cmp);
            UiNode.companion.getClass();
            UiNodeFactory factory = UiNodeSetters.constructor;
            cmp.startReusableNode();
            // A new node is created on first composition; later passes reuse the existing one. The
            // setters below then apply to whichever node is current.
            if (cmp.inserting) {
                cmp.createNode(factory);
            } else {
                cmp.useNode();
            }
            ComposerUpdater.set(UiNodeSetters.setMeasurePolicy, boxPolicy, cmp);
            ComposerUpdater.set(UiNodeSetters.setLocals, compositionContext, cmp);

            ComposerUpdater.setKeyHash(cmp, compositeKeyHash, UiNodeSetters.setKeyHash);

            ComposerUpdater.init(cmp, UiNodeSetters.nodeHook);
            ComposerUpdater.set(UiNodeSetters.setModifier, materializedModifier, cmp);

            // Closed by end(false) after the loop.
            cmp.startReplaceGroup(828743039);
            // The loop walks SubscriptionModel.entries, not tabCount.
            Iterator<?> iter = SubscriptionModel.entries.iterator();
            int tabIndex = 0;
            while (iter.hasNext()) {
                Object tabObj = iter.next();
                int index = tabIndex + 1;
                // tabIndex turns negative only after int overflow, which throws.
                if (tabIndex < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                SubscriptionModel tab = (SubscriptionModel) tabObj;
                boolean selected = selectedIndex == tabIndex;
                Function1 onClickLambda = onTabClick;
                // The bitwise | evaluates both changed calls on every pass, so the composer sees
                // the same sequence of comparisons each time.
                boolean invalidate = cmp.changed(onClickLambda) | cmp.changedInt(tabIndex);
                Object remembered = cmp.rememberedValue();
                // The callback is rebuilt only when onTabClick or the index changed, or when
                // nothing is remembered yet; otherwise the earlier instance is reused.
                if (invalidate || remembered == ComposerEmpty.empty) {
                    remembered = new IntegerCallback(tabIndex, 2, onClickLambda);
                    cmp.updateRememberedValue(remembered);
                }
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // Weight 1 for every tab makes them share the row width equally; selected is true
                // only for the entry whose position equals selectedIndex.
                TabBarKt.tabContent(tab, selected, scrollable,
                        (Function0) remembered,
                        new RowScopeWeight(1.0f, true),
                        cmp, 0);
                tabIndex = index;
            }
            cmp.end(false);
            // Closes the reusable node opened by startReusableNode.
            cmp.end(true);
        } else {
            // Unchanged input leaves the earlier output in place.
            cmp.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
