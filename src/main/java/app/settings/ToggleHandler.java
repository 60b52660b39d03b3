/*
 * Turns a settings control's new value into a task launched through of.a0_2.z on
 * androidx.lifecycle.r0_2.i of the MainViewModel, and then returns oe.c0_2.a. Modes 0 and 2 and
 * the default each cast the argument to Boolean and start a SettingsApplyTask, each with a
 * different final number. Mode 1 casts the argument to Float and starts a PingCoroutine with an
 * int from ef.a_2.c.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import app.ui.settings.PingCoroutine;

import app.subscription.MainViewModel;
import app.subscription.SettingsApplyTask;

public final class ToggleHandler implements Function1 {
    public final int mode;
    public final MainViewModel owner;

    public ToggleHandler(MainViewModel vpnViewModel, int mode) {
        this.mode = mode;
        this.owner = vpnViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.mode) {
            case 0: {
                // Unboxing to boolean means a null argument throws NullPointerException and a
                // non-Boolean argument throws ClassCastException.
                boolean isChecked = (Boolean) o;
                MainViewModel vpnViewModel = this.owner;
                of.a0_2.z(androidx.lifecycle.r0_2.i(vpnViewModel), null, null,
                        new SettingsApplyTask(vpnViewModel, isChecked, null, 0), 3);
                break;
            }

            case 1: {
                // The Float is reduced to an int by ef.a_2.c before it reaches PingCoroutine,
                // which is built with mode 1.
                int intValue = ef.a_2.c((Float) o);
                MainViewModel vpnViewModel = this.owner;
                of.a0_2.z(androidx.lifecycle.r0_2.i(vpnViewModel), null, null,
                        new PingCoroutine(vpnViewModel, intValue, null, 1), 3);
                break;
            }

            case 2: {
                boolean isChecked = (Boolean) o;
                MainViewModel vpnViewModel = this.owner;
                of.a0_2.z(androidx.lifecycle.r0_2.i(vpnViewModel), null, null,
                        new SettingsApplyTask(vpnViewModel, isChecked, null, 2), 3);
                break;
            }

            default: {
                boolean isChecked = (Boolean) o;
                MainViewModel vpnViewModel = this.owner;
                // Mode numbers and task numbers differ here. The default branch, reached by mode 3
                // or any other value, passes 1 to SettingsApplyTask, while mode 2 passes 2 and
                // mode 0 passes 0.
                of.a0_2.z(androidx.lifecycle.r0_2.i(vpnViewModel), null, null,
                        new SettingsApplyTask(vpnViewModel, isChecked, null, 1), 3);
                break;
            }
        }
        return oe.c0_2.a;
    }
}
