/*
 * Builds the export bottom sheets for a VLESS server and for a subscription, along with the
 * helpers they use for QR images, clipboard copies and text sharing. Each composable folds its
 * arguments into a flags word and takes either the full branch or the V() branch based on that
 * word. It then stores, in the scope returned by t(), a lambda that calls it again with the same
 * arguments. The server and subscription sheets read a stored link with P() and recompute it only
 * when their argument's bits mark a change, then hand it to ExportSheet or QrExportSheet.
 * QrExportSheet turns that payload into a 640-pixel bitmap through createQrBitmap.
 */
package app.animation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.incy.tasks.ContentLambda;

import app.ui.ActionInvoker;
import app.incy.tasks.RoutingScreenLambda;
import app.ui.ScreenContentLambda2;

import app.settings.ArgsLambda;
import app.settings.ScreenContentLambda3;
import app.settings.VpnScreenLambda;

import app.motion.ChainStep;

import app.layout2.b7_2;
import app.layout2.h2;
import app.layout2.l3_2;

import java.util.Iterator;

import l1.a2_2;
import l1.v1_2;
import l1.w1_2;

import app.crypt.UriCodec;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.VLESSConfig;

import app.compose.ExportMenuLambda;

import o2.s1_2;
import o2.y2_2;

import app.misc.cd_2;
import app.misc.sg_2;

import app.coroutines.u6_2;

import app.ui.theme.AccountInfo;
import app.ui.theme.ConnectionHolder;
import app.ui.theme.ConnectionLocal;
import app.ui.theme.ServerInfo;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;
import app.ui.theme.TypographyKt;

import app.config.ui.VlessScreenLambda;

/** Общие компоненты экспорта — QR, меню, карточки. */

public abstract class ExportUtils {

  /**
   * Draws a row card 52 high with an icon and a label. The background is filled with the primary
   * color when selected, and with j3.u_2.c applied to primary at 0.12 otherwise. When selected,
   * the icon and text switch from primary to j3.u_2.b, so the content color always contrasts with
   * the fill.
   */
  public static final void ExportItemCard(c3.r_2 modifier, p3.g_2 icon, String text, boolean selected, df.a_2 onClick, o2.p_2 composer, int changed, int defaults) {
    o2.t_2 impl = (o2.t_2) composer;
    impl.e0(191688531);
    // Each argument gets its own bit pair in flags: modifier 4/2, icon 32/16, text 256/128,
    // selected 2048/1024 and onClick 16384/8192. The branch test with mask 9363 and the click
    // cache check below both read these pairs.
    int flags = (impl.f(modifier) ? 4 : 2) | changed | (impl.f(icon) ? 32 : 16) | (impl.f(text) ? 256 : 128);
    int selectedDefault = defaults & 8;
    // Bit 8 of defaults means the caller left selected out. In that case the selected bits are
    // filled with 3072 and selected is forced to false inside the branch, so a call with defaults
    // = 8 draws the unselected card whatever was passed.
    if (selectedDefault != 0) {
      flags |= 3072;
    } else if ((changed & 3072) == 0) {
      flags |= impl.g(selected) ? 2048 : 1024;
    }
    int dirty = flags | (impl.h(onClick) ? 16384 : 8192);
    if (impl.S(dirty & 1, (dirty & 9363) != 9362)) {
      if (selectedDefault != 0) {
        selected = false;
      }
      ThemeColors themeColors = (ThemeColors) impl.j(ThemeKt.ThemeLocal);
      ConnectionHolder connectionHolder = (ConnectionHolder) impl.j(ConnectionLocal.holderLocal);
      c3.r_2 sized = a2_2.f(modifier, 52);
      ServerInfo serverInfo = connectionHolder.serverInfo;
      AccountInfo accountInfo = connectionHolder.accountInfo;
      c3.r_2 backgroundModifier = f1.p_2.g(g3.g_2.b(sized, s1.f_2.b(serverInfo.cornerRadius)),
          selected ? themeColors.primary : j3.u_2.c(themeColors.primary, 0.12f, 0.0f, 14), j3.b0_2.b);
      // The InvokeAction wrapper is rebuilt only when the onClick bits read 16384 or the stored
      // value is o2.o_2.a. Otherwise the object from P() is reused as the click handler.
      boolean clickChanged = (dirty & 57344) == 16384;
      Object clickAction = impl.P();
      if (clickChanged || clickAction == o2.o_2.a) {
        clickAction = new InvokeAction(onClick, 5);
        impl.m0(clickAction);
      }
      c3.r_2 contentModifier = l1.b_2.w(f1.a0_2.c(backgroundModifier, false, null, null, (df.a_2) clickAction, 15), accountInfo.padding, 0.0f, 2);
      c3.i_2 verticalAlignment = c3.c_2.a0;
      w1_2 rowPolicy = v1_2.a(l1.h_2.e, verticalAlignment, impl, 54);
      int hashCode = Long.hashCode(impl.T);
      w2.i_2 locals = impl.l();
      c3.r_2 materialized = c3.a_2.c(contentModifier, impl);
      b4.k.a.getClass();
      b4.i_2 constructor = b4.j_2.b;
      // The g0 call, the k-or-p0 choice on impl.S and the five y2_2 calls apply rowPolicy, locals,
      // hashCode and the materialized modifier in this order. The p(true) after the label pairs
      // with this g0.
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
      long contentColor = selected ? j3.u_2.b : themeColors.primary;
      c3.o_2 base = c3.o_2.b;
      // (dirty >> 3) & 14 moves the icon bits from 32/16 down to 4/2, the slot h2.b reads for its
      // first argument.
      h2.b(icon, null, a2_2.n(base, 18), contentColor, impl, ((dirty >> 3) & 14) | 432, 0);
      l1.b_2.e(a2_2.r(base, accountInfo.spacing), impl);
      q4.l_2 fontFamily = TypographyKt.MontserratFamily;
      long fontSize = u6_2.c(14);
      q4.r_2 fontWeight = q4.r_2.W;
      // The text color uses the same selected switch as the icon, so the label and the icon always
      // share one color.
      b7_2.b(text, null, selected ? j3.u_2.b : themeColors.primary, fontSize, fontWeight, fontFamily, 0L, null, 0L, 2, false, 1, 0, null, impl,
          ((dirty >> 6) & 14) | 14180352, 24960, 241450);
      impl.p(true);
    } else {
      impl.V();
    }
    s1_2 scope = impl.t();
    if (scope != null) {
      // The lambda receives selected after the defaulting above, together with the original
      // defaults. A rerun therefore yields the same selected value.
      scope.d = new VlessScreenLambda(modifier, icon, text, selected, onClick, changed, defaults);
    }
  }

