/*
 * Replays one of three row renderers with captured state: tag 0 calls
 * ConfigViewerKt.renderCheckRow, tag 1 calls renderSwitchRow, and any other tag calls
 * TabBarKt.tabItem. Two fields change meaning with the tag. changedOrIndex holds changed flags for
 * the rows but the tab index for tabItem, and labelOrModifier holds either a String label or a
 * c3.r_2 modifier.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

import app.config.ui.TabBarKt;

public final class ValueChangeLambda implements df.o_2 {
    public final int tag;
    public final int changedOrIndex;
    public final Function1 onChange;
    public final boolean checked;
    public final boolean enabled;
    public final Object labelOrModifier;

    /**
     * Builds the tab variant: tag is fixed at 2, index goes into changedOrIndex and modifier into
     * labelOrModifier.
     */
    public ValueChangeLambda(int index, Function1 onChange, boolean checked, boolean enabled, c3.r_2 modifier, int flags) {
        tag = 2;
        changedOrIndex = index;
        this.onChange = onChange;
        this.checked = checked;
        this.enabled = enabled;
        this.labelOrModifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.tag) {
            case 0:
                {
                    String label = (String) this.labelOrModifier;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int changed = o2.j_2.C(changedOrIndex | 1);
                    ConfigViewerKt.renderCheckRow(label, checked, enabled, onChange, composer, changed);
                    break;
                }
            case 1:
                {
                    String label = (String) this.labelOrModifier;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = o2.j_2.C(changedOrIndex | 1);
                    ConfigViewerKt.renderSwitchRow(label, checked, enabled, onChange, composer, changed);
                    break;
                }
            default:
                {
                    // This cast succeeds only for objects from the tab constructor. A String label
                    // stored with a tag other than 0 or 1 would throw ClassCastException here.
                    c3.r_2 modifier = (c3.r_2) this.labelOrModifier;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The tab call builds its changed value from the constant 1, because
                    // changedOrIndex carries the index here.
                    int changed = o2.j_2.C(1);
                    TabBarKt.tabItem(changedOrIndex, onChange, checked, enabled, modifier, composer, changed);
                    break;
                }
        }
        return oe.c0_2.a;
    }

    /**
     * Builds a row variant. tag should be 0 or 1 so that invoke reads labelOrModifier as a String.
     */
    public ValueChangeLambda(String label, boolean checked, boolean enabled, Function1 onChange, int changedFlags, int tag) {
        this.tag = tag;
        labelOrModifier = label;
        this.checked = checked;
        this.enabled = enabled;
        this.onChange = onChange;
        changedOrIndex = changedFlags;
    }
}
