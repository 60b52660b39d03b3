/*
 * Carries callbacks and four view models for ConfigDetailsKt.ConnectionScreen and, when invoked
 * with a composer and a change value, forwards all of them to that call and returns oe.c0_2.a.
 */
package app.ui.connection;

import app.subscription.AddContentViewModel2;
import app.subscription.ServerListViewModel;
import app.subscription.SettingsViewModel;
import app.subscription.VpnViewModel;
import kotlin.jvm.functions.Function1;

public final class ScreenHostLambda implements df.o_2 {
    public final df.a_2 onStart;
    public final df.a_2 onStop;
    public final df.a_2 onCancel;
    public final df.a_2 onConfirm;
    public final df.a_2 onDismissAction;
    public final Function1 onChange;
    public final Function1 onValid;
    public final Function1 onSubmit;
    public final VpnViewModel theme;
    public final SettingsViewModel shape;
    public final ServerListViewModel colors;
    public final AddContentViewModel2 typography;
    public final int variant;

    public ScreenHostLambda(df.a_2 onStart, df.a_2 onStop, df.a_2 onCancel, df.a_2 onConfirm, df.a_2 onDismissAction, Function1 onChange, Function1 onValid, Function1 onSubmit, VpnViewModel theme, SettingsViewModel shape, ServerListViewModel colors, AddContentViewModel2 typography, int ignored, int variant) {
        this.variant = variant;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onDismissAction = onDismissAction;
        this.onChange = onChange;
        this.onValid = onValid;
        this.onSubmit = onSubmit;
        this.theme = theme;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer is cast to o2.p_2 and passed on as is; ConnectionScreen receives the other
        // arguments in field-declaration order.
        o2.p_2 composer = (o2.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // Both branches pass identical arguments, so the call is the same for every variant.
        switch (variant) {
            case 0 -> ConfigDetailsKt.ConnectionScreen(this.onStart, this.onStop, this.onCancel, this.onConfirm, this.onDismissAction, this.onChange, this.onValid, this.onSubmit, this.theme, this.shape, this.colors, this.typography, composer, o2.j_2.C(1));
            default -> ConfigDetailsKt.ConnectionScreen(this.onStart, this.onStop, this.onCancel, this.onConfirm, this.onDismissAction, this.onChange, this.onValid, this.onSubmit, this.theme, this.shape, this.colors, this.typography, composer, o2.j_2.C(1));
        }
        return oe.c0_2.a;
    }
}
