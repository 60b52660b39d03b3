/*
 * Zero-argument callback that passes a stored Subscription to a one-argument onClick when invoked,
 * with mode deciding whether a null subscription is forwarded.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.Subscription;

public final class SubscriptionCallback implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Function1 onClick;
    public final Subscription subscription;

    /**
     * Always selects mode 2, the default branch, so a null subscription is skipped instead of
     * reaching onClick.
     */
    public SubscriptionCallback(Subscription subscription, Function1 onClick) {
        this.mode = 2;
        this.subscription = subscription;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Modes 0 and 1 behave identically and forward the subscription even when it is null.
            case 0:
                Subscription subscription2 = this.subscription;
                this.onClick.invoke(subscription2);
                break;
            case 1:
                Subscription subscription3 = this.subscription;
                this.onClick.invoke(subscription3);
                break;
            default:
                Subscription subscription4 = this.subscription;
                if (subscription4 != null) {
                    this.onClick.invoke(subscription4);
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Any mode other than 0 or 1 gets the null-checking default branch.
     */
    public SubscriptionCallback(Function1 onClick, Subscription subscription, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.subscription = subscription;
    }
}
