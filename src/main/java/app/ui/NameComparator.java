/*
 * Orders PerAppEntry objects: variant 0 by label ignoring case, any other variant by packageName
 * exactly as stored.
 */
package app.ui;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

public final class NameComparator implements Comparator {
	public final int variant;

	public NameComparator(int variant) {
		this.variant = variant;
	}

	@Override
	public final int compare(Object first, Object second) {
		switch (this.variant) {
			case 0: {
				// Case-insensitive comparison by label
				String ss = ((PerAppEntry) first).label.toLowerCase(Locale.ROOT);
				ss.getClass();
				// Locale.ROOT keeps the lowercasing independent of the device language, so the
				// order does not shift between locales.
				String ss2 = ((PerAppEntry) second).label.toLowerCase(Locale.ROOT);
				ss2.getClass();
				return ComparisonsKt.compareValues(ss, ss2);
			}
			default:
				// compareValues sorts a null packageName before any non-null one, and uppercase
				// letters sort before lowercase here.
				return ComparisonsKt.compareValues(((PerAppEntry) first).packageName, ((PerAppEntry) second).packageName);
		}
	}
}
