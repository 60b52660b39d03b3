/*
 * Deferred call to UiComponentsKt.CameraPermissionPanel. The constructor captures the panel's
 * arguments, and invoke replays them with the composer it receives and returns Unit.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

public final class ActionButtonLambda implements df.o_2 {
    public final Function1 onResult;
    public final df.a_2 onAction;
    public final float size;
    public final int changedFlags;
    public final int defaultFlags;

    public ActionButtonLambda(Function1 onResult, df.a_2 onAction, float size, int changedFlags, int defaultFlags) {
        this.onResult = onResult;
        this.onAction = onAction;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.p_2 composer = (o2.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // The cast above throws if the changed argument is null or not an Integer, but its value
        // is not read. Bit 0 is set on the captured flags before they are passed on.
        int changed = o2.j_2.C(changedFlags | 1);
        UiComponentsKt.CameraPermissionPanel(this.onResult, onAction, size, composer, changed, defaultFlags);
        return oe.c0_2.a;
    }
}
