package namemap;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsetsSides;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;
import java.util.Collection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.ui.Modifier;

/**
 * The name map's adapters for Compose foundation-layout: each makes the real call where the made-up
 * member's shape differs (R8 dropped or reordered parameters, or made a Companion/object getter a
 * static field).
 */
public final class FoundationAdapters {
    private FoundationAdapters() {}

    // ---- PaddingKt / SpacerKt (R8 kept the $default helpers without their trailing Object)

    public static Modifier paddingHV(Modifier m, float horizontal, float vertical, int mask) {
        return PaddingKt.padding_VpY3zN4$default(m, horizontal, vertical, mask, null);
    }

    public static Modifier padding4(Modifier m, float start, float top, float end, float bottom, int mask) {
        return PaddingKt.padding_qDBjuR0$default(m, start, top, end, bottom, mask, null);
    }

    /** PaddingValues(vertical = v) with the always-default horizontal dropped. */
    public static PaddingValues paddingValuesVertical(int mask, float vertical) {
        return PaddingKt.PaddingValues_YgX7TsA$default(0f, vertical, mask, null);
    }

    /** new PaddingValuesImpl(start, top, end, bottom): the constructor takes a DefaultConstructorMarker. */
    public static PaddingValuesImpl paddingValues(float start, float top, float end, float bottom) {
        return (PaddingValuesImpl) PaddingKt.PaddingValues_a9UjIt4(start, top, end, bottom);
    }

    public static void spacer(Modifier m, Composer composer) {
        SpacerKt.Spacer(m, composer, 0);
    }

    /** Modifier.height(IntrinsicSize.Min). */
    public static Modifier heightMin(Modifier m) {
        return IntrinsicKt.height(m, IntrinsicSize.Min);
    }

    // ---- window insets

    public static int sidesHorizontal() {
        return WindowInsetsSides.Companion.getHorizontal_JoeWqyM();
    }

    /** new LimitInsets(insets, sides) = insets.only(sides). */
    public static WindowInsets limitInsets(WindowInsets insets, int sides) {
        return WindowInsetsKt.only_bOOhFvg(insets, sides);
    }

    public static WindowInsetsHolder insetsHolder(Composer composer) {
        return WindowInsetsHolder.Companion.current(composer, 0);
    }

    // ---- SizeKt

    public static Modifier heightIn(Modifier m, float min, float max, int mask) {
        return SizeKt.heightIn_VpY3zN4$default(m, min, max, mask, null);
    }

    public static Modifier widthIn(Modifier m, float min, float max, int mask) {
        return SizeKt.widthIn_VpY3zN4$default(m, min, max, mask, null);
    }

    /** SizeKt's FillWholeMaxSize / FillWholeMaxWidth elements (Modifier.fillMaxSize() on the empty Modifier). */
    public static Modifier fillWholeMaxSize() {
        return SizeKt.fillMaxSize(Modifier.Companion, 1f);
    }

    public static Modifier fillWholeMaxWidth() {
        return SizeKt.fillMaxWidth(Modifier.Companion, 1f);
    }

    // ---- Arrangement (object getters made static fields)

    public static Arrangement.Horizontal arrangementStart() {
        return Arrangement.INSTANCE.getStart();
    }

    public static Arrangement.Horizontal arrangementEnd() {
        return Arrangement.INSTANCE.getEnd();
    }

    public static Arrangement.Vertical arrangementTop() {
        return Arrangement.INSTANCE.getTop();
    }

    public static Arrangement.Vertical arrangementBottom() {
        return Arrangement.INSTANCE.getBottom();
    }

    public static Arrangement.HorizontalOrVertical arrangementCenter() {
        return Arrangement.INSTANCE.getCenter();
    }

    public static Arrangement.HorizontalOrVertical arrangementSpaceEvenly() {
        return Arrangement.INSTANCE.getSpaceEvenly();
    }

    public static Arrangement.HorizontalOrVertical arrangementSpaceBetween() {
        return Arrangement.INSTANCE.getSpaceBetween();
    }

