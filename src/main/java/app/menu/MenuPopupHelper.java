/*
 * Builds a menu popup anchored to a view on first use and shows it. getPopup chooses one of two
 * implementations by the smallest side of the real display size, adds the menu, and copies the
 * anchor, callback, icon flag, gravity and dismiss listener into the popup once. It then caches
 * the popup. show sets the title flag and, optionally, offsets and epicenter bounds before showing
 * it. dismiss clears the cache, so the next show builds a new popup from the current field values.
 */
package app.menu;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import llc.itdev.incy.R;

public class MenuPopupHelper {
    public final Context context;
    public final CollectionIteratorBase menu;
    public final boolean overflowOnly;
    public final int menuStyle;
    public ItemBuilder callback;
    public View anchorView;
    public LongX2Continuation popup;
    public boolean forceShowIcon;
    public int gravity;
    public PopupWindow.OnDismissListener onDismissListener;

    public MenuPopupHelper(Context context, CollectionIteratorBase menu, View anchorView, boolean overflowOnly, int menuStyle, int menuStyle2) {
        // 8388611 is Gravity.START. show turns it into an absolute horizontal gravity to decide
        // whether the x offset must be moved.
        this.gravity = 8388611;
        // touchListener is handed to each popup through setOnDismissListener in getPopup.
        this.touchListener = new LongZ2Continuation(this);
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.menuStyle = menuStyle;
    }

    public final LongX2Continuation getPopup() {
        LongX2Continuation flagEContinuation;
        if (this.popup == null) {
            Context context = this.context;
            // getRealSize reports the full display size. For example, a 1080x2340 screen compares
            // 1080 against the threshold.
            Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            // The cascading variant is only used when the smallest screen side is wide enough.
            if (Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                flagEContinuation = new ImportHandler(this.context, this.anchorView, this.menuStyle, this.overflowOnly);
            } else {
                flagEContinuation = new FlagEContinuation(this.context, this.menu, this.anchorView, this.menuStyle, this.overflowOnly);
            }
            // Settings are copied into the popup only when it is created here. Later changes to
            // callback, forceShowIcon or gravity reach a popup only after dismiss has cleared the
            // cache.
            flagEContinuation.addMenu(this.menu);
            flagEContinuation.setOnDismissListener(this.touchListener);
            flagEContinuation.setAnchorView(this.anchorView);
            flagEContinuation.setCallback(this.callback);
            flagEContinuation.setForceShowIcon(this.forceShowIcon);
            flagEContinuation.setGravity(this.gravity);
            this.popup = flagEContinuation;
        }
        return this.popup;
    }

    /**
     * Returns false when no popup has been built yet.
     */
    public final boolean isShowing() {
        DelayConstants flagEContinuation = this.popup;
        while (flagEContinuation != null && flagEContinuation.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * The cache is cleared before the listener is notified, so a listener that shows the menu
     * again gets a newly built popup.
     */
    public void dismiss() {
        this.popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.onDismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final LongZ2Continuation touchListener;

    public final void show(int i, int i2, boolean z, boolean z2) {
        LongX2Continuation popup = getPopup();
        // The title flag is applied on every show, including when a cached popup is reused.
        popup.setShowTitle(z2);
        int i3;
        if (z) {
            View view = this.anchorView;
            int absoluteGravity = Gravity.getAbsoluteGravity(this.gravity, view.getLayoutDirection()) & 7;
            // An absolute horizontal gravity of 5 (right) moves the x offset left by the anchor's
            // width. For example, x = 300 with a 100 px anchor becomes 200.
            if (absoluteGravity == 5) {
                i = i - this.anchorView.getWidth();
            }
            popup.setHorizontalOffset(i);
            popup.setVerticalOffset(i2);
            // i3 is half of 48 dp in pixels. For example, density 2.0 gives 48, and x = 100, y =
            // 50 give bounds (52, 2, 148, 98).
            i3 = (int) ((48.0f * this.context.getResources().getDisplayMetrics().density) / 2.0f);
            popup.epicenterBounds = new Rect(i - i3, i2 - i3, i + i3, i2 + i3);
        }
        popup.show();
    }
}
