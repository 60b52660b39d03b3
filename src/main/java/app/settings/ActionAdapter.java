/*
 * Adapts a no-argument df.a_2 action into a one-argument Function1, and the mode fixed at
 * construction chooses what happens to the argument and to the action's result. Most modes just
 * run the action and either return oe.c0_2.a or pass the result back. Mode 4 feeds the result as a
 * float to d on a j3.m0_2 argument. Mode 7 turns the result into a progress value for a j4.c0_2
 * argument.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

public final class ActionAdapter implements Function1 {
    public final int mode;
    public final df.a_2 action;

    public ActionAdapter(df.a_2 action, int i) {
        this.mode = i;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return oe.c0_2.a;
            case 1:
                return this.action.invoke();
            case 2:
                return (i3.b_2) this.action.invoke();
            case 3:
                return (i3.b_2) this.action.invoke();
            case 4:
                ((j3.m0_2) obj).d(((Number) this.action.invoke()).floatValue());
                return oe.c0_2.a;
            case 5:
                this.action.invoke();
                return oe.c0_2.a;
            case 6:
                this.action.invoke();
                return oe.c0_2.a;
            case 7: {
                j4.c0_2 graphicsLayer = (j4.c0_2) obj;
                Object value = this.action.invoke();
                // NaN progress is reported as 0
                Float progress = (Float) (Float.isNaN(((Number) value).floatValue()) ? null : value);
                float current = progress != null ? progress.floatValue() : 0.0F;
                // The range is always 0 to 1 whatever the action returns, so a result of 1.5 still
                // reaches j4.i_2 as 1.5.
                jf.a_2 range = new jf.a_2(0.0F, 1.0F);
                j4.a0_2.d(graphicsLayer, new j4.i_2(current, 0, range));
                return oe.c0_2.a;
            }
            case 8:
                // Returns the result boxed as a Float, so an Integer result of 3 comes back as
                // 3.0.
                return ((Number) this.action.invoke()).floatValue();
            case 9:
                return this.action.invoke();
            case 10:
                this.action.invoke();
                return oe.c0_2.a;
            default:
                this.action.invoke();
                return oe.c0_2.a;
        }
    }
}