  /**
   * Passes icon, text and onClick to SettingsItemUi and leaves its other four slots null. The mask
   * dirty & 126 carries the icon and text bits, and << 12 shifts the onClick bits 384 up to
   * 1572864, inside the 3670016 mask.
   */
  public static final void ExportButton(p3.g_2 icon, String text, df.a_2 onClick, o2.p_2 composer, int changed) {
    o2.t_2 impl = (o2.t_2) composer;
    impl.e0(437804842);
    int dirty = (impl.f(icon) ? 4 : 2) | changed | (impl.f(text) ? 32 : 16) | (impl.h(onClick) ? 256 : 128);
    if (impl.S(dirty & 1, (dirty & 147) != 146)) {
      app.ui.common.CommonComposablesKt.SettingsItemUi(icon, text, null, null, null, null, onClick, impl, (dirty & 126) | ((dirty << 12) & 3670016), 60);
    } else {
      impl.V();
    }
    s1_2 scope = impl.t();
    if (scope != null) {
      scope.d = new ActionInvoker(icon, text, onClick, changed, 2);
    }
  }

  /**
   * Shared bottom sheet. l3_2.a receives onDismiss, the theme surface and onSurface colors, a
   * TintedIconContent header and a ScreenContentLambda3 body built from title, subtitle, onDismiss
   * and the caller's content. A parameter's bits are computed here only when the caller left them
   * zero in changed.
   */
  public static final void ExportSheet(String title, String subtitle, df.a_2 onDismiss, w2.d_2 content, o2.p_2 composer, int changed) {
    o2.t_2 impl = (o2.t_2) composer;
    impl.e0(602382611);
    int dirty = changed;
    if ((changed & 6) == 0) {
      dirty |= impl.f(title) ? 4 : 2;
    }
    if ((changed & 48) == 0) {
      dirty |= impl.f(subtitle) ? 32 : 16;
    }
    if ((changed & 384) == 0) {
      dirty |= impl.h(onDismiss) ? 256 : 128;
    }
    if ((changed & 3072) == 0) {
      dirty |= impl.h(content) ? 2048 : 1024;
    }
    if (impl.S(dirty & 1, (dirty & 1171) != 1170)) {
      ThemeColors themeColors = (ThemeColors) impl.j(ThemeKt.ThemeLocal);
      ConnectionHolder connectionHolder = (ConnectionHolder) impl.j(ConnectionLocal.holderLocal);
      // (dirty >> 6) & 14 brings the onDismiss bits down from 384 to 6, the first-argument slot of
      // l3_2.a.
      l3_2.a(onDismiss, null, null, 0.0f, false, null, themeColors.surface, themeColors.onSurface, 0.0f, 0L,
          w2.e_2.d(8099006, new TintedIconContent(connectionHolder, themeColors, 0), impl), null, null,
          w2.e_2.d(773753073, new ScreenContentLambda3(connectionHolder, themeColors, onDismiss, title, subtitle, content), impl), impl,
          (dirty >> 6) & 14, 3078, 6974);
    } else {
      impl.V();
    }
    s1_2 scope = impl.t();
    if (scope != null) {
      scope.d = new ArgsLambda(title, subtitle, onDismiss, content, changed, 8);
    }
  }

