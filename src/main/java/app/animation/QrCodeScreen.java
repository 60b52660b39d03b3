/*
 * Builds the sheet as nested layout nodes: a column that holds a header row, a box for the QR
 * image, the title and link texts, and an action row. Each node is opened with g0, given its
 * measure policy, local map, hash and modifier, and later followed by a matching p(true), so these
 * calls must stay nested in that order. The composer keeps the copy and share callbacks and
 * rebuilds them only when their inputs change. The image icon is built once into a static field
 * shared by every instance.
 */
package app.animation;

import android.content.Context;
import android.graphics.Bitmap;

import app.ui.LinkAndClipboardAction;
import app.share.BitmapShareAction;
import app.ui.theme.AccountInfo;
import app.ui.theme.ConnectionHolder;
import app.ui.theme.ThemeColors;
import app.ui.theme.TypographyKt;

import df.Function0;
import df.Function3;

import app.layout2.b7_2;

import l1.a2_2;
import l1.v1_2;
import l1.w1_2;
import l1.x1_2;

import llc.itdev.incy.R;

import na.ad_2;
import na.xb_2;

import o2.y2_2;

import oe.Unit;

import app.coroutines.u6_2;

/**
 * Content for the QR sheet. It shows a header with the subtitle and a close button, the QR image or an
 * error text, the title and the share link, and then the copy and share actions.
 */
public final class QrCodeScreen implements Function3 {
    /**
     * Supplies the accountInfo spacing values and shapes.cardRadius, which is used for the QR box.
     */
    public final ConnectionHolder sizes;
    /**
     * Despite its name, this value is the size passed for the QR box; the image inside gets 32
     * less.
     */
    public final float padding;
    public final ThemeColors colors;
    public final String title;
    public final String shareLink;
    public final String subtitle;
    public final Function0 onDismiss;
    public final Bitmap qrBitmap;
    /**
     * Captured by both the copy action and the share action, and part of both their rebuild
     * checks.
     */
    public final Context context;
    /**
     * Passed to the share action; a change to it rebuilds that action.
     */
    public final String shareTitle;

