/*
 * Serves two Function2 roles chosen by kind. Kind 0 builds a string key from the captured
 * subscription's ID and a VLESSConfig's ID. Any other kind composes a Material3 Text showing the
 * subscription-delete message, formatted with the subscription's display name.
 */
package app.ui;

import kotlin.jvm.functions.Function2;


import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.VLESSConfig;

import androidx.compose.runtime.Composer;


import kotlin.Unit;

public final class SubscriptionRowHandler implements Function2 {
    public final int kind;
    public final Subscription $sub;

    public SubscriptionRowHandler(Subscription subscription, int i) {
        this.kind = i;
        this.$sub = subscription;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                VLESSConfig config = (VLESSConfig) obj2;
                // getClass() makes a null config throw NullPointerException before the key is
                // built. The first argument is not read in this branch.
                config.getClass();
                // For subscription ID s1 and config ID c2, the key is subrow_s1_c2.
                return "subrow_" + this.$sub.getSubscriptionId() + "_" + config.getId();
            default:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // For changed = 2 the first argument is false; for 0 or 3 it is true. The Text is
                // composed only when shouldExecute returns true.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    androidx.compose.material3.TextKt.Text__4IGK_g(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.subscription_delete_message, new Object[]{this.$sub.getDisplayName()}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