  /**
   * Shows sharePayload as a QR code under title and subtitle. QrCodeScreen draws it and receives
   * the context and shareTitle for its share action.
   */
  public static final void QrExportSheet(String title, String subtitle, String sharePayload, String shareTitle, df.a_2 onDismiss, o2.p_2 composer, int changed) {
    o2.t_2 composer2 = (o2.t_2) composer;
    composer2.e0(1452747628);
    int value = changed;
    if ((changed & 6) == 0) {
      value |= composer2.f(title) ? 4 : 2;
    }
    if ((changed & 48) == 0) {
      value |= composer2.f(subtitle) ? 32 : 16;
    }
    if ((changed & 384) == 0) {
      value |= composer2.f(sharePayload) ? 256 : 128;
    }
    if ((changed & 3072) == 0) {
      value |= composer2.f(shareTitle) ? 2048 : 1024;
    }
    if ((changed & 24576) == 0) {
      value |= composer2.h(onDismiss) ? 16384 : 8192;
    }
    if (composer2.S(value & 1, (value & 9363) != 9362)) {
      ThemeColors colors = (ThemeColors) composer2.j(ThemeKt.ThemeLocal);
      ConnectionHolder holder = (ConnectionHolder) composer2.j(ConnectionLocal.holderLocal);
      Context context = (Context) composer2.j(AndroidCompositionLocals_androidKt.b);
      Configuration config = (Configuration) composer2.j(AndroidCompositionLocals_androidKt.a);
      // This is the display size in dp: the screen width minus 64, capped at 288. A 360-wide
      // screen gives 296 and is capped to 288, while a 320-wide screen gives 256.
      final float qrSize = Math.min(288, config.screenWidthDp - 64);
      // The bitmap is always rendered at 640 pixels, independent of qrSize. It is rebuilt only
      // when the sharePayload bits read 256 or the stored value is o2.o_2.a, so recompositions
      // with an unchanged payload reuse it.
      boolean qrNeeded = (value & 896) == 256;
      Object cachedBitmap = composer2.P();
      if (qrNeeded || cachedBitmap == o2.o_2.a) {
        cachedBitmap = createQrBitmap(640, sharePayload);
        composer2.m0(cachedBitmap);
      }
      // This can be null when encoding fails at every error-correction level; QrCodeScreen
      // receives it unchanged.
      Bitmap qrBitmap = (Bitmap) cachedBitmap;
      l3_2.a(onDismiss, null, null, 0.0f, false, null, colors.surface, colors.onSurface, 0.0f, 0L,
          w2.e_2.d(350074657, new TintedIconContent(holder, colors, 1), composer2), null, null,
          w2.e_2.d(1448428366, new QrCodeScreen(holder, qrSize, colors, title, sharePayload, subtitle, onDismiss, qrBitmap, context, shareTitle), composer2),
          composer2, (value >> 12) & 14, 3078, 6974);
    } else {
      composer2.V();
    }
    s1_2 endRestartGroup = composer2.t();
    if (endRestartGroup != null) {
      endRestartGroup.d = new ChainStep(title, subtitle, sharePayload, shareTitle, onDismiss, changed, 5);
    }
  }

