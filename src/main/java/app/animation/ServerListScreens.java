/*
 * Provides two server-list pieces: an empty-list view with two texts and a button that opens a
 * link through the URI handler, and a four-bar ping indicator. Both read ThemeColors from
 * ThemeKt.ThemeLocal and lay out their nodes through the g0, k-or-p0 and y2_2 sequence. Each then
 * stores a restart lambda in the t() scope.
 */
package app.animation;

import app.ui.OpenHelpWebsiteAction;
import app.incy.tasks.RoutingScreenLambda;
import app.ui.ScreenContentLambda2;

import c4.q1_2;

import app.layout2.b7_2;
import app.layout2.h2;

import l1.a2_2;
import l1.v1_2;

import llc.itdev.incy.R;

import na.ba_2;
import na.uc;

import o2.s1_2;
import o2.y2_2;

import app.coroutines.u6_2;

import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;

import v8.LocalSpec;

public abstract class ServerListScreens {

  public static final o2.d0_2 LocalServerListShape = new o2.d0_2(new LocalSpec(8));

  /** Пустой список серверов: подсказка и кнопка, открывающая ссылку AI-помощника. */
  public static final void ServerListScreen(final df.a_2 onAddClick, final df.a_2 onImportClick, final c3.r_2 modifier, o2.p_2 composer, final int changed) {
    o2.t_2 impl = (o2.t_2) composer;
    impl.e0(-1782452240);
    // OR-ing in 3072 sets bit 1024, so (dirty & 1025) is either 1024 or 1025. The full branch
    // therefore runs only when bit 1 of changed is set.
    int dirty = changed | 3072;
    c3.r_2 usedModifier;
    if (impl.S(dirty & 1, (dirty & 1025) != 1024)) {
      ThemeColors colors = (ThemeColors) impl.j(ThemeKt.ThemeLocal);
      c3.o_2 base = c3.o_2.b;
      c3.r_2 columnModifier = l1.b_2.w(a2_2.d(base, 1.0f), 0.0f, 24, 1);
      c3.h_2 horizontalAlignment = c3.c_2.d0;
      // This one spacing of 8 is used both for the column gap and for the spacer above the helper
      // button.
      float spacing = 8;
      l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.g(spacing), horizontalAlignment, impl, 54);
      int hashCode = Long.hashCode(impl.T);
      w2.i_2 locals = impl.l();
      c3.r_2 materialized = c3.a_2.c(columnModifier, impl);
      b4.k.a.getClass();
      b4.i_2 constructor = b4.j_2.b;
      impl.g0();
      if (impl.S) {
        impl.k(constructor);
      } else {
        impl.p0();
      }
      b4.h_2 setPolicy = b4.j_2.f;
      y2_2.c(setPolicy, columnPolicy, impl);
      b4.h_2 setLocals = b4.j_2.e;
      y2_2.c(setLocals, locals, impl);
      b4.h_2 setHash = b4.j_2.g;
      y2_2.a(impl, hashCode, setHash);
      b4.e_2 onHash = b4.j_2.h;
      y2_2.b(impl, onHash);
      b4.h_2 setModifier = b4.j_2.d;
      y2_2.c(setModifier, materialized, impl);
      p3.g_2 emptyIcon = uc.a();
      long iconColor = j3.u_2.c(colors.onBackground, 0.2f, 0.0f, 14);
      h2.b(emptyIcon, null, a2_2.n(base, 96), iconColor, impl, 432, 0);
      String emptyText = oa.y2_2.c(impl, R.string.servers_empty);
      long emptyTextSize = u6_2.c(14);
      b7_2.b(emptyText, null, colors.onBackground, emptyTextSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 262122);
      String hintText = oa.y2_2.c(impl, R.string.add_server_hint);
      long hintTextSize = u6_2.c(13);
      b7_2.b(hintText, null, j3.u_2.c(colors.onBackground, 0.6f, 0.0f, 14), hintTextSize, null, null, 0L, new x4.k(3), 0L, 0, false, 0, 0, null,
          impl, 24576, 0, 261098);
      l1.b_2.e(a2_2.f(base, spacing), impl);
      c4.z0_2 uriHandler = (c4.z0_2) impl.j(q1_2.r);
      c3.r_2 buttonBackground = f1.p_2.g(g3.g_2.b(base, s1.f_2.b(12)), j3.u_2.c(colors.primary, 0.1f, 0.0f, 14), j3.b0_2.b);
      // The OpenHelpWebsiteAction is rebuilt only when the handler read from q1_2.r differs from
      // the previous one or the stored value is o2.o_2.a.
      boolean handlerChanged = impl.h(uriHandler);
      Object openAction = impl.P();
      if (handlerChanged || openAction == o2.o_2.a) {
        openAction = new OpenHelpWebsiteAction(uriHandler, 1);
        impl.m0(openAction);
      }
      // The button's background is rounded by 12 and blended from primary at 0.1, with openAction
      // as its click handler; l1.b_2.v receives 20 and 10.
      c3.r_2 buttonModifier = l1.b_2.v(f1.a0_2.c(buttonBackground, false, null, null, (df.a_2) openAction, 15), 20, 10);
      l1.w1_2 rowPolicy = v1_2.a(l1.h_2.e, c3.c_2.a0, impl, 54);
      int rowHashCode = Long.hashCode(impl.T);
      w2.i_2 rowLocals = impl.l();
      c3.r_2 rowMaterialized = c3.a_2.c(buttonModifier, impl);
      impl.g0();
      if (impl.S) {
        impl.k(constructor);
      } else {
        impl.p0();
      }
      y2_2.c(setPolicy, rowPolicy, impl);
      y2_2.c(setLocals, rowLocals, impl);
      // The row reuses the column's constructor and setters. Here f2.a_2.w takes the place of the
      // y2_2.a and y2_2.b pair used for the column.
      f2.a_2.w(rowHashCode, impl, setHash, impl, onHash);
      y2_2.c(setModifier, rowMaterialized, impl);
      h2.b(ba_2.a(), null, a2_2.n(base, 14), colors.primary, impl, 432, 0);
      String helperText = md.d_2.i(base, 6, impl, R.string.ai_helper, impl);
      long helperTextSize = u6_2.c(14);
      q4.r_2 helperWeight = q4.r_2.V;
      b7_2.b(helperText, null, colors.primary, helperTextSize, helperWeight, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 1597440, 0, 262058);
      // There are two p(true) calls: the first matches the row's g0 and the second matches the
      // column's g0.
      impl.p(true);
      impl.p(true);
      // After a full pass the restart lambda receives base. On the skip branch it receives the
      // caller's modifier instead.
      usedModifier = base;
    } else {
      impl.V();
      usedModifier = modifier;
    }
    s1_2 scope = impl.t();
    if (scope != null) {
      scope.d = new ScreenContentLambda2(onAddClick, onImportClick, usedModifier, changed, 25);
    }
  }

  /** Индикатор пинга: число заполненных полосок и их цвет зависят от задержки. */
  public static final void PingIndicator(final Integer ping, final c3.r_2 modifier, o2.p_2 composer, int changed) {
    o2.t_2 impl = (o2.t_2) composer;
    impl.e0(-47121219);
    // Bit 48 is always set, so the mask 19 tests only bit 1 and the ping bits 4/2.
    int dirty = (impl.f(ping) ? 4 : 2) | changed | 48;
    c3.r_2 usedModifier;
    if (impl.S(dirty & 1, (dirty & 19) != 18)) {
      ThemeColors colors = (ThemeColors) impl.j(ThemeKt.ThemeLocal);
      // Each threshold is an exclusive upper bound: below 100 gives 4 bars, 100 to 199 gives 3,
      // 200 to 499 gives 2, and 500 or more gives 1. For example, a ping of 250 gives 2 bars. The
      // color uses the same ranges, with one literal per range.
      int bars = ping.intValue() < 100 ? 4 : ping.intValue() < 200 ? 3 : ping.intValue() < 500 ? 2 : 1;
      long activeColor = ping.intValue() < 100 ? j3.b0_2.d(0xFF4CAF50L)
          : ping.intValue() < 200 ? j3.b0_2.d(0xFF8BC34AL)
          : ping.intValue() < 500 ? j3.b0_2.d(0xFFFFB74DL) : j3.b0_2.d(0xFFFF5252L);
      // Bar i is heights[i] tall, rising from 6 to 18 in steps of 4. Each bar is 4 wide with
      // corners rounded by 1, and bars are spaced 2 apart.
      final float[] heights = {6.0f, 10.0f, 14.0f, 18.0f};
      l1.w1_2 rowPolicy = v1_2.a(l1.h_2.g(2), c3.c_2.b0, impl, 54);
      int hashCode = Long.hashCode(impl.T);
      w2.i_2 locals = impl.l();
      usedModifier = c3.o_2.b;
      c3.r_2 materialized = c3.a_2.c(usedModifier, impl);
      b4.k.a.getClass();
      b4.i_2 constructor = b4.j_2.b;
      impl.g0();
      if (impl.S) {
        impl.k(constructor);
      } else {
        impl.p0();
      }
      y2_2.c(b4.j_2.f, rowPolicy, impl);
      y2_2.c(b4.j_2.e, locals, impl);
      y2_2.a(impl, hashCode, b4.j_2.g);
      y2_2.b(impl, b4.j_2.h);
      y2_2.c(b4.j_2.d, materialized, impl);
      // c0 opens the group around the loop and is matched by p(false). The p(true) that follows
      // matches the row's g0.
      impl.c0(-779516572);
      for (int i = 0; i < 4; i++) {
        float barHeight = heights[i];
        c3.r_2 barModifier = g3.g_2.b(a2_2.f(a2_2.r(usedModifier, 4), barHeight), s1.f_2.b(1));
        // Indices below the bar count take the active color, and the rest take the outline color
        // passed through j3.u_2.c with 0.3. With 2 bars, indices 0 and 1 are colored and 2 and 3
        // use the outline color.
        long barColor = i < bars ? activeColor : j3.u_2.c(colors.outline, 0.3f, 0.0f, 14);
        l1.o_2.a(f1.p_2.g(barModifier, barColor, j3.b0_2.b), impl, 0);
      }
      impl.p(false);
      impl.p(true);
    } else {
      impl.V();
      usedModifier = modifier;
    }
    s1_2 scope = impl.t();
    if (scope != null) {
      // After a full pass the lambda receives base rather than the modifier argument; the skip
      // branch passes the modifier argument through.
      scope.d = new RoutingScreenLambda(ping, changed, 25, usedModifier);
    }
  }
}
