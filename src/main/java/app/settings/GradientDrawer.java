/*
 * Draws one of two gradient fills built from the theme colors onto the l3.d_2 passed to invoke().
 * classId picks the fill: 0 gives a four-colour list drawn with a j3.s0_2 and an l3.h_2 built from
 * drawScope.f0(2); any other value gives a three-colour list drawn with a j3.k0_2 sized from the
 * scope.
 */
package app.settings;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.ui.theme.ThemeColors;

import app.misc.sg_2;

public final class GradientDrawer implements Function1 {
   public final int classId;
   public final ThemeColors colors;

   public GradientDrawer(ThemeColors themeColors, int i) {
      this.classId = i;
      this.colors = themeColors;
   }

   @Override // kotlin.jvm.functions.Function1
   public final Object invoke(Object obj) {
      switch (this.classId) {
         case 0:
            l3.d_2 drawScope = (l3.d_2) obj;
            j3.u_2[] colorUtilsArr = new j3.u_2[4];
            // Slots 0 and 3 use the same accent value with 0.5f, so the colour list starts and
            // ends on one colour. Slot 1 uses accentSecondary with 0.2f, and slot 2 is j3.u_2.g.
            colorUtilsArr[0] = new j3.u_2(j3.u_2.c(this.colors.accent, 0.5f, 0.0f, 14));
            colorUtilsArr[1] = new j3.u_2(j3.u_2.c(this.colors.accentSecondary, 0.2f, 0.0f, 14));
            colorUtilsArr[2] = new j3.u_2(j3.u_2.g);
            colorUtilsArr[3] = new j3.u_2(j3.u_2.c(this.colors.accent, 0.5f, 0.0f, 14));
            List asList = sg_2.h(colorUtilsArr);
            l3.d_2.e(drawScope, new j3.s0_2(9205357640488583168L, asList), new l3.h_2(drawScope.f0(2), 0.0f, 0, 0, 30), 110);
            return oe.c0_2.a;
         default:
            l3.d_2 drawScope2 = (l3.d_2) obj;
            j3.u_2[] colorUtilsArr2 = new j3.u_2[3];
            // The three stops all come from accent, with factors 0.04f, 0.015f and 0.0f in that
            // order.
            colorUtilsArr2[0] = new j3.u_2(j3.u_2.c(this.colors.accent, 0.04f, 0.0f, 14));
            colorUtilsArr2[1] = new j3.u_2(j3.u_2.c(this.colors.accent, 0.015f, 0.0f, 14));
            colorUtilsArr2[2] = new j3.u_2(j3.u_2.c(this.colors.accent, 0.0f, 0.0f, 14));
            List asList2 = sg_2.h(colorUtilsArr2);
            // Half of i3.e_2.c applied to the scope's c() value; for example, a result of 200
            // gives a radius of 100.
            float radius = i3.e_2.c(drawScope2.c()) / 2;
            l3.d_2.e(drawScope2, new j3.k0_2(asList2, 9205357640488583168L, radius), null, 126);
            return oe.c0_2.a;
      }
   }
}
