/*
 * Places a row's items when invoked with a g1_2 scope: leadItem goes first at 0, 0 and trailItem
 * last, and each nullable item is skipped when null. Offsets come from width, height, the loader's
 * shape, gap, centered flag and modifier, and measureScope's density and layout direction.
 * lastItem goes through scope.j; the others go through g1_2.n, most with a coordinate from
 * ProfileLoader.measureRowItem.
 */
package app.layout2

import app.dispatch2.b0_2
import app.layout3.Alignments
import c3.h_2
import ef.a_2
import kotlin.jvm.internal.Ref
import l1.b_2
import ui.unit.m_2
import z3.g1_2
import z3.h1_2
import z3.u0_2

class RowPlacer(
    public val loader: ProfileLoader,
    public val width: Int,
    public val height: Int,
    public val startItem: h1_2?,
    public val endItem: h1_2?,
    public val beforeItem: h1_2?,
    public val afterItem: h1_2?,
    public val centerItem: h1_2,
    public val lastRef: Ref.ObjectRef<h1_2?>,
    public val middleItem: h1_2?,
    public val leadItem: h1_2,
    public val trailItem: h1_2?,
    public val measureScope: u0_2,
    public val spacing: Float
) : Function1<g1_2, Unit> {

    override fun invoke(scope: g1_2) {
        // Read when invoke runs, not at construction, so a value stored in lastRef after this
        // object is built is still used.
        val lastItem = lastRef.element
        val density = measureScope.a()
        val layoutDirection = measureScope.layoutDirection
        val loaderGapSize = measureScope.f0(loader.gap)
        val modifier = loader.modifier
        val shapeSize = loader.shape

        g1_2.k(scope, leadItem, 0, 0)

        val trailItemWidth = trailItem?.s ?: 0
        // For example, width 100 and trailItem.s 20 give 80; a null trailItem gives 100.
        val widthWithoutTrailItemWidth = width - trailItemWidth

        val centerY = a_2.c(shapeSize.c() * density)

        if (startItem != null) {
            // Multiplying by 1 leaves half the leftover space, rounded: 80 available and
            // startItem.s 30 give 25.
            val leadItemX = Math.round((1 + 0f) * ((widthWithoutTrailItemWidth - startItem.s) / 2f))
            g1_2.n(scope, startItem, 0, leadItemX)
        }

        if (lastItem != null) {
            // When centered is false, centerY (the shape's c scaled by density) is used instead of
            // half the leftover space.
            val centerX = when (loader.centered) {
                true -> Math.round((1 + 0f) * ((widthWithoutTrailItemWidth - lastItem.s) / 2f))
                else -> centerY
            }
            val widthX = -(lastItem.s / 2)
            val lineY = b0_2.d(spacing, centerX, widthX)
            val spacingWithDensity = b_2.i(shapeSize, layoutDirection) * density
            val spaceWithDensity = b_2.h(shapeSize, layoutDirection) * density

            val spacingOrWidth = if (startItem == null) {
                spacingWithDensity
            } else {
                // A negative gap is clamped to 0: spacingWithDensity 12 and loaderGapSize 16 give
                // just startItem.c.
                val gap = spacingWithDensity - loaderGapSize
                startItem.c + (if (gap < 0f) 0f else gap)
            }
            val spaceOrWidth = if (endItem == null) {
                spaceWithDensity
            } else {
                val gap = spaceWithDensity - loaderGapSize
                endItem.c + (if (gap < 0f) 0f else gap)
            }
            val allSpacing = spacingOrWidth + spaceOrWidth
            // Only Ltr keeps this order; any other direction swaps the start and end values.
            val startSpacing = if (layoutDirection == m_2.Ltr) spacingWithDensity else spaceWithDensity
            val endSpacing = if (layoutDirection == m_2.Ltr) spacingOrWidth else spaceOrWidth
            val defaultOffset = Alignments.defaultOffset
            val alignedX = modifier.alignment.a(lastItem.c, height - a_2.c(allSpacing), layoutDirection) + endSpacing
            val alignment = Alignments.alignmentOf(modifier)
            val paddedWidth = height - a_2.c(spacingWithDensity + spaceWithDensity)
            val paddedX = (alignment as h_2).a(lastItem.c, paddedWidth, layoutDirection) + startSpacing
            val a0 = a_2.c(b0_2.c(alignedX, paddedX, spacing))
            scope.j(lastItem, a0, lineY, 0f)
        }
        if (beforeItem != null) {
            val placeAtRowX = startItem?.c ?: 0
            g1_2.n(scope, beforeItem, placeAtRowX, ProfileLoader.measureRowItem(0, loader, widthWithoutTrailItemWidth, centerY, lastItem, beforeItem))
        }
        // Null items count as 0, and centerItem and middleItem share this offset.
        val contentX = (startItem?.c ?: 0) + (beforeItem?.c ?: 0)

        g1_2.n(scope, centerItem, contentX, ProfileLoader.measureRowItem(0, loader, widthWithoutTrailItemWidth, centerY, lastItem, centerItem))

        if (middleItem != null) {
            g1_2.n(scope, middleItem, contentX, ProfileLoader.measureRowItem(0, loader, widthWithoutTrailItemWidth, centerY, lastItem, middleItem))
        }
        if (afterItem != null) {
            // Counts back from height: height 200, endItem.c 24 and afterItem.c 40 give 136.
            val afterX = height - (endItem?.c ?: 0) - afterItem.c
            g1_2.n(scope, afterItem, afterX, ProfileLoader.measureRowItem(0, loader, widthWithoutTrailItemWidth, centerY, lastItem, afterItem))
        }

        if (endItem != null) {
            val endRowX = Math.round((1 + 0f) * ((widthWithoutTrailItemWidth - endItem.s) / 2f))
            g1_2.n(scope, endItem, height - endItem.c, endRowX)
        }

        if (trailItem != null) {
            g1_2.n(scope, trailItem, 0, widthWithoutTrailItemWidth)
        }
    }
}
