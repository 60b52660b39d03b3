/*
 * Click action that switches the connection button style: kind 0 selects "classic" and any other
 * kind "compact". Each branch sets $styleState, saves the same string under
 * "connectionButtonStyle", and then hands a ViewModelTask (mode 8) to of.a0_2.z with the object
 * from androidx.lifecycle.r0_2.i(viewModel).
 */
package app.settings;

import android.content.SharedPreferences;

import tasks.ViewModelTask;

import app.subscription.MainViewModel;

public final class ButtonStyleSelector implements df.a_2 {
    public final int kind;
    public final MainViewModel $viewModel;
    public final o2.z0_2 $styleState;
    public final SharedPreferences $prefs;

    public ButtonStyleSelector(SharedPreferences sharedPreferences, MainViewModel viewModel, o2.z0_2 styleState, int i) {
        this.kind = i;
        this.$prefs = sharedPreferences;
        this.$viewModel = viewModel;
        this.$styleState = styleState;
    }

    @Override // df.a_2
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                this.$styleState.setValue("classic");
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the task below is started without waiting for the write.
                this.$prefs.edit().putString("connectionButtonStyle", "classic").apply();
                MainViewModel viewModel = this.$viewModel;
                of.a0_2.z(androidx.lifecycle.r0_2.i(viewModel), null, null, new ViewModelTask(viewModel, null, 8), 3);
                return oe.c0_2.a;
            default:
                this.$styleState.setValue("compact");
                this.$prefs.edit().putString("connectionButtonStyle", "compact").apply();
                MainViewModel viewModel2 = this.$viewModel;
                of.a0_2.z(androidx.lifecycle.r0_2.i(viewModel2), null, null, new ViewModelTask(viewModel2, null, 8), 3);
                return oe.c0_2.a;
        }
    }
}
