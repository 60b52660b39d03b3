/*
 * Renders one of two composable pieces of the connection UI, chosen by variant. Variant 0 hands
 * its captured icon, color, label, description and click callback to
 * ConnectButtonKt.connectButton. Variant 1 builds a centered box that holds optional ripple rings,
 * an optional rotating progress arc, and a gradient circle with an icon that depends on the state.
 * Each constructor fixes the variant and stores its arguments in the generic
 * subject/first/second/third slots, which invoke casts back to the types that constructor stored.
 * The composer is driven by hand: each node is started, then created or reused, configured through
 * setters, and ended in nesting order.
 */
package app.settings;

import java.util.List;

import llc.itdev.incy.R;

import app.context.CompositionContext;
import app.draw.SizeKt;
import app.functions.Function0;
import app.functions.SuspendFunction2;
import app.graphics.Brush;
import app.graphics.ColorValue;
import app.icons.CloudIconKt;
import app.lang.Unit;
import app.layout.BoxLayout;
import app.layout.LayoutSize;
import app.layout.PaddingKt;
import app.layout2.CircularProgressIndicatorKt;
import app.layout2.IconKt;
import app.measure.MeasurePolicy;
import app.misc.IconResolver;
import app.misc.ListUtils;
import app.misc.StringResources;
import app.motion2.BackgroundKt;
import app.node.UiNodeCompanion;
import app.node.UiNodeFactory;
import app.node.UiNodeSetter;
import app.node.UiNodeUpdater;
import app.painter.Painter;
import app.runtime.ChangedBits;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.State;
import app.runtime.Updater;
import app.shape.Shape;
import app.shape.Shapes;
import app.text.AnnotatedTextBuilder;
import app.ui.Alignment;
import app.ui.AlignmentCompanion;
import app.ui.Modifier2;
import app.ui.ModifierCompanion;
import app.ui.ModifierKt;
import app.vpn2.ConnectionState;

