package app.ui;

public final class DelayedAction implements df.a_2 {
	public final int kind;
	public final df.a_2 action;
	public final int delayMillis;

	public DelayedAction(int delayMillis, int kind, df.a_2 action) {
		this.kind = kind;
		this.delayMillis = delayMillis;
		this.action = action;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 1: {
				return new p1.b_2(this.delayMillis, 0.0F, this.action);
			}
			default: {
				// Runs action at once for any positive delayMillis; zero or negative skips it.
				if (this.delayMillis > 0) {
					this.action.invoke();
				}
				return oe.c0_2.a;
			}
		}
	}
}
