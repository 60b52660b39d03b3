/*
 * Binds a ConfigHolder and a VLESSConfig into a no-argument callback that forwards the stored
 * config to the holder when invoked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import llc.itdev.incy.domain.model.VLESSConfig;

public final class ConfigInvokeCallback implements Function0 {
    public final int kind;
    public final ConfigHolder target;
    public final VLESSConfig config;

    public ConfigInvokeCallback(ConfigHolder target, VLESSConfig config, int kind) {
        this.kind = kind;
        this.target = target;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // Every case, kinds 0 to 3 and the default, makes the same call, so the kind value does
        // not change what happens. The config passed is the one captured at construction, and
        // Unit.INSTANCE is returned afterwards.
        switch (this.kind) {
            case 0:
                {
                    this.target.invoke(this.config);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    this.target.invoke(this.config);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    this.target.invoke(this.config);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    this.target.invoke(this.config);
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.target.invoke(this.config);
                    return Unit.INSTANCE;
                }
        }
    }
}
