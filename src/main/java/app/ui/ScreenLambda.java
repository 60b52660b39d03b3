/*
 * Implements a three-argument function whose invoke picks one UI content body by the kind field
 * and emits it through the composer passed as the second argument, reading the third argument as
 * an integer flag word. Each body casts the two captured objects in its own way, so one class
 * serves about sections, a backup-import card, a reset-settings button with its confirm dialog, a
 * haptic switch row, stat rows and cards, a per-app header, a list host and the server list. All
 * bodies except kind 5 first ask the composer whether to run and call V() when it declines. Layout
 * bodies open each node through g0 and a fixed setter sequence, then close it before returning the
 * shared unit value.
 */
package app.ui;

import android.content.Context;

import app.components.AboutInfoContent;
import app.components.SettingsComponents;
import app.components.StateLambda;
import app.theme.CornerRadii;
import app.theme.Dimens;
import app.theme.Spacing;
import app.animation.ServerListScreens;
import app.keys.ByteCountFormatter;
import app.keys.DeviceUtils;
import app.vpn2.ConnectionStats;
import app.stats.TrafficStats;
import app.stats.StatsComponents;
import app.ui.theme.ThemeColors;
import app.logging.LogLevel;
import app.subscription.SettingsViewModel;

import app.layout2.b7_2;

import java.util.Set;

import kotlin.jvm.functions.Function1;


import llc.itdev.incy.R;

import na.af_2;
import na.cd_2;
import na.hf_2;
import na.ma_2;
import na.oa_2;
import na.zf_2;


import app.coroutines.u6_2;

/**
 * Runs one of the bodies chosen by kind (1 to 3, 5, 7 to 10, 13, 15 and 21, and every other value falls
 * into the default branch). The two captured values change type with kind, so a caller must pair kind with matching
 * first and second objects, or the casts throw ClassCastException.
 */
public final class ScreenLambda implements df.p_2 {
    /**
     * Selects the branch in invoke; any value without its own case, such as 0, 4, 11 or 22, runs
     * the default server-list body.
     */
    public final int kind;
    /**
     * Meaning depends on kind: for example an o2.v2_2 for kind 1, a Context for kind 2,
     * ThemeColors for kinds 3, 5, 9 and 13, a list builder for 15, an icon for 21 and a connect
     * callback by default.
     */
    public final Object first;
    /**
     * Partner of first whose type also depends on kind, such as a launcher for kind 3, a content
     * lambda for kind 5, ConnectionStats for kind 9 or the list state for kind 15.
     */
    public final Object second;

