package app.settings;

import app.ui.NegatedToggleAction;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;
import app.layout2.b7_2;
import app.layout2.g6_2;
import kotlin.jvm.functions.Function1;
import app.coroutines.u6_2;

public abstract class AppScreensKt {
   public static final w2.d_2 ButtonSlot;
   public static final w2.d_2 DialogContent;

   public static final void LabeledListItem(p3.g_2 icon, String title, String subtitle, boolean checked, boolean enabled, Function1 onCheckedChange, o2.p_2 composer, int changed) {
      o2.t_2 composerImpl = (o2.t_2) composer;
      composerImpl.e0(-451252219);
      // Bit mask recording which parameters changed since the last composition.
      int partialDirty = (composerImpl.f(icon) ? 4 : 2) | changed | (composerImpl.f(title) ? 32 : 16) | (composerImpl.f(subtitle) ? 256 : 128) | (composerImpl.g(checked) ? 2048 : 1024);
      // Each parameter owns a 3-bit slot: icon bits 0-2, title 3-5, subtitle 6-8, checked 9-11,
      // enabled 12-14, onCheckedChange 15-17. Within a slot, 4/32/256/... means changed and
      // 2/16/128/... means unchanged. Enabled is compared only when the caller left its slot
      // (0x6000) empty.
      int dirty = ((changed & 0x6000) == 0 ? partialDirty | (composerImpl.g(enabled) ? 16384 : 8192) : partialDirty) | (composerImpl.h(onCheckedChange) ? 131072 : 65536);
      // 74898 sets only the "unchanged" bit of all six slots. Children are skipped only when every
      // parameter matched and bit 0 is clear.
      if (composerImpl.S(dirty & 1, (0x12493 & dirty) != 74898)) {
         ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
         float alpha;
         // Disabled rows use half alpha for the icon tint, text colors and icon backdrop. The
         // backdrop drops from 0.12 to 0.06.
         if (enabled) {
            alpha = 1.0F;
         } else {
            alpha = 0.5F;
         }

         c3.o_2 modifier = c3.o_2.b;
         c3.r_2 fillWidth = l1.a2_2.d(modifier, 1.0F);
         float cornerAndPadding = 16;
         c3.r_2 clipped = g3.g_2.b(fillWidth, s1.f_2.b(cornerAndPadding));
         long surfaceColor = colors.surface;
         long primaryColor = colors.primary;
         j3.l0_2 rectangleShape = j3.b0_2.b;
         c3.r_2 background = f1.p_2.g(clipped, surfaceColor, rectangleShape);
         // The remembered handler is stale if onCheckedChange's slot reads changed (131072) or
         // checked's slot reads changed (2048).
         int invalid = ((0x70000 & dirty) == 131072 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
         // Remembered click handler, recreated only when the callback or the checked state changes.
         Object onClick = composerImpl.P();
         if (invalid != 0 || onClick == o2.o_2.a) {
            onClick = new NegatedToggleAction(onCheckedChange, checked, 4);
            composerImpl.m0(onClick);
         }

         c3.r_2 rowModifier = l1.b_2.v(f1.a0_2.c(background, enabled, null, null, (df.a_2) onClick, 14), cornerAndPadding, 14);
         c3.i_2 verticalAlignment = c3.c_2.a0;
         l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.a, verticalAlignment, composerImpl, 48);
         int rowHash = Long.hashCode(composerImpl.T);
         w2.i_2 rowLocals = composerImpl.l();
         c3.r_2 rowMaterialized = c3.a_2.c(rowModifier, composerImpl);
         b4.k.a.getClass();
         b4.i_2 nodeFactory = b4.j_2.b;
         composerImpl.g0();
         if (composerImpl.S) {
            composerImpl.k(nodeFactory);
         } else {
            composerImpl.p0();
         }

         b4.h_2 setMeasurePolicy = b4.j_2.f;
         o2.y2_2.c(setMeasurePolicy, rowPolicy, composerImpl);
         b4.h_2 setLocals = b4.j_2.e;
         o2.y2_2.c(setLocals, rowLocals, composerImpl);
         Integer rowHashBoxed = rowHash;
         b4.h_2 setHash = b4.j_2.g;
         o2.y2_2.a(composerImpl, rowHashBoxed, setHash);
         b4.e_2 applyHash = b4.j_2.h;
         o2.y2_2.b(composerImpl, applyHash);
         b4.h_2 setModifier = b4.j_2.d;
         o2.y2_2.c(setModifier, rowMaterialized, composerImpl);

         // The 40-unit icon box has a 10-unit corner and a primary-tinted backdrop; the icon
         // inside it is 20 units.
         c3.r_2 iconBoxModifier = f1.p_2.g(g3.g_2.b(l1.a2_2.n(modifier, 40), s1.f_2.b(10)), j3.u_2.c(primaryColor, 0.12F * alpha, 0.0F, 14), rectangleShape);
         z3.s0_2 boxPolicy = l1.o_2.d(c3.c_2.U, false);
         int boxHash = Long.hashCode(composerImpl.T);
         w2.i_2 boxLocals = composerImpl.l();
         c3.r_2 boxMaterialized = c3.a_2.c(iconBoxModifier, composerImpl);
         composerImpl.g0();
         if (composerImpl.S) {
            composerImpl.k(nodeFactory);
         } else {
            composerImpl.p0();
         }

         o2.y2_2.c(setMeasurePolicy, boxPolicy, composerImpl);
         o2.y2_2.c(setLocals, boxLocals, composerImpl);
         f2.a_2.w(boxHash, composerImpl, setHash, composerImpl, applyHash);
         o2.y2_2.c(setModifier, boxMaterialized, composerImpl);
         long iconTint = j3.u_2.c(primaryColor, alpha, 0.0F, 14);
         j2.h2.b(icon, null, l1.a2_2.n(modifier, 20), iconTint, composerImpl, dirty & 0xe | 0x1b0, 0);
         // Closes the icon box before the spacer, so the spacer becomes a sibling in the row.
         composerImpl.p(true);
         l1.b_2.e(l1.a2_2.r(modifier, 12), composerImpl);
         if (!(1.0F > 0.0)) {
            m1.a_2.a("invalid weight; must be greater than zero");
         }

         // Weight 1 lets the text column take the width left between the icon and the switch.
         l1.e1_2 weight = new l1.e1_2(1.0F, true);
         l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
         int columnHash = Long.hashCode(composerImpl.T);
         w2.i_2 columnLocals = composerImpl.l();
         c3.r_2 columnMaterialized = c3.a_2.c(weight, composerImpl);
         composerImpl.g0();
         if (composerImpl.S) {
            composerImpl.k(nodeFactory);
         } else {
            composerImpl.p0();
         }

         o2.y2_2.c(setMeasurePolicy, columnPolicy, composerImpl);
         o2.y2_2.c(setLocals, columnLocals, composerImpl);
         f2.a_2.w(columnHash, composerImpl, setHash, composerImpl, applyHash);
         o2.y2_2.c(setModifier, columnMaterialized, composerImpl);
         long titleSize = u6_2.c(15);
         q4.r_2 titleWeight = q4.r_2.W;
         // Shifting by 3 moves title's slot into bits 0-2, the text call's first-parameter slot.
         b7_2.b(title, null, j3.u_2.c(colors.onSurface, alpha, 0.0F, 14), titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, dirty >> 3 & 0xe | 0x186000, 0, 262058);
         long subtitleSize = u6_2.c(12);
         long subtitleColor = j3.u_2.c(colors.onSurfaceVariant, alpha, 0.0F, 14);
         b7_2.b(subtitle, l1.b_2.y(modifier, 0.0F, 2, 0.0F, 0.0F, 13), subtitleColor, subtitleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, dirty >> 6 & 0xe | 0x6030, 0, 262120);
         composerImpl.p(true);
         l1.b_2.e(l1.a2_2.r(modifier, 8), composerImpl);
         // Checked (bits 9-11) moves to slot 0 and onCheckedChange (15-17) to slot 1. Enabled
         // stays in bits 12-14, the callee's fourth slot.
         g6_2.a(checked, onCheckedChange, null, enabled, j2.t_2.r(colors.onPrimary, colors.primary, 0L, colors.onSurfaceVariant, colors.surfaceVariant, 0L, composerImpl, 65484), composerImpl, dirty >> 9 & 0xe | dirty >> 12 & 0x70 | dirty & 0xe000, 76);
         composerImpl.p(true);
      } else {
         composerImpl.V();
      }

      o2.s1_2 scope = composerImpl.t();
      if (scope != null) {
         // Recomposition reruns this function with the same arguments and the caller's original
         // changed flags.
         scope.d = new ComposeActionLambda(icon, title, subtitle, checked, enabled, onCheckedChange, changed);
      }
   }
}
