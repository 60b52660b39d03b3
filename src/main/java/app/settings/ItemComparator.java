/*
 * Orders items whose type depends on the sort key: app entries and named configs by lower-cased
 * name; subscriptions, configs, routing profiles and gradient stops by a numeric field; map
 * entries and pairs by an Integer key; and subscriptions by premium status, with active ones
 * first. Kotlin's compareValues does each comparison, so a null value sorts before any non-null
 * one.
 */
package app.settings;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;



import llc.itdev.incy.domain.model.GradientStopData;
import llc.itdev.incy.domain.model.RoutingProfile;
import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.SubscriptionConfig;
import llc.itdev.incy.domain.model.VLESSConfig;

import kotlin.NoWhenBranchMatchedException;
import kotlin.comparisons.ComparisonsKt;

import kotlin.Pair;

import app.vpn2.AppEntry;



// Each sort key selects the field that a different list is ordered by.
public final class ItemComparator implements Comparator {
    /**
     * This is fixed at construction, and callers must pass items of the type its case casts to, or
     * compare throws ClassCastException. Keys 4, 5, 9, 10 and any key not listed throw
     * NoWhenBranchMatchedException.
     */
    public final int sortKey;

    public ItemComparator(int i) {
        this.sortKey = i;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.sortKey) {
            case 0:
                AppEntry appEntry = (AppEntry) left;
                Locale locale = Locale.ROOT;
                // Lower-casing with Locale.ROOT makes the order case-insensitive and the same
                // under every device locale: "Zoom" and "apple" become "zoom" and "apple", so
                // apple sorts first.
                String lowerCase = appEntry.label.toLowerCase(locale);
                AppEntry appEntry2 = (AppEntry) right;
                String lowerCase2 = appEntry2.label.toLowerCase(locale);
                return ComparisonsKt.compareValues(lowerCase, lowerCase2);
            case 1:
                return ComparisonsKt.compareValues(((Subscription) left).getOrderIndex(), ((Subscription) right).getOrderIndex());
            case 2:
                // Keys 2 and 3 both put map entries in ascending order of their Integer key, and a
                // key of any other type throws ClassCastException.
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) left).getKey(), (Integer) ((Map.Entry) right).getKey());
            case 3:
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) left).getKey(), (Integer) ((Map.Entry) right).getKey());
            case 6:
                VLESSConfig vLESSConfig = (VLESSConfig) left;
                Locale locale2 = Locale.ROOT;
                String lowerCase3 = vLESSConfig.getName().toLowerCase(locale2);
                String lowerCase4 = ((VLESSConfig) right).getName().toLowerCase(locale2);
                return ComparisonsKt.compareValues(lowerCase3, lowerCase4);
            case 7:
                return ComparisonsKt.compareValues(((VLESSConfig) left).getOrderIndex(), ((VLESSConfig) right).getOrderIndex());
            case 8:
                return ComparisonsKt.compareValues((Integer) ((Pair) left).getFirst(), (Integer) ((Pair) right).getFirst());
            case 10:
                throw new NoWhenBranchMatchedException();
            case 11:
                return ComparisonsKt.compareValues(((RoutingProfile) left).getSortOrder(), ((RoutingProfile) right).getSortOrder());
            case 12:
                Subscription subscription = (Subscription) right;
                SubscriptionConfig subscriptionConfig = subscription.getPremiumConfig();
                // A missing premium config counts as inactive. Right is passed first, which
                // reverses the order: because false sorts before true, a premium-active
                // subscription goes ahead of an inactive one.
                boolean isPremiumActive = subscriptionConfig != null ? subscriptionConfig.isPremiumActive() : false;
                Subscription subscription2 = (Subscription) left;
                SubscriptionConfig subscriptionConfig2 = subscription2.getPremiumConfig();
                return ComparisonsKt.compareValues(Boolean.valueOf(isPremiumActive), Boolean.valueOf(subscriptionConfig2 != null ? subscriptionConfig2.isPremiumActive() : false));
            case 13:
                Subscription subscription3 = (Subscription) right;
                SubscriptionConfig subscriptionConfig3 = subscription3.getPremiumConfig();
                boolean isPremiumActive2 = subscriptionConfig3 != null ? subscriptionConfig3.isPremiumActive() : false;
                Subscription subscription4 = (Subscription) left;
                SubscriptionConfig subscriptionConfig4 = subscription4.getPremiumConfig();
                return ComparisonsKt.compareValues(Boolean.valueOf(isPremiumActive2), Boolean.valueOf(subscriptionConfig4 != null ? subscriptionConfig4.isPremiumActive() : false));
            case 14:
                return ComparisonsKt.compareValues(((GradientStopData) left).getPosition(), ((GradientStopData) right).getPosition());
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
