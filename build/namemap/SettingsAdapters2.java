package namemap;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

/** Adapters of the settings part's map (settings.map), where a made-up member's shape differs from the real one. */
public final class SettingsAdapters2 {
    private SettingsAdapters2() {
    }

    /** SettingsContentSlot kind 1's clickable (modifier, source, indication, enabled, label, onClick): no role. */
    public static Modifier clickable(Modifier modifier, MutableInteractionSource source, Indication indication, boolean enabled,
            String onClickLabel, Function0 onClick) {
        return ClickableKt.clickable_O2vRcR0(modifier, source, indication, enabled, onClickLabel, null, onClick);
    }
}
