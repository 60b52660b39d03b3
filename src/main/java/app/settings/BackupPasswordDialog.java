/*
 * Builds the backup password prompt as a composable lambda: a column holding a title, a password
 * text field and a row of two clickable boxes labelled cancel and OK. The typed text lives in
 * $passwordInput$delegate. The field reads it on each pass and writes it back through a
 * StateSetter, and the OK box takes both its tint and its enabled flag from it.
 * $passwordEnabled$delegate picks the field's r4 transformation and is handed to
 * TrailingIconContent. The caller supplies every state, color and callback through the
 * constructor, and nothing here creates or resets them.
 */
package app.settings;

import app.layout2.b7_2;
import app.layout2.x6_2;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.R;

import app.coroutines.u6_2;

import app.incy.tasks.StateSetter;
import app.ui.theme.ThemeColors;
import widgets.ThemedLambda;

public final class BackupPasswordDialog implements df.p_2 {
    public final ThemeColors $config;
    public final boolean $useAccent$inlined;
    /**
     * Must hold a String: every read below casts it, and a null value would throw on the length
     * checks.
     */
    public final o2.z0_2 $passwordInput$delegate;
    /**
     * Must hold a Boolean; its value is unboxed, so null throws NullPointerException.
     */
    public final o2.z0_2 $passwordEnabled$delegate;
    public final df.a_2 $onConfirm;
    public final Function1 $onPasswordChange;

    public BackupPasswordDialog(ThemeColors colors, boolean useAccent, o2.z0_2 passwordInput, o2.z0_2 passwordEnabled, df.a_2 onConfirm, Function1 onPasswordChange) {
        this.$config = colors;
        this.$useAccent$inlined = useAccent;
        this.$passwordInput$delegate = passwordInput;
        this.$passwordEnabled$delegate = passwordEnabled;
        this.$onConfirm = onConfirm;
        this.$onPasswordChange = onPasswordChange;
    }

