/*
 * Both branches build the link from context and subscription through
 * ExportUtils.buildSubscriptionLink. onDone runs only after the copy or share call has returned.
 */
package app.animation;

import android.content.Context;

import df.Function0;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.Subscription;

import oe.Unit;

/**
 * Copies (kind 0) or shares (other kinds) the subscription link, then runs
 * {@code onDone}.
 */
public final class SubscriptionCopyAction implements Function0 {
    public final int kind;
    public final Subscription subscription;
    public final Context context;
    public final Function0 onDone;

    public SubscriptionCopyAction(Context context, Subscription subscription, Function0 onDone, int kind) {
        this.kind = kind;
        this.context = context;
        this.subscription = subscription;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The clipboard entry is labelled subscription-url.
                ExportUtils.copyToClipboard(this.context, "subscription-url", ExportUtils.buildSubscriptionLink(this.context, this.subscription));
                // A success entry with R.string.export_toast_url_copied is logged before onDone
                // runs.
                AppLog.INSTANCE.logSuccess(R.string.export_toast_url_copied);
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                Context it = this.context;
                // The subscription's display name goes in as the third argument of shareText. This
                // branch logs no success entry.
                ExportUtils.shareText(it, ExportUtils.buildSubscriptionLink(it, this.subscription), this.subscription.getDisplayName());
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
