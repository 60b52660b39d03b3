/*
 * Acts as a two-argument callback whose behaviour is picked by the mode given at construction.
 * Mode 0 treats the arguments as a composer and an int mask and emits a link row with the
 * recommended-VPN string. Modes 1 and 2 ignore the arguments and return the stored context, cast
 * to Application in mode 1.
 */
package app.settings;

import android.app.Application;
import android.content.Context;

import llc.itdev.incy.R;

public final class AboutComposable implements df.o_2 {
    public final int mode;
    public final Context context;

    public AboutComposable(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int mode = this.mode;
        Context context = this.context;

        switch (mode) {
            case 0: {
                o2.p_2 composer = (o2.p_2) o;
                int intValue = (Integer) o1;
                // Only the two low mask bits decide z: a mask of 2 gives false, while 0, 1 or 3
                // give true. Both z and bit 0 go to S, and V runs when S returns false.
                boolean z = (intValue & 3) != 2;
                int i1 = intValue & 1;
                o2.t_2 composerImpl = (o2.t_2) composer;
                if (composerImpl.S(i1, z)) {
                    String aboutText = oa.y2_2.c(composerImpl, R.string.about_recommended_vpn);
                    boolean h = composerImpl.h(context);
                    Object P = composerImpl.P();
                    // A new ExternalLinkAction is built and stored with m0 only when h reports the
                    // context or P returns the o2.o_2.a marker. Otherwise the object P returned is
                    // passed on unchanged.
                    if (h || P == o2.o_2.a) {
                        P = new ExternalLinkAction(context, 4);
                        composerImpl.m0(P);
                    }
                    ComposeUtils.linkItem(aboutText, (df.a_2) P, composerImpl, 0);
                } else {
                    composerImpl.V();
                }
                return oe.c0_2.a;
            }

            case 1:
                return (Application) context;
            default:
                return context;
        }
    }
}
