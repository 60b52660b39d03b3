/*
 * Replays one of two ConfigViewerKt text-field renderers with the captured label, value, enabled
 * flag and onValueChange. Tag 0 calls renderJsonField and any other tag calls
 * renderMultilineField.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

public final class ScannerDialogLambda implements df.o_2 {
    public final int tag;
    public final String label;
    public final String value;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final int changedFlags;

    /**
     * The parameter order differs from the field order: changedFlags and tag come first and
     * enabled comes last, so call sites must follow this order.
     */
    public ScannerDialogLambda(int changedFlags, int tag, String label, String value, Function1 onValueChange,
            boolean enabled) {
        this.tag = tag;
        this.label = label;
        this.value = value;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.tag) {
            case 0:
                {
                    o2.p_2 composer = (o2.p_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The cast above only rejects a null or non-Integer changed argument. Its
                    // value is not read, and bit 0 is set on the captured flags instead.
                    int changed = o2.j_2.C(changedFlags | 1);
                    ConfigViewerKt.renderJsonField(label, value, enabled, onValueChange, composer, changed);
                    break;
                }
            default:
                {
                    o2.p_2 composer = (o2.p_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = o2.j_2.C(changedFlags | 1);
                    ConfigViewerKt.renderMultilineField(label, value, enabled, onValueChange, composer, changed);
                    break;
                }
        }
        return oe.c0_2.a;
    }
}
