/*
 * Builds a cached draw block for a tinted text cursor handle: invoke runs per cache pass to size
 * the handle and build its image and tint, then returns an onDrawWithContent block that drawHandle
 * runs on each draw. That block draws the content first, then shifts and rotates the canvas for
 * the handle image alone.
 */
package app.work;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.draw.DrawResult;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawTransform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draw-cache blocks (Function1 over a CacheDrawScope), chosen by kind. Kind 3: foundation's text
 * cursor handle (drawCursorHandle, app.ui.settings.SettingsSectionContent case 22 is its composed
 * modifier): the handle image at half the width as radius, tinted with [color], drawn over the
 * content, moved right by the radius and turned 45 degrees.
 */
public final class WorkLambda implements Function1<CacheDrawScope, DrawResult> {
    public final long color;
    public final int kind;

    public WorkLambda(long color, int kind) {
        this.color = color;
        this.kind = kind;
    }

    @Override
    public DrawResult invoke(CacheDrawScope scope) {
        // Only kind 3 has a block, so any other kind throws when invoked.
        if (kind != 3) {
            throw new IllegalStateException("WorkLambda kind " + kind);
        }
        // Size packs the width as float bits in its high 32 bits; a 40-pixel-wide area gives
        // radius 20.
        float radius = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32)) / 2.0F;
        ImageBitmap image = AndroidSelectionHandles_androidKt.createHandleImage(scope, radius);
        ColorFilter filter = ColorFilter.Companion.tint_xETnrds$default(ColorFilter.Companion, color, 0, 2, null);
        return scope.onDrawWithContent(content -> {
            drawHandle(content, radius, image, filter);
            return Unit.INSTANCE;
        });
    }

    private static void drawHandle(ContentDrawScope content, float radius, ImageBitmap image, ColorFilter filter) {
        content.drawContent();
        DrawContext context = content.getDrawContext();
        long size = context.getSize_NH_jbRc();
        // Save and restore in try-finally keep the translate and rotate, and the size, from
        // leaking into later drawing even if drawImage throws.
        context.getCanvas().save();
        try {
            DrawTransform transform = context.getTransform();
            // Shift right by the radius, then turn 45 degrees about the shifted origin.
            DrawTransform.translate$default(transform, radius, 0.0F, 2, null);
            transform.rotate_Uv8p0NA(45.0F, Offset.Companion.getZero_F1C5BW0());
            DrawScope.drawImage_gbVJVH8$default(content, image, 0L, 0.0F, null, filter, 0, 46, null);
        } finally {
            context.getCanvas().restore();
            context.setSize_uvyYCjk(size);
        }
    }
}
