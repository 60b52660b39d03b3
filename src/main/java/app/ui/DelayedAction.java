/*
 * Kind 1 builds a Compose PagerState whose initial page is delayMillis and whose page count comes
 * from action. Any other kind calls action once, only if delayMillis is positive, and does not
 * wait.
 */
package app.ui;

public final class DelayedAction implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public final kotlin.jvm.functions.Function0 action;
	public final int delayMillis;

	public DelayedAction(int delayMillis, int kind, kotlin.jvm.functions.Function0 action) {
		this.kind = kind;
		this.delayMillis = delayMillis;
		this.action = action;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 1: {
				return androidx.compose.foundation.pager.PagerStateKt.PagerState(this.delayMillis, 0.0F, this.action);
			}
			default: {
				if (this.delayMillis > 0) {
					this.action.invoke();
				}
				return kotlin.Unit.INSTANCE;
			}
		}
	}
}