    public static Arrangement.HorizontalOrVertical arrangementSpaceAround() {
        return Arrangement.INSTANCE.getSpaceAround();
    }

    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        return Arrangement.INSTANCE.spacedBy_0680j_4(space);
    }

    // ---- RowScope

    /** RowScope.weight(Modifier, weight) on the empty Modifier (fill = true). */
    public static Modifier rowWeight(float weight) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }

    // ---- foundation modifiers

    /** BorderStroke(width, color): R8 put the color first. */
    public static BorderStroke borderStroke(long color, float width) {
        return BorderStrokeKt.BorderStroke_cXLIe8U(width, color);
    }

    /** background(brush, shape, alpha) with alpha dropped (always its default, mask bit 2). */
    public static Modifier backgroundBrush(Modifier m, Brush brush, Shape shape, int mask) {
        return BackgroundKt.background$default(m, brush, shape, 0f, mask, null);
    }

    /** background(color) on RectangleShape: R8 put the color first and dropped the default shape. */
    public static Modifier backgroundRect(long color, Modifier m) {
        return BackgroundKt.background_bw27NRU(m, color, RectangleShapeKt.getRectangleShape());
    }

    public static Modifier focusable(Modifier m, int mask) {
        return FocusableKt.focusable$default(m, false, null, mask, null);
    }

    public static boolean isSystemInDarkTheme(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }

    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /**
     * R8's copy of ScrollKt's private scroll(...) with verticalScroll/horizontalScroll inlined into
     * it: only isVertical is left (enabled, fling behavior and reverse scrolling at their defaults).
     */
    public static Modifier scroll(Modifier m, ScrollState state, boolean vertical) {
        return vertical ? ScrollKt.verticalScroll$default(m, state, false, null, false, 14, null)
                : ScrollKt.horizontalScroll$default(m, state, false, null, false, 14, null);
    }

    /**
     * clickable(enabled, onClickLabel, role, interactionSource, onClick) with interactionSource
     * dropped by R8 (always its default, null; the callers' masks have its bit 3 set).
     */
    public static Modifier clickable(Modifier m, boolean enabled, String onClickLabel, Role role, Function0 onClick, int mask) {
        return ClickableKt.clickable_oSLSa3U$default(m, enabled, onClickLabel, role, null, onClick, mask, null);
    }

    /** Image(bitmap, contentDescription, modifier) with the rest at their defaults (mask 248). */
    public static void imageBitmap(ImageBitmap bitmap, String contentDescription, Modifier m, Composer composer, int changed, int mask) {
        ImageKt.Image_5h_nEew(bitmap, contentDescription, m, null, null, 0f, null, 0, composer, changed, mask);
    }

    // ---- R8 outlines (md.d_2, f2.a_2, xg.w_2 ...): each makes the calls the outlined code made

    /** Spacer(Modifier.height(space)), then modifier2.fillMaxWidth(fraction). */
    public static Modifier spacerThenFillMaxWidth(Modifier m, float space, Composer composer, Modifier m2, float fraction) {
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(m, space), composer, 0);
        return SizeKt.fillMaxWidth(m2, fraction);
    }

    /** Spacer(Modifier.height(space)), then stringResource(id). */
    public static String spacerThenString(Modifier m, float space, Composer composer, int id, Composer composer2) {
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(m, space), composer, 0);
        return StringResources_androidKt.stringResource(id, composer2, 0);
    }

    /** startReplaceGroup(key), stringResource(id), then the group's end. */
    public static String groupedString(ComposerImpl composer, int key, int id, ComposerImpl composer2, boolean isNode) {
        composer.startReplaceGroup(key);
        String s = StringResources_androidKt.stringResource(id, composer2, 0);
        end(composer2, isNode);
        return s;
    }

    /** Updater.set(compositeKeyHash, SetCompositeKeyHash), then Updater.reconcile(block) (a layout node's update). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setKeyHashAndReconcile(int hash, Composer composer, Function2 setKeyHash, Composer composer2, Function1 block) {
        Updater.set_impl(composer, Integer.valueOf(hash), setKeyHash);
        Updater.reconcile_impl(composer2, block);
    }

    /** content(composer, changed), then the node's end (a Box/Row body whose last child is the slot). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void invokeThenEnd(int changed, Function2 content, ComposerImpl composer, boolean isNode) {
        content.invoke(composer, Integer.valueOf(changed));
        end(composer, isNode);
    }

    private static void end(ComposerImpl composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /** list.add(line.trim().toString()). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void addTrimmed(String line, Collection list) {
        list.add(StringsKt.trim((CharSequence) line).toString());
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    /** prefix + n + suffix. */
    public static String concatInt(int n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    /** new PathBuilder(), moveTo(x, y). */
    public static PathBuilder pathMoveTo(float x, float y) {
        PathBuilder p = new PathBuilder();
        p.moveTo(x, y);
        return p;
    }

    /** new PathBuilder(), moveTo(x, y), lineTo(x2, y2). */
    public static PathBuilder pathMoveLineTo(float x, float y, float x2, float y2) {
        PathBuilder p = new PathBuilder();
        p.moveTo(x, y);
        p.lineTo(x2, y2);
        return p;
    }

    // ---- ui-text: FontWeight / FontFamily companions read as static fields

    public static FontWeight fontWeightNormal() {
        return FontWeight.Companion.getNormal();
    }

    public static FontWeight fontWeightMedium() {
        return FontWeight.Companion.getMedium();
    }

    public static FontWeight fontWeightSemiBold() {
        return FontWeight.Companion.getSemiBold();
    }

    public static FontWeight fontWeightBold() {
        return FontWeight.Companion.getBold();
    }

    public static GenericFontFamily fontFamilyMonospace() {
        return FontFamily.Companion.getMonospace();
    }

    /** Modifier.aspectRatio(1f): a square. */
    public static Modifier aspectRatioSquare(Modifier m) {
        return androidx.compose.foundation.layout.AspectRatioKt.aspectRatio$default(m, 1f, false, 2, null);
    }

    // ---- animation-core

    public static androidx.compose.animation.core.TweenSpec tween(int durationMillis, int mask, androidx.compose.animation.core.Easing easing) {
        return androidx.compose.animation.core.AnimationSpecKt.tween$default(durationMillis, 0, easing, mask, null);
    }

    public static androidx.compose.animation.core.SpringSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return androidx.compose.animation.core.AnimationSpecKt.spring$default(dampingRatio, stiffness, visibilityThreshold, mask, null);
    }

    /** spring(dampingRatio, stiffness, visibilityThreshold) with a Float threshold. */
    public static androidx.compose.animation.core.SpringSpec springFloat(float dampingRatio, float stiffness, float visibilityThreshold, int mask) {
        return androidx.compose.animation.core.AnimationSpecKt.spring$default(dampingRatio, stiffness, Float.valueOf(visibilityThreshold), mask, null);
    }

    public static androidx.compose.animation.core.InfiniteRepeatableSpec infiniteRepeatable(
            androidx.compose.animation.core.DurationBasedAnimationSpec animation, androidx.compose.animation.core.RepeatMode repeatMode, int mask) {
        return androidx.compose.animation.core.AnimationSpecKt.infiniteRepeatable_9IiC70o$default(animation, repeatMode, 0L, mask, null);
    }

    public static androidx.compose.animation.core.InfiniteTransition rememberInfiniteTransition(String label, Composer composer, int changed) {
        return androidx.compose.animation.core.InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0);
    }

    /** animateFloatAsState(target, spec, label) with visibilityThreshold and finishedListener at their defaults. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static androidx.compose.runtime.State animateFloatAsState(float target, androidx.compose.animation.core.AnimationSpec spec, String label,
            Composer composer, int changed, int mask) {
        return androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(target, spec, 0.01f, label, null, composer, changed, mask);
    }

    public static androidx.compose.animation.core.Easing linearEasing() {
        return androidx.compose.animation.core.EasingKt.getLinearEasing();
    }

    // ---- pager

    /** rememberPagerState(initialPage, pageCount) with initialPageOffsetFraction at its default (mask bit 1). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static androidx.compose.foundation.pager.PagerState rememberPagerState(int initialPage, Function0 pageCount, Composer composer, int changed, int mask) {
        return androidx.compose.foundation.pager.PagerStateKt.rememberPagerState(initialPage, 0f, pageCount, composer, changed, mask);
    }

    // ---- WindowInsetsHolder.viewMap (private): the made-up callers read it, as the inlined current() did

    public static java.util.WeakHashMap insetsViewMap() {
        try {
            java.lang.reflect.Field f = WindowInsetsHolder.class.getDeclaredField("viewMap");
            f.setAccessible(true);
            return (java.util.WeakHashMap) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** selectable(selected, role, onClick) with enabled at its default (true), which R8 dropped. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier selectable(Modifier m, boolean selected, Role role, Function0 onClick) {
        return androidx.compose.foundation.selection.SelectableKt.selectable_XHw0xAI(m, selected, true, role, onClick);
    }

    // ---- text fields (ui-text / foundation text)

    /** new TextFieldValue(text, selection) with composition at its default (mask 4); R8 put the mask first. */
    public static androidx.compose.ui.text.input.TextFieldValue textFieldValue(int mask, long selection, String text) {
        return new androidx.compose.ui.text.input.TextFieldValue(text, selection, (androidx.compose.ui.text.TextRange) null, mask,
                (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    /** new KeyboardOptions(capitalization, keyboardType) with the rest at their defaults. */
    public static androidx.compose.foundation.text.KeyboardOptions keyboardOptions(int capitalization, int keyboardType, int mask) {
        return new androidx.compose.foundation.text.KeyboardOptions(capitalization, (Boolean) null, keyboardType, 0, null, (Boolean) null, null,
                mask, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    public static androidx.compose.ui.text.input.VisualTransformation visualTransformationNone() {
        return androidx.compose.ui.text.input.VisualTransformation.Companion.getNone();
    }


    /**
     * TextStyle.copy(color, fontSize, fontWeight, fontFamily, ...): R8 kept these and two longs and one
     * object whose mask bits are always set (defaults), so their values are not read.
     */
    public static androidx.compose.ui.text.TextStyle textStyleCopy(androidx.compose.ui.text.TextStyle style, long color, long fontSize,
            FontWeight fontWeight, FontFamily fontFamily, long unused1, long unused2, Object unused3, int mask) {
        return androidx.compose.ui.text.TextStyle.copy_p1EtxEg$default(style, color, fontSize, fontWeight, null, null, fontFamily, null,
                0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, mask, null);
    }

    /** BasicTextField(String, ...) with its second $changed dropped by R8 (passed as 0, "unknown"). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void basicTextField(String value, Function1 onValueChange, Modifier m, boolean enabled, boolean readOnly,
            androidx.compose.ui.text.TextStyle style, androidx.compose.foundation.text.KeyboardOptions keyboardOptions,
            androidx.compose.foundation.text.KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            androidx.compose.ui.text.input.VisualTransformation visualTransformation, Function1 onTextLayout,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, Brush cursorBrush,
            kotlin.jvm.functions.Function3 decorationBox, Composer composer, int changed, int mask) {
        androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(value, onValueChange, m, enabled, readOnly, style, keyboardOptions,
                keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush,
                decorationBox, composer, changed, 0, mask);
    }

    /**
     * BasicTextField(TextFieldValue, ...) as R8 specialized it for its one call shape: readOnly,
     * singleLine and interactionSource dropped, and the default mask constant: keyboardActions, the
     * line limits, visualTransformation and onTextLayout at their defaults (the values R8 kept for
     * them are not read); value, onValueChange, modifier, enabled, textStyle, keyboardOptions,
     * cursorBrush and decorationBox given.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void basicTextFieldValue(androidx.compose.ui.text.input.TextFieldValue value, Function1 onValueChange, Modifier m,
            boolean enabled, androidx.compose.ui.text.TextStyle style, androidx.compose.foundation.text.KeyboardOptions keyboardOptions,
            androidx.compose.foundation.text.KeyboardActions keyboardActions, int maxLines, int minLines,
            androidx.compose.ui.text.input.VisualTransformation visualTransformation, Function1 onTextLayout, Brush cursorBrush,
            kotlin.jvm.functions.Function3 decorationBox, Composer composer, int changed) {
        androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(value, onValueChange, m, enabled, false, style, keyboardOptions,
                keyboardActions, false, maxLines, minLines, visualTransformation, onTextLayout, null, cursorBrush, decorationBox, composer,
                changed, 0, 16 | 128 | 256 | 512 | 1024 | 2048 | 4096 | 8192);
    }

    /** new BorderModifierNodeElement(width, brush, shape) (its constructor takes a DefaultConstructorMarker). */
    public static androidx.compose.foundation.BorderModifierNodeElement borderElement(float width, Brush brush, Shape shape) {
        return new androidx.compose.foundation.BorderModifierNodeElement(width, brush, shape, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    /** new AnnotatedString(text) with no span or paragraph styles. */
    public static androidx.compose.ui.text.AnnotatedString annotatedString(String text) {
        return new androidx.compose.ui.text.AnnotatedString(text, null, null, 6, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content): R8 made its default mask the constant 30 (all four defaulted). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void animatedVisibility(boolean visible, Modifier m, androidx.compose.animation.EnterTransition enter,
            androidx.compose.animation.ExitTransition exit, String label, kotlin.jvm.functions.Function3 content, Composer composer, int changed) {
        androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(visible, m, enter, exit, label, content, composer, changed, 30);
    }

    // ---- lazy lists

    /** LazyListScope.item(key, content) with contentType at its default (R8 dropped it). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void lazyItem(androidx.compose.foundation.lazy.LazyListScope scope, Object key, kotlin.jvm.functions.Function3 content, int mask) {
        androidx.compose.foundation.lazy.LazyListScope.item$default(scope, key, null, content, mask, null);
    }

    /** The contentType lambda LazyListScope.items uses by default (its own singleton, LazyListScope$items$1). */
    public static Function1 lazyNoContentType() {
        try {
            java.lang.reflect.Field f = Class.forName("androidx.compose.foundation.lazy.LazyListScope$items$1").getDeclaredField("INSTANCE");
            f.setAccessible(true);
            return (Function1) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Three group ends in a row (closing nested nodes), each end(isNode) as the composer's end. */
    public static void endAll(ComposerImpl composer, boolean first, boolean second, boolean third) {
        end(composer, first);
        end(composer, second);
        end(composer, third);
    }


    /** border(width, color, shape) where a Kotlin caller passes the width as an Int literal (R8's float constant). */
    public static Modifier borderInt(Modifier m, int width, long color, Shape shape) {
        return androidx.compose.foundation.BorderKt.border_xT4_qwU(m, (float) width, color, shape);
    }

    /** animateDpAsState(target, spec, label) with finishedListener at its default (R8 dropped it). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static androidx.compose.runtime.State animateDpAsState(float target, androidx.compose.animation.core.AnimationSpec spec, String label,
            Composer composer, int changed, int mask) {
        return androidx.compose.animation.core.AnimateAsStateKt.animateDpAsState_AjpBEmI(target, spec, label, null, composer, changed, mask);
    }

    /** new Animatable(initialValue, typeConverter, visibilityThreshold) with label at its default (mask bit 3). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static androidx.compose.animation.core.Animatable animatable(Object initialValue, androidx.compose.animation.core.TwoWayConverter converter,
            Object visibilityThreshold, int mask) {
        return new androidx.compose.animation.core.Animatable(initialValue, converter, visibilityThreshold, (String) null, mask,
                (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object animateTo(androidx.compose.animation.core.Animatable animatable, Object target, androidx.compose.animation.core.AnimationSpec spec,
            Object initialVelocity, Function1 block, kotlin.coroutines.Continuation continuation, int mask) {
        return androidx.compose.animation.core.Animatable.animateTo$default(animatable, target, spec, initialVelocity, block, continuation, mask, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object animateStateTo(androidx.compose.animation.core.AnimationState state, Object target, androidx.compose.animation.core.AnimationSpec spec,
            boolean sequentialAnimation, Function1 block, kotlin.coroutines.Continuation continuation, int mask) {
        return androidx.compose.animation.core.SuspendAnimationKt.animateTo$default(state, target, spec, sequentialAnimation, block, continuation, mask, null);
    }
}
