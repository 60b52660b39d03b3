/*
 * A two-argument callback that re-runs MainScreens.ShowMainScreen with the captured enabled flag,
 * the composer it is given, and the captured changed flags with their lowest bit set and passed
 * through ChangedBits.updateChangedFlags. The constructor only stores values, so invoke can be
 * repeated with the same captured state.
 */
package app.ui.settings;

public final class FlagDispatcher implements lambdas.Callback2 {
    public final int kind;
    public final boolean enabled;
    public final int changedFlags;

    public FlagDispatcher(int changedFlags, int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override // lambdas.Callback2
    public final Object invoke(Object obj, Object obj2) {
        composition.NodeComposer composer = (composition.NodeComposer) obj;
        ((Integer) obj2).intValue();
        // Kind 0, kind 1 and every other value reach the same call, so the result does not depend
        // on kind.
        switch (this.kind) {
            case 0:
                MainScreens.ShowMainScreen(this.enabled, composer, composition.ChangedBits.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                MainScreens.ShowMainScreen(this.enabled, composer, composition.ChangedBits.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                MainScreens.ShowMainScreen(this.enabled, composer, composition.ChangedBits.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return common.VoidValue.INSTANCE;
    }
}
