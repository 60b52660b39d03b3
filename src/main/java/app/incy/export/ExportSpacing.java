package app.incy.export;

import androidx.compose.runtime.Composer;
import app.animation.UiComponentsKt;

/** The divider between two export buttons (as in the export menu). */
public final class ExportSpacing {
    private ExportSpacing() {
    }

    public static void spacer(Composer composer, int changed) {
        UiComponentsKt.AppDivider(composer, changed);
    }
}
