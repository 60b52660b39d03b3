/*
 * Captures every argument of one export item card call, including its changed and default-argument
 * bits. The Compose runtime can then recompose that card later by invoking this object with a
 * fresh composer. The second invoke argument is not read.
 */
package app.config.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.animation.ExportUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart block of ExportUtils.ExportItemCard: composes the card again with the same arguments. */
public final class VlessScreenLambda implements Function2<Composer, Integer, Unit> {
    public final c3.r_2 modifier;
    public final p3.g_2 icon;
    public final String text;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public VlessScreenLambda(c3.r_2 modifier, p3.g_2 icon, String text, boolean selected, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.icon = icon;
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The card runs again with the stored arguments. The changed flags get their low bit set
        // and pass through updateChangedFlags, while defaults passes unchanged so the same
        // parameters keep their default values.
        ExportUtils.ExportItemCard(modifier, icon, text, selected, (df.a_2) onClick, (o2.p_2) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
