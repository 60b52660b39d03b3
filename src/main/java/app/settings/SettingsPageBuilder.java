/*
 * Fills an n1.g_2 scope with four entries in call order: two ZenRow blocks built from the same
 * ThemeColors and state with kinds 2 and 3, a ResetGroupDialogContent carrying the state and
 * timeoutMillis, and the shared ComposableObject.trailingItem.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import app.ui.theme.ThemeColors;

public final class SettingsPageBuilder implements Function1 {
    public final ThemeColors settings;
    public final o2.z0_2 state;
    public final long timeoutMillis;

    public SettingsPageBuilder(ThemeColors settings, o2.z0_2 state, long timeoutMillis) {
        this.settings = settings;
        this.state = state;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke(Object scope) {
        n1.g_2 listScope = (n1.g_2) scope;
        listScope.getClass();
        ThemeColors currentTab = settings;
        o2.z0_2 reference = state;

        ZenRow firstRow = new ZenRow(currentTab, reference, 2);
        // Each block is wrapped in a w2.d_2 with true and its own fixed integer, then passed to
        // n1.g_2.m with null and 3; the last entry is prebuilt and passed as is.
        n1.g_2.m(listScope, null, new w2.d_2(firstRow, true, 1515289327), 3);

        ZenRow secondRow = new ZenRow(currentTab, reference, 3);
        n1.g_2.m(listScope, null, new w2.d_2(secondRow, true, -1998621082), 3);
        ResetGroupDialogContent groupDialogContent = new ResetGroupDialogContent(reference, timeoutMillis);
        n1.g_2.m(listScope, null, new w2.d_2(groupDialogContent, true, 256882727), 3);
        n1.g_2.m(listScope, null, ComposableObject.trailingItem, 3);
        return oe.c0_2.a;
    }
}
