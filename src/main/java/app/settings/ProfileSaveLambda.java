/*
 * Stores the arguments of a dropdown settings row and, on invoke with a composer and an Integer,
 * hands them to SubscriptionScreens.DropdownSettingRow together with the result of o2.j_2.C(1).
 */
package app.settings;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ProfileSaveLambda implements df.o_2 {
    public final p3.g_2 group;
    public final long from;
    public final String title;
    public final String summary;
    public final ArrayList options;
    public final Integer selectedValue;
    public final Function1 onValueChange;

    public ProfileSaveLambda(p3.g_2 group, long from, String title, String summary, ArrayList options, Integer selectedValue, Function1 onValueChange, int i) {
        this.group = group;
        this.from = from;
        this.title = title;
        this.summary = summary;
        // Only the list reference is stored, so changes the caller makes to this ArrayList
        // afterwards are seen by the next invoke.
        this.options = options;
        this.selectedValue = selectedValue;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composer, Object item) {
        o2.p_2 composer2 = (o2.p_2) composer;
        ((Integer) item).getClass();
        int byteKey = o2.j_2.C(1);
        SubscriptionScreens.DropdownSettingRow(
                this.group, this.from, this.title, this.summary, this.options,
                this.selectedValue, this.onValueChange, composer2, byteKey);
        return oe.c0_2.a;
    }
}
