package app.settings;

import app.functions.SuspendFunction2;
import app.lang.Unit;
import app.runtime.ChangedBits;
import app.runtime.Composer;

// Composable lambda that forwards to the refresh effect with the captured start and end times.
public final class RefreshEffect implements SuspendFunction2 {
    /**
     * The field values are fixed at construction; the constructor's changed argument is not
     * stored.
     */
    public final long startTime;
    public final long endTime;

    public RefreshEffect(int changed, long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags passed on are always ChangedBits.changed(1). changedArg is never read.
        int changed = ChangedBits.changed(1);
        RefreshEffectKt.refreshEffect(this.startTime, endTime, composer, changed);
        return Unit.INSTANCE;
    }
}
