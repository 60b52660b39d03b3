/*
 * Returns teardown callbacks for an overlay, selected by kind. Kind 0 makes a CleanupHandler from
 * the two functions. Every other kind runs onDispose for the given handle and then closes the
 * handle if allowed.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function1;

public final class ScreenDisposeAction implements Function1 {
    public final functions.Function0 onDispose;
    public final functions.Function0 shouldClose;
    public final int kind;

    public ScreenDisposeAction(functions.Function0 onDispose, functions.Function0 shouldClose, int kind) {
        this.kind = kind;
        this.onDispose = onDispose;
        this.shouldClose = shouldClose;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                {
                    // The argument is ignored here; the handler is built from the constant 8 and
                    // both functions.
                    return new app.settings.CleanupHandler(8, onDispose, shouldClose);
                }
            case 1:
                {
                    overlay.OverlayHandle handle = (overlay.OverlayHandle) o;
                    // onDispose always runs first, so it still fires when shouldClose returns
                    // false and the handle stays open.
                    onDispose.invoke();
                    functions.Function0 closeCheck = shouldClose;
                    // Without a check the handle is always closed.
                    if (closeCheck != null ? ((Boolean) closeCheck.invoke()).booleanValue() : true) {
                        handle.close();
                    }
                    return core.Unit.INSTANCE;
                }
            default:
                {
                    // Same steps as kind 1, so every kind other than 0 behaves identically.
                    overlay.OverlayHandle handle = (overlay.OverlayHandle) o;
                    onDispose.invoke();
                    functions.Function0 closeCheck = shouldClose;
                    if (closeCheck != null ? ((Boolean) closeCheck.invoke()).booleanValue() : true) {
                        handle.close();
                    }
                    return core.Unit.INSTANCE;
                }
        }
    }
}
