/*
 * Click action that writes the captured AppListOption into $selectedState, replacing the previous
 * selection; kind 0 and every other kind take the same path and return Unit.
 */
package app.settings;

import apps.AppListOption;

public final class SelectionAction2 implements df.a_2 {
    public final int kind;
    public final AppListOption $selection;
    public final o2.z0_2 $selectedState;

    public SelectionAction2(AppListOption selection, o2.z0_2 selectedState, int i) {
        this.kind = i;
        this.$selection = selection;
        this.$selectedState = selectedState;
    }

    @Override // df.a_2
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                AppListOption option = this.$selection;
                this.$selectedState.setValue(option);
                break;
            default:
                AppListOption option2 = this.$selection;
                this.$selectedState.setValue(option2);
                break;
        }
        return oe.c0_2.a;
    }
}
