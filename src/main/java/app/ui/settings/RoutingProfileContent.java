/*
 * A two-argument callback that renders a composable from arguments captured at construction; one
 * of two constructors builds it. The first sets classId 0, and invoke then calls
 * RoutingScreenKt.ProfileSummary with a RoutingProfile, an enabled flag and three df.a_2
 * callbacks. The second sets classId 1, and invoke then calls ConfigViewerKt.renderDropdownField
 * with two strings, a list, the flag and a Function1. The shared Object fields hold whatever the
 * chosen constructor stored, so each branch casts them back to that constructor's types.
 */
package app.ui.settings;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.animation.ConfigViewerKt;
import llc.itdev.incy.domain.model.RoutingProfile;

public final class RoutingProfileContent
implements df.o_2 {
    public final oe.e_2 $args;
    public final boolean $enabled$inlined;
    public final int classId;
    public final Object $this_ProfileSummary$inlined;
    public final Object $this_ProfileSummary$inlined$1;
    public final Object $this_ProfileSummary$inlined$2;
    public final int $type$inlined;

    /**
     * Fixes classId to 0 whatever n is. The first two callbacks go into the Object fields and the
     * third into $args, and invoke casts them back to df.a_2.
     */
    public RoutingProfileContent(RoutingProfile routingProfile, boolean bl, df.a_2 function0, df.a_2 function02, df.a_2 function03, int n) {
        this.classId = 0;
        this.$this_ProfileSummary$inlined = routingProfile;
        this.$enabled$inlined = bl;
        this.$this_ProfileSummary$inlined$1 = function0;
        this.$this_ProfileSummary$inlined$2 = function02;
        this.$args = function03;
        this.$type$inlined = n;
    }

    /**
     * Fixes classId to 1, so invoke takes the default branch and casts the Object fields back to
     * String, String and List.
     */
    public RoutingProfileContent(String string, String string2, List list, boolean bl, Function1 function1, int n) {
        this.classId = 1;
        this.$this_ProfileSummary$inlined = string;
        this.$this_ProfileSummary$inlined$1 = string2;
        this.$this_ProfileSummary$inlined$2 = list;
        this.$enabled$inlined = bl;
        this.$args = function1;
        this.$type$inlined = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.classId) {
            default: {
                String string = (String)this.$this_ProfileSummary$inlined;
                String string2 = (String)this.$this_ProfileSummary$inlined$1;
                List list = (List)this.$this_ProfileSummary$inlined$2;
                Function1 function1 = (Function1)this.$args;
                o2.p_2 composer = (o2.p_2)object;
                // The stored int gets its lowest bit set before o2.j_2.C, so 6 becomes 7. The
                // first invoke argument is used as the o2.p_2, and the second is not read.
                int n = this.$type$inlined | 1;
                n = o2.j_2.C(n);
                ConfigViewerKt.renderDropdownField(string, string2, list, this.$enabled$inlined, function1, composer, n);
                return oe.c0_2.a;
            }
            case 0: 
        }
        // The casts below match what the first constructor stored, the profile and three
        // callbacks, which is why classId 0 must not reach the default branch.
        RoutingProfile routingProfile = (RoutingProfile)this.$this_ProfileSummary$inlined;
        df.a_2 function0 = (df.a_2)this.$this_ProfileSummary$inlined$1;
        df.a_2 function02 = (df.a_2)this.$this_ProfileSummary$inlined$2;
        df.a_2 function03 = (df.a_2)this.$args;
        o2.p_2 composer = (o2.p_2)object;
        int n = this.$type$inlined | 1;
        n = o2.j_2.C(n);
        RoutingScreenKt.ProfileSummary(routingProfile, this.$enabled$inlined, function0, function02, function03, composer, n);
        return oe.c0_2.a;
    }
}
