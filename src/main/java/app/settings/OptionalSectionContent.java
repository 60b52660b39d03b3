/*
 * Holds a text and an onAction callback, and invoke branches on variant. The two-argument
 * constructor gives variant 1 and the three-argument one gives 0. The composer argument must be an
 * o2.p_2, and for variant 1 also an o2.t_2, or the cast throws.
 */
package app.settings;

import app.icons.IconLambdas;
import app.process.ActionInvoker;

import kotlin.jvm.functions.Function1;

// Variant 0 restarts the text row composable; variant 1 draws its icon button while the text is not empty.
public final class OptionalSectionContent implements df.o_2 {
    public final int variant;
    public final String text;
    public final Function1 onAction;

    public OptionalSectionContent(String text, Function1 onAction) {
        variant = 1;
        this.text = text;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        o2.p_2 composer = (o2.p_2) composerArg;
        // This cast runs for both variants, so a non-Integer second argument throws
        // ClassCastException even in variant 0; a null one throws NullPointerException only when
        // variant 1 unboxes it.
        Integer changed = (Integer) changedArg;
        switch (variant) {
            case 0:
                {
                    int flags = o2.j_2.C(1);
                    TextFieldRowKt.textFieldRow(text, onAction, composer, flags);
                    return oe.c0_2.a;
                }
            default:
                {
                    int changedFlags = changed;
                    // Worked: changed 2 gives 2 & 3 = 2, so shouldRun is false, while changed 3 or
                    // 0 gives true; the low bit alone becomes forceFlag.
                    boolean shouldRun = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    if (composerImpl.S(forceFlag, shouldRun)) {
                        if (text.length() > 0) {
                            // Each branch opens with c0 under its own key and closes with
                            // p(false), so the calls stay paired whichever branch runs.
                            composerImpl.c0(2129678636);
                            Function1 function = onAction;
                            boolean functionChanged = composerImpl.f(function);
                            Object remembered = composerImpl.P();
                            // A new ActionInvoker is built only when f reports true for the
                            // function or P returned the o2.o_2.a marker; otherwise the object P
                            // returned is reused.
                            if (functionChanged || remembered == o2.o_2.a) {
                                remembered = new ActionInvoker(function, 11);
                                composerImpl.m0(remembered);
                            }
                            j2.t_2.g((df.a_2) remembered, null, false, null, null, IconLambdas.iconContent,
                                    composerImpl, 1572864, 62);
                            composerImpl.p(false);
                        } else {
                            composerImpl.c0(1595701258);
                            composerImpl.p(false);
                        }
                    } else {
                        composerImpl.V();
                    }
                    return oe.c0_2.a;
                }
        }
    }

    public OptionalSectionContent(String text, Function1 onAction, int marker) {
        variant = 0;
        this.text = text;
        this.onAction = onAction;
    }
}
