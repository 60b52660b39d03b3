package app.animation;

import android.content.SharedPreferences;

/**
 * Pushes the stored connection button style into the given state whenever
 * that preference changes (or the key is unknown).
 */
public final class ButtonStyleListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SharedPreferences preferences;
    public final androidx.compose.runtime.MutableState style;

    public ButtonStyleListener(SharedPreferences preferences, androidx.compose.runtime.MutableState style) {
        this.preferences = preferences;
        this.style = style;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // A null key is not filtered out, so the style is re-read and pushed whenever a change
        // arrives without a key.
        if (key != null && !key.equals("connectionButtonStyle")) {
            return;
        }
        String it = this.preferences.getString("connectionButtonStyle", "classic");
        // Keeps setValue from ever receiving null; "classic" is both the default and the fallback.
        if (it == null) {
            it = "classic";
        }
        this.style.setValue(it);
    }
}