    public QrCodeScreen(ConnectionHolder sizes, float padding, ThemeColors colors, String title, String shareLink, String subtitle, Function0 onDismiss, Bitmap qrBitmap, Context context, String shareTitle) {
        this.sizes = sizes;
        this.padding = padding;
        this.colors = colors;
        this.title = title;
        this.shareLink = shareLink;
        this.subtitle = subtitle;
        this.onDismiss = onDismiss;
        this.qrBitmap = qrBitmap;
        this.context = context;
        this.shareTitle = shareTitle;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        o2.p_2 composer = (o2.p_2) composerArg;
        int dirty = (Integer) changedArg;
        // shouldRender is false only when bit 4 is set and bit 0 is clear. For example, dirty 16
        // masks to 16 and gives false, dirty 17 gives true, and dirty 0 gives true.
        boolean shouldRender = (dirty & 0x11) != 16;
        int force = dirty & 1;
        o2.t_2 composerImpl = (o2.t_2) composer;
        // When this check fails nothing is emitted, and the else branch calls V() instead.
        if (composerImpl.S(force, shouldRender)) {
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 fillMaxWidth = a2_2.d(modifier, 1.0F);
            ConnectionHolder sizes = this.sizes;
            AccountInfo accountInfo = sizes.accountInfo;
            // horizontalPadding feeds l1.b_2.w here and also sets the gaps between sections
            // further down.
            c3.r_2 paddingHorizontal = l1.b_2.w(fillMaxWidth, accountInfo.horizontalPadding, 0.0F, 2);
            float contentBottomPadding = accountInfo.contentBottomPadding;
            float spacing = accountInfo.horizontalPadding;
            // contentBottomPadding is passed in the fourth value slot, with zeros in the other
            // three.
            c3.r_2 columnModifier = l1.b_2.y(paddingHorizontal, 0.0F, 0.0F, 0.0F, contentBottomPadding, 7);
            c3.h_2 alignment = c3.c_2.d0;
            l1.v_2 measurePolicy = l1.u_2.a(l1.h_2.c, alignment, composerImpl, 48);
            // The hash is read from composerImpl.T before the node is opened, and is set on the
            // node after it opens.
            int hash = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 materialized = c3.a_2.c(columnModifier, composerImpl);
            b4.i_2 constructor = b4.j_2.b;
            composerImpl.g0();
            // The field S decides whether the node goes through k with the constructor or through
            // p0. The same branch repeats for every node in this method.
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            // Node setters run in a fixed order: measure policy, then local map, then hash, then
            // the modifier materialised from columnModifier.
            y2_2.c(setMeasurePolicy, measurePolicy, composerImpl);
            b4.h_2 setLocalMap = b4.j_2.e;
            y2_2.c(setLocalMap, localMap, composerImpl);
            Integer boxedHash = hash;
            b4.h_2 setCompositeKeyHash = b4.j_2.g;
            y2_2.a(composerImpl, boxedHash, setCompositeKeyHash);
            b4.e_2 applyCompositeKeyHash = b4.j_2.h;
            y2_2.b(composerImpl, applyCompositeKeyHash);
            b4.h_2 setModifier = b4.j_2.d;
            y2_2.c(setModifier, materialized, composerImpl);

            // Header row: label and close button
            c3.r_2 rowModifier = l1.b_2.y(a2_2.d(modifier, 1.0F), 0.0F, 0.0F, 0.0F, accountInfo.bottomPadding, 7);
            c3.i_2 alignment2 = c3.c_2.a0;
            w1_2 measurePolicy2 = v1_2.a(l1.h_2.a, alignment2, composerImpl, 48);
            int hash2 = Long.hashCode(composerImpl.T);
            w2.i_2 localMap2 = composerImpl.l();
            c3.r_2 materialized2 = c3.a_2.c(rowModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            y2_2.c(setMeasurePolicy, measurePolicy2, composerImpl);
            y2_2.c(setLocalMap, localMap2, composerImpl);
            // Receives the hash and both hash setters, which the column passes in two separate
            // calls.
            f2.a_2.w(hash2, composerImpl, setCompositeKeyHash, composerImpl, applyCompositeKeyHash);
            y2_2.c(setModifier, materialized2, composerImpl);
            q4.l_2 fontFamily = TypographyKt.MontserratFamily;
            long sp = u6_2.c(13);
            ThemeColors themeColors = this.colors;
            long headerColor = themeColors.textTertiary;
            c3.r_2 weighted = x1_2.a(1.0F);
            // The header label shows the subtitle and is weighted 1, so it takes the width left over by the
            // 32-size close button.
            b7_2.b(this.subtitle, weighted, headerColor, sp, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 12607488, 0, 261992);
            float closeSize = 32;
            // The close button modifier is built from size 32 and s1.f_2.a. Its background is
            // built from textPrimary and 0.08.
            c3.r_2 closeShape = g3.g_2.b(a2_2.n(modifier, closeSize), s1.f_2.a);
            long closeBackground = j3.u_2.c(themeColors.textPrimary, 0.08F, 0.0F, 14);
            j3.l0_2 rectangleShape = j3.b0_2.b;
            c3.r_2 closeModifier = f1.p_2.g(closeShape, closeBackground, rectangleShape);
            // The close icon reuses SettingsButtonContent kind 3, which draws the ub_2 icon at 14
            // tinted textTertiary.
            w2.d_2 closeContent = w2.e_2.d(1617529286, new SettingsButtonContent(themeColors, 3), composerImpl);
            // onDismiss is passed as the close button's callback.
            j2.t_2.g(this.onDismiss, closeModifier, false, null, null, closeContent, composerImpl, 1572864, 60);
            // Matches the header row's g0. There is one p(true) per opened node, and they come in
            // reverse order of opening.
            composerImpl.p(true);

            // QR image box
            float size = this.padding;
            // The box gets the size from padding, a shape from sizes.shapes.cardRadius and the
            // background j3.u_2.d.
            c3.r_2 boxModifier = f1.p_2.g(g3.g_2.b(a2_2.n(modifier, size), s1.f_2.b(sizes.shapes.cardRadius)), j3.u_2.d, rectangleShape);
            z3.s0_2 measurePolicy3 = l1.o_2.d(c3.c_2.U, false);
            int hash3 = Long.hashCode(composerImpl.T);
            w2.i_2 localMap3 = composerImpl.l();
            c3.r_2 materialized3 = c3.a_2.c(boxModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            y2_2.c(setMeasurePolicy, measurePolicy3, composerImpl);
            y2_2.c(setLocalMap, localMap3, composerImpl);
            f2.a_2.w(hash3, composerImpl, setCompositeKeyHash, composerImpl, applyCompositeKeyHash);
            y2_2.c(setModifier, materialized3, composerImpl);
            Bitmap bitmap = this.qrBitmap;
            // A null bitmap shows the error text instead of an image. The share action below still
            // receives the null bitmap.
            if (bitmap != null) {
                // Each branch starts with its own key and ends with p(false), so the two branches
                // are kept apart.
                composerImpl.c0(-912206204);
                // The image gets the box size minus 32. With padding 240 the box gets 240 and the
                // image 208.
                f1.p_2.d(new j3.g_2(bitmap), "QR", a2_2.n(modifier, size - closeSize), composerImpl, 48, 248);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-911958297);
                // The error text is R.string.profile_qr_error in colors.error, using the same
                // x4.k(3) the title uses.
                b7_2.b(oa.y2_2.c(composerImpl, R.string.profile_qr_error), null, themeColors.error, 0L, null, null, 0L, new x4.k(3), 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 261114);
                composerImpl.p(false);
            }
            // Matches the QR box's g0.
            composerImpl.p(true);

            // Title and share link
            l1.b_2.e(a2_2.f(modifier, spacing), composerImpl);
            long sp2 = u6_2.c(20);
            q4.r_2 semibold = q4.r_2.X;
            long titleColor = themeColors.textPrimary;
            x4.k titleAlign = new x4.k(3);
            // The title uses a size built from 20, semibold weight and MontserratFamily, coloured
            // textPrimary.
            b7_2.b(this.title, null, titleColor, sp2, semibold, fontFamily, 0L, titleAlign, 0L, 2, false, 2, 0, null, composerImpl, 14180352, 24960, 240426);
            // A gap built from textSpacing separates the title from the link.
            l1.b_2.e(a2_2.f(modifier, accountInfo.textSpacing), composerImpl);
            long sp3 = u6_2.c(10);
            long linkColor = themeColors.textTertiary;
            x4.k linkAlign = new x4.k(3);
            String shareLinkText = this.shareLink;
            // The link uses q4.i_2.S instead of MontserratFamily and a size built from 10,
            // coloured textTertiary like the header label.
            b7_2.b(shareLinkText, null, linkColor, sp3, null, q4.i_2.S, 0L, linkAlign, 0L, 2, false, 2, 0, null, composerImpl, 24576, 24960, 240490);

            // Action row: copy link and share image
            c3.r_2 actionsModifier = md.d_2.e(modifier, spacing, composerImpl, modifier, 1.0F);
            // Items in the action row are spaced by accountInfo.rowSpacing.
            w1_2 measurePolicy4 = v1_2.a(l1.h_2.g(accountInfo.rowSpacing), c3.c_2.Z, composerImpl, 0);
            int hash4 = Long.hashCode(composerImpl.T);
            w2.i_2 localMap4 = composerImpl.l();
            c3.r_2 materialized4 = c3.a_2.c(actionsModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            y2_2.c(setMeasurePolicy, measurePolicy4, composerImpl);
            y2_2.c(setLocalMap, localMap4, composerImpl);
            f2.a_2.w(hash4, composerImpl, setCompositeKeyHash, composerImpl, applyCompositeKeyHash);
            y2_2.c(setModifier, materialized4, composerImpl);
            // Both action cards get the same weight 1 modifier.
            c3.r_2 copyModifier = x1_2.a(1.0F);
            p3.g_2 copyIcon = xb_2.a();
            String copyLabel = oa.y2_2.c(composerImpl, R.string.export_action_copy_url);
            Context context = this.context;
            // The copy action is reused and rebuilt only when context or shareLinkText changes,
            // or when the stored value is still the empty marker.
            boolean copyChanged = composerImpl.h(context) | composerImpl.f(shareLinkText);
            Object composing = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            if (copyChanged || composing == empty) {
                // The action is built from shareLinkText with kind 10.
                composing = new LinkAndClipboardAction(10, context, shareLinkText);
                composerImpl.m0(composing);
            }
            // The copy card passes false where the share card passes true, in the same argument
            // slot.
            ExportUtils.ExportItemCard(copyModifier, copyIcon, copyLabel, false, (Function0) composing, composerImpl, 0, 8);
            c3.r_2 shareModifier = x1_2.a(1.0F);
            p3.g_2 iconPainter = ad_2.a;
            // ad_2.a is a static field, so the 24 by 24 vector named Filled.Image built here is
            // reused by every later call and by every instance.
            if (iconPainter == null) {
                // Builds the image icon once and caches it
                p3.f_2 iconBuilder = new p3.f_2("Filled.Image", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = p3.j0_2.a;
                j3.r0_2 fill = new j3.r0_2(j3.u_2.b);
                d8.l_2 pathBuilder = new d8.l_2(3);
                pathBuilder.q(21.0F, 19.0F);
                pathBuilder.x(5.0F);
                pathBuilder.i(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                pathBuilder.m(5.0F);
                pathBuilder.i(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                pathBuilder.y(14.0F);
                pathBuilder.i(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                pathBuilder.n(14.0F);
                pathBuilder.i(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                pathBuilder.f();
                pathBuilder.q(8.5F, 13.5F);
                pathBuilder.p(2.5F, 3.01F);
                pathBuilder.o(14.5F, 12.0F);
                pathBuilder.p(4.5F, 6.0F);
                pathBuilder.m(5.0F);
                pathBuilder.p(3.5F, -4.5F);
                pathBuilder.f();
                p3.f_2.a(iconBuilder, pathBuilder.a, 0, fill);
                // The icon is stored right after it is built, so the next call finds the field
                // non-null and skips building.
                iconPainter = iconBuilder.b();
                ad_2.a = iconPainter;
            }
            String shareLabel = oa.y2_2.c(composerImpl, R.string.export_qr_share_image);
            // As with the copy action, objects are checked with h and the string with f.
            boolean shareChanged = composerImpl.h(bitmap) | composerImpl.h(context);
            String chooserTitle = this.shareTitle;
            boolean anyChanged = shareChanged | composerImpl.f(chooserTitle);
            Object composing2 = composerImpl.P();
            if (anyChanged || composing2 == empty) {
                // Rebuilt only when bitmap, context or shareTitle changes, or when the stored value
                // is still the empty marker.
                composing2 = new BitmapShareAction(bitmap, context, chooserTitle, 4);
                composerImpl.m0(composing2);
            }
            ExportUtils.ExportItemCard(shareModifier, iconPainter, shareLabel, true, (Function0) composing2, composerImpl, 3072, 0);
            // These two calls match the action row's g0 and the column's g0, closing the innermost
            // one first.
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            // Reached when the render check at the top fails; nothing else is emitted.
            composerImpl.V();
        }
        // Always Unit, whichever branch ran.
        return Unit.INSTANCE;
    }
}
