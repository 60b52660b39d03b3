/*
 * A Function1 whose action depends on mode, with each branch using the target field. Depending on
 * mode it fetches an element by position, calls b when a key event looks up to COPY, calls cancel,
 * calls resumeWith with unit, passes a float array to U when n is true, or stores a flag. The
 * no-argument constructor sets mode 5 and leaves target null until it is assigned.
 */
package app.ui.settings;

import android.view.KeyEvent;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MultiActionCallback implements Function1 {
    public final int mode;

    public MultiActionCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argumentObj) {
        switch (mode) {
            case 0:
                int position = ((Number) argumentObj).intValue();
                ((lf.g_2) target).get(position);
                break;
            case 1:
                u3.b_2 wrappedKey = (u3.b_2) argumentObj;
                KeyEvent keyEvent = wrappedKey.a;
                t1.h0_2 binding = t1.l0_2.a.a(keyEvent);
                // The returned Boolean is true exactly when b was called.
                boolean handled = binding == t1.h0_2.COPY;
                if (handled) {
                    ((e2.e1_2) target).b();
                }
                return Boolean.valueOf(handled);
            case 2:
                ((o2.h_2) target).cancel();
                return oe.c0_2.a;
            case 3:
                of.k deferred = (of.k) target;
                oe.c0_2 unit = oe.c0_2.a;
                deferred.resumeWith(unit);
                return unit;
            case 4:
                float[] vector = ((j3.g0_2) argumentObj).a;
                z3.y_2 layer = (z3.y_2) target;
                if (layer.n()) {
                    z3.b0_2.g(layer).U(layer, vector);
                }
                return oe.c0_2.a;
            case 5:
                // argumentObj must be a non-null Boolean, because it is unboxed before the null
                // check on target.
                boolean active = (Boolean) argumentObj;
                w3.d0_2 innerState = (w3.d0_2) target;
                // Needed because the no-argument constructor leaves target null. In that case the
                // flag is dropped and unit is still returned.
                if (innerState != null) {
                    innerState.d = active;
                }
                return oe.c0_2.a;
            default:
                int index = ((Number) argumentObj).intValue();
                ((List) target).get(index);
                break;
        }
        // Reached only from mode 0 and the default branch; every other branch returns earlier.
        return null;
    }

    public Object target;

    public MultiActionCallback() {
        mode = 5;
    }
}
