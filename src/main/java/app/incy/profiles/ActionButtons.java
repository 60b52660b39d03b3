package app.incy.profiles;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;

/** The server-info panel's buttons, callable with a composer from the first commit's code. */
public final class ActionButtons {
    private ActionButtons() {
    }

    public static void actionButton(String label, Function0 onClick, Modifier modifier, ImageVector icon, long color, boolean enabled, Composer composer, int changed, int defaults) {
        ProfilePartsKt.ActionButton(label, onClick, modifier, icon, color, enabled, composer, changed, defaults);
    }
}
