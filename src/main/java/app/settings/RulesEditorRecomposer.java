/*
 * Holds one set of RoutingScreensKt.DomainRulesEditor arguments and, when invoked with a composer,
 * calls the editor again with them. The second argument is ignored, and changed is passed with its
 * lowest bit set, through o2.j_2.C.
 */
package app.settings;

/** Recomposes RoutingScreensKt.DomainRulesEditor with its arguments. */
public final class RulesEditorRecomposer implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String title;
    public final String value;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final String hint;
    public final boolean enabled;
    public final int changed;

    public RulesEditorRecomposer(String title, String value, kotlin.jvm.functions.Function1 onValueChange, String hint, boolean enabled, int changed) {
        this.title = title;
        this.value = value;
        this.onValueChange = onValueChange;
        this.hint = hint;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // composer must be an o2.p_2, or the cast throws ClassCastException.
        RoutingScreensKt.DomainRulesEditor(this.title, this.value, this.onValueChange, this.hint, this.enabled, (o2.p_2) composer, o2.j_2.C(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