  public static final void VlessExportSheet(VLESSConfig server, boolean amnezia, df.a_2 onDismiss, df.a_2 onExportXray, df.a_2 onShareQr, o2.p_2 composer, int changed) {
    // Each getClass call throws on a null callback before anything is composed.
    onDismiss.getClass();
    onExportXray.getClass();
    onShareQr.getClass();
    o2.t_2 composer2 = (o2.t_2) composer;
    composer2.e0(-615795276);
    // onDismiss adds no bits here. The pairs 2048/1024 and 16384/8192 belong to onExportXray and
    // onShareQr.
    int value = changed | (composer2.f(server) ? 4 : 2) | (composer2.g(amnezia) ? 32 : 16) | (composer2.h(onExportXray) ? 2048 : 1024) |
        (composer2.h(onShareQr) ? 16384 : 8192);
    if (composer2.S(value & 1, (value & 9363) != 9362)) {
      Context context = (Context) composer2.j(AndroidCompositionLocals_androidKt.b);
      boolean serverChanged = ((value & 14) == 4);
      Object cachedLink = composer2.P();
      if (serverChanged || cachedLink == o2.o_2.a) {
        // The link is null for a server that carries a full config JSON, so ExportMenuLambda gets
        // null in that case; otherwise it is toShareLink(). It is recomputed only when the server
        // bits read 4 or nothing is stored yet.
        cachedLink = server.getFullConfigJson() != null ? null : server.toShareLink();
        composer2.m0(cachedLink);
      }
      String shareLink = (String) cachedLink;
      ExportSheet(oa.y2_2.c(composer2, R.string.export_server_sheet_title), server.getDisplayName(),
          onDismiss, w2.e_2.d(-1145977496, new ExportMenuLambda(shareLink, context, onDismiss, server, onExportXray, amnezia, onShareQr), composer2), composer2, 3456);
    } else {
      composer2.V();
    }
    s1_2 endRestartGroup = composer2.t();
    if (endRestartGroup != null) {
      endRestartGroup.d = new VpnScreenLambda(server, amnezia, onDismiss, onExportXray, onShareQr, changed);
    }
  }

  public static final void VlessQrSheet(VLESSConfig server, df.a_2 onDismiss, o2.p_2 composer, int changed) {
    onDismiss.getClass();
    o2.t_2 composer2 = (o2.t_2) composer;
    composer2.e0(-786242638);
    int value = changed | (composer2.f(server) ? 4 : 2);
    if (composer2.S(value & 1, (value & 19) != 18)) {
      // For a single server, the payload toShareLink() is kept across recompositions until the
      // server bits read 4. The share title is a fixed prefix followed by the display name.
      boolean serverChanged = ((value & 14) == 4);
      Object cachedLink = composer2.P();
      if (serverChanged || cachedLink == o2.o_2.a) {
        cachedLink = server.toShareLink();
        composer2.m0(cachedLink);
      }
      String shareLink = (String) cachedLink;
      QrExportSheet(server.getDisplayName(), oa.y2_2.c(composer2, R.string.export_qr_server_subtitle),
          shareLink, f2.a_2.f("INCY \u2014 ", server.getDisplayName()), onDismiss, composer2, 24576);
    } else {
      composer2.V();
    }
    s1_2 endRestartGroup = composer2.t();
    if (endRestartGroup != null) {
      endRestartGroup.d = new RoutingScreenLambda(server, changed, 27, onDismiss);
    }
  }

  public static final void SubscriptionExportSheet(Subscription subscription, df.a_2 onDismiss, df.a_2 onCopy, o2.p_2 composer, int changed) {
    onDismiss.getClass();
    onCopy.getClass();
    o2.t_2 impl = (o2.t_2) composer;
    impl.e0(-434549108);
    int dirty = changed | (impl.f(subscription) ? 4 : 2) | (impl.h(onCopy) ? 256 : 128);
    if (impl.S(dirty & 1, (dirty & 147) != 146)) {
      Context context = (Context) impl.j(AndroidCompositionLocals_androidKt.b);
      // The title comes from export_sub_sheet_title and the subtitle is the display name.
      // ContentLambda receives the context, the subscription and both callbacks; the 3456 has the
      // same effect as in VlessExportSheet.
      ExportSheet(oa.y2_2.c(impl, R.string.export_sub_sheet_title), subscription.getDisplayName(), onDismiss, w2.e_2.d(241174360, new ContentLambda(14, context, subscription, onDismiss, onCopy), impl), impl, 3456);
    } else {
      impl.V();
    }
    s1_2 scope = impl.t();
    if (scope != null) {
      scope.d = new ScreenContentLambda2(subscription, onDismiss, onCopy, changed, 27);
    }
  }

