package app.settings;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

import app.hash.Errors;

import h7.OrderedEntry;
import h7.OrderedItem;

import llc.itdev.incy.domain.model.GradientStopData;
import llc.itdev.incy.domain.model.RoutingProfile;
import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.SubscriptionConfig;
import llc.itdev.incy.domain.model.VLESSConfig;

import app.misc.CollectionUtils;

import oe.ColorStop;

import app.vpn2.AppEntry;

import network.SortEntry;

import yh.SortableItem;

// Each sort key selects the field that a different list is ordered by.
public final class ItemComparator implements Comparator {
    /**
     * The key is chosen per list. Both arguments must be the type the chosen case casts to, or a
     * ClassCastException is thrown.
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
                // Lower-casing with Locale.ROOT makes the order ignore case and stay the same
                // whatever the device language. A null name throws a NullPointerException.
                Locale locale = Locale.ROOT;
                String lowerCase = appEntry.name.toLowerCase(locale);
                AppEntry appEntry2 = (AppEntry) right;
                String lowerCase2 = appEntry2.name.toLowerCase(locale);
                return CollectionUtils.compareNullable(lowerCase, lowerCase2);
            case 1:
                return CollectionUtils.compareNullable(((Subscription) left).orderIndex, ((Subscription) right).orderIndex);
            case 2:
                // Cases 2 and 3 are the same comparison, by Integer map key.
                return CollectionUtils.compareNullable((Integer) ((Map.Entry) left).getKey(), (Integer) ((Map.Entry) right).getKey());
            case 3:
                return CollectionUtils.compareNullable((Integer) ((Map.Entry) left).getKey(), (Integer) ((Map.Entry) right).getKey());
            case 4:
                return CollectionUtils.compareNullable(((OrderedItem) left).order, ((OrderedItem) right).order);
            case 5:
                return CollectionUtils.compareNullable(((OrderedEntry) left).order, ((OrderedEntry) right).order);
            case 6:
                VLESSConfig vLESSConfig = (VLESSConfig) left;
                Locale locale2 = Locale.ROOT;
                // Same case and locale rule as case 0.
                String lowerCase3 = vLESSConfig.name.toLowerCase(locale2);
                String lowerCase4 = ((VLESSConfig) right).name.toLowerCase(locale2);
                return CollectionUtils.compareNullable(lowerCase3, lowerCase4);
            case 7:
                return CollectionUtils.compareNullable(((VLESSConfig) left).orderIndex, ((VLESSConfig) right).orderIndex);
            case 8:
                return CollectionUtils.compareNullable((Integer) ((ColorStop) left).first, (Integer) ((ColorStop) right).first);
            case 9:
                ((SortEntry) right).getClass();
                Integer integer = 2;
                ((SortEntry) left).getClass();
                return CollectionUtils.compareNullable(integer, integer);
            case 10:
                throw Errors.unexpected(right);
            case 11:
                return CollectionUtils.compareNullable(((RoutingProfile) left).sortOrder, ((RoutingProfile) right).sortOrder);
            case 12:
                Subscription subscription = (Subscription) right;
                SubscriptionConfig subscriptionConfig = subscription.premiumConfig;
                // Here the right argument is evaluated first, unlike the other cases, so the order
                // on the premium flag is reversed. A missing config counts as not active.
                boolean isPremiumActive = subscriptionConfig != null ? subscriptionConfig.isPremiumActive() : false;
                Subscription subscription2 = (Subscription) left;
                SubscriptionConfig subscriptionConfig2 = subscription2.premiumConfig;
                return CollectionUtils.compareNullable(Boolean.valueOf(isPremiumActive), Boolean.valueOf(subscriptionConfig2 != null ? subscriptionConfig2.isPremiumActive() : false));
            // Same reversed premium ordering as case 12.
            case 13:
                Subscription subscription3 = (Subscription) right;
                SubscriptionConfig subscriptionConfig3 = subscription3.premiumConfig;
                boolean isPremiumActive2 = subscriptionConfig3 != null ? subscriptionConfig3.isPremiumActive() : false;
                Subscription subscription4 = (Subscription) left;
                SubscriptionConfig subscriptionConfig4 = subscription4.premiumConfig;
                return CollectionUtils.compareNullable(Boolean.valueOf(isPremiumActive2), Boolean.valueOf(subscriptionConfig4 != null ? subscriptionConfig4.isPremiumActive() : false));
            case 14:
                return CollectionUtils.compareNullable(((GradientStopData) left).position, ((GradientStopData) right).position);
            // Any key outside 0 to 14 ends up here and expects SortableItem.
            default:
                return CollectionUtils.compareNullable(((SortableItem) left).order, ((SortableItem) right).order);
        }
    }
}
