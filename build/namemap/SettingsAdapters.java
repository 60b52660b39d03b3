package namemap;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Adapters of the settings page's made-up names (app.settings.ComposeUtils.settingsScreen). */
public final class SettingsAdapters {
    private SettingsAdapters() {}

    /** R8's throw outline of checkNotNull's lazy message: an IllegalStateException. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** rememberLazyListState() with both positions at their defaults: R8 kept only $changed and the mask. */
    public static LazyListState rememberListState(int changed, int mask, Composer composer) {
        return LazyListStateKt.rememberLazyListState(0, 0, composer, changed, mask);
    }

    /** PaddingValues(top = .., bottom = ..): start and end at their default (mask 5); R8 dropped them. */
    public static PaddingValues paddingValues(float top, float bottom, int mask) {
        return PaddingKt.PaddingValues_a9UjIt4$default(0f, top, 0f, bottom, mask, null);
    }

    /** Modifier.fillMaxSize() on the Modifier companion (R8's shared instance). */
    public static Modifier fillMaxSize() {
        return androidx.compose.foundation.layout.SizeKt.fillMaxSize$default(Modifier.Companion, 0f, 1, null);
    }
}
