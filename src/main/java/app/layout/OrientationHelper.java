/*
 * Factory for orientation helpers; create accepts aspect 0 or 1, and both build the same kind of
 * helper.
 */
package app.layout;

import android.graphics.Rect;

import app.view.ViewContext;

import app.support.Logger2;

public final class OrientationHelper {
    private final Rect mTmpRect = new Rect();

    public static OrientationHelper create(ViewContext context, int aspect) {
        switch (aspect) {
            case 0:
                return new OrientationHelper(context);
            case 1:
                return new OrientationHelper(context);
            // Any other aspect is reported through Logger2 and returns null, so callers must
            // handle null.
            default:
                Logger2.reportError("invalid orientation");
                return null;
        }
    }

    public OrientationHelper(ViewContext context) {
    }
}