    /**
     * Stores the three values without checking them, so a mismatch between kind and the captured
     * types only shows up later as a ClassCastException inside invoke.
     */
    public ScreenLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 21 body, reached only from invoke: draws the captured icon with the captured
     * description at a 16 size on the base modifier, using the default tint value 0L.
     */
    private final Object renderLabelledIcon(Object arg1, Object arg2, Object arg3) {
        p3.g_2 icon = (p3.g_2) this.first;
        String description = (String) this.second;
        o2.t_2 composer = (o2.t_2) arg2;
        int flags = (Integer) arg3;
        // Masking with 0x11 keeps bits 0 and 4; only the value 16 (bit 4 set, bit 0 clear) turns
        // composing off. For example flags 16 gives false, while 17 gives 17 and 0 gives 0, both
        // true.
        boolean shouldCompose = (flags & 0x11) != 16;
        int skipBit = flags & 1;
        // The low bit and the computed flag both go to S; when it returns false nothing is emitted
        // and V() is called instead.
        if (composer.S(skipBit, shouldCompose)) {
            j2.h2.b(icon, description, l1.a2_2.n(c3.o_2.b, 16), 0L, composer, 384, 8);
        } else {
            composer.V();
        }
        // Every branch returns this same shared value, so the caller gets no data back from
        // invoke.
        return oe.c0_2.a;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Reads kind once so the switch runs on a single value for this call.
        int currentKind = kind;
        // Shape passed to every background call below, for cards, buttons and the small dot in
        // kind 9.
        j3.l0_2 defaultShape = j3.b0_2.b;
        // Base modifier that each layout chain below starts from.
        c3.o_2 modifier = c3.o_2.b;
        // Marker that P() returns for an unfilled slot; each cached object below is built only
        // when P() gives back this marker.
        o2.g_2 empty = o2.o_2.a;
        oe.c0_2 unit = oe.c0_2.a;
        Object secondArg = second;
        Object firstArg = this.first;
        // Kept false, so in kinds 10 and 13 the conditional gives the same result as the plain
        // check used by the other kinds.
        boolean defaultCompose = false;
        switch (currentKind) {
            // Kind 1: wraps the two captured values in AboutInfoContent and shows it inside a
            // settings section titled by the about-information string.
            case 1:
                {
                    o2.v2_2 firstInfo = (o2.v2_2) firstArg;
                    o2.v2_2 secondInfo = (o2.v2_2) secondArg;
                    o2.t_2 composer = (o2.t_2) arg2;
                    int flags = (Integer) arg3;
                    boolean shouldCompose = (flags & 0x11) != 16;
                    if (composer.S(flags & 1, shouldCompose)) {
                        // The 48 passed last is a flag word for Section, and the content lambda is
                        // wrapped through w2.e_2.d with a fixed integer before being passed on.
                        SettingsComponents.Section(oa.y2_2.c(composer, R.string.about_information),
                                w2.e_2.d(-1875317566, new AboutInfoContent(firstInfo, secondInfo, 0), composer),
                                composer, 48);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 2:
                {
                    // Kind 2: needs an Android Context and theme colours, which are handed to
                    // AboutLinksContent with the selector 4.
                    Context context = (Context) firstArg;
                    ThemeColors colors = (ThemeColors) secondArg;
                    o2.t_2 composer = (o2.t_2) arg2;
                    int flags = (Integer) arg3;
                    boolean shouldCompose = (flags & 0x11) != 16;
                    if (composer.S(flags & 1, shouldCompose)) {
                        SettingsComponents.Section(oa.y2_2.c(composer, R.string.about_links),
                                w2.e_2.d(12198763, new AboutLinksContent(4, context, colors), composer), composer, 48);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 3:
                {
                    ThemeColors colors = (ThemeColors) firstArg;
                    // Read once because both the outer card and the import button use the same
                    // background colour.
                    long cardBackground = colors.cardBackground;
                    d.j_2 launcher = (d.j_2) secondArg;
                    o2.t_2 composer = (o2.t_2) arg2;
                    int flags = (Integer) arg3;
                    boolean shouldCompose = (flags & 0x11) != 16;
                    if (composer.S(flags & 1, shouldCompose)) {
                        // Outer card: full width, clipped to radius 16, filled with the card
                        // background, bordered 1 wide in cardBorder with the same radius, then
                        // padded 16 on all sides.
                        c3.r_2 fullWidth = l1.a2_2.d(modifier, 1.0F);
                        float padding = 16;
                        c3.r_2 clipped = g3.g_2.b(fullWidth, s1.f_2.b(padding));
                        long borderColor = colors.cardBorder;
                        c3.r_2 withBackground = f1.p_2.g(clipped, cardBackground, defaultShape);
                        float borderWidth = 1;
                        c3.r_2 cardModifier = l1.b_2.u(f1.p_2.i(withBackground, borderWidth, borderColor,
                                s1.f_2.b(padding)), padding);
                        // Column policy for the card. The lines that follow emit the node: they
                        // take the key and locals, materialize the modifier, then create a new
                        // node or reuse the current one depending on composer.S.
                        l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        w2.i_2 locals = composer.l();
                        c3.r_2 materialized = c3.a_2.c(cardModifier, composer);
                        b4.k.a.getClass();
                        b4.i_2 constructor = b4.j_2.b;
                        // Nodes are created or reused only between g0 and the later close, so this
                        // ordering must hold for every nested layout in this body.
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        // Setters run in a fixed order: measure policy, locals, composite key,
                        // apply step, modifier. The box and row below repeat the same order
                        // through f2.a_2.w for the middle two.
                        b4.h_2 setMeasurePolicy = b4.j_2.f;
                        o2.y2_2.c(setMeasurePolicy, columnPolicy, composer);
                        b4.h_2 setLocals = b4.j_2.e;
                        o2.y2_2.c(setLocals, locals, composer);
                        Integer keyHash = compositeKey;
                        b4.h_2 setCompositeKey = b4.j_2.g;
                        o2.y2_2.a(composer, keyHash, setCompositeKey);
                        b4.e_2 applyNode = b4.j_2.h;
                        o2.y2_2.b(composer, applyNode);
                        b4.h_2 setModifier = b4.j_2.d;
                        o2.y2_2.c(setModifier, materialized, composer);
                        // Title at size 15 in semi-bold primary text; the flag words passed last
                        // to b7_2.b differ between calls that pass a weight and those that pass
                        // null.
                        String title = oa.y2_2.c(composer, R.string.backup_import_title);
                        long titleSize = u6_2.c(15);
                        q4.r_2 semiBold = q4.r_2.W;
                        b7_2.b(title, null, colors.textPrimary, titleSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 1597440, 0, 262058);
                        // xg.w_2.d receives the base modifier, the value 6 and the description
                        // resource, and returns the description text drawn below at size 13 in
                        // secondary colour.
                        String description = xg.w_2.d(modifier, 6, composer, R.string.backup_import_description,
                                composer);
                        long descriptionSize = u6_2.c(13);
                        b7_2.b(description, null, colors.textSecondary, descriptionSize, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 24576, 0, 262122);
                        float buttonSpacing = 14;
                        // md.d_2.e is given the spacing 14 and a full-width fraction of 1.0 and
                        // returns the base modifier for the import button.
                        c3.r_2 buttonBase = md.d_2.e(modifier, buttonSpacing, composer, modifier, 1.0F);
                        float buttonCorner = 12;
                        c3.r_2 buttonCard = f1.p_2.i(f1.p_2.g(g3.g_2.b(buttonBase, s1.f_2.b(buttonCorner)),
                                cardBackground, defaultShape), borderWidth, borderColor, s1.f_2.b(buttonCorner));
                        // The click handler is rebuilt when h() reports the launcher as changed or
                        // when the slot is still empty, so the handler keeps the current launcher
                        // and is not recreated on every pass.
                        boolean launcherChanged = composer.h(launcher);
                        Object onClick = composer.P();
                        // Example: on the first pass P() returns the empty marker, so a new
                        // a3.f0_2 wrapping the launcher with selector 11 is stored with m0; later
                        // passes with the same launcher reuse it.
                        if (launcherChanged || onClick == empty) {
                            onClick = new a3.f0_2(launcher, 11);
                            composer.m0(onClick);
                        }
                        // The click handler is attached before the extra padding, so the whole
                        // padded button area responds, with 14 passed as the vertical padding.
                        c3.r_2 buttonModifier = l1.b_2.w(f1.a0_2.c(buttonCard, false, null, null, (df.a_2) onClick, 15),
                                0.0F, buttonSpacing, 1);
                        // Box inside the button, created through the same node setter sequence as
                        // the outer column and reusing its constructor and setters.
                        z3.s0_2 boxPolicy = l1.o_2.d(c3.c_2.U, false);
                        int boxKey = Long.hashCode(composer.T);
                        w2.i_2 boxLocals = composer.l();
                        c3.r_2 boxModifier = c3.a_2.c(buttonModifier, composer);
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        o2.y2_2.c(setMeasurePolicy, boxPolicy, composer);
                        o2.y2_2.c(setLocals, boxLocals, composer);
                        f2.a_2.w(boxKey, composer, setCompositeKey, composer, applyNode);
                        o2.y2_2.c(setModifier, boxModifier, composer);
                        // Row that places the icon and label side by side, centred vertically.
                        c3.i_2 centerVertically = c3.c_2.a0;
                        l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.a, centerVertically, composer, 48);
                        int rowKey = Long.hashCode(composer.T);
                        w2.i_2 rowLocals = composer.l();
                        c3.r_2 rowModifier = c3.a_2.c(modifier, composer);
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        o2.y2_2.c(setMeasurePolicy, rowPolicy, composer);
                        o2.y2_2.c(setLocals, rowLocals, composer);
                        f2.a_2.w(rowKey, composer, setCompositeKey, composer, applyNode);
                        o2.y2_2.c(setModifier, rowModifier, composer);
                        // The value 16 held in padding also sets the icon size here.
                        p3.g_2 icon = ma_2.a();
                        long iconTint = colors.textPrimary;
                        j2.h2.b(icon, null, l1.a2_2.n(modifier, padding), iconTint, composer, 432, 0);
                        b7_2.b(md.d_2.i(modifier, 8, composer, R.string.backup_import_button, composer), null,
                                colors.textPrimary, u6_2.c(15), semiBold, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 1597440, 0, 262058);
                        // Closes the nested layouts opened above (card column, button box and row)
                        // before the body returns.
                        a1.t_2.x(composer, true, true, true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 5:
                {
                    // Kind 5: a card that wraps the captured content lambda. It has no flag check,
                    // so it always emits.
                    ThemeColors vpnColors = (ThemeColors) firstArg;
                    w2.d_2 content = (w2.d_2) secondArg;
                    // Cast to o2.p_2 for the general calls and again to o2.t_2 below for the
                    // members used by node emission; both refer to the same object.
                    o2.p_2 composer = (o2.p_2) arg2;
                    // Top padding of 8 comes before clipping, so the gap sits outside the rounded
                    // card. The inner padding of 16 is added last, inside the border.
                    c3.r_2 topPadded = l1.b_2.y(l1.a2_2.d(modifier, 1.0F), 0.0F, 8, 0.0F, 0.0F, 13);
                    float padding = 16;
                    c3.r_2 cardModifier = l1.b_2.u(f1.p_2.i(f1.p_2.g(g3.g_2.b(topPadded, s1.f_2.b(padding)),
                            vpnColors.cardBackground, defaultShape), 1, vpnColors.cardBorder, s1.f_2.b(padding)),
                            padding);
                    l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composer, 0);
                    o2.t_2 composerImpl = (o2.t_2) composer;
                    int compositeKey = Long.hashCode(composerImpl.T);
                    w2.i_2 locals = composerImpl.l();
                    c3.r_2 materialized = c3.a_2.c(cardModifier, composer);
                    b4.k.a.getClass();
                    b4.i_2 constructor = b4.j_2.b;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.p0();
                    }
                    o2.y2_2.c(b4.j_2.f, columnPolicy, composer);
                    o2.y2_2.c(b4.j_2.e, locals, composer);
                    o2.y2_2.a(composer, compositeKey, b4.j_2.g);
                    o2.y2_2.b(composer, b4.j_2.h);
                    o2.y2_2.c(b4.j_2.d, materialized, composer);
                    // Runs the caller's content inside the open column with a flag word of 0; the
                    // p(true) after it closes that column.
                    content.invoke(composer, Integer.valueOf(0));
                    composerImpl.p(true);
                    return unit;
                }
            case 6:
                {
                    // Kind 6: a full-width reset-settings button whose press sets a remembered
                    // flag, and a confirm dialog shown while that flag is true.
                    Dimens dimens = (Dimens) firstArg;
                    SettingsViewModel settingsViewModel = (SettingsViewModel) secondArg;
                    o2.t_2 composer = (o2.t_2) arg2;
                    int flags = (Integer) arg3;
                    boolean shouldCompose = (flags & 0x11) != 16;
                    if (composer.S(flags & 1, shouldCompose)) {
                        // The confirm flag is created once as a state holding false and cached in
                        // this slot, so it keeps its value across passes until a StateLambda
                        // changes it.
                        Object confirmState = composer.P();
                        if (confirmState == empty) {
                            confirmState = o2.j_2.u(Boolean.FALSE);
                            composer.m0(confirmState);
                        }
                        o2.z0_2 showResetConfirm = (o2.z0_2) confirmState;
                        c3.r_2 fullWidth = l1.a2_2.d(modifier, 1.0F);
                        Spacing spacing = dimens.spacing;
                        CornerRadii corners = dimens.corners;
                        // Horizontal padding from the spacing dimens, then clip, fill and a 1-wide
                        // border, all using the card corner radius from the dimens. The fill and
                        // border colours are fixed values rather than theme colours.
                        c3.r_2 buttonModifier = f1.p_2.i(f1.p_2.g(g3.g_2.b(l1.b_2.w(fullWidth, spacing.horizontal, 0.0F,
                                2), s1.f_2.b(corners.card)), j3.b0_2.c(553600068), defaultShape), 1,
                                j3.b0_2.c(1090470980), s1.f_2.b(corners.card));
                        Object onClick = composer.P();
                        if (onClick == empty) {
                            // StateLambda with selector 15 on the confirm flag, cached once; it is
                            // the button's click handler.
                            onClick = new StateLambda(showResetConfirm, 15);
                            composer.m0(onClick);
                        }
                        c3.r_2 clickable = l1.b_2.w(f1.a0_2.c(buttonModifier, false, null, null, (df.a_2) onClick, 15),
                                0.0F, 14, 1);
                        z3.s0_2 boxPolicy = l1.o_2.d(c3.c_2.U, false);
                        int compositeKey = Long.hashCode(composer.T);
                        w2.i_2 locals = composer.l();
                        c3.r_2 materialized = c3.a_2.c(clickable, composer);
                        b4.k.a.getClass();
                        b4.i_2 constructor = b4.j_2.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        o2.y2_2.c(b4.j_2.f, boxPolicy, composer);
                        o2.y2_2.c(b4.j_2.e, locals, composer);
                        o2.y2_2.a(composer, compositeKey, b4.j_2.g);
                        o2.y2_2.b(composer, b4.j_2.h);
                        o2.y2_2.c(b4.j_2.d, materialized, composer);
                        String resetSettingsText = oa.y2_2.c(composer, R.string.settings_reset_settings);
                        long textSize = u6_2.c(15);
                        q4.r_2 medium = q4.r_2.V;
                        b7_2.b(resetSettingsText, null, j3.b0_2.d(4294919236L), textSize, medium, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 1597824, 0, 262058);
                        // Closes the button box before the dialog group, so the dialog sits beside
                        // the button and not inside it.
                        composer.p(true);
                        // Each branch opens a group with its own value through c0 and closes it
                        // with p(false), so both paths leave the composer at the same depth.
                        if ((Boolean) showResetConfirm.getValue()) {
                            composer.c0(474832432);
                            Object onDismiss = composer.P();
                            if (onDismiss == empty) {
                                // Selector 16 on the same flag gives the dialog its dismiss
                                // callback. It is also cached once, since the flag object never
                                // changes.
                                onDismiss = new StateLambda(showResetConfirm, 16);
                                composer.m0(onDismiss);
                            }
                            // The view model goes straight to the dialog, which therefore handles
                            // the reset action itself.
                            SettingsComponents.ResetSettingsDialog(48, (df.a_2) onDismiss, settingsViewModel, composer);
                            composer.p(false);
                        } else {
                            composer.c0(475006373);
                            composer.p(false);
                        }
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 7:
                {
                    // Kind 7: a switch row bound to the haptic setting value and the view model.
                    SettingsViewModel settingsViewModel = (SettingsViewModel) firstArg;
                    o2.v2_2 hapticFeedbackEnabled = (o2.v2_2) secondArg;
                    o2.t_2 composer = (o2.t_2) arg2;
                    int flags = (Integer) arg3;
                    boolean shouldCompose = (flags & 0x11) != 16;
                    if (composer.S(flags & 1, shouldCompose)) {
                        p3.g_2 vibrationIcon = zf_2.b;
                        // The icon is built from path commands only on first use and stored in the
                        // static zf_2.b, so every later pass and every instance reuses the same
                        // icon object.
                        if (vibrationIcon == null) {
                            p3.f_2 builder = new p3.f_2("Filled.Vibration", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                    96);
                            int defaultFillType = p3.j0_2.a;
                            long black = j3.u_2.b;
                            j3.r0_2 fillColor = new j3.r0_2(black);
                            d8.l_2 pathBuilder = new d8.l_2(3);
                            pathBuilder.q(0.0F, 15.0F);
                            pathBuilder.n(2.0F);
                            pathBuilder.o(2.0F, 9.0F);
                            pathBuilder.o(0.0F, 9.0F);
                            pathBuilder.y(6.0F);
                            pathBuilder.f();
                            pathBuilder.q(3.0F, 17.0F);
                            pathBuilder.n(2.0F);
                            pathBuilder.o(5.0F, 7.0F);
                            pathBuilder.o(3.0F, 7.0F);
                            pathBuilder.y(10.0F);
                            pathBuilder.f();
                            pathBuilder.q(22.0F, 9.0F);
                            pathBuilder.y(6.0F);
                            pathBuilder.n(2.0F);
                            pathBuilder.o(24.0F, 9.0F);
                            pathBuilder.n(-2.0F);
                            pathBuilder.f();
                            pathBuilder.q(19.0F, 17.0F);
                            pathBuilder.n(2.0F);
                            pathBuilder.o(21.0F, 7.0F);
                            pathBuilder.n(-2.0F);
                            pathBuilder.y(10.0F);
                            pathBuilder.f();
                            pathBuilder.q(16.5F, 3.0F);
                            pathBuilder.n(-9.0F);
                            pathBuilder.h(6.67F, 3.0F, 6.0F, 3.67F, 6.0F, 4.5F);
                            pathBuilder.y(15.0F);
                            pathBuilder.i(0.0F, 0.83F, 0.67F, 1.5F, 1.5F, 1.5F);
                            pathBuilder.n(9.0F);
                            pathBuilder.i(0.83F, 0.0F, 1.5F, -0.67F, 1.5F, -1.5F);
                            pathBuilder.y(-15.0F);
                            pathBuilder.i(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                            pathBuilder.f();
                            pathBuilder.q(16.0F, 19.0F);
                            pathBuilder.o(8.0F, 19.0F);
                            pathBuilder.o(8.0F, 5.0F);
                            pathBuilder.n(8.0F);
                            pathBuilder.y(14.0F);
                            pathBuilder.f();
                            // Adds the finished path with the black fill to the builder before b()
                            // produces the icon.
                            p3.f_2.a(builder, pathBuilder.a, 0, fillColor);
                            vibrationIcon = builder.b();
                            zf_2.b = vibrationIcon;
                        }
                        String title = oa.y2_2.c(composer, R.string.settings_haptic_feedback);
                        String subtitle = oa.y2_2.c(composer, R.string.settings_haptic_feedback_subtitle);
                        // The switch state is read from the state holder during this pass; the
                        // view model is only used inside the change handler.
                        boolean checked = (Boolean) hapticFeedbackEnabled.getValue();
                        boolean changed = composer.h(settingsViewModel);
                        Object onCheckedChange = composer.P();
                        // The handler is rebuilt when h() reports a different view model, so it
                        // never points to an old one.
                        if (changed || onCheckedChange == empty) {
                            onCheckedChange = new FlagGContinuation(settingsViewModel, 21);
                            composer.m0(onCheckedChange);
                        }
                        // The true before the handler and the 24576 flag word are passed unchanged
                        // to SwitchRow.
                        SettingsComponents.SwitchRow(vibrationIcon, title, subtitle, checked, true,
                                (Function1) onCheckedChange, composer, 24576);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 8:
                {
                    // Kind 8: the log level title in accent colour at size 13, a 4-wide gap, then
                    // an accent icon at size 16.
                    LogLevel level = (LogLevel) firstArg;
                    ThemeColors vpnColors = (ThemeColors) secondArg;
                    o2.t_2 composer = (o2.t_2) arg2;
                    int flags = (Integer) arg3;
                    boolean shouldCompose = (flags & 0x11) != 16;
                    if (composer.S(flags & 1, shouldCompose)) {
                        // The text comes from the level's own title resource, so each LogLevel
                        // shows its own label.
                        String label = oa.y2_2.c(composer, level.getTitleRes());
                        long textSize = u6_2.c(13);
                        b7_2.b(label, null, vpnColors.accent, textSize, q4.r_2.V, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 1597440, 0, 262058);
                        l1.b_2.e(l1.a2_2.r(modifier, 4), composer);
                        p3.g_2 icon = cd_2.a();
                        long iconTint = vpnColors.accent;
                        j2.h2.b(icon, null, l1.a2_2.n(modifier, 16), iconTint, composer, 432, 0);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 9:
                {
                    // Kind 9: a session stats panel, made of a header row with a dot and title, a
                    // spacer of 16, then a spaced row of sent, received and time items.
                    ThemeColors vpnColors = (ThemeColors) firstArg;
                    ConnectionStats sessionStats = (ConnectionStats) secondArg;
                    o2.t_2 composer = (o2.t_2) arg2;
                    int flags = (Integer) arg3;
                    boolean shouldCompose = (flags & 0x11) != 16;
                    if (composer.S(flags & 1, shouldCompose)) {
                        float padding = 16;
                        c3.r_2 padded = l1.b_2.u(modifier, padding);
                        l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        w2.i_2 locals = composer.l();
                        c3.r_2 materialized = c3.a_2.c(padded, composer);
                        b4.k.a.getClass();
                        b4.i_2 constructor = b4.j_2.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        b4.h_2 setMeasurePolicy = b4.j_2.f;
                        o2.y2_2.c(setMeasurePolicy, columnPolicy, composer);
                        b4.h_2 setLocals = b4.j_2.e;
                        o2.y2_2.c(setLocals, locals, composer);
                        Integer keyHash = compositeKey;
                        b4.h_2 setCompositeKey = b4.j_2.g;
                        o2.y2_2.a(composer, keyHash, setCompositeKey);
                        b4.e_2 applyNode = b4.j_2.h;
                        o2.y2_2.b(composer, applyNode);
                        b4.h_2 setModifier = b4.j_2.d;
                        o2.y2_2.c(setModifier, materialized, composer);
                        c3.i_2 centerVertically = c3.c_2.a0;
                        // Header row: a 12-size circle filled with a fixed colour, then the
                        // session title, separated by md.d_2.i with a gap of 8.
                        l1.w1_2 headerPolicy = l1.v1_2.a(l1.h_2.a, centerVertically, composer, 48);
                        int headerKey = Long.hashCode(composer.T);
                        w2.i_2 headerLocals = composer.l();
                        c3.r_2 headerModifier = c3.a_2.c(modifier, composer);
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        o2.y2_2.c(setMeasurePolicy, headerPolicy, composer);
                        o2.y2_2.c(setLocals, headerLocals, composer);
                        f2.a_2.w(headerKey, composer, setCompositeKey, composer, applyNode);
                        o2.y2_2.c(setModifier, headerModifier, composer);
                        l1.o_2.a(f1.p_2.g(g3.g_2.b(l1.a2_2.n(modifier, 12), s1.f_2.a), j3.b0_2.d(4283215696L),
                                defaultShape), composer, 0);
                        b7_2.b(md.d_2.i(modifier, 8, composer, R.string.stats_session, composer), null,
                                vpnColors.textPrimary, u6_2.c(16), q4.r_2.W, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 1597440, 0, 262058);
                        // Closes the header row only; the outer column stays open for the spacer
                        // and the stats row.
                        composer.p(true);
                        l1.b_2.e(l1.a2_2.f(modifier, padding), composer);
                        c3.r_2 fullWidth = l1.a2_2.d(modifier, 1.0F);
                        // The stats row uses the l1.h_2.f arrangement and flag word 6, spreading
                        // the three items across the full width.
                        l1.w1_2 statsPolicy = l1.v1_2.a(l1.h_2.f, c3.c_2.Z, composer, 6);
                        int statsKey = Long.hashCode(composer.T);
                        w2.i_2 statsLocals = composer.l();
                        c3.r_2 statsModifier = c3.a_2.c(fullWidth, composer);
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        o2.y2_2.c(setMeasurePolicy, statsPolicy, composer);
                        o2.y2_2.c(setLocals, statsLocals, composer);
                        f2.a_2.w(statsKey, composer, setCompositeKey, composer, applyNode);
                        o2.y2_2.c(setModifier, statsModifier, composer);
                        p3.g_2 uploadIcon = oa_2.a();
                        String sentLabel = oa.y2_2.c(composer, R.string.stats_sent);
                        // The sent item passes the upload rate and the total upload bytes
                        // formatted by ByteCountFormatter in the default locale.
                        Long sentRate = sessionStats.uploadRate;
                        int byteBase = ByteCountFormatter.unitIndex;
                        StatsComponents.TrafficStatItem(uploadIcon, sentLabel, sentRate,
                                ByteCountFormatter.formatBytesWithDefaultLocale(sessionStats.getTotalUploadBytes()), null, j3.b0_2.d(4283215696L), composer,
                                196608, 16);
                        // The received item mirrors the sent one with the download rate, formatted
                        // download total and the accent colour.
                        StatsComponents.TrafficStatItem(ma_2.a(), oa.y2_2.c(composer, R.string.stats_received),
                                sessionStats.downloadRate, ByteCountFormatter.formatBytesWithDefaultLocale(sessionStats.getTotalDownloadBytes()), null,
                                vpnColors.accent, composer, 0, 16);
                        p3.g_2 timerIcon = hf_2.a();
                        String timeLabel = oa.y2_2.c(composer, R.string.stats_time);
                        Long duration = sessionStats.duration;
                        // The time item passes no rate or byte text. The duration goes through
                        // DeviceUtils.formatClock, and a null duration shows the literal 00:00.
                        StatsComponents.TrafficStatItem(timerIcon, timeLabel, null, null,
                                duration != null ? DeviceUtils.formatClock(duration.longValue()) : "00:00",
                                j3.b0_2.d(4294940672L), composer, 196992, 8);
                        // Two closes: the first ends the stats row and the second the outer
                        // column, matching the three nodes opened in this body.
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 10:
                {
                    // Kind 10: two equal stat cards in a full-width row with spacing 12, showing
                    // formatted duration and connection count.
                    TrafficStats summary = (TrafficStats) firstArg;
                    ThemeColors vpnColors = (ThemeColors) secondArg;
                    o2.t_2 composer = (o2.t_2) arg2;
                    int flags = (Integer) arg3;
                    boolean shouldCompose = (flags & 0x11) != 16 ? true : defaultCompose;
                    int skipBit = flags & 1;
                    if (composer.S(skipBit, shouldCompose)) {
                        c3.r_2 fullWidth = l1.a2_2.d(modifier, 1.0F);
                        l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.g(12), c3.c_2.Z, composer, 6);
                        int compositeKey = Long.hashCode(composer.T);
                        w2.i_2 locals = composer.l();
                        c3.r_2 materialized = c3.a_2.c(fullWidth, composer);
                        b4.k.a.getClass();
                        b4.i_2 constructor = b4.j_2.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        o2.y2_2.c(b4.j_2.f, rowPolicy, composer);
                        o2.y2_2.c(b4.j_2.e, locals, composer);
                        o2.y2_2.a(composer, compositeKey, b4.j_2.g);
                        o2.y2_2.b(composer, b4.j_2.h);
                        o2.y2_2.c(b4.j_2.d, materialized, composer);
                        // Each card gets a weight of 1.0 from l1.x1_2.a, so the two cards split
                        // the row's width evenly.
                        StatsComponents.StatCard(hf_2.a(), oa.y2_2.c(composer, R.string.stats_time),
                                DeviceUtils.formatDuration(summary.duration), vpnColors.accent, l1.x1_2.a(1.0F),
                                composer, 0);
                        // The connection count is turned into text with String.valueOf, so 0 shows
                        // as 0.
                        StatsComponents.StatCard(af_2.a(), oa.y2_2.c(composer, R.string.stats_connections),
                                String.valueOf(summary.connections), j3.b0_2.d(4283215696L), l1.x1_2.a(1.0F), composer,
                                3072);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 13:
                {
                    // Kind 13: the per-app header row with the section title on the left and the
                    // selected-app count on the right.
                    ThemeColors vpnColors = (ThemeColors) firstArg;
                    o2.v2_2 selectedApps = (o2.v2_2) secondArg;
                    o2.t_2 composer = (o2.t_2) arg2;
                    int flags = (Integer) arg3;
                    boolean shouldCompose = (flags & 0x11) != 16 ? true : defaultCompose;
                    int skipBit = flags & 1;
                    if (composer.S(skipBit, shouldCompose)) {
                        float padding = 16;
                        // Padding of 16 on the start, top and end; the mask 4 leaves the bottom at
                        // its default.
                        c3.r_2 padded = l1.b_2.x(modifier, padding, padding, padding, 4);
                        c3.i_2 centerVertically = c3.c_2.a0;
                        l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.a, centerVertically, composer, 48);
                        int compositeKey = Long.hashCode(composer.T);
                        w2.i_2 locals = composer.l();
                        c3.r_2 materialized = c3.a_2.c(padded, composer);
                        b4.k.a.getClass();
                        b4.i_2 constructor = b4.j_2.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        o2.y2_2.c(b4.j_2.f, rowPolicy, composer);
                        o2.y2_2.c(b4.j_2.e, locals, composer);
                        o2.y2_2.a(composer, compositeKey, b4.j_2.g);
                        o2.y2_2.b(composer, b4.j_2.h);
                        o2.y2_2.c(b4.j_2.d, materialized, composer);
                        String sectionTitle = oa.y2_2.c(composer, R.string.per_app_proxy_apps_section);
                        long titleSize = u6_2.c(15);
                        q4.r_2 semiBold = q4.r_2.W;
                        long titleColor = vpnColors.sectionText;
                        // Weight guard: a value of zero or less would go to m1.a_2.a with this
                        // message; with the constant 1.0 the check always passes.
                        if (!(1.0F > 0.0)) {
                            m1.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The title takes weight 1.0 in l1.e1_2, which moves the count text to the
                        // row's end.
                        b7_2.b(sectionTitle, new l1.e1_2(1.0F, true), titleColor, titleSize, semiBold, null, 0L, null,
                                0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
                        // The set's size is the format argument. For example, three selected apps
                        // passes 3 into the selected-count string.
                        String selectedCount = oa.y2_2.b(R.string.per_app_proxy_selected,
                                new Object[]{((Set) selectedApps.getValue()).size()}, composer);
                        long countSize = u6_2.c(15);
                        b7_2.b(selectedCount, null, vpnColors.sectionText, countSize, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 24576, 0, 262122);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 15:
                {
                    // Kind 15: hosts a list whose items the captured builder describes, using the
                    // captured list state.
                    Function1 builder = (Function1) firstArg;
                    g1.c_2 listState = (g1.c_2) secondArg;
                    o2.t_2 composer = (o2.t_2) arg2;
                    int flags = (Integer) arg3;
                    boolean shouldCompose = (flags & 0x11) != 16;
                    int skipBit = flags & 1;
                    if (composer.S(skipBit, shouldCompose)) {
                        // The scope object is created once and cached, so the same g1.d_2 is
                        // reused on every pass.
                        Object scope = composer.P();
                        if (scope == empty) {
                            scope = new g1.d_2();
                            composer.m0(scope);
                        }
                        g1.d_2 listScope = (g1.d_2) scope;
                        // The item collection is cleared before the builder runs again; otherwise
                        // every pass would append the same items to those already added.
                        listScope.a.clear();
                        builder.invoke(listScope);
                        // The filled scope renders against the captured list state with a flag
                        // word of 0.
                        listScope.a(listState, composer, 0);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 21:
                // Passes the call arguments unchanged to renderLabelledIcon.
                return renderLabelledIcon(arg1, arg2, arg3);
            // Covers every kind without its own case and treats the two captured values as the
            // connect and disconnect callbacks.
            default:
                {
                    df.a_2 onConnectVpn = (df.a_2) firstArg;
                    df.a_2 onDisconnectVpn = (df.a_2) secondArg;
                    o2.t_2 composer = (o2.t_2) arg2;
                    int flags = (Integer) arg3;
                    boolean shouldCompose = (flags & 0x11) != 16;
                    int skipBit = flags & 1;
                    if (composer.S(skipBit, shouldCompose)) {
                        // The callbacks go to ServerListScreen in that order, with null as the
                        // third argument and 0 as the flag word.
                        ServerListScreens.ServerListScreen(onConnectVpn, onDisconnectVpn, null, composer, 0);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
        }
    }
}
