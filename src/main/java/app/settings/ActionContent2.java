/*
 * Keeps a row's label, click action and changed bits. On invoke it calls
 * AppScreensKt.NavigationRow with them and the given composer, with the changed bits ORed with 1
 * and passed through o2.j_2.C.
 */
package app.settings;

/** AppScreensKt.NavigationRow's restart block (kind 0; no tree holds the class). */
public final class ActionContent2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String label;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public ActionContent2(String label, kotlin.jvm.functions.Function0 onClick, int changed, int kind) {
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppScreensKt.NavigationRow(this.label, this.onClick, (o2.p_2) composer, o2.j_2.C(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
