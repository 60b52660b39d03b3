/*
 * Wraps one StateContainer whose value other classes here read through state.d() as a Number. It
 * also exposes a static ApiInfo, built once at class load from a BooleanSettingAction and a
 * ScopeFactory.
 */
package app.compose;

import app.dispatch3.BooleanSettingAction;
import app.motion.StateContainer;
import scope.ScopeFactory;
import v.ApiInfo;

public final class LazyListStateHolder {
    public LazyListStateHolder(StateContainer state) {
        this.state = state;
    }

    public final StateContainer state;

    public static final ApiInfo stateSaver;

    static {
        BooleanSettingAction booleanSetting = new BooleanSettingAction(12);
        ScopeFactory scopeFactory = new ScopeFactory(28);
        stateSaver = new ApiInfo(18, booleanSetting, scopeFactory);
    }
}
