/*
 * Replays one toggle-row call: invoke ignores its own changed argument and calls
 * SubscriptionScreens.ToggleSettingRow with the stored values and the composer it was given.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

/**
 * Holds the arguments for a single SubscriptionScreens.ToggleSettingRow call so the call can be
 * repeated later with the same values.
 */
public final class SettingsItemLambda implements df.o_2 {
    public final p3.g_2 modifier;
    public final long color;
    public final String title;
    public final String description;
    public final boolean enabled;
    public final Function1 onClick;
    public final boolean checked;
    public final int changedBits;
    public final int defaultBits;

    public SettingsItemLambda(
            p3.g_2 modifier,
            long color, String title, String description,
            boolean enabled, Function1 onClick, boolean checked,
            int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.color = color;
        this.title = title;
        this.description = description;
        this.enabled = enabled;
        this.onClick = onClick;
        this.checked = checked;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changedBits is ored with 1, so the value handed to o2.j_2.C always has its low bit set
        // however the object was built. defaultBits is passed through unchanged.
        int iC = o2.j_2.C(this.changedBits | 1);
        SubscriptionScreens.ToggleSettingRow(
                this.modifier,
                this.color, this.title, this.description,
                this.enabled, this.onClick, this.checked,
                (o2.p_2) composer, iC, this.defaultBits);
        return oe.c0_2.a;
    }
}
