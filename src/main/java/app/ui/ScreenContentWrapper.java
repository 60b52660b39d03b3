/*
 * Holds the arguments for one ButtonsKt.ServerSelectionContent call and replays them with a
 * composer on each invoke. This lets that content be passed around as a two-argument function.
 */
package app.ui;

import app.incy.tasks.StateGetter;

public final class ScreenContentWrapper implements df.o_2 {
	public final int variant;
	public final boolean selectable;
	public final boolean expanded;
	public final ViewModelActionCallback callback;
	public final StateGetter stateGetter;
	public final ListItemPosition position;
	public final float weight;
	public final boolean checked;
	public final int count;
	public final df.a_2 action1;
	public final df.a_2 action2;
	public final df.a_2 action3;
	public final df.a_2 action4;
	public final df.a_2 action5;

	public ScreenContentWrapper(int variant, boolean selectable, boolean expanded, ViewModelActionCallback viewModelActionCallback, StateGetter stateGetter, ListItemPosition listItemPosition, float weight, boolean checked, int count, df.a_2 action1, df.a_2 action2, df.a_2 action3, df.a_2 action4, df.a_2 action5, int flags) {
		this.variant = variant;
		this.selectable = selectable;
		this.expanded = expanded;
		this.callback = viewModelActionCallback;
		this.stateGetter = stateGetter;
		this.position = listItemPosition;
		this.weight = weight;
		this.checked = checked;
		this.count = count;
		this.action1 = action1;
		this.action2 = action2;
		this.action3 = action3;
		this.action4 = action4;
		this.action5 = action5;
	}

	/**
	 * The first argument must be an o2.p_2 and the second a non-null Integer, or the casts and the
	 * null check throw.
	 */
	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		o2.p_2 composer = (o2.p_2) composerArg;
		((Integer) changedArg).getClass();
		// The incoming changed value is only cast and null-checked. The flags passed on always
		// come from o2.j_2.C(1), whatever the caller sent.
		int changedFlags = o2.j_2.C(1);
		ButtonsKt.ServerSelectionContent(this.variant, this.selectable, this.expanded, this.callback, this.stateGetter, this.position, this.weight, this.checked, this.count, this.action1, this.action2, this.action3, this.action4, this.action5, composer, changedFlags);
		return oe.c0_2.a;
	}
}
