/*
 * Computes a border outline and emits it through the receiver's m and l0 calls, in the border
 * color from the theme. The two vertical sides are always emitted. When showInner is set, a top
 * edge and two corner pieces are added, and when reverse is set, a bottom edge and two more corner
 * pieces. Every point is derived from the stroke width f0(1), the inset passed through f0, and the
 * packed extent returned by c(). Case 0 and the default branch compute the same coordinates and
 * differ only in how a few packed longs are assembled.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.theme.ThemeColors;

public final class ArcProgressDrawer implements Function1 {
    /**
     * Picks the switch branch: 0 runs the first branch and any other value runs the default, and
     * both produce identical calls.
     */
    public final int mode;
    public final ThemeColors colors;
    /**
     * Raw inset that goes through f0 before use. The converted value sets both how far the
     * straight edges stop short of the corners and half the corner box size.
     */
    public final float inset;
    /**
     * When true, the sides start at insetPx instead of 0, and the top edge with its two corners is
     * added.
     */
    public final boolean showInner;
    /**
     * When true, the sides stop insetPx above the bottom, and the bottom edge with its two corners
     * is added.
     */
    public final boolean reverse;

    public ArcProgressDrawer(ThemeColors colors, float inset, boolean showInner, boolean reverse, int mode) {
        this.mode = mode;
        this.colors = colors;
        this.inset = inset;
        this.showInner = showInner;
        this.reverse = reverse;
    }

    // Offsets and sizes are packed into a long: x in the high 32 bits, y in the low 32 bits.
    @Override
    public final Object invoke(Object obj) {
        // The argument must be an l3.d_2, otherwise a ClassCastException is thrown.
        l3.d_2 drawScope = (l3.d_2) obj;
        switch (this.mode) {
            case 0:
                {
                    // Half the stroke width is the offset that puts each centerline half a stroke
                    // inside the edge. With a width of 2, halfStroke is 1, so the left side runs
                    // at x = 1.
                    float strokeWidth = drawScope.f0(1);
                    float halfStroke = strokeWidth / 2.0F;
                    long color = this.colors.border;
                    float insetPx = drawScope.f0(this.inset);
                    boolean showInner = this.showInner;
                    float startY;
                    // With showInner set, the sides begin at insetPx to leave room for the top
                    // corners; for example, insetPx 8 starts them at y = 8.
                    if (showInner) {
                        startY = insetPx;
                    } else {
                        startY = 0.0F;
                    }
                    boolean reverse = this.reverse;
                    long size = drawScope.c();
                    // The low 32 bits of c() are read as the height. With reverse set, the sides
                    // stop insetPx short of it, so a height of 40 and insetPx 8 give endY = 32.
                    float endY = reverse ? Float.intBitsToFloat((int) (size & 0xffffffffL)) - insetPx
                            : Float.intBitsToFloat((int) (size & 0xffffffffL));
                    // Masking the y bits with 0xffffffffL stops sign extension; without it, a
                    // negative y would set all high bits and overwrite x.
                    long leftStart = (long) Float.floatToRawIntBits(halfStroke) << 32
                            | Float.floatToRawIntBits(startY) & 0xffffffffL;
                    long halfStrokeBits = Float.floatToRawIntBits(halfStroke);
                    // The left side runs from (halfStroke, startY) to (halfStroke, endY). Shifting
                    // the long halfStrokeBits left by 32 discards any sign extension from the
                    // int-to-long widening.
                    l3.d_2.m(drawScope, color, leftStart, Float.floatToRawIntBits(endY) & 0xffffffffL | halfStrokeBits << 32,
                            strokeWidth, 0, 496);
                    // The right side sits at x = width − halfStroke, with width read from the high
                    // 32 bits of c(); width 100 and halfStroke 1 give x = 99.
                    l3.d_2.m(drawScope, color,
                            (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.c() >> 32)) - halfStroke) << 32
                            | Float.floatToRawIntBits(startY) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.c() >> 32)) - halfStroke) << 32
                            | Float.floatToRawIntBits(endY) & 0xffffffffL, strokeWidth, 0, 496);
                    if (showInner) {
                        // The top edge at y = halfStroke spans insetPx to width − insetPx, leaving
                        // its ends to the corner pieces: 8 to 92 in the running example.
                        l3.d_2.m(drawScope, color,
                                (long) Float.floatToRawIntBits(insetPx) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.c() >> 32)) - insetPx) << 32
                                | Float.floatToRawIntBits(halfStroke) & 0xffffffffL, strokeWidth, 0, 496);
                        long arcTopLeft = (long) Float.floatToRawIntBits(halfStroke) << 32
                                | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                        // The corner box is twice insetPx, shrunk by one stroke width so the
                        // stroke stays inside the bounds: insetPx 8 and stroke 2 give 16 and 14.
                        float cornerDiameter = insetPx * 2;
                        float arcSize = cornerDiameter - strokeWidth;
                        // The top-left box is 14 × 14 at (1, 1). Its left and top midpoints (1, 8)
                        // and (8, 1) meet the start of the left side and the start of the top
                        // edge.
                        l3.d_2.l0(drawScope, color, 180.0F, 90.0F, arcTopLeft,
                                (long) Float.floatToRawIntBits(arcSize) << 32 | Float.floatToRawIntBits(arcSize) & 0xffffffffL,
                                0.0F, new l3.h_2(strokeWidth, 0.0F, 0, 0, 30), 832);
                        // The top-right box starts at width − cornerDiameter + halfStroke, which
                        // is 100 − 16 + 1 = 85. It spans 85 to 99, so its top midpoint 92 meets
                        // the end of the top edge.
                        l3.d_2.l0(drawScope, color, 270.0F, 90.0F,
                                (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.c() >> 32)) - cornerDiameter + halfStroke)
                                << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(arcSize) << 32 | Float.floatToRawIntBits(arcSize) & 0xffffffffL,
                                0.0F, new l3.h_2(strokeWidth, 0.0F, 0, 0, 30), 832);
                    }
                    if (reverse) {
                        // The bottom edge sits half a stroke above the height (39 for a height of
                        // 40) and spans insetPx to width − insetPx, mirroring the top edge.
                        float bottomY = Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL)) - halfStroke;
                        long bottomStart = (long) Float.floatToRawIntBits(insetPx) << 32
                                | Float.floatToRawIntBits(bottomY) & 0xffffffffL;
                        float bottomEndX = Float.intBitsToFloat((int) (drawScope.c() >> 32)) - insetPx;
                        float bottomEndY = Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL)) - halfStroke;
                        l3.d_2.m(drawScope, color, bottomStart,
                                (long) Float.floatToRawIntBits(bottomEndX) << 32 | Float.floatToRawIntBits(bottomEndY) & 0xffffffffL,
                                strokeWidth, 0, 496);
                        float height = Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL));
                        float cornerDiameter = insetPx * 2;
                        long arcXBits = Float.floatToRawIntBits(halfStroke);
                        // The bottom-left box top is height − cornerDiameter + halfStroke, which
                        // is 40 − 16 + 1 = 25. Its left midpoint (1, 32) meets the side's endY and
                        // its bottom midpoint (8, 39) meets the bottom edge.
                        long arcTopLeft = Float.floatToRawIntBits(height - cornerDiameter + halfStroke) & 0xffffffffL
                                | arcXBits << 32;
                        float arcSize = cornerDiameter - strokeWidth;
                        // This corner passes 90 and 90 to l0, where the top corners pass 180 and
                        // 270 as the first angle.
                        l3.d_2.l0(drawScope, color, 90.0F, 90.0F, arcTopLeft,
                                (long) Float.floatToRawIntBits(arcSize) << 32 | Float.floatToRawIntBits(arcSize) & 0xffffffffL,
                                0.0F, new l3.h_2(strokeWidth, 0.0F, 0, 0, 30), 832);
                        // The same offsets are applied on both axes, placing the bottom-right box
                        // at (85, 25) in the example, with 0 and 90 passed to l0.
                        float arcX = Float.intBitsToFloat((int) (drawScope.c() >> 32)) - cornerDiameter + halfStroke;
                        float arcY = Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL)) - cornerDiameter + halfStroke;
                        l3.d_2.l0(drawScope, color, 0.0F, 90.0F,
                                (long) Float.floatToRawIntBits(arcX) << 32 | Float.floatToRawIntBits(arcY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(arcSize) << 32 | Float.floatToRawIntBits(arcSize) & 0xffffffffL,
                                0.0F, new l3.h_2(strokeWidth, 0.0F, 0, 0, 30), 832);
                    }
                    return Unit.INSTANCE;
                }
            // Same arithmetic as case 0, so any mode other than 0 yields the same points.
            default:
                {
                    float strokeWidth = drawScope.f0(1);
                    float halfStroke = strokeWidth / 2.0F;
                    long color = this.colors.border;
                    float insetPx = drawScope.f0(this.inset);
                    boolean showInner = this.showInner;
                    float startY;
                    if (showInner) {
                        startY = insetPx;
                    } else {
                        startY = 0.0F;
                    }
                    boolean reverse = this.reverse;
                    long size = drawScope.c();
                    float endY = reverse ? Float.intBitsToFloat((int) (size & 0xffffffffL)) - insetPx
                            : Float.intBitsToFloat((int) (size & 0xffffffffL));
                    long leftStart = (long) Float.floatToRawIntBits(halfStroke) << 32
                            | Float.floatToRawIntBits(startY) & 0xffffffffL;
                    long halfStrokeBits = Float.floatToRawIntBits(halfStroke);
                    l3.d_2.m(drawScope, color, leftStart, Float.floatToRawIntBits(endY) & 0xffffffffL | halfStrokeBits << 32,
                            strokeWidth, 0, 496);
                    // Builds the same right-side start as case 0. The end is assembled low bits
                    // first but encodes the same point.
                    long rightStart = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.c() >> 32)) - halfStroke) << 32
                            | Float.floatToRawIntBits(startY) & 0xffffffffL;
                    long rightXBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.c() >> 32)) - halfStroke);
                    l3.d_2.m(drawScope, color, rightStart, Float.floatToRawIntBits(endY) & 0xffffffffL | rightXBits << 32,
                            strokeWidth, 0, 496);
                    if (showInner) {
                        l3.d_2.m(drawScope, color,
                                (long) Float.floatToRawIntBits(insetPx) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.c() >> 32)) - insetPx) << 32
                                | Float.floatToRawIntBits(halfStroke) & 0xffffffffL, strokeWidth, 0, 496);
                        long arcTopLeft = (long) Float.floatToRawIntBits(halfStroke) << 32
                                | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                        float cornerDiameter = insetPx * 2;
                        float arcSize = cornerDiameter - strokeWidth;
                        l3.d_2.l0(drawScope, color, 180.0F, 90.0F, arcTopLeft,
                                (long) Float.floatToRawIntBits(arcSize) << 32 | Float.floatToRawIntBits(arcSize) & 0xffffffffL,
                                0.0F, new l3.h_2(strokeWidth, 0.0F, 0, 0, 30), 832);
                        l3.d_2.l0(drawScope, color, 270.0F, 90.0F,
                                (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.c() >> 32)) - cornerDiameter + halfStroke)
                                << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(arcSize) << 32 | Float.floatToRawIntBits(arcSize) & 0xffffffffL,
                                0.0F, new l3.h_2(strokeWidth, 0.0F, 0, 0, 30), 832);
                    }
                    if (reverse) {
                        float bottomY = Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL)) - halfStroke;
                        long bottomStart = (long) Float.floatToRawIntBits(insetPx) << 32
                                | Float.floatToRawIntBits(bottomY) & 0xffffffffL;
                        float bottomEndX = Float.intBitsToFloat((int) (drawScope.c() >> 32)) - insetPx;
                        float bottomEndY = Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL)) - halfStroke;
                        long bottomEndXBits = Float.floatToRawIntBits(bottomEndX);
                        l3.d_2.m(drawScope, color, bottomStart,
                                Float.floatToRawIntBits(bottomEndY) & 0xffffffffL | bottomEndXBits << 32, strokeWidth, 0, 496);
                        float height = Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL));
                        float cornerDiameter = insetPx * 2;
                        // Same packed value as case 0's arcTopLeft, built with x first.
                        long arcTopLeft = (long) Float.floatToRawIntBits(halfStroke) << 32
                                | Float.floatToRawIntBits(height - cornerDiameter + halfStroke) & 0xffffffffL;
                        float arcSize = cornerDiameter - strokeWidth;
                        l3.d_2.l0(drawScope, color, 90.0F, 90.0F, arcTopLeft,
                                (long) Float.floatToRawIntBits(arcSize) << 32 | Float.floatToRawIntBits(arcSize) & 0xffffffffL,
                                0.0F, new l3.h_2(strokeWidth, 0.0F, 0, 0, 30), 832);
                        float arcX = Float.intBitsToFloat((int) (drawScope.c() >> 32)) - cornerDiameter + halfStroke;
                        float arcY = Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL)) - cornerDiameter + halfStroke;
                        l3.d_2.l0(drawScope, color, 0.0F, 90.0F,
                                (long) Float.floatToRawIntBits(arcX) << 32 | Float.floatToRawIntBits(arcY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(arcSize) << 32 | Float.floatToRawIntBits(arcSize) & 0xffffffffL,
                                0.0F, new l3.h_2(strokeWidth, 0.0F, 0, 0, 30), 832);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
