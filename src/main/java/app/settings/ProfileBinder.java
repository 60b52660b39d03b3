/*
 * Two-argument callback that ignores its second argument and calls ComposeUtils.iconWithText with
 * the stored profile, count and index, passing the first argument as composer and o2.j_2.C(1) as
 * the change value.
 */
package app.settings;

public final class ProfileBinder implements df.o_2 {
    public final p3.g_2 profile;
    public final int count;
    public final int index;

    public ProfileBinder(p3.g_2 profile, int count, int index, int flags) {
        this.profile = profile;
        this.count = count;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o2.p_2 composer = (o2.p_2) obj;
        int changed = o2.j_2.C(1);
        ComposeUtils.iconWithText(this.profile, this.count, this.index, composer, changed);
        return oe.c0_2.a;
    }
}