// Composable lambda: variant 0 renders the connect button, variant 1 the animated connection circle.
public final class ConnectionContent implements SuspendFunction2 {
    /**
     * Selects the branch in invoke. Only the button constructor sets 0 and only the circle
     * constructor sets 1, and any non-zero value takes the default branch.
     */
    public final int variant;
    /**
     * Holds the Painter in variant 0 and the ConnectionState in variant 1. Likewise, first, second
     * and third hold label, description and onClick, or the outer scale, inner scale and rotation
     * states.
     */
    public final Object subject;
    /**
     * Base color for both variants. In variant 1 every ring, gradient stop and border is this
     * color with a reduced alpha, and the arc and icon use it as is.
     */
    public final long color;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the variant 0 button. The changed argument is not stored.
     */
    public ConnectionContent(Painter icon, long color, String label, String description, Function0 onClick, int changed) {
        variant = 0;
        subject = icon;
        this.color = color;
        first = label;
        second = description;
        third = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object subject = this.subject;
        switch (variant) {
            case 0:
                {
                    Painter icon = (Painter) subject;
                    String label = (String) first;
                    String description = (String) second;
                    Function0 onClick = (Function0) third;
                    Composer composer = (Composer) composerArg;
                    // changedArg is not read in this branch; the flags passed to connectButton
                    // come from ChangedBits.changed(49).
                    int changed = ChangedBits.changed(49);
                    ConnectButtonKt.connectButton(icon, this.color, label, description, onClick, composer, changed);
                    return unit;
                }
            default:
                {
                    ConnectionState state = (ConnectionState) subject;
                    State outerScale = (State) first;
                    State innerScale = (State) second;
                    State rotation = (State) third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The low two bits of changed decide whether to render. With changed 2, 2 & 3
                    // = 2, so shouldRender is false and forceBit is 0. With changed 3,
                    // shouldRender is true and forceBit is 1. When shouldExecute returns false,
                    // the whole body is skipped through skipToGroupEnd.
                    boolean shouldRender = (changed & 3) != 2;
                    int forceBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceBit, shouldRender)) {
                        // The outer box fills the maximum size, is inset by 10 on each side, and
                        // uses a center-aligned box measure policy for its children.
                        Modifier2 boxModifier = PaddingKt.padding(LayoutSize.FILL_MAX_SIZE, 10);
                        Alignment center = AlignmentCompanion.CENTER;
                        MeasurePolicy measurePolicy = BoxLayout.measurePolicy(center, false);
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionContext locals = composerImpl.currentLocals();
                        Modifier2 materialized = ModifierKt.materialize(boxModifier, composerImpl);
                        UiNodeFactory constructor = UiNodeCompanion.CONSTRUCTOR;
                        // The node is opened first, then created on first insertion or reused on
                        // recomposition. Every setter below must run between this call and the
                        // matching end(true) at the bottom.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        UiNodeSetter setMeasurePolicy = UiNodeCompanion.SET_MEASURE_POLICY;
                        Updater.set(setMeasurePolicy, measurePolicy, composerImpl);
                        UiNodeSetter setLocals = UiNodeCompanion.SET_LOCALS;
                        Updater.set(setLocals, locals, composerImpl);
                        Integer keyHashValue = keyHash;
                        UiNodeSetter setKeyHash = UiNodeCompanion.SET_KEY_HASH;
                        Updater.updateKeyHash(composerImpl, keyHashValue, setKeyHash);
                        UiNodeUpdater nodeCheck = UiNodeCompanion.NODE_CHECK;
                        Updater.init(composerImpl, nodeCheck);
                        UiNodeSetter setModifier = UiNodeCompanion.SET_MODIFIER;
                        Updater.set(setModifier, materialized, composerImpl);
                        ConnectionState connected = ConnectionState.CONNECTED;
                        long color = this.color;
                        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                        // Outer and inner ripples while connected
                        if (state == connected) {
                            // Each branch of this if opens its own keyed replace group, the empty
                            // else included, so the two outcomes stay in separate groups.
                            composerImpl.startReplaceGroup(820367857);
                            // The outer ring has base size 104, scaled on both axes by the outer
                            // state's current float, with a 2-wide circular border at alpha 0.18;
                            // a scale of 1.1 gives 114.4. The inner ring below uses 100, the inner
                            // state and alpha 0.35.
                            Modifier2 outerSize = LayoutSize.size(modifier, 104);
                            float outerValue = ((Number) outerScale.getValue()).floatValue();
                            Modifier2 outerScaled = SizeKt.scale(outerSize, outerValue, outerValue);
                            float borderWidth = 2;
                            long outerColor = ColorValue.withAlpha(color, 0.18F, 0.0F, 14);
                            Shape circle = Shapes.CIRCLE;
                            BoxLayout.box(BackgroundKt.border(outerScaled, borderWidth, outerColor, circle), composerImpl, 0);
                            Modifier2 innerSize = LayoutSize.size(modifier, 100);
                            float innerValue = ((Number) innerScale.getValue()).floatValue();
                            BoxLayout.box(BackgroundKt.border(SizeKt.scale(innerSize, innerValue, innerValue), borderWidth,
                                    ColorValue.withAlpha(color, 0.35F, 0.0F, 14), circle), composerImpl, 0);
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceGroup(820852201);
                            composerImpl.end(false);
                        }
                        // Rotating arc while transitioning
                        if (state.isTransitioning()) {
                            composerImpl.startReplaceGroup(820903971);
                            // The arc has size 100, the same as the inner ring, is rotated by the
                            // rotation state's current float, and is drawn in color at full alpha.
                            CircularProgressIndicatorKt.circularProgressIndicator(
                                    SizeKt.rotate(LayoutSize.size(modifier, 100), ((Number) rotation.getValue()).floatValue()),
                                    color, 4, 0L, 1, 0.0F, composerImpl, 384, 40);
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceGroup(821217257);
                            composerImpl.end(false);
                        }
                        // Main circular background
                        Modifier2 circleSize = LayoutSize.size(modifier, 86);
                        ColorValue[] gradientColors = new ColorValue[2];
                        long startColor = ColorValue.withAlpha(color, 0.28F, 0.0F, 14);
                        gradientColors[0] = new ColorValue(startColor);
                        long endColor = ColorValue.withAlpha(color, 0.06F, 0.0F, 14);
                        gradientColors[1] = new ColorValue(endColor);
                        List list = ListUtils.listOf(gradientColors);
                        // Both packed center coordinates are NaN (unspecified center)
                        Brush brush = new Brush(list, 9205357640488583168L, Float.POSITIVE_INFINITY);
                        Shape shape = Shapes.CIRCLE;
                        Modifier2 circleModifier = BackgroundKt.border(BackgroundKt.background(circleSize, brush, shape, 4), 2,
                                ColorValue.withAlpha(color, 0.45F, 0.0F, 14), shape);
                        MeasurePolicy circlePolicy = BoxLayout.measurePolicy(center, false);
                        int circleKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionContext circleLocals = composerImpl.currentLocals();
                        Modifier2 circleMaterialized = ModifierKt.materialize(circleModifier, composerImpl);
                        // This second node is nested inside the outer box because the outer node
                        // has not been ended yet, and it holds the icon.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(setMeasurePolicy, circlePolicy, composerImpl);
                        Updater.set(setLocals, circleLocals, composerImpl);
                        // A single call applies the key-hash setter and the node check that the
                        // outer node applied through separate Updater calls.
                        AnnotatedTextBuilder.updateKeyHash(circleKeyHash, composerImpl, setKeyHash, composerImpl, nodeCheck);
                        Updater.set(setModifier, circleMaterialized, composerImpl);
                        // The icon is chosen by enum ordinal: 2 loads ic_shield_check, 5 uses
                        // cloudIcon inside an empty group because no resource is loaded, and any
                        // other ordinal loads ic_shield_off.
                        int ordinal = state.ordinal();
                        Painter icon;
                        if (ordinal != 2) {
                            if (ordinal != 5) {
                                composerImpl.startReplaceGroup(130919899);
                                icon = IconResolver.loadPainter(composerImpl, R.drawable.ic_shield_off);
                                composerImpl.end(false);
                            } else {
                                composerImpl.startReplaceGroup(130918264);
                                composerImpl.end(false);
                                icon = CloudIconKt.cloudIcon();
                            }
                        } else {
                            composerImpl.startReplaceGroup(130915101);
                            icon = IconResolver.loadPainter(composerImpl, R.drawable.ic_shield_check);
                            composerImpl.end(false);
                        }
                        // The content description follows isActive rather than the ordinal: active
                        // states get button_disconnect and all others get button_connect. The icon
                        // has size 40 and is tinted with color.
                        IconKt.icon(icon, StringResources.getString(composerImpl, state.isActive() ? R.string.button_disconnect : R.string.button_connect),
                                LayoutSize.size(modifier, 40), color, composerImpl, 384, 0);
                        // The first end closes the circle node and the second closes the outer box
                        // node, matching the two startReusableNode calls.
                        composerImpl.end(true);
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds the variant 1 circle. Its three State objects are read only when state shows their
     * part: the two scales only when CONNECTED, and rotation only while isTransitioning is true.
     */
    public ConnectionContent(ConnectionState state, long color, State outerScale, State innerScale, State rotation) {
        variant = 1;
        subject = state;
        this.color = color;
        first = outerScale;
        second = innerScale;
        third = rotation;
    }
}
