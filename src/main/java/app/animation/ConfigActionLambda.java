/*
 * Composable callback that renders a VLESS configuration. Tag 0 draws
 * ConfigViewerKt.renderVlessSection and any other tag draws renderVlessDetails, both with the
 * stored config.
 */
package app.animation;

import llc.itdev.incy.domain.model.VLESSConfig;

public final class ConfigActionLambda implements df.o_2 {
    public final int tag;
    public final VLESSConfig config;

    public ConfigActionLambda(VLESSConfig config, int flags, int tag) {
        this.tag = tag;
        this.config = config;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int tag = this.tag;
        // The changed argument is cast to Integer only to reject null or a wrong type; its number
        // is not read.
        o2.p_2 composer = (o2.p_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (tag) {
            case 0:
                {
                    // The changed value passed on is computed from the constant 1, not from
                    // captured flags.
                    int changed = o2.j_2.C(1);
                    ConfigViewerKt.renderVlessSection(config, composer, changed);
                    break;
                }
            default:
                {
                    int changed = o2.j_2.C(1);
                    ConfigViewerKt.renderVlessDetails(config, composer, changed);
                    break;
                }
        }
        return oe.c0_2.a;
    }
}
