/*
 * Computes a horizontal correction for an ellipsized line of a text Layout. startEllipsisShift
 * handles left-to-right lines that start left of zero, and endEllipsisShift handles right-to-left
 * lines that end past the layout width. Both return 0 in every other case.
 */
package app.misc;

import android.graphics.Paint;
import android.text.Layout;
import app.layout.LayoutCache;

public abstract class EllipsisLayoutUtil {
    public static final float startEllipsisShift(Layout layout, int line, Paint paint) {
        float start = layout.getLineLeft(line);
        ThreadLocal cache = LayoutCache.threadLocal;
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && start < 0.0f) {
            float ellipsisOffset = layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line)) - start;
            float ellipsizedWidth = paint.measureText("\u2026") + ellipsisOffset;
            float shift;
            if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                shift = (layout.getWidth() - ellipsizedWidth) / 2.0f;
            } else {
                shift = layout.getWidth() - ellipsizedWidth;
            }
            // Free space, halved when centered, plus the size of the negative start. Example:
            // width 100, line left -20, ellipsis at x 60, glyph 10 gives offset 80 and width 90,
            // so the result is 10+20=30, or 5+20=25 when centered.
            return shift + Math.abs(start);
        }
        return 0.0f;
    }

    public static final float endEllipsisShift(Layout layout, int line, Paint paint) {
        ThreadLocal cache = LayoutCache.threadLocal;
        if (layout.getEllipsisCount(line) > 0) {
            if (layout.getParagraphDirection(line) == -1 && layout.getWidth() < layout.getLineRight(line)) {
                float primaryHorizontal = layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line));
                float ellipsisOffset = layout.getLineRight(line) - primaryHorizontal;
                float ellipsizedWidth = paint.measureText("\u2026") + ellipsisOffset;
                float overflow = layout.getWidth() - layout.getLineRight(line);
                float shift;
                if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                    shift = (layout.getWidth() - ellipsizedWidth) / 2.0f;
                } else {
                    shift = layout.getWidth() - ellipsizedWidth;
                }
                // Overflow is negative here. Example: width 100, line right 120, ellipsis at x 40,
                // glyph 10 gives offset 80, width 90, overflow -20 and shift 10, so the result is
                // -20-10=-30.
                return overflow - shift;
            }
        }
        return 0.0f;
    }
}
