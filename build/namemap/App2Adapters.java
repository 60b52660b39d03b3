package namemap;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

/** Adapters of the app-2 part: the real calls behind made-up library members whose shape differs. */
public final class App2Adapters {
    private App2Adapters() {
    }

    /**
     * R8's shortened TextStyle constructor (color, fontSize, fontWeight, fontFamily, letterSpacing,
     * textAlign, lineHeight, mask): the full $default constructor with the same mask; the arguments
     * the mask marks as defaulted are not read.
     */
    public static TextStyle textStyle(long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily,
            long letterSpacing, int textAlign, long lineHeight, int mask) {
        return new TextStyle(color, fontSize, fontWeight, null, null, fontFamily, null, letterSpacing, null, null, null,
                0L, null, null, null, textAlign, 0, lineHeight, null, null, null, 0, 0, null, mask, null);
    }

    /** Koin's currentKoinScope() (the scope koinViewModel and koinInject resolve in); R8 dropped its $changed. */
    public static org.koin.core.scope.Scope koinScope(androidx.compose.runtime.Composer composer) {
        return org.koin.compose.KoinApplicationKt.currentKoinScope(composer, 0);
    }

    /** R8's outline of FocusRequester.requestFocus() with its default direction (Enter). */
    public static boolean requestFocus(androidx.compose.ui.focus.FocusRequester requester) {
        return androidx.compose.ui.focus.FocusRequester.requestFocus_3ESFkO8$default(requester, 0, 1, null);
    }
}
