/*
 * Shows a text-and-action row chosen by mode: 0 calls ComposeUtils.textActionRow with o2.j_2.C(1),
 * any other value calls ComposeUtils.HwidRow with o2.j_2.C(55); both receive the same text and
 * df.a_2 action.
 */
package app.settings;

public final class StringActionLambda implements df.o_2 {
    public final int mode;
    public final String text;
    public final df.a_2 action;

    public StringActionLambda(String text, df.a_2 action, int i, int mode) {
        this.mode = mode;
        this.text = text;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int mode = this.mode;
        o2.p_2 composer2 = (o2.p_2) composer;
        ((Integer) changed).getClass();
        switch (mode) {
            case 0: {
                int bits = o2.j_2.C(1);
                ComposeUtils.textActionRow(this.text, this.action, composer2, bits);
                return oe.c0_2.a;
            }
            default: {
                int bits = o2.j_2.C(55);
                ComposeUtils.HwidRow(this.text, this.action, composer2, bits);
                return oe.c0_2.a;
            }
        }
    }
}
