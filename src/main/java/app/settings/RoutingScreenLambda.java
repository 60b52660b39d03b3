/*
 * Builds a screen by passing three composable lambdas and a color derived from
 * resources.background to j2.s_2.b. The first lambda wraps a SettingsSectionRenderer built from
 * the theme, and the second a ScreenContent built from content and the theme. The third wraps a
 * RoutingProfileContent that receives onBack, profile, all twenty-two state holders in number
 * order and the theme. The class only stores these values and forwards them on each invoke.
 */
package app.settings;

import app.ui.theme.ThemeColors;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.RoutingProfile;

/**
 * Implements the two-argument invoke(composer, changed) form, unlike the three-argument column
 * lambdas elsewhere in this package.
 */
public final class RoutingScreenLambda implements df.o_2 {
    public final ThemeColors resources;
    public final df.a_2 content;
    public final Function1 onBack;
    public final RoutingProfile profile;
    /**
     * routingState1 to routingState22 are never read here. They are only forwarded by position, so
     * their order in the RoutingProfileContent call is what ties each one to its parameter there.
     */
    public final o2.z0_2 routingState1;
    public final o2.z0_2 routingState2;
    public final o2.z0_2 routingState3;
    public final o2.z0_2 routingState4;
    public final o2.z0_2 routingState5;
    public final o2.z0_2 routingState6;
    public final o2.z0_2 routingState7;
    public final o2.z0_2 routingState8;
    public final o2.z0_2 routingState9;
    public final o2.z0_2 routingState10;
    public final o2.z0_2 routingState11;
    public final o2.z0_2 routingState12;
    public final o2.z0_2 routingState13;
    public final o2.z0_2 routingState14;
    public final o2.z0_2 routingState15;
    public final o2.z0_2 routingState16;
    public final o2.z0_2 routingState17;
    public final o2.z0_2 routingState18;
    public final o2.z0_2 routingState19;
    public final o2.z0_2 routingState20;
    public final o2.z0_2 routingState21;
    public final o2.z0_2 routingState22;

    /**
     * Stores each reference as given, with no checks.
     */
    public RoutingScreenLambda(
            ThemeColors resources, df.a_2 content, Function1 onBack,
            RoutingProfile profile,
            o2.z0_2 routingState1, o2.z0_2 routingState2,
            o2.z0_2 routingState3, o2.z0_2 routingState4,
            o2.z0_2 routingState5, o2.z0_2 routingState6,
            o2.z0_2 routingState7, o2.z0_2 routingState8,
            o2.z0_2 routingState9, o2.z0_2 routingState10,
            o2.z0_2 routingState11, o2.z0_2 routingState12,
            o2.z0_2 routingState13, o2.z0_2 routingState14,
            o2.z0_2 routingState15, o2.z0_2 routingState16,
            o2.z0_2 routingState17, o2.z0_2 routingState18,
            o2.z0_2 routingState19, o2.z0_2 routingState20,
            o2.z0_2 routingState21, o2.z0_2 routingState22) {
        this.resources = resources;
        this.content = content;
        this.onBack = onBack;
        this.profile = profile;
        this.routingState1 = routingState1;
        this.routingState2 = routingState2;
        this.routingState3 = routingState3;
        this.routingState4 = routingState4;
        this.routingState5 = routingState5;
        this.routingState6 = routingState6;
        this.routingState7 = routingState7;
        this.routingState8 = routingState8;
        this.routingState9 = routingState9;
        this.routingState10 = routingState10;
        this.routingState11 = routingState11;
        this.routingState12 = routingState12;
        this.routingState13 = routingState13;
        this.routingState14 = routingState14;
        this.routingState15 = routingState15;
        this.routingState16 = routingState16;
        this.routingState17 = routingState17;
        this.routingState18 = routingState18;
        this.routingState19 = routingState19;
        this.routingState20 = routingState20;
        this.routingState21 = routingState21;
        this.routingState22 = routingState22;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int intValue = ((Integer) changed).intValue();
        // The mask here is 3, not 17 as in the three-argument lambdas. changed = 2 makes z false,
        // while 0, 1 and 3 make it true.
        boolean z = (intValue & 3) != 2;
        o2.t_2 composer2 = (o2.t_2) composer;
        if (composer2.S(intValue & 1, z)) {
            // New SettingsSectionRenderer, ScreenContent and RoutingProfileContent objects are
            // built on each call that passes the test, each under its own fixed key. The second
            // and sixth arguments are null, and the fifth is 0.0f.
            j2.s_2.b(
                    w2.e_2.d(1494142743, new SettingsSectionRenderer(this.resources, 19), composer2),
                    null,
                    w2.e_2.d(-1713865003, new ScreenContent(this.content, this.resources, 8), composer2),
                    w2.e_2.d(-1442093556, new RoutingProfileContent(this.onBack, this.profile, this.routingState1, this.routingState2, this.routingState3, this.routingState4, this.routingState5, this.routingState6, this.routingState7, this.routingState8, this.routingState9, this.routingState10, this.routingState11, this.routingState12, this.routingState13, this.routingState14, this.routingState15, this.routingState16, this.routingState17, this.routingState18, this.routingState19, this.routingState20, this.routingState21, this.routingState22, this.resources), composer2),
                    0.0f,
                    null,
                    j2.q7_2.a(this.resources.background, 0L, composer2, 62),
                    composer2, 3462, 178);
        } else {
            // When the test fails, only V runs. None of the renderer objects are created and the
            // state holders are not touched.
            composer2.V();
        }
        return oe.c0_2.a;
    }
}
