/*
 * Writes a captured Subscription into a captured MutableState each time the no-argument invoke
 * runs, then returns Unit. The kind only decides whether a null subscription is still written.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

import llc.itdev.incy.domain.model.Subscription;

// Stores the captured subscription in the given state; kinds 6, 10 and above skip a null subscription.
public final class SelectSubscriptionAction implements Function0 {
    /**
     * Kinds 0 to 5 and 7 to 9 write without a check. The default branch also covers negative
     * kinds, which therefore skip a null subscription too.
     */
    public final int kind;
    public final Subscription subscription;
    public final MutableState selectedState;

    /**
     * Parameter order (subscription, state, kind) differs from the field order, and all three
     * fields are final, so they stay fixed for the life of the instance.
     */
    public SelectSubscriptionAction(Subscription subscription, MutableState mutableState, int kind) {
        this.kind = kind;
        this.subscription = subscription;
        this.selectedState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // For these kinds a null subscription is written into the state as is, replacing
                // the previous value.
                selectedState.setValue(subscription);
                return kotlin.Unit.INSTANCE;
            case 1:
                selectedState.setValue(subscription);
                return kotlin.Unit.INSTANCE;
            case 2:
                selectedState.setValue(subscription);
                return kotlin.Unit.INSTANCE;
            case 3:
                selectedState.setValue(subscription);
                return kotlin.Unit.INSTANCE;
            case 4:
                selectedState.setValue(subscription);
                return kotlin.Unit.INSTANCE;
            case 5:
                selectedState.setValue(subscription);
                return kotlin.Unit.INSTANCE;
            case 6:
                // The local copy always equals the field because the field is final; the null test
                // guards the write.
                Subscription sub = subscription;
                if (sub != null) {
                    selectedState.setValue(sub);
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                selectedState.setValue(subscription);
                return kotlin.Unit.INSTANCE;
            case 8:
                selectedState.setValue(subscription);
                return kotlin.Unit.INSTANCE;
            case 9:
                selectedState.setValue(subscription);
                return kotlin.Unit.INSTANCE;
            case 10:
                Subscription sub2 = subscription;
                if (sub2 != null) {
                    selectedState.setValue(sub2);
                }
                return kotlin.Unit.INSTANCE;
            default:
                Subscription sub3 = subscription;
                if (sub3 != null) {
                    selectedState.setValue(sub3);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
