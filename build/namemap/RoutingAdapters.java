/*
 * Returns two Filled-set Material icons through the library's static getters, which build each
 * vector once and cache it.
 */
package namemap;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

/** routing: the material icons of the routing profile rows (RoutingScreenKt.ProfileSummary). */
public final class RoutingAdapters {
    private RoutingAdapters() {}

    public static ImageVector publicIcon() {
        // Icons.Filled.INSTANCE only serves as the receiver argument of the getter's compiled
        // static form.
        return androidx.compose.material.icons.filled.PublicKt.getPublic(Icons.Filled.INSTANCE);
    }

    public static ImageVector lanIcon() {
        return androidx.compose.material.icons.filled.LanKt.getLan(Icons.Filled.INSTANCE);
    }
}
