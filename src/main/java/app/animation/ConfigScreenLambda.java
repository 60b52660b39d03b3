/*
 * Replays a call to ConfigViewerKt.renderCommonProtocolFields with the arguments captured at
 * construction, so a composition can restart that call later with only a new composer. The config,
 * the four flags, text and onChange are passed through unchanged and in the same order.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.VLESSConfig;

public final class ConfigScreenLambda implements kotlin.jvm.functions.Function2 {
    public final VLESSConfig config;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final String text;
    public final Function1 onChange;
    public final int changedFlags;
    public final int defaultFlags;

    public ConfigScreenLambda(VLESSConfig config, boolean firstFlag, boolean secondFlag, boolean thirdFlag,
            boolean fourthFlag, String text, Function1 onChange, int changedFlags, int defaultFlags) {
        this.config = config;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.text = text;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed argument is cast only to reject null or a wrong type. Bit 0, which Compose's
        // changed-flags convention uses to force the restarted call, is set before
        // updateChangedFlags adjusts the captured flags, and defaultFlags goes through as it is.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ConfigViewerKt.renderCommonProtocolFields(this.config, firstFlag, secondFlag, thirdFlag, fourthFlag, text,
                onChange, composer, changed, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
