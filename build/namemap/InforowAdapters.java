package namemap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The inforow part's adapters (the about screen's version rows, the first commit's
 * AppScreensKt.InfoRow): made-up members whose shape differs from the real one.
 */
public final class InforowAdapters {
    private InforowAdapters() {
    }

    /** SelectionContainer(modifier, content) with no defaults (R8 dropped the always-0 default mask). */
    public static void selectionContainer(Modifier modifier, Function2<Composer, Integer, Unit> content, Composer composer, int changed) {
        androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer(modifier, content, composer, changed, 0);
    }
}
