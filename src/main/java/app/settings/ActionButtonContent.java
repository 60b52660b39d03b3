/*
 * Renders label in one of three styles picked by variant: 0 goes to AppScreensKt.captionText, 1 to
 * ComposeUtils.LabelText, and any other value, negative ones included, to
 * ConfigViewerKt.renderSectionHeader. Each call gets the first argument cast to o2.p_2 and flags
 * with bit 0 set, and the second argument must be an Integer or the cast throws.
 */
package app.settings;

import app.animation.ConfigViewerKt;

public final class ActionButtonContent implements df.o_2 {
    public final int variant;

    public final String label;

    public final int flags;
    public ActionButtonContent(String label, int flags, int variant) {
        this.variant=variant;
        this.label = label;

        this.flags = flags;

    }

    @Override
    public final Object invoke(Object compose, Object obj2) {

        int intVariant = variant;

        o2.p_2 obj1 = (o2.p_2) compose;

        ((Integer) obj2).getClass();

        switch (intVariant){

             case 0 : {
                 // flags | 1 forces the lowest bit on, so flags 4 is passed as 5 and flags 5 stays
                 // 5.
                 int changed = o2.j_2.C((flags | 1));

                 AppScreensKt.captionText(label, obj1, changed);
                 break;
            }

            case 1 : {
                int changed = o2.j_2.C((flags | 1));
                String variant = label;
                ComposeUtils.LabelText(variant, obj1, changed);

                break;
            }

            default:{
                int changed = o2.j_2.C((flags | 1));

                ConfigViewerKt.renderSectionHeader(label, obj1, changed);

                break;
            }

        }

        return oe.c0_2.a;

    }
}
