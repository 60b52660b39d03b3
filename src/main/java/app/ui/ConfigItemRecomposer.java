/*
 * Holds the 20 arguments of one ButtonsKt.renderConfigItem call, plus two changed masks and a
 * default mask, and replays that call when invoked with a composer. Invocation ignores the integer
 * it receives and rebuilds the changed flags from the stored masks. Each replay therefore uses
 * exactly the arguments the lambda was created with.
 */
package app.ui;

import df.Function0;
import df.SuspendFunction2;
import kotlin.jvm.functions.Function1;
import llc.itdev.incy.domain.model.VLESSConfig;
import o2.Composer;
import o2.ChangedBits;
import oe.Unit;

public final class ConfigItemRecomposer implements SuspendFunction2 {
    public final VLESSConfig $config;
    public final boolean $isActive;
    public final boolean $isLocked;
    public final boolean $isPinned;
    public final boolean $isBusy;
    public final boolean $isError;
    public final Function0 $onToggleCheck;
    public final Function0 $opensDrawer;
    public final Function0 $onDoubleTap;
    public final Function1 $onAction;
    public final boolean $isDefault;
    public final Function0 $startLabel;
    public final boolean $isEnabled;
    public final boolean $isHidden;
    public final Function0 $showDrawer;
    public final Function0 $onLinkClick;
    public final Function0 $endLabel;
    public final boolean $isChecked;
    public final Function0 $onShowDeleteConfirmation;
    public final String $label;
    /**
     * This is the first changed mask. invoke ORs in bit 0 before converting it, so a stored 6
     * becomes 7.
     */
    public final int $$changed;
    /**
     * This is the second changed mask, covering the parameters beyond the first mask's range. It
     * is converted without setting bit 0.
     */
    public final int $$changed1;
    /**
     * Passed through to renderConfigItem unchanged as the default mask.
     */
    public final int $$default;

    public ConfigItemRecomposer(VLESSConfig vLESSConfig, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, Function0 function0, Function0 function02, Function0 function03, Function1 function1, boolean z6, Function0 function04, boolean z7, boolean z8, Function0 function05, Function0 function06, Function0 function07, boolean z9, Function0 function08, String str, int i, int i2, int i3) {
        this.$config = vLESSConfig;
        this.$isActive = z;
        this.$isLocked = z2;
        this.$isPinned = z3;
        this.$isBusy = z4;
        this.$isError = z5;
        this.$onToggleCheck = function0;
        this.$opensDrawer = function02;
        this.$onDoubleTap = function03;
        this.$onAction = function1;
        this.$isDefault = z6;
        this.$startLabel = function04;
        this.$isEnabled = z7;
        this.$isHidden = z8;
        this.$showDrawer = function05;
        this.$onLinkClick = function06;
        this.$endLabel = function07;
        this.$isChecked = z9;
        this.$onShowDeleteConfirmation = function08;
        this.$label = str;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iComputeChanged = ChangedBits.computeChanged(this.$$changed | 1);
        int iComputeChanged2 = ChangedBits.computeChanged(this.$$changed1);
        VLESSConfig vLESSConfig = this.$config;
        boolean z = this.$isActive;
        boolean z2 = this.$isLocked;
        boolean z3 = this.$isPinned;
        boolean z4 = this.$isBusy;
        boolean z5 = this.$isError;
        Function0 function0 = this.$onToggleCheck;
        Function0 function02 = this.$opensDrawer;
        Function0 function03 = this.$onDoubleTap;
        Function1 function1 = this.$onAction;
        boolean z6 = this.$isDefault;
        Function0 function04 = this.$startLabel;
        boolean z7 = this.$isEnabled;
        boolean z8 = this.$isHidden;
        Function0 function05 = this.$showDrawer;
        Function0 function06 = this.$onLinkClick;
        Function0 function07 = this.$endLabel;
        boolean z9 = this.$isChecked;
        Function0 function08 = this.$onShowDeleteConfirmation;
        String str = this.$label;
        int i = this.$$default;
        // Arguments are positional and must stay in renderConfigItem's parameter order. Swapping
        // two Function0 or two boolean fields still compiles but wires the wrong callback or flag.
        ButtonsKt.renderConfigItem(vLESSConfig, z, z2, z3, z4, z5, function0, function02, function03, function1, z6, function04, z7, z8, function05, function06, function07, z9, function08, str, composer, iComputeChanged, iComputeChanged2, i);
        return Unit.INSTANCE;
    }
}
