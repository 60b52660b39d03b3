/*
 * Immutable snapshot of one back-gesture sample: touch position, progress, swipe edge and frame
 * time, copied field by field from a BackEventData.
 */
package app.back;

public final class BackEvent {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public BackEvent(backinput.BackEventData data) {
        // The getClass call makes a null argument fail with a NullPointerException before any
        // field is read.
        data.getClass();
        float touchX = data.touchX;
        float touchY = data.touchY;
        float progress = data.progress;
        int swipeEdge = data.swipeEdge;
        long frameTimeMillis = data.frameTimeMillis;
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final String toString() {
        return "BackEventCompat(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ")";
    }
}
