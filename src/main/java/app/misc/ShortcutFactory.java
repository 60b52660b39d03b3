/*
 * Builds the three launcher shortcuts through one helper: each public method passes a fixed id,
 * action, label string, drawable and rank to build, which wraps an explicit intent for
 * ShortcutActivity in a ShortcutInfoCompat.
 */
package app.misc;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;

import llc.itdev.incy.R;

/**
 * The three dynamic launcher and voice shortcuts. Each one opens ShortcutActivity with its VOICE_*
 * action; the ids are the ones ShortcutActivity reports as used.
 */
public final class ShortcutFactory {
    /**
     * Only static factory methods are offered, so no instance is ever made.
     */
    private ShortcutFactory() {
    }

    public static ShortcutInfoCompat primaryShortcut(Context context) {
        return build(context, "shortcut_vpn_connect", "llc.itdev.incy.VOICE_CONNECT",
                context.getString(R.string.widget_short_connect), R.drawable.ic_vpn_status_connected, 0);
    }

    public static ShortcutInfoCompat secondaryShortcut(Context context) {
        return build(context, "shortcut_vpn_disconnect", "llc.itdev.incy.VOICE_DISCONNECT",
                context.getString(R.string.widget_short_disconnect), R.drawable.ic_vpn_off, 1);
    }

    public static ShortcutInfoCompat tertiaryShortcut(Context context) {
        return build(context, "shortcut_vpn_toggle", "llc.itdev.incy.VOICE_TOGGLE",
                context.getString(R.string.url_schemes_toggle_connection), R.drawable.ic_incy_tile, 2);
    }

    private static ShortcutInfoCompat build(Context context, String id, String action, String label, int icon, int rank) {
        Intent intent = new Intent(action);
        // The target is named by string, so renaming ShortcutActivity breaks these shortcuts
        // without a compile error.
        intent.setClassName(context, "llc.itdev.incy.ShortcutActivity");
        // Short and long labels share one string, and ranks 0, 1 and 2 order connect, disconnect
        // and toggle among the app's dynamic shortcuts.
        return new ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(label)
                .setLongLabel(label)
                .setIcon(IconCompat.createWithResource(context, icon))
                .setIntent(intent)
                .setRank(rank)
                .build();
    }
}
