/*
 * A no-argument action that first calls i on navigator with mode, then passes scope, the three
 * holders and the same navigator to ComposeUtils.launchInScope, and returns oe.c0_2.a.
 */
package app.settings;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeLaunchAction implements df.a_2 {

    public final int mode;
    public final o2.f1_2 navigator;

    public final CoroutineScope scope;

    public final o2.z0_2 loadingState;

    public final o2.z0_2 errorState;

    public final o2.z0_2 resultState;

    public ScopeLaunchAction(int mode,
                             o2.f1_2 navigator,
                             CoroutineScope scope,
                             o2.z0_2 loadingState,
                             o2.z0_2 errorState,
                             o2.z0_2 resultState) {

        this.mode=mode;

        this.navigator = navigator;

        this.scope = scope;

        this.loadingState = loadingState;

        this.errorState = errorState;

        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {

        // Runs before launchInScope, so whatever this call does to navigator is already done when
        // the launch helper receives it.
        this.navigator.i(this.mode);

        ComposeUtils.launchInScope(scope,loadingState,navigator,errorState,resultState);

        return oe.c0_2.a;
    }
}
