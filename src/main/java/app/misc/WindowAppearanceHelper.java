/*
 * Two unrelated static helpers. setLightStatusBars picks its path by SDK level. It delegates to
 * ShortcutManager on API 30 and up, and otherwise sets or clears a fixed mask in the decor view's
 * system UI flags. getLogger returns a LibraryLogger from a lazily created shared KeyedCache keyed
 * by LoggingOptions. It throws if the library name is null.
 */
package app.misc;

import android.os.Build;
import android.view.View;
import android.view.Window;

import i5.ShortcutManager;
import na.KeyedCache;

public abstract class WindowAppearanceHelper {
    /**
     * Created on the first getLogger call with a valid name and accessed only under the class
     * lock.
     */
    public static KeyedCache cache;

    public static void setLightStatusBars(Window window, boolean enabled) {
        View decorView;
        int systemUiVisibility;
        // Checks go from newest to oldest, so API 35 takes the first branch although it also
        // passes the API 30 test.
        if (Build.VERSION.SDK_INT >= 35) {
            ShortcutManager.applyApi35(window, enabled);
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            ShortcutManager.applyApi30(window, enabled);
            return;
        }
        decorView = window.getDecorView();
        systemUiVisibility = decorView.getSystemUiVisibility();
        // 0x700: layout-stable, hide-navigation and fullscreen layout flags
        decorView.setSystemUiVisibility(enabled ? systemUiVisibility & ~0x700 : systemUiVisibility | 0x700);
    }

    public static synchronized LibraryLogger getLogger(String libraryName) {
        // Both flags are always set, so only the library name can be missing.
        byte setFlags = (byte) ((byte) (0 | 1) | 2);
        if (setFlags == 3 && libraryName != null) {
            LoggingOptions options = new LoggingOptions(libraryName, 1);
            LibraryLogger logger;
            synchronized (WindowAppearanceHelper.class) {
                if (cache == null) {
                    cache = new KeyedCache(1);
                }
                logger = (LibraryLogger) cache.get(options);
            }
            return logger;
        }
        // With the constant flags, a null name is the only way here, giving "Missing required
        // properties: libraryName".
        StringBuilder builder = new StringBuilder();
        if (libraryName == null) {
            builder.append(" libraryName");
        }
        if ((setFlags & 1) == 0) {
            builder.append(" enableFirelog");
        }
        if ((setFlags & 2) == 0) {
            builder.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
    }
}
