/*
 * Adapts one-argument UI callbacks so that the argument type must match the kind fixed at
 * construction: a VLESSConfig is passed with the stored Context to ButtonsKt.copyConfig, or an
 * Intent is launched through that same Context.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.VLESSConfig;

/**
 * Function1 whose behaviour depends on kind: 0 and 1 both copy a VLESSConfig, 2 starts an Intent;
 * any other value throws.
 */
public final class ConfigActionLambda implements Function1 {
    public final int kind;
    public final Context context;

    public ConfigActionLambda(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts before doing any work, so an argument of the wrong type for the kind
        // throws ClassCastException. Every handled kind returns Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                {
                    VLESSConfig config = (VLESSConfig) obj;
                    ButtonsKt.copyConfig(this.context, config);
                    break;
                }
            case 1:
                {
                    VLESSConfig config = (VLESSConfig) obj;
                    ButtonsKt.copyConfig(this.context, config);
                    break;
                }
            case 2:
                {
                    Intent launchIntent = (Intent) obj;
                    this.context.startActivity(launchIntent);
                    break;
                }
            default:
                throw new IllegalStateException("ConfigActionLambda kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
