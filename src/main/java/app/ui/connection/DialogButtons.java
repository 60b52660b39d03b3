package app.ui.connection;

import app.layout2.b7_2;

import l1.a2_2;
import l1.x1_2;

import llc.itdev.incy.R;

import app.misc.y2_2;

/** Button and spacer contents for dialogs, chosen by index. */
public final class DialogButtons implements df.p_2 {
    /**
     * Selects which branch invoke runs. Values 0 to 8 have their own case and every other value,
     * negatives included, goes to the default branch.
     */
    public final int index;

    public DialogButtons(int i) {
        this.index = i;
    }

    /**
     * Every branch takes (scope, composer, changed flags) and returns oe.c0_2.a. Case 4 casts its
     * first argument to n1.c_2 and the rest to x1_2, so a caller that passes the wrong scope type
     * for its index gets a ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        oe.c0_2 unit = oe.c0_2.a;
        switch (this.index) {
            case 0: {
                x1_2 scope = (x1_2) obj;
                o2.p_2 composer = (o2.p_2) obj2;
                // Unboxing throws NullPointerException if the flags argument is null.
                int intValue = (Integer) obj3;
                // Used only as a null check: a null scope throws NullPointerException here before
                // anything is emitted.
                scope.getClass();
                // Compose only when the changed flags do not allow skipping
                boolean shouldCompose = (intValue & 0x11) != 16;
                o2.t_2 composerImpl = (o2.t_2) composer;
                // The mask keeps bits 0 and 4, so the check is false only when bit 4 is set and
                // bit 0 is clear. For example, 16 gives false, while 17, 1 and 0 give true.
                if (composerImpl.S(intValue & 1, shouldCompose)) {
                    b7_2.b(y2_2.c(composerImpl, R.string.xray_start_failed_retry_no_rules), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 1: {
                x1_2 scope = (x1_2) obj;
                o2.p_2 composer = (o2.p_2) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (intValue & 0x11) != 16;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(intValue & 1, shouldCompose)) {
                    b7_2.b(y2_2.c(composerImpl, R.string.common_ok), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 2: {
                x1_2 scope = (x1_2) obj;
                o2.p_2 composer = (o2.p_2) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (intValue & 0x11) != 16;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(intValue & 1, shouldCompose)) {
                    // Cases 2 and 5 show the same app cancel string and are otherwise identical.
                    b7_2.b(y2_2.c(composerImpl, R.string.common_cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 3: {
                x1_2 scope = (x1_2) obj;
                o2.p_2 composer = (o2.p_2) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (intValue & 0x11) != 16;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(intValue & 1, shouldCompose)) {
                    b7_2.b(y2_2.c(composerImpl, R.string.manual_continue), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 4: {
                n1.c_2 columnScope = (n1.c_2) obj;
                o2.p_2 composer = (o2.p_2) obj2;
                int intValue = (Integer) obj3;
                columnScope.getClass();
                boolean shouldCompose = (intValue & 0x11) != 16;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(intValue & 1, shouldCompose)) {
                    // This is the only case that emits no text. It passes a fixed value of 8
                    // instead of a string.
                    l1.b_2.e(a2_2.f(c3.o_2.b, 8), composerImpl);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 5: {
                x1_2 scope = (x1_2) obj;
                o2.p_2 composer = (o2.p_2) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (intValue & 0x11) != 16;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(intValue & 1, shouldCompose)) {
                    b7_2.b(y2_2.c(composerImpl, R.string.common_cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 6: {
                x1_2 scope = (x1_2) obj;
                o2.p_2 composer = (o2.p_2) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (intValue & 0x11) != 16;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(intValue & 1, shouldCompose)) {
                    b7_2.b(y2_2.c(composerImpl, R.string.servers_delete_selected), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 7: {
                x1_2 scope = (x1_2) obj;
                o2.p_2 composer = (o2.p_2) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (intValue & 0x11) != 16;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(intValue & 1, shouldCompose)) {
                    // Uses the platform android.R.string.cancel, not the app's common_cancel used
                    // by cases 2 and 5.
                    b7_2.b(y2_2.c(composerImpl, android.R.string.cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 8: {
                x1_2 scope = (x1_2) obj;
                o2.p_2 composer = (o2.p_2) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (intValue & 0x11) != 16;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(intValue & 1, shouldCompose)) {
                    b7_2.b(y2_2.c(composerImpl, R.string.servers_delete_dead), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            // Shows the same platform cancel label as case 7, so any index out of range still
            // renders a cancel label.
            default: {
                x1_2 scope = (x1_2) obj;
                o2.p_2 composer = (o2.p_2) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = (intValue & 0x11) != 16;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(intValue & 1, shouldCompose)) {
                    b7_2.b(y2_2.c(composerImpl, android.R.string.cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
        }
    }
}
