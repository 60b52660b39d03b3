package app.settings;

import android.util.Rational;

import app.vpn2.AppEntry;

import java.util.Comparator;
import java.util.Locale;
import java.util.Set;

import lists.ListEntry;

import llc.itdev.incy.domain.model.Subscription;

import app.misc.ph_2;

/**
 * A single comparator that branches on kind. Each kind expects a particular delegate type: 0 and 1
 * a state holding a Set of ids, 2 and 5 another SortComparator, 3 an a1.k0_2, 4 a Comparator, 6
 * and 7 a PrimaryComparator, and any other kind a Rational target. A mismatched pair throws
 * ClassCastException.
 */
public final class SortComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    /**
     * Always kind 4: the delegate decides first and b4.n0.L0 breaks ties on field c.
     */
    public SortComparator(Comparator delegate) {
        kind = 4;
        b4.h0_2 defaultOrder = b4.n0.I0;
        this.delegate = delegate;
    }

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
                    Boolean secondSelected = ((Set) selected.getValue()).contains(second.id);
                    AppEntry first = (AppEntry) o;
                    // The arguments are passed in reverse order (second, then first), and that
                    // reversal is what puts selected entries ahead.
                    return ph_2.b(secondSelected, ((Set) selected.getValue()).contains(first.id));
                }
            // Same rule as kind 0, applied to ListEntry ids.
            case 1:
                {
                    ListEntry second = (ListEntry) o1;
                    o2.v2_2 selected = (o2.v2_2) this.delegate;
                    Boolean secondSelected = ((Set) selected.getValue()).contains(second.id);
                    ListEntry first = (ListEntry) o;
                    return ph_2.b(secondSelected, ((Set) selected.getValue()).contains(first.id));
                }
            case 2:
                {
                    // Ties broken by case-insensitive name
                    int compare = ((SortComparator) this.delegate).compare(o, o1);
                    if (compare == 0) {
                        String name = ((ListEntry) o).name;
                        // Locale.ROOT keeps the lowercase form independent of the device locale.
                        Locale locale = Locale.ROOT;
                        String firstName = name.toLowerCase(locale);
                        String secondName = ((ListEntry) o1).name.toLowerCase(locale);
                        compare = ph_2.b(firstName, secondName);
                    }
                    return compare;
                }
            case 3:
                {
                    long first = ((Number) o).longValue();
                    a1.u_2 keys = (a1.k0_2) this.delegate;
                    // Numbers are ordered by what keys.b returns for each one, not by their own
                    // value.
                    return ph_2.b(keys.b(first), keys.b(((Number) o1).longValue()));
                }
            case 4:
                {
                    int compare = ((Comparator) this.delegate).compare(o, o1);
                    return compare == 0 ? b4.n0.L0.compare(((j4.u_2) o).c, ((j4.u_2) o1).c) : compare;
                }
            case 5:
                {
                    int compare = ((SortComparator) this.delegate).compare(o, o1);
                    return compare == 0 ? ph_2.b(Integer.valueOf(((j4.u_2) o).g), Integer.valueOf(((j4.u_2) o1).g))
                            : compare;
                }
            case 6:
                {
                    // Kinds 6 and 7 behave identically: ties fall back to sortOrder.
                    int compare = ((PrimaryComparator) this.delegate).compare(o, o1);
                    return compare == 0
                            ? ph_2.b(Integer.valueOf(((Subscription) o).sortOrder), Integer.valueOf(((Subscription) o1).sortOrder))
                            : compare;
                }
            case 7:
                {
                    int compare = ((PrimaryComparator) this.delegate).compare(o, o1);
                    return compare == 0
                            ? ph_2.b(Integer.valueOf(((Subscription) o).sortOrder), Integer.valueOf(((Subscription) o1).sortOrder))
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
                    // Closeness is the smaller value divided by the larger, in (0, 1]. For a 16:9
                    // target (about 1.778), 4:3 gives 0.75 and 2:1 gives 0.889, so 2:1 sorts
                    // first.
                    float firstCloseness = firstValue > targetValue ? targetValue / firstValue : firstValue / targetValue;
                    float secondValue = rational1.floatValue();
                    float targetValue1 = target.floatValue();
                    return Float.compare(secondValue > targetValue1 ? targetValue1 / secondValue
                            : secondValue / targetValue1, firstCloseness);
                }
        }
    }
}
