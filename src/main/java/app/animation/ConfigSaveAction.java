/*
 * Saves the config being edited, in either of two ways chosen by jsonMode, and then marks it
 * saved. In JSON mode it passes onUpdate a copy of baseConfig that carries the current rawJson
 * text. Otherwise it stores baseMinimal in configState and passes onUpdate the value it then reads
 * back from configState. The saved state is set to true only after one of these branches finishes
 * without throwing.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.VLESSConfig;

/**
 * Holds the states and configs it needs as final fields, so each invoke reads the states' current
 * values at click time rather than values from construction.
 */
public final class ConfigSaveAction implements df.a_2 {
    public final o2.z0_2 $configState;
    public final boolean $jsonMode;
    public final o2.z0_2 $saved;
    public final VLESSConfig $baseConfig;
    public final VLESSConfig $baseMinimal;
    public final Function1 $onUpdate;
    public final o2.z0_2 $rawJson;

    public ConfigSaveAction(boolean z, Function1 function1, VLESSConfig baseConfig, VLESSConfig baseMinimal, o2.z0_2 mutableState2, o2.z0_2 mutableState22, o2.z0_2 mutableState23) {
        this.$jsonMode = z;
        this.$onUpdate = function1;
        this.$baseConfig = baseConfig;
        this.$baseMinimal = baseMinimal;
        this.$rawJson = mutableState2;
        this.$configState = mutableState22;
        this.$saved = mutableState23;
    }

    @Override
    public final Object invoke() {
        if (this.$jsonMode) {
            String str = (String) this.$rawJson.getValue();
            // The raw JSON string is passed as one argument of the copy, and baseConfig supplies
            // every other value, so the outgoing config is baseConfig plus the edited text.
            this.$onUpdate.invoke(VLESSConfig.copy$default(this.$baseConfig, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, null, false, null, null, null, 0L, 0, null, str,
                    -1, -1, 511, null));
        } else {
            VLESSConfig vlessConfig = this.$baseMinimal;
            // With no baseMinimal, an IllegalStateException is thrown before onUpdate runs, leaving
            // saved unchanged.
            if (vlessConfig == null) {
                throw new IllegalStateException("Required value was null.");
            }
            // configState is written before the callback runs, so the screen's form state and the
            // value handed to onUpdate are the same object.
            this.$configState.setValue(vlessConfig);
            Function1 function1 = this.$onUpdate;
            o2.z0_2 mutableState2 = this.$configState;
            function1.invoke((VLESSConfig) mutableState2.getValue());
        }
        // Reached after either branch, so a successful save in both modes sets saved to true.
        this.$saved.setValue(true);
        return oe.c0_2.a;
    }
}
