/*
 * Builds one of two back-handling objects for an owner. Kind 0 creates a BackDispatcher and
 * registers it with the owner's dispatcher before returning it. Any other kind returns an
 * OnBackInvokedController whose back action is a kind-6 RouteAction on the owner.
 */
package app.back;

public final class BackDispatcherFactory implements df.a_2 {
    public final int kind;
    public final CollectionIteratorBase owner;

    public BackDispatcherFactory(CollectionIteratorBase owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                backinput.BackDispatcher dispatcher = new backinput.BackDispatcher();
                this.owner.getDispatcher().register(dispatcher);
                return dispatcher;
            default:
                return new OnBackInvokedController(new routes.RouteAction(this.owner, 6));
        }
    }
}
