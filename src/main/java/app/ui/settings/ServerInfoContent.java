/*
 * Draws one discovered TV entry as a composable row: a circular icon box, a text column holding
 * the device name, an optional badge and an address line, and a trailing button. invoke receives
 * the composer and the changed mask, and either emits the whole layout or skips to the group end.
 * Each layout node is emitted the same way. It reads the key hash and local map, materializes the
 * modifier, and starts a reusable node. It then creates or reuses that node and sets the measure
 * policy, locals, key hash and modifier. Nodes are closed with end(true) in reverse order of
 * opening, so every start must stay paired with its end.
 */
package app.ui.settings;

import components.TvIcon;
import core.UnitValue;
import lambdas.Lambda0;
import lambdas.Lambda3;
import app.layout2.IconKt;
import material.SurfaceColors;
import material.SurfaceDefaults;
import app.layout2.SurfaceHost;
import material.Texts;
import app.ui.theme.ThemeColors;
import app.telrovik.DiscoveredTv;
import app.coroutines.DimensionsKt;

public final class ServerInfoContent implements Lambda3 {
    public final ThemeColors config;
    /**
     * Despite its name this is a boolean flag: PairingSheetContent receives it as it is, while
     * surface receives its negation.
     */
    public final boolean onClick;
    public final Lambda0 selected;
    public final DiscoveredTv state;

