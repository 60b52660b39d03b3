package app.ui;

/**
 * All four instances behave the same; invoke ignores variant and returns kotlin.Unit.INSTANCE.
 */
public final class EmptyAction implements kotlin.jvm.functions.Function0 {
	public static final EmptyAction FIRST = new EmptyAction(0);
	public static final EmptyAction SECOND = new EmptyAction(1);
	public static final EmptyAction THIRD = new EmptyAction(2);
	public static final EmptyAction FOURTH = new EmptyAction(3);
	public final int variant;

	public EmptyAction(int variant) {
		this.variant = variant;
	}

	@Override
	public final Object invoke() {
		return kotlin.Unit.INSTANCE;
	}
}
