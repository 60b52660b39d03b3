package app.animation;

import llc.itdev.incy.domain.model.VLESSConfig;

/**
 * Tag 0 renders the VLESS section; every other tag renders the details for the same config.
 */
public final class ConfigActionLambda implements kotlin.jvm.functions.Function2 {
    public final int tag;
    public final VLESSConfig config;

    /**
     * The flags argument is accepted but never stored.
     */
    public ConfigActionLambda(VLESSConfig config, int flags, int tag) {
        this.tag = tag;
        this.config = config;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int tag = this.tag;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (tag) {
            case 0:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    ConfigViewerKt.renderVlessSection(config, composer, changed);
                    break;
                }
            default:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    ConfigViewerKt.renderVlessDetails(config, composer, changed);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
