/*
 * Draws a box's content layer, shifted by the border width plus 12, and hands it to
 * MotionComponents.render along with a ThemeBinding built from radius and shape. The binding is
 * kept in the composer's remembered slot and rebuilt only when radius or shape changes. Width only
 * moves the offset and never rebuilds the cached binding.
 */
package app.animation;

import app.compose.BoxScope;

import app.compose.Composer;

import app.compose.ComposerEmpty;

import app.compose.ComposerImpl;

import app.core.Unit;

import app.layout.ModifierKt;

import app.motion.ThemeBinding;

import app.motion2.MotionComponents;

import app.functions.ComposableFunction3;

import app.style.Color2;

import app.style.Modifier2;

import app.ui.theme.ThemeColors;

import kotlin.jvm.functions.Function1;

public final class AnimatedBorderContent implements ComposableFunction3 {
    public final float width;
    public final float radius;
    public final ThemeColors shape;

    public AnimatedBorderContent(float f, float f2, ThemeColors themeColors) {
        this.width = f;
        this.radius = f2;
        this.shape = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Integer) obj3).intValue();
        BoxScope boxScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        // The offset is the border width plus a fixed 12, so a width of 4 gives an offset of 16.
        float glowExtra = this.width + 12.0f;
        Modifier2 it = ModifierKt.offset(Color2.Companion, glowExtra);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean radiusChanged = composerImpl.changed(this.radius);
        // The non-short-circuit | runs both changed() checks on every pass, so the composer sees
        // both keys each time, even when radius has already changed.
        boolean changed = composerImpl.changed(this.shape) | radiusChanged;
        Object rememberedValue = composerImpl.rememberedValue();
        // ComposerEmpty.INSTANCE marks a slot with nothing remembered yet, so the first
        // composition always builds a binding.
        if (changed || rememberedValue == ComposerEmpty.INSTANCE) {
            float f = this.radius;
            ThemeColors themeColors = this.shape;
            ThemeBinding themeBinding = new ThemeBinding(f, themeColors);
            composerImpl.updateRememberedValue(themeBinding);
            rememberedValue = themeBinding;
        }
        // The remembered value is passed on as the Function1 argument, so whatever is cached in
        // this slot must be castable to Function1.
        MotionComponents.render(it, (Function1) rememberedValue, composer, 0);
        return Unit.INSTANCE;
    }
}
