/*
 * Turns an activity result into a call on the view model, passing the time elapsed since a stored
 * start timestamp and whether the result code equals -1.
 */
package app.ui.settings;

import activityresult.ResultData;
import core.UnitValue;
import kotlin.jvm.functions.Function1;
import runtime.MutableValueState;
import runtime.ValueState;
import app.subscription.VpnViewModel;

/**
 * One Function1 whose behavior depends on variant. Variant 0 and the default case handle an activity result the same way.
 */
public final class SubscriptionCallbacks implements Function1 {
    public final int variant;
    public final VpnViewModel viewModel;
    /**
     * Holds the start time in milliseconds, since it is subtracted from currentTimeMillis; zero or
     * a negative value means no start was recorded.
     */
    public final MutableValueState holder;

    @Override
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0:
                {
                    ResultData result = (ResultData) arg;
                    ValueState startedAt = holder;
                    // With a start of 1000 and a current time of 4000, elapsed is 3000. With a
                    // start of 0 or less it is Long.MAX_VALUE, the largest long.
                    long elapsed = ((Number) startedAt.getValue()).longValue() > 0L
                            ? System.currentTimeMillis() - ((Number) startedAt.getValue()).longValue() : Long.MAX_VALUE;
                    // Any result code other than -1 is reported as false.
                    boolean resultOk = result.resultCode == -1;
                    this.viewModel.onActivityResult(elapsed, resultOk);
                    break;
                }
            default:
                {
                    ResultData result = (ResultData) arg;
                    ValueState startedAt = holder;
                    long elapsed = ((Number) startedAt.getValue()).longValue() > 0L
                            ? System.currentTimeMillis() - ((Number) startedAt.getValue()).longValue() : Long.MAX_VALUE;
                    boolean resultOk = result.resultCode == -1;
                    this.viewModel.onActivityResult(elapsed, resultOk);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }

    public SubscriptionCallbacks(MutableValueState holder, VpnViewModel viewModel, int variant) {
        this.variant = variant;
        this.holder = holder;
        this.viewModel = viewModel;
    }
}
