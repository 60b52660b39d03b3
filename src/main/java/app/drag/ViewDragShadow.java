/*
 * Builds a platform drag shadow whose picture comes from a drawing callback. onDrawShadow points a
 * fresh EffectBlock's parameters at the system canvas, this density, left-to-right layout and the
 * stored size. It runs onDraw, then restores the previous parameters. onProvideShadowMetrics
 * converts the same size into the shadow dimensions and touch point that the platform reads.
 */
package app.drag;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import draw.DhHelper;
import draw.EffectBlock;

import graphics.LongT2Continuation;
import graphics.RetryContinuation;
import graphics.StateContainer;

import kotlin.jvm.functions.Function1;

import ui.unit.c_2;
import ui.unit.d_2;
import ui.unit.m_2;

public final class ViewDragShadow extends View.DragShadowBuilder {
    public final d_2 target;
    /**
     * Width and height stored as float bits, with width in the high 32 bits and height in the low.
     */
    public final long size;
    public final Function1 onDraw;

    public ViewDragShadow(d_2 density, long size, Function1 onDraw) {
        this.target = density;
        this.size = size;
        this.onDraw = onDraw;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        EffectBlock canvasDrawScope = new EffectBlock();
        Canvas sharedCanvas = StateContainer.SHARED_CANVAS;
        RetryContinuation canvasWrapper = new RetryContinuation();
        canvasWrapper.canvas = canvas;
        DhHelper canvasDrawScope2
                = canvasDrawScope.params;
        // Swap in this shadow's draw parameters, draw, then put the previous ones back.
        c_2 density = canvasDrawScope2.density;
        m_2 oldLtr = canvasDrawScope2.layoutDirection;
        LongT2Continuation oldCanvas = canvasDrawScope2.canvas;
        long oldSize = canvasDrawScope2.size;
        canvasDrawScope2.density = target;
        canvasDrawScope2.layoutDirection = m_2.Ltr;
        canvasDrawScope2.canvas = canvasWrapper;
        canvasDrawScope2.size = this.size;
        // The save and restore around onDraw stop any canvas state the callback changes from
        // outliving the call.
        canvasWrapper.save();
        this.onDraw.invoke(canvasDrawScope);
        canvasWrapper.restore();
        canvasDrawScope2.density = density;
        canvasDrawScope2.layoutDirection = oldLtr;
        canvasDrawScope2.canvas = oldCanvas;
        canvasDrawScope2.size = oldSize;
    }

    @Override
    public final void onProvideShadowMetrics(Point point, Point point2) {
        long packedFloats = this.size;
        float floatBits = Float.intBitsToFloat((int) (packedFloats >> 32));
        d_2 density = target;
        point.set(density.toPixels(floatBits / density.scale()), density.toPixels(Float.intBitsToFloat((int) (packedFloats & 0xFFFFFFFFL)) / density.scale()));
        // The touch point is the centre, found by integer halving: a 101 by 50 shadow gives (50,
        // 25).
        point2.set(point.x / 2, point.y / 2);
    }
}
