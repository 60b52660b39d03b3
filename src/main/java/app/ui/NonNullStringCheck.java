/*
 * Accepts any value and returns Unit, throwing ClassCastException for a non-String and
 * NullPointerException for null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NonNullStringCheck implements Function1 {
	public static final NonNullStringCheck INSTANCE = new NonNullStringCheck();

	@Override
	public final Object invoke(Object value) {
		((String) value).getClass();
		return kotlin.Unit.INSTANCE;
	}
}
