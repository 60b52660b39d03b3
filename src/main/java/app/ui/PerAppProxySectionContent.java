/*
 * Renders one caption line of the per-app proxy section as a Compose content lambda. The kind
 * fixed at construction picks the string resource: per_app_proxy_section_installed for 0 and
 * per_app_proxy_section_uninstalled for any other value. Each branch fills that resource with the
 * size of the stored apps list and draws it at 11 sp in the theme's mutedForeground color. The two
 * branches differ only in the resource and in which padding helper is called.
 */
package app.ui;

import app.ui.theme.ThemeColors;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import llc.itdev.incy.R;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.res.StringResources_androidKt;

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
        // Of the three arguments, only the second (the Composer) and the third (the changed-flags
        // int) are read; the first is ignored.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ThemeColors colors = this.colors;
        List apps = this.apps;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj2;
                    int changed = ((Number) obj3).intValue();
                    // Worked values: changed 16 gives 16 & 0x11 = 16, so composition is skipped
                    // and skipToGroupEnd runs; 0 or 17 compose.
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldCompose, force)) {
                        // The list size is the only format argument. A list of 3 apps yields the
                        // caption formatted with 3, and an empty list still shows a caption,
                        // formatted with 0.
                        String text = StringResources_androidKt.stringResource(R.string.per_app_proxy_section_installed, new Object[]{apps.size()}, composerImpl, 0);
                        long fontSize = TextUnitKt.getSp(11);
                        long color = colors.mutedForeground;
                        TextKt.Text__4IGK_g(text, PaddingKt.padding_VpY3zN4$default(Modifier.Companion, 0.0F, 6, 1, null), color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131056);
                    } else {
                        // Reached when shouldExecute returns false. No Text is emitted on this
                        // pass, and Unit is still returned.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj2;
                    int changed = ((Number) obj3).intValue();
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int force = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldCompose, force)) {
                        // Same flow as kind 0, except that the caption uses the uninstalled
                        // resource and padding_qDBjuR0$default replaces padding_VpY3zN4$default,
                        // so the spacing around this line differs.
                        String text = StringResources_androidKt.stringResource(R.string.per_app_proxy_section_uninstalled, new Object[]{apps.size()}, composerImpl, 0);
                        long fontSize = TextUnitKt.getSp(11);
                        long color = colors.mutedForeground;
                        TextKt.Text__4IGK_g(text, PaddingKt.padding_qDBjuR0$default(Modifier.Companion, 0.0F, 12, 0.0F, 6, 5, null), color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131056);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
