/*
 * Wraps a label and a composable action in one of three section layouts chosen by index:
 * LabeledSection for 0, TitledSection for 1, and SectionHeader for any other value.
 */
package app.settings;

import df.SuspendFunction2;

import o2.ChangedBits;
import o2.Composer;

import oe.Unit;

import w2.ComposableLambdaImpl;

import app.animation.UiComponentsKt;

public final class SettingsActionContent implements SuspendFunction2 {
    public final ComposableLambdaImpl action;
    public final int index;
    public final String label;

    public SettingsActionContent(String label, ComposableLambdaImpl action, int flags, int index) {
        this.index = index;
        this.label = label;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each branch ORs 1 into its own constant before calling updateChangedFlags, so
                // here 48 | 1 gives 49.
                ComposeUtils.LabeledSection(this.label, this.action, composer, ChangedBits.updateChangedFlags(48 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                RoutingScreensKt.TitledSection(this.label, this.action, composer2, ChangedBits.updateChangedFlags(432 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                UiComponentsKt.SectionHeader(this.label, this.action, composer3, ChangedBits.updateChangedFlags(384 | 1));
                return Unit.INSTANCE;
        }
    }
}
