package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import llc.itdev.incy.domain.model.Subscription;

/** One subscription's settings sheet (SubscriptionSettingsSheet), callable with a composer from Java and restart lambdas. */
public final class SubscriptionSettingsKt {
    private SubscriptionSettingsKt() {
    }

    public static void SubscriptionSettings(Subscription subscription, Function0 onDismiss, Function1 onSave, Composer composer, int changed) {
        SubscriptionSettingsSheetKt.SubscriptionSettingsSheet(subscription, onDismiss, onSave, composer, changed);
    }
}