  public static final void SubscriptionQrSheet(Subscription subscription, df.a_2 onDismiss, o2.p_2 composer, int changed) {
    onDismiss.getClass();
    o2.t_2 impl = (o2.t_2) composer;
    impl.e0(-1102555954);
    int dirty = changed | (impl.f(subscription) ? 4 : 2);
    if (impl.S(dirty & 1, (dirty & 19) != 18)) {
      Context context = (Context) impl.j(AndroidCompositionLocals_androidKt.b);
      boolean subscriptionChanged = (dirty & 14) == 4;
      Object cachedLink = impl.P();
      if (subscriptionChanged || cachedLink == o2.o_2.a) {
        // This uses the same caching as VlessQrSheet, but the payload comes from
        // buildSubscriptionLink. A flagged subscription's QR therefore shows its encoded link
        // whenever encoding succeeds.
        cachedLink = buildSubscriptionLink(context, subscription);
        impl.m0(cachedLink);
      }
      QrExportSheet(subscription.getDisplayName(), oa.y2_2.c(impl, R.string.export_qr_sub_subtitle)
          , (String) cachedLink, "INCY \u2014 ".concat(subscription.getDisplayName()), onDismiss, impl, 24576);
    } else {
      impl.V();
    }
    s1_2 scope = impl.t();
    if (scope != null) {
      scope.d = new RoutingScreenLambda(subscription, changed, 28, onDismiss);
    }
  }

  public static final void copyToClipboard(Context context, String label, String text) {
    context.getClass();
    text.getClass();
    // A missing service, or one that is not a ClipboardManager, makes the method return without
    // copying. A null context or text already throws at getClass.
    Object systemService = context.getSystemService("clipboard");
    ClipboardManager clipboardManager = systemService instanceof ClipboardManager
        ? (ClipboardManager) systemService
        : null;
    if (clipboardManager == null) {
      return;
    }
    clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
  }

  /** Кодирует текст в QR, перебирая уровни коррекции от H до L; null, если не удалось. */
  public static final Bitmap createQrBitmap(int size, String text) {
    text.getClass();
    // Levels are tried from H down to L. Any exception at one level is swallowed and the next,
    // lower level is tried, so a payload too long for H may still fit at M or L. If all four fail,
    // the method returns null.
    Iterator it = sg_2.h(new ke.a_2[] {ke.a_2.H, ke.a_2.Q, ke.a_2.M, ke.a_2.L}).iterator();
    while (it.hasNext()) {
      ke.a_2 level = (ke.a_2) it.next();
      try {
        be.b_2 bitMatrix = cd_2.a(text, size, size, pe.d0_2.c(new oe.l_2[] {
            new oe.l_2(zd.c_2.ERROR_CORRECTION, level), new oe.l_2(zd.c_2.CHARACTER_SET, "UTF-8")}));
        // There is one int per pixel in row-major order, so a size of 640 needs 409600 entries.
        // -16777216 is 0xFF000000 (opaque black) for set cells and -1 is 0xFFFFFFFF (opaque white)
        // for clear cells, as ARGB_8888 expects.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
          for (int x = 0; x < size; x++) {
            pixels[(y * size) + x] = bitMatrix.a(x, y) ? -16777216 : -1;
          }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
      } catch (Exception ignored) {
      }
    }
    return null;
  }

  /** Для подписок с флагом — закодированная ссылка; при ошибке или без флага — исходный URL. */
  public static final String buildSubscriptionLink(Context context, Subscription subscription) {
    String rawUrl = subscription.getUrl();
    context.getClass();
    // Only subscriptions whose getImportedViaCrypt1() is true go through UriCodec.buildLink, with
    // the application context, the result of lf.r_2.V(rawUrl, "#") and the display name. Any
    // Throwable is wrapped in oe.m_2 and then mapped to null, which falls through to the return
    // below.
    if (subscription.getImportedViaCrypt1()) {
      Object result;
      try {
        UriCodec codec = UriCodec.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        result = codec.buildLink(applicationContext, lf.r_2.V(rawUrl, "#"), subscription.getDisplayName()).toString();
      } catch (Throwable th) {
        result = new oe.m_2(th);
      }
      String str = (String) (result instanceof oe.m_2 ? null : result);
      if (str != null) {
        return str;
      }
    }
    // Reached for unflagged subscriptions and whenever the encoded link could not be built.
    return lf.r_2.V(rawUrl, "#");
  }

  public static final void shareText(Context context, String text, String title) {
    context.getClass();
    title.getClass();
    // Opens the system chooser with a text/plain send intent carrying text as EXTRA_TEXT and title
    // as EXTRA_SUBJECT. The chooser itself is given a null title.
    Intent intent = new Intent("android.intent.action.SEND");
    intent.setType("text/plain");
    intent.putExtra("android.intent.extra.TEXT", text);
    intent.putExtra("android.intent.extra.SUBJECT", title);
    context.startActivity(Intent.createChooser(intent, null));
  }
}
