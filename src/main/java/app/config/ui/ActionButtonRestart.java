/*
 * Captures every argument of an ActionButton call when constructed, and each invoke passes them
 * unchanged, together with the given composer, back to OnboardingScreenKt.ActionButton.
 */
package app.config.ui;

import app.coroutines.OnboardingScreenKt;
import app.ui.theme.ThemeColors;

/** Recomposes an onboarding button (OnboardingScreenKt.ActionButton) with its arguments. */
public final class ActionButtonRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String text;
    public final ThemeColors colors;
    public final c3.r_2 modifier;
    public final boolean primary;
    public final df.a_2 onClick;
    /**
     * The composer's change flags and default-argument bits from the call being repeated; the
     * lowest bit of changed is set on each invoke.
     */
    public final int changed;
    public final int defaults;

    public ActionButtonRestart(String text, ThemeColors colors, c3.r_2 modifier, boolean primary, df.a_2 onClick, int changed, int defaults) {
        this.text = text;
        this.colors = colors;
        this.modifier = modifier;
        this.primary = primary;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The second argument of invoke is ignored.
        OnboardingScreenKt.ActionButton(this.text, this.colors, this.modifier, this.primary, this.onClick, (o2.p_2) composer, o2.j_2.C(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
