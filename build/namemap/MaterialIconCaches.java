package namemap;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The caches of the material icons whose builder R8 inlined into the app: the code reads a made-up static field,
 * builds the icon when it finds null and stores it (the library's own cache field, `_name` in the icon's file
 * class, is private). One field per icon.
 */
public final class MaterialIconCaches {
    private MaterialIconCaches() {
    }

    public static ImageVector autoMirroredSend;
    public static ImageVector altRoute;
    public static ImageVector autoAwesome;
    public static ImageVector backup;
    public static ImageVector bedtime;
    public static ImageVector brightnessAuto;
    public static ImageVector brush;
    public static ImageVector calendarToday;
    public static ImageVector contrast;
    public static ImageVector darkMode;
    public static ImageVector downloadDone;
    public static ImageVector eco;
    public static ImageVector folderOpen;
    public static ImageVector formatAlignLeft;
    public static ImageVector graphicEq;
    public static ImageVector image;
    public static ImageVector lightMode;
    public static ImageVector map;
    public static ImageVector moreVert;
    public static ImageVector networkCheck;
    public static ImageVector phoneAndroid;
    public static ImageVector queryStats;
    public static ImageVector radioButtonUnchecked;
    public static ImageVector removeCircleOutline;
    public static ImageVector removeRedEye;
    public static ImageVector rule;
    public static ImageVector terminal;
    public static ImageVector verticalAlignTop;
    public static ImageVector vibration;
}
