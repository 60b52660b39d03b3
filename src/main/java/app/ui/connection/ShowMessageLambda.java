package app.ui.connection;

import app.layout2.b7_2;
import app.coroutines.u6_2;

public final class ShowMessageLambda implements df.q_2 {
    public final long timeoutMillis;

    public ShowMessageLambda(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke(Object scope, Object text, Object composerArg, Object changedArg) {
        c1.o_2 boxScope = (c1.o_2) scope;
        String str = (String) text;
        o2.p_2 composer = (o2.p_2) composerArg;
        int intValue = (Integer) changedArg;
        boxScope.getClass();
        // A null text throws NullPointerException here, before anything is drawn.
        str.getClass();
        long color = u6_2.c(16);
        long millis = this.timeoutMillis;
        // (intValue >> 3) & 14 moves bits 4 to 6 of the flags down to bits 1 to 3. For example,
        // 112 gives 14.
        b7_2.b(str, null, millis, color, q4.r_2.V, null, 0L, null, 0L, 2, false, 1, 0, null, composer, ((intValue >> 3) & 14) | 1597440, 24960, 241578);
        return oe.c0_2.a;
    }
}
