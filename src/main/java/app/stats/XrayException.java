/*
 * Keeps the arguments of one showSummaryList call so Compose can run it again when its scope
 * recomposes; each rerun passes the same list and the stored flags.
 */
package app.stats;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart block of {@link DetailComponents#showSummaryList}: the same call again. */
public final class XrayException implements Function2<Composer, Integer, Unit> {
    public final List content;
    public final int changed;

    public XrayException(List content, int changed) {
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The composer is cast to app.runtime.Composer for showSummaryList, and the stored flags
        // get their lowest bit set before updateChangedFlags adjusts them.
        DetailComponents.showSummaryList(this.content, (app.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
