/*
 * A two-argument callback that redraws one of two settings widgets with the captured Integer
 * value: kind 0 calls SettingsComponents.LatencyText, and any other kind calls
 * SettingsComponents.SignalBars. Both get the composer passed to invoke and the captured changed
 * flags with the lowest bit set, run through ChangedBits.updateChangedFlags.
 */
package app.ui.settings;

public final class OptionDispatcher implements lambdas.Callback2 {
    public final int kind;
    public final Integer value;
    public final int changedFlags;

    public OptionDispatcher(Integer value, int changedFlags, int kind) {
        this.kind = kind;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override // lambdas.Callback2
    public final Object invoke(Object obj, Object obj2) {
        composition.NodeComposer composer = (composition.NodeComposer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                SettingsComponents.LatencyText(this.value, composer, composition.ChangedBits.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                SettingsComponents.SignalBars(this.value, composer, composition.ChangedBits.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return common.VoidValue.INSTANCE;
    }
}
