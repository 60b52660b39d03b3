/*
 * Two-argument callback that re-runs one of two row composables with values captured at
 * construction. The constructor taking ThemeColors sets mode 0 and forwards to
 * VpnSettingsScreens.settingRow. The constructor taking a String and a ping sets mode 1 and
 * forwards to ConfigViewerKt.pingConfigRow. The fields value, extra and flags hold different
 * things in each mode, so invoke casts them according to mode.
 */
package app.settings;

import app.animation.ConfigViewerKt;

import kotlin.jvm.functions.Function1;

import app.ui.theme.ThemeColors;

public final class ContentWrapper implements df.o_2 {
    public final int mode;
    public final Object value;
    public final Object extra;
    public final int flags;
    public final Function1 onClick;
    public final boolean flag;

    public ContentWrapper(String text, Integer ping, boolean highLatency, Function1 onPingChange, int changed) {
        this.mode = 1;
        this.value = text;
        this.extra = ping;
        this.flag = highLatency;
        this.onClick = onPingChange;
        this.flags = changed;
    }

    /**
     * In this mode flags receives the row index rather than a change mask, and extra holds the
     * onChange function.
     */
    public ContentWrapper(ThemeColors colors, int index, boolean checked, Function1 onClick, Function1 onChange, int changed) {
        this.mode = 0;
        this.value = colors;
        this.flags = index;
        this.flag = checked;
        this.onClick = onClick;
        this.extra = onChange;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.mode) {
            case 0: {
                ThemeColors colors = (ThemeColors) this.value;
                Function1 onChange = (Function1) this.extra;
                o2.p_2 composer = (o2.p_2) o;
                // The change value here comes from the constant 1 alone, because flags in this
                // mode carries the index passed to settingRow.
                int changed = o2.j_2.C(1);
                VpnSettingsScreens.settingRow(colors, this.flags, this.flag, this.onClick, onChange, composer, changed);
                break;
            }

            default: {
                String text = (String) this.value;
                Integer ping = (Integer) this.extra;
                o2.p_2 composer = (o2.p_2) o;
                // Mode 1 ORs the low bit into the stored change mask before passing it through C,
                // so a stored 6 becomes 7.
                int changed = o2.j_2.C(this.flags | 1);
                ConfigViewerKt.pingConfigRow(text, ping, this.flag, this.onClick, composer, changed);
                break;
            }
        }
        return oe.c0_2.a;
    }
}
