package namemap;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

/** Adapters of the settings screens' made-up names (part settings2). */
public final class Settings2Adapters {
    private Settings2Adapters() {
    }

    private static ImageVector deleteForever;
    private static ImageVector warningAmber;

    /** The shield of the appearance screen's connection preview card (na.we_2.a). */
    public static ImageVector shield() {
        return androidx.compose.material.icons.filled.ShieldKt.getShield(Icons.Filled.INSTANCE);
    }

    /** Color.Black, the fill of the hand-built icons (graphics.ColorUtils.defaultColor). */
    public static long black() {
        return androidx.compose.ui.graphics.ColorKt.Color(0xFF000000);
    }

    /** A path builder whose path starts at (x, y) (R8's outline of PathBuilder() then moveTo). */
    public static PathBuilder pathMoveTo(float x, float y) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        return builder;
    }

    /** The cached DeleteForever icon the reset card builds once (icons.IconCache.icon). */
    public static ImageVector deleteForeverIcon() {
        return deleteForever;
    }

    public static void setDeleteForeverIcon(ImageVector icon) {
        deleteForever = icon;
    }

    /** The cached WarningAmber icon the reset card builds once. */
    public static ImageVector warningAmberIcon() {
        return warningAmber;
    }

    public static void setWarningAmberIcon(ImageVector icon) {
        warningAmber = icon;
    }
}
