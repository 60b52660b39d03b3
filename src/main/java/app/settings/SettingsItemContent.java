/*
 * Adapts a two-argument call into one SettingsItem row, passing along the icon, id, title,
 * subtitle, enabled flag and click callback captured at construction.
 */
package app.settings;

import df.SuspendFunction2;

import kotlin.jvm.functions.Function1;

import o2.ChangedBits;
import o2.Composer;

import oe.Unit;

import p3.IconImage;

public final class SettingsItemContent implements SuspendFunction2 {
    public final IconImage icon;
    public final boolean enabled;
    /**
     * These are raw flags from the creator: invoke ORs in 1 and passes the result through
     * updateChangedFlags, so flags 6 become 7 before that call.
     */
    public final int flags;
    public final long id;
    public final Function1 onClick;
    public final String subtitle;
    public final String title;

    public SettingsItemContent(IconImage icon, long id, String title, String subtitle, boolean enabled, Function1 onClick, int flags) {
        this.icon = icon;
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = ChangedBits.updateChangedFlags(this.flags | 1);
        IconImage icon = this.icon;
        long id = this.id;
        String title = this.title;
        String subtitle = this.subtitle;
        boolean enabled = this.enabled;
        Function1 onClick = this.onClick;
        VpnSettingsScreens.SettingsItem(icon, id, title, subtitle, enabled, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
