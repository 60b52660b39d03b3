/*
 * Reads the drawing target's packed size from the DrawCache on each invoke and assembles the side
 * lines and quadratic corners into a single ShapePath. That path, the theme colors and the stroke
 * width are handed to cache.onDraw inside a LongX2Continuation. Kind 0 is the only kind the
 * constructor sets.
 */
package app.ui.settings;

import android.graphics.Path;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 draws the side outline of a selection with optional curved top and bottom caps; payload
 * holds its ThemeColors.
 */
public final class SelectionHandleLambda implements Function1 {
    public final int kind;
    public final Object payload;
    public final boolean showStartHandle;
    public final boolean showEndHandle;

    public SelectionHandleLambda(boolean showStartHandle, boolean showEndHandle, app.ui.theme.ThemeColors themeColors) {
        this.kind = 0;
        this.showStartHandle = showStartHandle;
        this.showEndHandle = showEndHandle;
        this.payload = themeColors;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                app.ui.theme.ThemeColors themeColors = (app.ui.theme.ThemeColors) this.payload;
                drawing.DrawCache cache = (drawing.DrawCache) obj;
                // getClass throws NullPointerException when no DrawCache is passed.
                cache.getClass();
                // The stroke is one density unit wide. halfStroke serves as the inset, so a stroke
                // centred on each line stays inside the target bounds.
                float strokeWidth = cache.density() * 1;
                float halfStroke = strokeWidth / 2;
                // size() packs two float bit patterns into one long: the high 32 bits are the
                // width and the low 32 bits the height. right is the x of the right line, the
                // width minus halfStroke.
                float right = Float.intBitsToFloat((int) (cache.target.size() >> 32)) - halfStroke;
                // The corner radius is capped at 12 density units, half the width and the full
                // height. Example: density 2, width 100 and height 80 give strokeWidth 2,
                // halfStroke 1, right 99 and radius min(24, min(50, 80)) = 24.
                float radius = Math.min(cache.density() * 12, Math.min(Float.intBitsToFloat((int) (cache.target.size() >> 32)) / 2, Float.intBitsToFloat((int) (cache.target.size() & 4294967295L))));
                graphics.ShapePath shapePath = graphics.ShapePaths.create();
                Path path = shapePath.path;
                boolean showStart = this.showStartHandle;
                // Each side line starts radius below the top when a top cap is drawn, otherwise at
                // 0. It ends radius above the bottom when a bottom cap is drawn, otherwise at the
                // full height, so lines and caps meet. In the example with both caps, the lines
                // run from y 24 to y 56.
                shapePath.moveTo(halfStroke, showStart ? radius : 0.0f);
                boolean showEnd = this.showEndHandle;
                shapePath.lineTo(halfStroke, showEnd ? Float.intBitsToFloat((int) (cache.target.size() & 4294967295L)) - radius : Float.intBitsToFloat((int) (cache.target.size() & 4294967295L)));
                shapePath.moveTo(right, showStart ? radius : 0.0f);
                shapePath.lineTo(right, showEnd ? Float.intBitsToFloat((int) (cache.target.size() & 4294967295L)) - radius : Float.intBitsToFloat((int) (cache.target.size() & 4294967295L)));
                // The top cap curves from the left line's start to halfStroke below the top, runs
                // straight to width minus radius, then curves down to the right line's start. The
                // quadTo calls go directly to the underlying android.graphics.Path.
                if (showStart) {
                    shapePath.moveTo(halfStroke, radius);
                    path.quadTo(halfStroke, halfStroke, radius, halfStroke);
                    shapePath.lineTo(Float.intBitsToFloat((int) (cache.target.size() >> 32)) - radius, halfStroke);
                    path.quadTo(right, halfStroke, right, radius);
                }
                // The bottom cap mirrors the top one, measured up from the height; in the example
                // it spans from y 56 down to y 79.
                if (showEnd) {
                    shapePath.moveTo(halfStroke, Float.intBitsToFloat((int) (cache.target.size() & 4294967295L)) - radius);
                    path.quadTo(halfStroke, Float.intBitsToFloat((int) (cache.target.size() & 4294967295L)) - halfStroke, radius, Float.intBitsToFloat((int) (cache.target.size() & 4294967295L)) - halfStroke);
                    shapePath.lineTo(Float.intBitsToFloat((int) (cache.target.size() >> 32)) - radius, Float.intBitsToFloat((int) (cache.target.size() & 4294967295L)) - halfStroke);
                    path.quadTo(right, Float.intBitsToFloat((int) (cache.target.size() & 4294967295L)) - halfStroke, right, Float.intBitsToFloat((int) (cache.target.size() & 4294967295L)) - radius);
                }
                // The finished path is captured with the colors and stroke width in the draw
                // continuation that onDraw returns.
                return cache.onDraw(new LongX2Continuation(shapePath, themeColors, strokeWidth, 0));
            }
            default:
                // Any kind other than 0 fails with IllegalStateException instead of drawing
                // nothing.
                throw new IllegalStateException("SelectionHandleLambda kind " + this.kind);
        }
    }
}
