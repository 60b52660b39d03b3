/*
 * A two-argument callback that re-runs one of four SettingsScreens section functions with the
 * captured content callback and SettingsViewModel: kind 0 calls primarySection, 1
 * secondarySection, 2 tertiarySection, and any other value auxiliarySection. Each gets the
 * captured changed flags, with bit 0 set and passed through ChangedBits.updateChangedFlags, as its
 * first argument, followed by the content, the view model and the composer received by invoke.
 */
package app.ui.settings;

public final class SectionDispatcher implements lambdas.Callback2 {
    public final int kind;
    public final lambdas.Callback0 content;
    public final app.subscription.SettingsViewModel state;
    public final int changedFlags;

    public SectionDispatcher(lambdas.Callback0 content, app.subscription.SettingsViewModel state, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override // lambdas.Callback2
    public final Object invoke(Object obj, Object obj2) {
        composition.NodeComposer composer = (composition.NodeComposer) obj;
        ((Integer) obj2).intValue();
        // Unknown kinds, including negative ones, fall through to auxiliarySection rather than
        // failing.
        switch (this.kind) {
            case 0:
                SettingsScreens.primarySection(composition.ChangedBits.updateChangedFlags(this.changedFlags | 1), this.content, this.state, composer);
                break;
            case 1:
                SettingsScreens.secondarySection(composition.ChangedBits.updateChangedFlags(this.changedFlags | 1), this.content, this.state, composer);
                break;
            case 2:
                SettingsScreens.tertiarySection(composition.ChangedBits.updateChangedFlags(this.changedFlags | 1), this.content, this.state, composer);
                break;
            default:
                SettingsScreens.auxiliarySection(composition.ChangedBits.updateChangedFlags(this.changedFlags | 1), this.content, this.state, composer);
                break;
        }
        return common.VoidValue.INSTANCE;
    }
}
