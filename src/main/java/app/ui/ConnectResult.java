/*
 * A restart lambda whose classId, set by the constructor, picks which stored composable call to
 * replay with the given composer. The untyped slots $first and $second hold arguments whose types
 * depend on classId. invoke casts them back, so a constructor paired with the wrong classId throws
 * ClassCastException.
 */
package app.ui;

import java.util.List;

import df.Function0;
import df.SuspendFunction2;
import kotlin.jvm.functions.Function1;
import app.animation.ConfigViewerKt;
import app.layout2.SurfaceHost;
import app.ui.settings.ConfigListUi;
import c3.Modifier2;
import llc.itdev.incy.domain.model.VLESSConfig;
import o2.ChangedBits;
import o2.Composer;
import oe.Unit;
import w2.ComposableLambda;

public final class ConnectResult implements SuspendFunction2 {
    public final int classId;
    public final Object $first;
    public final boolean $active;
    public final Object $second;
    public final Function1 $action;

    /**
     * Always sets classId 2, storing the modifier in $first and the composable lambda in $second.
     */
    public ConnectResult(boolean z, Function1 function1, Modifier2 modifier2, ComposableLambda composableLambda, int i) {
        this.classId = 2;
        this.$active = z;
        this.$action = function1;
        this.$first = modifier2;
        this.$second = composableLambda;
    }

    /**
     * Always sets classId 1, storing the two strings in $first and $second.
     */
    public ConnectResult(String str, String str2, boolean z, Function1 function1, int i) {
        this.classId = 1;
        this.$first = str;
        this.$second = str2;
        this.$active = z;
        this.$action = function1;
    }

    /**
     * classId comes from the last parameter. 0 expects a List and a Function0, and any value above
     * 2 expects a config and a String.
     */
    public ConnectResult(Object obj, boolean z, Object obj2, Function1 function1, int i, int i2) {
        this.classId = i2;
        this.$first = obj;
        this.$active = z;
        this.$second = obj2;
        this.$action = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // classId selects which composable this restart lambda re-invokes
        switch (this.classId) {
            case 0:
                List list = (List) this.$first;
                Function0 function0 = (Function0) this.$second;
                // Fixed flags 385 are converted and passed instead of flags from the caller, so
                // every replay of the sheet gets the same flags.
                int iComputeChanged = ChangedBits.computeChanged(385);
                SubscriptionComposables.SubscriptionSheet(list, this.$active, function0, this.$action, (Composer) obj, iComputeChanged);
                return Unit.INSTANCE;
            case 1:
                String str = (String) this.$first;
                String str2 = (String) this.$second;
                int iComputeChanged2 = ChangedBits.computeChanged(3073);
                return Unit.INSTANCE;
            case 2:
                Modifier2 modifier2 = (Modifier2) this.$first;
                ComposableLambda composableLambda = (ComposableLambda) this.$second;
                int iComputeChanged3 = ChangedBits.computeChanged(3457);
                return Unit.INSTANCE;
            default:
                VLESSConfig vLESSConfig = (VLESSConfig) this.$first;
                String str3 = (String) this.$second;
                int iComputeChanged4 = ChangedBits.computeChanged(3457);
                // The default branch replays renderSimpleProtocolFields, likewise with fixed flags
                // 3457.
                ConfigViewerKt.renderSimpleProtocolFields(vLESSConfig, this.$active, str3, this.$action, (Composer) obj, iComputeChanged4);
                return Unit.INSTANCE;
        }
    }
}
