/*
 * Holds the arguments of one QrExportSheet call so that Compose can run it again when its scope is
 * invalidated, and invoke replays them with the stored change mask.
 */
package app.motion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.animation.ExportUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart block of ExportUtils.QrExportSheet (kind 5): composes the sheet again with the same arguments. */
public final class ChainStep implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final String subtitle;
    public final String sharePayload;
    public final String shareTitle;
    public final Function0 onDismiss;
    /**
     * The change mask of the original call, replayed on each restart.
     */
    public final int changed;

    public ChainStep(String title, String subtitle, String sharePayload, String shareTitle, Function0 onDismiss, int changed, int kind) {
        this.title = title;
        this.subtitle = subtitle;
        this.sharePayload = sharePayload;
        this.shareTitle = shareTitle;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // ORing in 1 sets the force bit, so the restarted sheet recomposes instead of skipping,
        // and the Integer argument is not used.
        ExportUtils.QrExportSheet(title, subtitle, sharePayload, shareTitle, (df.a_2) onDismiss, (o2.p_2) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
