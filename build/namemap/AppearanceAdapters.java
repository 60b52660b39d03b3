package namemap;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/** Adapters of the appearance screen's calls whose made-up shape differs from the real one. */
public final class AppearanceAdapters {
    private AppearanceAdapters() {}

    /** Image without the colorFilter parameter R8 dropped (always null; its default bit stays in the mask). */
    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, null, composer, changed, defaults);
    }

    /** String.replace(old, new) with ignoreCase false. */
    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }

    /** Alignment.BottomEnd (the companion's getter). */
    public static Alignment bottomEnd() {
        return Alignment.Companion.getBottomEnd();
    }
}
