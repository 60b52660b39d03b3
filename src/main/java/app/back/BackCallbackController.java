/*
 * Holds the list of back callbacks for one OnBackInvokedController; the list is built around a
 * supplier bound to that controller and starts with this object as its first entry.
 */
package app.back;

public final class BackCallbackController extends backinput.OnBackCallback {
    public final callbacks.CallbackList backCallbacks;

    public BackCallbackController(OnBackInvokedController controller) {
        callbacks.CallbackList list = new callbacks.CallbackList(new suppliers.ControllerSupplier(controller, 4));
        list.add(this);
        this.backCallbacks = list;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
    }
}
