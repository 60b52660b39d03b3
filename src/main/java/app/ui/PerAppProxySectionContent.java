package app.ui;

import app.ui.theme.ThemeColors;

import app.layout2.b7_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import llc.itdev.incy.R;

import app.coroutines.u6_2;

/**
 * Caption text: kind 0 uses the installed string and any other kind uses the uninstalled one. Both
 * take apps.size() as the single format argument, so an empty list shows 0.
 */
public final class PerAppProxySectionContent implements Function3 {
    public final int kind;
    public final List apps;
    public final ThemeColors colors;

    public PerAppProxySectionContent(List apps, ThemeColors colors, int kind) {
        this.kind = kind;
        this.apps = apps;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ThemeColors colors = this.colors;
        List apps = this.apps;
        switch (kind) {
            case 0:
                {
                    o2.p_2 composer = (o2.p_2) obj2;
                    int changed = ((Number) obj3).intValue();
                    // Worked values: changed 16 gives 16 & 0x11 = 16, so composition is skipped
                    // and V runs; 0 or 17 compose.
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int force = changed & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(force, shouldCompose)) {
                        String text = oa.y2_2.b(R.string.per_app_proxy_section_installed, new Object[]{apps.size()}, composerImpl);
                        long fontSize = u6_2.c(11);
                        long color = colors.mutedForeground;
                        // Same font size (11), colour and flags in both kinds; only the modifier
                        // arguments differ, so edit the two branches together.
                        b7_2.b(text, l1.b_2.w(c3.o_2.b, 0.0F, 6, 1), color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24624, 0, 262120);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            default:
                {
                    o2.p_2 composer = (o2.p_2) obj2;
                    int changed = ((Number) obj3).intValue();
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int force = changed & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(force, shouldCompose)) {
                        String text = oa.y2_2.b(R.string.per_app_proxy_section_uninstalled, new Object[]{apps.size()}, composerImpl);
                        long fontSize = u6_2.c(11);
                        long color = colors.mutedForeground;
                        b7_2.b(text, l1.b_2.y(c3.o_2.b, 0.0F, 12, 0.0F, 6, 5), color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24624, 0, 262120);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
        }
    }
}