    @Override // df.p_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        o2.t_2 composer = (o2.t_2) obj2;
        int changed = (Integer) obj3;
        // Only bits 0 and 4 of changed are tested: 0x10 (16) gives false, while 0x11, 0x01 or 0
        // give true, and bit 0 is passed on separately as forceFlag.
        boolean shouldCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        if (composer.S(forceFlag, shouldCompose)) {
            c3.o_2 baseModifier = c3.o_2.b;
            c3.r_2 columnModifier = l1.b_2.v(l1.a2_2.d(baseModifier, 1.0F), 20, 8);
            // spacing (14) serves twice: it sets the column's gap through l1.h_2.g and is the
            // middle float given to l1.b_2.w for both boxes, so changing it moves both.
            float spacing = 14;
            l1.v_2 columnMeasure = l1.u_2.a(l1.h_2.g(spacing), c3.c_2.c0, composer, 6);
            int columnHash = Long.hashCode(composer.T);
            w2.i_2 columnLocals = composer.l();
            c3.r_2 columnMaterialized = c3.a_2.c(columnModifier, composer);
            // nodeFactory and the b4.j_2 setters fetched below are reused for the row and both
            // boxes, so all four nodes are set up with the same objects.
            b4.i_2 nodeFactory = b4.j_2.b;
            // Column node: create or reuse, then apply measure policy, locals, hash and modifier
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, columnMeasure, composer);
            b4.h_2 setLocals = b4.j_2.e;
            o2.y2_2.c(setLocals, columnLocals, composer);
            Integer columnHashBoxed = columnHash;
            b4.h_2 setCompositeHash = b4.j_2.g;
            o2.y2_2.a(composer, columnHashBoxed, setCompositeHash);
            b4.e_2 applyCompositeHash = b4.j_2.h;
            o2.y2_2.b(composer, applyCompositeHash);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, columnMaterialized, composer);
            String title = oa.y2_2.c(composer, R.string.backup_password_prompt);
            long titleSize = u6_2.c(20);
            q4.r_2 titleWeight = q4.r_2.X;
            ThemeColors colors = this.$config;
            b7_2.b(title, null, colors.textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            o2.z0_2 passwordState = this.$passwordInput$delegate;
            String password = (String) passwordState.getValue();
            c3.r_2 fieldModifier = l1.a2_2.d(baseModifier, 1.0F);
            o2.z0_2 visibleState = this.$passwordEnabled$delegate;
            // True selects the shared r4.h0_2.c instance; false builds a new r4.t_2 on every pass.
            r4.i0_2 transformation = ((Boolean) visibleState.getValue()).booleanValue() ? r4.h0_2.c : new r4.t_2();
            t1.o0_2 keyboardOptions = new t1.o0_2(0, 7, 123);
            boolean useAccent = this.$useAccent$inlined;
            // When true, the field gets ComposeUtils.passwordError as supporting text, otherwise
            // none; the same flag is also passed as a separate boolean argument of j2.z3_2.a.
            w2.d_2 supportingText = useAccent ? ComposeUtils.passwordError : null;
            long accent = colors.accent;
            long border = colors.border;
            long text = colors.textPrimary;
            long muted = colors.mutedForeground;
            x6_2 fieldColors = j2.t3_2.c(text, text, 0L, 0L, accent, accent, border, j3.b0_2.d(4293212469L), accent, muted, j3.b0_2.d(4293212469L),
                    composer, 2055186172);
            // A new StateSetter over passwordState is built and handed to composer.m0 only when
            // composer.P() returns the o2.o_2.a marker; any other returned object is used
            // unchanged as the change handler.
            Object onValueChange = composer.P();
            o2.g_2 empty = o2.o_2.a;
            if (onValueChange == empty) {
                onValueChange = new StateSetter(passwordState, 19);
                composer.m0(onValueChange);
            }
            // The field shows password read from passwordState, and its handler writes to that
            // same state, so the next pass sees an edit in the field, the OK tint and okEnabled
            // alike.
            j2.z3_2.a(password, (Function1) onValueChange, fieldModifier, false, false, null, ComposeUtils.passwordLabel, null,
                    w2.e_2.d(1005916757, new ThemedLambda(colors, 29), composer), w2.e_2.d(-450496298, new TrailingIconContent(visibleState, colors, 2), composer), supportingText,
                    useAccent, transformation, keyboardOptions, null, true, 0, 0, null, fieldColors, composer, 907542960, 12779520, 4000952);
            c3.r_2 rowModifier = l1.b_2.y(l1.a2_2.d(baseModifier, 1.0F), 0.0F, 4, 0.0F, 24, 5);
            float buttonGap = 12;
            l1.w1_2 rowMeasure = l1.v1_2.a(l1.h_2.g(buttonGap), c3.c_2.Z, composer, 6);
            int rowHash = Long.hashCode(composer.T);
            w2.i_2 rowLocals = composer.l();
            c3.r_2 rowMaterialized = c3.a_2.c(rowModifier, composer);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            o2.y2_2.c(setMeasurePolicy, rowMeasure, composer);
            o2.y2_2.c(setLocals, rowLocals, composer);
            f2.a_2.w(rowHash, composer, setCompositeHash, composer, applyCompositeHash);
            o2.y2_2.c(setModifier, rowMaterialized, composer);
            // Both boxes get l1.x1_2.a(1.0F) and an s1.f_2.b shape sized by buttonGap (12), the
            // same value used as the row's gap, so they differ only in color, label and action.
            c3.r_2 cancelShaped = g3.g_2.b(l1.x1_2.a(1.0F), s1.f_2.b(buttonGap));
            long cancelBackground = colors.surface;
            j3.l0_2 backgroundShape = j3.b0_2.b;
            // The cancel box is painted with colors.surface and runs the captured $onConfirm when
            // clicked.
            c3.r_2 cancelModifier = l1.b_2.w(f1.a0_2.c(f1.p_2.g(cancelShaped, cancelBackground, backgroundShape), false, null, null, this.$onConfirm, 15), 0.0F, spacing, 1);
            c3.j_2 center = c3.c_2.U;
            z3.s0_2 cancelBox = l1.o_2.d(center, false);
            int cancelHash = Long.hashCode(composer.T);
            w2.i_2 cancelLocals = composer.l();
            c3.r_2 cancelMaterialized = c3.a_2.c(cancelModifier, composer);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            o2.y2_2.c(setMeasurePolicy, cancelBox, composer);
            o2.y2_2.c(setLocals, cancelLocals, composer);
            f2.a_2.w(cancelHash, composer, setCompositeHash, composer, applyCompositeHash);
            o2.y2_2.c(setModifier, cancelMaterialized, composer);
            String cancelText = oa.y2_2.c(composer, R.string.common_cancel);
            long cancelColor = colors.textPrimary;
            long buttonTextSize = u6_2.c(15);
            q4.r_2 buttonWeight = q4.r_2.W;
            b7_2.b(cancelText, null, cancelColor, buttonTextSize, buttonWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            composer.p(true);
            c3.r_2 okShaped = g3.g_2.b(l1.x1_2.a(1.0F), s1.f_2.b(buttonGap));
            int passwordLength = ((String) passwordState.getValue()).length();
            long okAccent = colors.accent;
            // Dim the OK button while the password is empty
            c3.r_2 okBackground = f1.p_2.g(okShaped, passwordLength <= 0 ? j3.u_2.c(okAccent, 0.4F, 0.0F, 14) : okAccent, backgroundShape);
            // Reads the same state as passwordLength, so an empty string gives false together with
            // the dimmed tint, while "abc" gives true with the full accent.
            boolean okEnabled = ((String) passwordState.getValue()).length() > 0;
            Function1 onPasswordChange = this.$onPasswordChange;
            boolean callbackChanged = composer.f(onPasswordChange);
            Object onOk = composer.P();
            // Rebuilt when composer.f(onPasswordChange) returns true or composer.P() returns the
            // marker; otherwise the stored ConfirmAction keeps serving as the OK action.
            if (callbackChanged || onOk == empty) {
                onOk = new ConfirmAction(onPasswordChange, passwordState, 0);
                composer.m0(onOk);
            }
            c3.r_2 okModifier = l1.b_2.w(f1.a0_2.c(okBackground, okEnabled, null, null, (df.a_2) onOk, 14), 0.0F, spacing, 1);
            z3.s0_2 okBox = l1.o_2.d(center, false);
            int okHash = Long.hashCode(composer.T);
            w2.i_2 okLocals = composer.l();
            c3.r_2 okMaterialized = c3.a_2.c(okModifier, composer);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            o2.y2_2.c(setMeasurePolicy, okBox, composer);
            o2.y2_2.c(setLocals, okLocals, composer);
            f2.a_2.w(okHash, composer, setCompositeHash, composer, applyCompositeHash);
            o2.y2_2.c(setModifier, okMaterialized, composer);
            // The OK label uses the fixed color j3.u_2.d rather than a ThemeColors value, with the
            // same size and weight as the cancel label.
            b7_2.b(oa.y2_2.c(composer, R.string.common_ok), null, j3.u_2.d, u6_2.c(15), buttonWeight, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 1597824, 0, 262058);
            a1.t_2.x(composer, true, true, true);
        } else {
            composer.V();
        }
        return oe.c0_2.a;
    }
}
