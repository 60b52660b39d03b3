/*
 * Holds the arguments of one ConfirmationDialog call. Invoked with a composer, it makes that call
 * again with the same arguments, as a Function2 whose first parameter is the composer.
 */
package app.ui;

/** Recomposes app.settings.RoutingScreensKt.ConfirmationDialog (the stepper row: title, value, description, minus and plus) with its arguments. */
public final class DialogContent2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String title;
    public final String message;
    public final String confirmText;
    public final df.a_2 onConfirm;
    public final df.a_2 onDismiss;
    public final int changed;

    public DialogContent2(String title, String message, String confirmText, df.a_2 onConfirm, df.a_2 onDismiss, int changed) {
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The second argument is never read. The stored changed value is ORed with 1 and passed
        // through o2.j_2.C.
        app.settings.RoutingScreensKt.ConfirmationDialog(this.title, this.message, this.confirmText, this.onConfirm, this.onDismiss, (o2.p_2) composer, o2.j_2.C(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
