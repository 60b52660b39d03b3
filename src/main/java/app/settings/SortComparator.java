/*
 * Sort rules for several lists, chosen by kind. Kinds 0 and 1 rank entries by package-name
 * selection. Kind 2 adds a label tiebreak over another SortComparator, kinds 6 and 7 add an
 * order-index tiebreak, and the default ranks Rational values by closeness to a target. Chained
 * kinds use their own key only when the delegate returns 0.
 */
package app.settings;

import android.util.Rational;

import app.ui.PerAppEntry;
import app.vpn2.AppEntry;

import java.util.Comparator;
import java.util.Locale;
import java.util.Set;


import llc.itdev.incy.domain.model.Subscription;

import app.misc.ph_2;

/**
 * A single comparator that branches on kind. Each kind expects a particular delegate type: 0 and 1
 * a state holding a Set of ids, 2 another SortComparator, 6 and 7 a PrimaryComparator, and any
 * other kind a Rational target. A mismatched pair throws ClassCastException.
 */
public final class SortComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    public SortComparator(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                {
                    // Selected entries first
                    AppEntry second = (AppEntry) o1;
                    o2.v2_2 selected = (o2.z0_2) this.delegate;
                    // The Set is re-read from the state on every comparison; if it changes while a
                    // sort runs, the comparisons disagree and the resulting order is unreliable.
                    Boolean secondSelected = ((Set) selected.getValue()).contains(second.packageName);
                    AppEntry first = (AppEntry) o;
                    return ph_2.b(secondSelected, ((Set) selected.getValue()).contains(first.packageName));
                }
            // Same rule as kind 0, applied to PerAppEntry package names.
            case 1:
                {
                    PerAppEntry second = (PerAppEntry) o1;
                    o2.v2_2 selected = (o2.v2_2) this.delegate;
                    Boolean secondSelected = ((Set) selected.getValue()).contains(second.packageName);
                    PerAppEntry first = (PerAppEntry) o;
                    return ph_2.b(secondSelected, ((Set) selected.getValue()).contains(first.packageName));
                }
            case 2:
                {
                    // Ties broken by case-insensitive name
                    int compare = ((SortComparator) this.delegate).compare(o, o1);
                    if (compare == 0) {
                        String name = ((PerAppEntry) o).label;
                        // Locale.ROOT keeps lowercasing independent of the device locale, so "I"
                        // becomes "i" even under Turkish rules; a null label throws
                        // NullPointerException.
                        Locale locale = Locale.ROOT;
                        String firstName = name.toLowerCase(locale);
                        String secondName = ((PerAppEntry) o1).label.toLowerCase(locale);
                        compare = ph_2.b(firstName, secondName);
                    }
                    return compare;
                }
            case 6:
                {
                    // The order index is compared only on a delegate tie: two tied subscriptions
                    // with indices 2 and 5 go to ph_2.b(2, 5).
                    int compare = ((Comparator) this.delegate).compare(o, o1);
                    return compare == 0
                            ? ph_2.b(Integer.valueOf(((Subscription) o).getOrderIndex()), Integer.valueOf(((Subscription) o1).getOrderIndex()))
                            : compare;
                }
            case 7:
                {
                    int compare = ((Comparator) this.delegate).compare(o, o1);
                    return compare == 0
                            ? ph_2.b(Integer.valueOf(((Subscription) o).getOrderIndex()), Integer.valueOf(((Subscription) o1).getOrderIndex()))
                            : compare;
                }
            default:
                {
                    // Orders rationals by closeness to the target ratio, closest first
                    Rational rational = (Rational) o;
                    Rational rational1 = (Rational) o1;
                    Rational target = (Rational) this.delegate;
                    float firstValue = rational.floatValue();
                    float targetValue = target.floatValue();
                    // Closeness divides the smaller value by the larger, so for positive values it
                    // is at most 1 and exactly 1 on a match.
                    float firstCloseness = firstValue > targetValue ? targetValue / firstValue : firstValue / targetValue;
                    float secondValue = rational1.floatValue();
                    float targetValue1 = target.floatValue();
                    // The second closeness is compared first, so higher closeness sorts earlier.
                    // With target 16/9 (about 1.778), 4/3 scores 0.75 and 2/1 scores 0.889, so
                    // compare(4/3, 2/1) is positive and 2/1 goes first.
                    return Float.compare(secondValue > targetValue1 ? targetValue1 / secondValue
                            : secondValue / targetValue1, firstCloseness);
                }
        }
    }
}
