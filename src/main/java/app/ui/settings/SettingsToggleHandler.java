/*
 * Turns a settings control callback into a coroutine launch on the view model. The variant fixed
 * at construction picks both the expected argument type and the job. Booleans go to
 * SetFlagCoroutine, Strings to SetStringCoroutine and Integers to SubscriptionActionCoroutine,
 * each tagged with a selector number. Every launch goes through of.a0_2.z on the captured scope,
 * and invoke returns unit without waiting for the job.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import app.subscription.SettingsViewModel;

public final class SettingsToggleHandler implements Function1 {
    /**
     * Picks one of the 24 numbered cases, or the default Boolean case for any other value. It is
     * not the selector handed to the coroutine: variant 0 maps to flag selector 11, and variant 3
     * maps to selector 0.
     */
    public final int variant;
    public final CoroutineScope scope;
    public final SettingsViewModel viewModel;

    public SettingsToggleHandler(CoroutineScope scope, SettingsViewModel viewModel, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // A wrong argument type for a variant throws ClassCastException at the cast. A null where
        // a Boolean or Integer is expected throws NullPointerException on unboxing, while a null
        // String is passed on to the coroutine.
        switch (this.variant) {
            case 0:
                boolean z0 = ((Boolean) obj).booleanValue();
                // The arguments null, null and 3 are the same in every branch; only the coroutine
                // class and its selector differ.
                of.a0_2.z(this.scope, null, null, new SetFlagCoroutine(this.viewModel, z0, null, 11), 3);
                break;
            case 1:
                boolean z = ((Boolean) obj).booleanValue();
                of.a0_2.z(this.scope, null, null, new SetFlagCoroutine(this.viewModel, z, null, 2), 3);
                break;
            case 2:
                boolean z2 = ((Boolean) obj).booleanValue();
                of.a0_2.z(this.scope, null, null, new SetFlagCoroutine(this.viewModel, z2, null, 12), 3);
                break;
            case 3:
                boolean z3 = ((Boolean) obj).booleanValue();
                of.a0_2.z(this.scope, null, null, new SetFlagCoroutine(this.viewModel, z3, null, 0), 3);
                break;
            case 4:
                boolean z4 = ((Boolean) obj).booleanValue();
                of.a0_2.z(this.scope, null, null, new SetFlagCoroutine(this.viewModel, z4, null, 8), 3);
                break;
            case 5:
                boolean z5 = ((Boolean) obj).booleanValue();
                of.a0_2.z(this.scope, null, null, new SetFlagCoroutine(this.viewModel, z5, null, 1), 3);
                break;
            case 6:
                boolean z6 = ((Boolean) obj).booleanValue();
                of.a0_2.z(this.scope, null, null, new SetFlagCoroutine(this.viewModel, z6, null, 5), 3);
                break;
            case 7:
                // Variants 7, 10, 11, 13, 15, 19 and 23 take a String and use string selectors 1,
                // 2, 3, 4, 6, 0 and 5 respectively.
                of.a0_2.z(this.scope, null, null, new SetStringCoroutine(this.viewModel, (String) obj, null, 1), 3);
                break;
            case 8:
                boolean z7 = ((Boolean) obj).booleanValue();
                of.a0_2.z(this.scope, null, null, new SetFlagCoroutine(this.viewModel, z7, null, 4), 3);
                break;
            case 9:
                boolean z8 = ((Boolean) obj).booleanValue();
                of.a0_2.z(this.scope, null, null, new SetFlagCoroutine(this.viewModel, z8, null, 3), 3);
                break;
            case 10:
                of.a0_2.z(this.scope, null, null, new SetStringCoroutine(this.viewModel, (String) obj, null, 2), 3);
                break;
            case 11:
                of.a0_2.z(this.scope, null, null, new SetStringCoroutine(this.viewModel, (String) obj, null, 3), 3);
                break;
            case 12:
                int intValue = ((Integer) obj).intValue();
                // Variants 12, 16, 17, 18, 20 and 22 take an Integer and use subscription
                // selectors 4, 0, 1, 2, 3 and 5 respectively.
                of.a0_2.z(this.scope, null, null, new SubscriptionActionCoroutine(this.viewModel, intValue, null, 4), 3);
                break;
            case 13:
                of.a0_2.z(this.scope, null, null, new SetStringCoroutine(this.viewModel, (String) obj, null, 4), 3);
                break;
            case 14:
                boolean z9 = ((Boolean) obj).booleanValue();
                of.a0_2.z(this.scope, null, null, new SetFlagCoroutine(this.viewModel, z9, null, 7), 3);
                break;
            case 15:
                of.a0_2.z(this.scope, null, null, new SetStringCoroutine(this.viewModel, (String) obj, null, 6), 3);
                break;
            case 16:
                int intValue2 = ((Integer) obj).intValue();
                of.a0_2.z(this.scope, null, null, new SubscriptionActionCoroutine(this.viewModel, intValue2, null, 0), 3);
                break;
            case 17:
                int intValue3 = ((Integer) obj).intValue();
                of.a0_2.z(this.scope, null, null, new SubscriptionActionCoroutine(this.viewModel, intValue3, null, 1), 3);
                break;
            case 18:
                int intValue4 = ((Integer) obj).intValue();
                of.a0_2.z(this.scope, null, null, new SubscriptionActionCoroutine(this.viewModel, intValue4, null, 2), 3);
                break;
            case 19:
                of.a0_2.z(this.scope, null, null, new SetStringCoroutine(this.viewModel, (String) obj, null, 0), 3);
                break;
            case 20:
                int intValue5 = ((Integer) obj).intValue();
                of.a0_2.z(this.scope, null, null, new SubscriptionActionCoroutine(this.viewModel, intValue5, null, 3), 3);
                break;
            case 21:
                boolean z10 = ((Boolean) obj).booleanValue();
                of.a0_2.z(this.scope, null, null, new SetFlagCoroutine(this.viewModel, z10, null, 6), 3);
                break;
            case 22:
                int intValue6 = ((Integer) obj).intValue();
                of.a0_2.z(this.scope, null, null, new SubscriptionActionCoroutine(this.viewModel, intValue6, null, 5), 3);
                break;
            case 23:
                of.a0_2.z(this.scope, null, null, new SetStringCoroutine(this.viewModel, (String) obj, null, 5), 3);
                break;
            // Covers variant 24 and every value outside 0 to 23, negatives included, and uses flag
            // selector 10.
            default:
                boolean z11 = ((Boolean) obj).booleanValue();
                of.a0_2.z(this.scope, null, null, new SetFlagCoroutine(this.viewModel, z11, null, 10), 3);
                break;
        }
        // Unit is returned as soon as the launch call returns; invoke does not wait for the
        // launched job.
        return oe.c0_2.a;
    }

}
