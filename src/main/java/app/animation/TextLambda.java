/*
 * Composable two-argument lambda whose $r8$classId picks one of three bodies. Variant 0 draws a 13
 * sp text showing the key, or the value when the key is empty. Variant 1 draws a key-value row
 * with the same pair. Any other id shows either the value or, when a key is present, a
 * startup-failure message with the key inserted into it.
 */
package app.animation;

import app.layout2.b7_2;

import llc.itdev.incy.R;

import app.misc.y2_2;

import app.coroutines.u6_2;

public final class TextLambda implements df.o_2 {
    public final String $key;
    public final int $r8$classId;
    public final String $value;

    /**
     * This constructor ignores i and always selects variant 1.
     */
    public TextLambda(String str, String str2, int i) {
        this.$r8$classId = 1;
        this.$key = str;
        this.$value = str2;
    }

    /**
     * The four-argument form uses i as the variant id; the byte only tells it apart from the other
     * constructor.
     */
    public TextLambda(String str, String str2, int i, byte b) {
        this.$r8$classId = i;
        this.$key = str;
        this.$value = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                o2.p_2 composer = (o2.p_2) obj;
                int intValue = ((Number) obj2).intValue();
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(intValue & 1, (intValue & 3) != 2)) {
                    // Falls back to the value text when the key is empty
                    b7_2.b(this.$key.length() == 0 ? this.$value : this.$key, null, 0L, u6_2.c(13), null, q4.i_2.S, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 261998);
                } else {
                    composerImpl.V();
                }
                return oe.c0_2.a;
            }
            case 1: {
                o2.p_2 composer = (o2.p_2) obj;
                ((Number) obj2).intValue();
                // Variant 1 has no skip check and always renders the row, passing C(1) as its
                // flags.
                ConfigViewerKt.renderKeyValueRow(this.$key, this.$value, composer, o2.j_2.C(1));
                return oe.c0_2.a;
            }
            default: {
                o2.p_2 composer = (o2.p_2) obj;
                int intValue = ((Number) obj2).intValue();
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(intValue & 1, (intValue & 3) != 2)) {
                    String str = this.$value;
                    // A non-null key is inserted into the xray_start_failed_plaintext string; with
                    // a null key the plain value is drawn instead, and each choice has its own
                    // keyed group.
                    if (this.$key != null) {
                        composerImpl.c0(-469723697);
                        str = y2_2.b(R.string.xray_start_failed_plaintext, new Object[]{this.$key}, composerImpl);
                        composerImpl.p(false);
                    } else {
                        composerImpl.c0(-469720813);
                        composerImpl.p(false);
                    }
                    b7_2.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.V();
                }
                return oe.c0_2.a;
            }
        }
    }
}
