/*
 * Keeps the arguments of one onboarding composable so the runtime can call it again with a new
 * composer. The five-argument constructor stores colors, the done callback and scale for the whole
 * screen. The four-argument constructor stores a single page instead. Whether page is set decides
 * which composable invoke calls.
 */
package app.config.ui;

import app.coroutines.OnboardingScreenKt;
import app.ui.theme.ThemeColors;
import kotlin.jvm.functions.Function1;

/**
 * Recomposes the onboarding: the screen (kinds 0 and 1, with its colors, done callback and scale)
 * or one page (the four-argument form).
 */
public final class OnboardingRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ThemeColors colors;
    public final Function1 onDone;
    public final float scale;
    public final int changed;
    public final OnboardingPage page;

    public OnboardingRestart(ThemeColors colors, Function1 onDone, float scale, int changed, int kind) {
        this.colors = colors;
        this.onDone = onDone;
        this.scale = scale;
        this.changed = changed;
        // A null page here is what later sends invoke to the whole-screen composable rather than
        // to a single page.
        this.page = null;
    }

    public OnboardingRestart(OnboardingPage page, ThemeColors colors, float scale, int changed) {
        this.colors = colors;
        this.onDone = null;
        this.scale = scale;
        this.changed = changed;
        this.page = page;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The stored changed bits get their low bit set before being passed on, and both branches
        // receive the same value.
        int flags = o2.j_2.C(this.changed | 1);
        if (this.page != null) {
            OnboardingScreenKt.OnboardingPage(this.page, this.colors, this.scale, (o2.p_2) composer, flags);
        } else {
            OnboardingScreenKt.OnboardingScreen(this.colors, this.onDone, this.scale, (o2.p_2) composer, flags);
        }
        return kotlin.Unit.INSTANCE;
    }
}
