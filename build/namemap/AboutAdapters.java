package namemap;

import androidx.compose.ui.Modifier;

/**
 * The about part's adapters (ping settings, about screen, update dialog, backup list):
 * made-up members whose shape differs from the real one.
 */
public final class AboutAdapters {
    private AboutAdapters() {
    }

    /** padding(horizontal, vertical) with the vertical padding written as an int literal. */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, int vertical) {
        return androidx.compose.foundation.layout.PaddingKt.padding_VpY3zN4(modifier, horizontal, (float) vertical);
    }

    /**
     * The about screen's two versions: produceState("", loader), R8's outline of it (the initial value
     * is a reading: the written screen's), as the MutableState its state object also is.
     */
    public static androidx.compose.runtime.MutableState stateFrom(kotlin.jvm.functions.Function2 producer,
            androidx.compose.runtime.Composer composer) {
        return (androidx.compose.runtime.MutableState) androidx.compose.runtime.SnapshotStateKt.produceState("", producer, composer, 6);
    }

    /** padding(horizontal, vertical) with both paddings written as int literals. */
    public static Modifier paddingInts(Modifier modifier, int horizontal, int vertical) {
        return androidx.compose.foundation.layout.PaddingKt.padding_VpY3zN4(modifier, (float) horizontal, (float) vertical);
    }
}
