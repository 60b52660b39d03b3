/*
 * Keeps a value row's label, value, colour, click action and changed bits, so the row can be drawn
 * again later. Each invoke calls AppScreensKt.ValueRow with those same stored arguments in the
 * composer it is given.
 */
package app.settings;

/** AppScreensKt.ValueRow's restart block (no tree holds the class): recomposes the row with its arguments. */
public final class EffectBlock2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String label;
    public final String value;
    public final long valueColor;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public EffectBlock2(String label, String value, long valueColor, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.label = label;
        this.value = value;
        this.valueColor = valueColor;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The second argument is ignored. The stored changed bits have bit 1 set, so 4 becomes 5,
        // and they go through o2.j_2.C before the call.
        AppScreensKt.ValueRow(this.label, this.value, this.valueColor, this.onClick, (o2.p_2) composer, o2.j_2.C(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
