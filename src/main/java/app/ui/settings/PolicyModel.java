package app.ui.settings;

import app.animation.PulseAnimation;

/**
 * The update dialog's restart block (PulseAnimation.PulseContent makes it as its kind 1; no tree
 * holds the class): recomposes the dialog with its version and its two actions.
 */
public final class PolicyModel implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String versionName;
    public final kotlin.jvm.functions.Function0 onUpdate;
    public final kotlin.jvm.functions.Function0 onLater;
    public final int changed;

    public PolicyModel(String versionName, kotlin.jvm.functions.Function0 onUpdate, kotlin.jvm.functions.Function0 onLater,
            int changed, int kind) {
        this.versionName = versionName;
        this.onUpdate = onUpdate;
        this.onLater = onLater;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        PulseAnimation.PulseContent(this.versionName, this.onUpdate, this.onLater, (o2.p_2) composer, o2.j_2.C(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
