package namemap;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuSpec;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.LinearGradient;
import androidx.compose.ui.graphics.RadialGradient;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.SweepGradient;
import androidx.compose.ui.graphics.TileMode;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.LayoutNodeDrawScope;
import androidx.compose.ui.platform.LazyWindowInfo;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;
import java.util.AbstractList;
import java.util.Comparator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Compose UI calls whose made-up shape differs from the real one (see ui.map). */
public final class UiAdapters {
    private UiAdapters() {
    }

    // ComposedModifierKt.materializeModifier, its two parameters swapped by R8
    public static Modifier materialize(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    // Modifier.composed(factory) with no inspector info (ComposedModifierKt.composed's default)
    public static Modifier composed(Modifier modifier, Function3<Modifier, Composer, Integer, Modifier> factory) {
        return ComposedModifierKt.composed$default(modifier, null, factory, 1, null);
    }

    // Alignment.Companion values, read as static fields
    public static Alignment topStart() {
        return Alignment.Companion.getTopStart();
    }

    public static Alignment centerStart() {
        return Alignment.Companion.getCenterStart();
    }

    public static Alignment center() {
        return Alignment.Companion.getCenter();
    }

    public static Alignment bottomCenter() {
        return Alignment.Companion.getBottomCenter();
    }

    public static Alignment.Vertical top() {
        return Alignment.Companion.getTop();
    }

    public static Alignment.Vertical centerVertically() {
        return Alignment.Companion.getCenterVertically();
    }

    public static Alignment.Vertical bottom() {
        return Alignment.Companion.getBottom();
    }

    public static Alignment.Horizontal start() {
        return Alignment.Companion.getStart();
    }

    public static Alignment.Horizontal centerHorizontally() {
        return Alignment.Companion.getCenterHorizontally();
    }

    public static Alignment.Horizontal end() {
        return Alignment.Companion.getEnd();
    }

    // ComposeUiNode.Companion's node constructor and setters, read as static fields
    public static Function0<ComposeUiNode> nodeConstructor() {
        return ComposeUiNode.Companion.getConstructor();
    }

    public static Function2<ComposeUiNode, Modifier, Unit> setModifier() {
        return ComposeUiNode.Companion.getSetModifier();
    }

    public static Function2<ComposeUiNode, CompositionLocalMap, Unit> setResolvedCompositionLocals() {
        return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    public static Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy() {
        return ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public static Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash() {
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    /**
     * ComposeUiNode.ApplyOnDeactivatedNodeAssertion (a later ui's check that the node is not
     * deactivated, which its layouts hand to Updater.reconcile). The pinned ui 1.9.1 has no such check:
     * its layouts pass nothing there, so the block does nothing.
     */
    public static Function1<ComposeUiNode, Unit> applyOnDeactivatedNodeAssertion() {
        return NO_CHECK;
    }

    // Color.copy(alpha = a) with the red/green/blue defaults (R8 kept one of them and the mask)
    public static long copyAlpha(long color, float alpha, float red, int mask) {
        return Color.copy_wmQWz5c$default(color, alpha, red, 0f, 0f, mask, null);
    }

    // Color.Companion constants, read as static fields
    public static long black() {
        return Color.Companion.getBlack_0d7_KjU();
    }

    public static long white() {
        return Color.Companion.getWhite_0d7_KjU();
    }

    public static long transparent() {
        return Color.Companion.getTransparent_0d7_KjU();
    }

    // SolidColor(value): its Kotlin constructor
    public static SolidColor solidColor(long color) {
        return new SolidColor(color, null);
    }

    // Brush.linearGradient(colorStops, start, end): LinearGradient with TileMode.Clamp
    public static LinearGradient linearGradient(List<Color> colors, List<Float> stops, long start, long end) {
        return new LinearGradient(colors, stops, start, end, TileMode.Companion.getClamp_3opZhB0(), null);
    }

    // Brush.radialGradient(colors, center, radius): no stops, TileMode.Clamp
    public static RadialGradient radialGradient(List<Color> colors, long center, float radius) {
        return new RadialGradient(colors, null, center, radius, TileMode.Companion.getClamp_3opZhB0(), null);
    }

    // Brush.sweepGradient(colors, center): no stops
    public static SweepGradient sweepGradient(long center, List<Color> colors) {
        return new SweepGradient(center, colors, null, null);
    }

    // BitmapPainter(image): srcOffset and srcSize by default (the whole image)
    public static BitmapPainter bitmapPainter(ImageBitmap image) {
        return new BitmapPainter(image, 0L, 0L, 6, null);
    }

    // ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
    // tintBlendMode, autoMirror) with its default mask
    public static ImageVector.Builder vectorBuilder(String name, float defaultWidth, float defaultHeight,
            float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int mask) {
        return new ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
                tintBlendMode, autoMirror, mask, null);
    }

    // material-icons' materialPath: a filled path (fill alpha 1, no stroke, butt cap, bevel join)
    public static ImageVector.Builder materialPath(ImageVector.Builder builder, List<PathNode> pathData, int pathFillType, Brush fill) {
        return builder.addPath_oIyEayM(pathData, pathFillType, "", fill, 1f, null, 1f, 1f,
                StrokeCap.Companion.getButt_KaPHkGw(), StrokeJoin.Companion.getBevel_LxFBmk8(), 1f, 0f, 1f, 0f);
    }

    // Constraints.copy(minWidth, maxWidth, minHeight, maxHeight) with its default mask
    public static long copyConstraints(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return Constraints.copy_Zbe2FdA$default(constraints, minWidth, maxWidth, minHeight, maxHeight, mask, null);
    }

    // Constraints.constrainWidth(width) / constrainHeight(height), the receiver moved last by R8
    public static int constrainWidth(int width, long constraints) {
        return ConstraintsKt.constrainWidth_K40F9xA(constraints, width);
    }

    public static int constrainHeight(int height, long constraints) {
        return ConstraintsKt.constrainHeight_K40F9xA(constraints, height);
    }

    // the path builder of an R8-merged class (kind 3 is the path builder; the kind is all it keeps)
    public static PathBuilder pathBuilder(int kind) {
        return new PathBuilder();
    }

    // R8-outlined: three composer.end(isNode) calls (end(true) = endNode, end(false) = the group's end)
    public static void endNodes(Composer composer, boolean first, boolean second, boolean third) {
        end(composer, first);
        end(composer, second);
        end(composer, third);
    }

    private static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    // LayoutNode.ZComparator (the companion's internal getter), read as a static field
    public static Comparator<LayoutNode> zComparator() {
        return LayoutNode.Companion.getZComparator$ui_release();
    }

    // `cache.target.size()`: the draw-cache target's size, which the scope itself gives (CacheDrawScope.size
    // is its cache params' size)
    public static CacheDrawScope sizeSource(CacheDrawScope scope) {
        return scope;
    }

    // SemanticsActions.OnClick, read as a static field
    public static SemanticsPropertyKey<AccessibilityAction<Function0<Boolean>>> onClickAction() {
        return SemanticsActions.INSTANCE.getOnClick();
    }

    // Shadow.None, read as a static field
    public static Shadow noShadow() {
        return Shadow.Companion.getNone();
    }

    // animateColorAsState(targetValue, animationSpec, label) with finishedListener by default (R8 dropped it;
    // its default bit stays in the mask)
    public static State<Color> animateColor(long targetValue, AnimationSpec<Color> animationSpec, String label,
            Composer composer, int changed, int defaults) {
        return SingleValueAnimationKt.animateColorAsState_euL9pac(targetValue, animationSpec, label, null, composer,
                changed, defaults);
    }

    // `scope.c.c()`: the draw scope's size, which LayoutNodeDrawScope gives itself (its canvas draw scope's size)
    public static LayoutNodeDrawScope sizeSource(LayoutNodeDrawScope scope) {
        return scope;
    }

    // R8-outlined canvas.clipRect(rect) with the default ClipOp.Intersect
    public static void clipRect(Canvas canvas, Rect rect) {
        Canvas.clipRect_mtrdD_E$default(canvas, rect, 0, 2, null);
    }

    // ContextMenuColumn(colors, modifier, content) with no defaults (R8 dropped the always-0 default mask)
    public static void contextMenuColumn(ContextMenuColors colors, Modifier modifier,
            Function3<ColumnScope, Composer, Integer, Unit> content, Composer composer, int changed) {
        ContextMenuUi_androidKt.ContextMenuColumn(colors, modifier, content, composer, changed, 0);
    }

    /**
     * The window-focused state that LazyWindowInfo (the window info of an AndroidComposeView) keeps in
     * a private field (R8 inlined isWindowFocused into a read of it); reading the value reads
     * isWindowFocused.
     */
    public static State<Boolean> windowFocused(LazyWindowInfo windowInfo) {
        return () -> windowInfo.isWindowFocused();
    }

    /**
     * `int unused = j3.u_2.i`: an int read of a Color static that R8 left before a Color constant
     * (its value is never used; Color has no such public field in ui-graphics 1.8.2).
     */
    public static int colorClassRead() {
        return 0;
    }

    // ContextMenuSpec.DividerVerticalPadding / DividerHeight (the context menu separator), read as static fields
    public static float dividerVerticalPadding() {
        return ContextMenuSpec.INSTANCE.getDividerVerticalPadding_D9Ej5fM();
    }

    public static float dividerHeight() {
        return ContextMenuSpec.INSTANCE.getDividerHeight_D9Ej5fM();
    }

    // SelectionContainer(modifier, selection, onSelectionChange, children) with no defaults (R8 dropped the
    // always-0 default mask)
    public static void selectionContainer(Modifier modifier, Selection selection, Function1<Selection, Unit> onSelectionChange,
            Function2<Composer, Integer, Unit> children, Composer composer, int changed) {
        SelectionContainerKt.SelectionContainer(modifier, selection, onSelectionChange, children, composer, changed, 0);
    }

    /**
     * `scope.a.clear()`: ContextMenuScope's item list is private; its callers only clear it, which
     * the scope's own clear does. The list stands for the scope's items for that call.
     */
    public static List<Object> contextMenuItems(ContextMenuScope scope) {
        return new AbstractList<Object>() {
            @Override
            public Object get(int index) {
                throw new IndexOutOfBoundsException(String.valueOf(index));
            }

            @Override
            public int size() {
                return 0;
            }

            @Override
            public void clear() {
                scope.clear$foundation_release();
            }
        };
    }

    private static final Function1<ComposeUiNode, Unit> NO_CHECK = node -> Unit.INSTANCE;
}