    public ServerInfoContent(ThemeColors config, boolean onClick, Lambda0 selected, DiscoveredTv state) {
        this.config = config;
        this.onClick = onClick;
        this.selected = selected;
        this.state = state;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        runtime.Composer composer = (runtime.Composer) composerArg;
        int changed = (Integer) changedArg;
        // 0x11 is 17. With changed 16 the test is false and the group may be skipped; with changed
        // 0 or 17 it is true.
        boolean notSkipping = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        runtime.ComposerImpl impl = (runtime.ComposerImpl) composer;
        // When shouldExecute returns false, the earlier output is kept through skipToGroupEnd
        // below.
        if (impl.shouldExecute(forceFlag, notSkipping)) {
            // Outer row: icon box, text column and action button
            ui.EmptyModifier modifier = ui.EmptyModifier.INSTANCE;
            ui.Modifier fullWidth = layout.SizeModifiers.fillMaxWidth(modifier, 1.0F);
            float outerPadding = 16;
            ui.Modifier rowModifier = layout.LayoutHelpers.paddingAll(fullWidth, outerPadding);
            ui.VerticalAlignment centerVertically = ui.Alignments.CENTER_VERTICALLY;
            layout.HorizontalArrangement start = layout.Arrangements.START;
            layout.RowPolicy rowPolicy = layout.RowLayouts.rowMeasurePolicy(start, centerVertically, impl, 48);
            int rowHash = Long.hashCode(impl.compositeKeyHash);
            runtimeinternal.LocalValueMap rowLocals = impl.currentLocalMap();
            ui.Modifier rowMaterialized = ui.ModifierMaterializer.materialize(rowModifier, impl);
            node.NodeFactory factory = node.NodeProperties.CONSTRUCTOR;
            impl.startReusableNode();
            // inserting is true the first time this position is composed, and a new node is
            // created then; otherwise the existing node is reused and only the setters below
            // update it.
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            node.NodeProperty setPolicy = node.NodeProperties.SET_MEASURE_POLICY;
            runtime.ComposerUpdater.set(setPolicy, rowPolicy, impl);
            node.NodeProperty setLocals = node.NodeProperties.SET_LOCALS;
            runtime.ComposerUpdater.set(setLocals, rowLocals, impl);
            Integer rowHashValue = rowHash;
            node.NodeProperty setHash = node.NodeProperties.SET_KEY_HASH;
            // setCompositeHash followed by the KEY_HASH_UPDATE update writes the row's hash. The
            // later nodes do the same in one call through NodeHashHelper.setKeyHash.
            runtime.ComposerUpdater.setCompositeHash(impl, rowHashValue, setHash);
            node.NodeUpdate hashUpdate = node.NodeProperties.KEY_HASH_UPDATE;
            runtime.ComposerUpdater.update(impl, hashUpdate);
            node.NodeProperty setModifier = node.NodeProperties.SET_MODIFIER;
            runtime.ComposerUpdater.set(setModifier, rowMaterialized, impl);
            // Round icon box
            ui.Modifier iconBoxModifier = draw.Clipping.clip(layout.SizeModifiers.size(modifier, 48), shape.Shapes.CIRCLE);
            ThemeColors colors = config;
            ui.Modifier iconBoxBackground = foundation.Backgrounds.background(iconBoxModifier,
                    graphics.Colors.copyWithAlpha(colors.accent, 0.15F, 0.0F, 14), graphics.Graphics.RECTANGLE);
            measure.LayoutPolicy boxPolicy = layout.BoxLayouts.boxMeasurePolicy(ui.Alignments.CENTER, false);
            int boxHash = Long.hashCode(impl.compositeKeyHash);
            runtimeinternal.LocalValueMap boxLocals = impl.currentLocalMap();
            ui.Modifier boxMaterialized = ui.ModifierMaterializer.materialize(iconBoxBackground, impl);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            runtime.ComposerUpdater.set(setPolicy, boxPolicy, impl);
            runtime.ComposerUpdater.set(setLocals, boxLocals, impl);
            composition.NodeHashHelper.setKeyHash(boxHash, impl, setHash, impl, hashUpdate);
            runtime.ComposerUpdater.set(setModifier, boxMaterialized, impl);
            vector.VectorImage tvIcon = TvIcon.get();
            long accent = colors.accent;
            // The 24 icon sits centered in the 48 box because boxPolicy uses CENTER alignment,
            // leaving 12 on each side.
            IconKt.icon(tvIcon, null, layout.SizeModifiers.size(modifier, 24), accent, impl, 432, 0);
            // Closes the icon box, so the spacer that follows is emitted inside the outer row and
            // puts 12 between the box and the column.
            impl.end(true);
            layout.LayoutHelpers.spacer(layout.SizeModifiers.width(modifier, 12), impl);
            // The weight of 1.0 is positive, so this precondition does not throw here; a weight of
            // zero or less would trigger it.
            if (!(1.0F > 0.0)) {
                checks.Preconditions.illegalArgument("invalid weight; must be greater than zero");
            }
            // Text column taking the remaining width
            layout.WeightModifier weight = new layout.WeightModifier(1.0F, true);
            layout.ColumnPolicy columnPolicy = layout.ColumnLayouts.columnMeasurePolicy(layout.Arrangements.TOP,
                    ui.Alignments.START, impl, 0);
            int columnHash = Long.hashCode(impl.compositeKeyHash);
            runtimeinternal.LocalValueMap columnLocals = impl.currentLocalMap();
            ui.Modifier columnMaterialized = ui.ModifierMaterializer.materialize(weight, impl);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            runtime.ComposerUpdater.set(setPolicy, columnPolicy, impl);
            runtime.ComposerUpdater.set(setLocals, columnLocals, impl);
            composition.NodeHashHelper.setKeyHash(columnHash, impl, setHash, impl, hashUpdate);
            runtime.ComposerUpdater.set(setModifier, columnMaterialized, impl);
            // Title row: device name and optional badge
            layout.RowPolicy titleRowPolicy = layout.RowLayouts.rowMeasurePolicy(start, centerVertically, impl, 48);
            int titleRowHash = Long.hashCode(impl.compositeKeyHash);
            runtimeinternal.LocalValueMap titleRowLocals = impl.currentLocalMap();
            ui.Modifier titleRowMaterialized = ui.ModifierMaterializer.materialize(modifier, impl);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            runtime.ComposerUpdater.set(setPolicy, titleRowPolicy, impl);
            runtime.ComposerUpdater.set(setLocals, titleRowLocals, impl);
            composition.NodeHashHelper.setKeyHash(titleRowHash, impl, setHash, impl, hashUpdate);
            runtime.ComposerUpdater.set(setModifier, titleRowMaterialized, impl);
            DiscoveredTv tv = state;
            // The name is shown with a fixed prefix stripped, at 18 sp in the theme's title color.
            Texts.text(textops.StringOps.stripPrefix(tv.name, "INCY-TV-"), null, colors.titleText, DimensionsKt.sp(18),
                    typography.Weight.TITLE, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 1597440, 0, 262058);
            // Both branches open and close a replace group, each with its own key, so toggling
            // appleTv swaps one group for the other instead of mismatching the slots.
            if (tv.appleTv) {
                impl.startReplaceGroup(1588615785);
                layout.LayoutHelpers.spacer(layout.SizeModifiers.width(modifier, 6), impl);
                long white = graphics.Colors.WHITE;
                long badgeSize = DimensionsKt.sp(14);
                typography.Weight badgeWeight = typography.Weight.LABEL;
                Texts.text("Apple TV", layout.LayoutHelpers.paddingSymmetric(foundation.Backgrounds.background(modifier,
                        graphics.Graphics.color(4283782485L), shape.Shapes.rounded(3)), 4, 1), white, badgeSize,
                        badgeWeight, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 1597830, 0, 262056);
                impl.end(false);
            } else {
                impl.startReplaceGroup(1589268304);
                impl.end(false);
            }
            // Closes the title row, so the address text below is placed directly in the column.
            impl.end(true);
            int port = tv.port;
            // Builds the subtitle from host, port and a colon separator, shown at 15 sp in the
            // subtitle color.
            Texts.text(formatting.StringConcat.concat(tv.host, port, ":"), null, colors.subtitleText, DimensionsKt.sp(15),
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 262122);
            // Closes the text column opened after the spacer.
            impl.end(true);
            boolean onClick = this.onClick;
            layout.Paddings defaultPadding = SurfaceDefaults.CONTENT_PADDING;
            SurfaceColors buttonColors = SurfaceDefaults.colors(colors.accent, colors.onAccent(), 0L, impl, 12);
            float verticalPadding = 8;
            shape.RoundedShape buttonShape = shape.Shapes.rounded(verticalPadding);
            float horizontalPadding;
            // The assignment inside the argument list makes the horizontal padding 16, reusing
            // outerPadding, and the vertical padding 8, the same value as the corner radius.
            layout.Paddings buttonPadding = new layout.Paddings(horizontalPadding = outerPadding, verticalPadding,
                    horizontalPadding, verticalPadding);
            // Stored in the composition under a fixed key. It captures the onClick flag and the
            // theme colors.
            runtimeinternal.ComposableLambda buttonContent = runtimeinternal.ComposableLambdas.remember(-287093208,
                    new PairingSheetContent(onClick, colors, 0), impl);
            // selected is the first argument to surface, and the button colors come from the
            // accent and onAccent theme colors.
            SurfaceHost.surface(selected, null, !onClick, buttonShape, buttonColors, null, null, buttonPadding,
                    buttonContent, impl, 817889280, 354);
            // Closes the outer row, the first node opened.
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
