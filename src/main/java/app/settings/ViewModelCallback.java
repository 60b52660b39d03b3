/*
 * Turns one value from a settings control into a SettingsViewModel update, choosing the operation
 * by mode. Modes 0 and 11 call a setter directly with the Boolean; the other modes, once their
 * input passes the checks, build a task object holding the view model and the value and hand it to
 * of.a0_2.z along with androidx.lifecycle.r0_2.i of the view model. Inputs are cast as they are,
 * except in modes 1 and 2, which parse the text first and stop when parsing yields null.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import app.dispatch2.VpnSuspendAction;
import app.subscription.ActionLambda;
import app.subscription.PageLoadCoroutine;
import app.subscription.RefreshLambda;
import app.subscription.ServiceSwitch;
import app.subscription.SettingsUpdateCoroutine;
import app.subscription.SettingsViewModel;
import app.subscription.SuspendTask;

public final class ViewModelCallback implements Function1 {
    /**
     * Values 0 to 17 have their own case; any other value, negative included, falls to the
     * default, which builds a SettingsUpdateCoroutine with 23.
     */
    public final int mode;
    public final SettingsViewModel viewModel;

    public ViewModelCallback(SettingsViewModel settingsViewModel, int mode) {
        this.mode = mode;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.mode) {
            case 0: {
                // Unboxing the Boolean makes a null item throw NullPointerException; the same
                // holds in every Boolean case.
                boolean checked = (Boolean) item;
                this.viewModel.setAutoUpdate(checked);
                return oe.c0_2.a;
            }
            case 1: {
                String text = (String) item;
                // getClass() makes a null string throw before parsing; the String modes 3, 4, 5,
                // 12, 13, 14 and 16 use the same check.
                text.getClass();
                // When lf.r_2.Y returns null the callback does nothing; otherwise the Number is
                // narrowed with intValue(), which drops any fraction or wider range.
                Number parseNumber = lf.r_2.Y(text);
                if (parseNumber != null) {
                    int intValue = parseNumber.intValue();
                    SettingsViewModel settingsViewModel = this.viewModel;
                    // Modes 1 and 2 differ only in the trailing int passed to ActionLambda, 3 here
                    // and 4 below.
                    of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new ActionLambda(settingsViewModel, intValue, null, 3), 3);
                }
                return oe.c0_2.a;
            }
            case 2: {
                String text = (String) item;
                text.getClass();
                Number parseNumber = lf.r_2.Y(text);
                if (parseNumber != null) {
                    int intValue = parseNumber.intValue();
                    SettingsViewModel settingsViewModel = this.viewModel;
                    of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new ActionLambda(settingsViewModel, intValue, null, 4), 3);
                }
                return oe.c0_2.a;
            }
            case 3: {
                String text = (String) item;
                text.getClass();
                SettingsViewModel settingsViewModel = this.viewModel;
                // Six string modes share PageLoadCoroutine and differ only in its trailing int: 6
                // here, 14 for mode 4, 4 for 12, 3 for 13, 2 for 14 and 9 for 16.
                of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new PageLoadCoroutine(settingsViewModel, text, null, 6), 3);
                return oe.c0_2.a;
            }
            case 4: {
                String text = (String) item;
                text.getClass();
                SettingsViewModel settingsViewModel = this.viewModel;
                of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new PageLoadCoroutine(settingsViewModel, text, null, 14), 3);
                return oe.c0_2.a;
            }
            case 5: {
                String text = (String) item;
                text.getClass();
                SettingsViewModel settingsViewModel = this.viewModel;
                // Here the text comes before the view model in the constructor, unlike the
                // PageLoadCoroutine cases.
                of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new VpnSuspendAction(text, settingsViewModel, null, 19), 3);
                return oe.c0_2.a;
            }
            case 6: {
                // The Integer is passed on without unboxing, so a null item reaches SuspendTask as
                // null rather than throwing here.
                Integer num = (Integer) item;
                SettingsViewModel settingsViewModel = this.viewModel;
                of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new SuspendTask(settingsViewModel, num, null, 2), 3);
                return oe.c0_2.a;
            }
            case 7: {
                boolean checked = (Boolean) item;
                SettingsViewModel settingsViewModel = this.viewModel;
                // Modes 7, 8, 9, 10 and the default share SettingsUpdateCoroutine and differ only
                // in its trailing int: 21, 25, 11, 26 and 23.
                of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new SettingsUpdateCoroutine(settingsViewModel, checked, null, 21), 3);
                return oe.c0_2.a;
            }
            case 8: {
                boolean checked = (Boolean) item;
                SettingsViewModel settingsViewModel = this.viewModel;
                of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new SettingsUpdateCoroutine(settingsViewModel, checked, null, 25), 3);
                return oe.c0_2.a;
            }
            case 9: {
                boolean checked = (Boolean) item;
                SettingsViewModel settingsViewModel = this.viewModel;
                of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new SettingsUpdateCoroutine(settingsViewModel, checked, null, 11), 3);
                return oe.c0_2.a;
            }
            case 10: {
                boolean checked = (Boolean) item;
                SettingsViewModel settingsViewModel = this.viewModel;
                of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new SettingsUpdateCoroutine(settingsViewModel, checked, null, 26), 3);
                return oe.c0_2.a;
            }
            case 11: {
                boolean checked = (Boolean) item;
                // Like mode 0, this setter is called directly, with no task object.
                this.viewModel.setDebugLog(checked);
                return oe.c0_2.a;
            }
            case 12: {
                String text = (String) item;
                text.getClass();
                SettingsViewModel settingsViewModel = this.viewModel;
                of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new PageLoadCoroutine(settingsViewModel, text, null, 4), 3);
                return oe.c0_2.a;
            }
            case 13: {
                String text = (String) item;
                text.getClass();
                SettingsViewModel settingsViewModel = this.viewModel;
                of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new PageLoadCoroutine(settingsViewModel, text, null, 3), 3);
                return oe.c0_2.a;
            }
            case 14: {
                String text = (String) item;
                text.getClass();
                SettingsViewModel settingsViewModel = this.viewModel;
                of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new PageLoadCoroutine(settingsViewModel, text, null, 2), 3);
                return oe.c0_2.a;
            }
            case 15: {
                boolean checked = (Boolean) item;
                SettingsViewModel settingsViewModel = this.viewModel;
                // Modes 15 and 17 use their own task classes, ServiceSwitch and RefreshLambda,
                // each with trailing int 0.
                of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new ServiceSwitch(settingsViewModel, checked, null, 0), 3);
                return oe.c0_2.a;
            }
            case 16: {
                String text = (String) item;
                text.getClass();
                SettingsViewModel settingsViewModel = this.viewModel;
                of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new PageLoadCoroutine(settingsViewModel, text, null, 9), 3);
                return oe.c0_2.a;
            }
            case 17: {
                boolean checked = (Boolean) item;
                SettingsViewModel settingsViewModel = this.viewModel;
                of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new RefreshLambda(settingsViewModel, checked, null, 0), 3);
                return oe.c0_2.a;
            }
            default: {
                boolean checked = (Boolean) item;
                SettingsViewModel settingsViewModel = this.viewModel;
                of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new SettingsUpdateCoroutine(settingsViewModel, checked, null, 23), 3);
                return oe.c0_2.a;
            }
        }
    }
}
