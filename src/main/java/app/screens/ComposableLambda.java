/*
 * Keeps the arguments of one DetailComponents.showLabelValue call so the statistics screen can run
 * it again with a new composer. invoke accepts only kind 10; any other kind throws
 * IllegalStateException.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.stats.DetailComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart blocks of the statistics composables: kind 10 runs DetailComponents.showLabelValue again. */
public final class ComposableLambda implements Function2<Composer, Integer, Unit> {
    public final String key;
    public final int changed;
    public final int kind;
    public final Long value;

    public ComposableLambda(String key, int changed, int kind, Long value) {
        this.key = key;
        this.changed = changed;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        if (this.kind != 10) {
            throw new IllegalStateException("ComposableLambda kind " + this.kind);
        }
        // ORing in 1 sets the lowest changed bit, which Compose treats as a forced recompose of
        // this call. updateChangedFlags then adjusts the bits before they are passed on.
        DetailComponents.showLabelValue(this.key, this.value, (app.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
