/*
 * Supplies the onboarding pager's content for each page: given a page index, it takes that entry
 * from the shared pages list and composes it with the stored colors and scale.
 */
package app.config.ui;

import app.coroutines.OnboardingScreenKt;
import app.ui.theme.ThemeColors;
import java.util.List;

/** The onboarding pager's page content: page number n of [pages] (OnboardingScreenKt.OnboardingPage). */
public final class PagerContent implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public final List pages;
    public final ThemeColors colors;
    public final float scale;

    public PagerContent(List pages, ThemeColors colors, float scale) {
        this.pages = pages;
        this.colors = colors;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object pagerScope, Object page, Object composer, Object changed) {
        // The boxed page index picks the list entry, and an index past the end throws from get.
        // Zero, not the caller's bits, is passed as the changed flags.
        OnboardingScreenKt.OnboardingPage((OnboardingPage) this.pages.get((Integer) page), this.colors, this.scale, (o2.p_2) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
