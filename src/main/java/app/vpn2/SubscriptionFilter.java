/*
 * Picks the subscriptions due for update and the earliest due time across all enabled ones,
 * returned together as a Plan; with the VPN disconnected it returns no time and an empty list. An
 * enabled subscription's due time is the later of its next update time and the time of its
 * matching retry, if any, and it is selected when that time is at most horizon.
 */
package app.vpn2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import llc.itdev.incy.domain.model.Subscription;

public final class SubscriptionFilter {
  public static final SubscriptionFilter INSTANCE = new SubscriptionFilter();

  /**
   * Pure filter that selects which subscriptions are due for an update.
   * No mutations, no time captured internally.
   */
  public static Plan selectDueSubscriptions(
    List<? extends Subscription> subscriptions,
    boolean isVpnConnected,
    long now,
    long horizon,
    Map<String, Retry> subscriptionIds
  ) {
    Long nullableLong;
    long retryAt;
    if (!isVpnConnected) {
      return new Plan(null, kotlin.collections.CollectionsKt.emptyList());
    }
    Iterable<? extends Subscription> iterable = subscriptions;
    ArrayList arrayList = new ArrayList();
    Long earliest = null;
    for (Object obj : iterable) {
      Subscription subscription = (Subscription) obj;
      Retry retry = subscriptionIds.get(subscription.getSubscriptionId());
      // A retry is dropped when its subscription is disabled or when matches rejects that
      // subscription.
      if (!subscription.getEnabled() || (retry != null && !retry.matches(subscription))) {
        retry = null;
      }
      if (subscription.getEnabled()) {
        long nextUpdateTime = subscription.getNextUpdateTime(now);
        if (retry != null) {
          retryAt = retry.getAt();
        } else {
          retryAt = 0L;
        }
        nullableLong = Math.max(nextUpdateTime, retryAt);
      } else {
        nullableLong = null;
      }
      if (nullableLong != null) {
        long longValue = nullableLong.longValue();
        // earliest counts even subscriptions past horizon, e.g. next update 80 with retry at 120
        // gives 120, which misses horizon 100 yet still sets earliest to 120 if nothing is sooner.
        earliest = Long.valueOf(Math.min(earliest != null ? earliest.longValue() : longValue, longValue));
        if (longValue <= horizon) {
          arrayList.add(obj);
        }
      }
    }
    return new Plan(earliest, arrayList);
  }
}
