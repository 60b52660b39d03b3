/*
 * Carries the values captured for one zoom request and handles its failure: onZoomFailure logs the
 * requested zoom and clears the controller's in-progress flag.
 */
package app.misc;

import android.util.Log;
import app.logging.LogTag;

public final class AutoZoomErrorHandler {
    public final ConnectionModel tunnel;
    public final float minZoom;
    public final ZoomSource zoomSource;
    public final float zoom;
    public final AutoZoomController controller;

    public AutoZoomErrorHandler(AutoZoomController controller, ConnectionModel tunnel, float minZoom, ZoomSource zoomSource, float zoom) {
        this.tunnel = tunnel;
        this.minZoom = minZoom;
        this.zoomSource = zoomSource;
        this.zoom = zoom;
        this.controller = controller;
    }

    public final void onZoomFailure(Throwable th) {
        LogTag logTag = AutoZoomController.TAG;
        if (Log.isLoggable(logTag.name, 5)) {
            Log.w("AutoZoom", logTag.format("Unable to set zoom to " + zoom), th);
        }
        // Runs whether or not the warning was logged, so a failed request always releases the
        // flag.
        controller.inProgress.set(false);
    }
}
