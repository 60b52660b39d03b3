package namemap;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Adapters of the home part: the real calls behind made-up members whose shape differs. */
public final class HomeAdapters {
    private HomeAdapters() {
    }

    /** R8's outlined throw of Kotlin's checkNotNull/error: an IllegalStateException with the message. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** FontWeight.ExtraBold (a Companion getter, read as a static field). */
    public static FontWeight fontWeightExtraBold() {
        return FontWeight.Companion.getExtraBold();
    }

    /**
     * The made-up FontFamilies.Default: its callers type it GenericFontFamily, which of FontFamily's
     * constants only SansSerif, Serif, Monospace and Cursive are (FontFamily.Default is a
     * DefaultFontFamily): the sans-serif one, the default family's face.
     */
    public static GenericFontFamily fontFamilySansSerif() {
        return FontFamily.Companion.getSansSerif();
    }

    /**
     * FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow,
     * maxLines, content): R8 passes null, 0, 0 for the three it leaves default; the default mask (bits 3, 4, 5)
     * gives Alignment.Top and no limits.
     */
    public static void flowRow(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical,
            Alignment.Vertical itemAlignment, int maxItems, int maxLines, Function3 content, Composer composer, int changed) {
        FlowLayoutKt.FlowRow(modifier, horizontal, vertical, itemAlignment, maxItems, maxLines, content, composer, changed,
                (1 << 3) | (1 << 4) | (1 << 5));
    }

    /**
     * AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content): R8
     * passes null for the modifier, the alignment and the content key, which the default mask (bits 1, 3, 5)
     * makes Modifier, Alignment.TopStart and the state itself.
     */
    public static void animatedContent(Object targetState, Modifier modifier, Function1 transitionSpec, Alignment alignment,
            String label, Function1 contentKey, Function4 content, Composer composer, int changed) {
        AnimatedContentKt.AnimatedContent(targetState, modifier, transitionSpec, alignment, label, contentKey, content,
                composer, changed, (1 << 1) | (1 << 3) | (1 << 5));
    }
}
