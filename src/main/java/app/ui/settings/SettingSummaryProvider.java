/*
 * Renders one settings row as a ServerCard, picked by kind. Each row shows a string resource
 * label, a summary derived from valueState, a fixed icon and a click action built around
 * stateHolder. Kinds 0 to 3 use the advanced_idle_timeout, advanced_tcp_connections,
 * advanced_udp_connections and settings_log_level labels, and any other kind uses
 * settings_ping_timeout. The branches differ only in label, summary format, icon and action code.
 * The click action is stored in a composer slot the first time it is needed and read back
 * afterwards.
 */
package app.ui.settings;

import java.util.Locale;

import llc.itdev.incy.R;

import na.cf_2;
import na.hf_2;
import na.ue_2;

public final class SettingSummaryProvider implements df.p_2 {
    public final int kind;
    /**
     * Must hold a Number for every kind except 3, which casts it to String.
     */
    public final o2.v2_2 valueState;
    /**
     * Only handed to the click action; this class never reads it.
     */
    public final o2.z0_2 stateHolder;

    public SettingSummaryProvider(o2.v2_2 valueState, o2.z0_2 stateHolder, int kind) {
        this.kind = kind;
        this.valueState = valueState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int kind = this.kind;
        oe.c0_2 unit = oe.c0_2.a;
        o2.g_2 empty = o2.o_2.a;
        o2.z0_2 stateHolder = this.stateHolder;
        o2.v2_2 valueState = this.valueState;
        switch (kind) {
            case 0: {
                n1.c_2 scope = (n1.c_2) arg0;
                scope.getClass();
                o2.p_2 composer = (o2.p_2) arg1;
                int flags = ((Integer) arg2).intValue();
                // isSkipping is false only for bit 4 set with bit 0 clear, for example flags 16.
                // When impl.S then returns false, only impl.V runs.
                boolean isSkipping = (flags & 0x11) != 16 ? true : false;
                o2.t_2 impl = (o2.t_2) composer;
                if (impl.S(flags & 1, isSkipping)) {
                    String label = oa.y2_2.c(impl, R.string.advanced_idle_timeout);
                    // The value is truncated to int before formatting, so 30 gives "30s" and 2.9
                    // gives "2s".
                    String summary = ((Number)valueState.getValue()).intValue() + "s";
                    p3.g_2 mod = hf_2.a();
                    // The action is remembered without a key: a new one is built only when P
                    // returns empty.
                    Object lambda = impl.P();
                    if (lambda == empty) {
                        // StateValueAction gets code 21 here. Kinds 2, 3 and default use 22, 20
                        // and 17, and kind 1 uses StateSetter with 0.
                        lambda = new StateValueAction(stateHolder, 21);
                        impl.m0(lambda);
                    }
                    // Label, action, summary and icon are the only values that vary; 48 and 100
                    // are passed unchanged in every branch.
                    StatusViewsKt.ServerCard(label, (df.a_2) lambda, null, summary, mod, null, null, impl, 48, 100);
                } else {
                    impl.V();
                }
                return unit;
            }
            case 1: {
                n1.c_2 scope = (n1.c_2) arg0;
                scope.getClass();
                o2.p_2 composer = (o2.p_2) arg1;
                int flags = ((Integer) arg2).intValue();
                boolean isSkipping = (flags & 0x11) != 16;
                o2.t_2 impl = (o2.t_2) composer;
                if (impl.S(flags & 1, isSkipping)) {
                    String label = oa.y2_2.c(impl, R.string.advanced_tcp_connections);
                    // The count is shown as a bare integer with no unit, for example 8 gives "8".
                    String summary = String.valueOf(((Number)valueState.getValue()).intValue());
                    p3.g_2 mod = cf_2.a();
                    Object lambda = impl.P();
                    if (lambda == empty) {
                        lambda = new StateSetter(stateHolder, 0);
                        impl.m0(lambda);
                    }
                    StatusViewsKt.ServerCard(label, (df.a_2) lambda, null, summary, mod, null, null, impl, 48, 100);
                } else {
                    impl.V();
                }
                return unit;
            }
            case 2: {
                n1.c_2 scope = (n1.c_2) arg0;
                scope.getClass();
                o2.p_2 composer = (o2.p_2) arg1;
                int flags = ((Integer) arg2).intValue();
                boolean isSkipping = (flags & 0x11) != 16 ? true : false;
                o2.t_2 impl = (o2.t_2) composer;
                if (impl.S(flags & 1, isSkipping)) {
                    String label = oa.y2_2.c(impl, R.string.advanced_udp_connections);
                    String summary = String.valueOf(((Number)valueState.getValue()).intValue());
                    p3.g_2 mod = cf_2.a();
                    Object lambda = impl.P();
                    if (lambda == empty) {
                        lambda = new StateValueAction(stateHolder, 22);
                        impl.m0(lambda);
                    }
                    StatusViewsKt.ServerCard(label, (df.a_2) lambda, null, summary, mod, null, null, impl, 48, 100);
                } else {
                    impl.V();
                }
                return unit;
            }
            case 3: {
                n1.c_2 scope = (n1.c_2) arg0;
                scope.getClass();
                o2.p_2 composer = (o2.p_2) arg1;
                int flags = ((Integer) arg2).intValue();
                boolean isSkipping = (flags & 0x11) != 16;
                o2.t_2 impl = (o2.t_2) composer;
                if (impl.S(flags & 1, isSkipping)) {
                    String label = oa.y2_2.c(impl, R.string.settings_log_level);
                    // A null level throws at length(), while an empty level skips the
                    // capitalization.
                    String summary = (String)valueState.getValue();
                    // Capitalize the first letter of the level name.
                    if (summary.length() > 0) {
                        String firstChar = String.valueOf(summary.charAt(0));
                        firstChar.getClass();
                        // Locale.ROOT keeps the result independent of the device locale, so "info"
                        // becomes "Info" everywhere.
                        String upped = firstChar.toUpperCase(Locale.ROOT);
                        upped.getClass();
                        summary = upped + summary.substring(1);
                    }
                    p3.g_2 mod = ue_2.a();
                    Object lambda = impl.P();
                    if (lambda == empty) {
                        lambda = new StateValueAction(stateHolder, 20);
                        impl.m0(lambda);
                    }
                    StatusViewsKt.ServerCard(label, (df.a_2) lambda, null, summary, mod, null, null, impl, 48, 100);
                } else {
                    impl.V();
                }
                return unit;
            }
            default: {
                n1.c_2 scope = (n1.c_2) arg0;
                scope.getClass();
                o2.p_2 composer = (o2.p_2) arg1;
                int flags = ((Integer) arg2).intValue();
                boolean isSkipping = (flags & 0x11) != 16 ? true : false;
                o2.t_2 impl = (o2.t_2) composer;
                if (impl.S(flags & 1, isSkipping)) {
                    String label = oa.y2_2.c(impl, R.string.settings_ping_timeout);
                    // The int value is the format resource's only argument.
                    String summary = oa.y2_2.b(R.string.settings_ping_timeout_value, new Object[]{((Number)valueState.getValue()).intValue()}, impl);
                    p3.g_2 mod = hf_2.a();
                    Object lambda = impl.P();
                    if (lambda == empty) {
                        lambda = new StateValueAction(stateHolder, 17);
                        impl.m0(lambda);
                    }
                    StatusViewsKt.ServerCard(label, (df.a_2) lambda, null, summary, mod, null, null, impl, 48, 100);
                } else {
                    impl.V();
                }
                return unit;
            }
        }
    }
}
