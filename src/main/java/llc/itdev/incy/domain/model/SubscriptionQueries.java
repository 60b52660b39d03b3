package llc.itdev.incy.domain.model;

import java.util.List;

/**
 * Convenience queries for {@link Subscription}.
 */
public abstract class SubscriptionQueries {
    /** {@code true} if any premium config is attached. */
    public static final boolean hasPremiumConfig(Subscription subscription) {
        // A null subscription throws NullPointerException here and in hasFeature.
        return subscription.getPremiumConfig() != null;
    }

    /**
     * {@code true} if {@code hwid} is listed in the premium settings; without a
     * premium config, falls back to {@code !hideUrl}.
     */
    public static final boolean hasFeature(Subscription subscription, String hwid) {
        SubscriptionConfig config = subscription.getPremiumConfig();
        if (config != null) {
            SubscriptionConfig.PremiumSettings settings = config.getSettings();
            if (settings != null) {
                List<?> adminHwids = settings.getAdminHwids();
                if (adminHwids != null && adminHwids.contains(hwid)) {
                    return true;
                }
            }
        }
        // Reached only when hwid is not listed. Any non-null config then denies, even if hideUrl
        // is false.
        return config == null && !subscription.getHideUrl();
    }
}
