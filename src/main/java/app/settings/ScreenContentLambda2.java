/*
 * Wraps one Function0 callback in a two-argument composable lambda that passes it to one of
 * several row or button composables, chosen by mode. Modes 0 to 3 call their component with fixed
 * changed bits. Mode 4, like any value above 3, first checks the incoming changed value and then
 * either draws an icon button or skips.
 */
package app.settings;

import app.animation.UiComponentsKt;
import app.compose.ComposableLambda;
import app.core.Unit;
import app.functions.Function0;
import app.functions.SuspendFunction2;
import app.layout2.SurfaceHost;
import app.runtime.ChangedBits;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.ui.settings.ServerActions;
import app.ui.settings.ServerViews;

// Composable lambdas that only capture a callback; mode picks the body.
public final class ScreenContentLambda2 implements SuspendFunction2 {
    public final int mode;
    public final Function0 callback;

    /**
     * The caller picks any mode here; the one-argument constructor below always sets mode 4.
     */
    public ScreenContentLambda2(int n, int mode, Function0 function0) {
        this.mode = mode;
        this.callback = function0;
    }

    public ScreenContentLambda2(Function0 function0) {
        this.mode = 4;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) object;
        Integer changed = (Integer) object2;
        // Modes 0 to 3 ignore the incoming changed value and always pass updateChangedFlags(7).
        // Modes 1 and 2 make the same call.
        switch (this.mode) {
            case 0: {
                int n = ChangedBits.updateChangedFlags(7);
                ComposeUtils.actionRow(this.callback, composer, n);
                break;
            }
            case 1: {
                int n = ChangedBits.updateChangedFlags(7);
                ServerActions.actionButton(this.callback, composer, n);
                break;
            }
            case 2: {
                int n = ChangedBits.updateChangedFlags(7);
                ServerActions.actionButton(this.callback, composer, n);
                break;
            }
            case 3: {
                int n = ChangedBits.updateChangedFlags(7);
                ServerViews.actionItem(this.callback, composer, n);
                break;
            }
            default: {
                int intValue = changed;
                // changed 2 gives execute false and n 0, which leaves shouldExecute free to skip.
                // changed 0, 1 or 3 gives execute true.
                boolean execute = (intValue & 3) != 2;
                int n = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(n, execute)) {
                    ComposableLambda content = UiComponentsKt.iconContent;
                    SurfaceHost.iconButton(this.callback, null, false, null, null, null, content, composerImpl,
                            805306368, 510);
                } else {
                    // When shouldExecute returns false, skipToGroupEnd runs and iconButton is not
                    // called.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
        return unit;
    }
}
