package app.settings;

import app.layout2.b7_2;
import java.util.ArrayList;

import llc.itdev.incy.R;

import na.ac_2;
import na.hd_2;
import na.kc_2;
import na.qb_2;
import na.xa_2;
import app.coroutines.u6_2;

public abstract class AppScreensKt {
    public static final w2.d_2 firstContent;
    public static final w2.d_2 secondContent;
    public static final w2.d_2 thirdContent;
    public static final w2.d_2 fourthContent;
    public static final w2.d_2 fifthContent;

    /**
     * Draws one selectable theme row: an icon box in the target palette, a title and description
     * chosen by theme, three palette swatches, and a check icon when selected. currentTheme must
     * not be null, because ordinal() is called on it. Ordinals 0–3 map to auto, green, light and
     * dark in every switch below.
     */
    public static final void ThemeSelection(app.ui.theme.ThemeMode currentTheme, boolean isSelected, df.a_2 onThemeChange, o2.p_2 $composer, int $changed) {
        o2.t_2 composer = (o2.t_2) $composer;
        composer.e0(24711965);
        // Each parameter gets a bit pair: 4/2 for currentTheme, 32/16 for isSelected, 256/128 for
        // onThemeChange. The higher bit is set when that parameter's check returns true. Example:
        // theme check true, the other two false, $changed 0 gives 4|16|128 = 148.
        int $dirty = $changed | (composer.d(currentTheme.ordinal()) ? 4 : 2) | (composer.g(isSelected) ? 32 : 16) | (composer.h(onThemeChange) ? 256 : 128);
        // 0x93 keeps bits 1, 2, 16 and 128. 146 (2|16|128) means every check returned false and
        // bit 1 is clear, which takes the else branch. For 148 the masked value is 144, so the
        // body runs.
        if (composer.S($dirty & 1, ($dirty & 0x93) != 146)) {
            app.ui.theme.ThemeColors colors = (app.ui.theme.ThemeColors) composer.j(app.ui.theme.ThemeLocals.LocalThemeColors);
            boolean systemDark = f1.p_2.n(composer);
            // AUTO follows the system setting when picking the preview palette
            app.ui.theme.ThemeMode targetMode = currentTheme != app.ui.theme.ThemeMode.AUTO ? currentTheme : systemDark ? app.ui.theme.ThemeMode.DARK : app.ui.theme.ThemeMode.LIGHT;
            app.ui.theme.ThemeColors themeColors = app.ui.theme.ThemeColorsCompanion.fromMode(targetMode);
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 fillWidth = l1.a2_2.d(modifier, 1.0F);
            // The same 16 is used for the shape passed to the clip and border, and for the row's
            // inner spacing at the modifier step below.
            float spacing = 16;
            // Selected rows get width 2 and the accent adjusted by 0.5. Other rows get width 1 and
            // the plain border color.
            c3.r_2 bordered = f1.p_2.i(f1.p_2.g(g3.g_2.b(fillWidth, s1.f_2.b(spacing)), colors.card, j3.b0_2.b), isSelected ? (float) 2 : 1,
                    isSelected ? j3.u_2.c(colors.accent, 0.5F, 0.0F, 14) : colors.border, s1.f_2.b(spacing));
            // invalid is 1 only when the onThemeChange pair is exactly 256, i.e. its check
            // returned true. Then a new ClickLambda is built and stored. Otherwise the stored one
            // is reused unless it equals o2.o_2.a, so a changed onThemeChange is never served by
            // an older lambda.
            int invalid = ($dirty & 0x380) == 256 ? 1 : 0;
            Object onClick = composer.P();
            if (invalid != 0 || onClick == o2.o_2.a) {
                onClick = new app.ui.ClickLambda(onThemeChange, 15);
                composer.m0(onClick);
            }
            c3.r_2 rowModifier = l1.b_2.u(f1.a0_2.c(bordered, false, null, null, (df.a_2) onClick, 15), spacing);
            c3.i_2 centerVertically = c3.c_2.a0;
            l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.a, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            w2.i_2 localMap = composer.l();
            c3.r_2 rowMaterialized = c3.a_2.c(rowModifier, composer);
            b4.i_2 constructor = b4.j_2.b;
            // The same five setters run in this order here and again for the icon box, the text
            // column and the swatch row: measure policy, local map, key hash, update node,
            // modifier.
            composer.g0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, rowPolicy, composer);
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, localMap, composer);
            Integer keyHashBoxed = keyHash;
            b4.h_2 setKeyHash = b4.j_2.g;
            o2.y2_2.a(composer, keyHashBoxed, setKeyHash);
            b4.e_2 updateNode = b4.j_2.h;
            o2.y2_2.b(composer, updateNode);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, rowMaterialized, composer);
            // The 44 box is tinted with the target palette's accent adjusted by 0.15, not the
            // current palette's.
            c3.r_2 iconBoxModifier = f1.p_2.g(l1.a2_2.n(modifier, 44), j3.u_2.c(themeColors.accent, 0.15F, 0.0F, 14), s1.f_2.a);
            z3.s0_2 boxPolicy = l1.o_2.d(c3.c_2.U, false);
            int boxKeyHash = Long.hashCode(composer.T);
            w2.i_2 boxLocalMap = composer.l();
            c3.r_2 boxMaterialized = c3.a_2.c(iconBoxModifier, composer);
            composer.g0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            o2.y2_2.c(setMeasurePolicy, boxPolicy, composer);
            o2.y2_2.c(setLocalMap, boxLocalMap, composer);
            f2.a_2.w(boxKeyHash, composer, setKeyHash, composer, updateNode);
            o2.y2_2.c(setModifier, boxMaterialized, composer);
            // Any ordinal outside 0–3 calls a_2.q() and returns. The node scope set up at the end
            // is then never assigned on that path.
            int ordinal = currentTheme.ordinal();
            p3.g_2 icon;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            kotlin.reflect.jvm.internal.impl.protobuf.a_2.q();
                            return;
                        }
                        // Each icon is built once and stored in a static field, here ac_2.a. Later
                        // calls reuse it and skip building the path.
                        icon = ac_2.a;
                        if (icon == null) {
                            p3.f_2 builder = new p3.f_2("Filled.DarkMode", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = p3.j0_2.a;
                            j3.r0_2 fill = new j3.r0_2(j3.u_2.b);
                            d8.l_2 path = f2.a_2.b(12.0F, 3.0F);
                            path.i(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                            path.s(4.03F, 9.0F, 9.0F, 9.0F);
                            path.s(9.0F, -4.03F, 9.0F, -9.0F);
                            path.i(0.0F, -0.46F, -0.04F, -0.92F, -0.1F, -1.36F);
                            path.i(-0.98F, 1.37F, -2.58F, 2.26F, -4.4F, 2.26F);
                            path.i(-2.98F, 0.0F, -5.4F, -2.42F, -5.4F, -5.4F);
                            path.i(0.0F, -1.81F, 0.89F, -3.42F, 2.26F, -4.4F);
                            path.h(12.92F, 3.04F, 12.46F, 3.0F, 12.0F, 3.0F);
                            path.o(12.0F, 3.0F);
                            path.f();
                            p3.f_2.a(builder, path.a, 0, fill);
                            icon = builder.b();
                            ac_2.a = icon;
                        }
                    } else {
                        icon = hd_2.a;
                        if (icon == null) {
                            p3.f_2 builder = new p3.f_2("Filled.LightMode", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = p3.j0_2.a;
                            j3.r0_2 fill = new j3.r0_2(j3.u_2.b);
                            d8.l_2 path = f2.a_2.b(12.0F, 7.0F);
                            path.i(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
                            path.s(2.24F, 5.0F, 5.0F, 5.0F);
                            path.s(5.0F, -2.24F, 5.0F, -5.0F);
                            path.r(14.76F, 7.0F, 12.0F, 7.0F);
                            path.o(12.0F, 7.0F);
                            path.f();
                            path.q(2.0F, 13.0F);
                            path.p(2.0F, 0.0F);
                            path.i(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.s(-0.45F, -1.0F, -1.0F, -1.0F);
                            path.p(-2.0F, 0.0F);
                            path.i(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.r(1.45F, 13.0F, 2.0F, 13.0F);
                            path.f();
                            path.q(20.0F, 13.0F);
                            path.p(2.0F, 0.0F);
                            path.i(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.s(-0.45F, -1.0F, -1.0F, -1.0F);
                            path.p(-2.0F, 0.0F);
                            path.i(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.r(19.45F, 13.0F, 20.0F, 13.0F);
                            path.f();
                            path.q(11.0F, 2.0F);
                            path.y(2.0F);
                            path.i(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.s(1.0F, -0.45F, 1.0F, -1.0F);
                            path.x(2.0F);
                            path.i(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.r(11.0F, 1.45F, 11.0F, 2.0F);
                            path.f();
                            path.q(11.0F, 20.0F);
                            path.y(2.0F);
                            path.i(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.s(1.0F, -0.45F, 1.0F, -1.0F);
                            path.y(-2.0F);
                            path.i(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.h(11.45F, 19.0F, 11.0F, 19.45F, 11.0F, 20.0F);
                            path.f();
                            path.q(5.99F, 4.58F);
                            path.i(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
                            path.i(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
                            path.p(1.06F, 1.06F);
                            path.i(0.39F, 0.39F, 1.03F, 0.39F, 1.41F, 0.0F);
                            path.s(0.39F, -1.03F, 0.0F, -1.41F);
                            path.o(5.99F, 4.58F);
                            path.f();
                            path.q(18.36F, 16.95F);
                            path.i(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
                            path.i(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
                            path.p(1.06F, 1.06F);
                            path.i(0.39F, 0.39F, 1.03F, 0.39F, 1.41F, 0.0F);
                            path.i(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.41F);
                            path.o(18.36F, 16.95F);
                            path.f();
                            path.q(19.42F, 5.99F);
                            path.i(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.41F);
                            path.i(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
                            path.p(-1.06F, 1.06F);
                            path.i(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
                            path.s(1.03F, 0.39F, 1.41F, 0.0F);
                            path.o(19.42F, 5.99F);
                            path.f();
                            path.q(7.05F, 18.36F);
                            path.i(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.41F);
                            path.i(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
                            path.p(-1.06F, 1.06F);
                            path.i(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
                            path.s(1.03F, 0.39F, 1.41F, 0.0F);
                            path.o(7.05F, 18.36F);
                            path.f();
                            p3.f_2.a(builder, path.a, 0, fill);
                            icon = builder.b();
                            hd_2.a = icon;
                        }
                    }
                } else {
                    // Unlike the other three icons, this one is assembled from an explicit node
                    // list, which is sized to 32 but holds eight nodes.
                    icon = kc_2.a;
                    if (icon == null) {
                        p3.f_2 builder = new p3.f_2("Filled.Eco", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = p3.j0_2.a;
                        j3.r0_2 fill = new j3.r0_2(j3.u_2.b);
                        ArrayList nodes = new ArrayList<>(32);
                        nodes.add(new p3.o_2(6.05F, 8.05F));
                        nodes.add(new p3.t_2(-2.73F, 2.73F, -2.73F, 7.15F, -0.02F, 9.88F));
                        nodes.add(new p3.t_2(1.47F, -3.4F, 4.09F, -6.24F, 7.36F, -7.93F));
                        nodes.add(new p3.t_2(-2.77F, 2.34F, -4.71F, 5.61F, -5.39F, 9.32F));
                        nodes.add(new p3.t_2(2.6F, 1.23F, 5.8F, 0.78F, 7.95F, -1.37F));
                        nodes.add(new p3.l_2(19.43F, 14.47F, 20.0F, 4.0F, 20.0F, 4.0F));
                        nodes.add(new p3.q_2(9.53F, 4.57F, 6.05F, 8.05F));
                        nodes.add(p3.k.c);
                        p3.f_2.a(builder, nodes, 0, fill);
                        icon = builder.b();
                        kc_2.a = icon;
                    }
                }
            } else {
                icon = xa_2.a;
                if (icon == null) {
                    p3.f_2 builder = new p3.f_2("Filled.BrightnessAuto", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = p3.j0_2.a;
                    j3.r0_2 fill = new j3.r0_2(j3.u_2.b);
                    d8.l_2 path = new d8.l_2(3);
                    path.q(10.85F, 12.65F);
                    path.n(2.3F);
                    path.o(12.0F, 9.0F);
                    path.p(-1.15F, 3.65F);
                    path.f();
                    path.q(20.0F, 8.69F);
                    path.x(4.0F);
                    path.n(-4.69F);
                    path.o(12.0F, 0.69F);
                    path.o(8.69F, 4.0F);
                    path.m(4.0F);
                    path.y(4.69F);
                    path.o(0.69F, 12.0F);
                    path.o(4.0F, 15.31F);
                    path.x(20.0F);
                    path.n(4.69F);
                    path.o(12.0F, 23.31F);
                    path.o(15.31F, 20.0F);
                    path.m(20.0F);
                    path.y(-4.69F);
                    path.o(23.31F, 12.0F);
                    path.o(20.0F, 8.69F);
                    path.f();
                    path.q(14.3F, 16.0F);
                    path.p(-0.7F, -2.0F);
                    path.n(-3.2F);
                    path.p(-0.7F, 2.0F);
                    path.m(7.8F);
                    path.o(11.0F, 7.0F);
                    path.n(2.0F);
                    path.p(3.2F, 9.0F);
                    path.n(-1.9F);
                    path.f();
                    p3.f_2.a(builder, path.a, 0, fill);
                    icon = builder.b();
                    xa_2.a = icon;
                }
            }
            // The icon uses the target palette's accent, so the preview shows the offered theme.
            // The check icon further down uses the current palette instead.
            long iconTint = themeColors.accent;
            // 22 is also the size of the check icon, so both icons match.
            float iconSize = 22;
            j2.h2.b(icon, null, l1.a2_2.n(modifier, iconSize), iconTint, composer, 432, 0);
            composer.p(true);
            l1.b_2.e(l1.a2_2.r(modifier, 14), composer);
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            // A weight of 1 gives the text column the width left over after the fixed 44 box, the
            // 14 and 12 gaps, the swatches and the check icon.
            l1.e1_2 weight = new l1.e1_2(1.0F, true);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            w2.i_2 columnLocalMap = composer.l();
            c3.r_2 columnMaterialized = c3.a_2.c(weight, composer);
            composer.g0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            o2.y2_2.c(setMeasurePolicy, columnPolicy, composer);
            o2.y2_2.c(setLocalMap, columnLocalMap, composer);
            f2.a_2.w(columnKeyHash, composer, setKeyHash, composer, updateNode);
            o2.y2_2.c(setModifier, columnMaterialized, composer);
            // The title switch must keep the same ordinal-to-theme mapping as the icon switch, or
            // a row would show one theme's icon under another's name. Its out-of-range path makes
            // two extra composer calls before returning.
            int titleOrdinal = currentTheme.ordinal();
            String title;
            if (titleOrdinal != 0) {
                if (titleOrdinal != 1) {
                    if (titleOrdinal != 2) {
                        if (titleOrdinal != 3) {
                            composer.c0(1475744128);
                            composer.p(false);
                            kotlin.reflect.jvm.internal.impl.protobuf.a_2.q();
                            return;
                        }
                        title = app.animation.ComposeStrings.groupedString(composer, 1475751159, R.string.theme_dark, composer, false);
                    } else {
                        title = app.animation.ComposeStrings.groupedString(composer, 1475749176, R.string.theme_light, composer, false);
                    }
                } else {
                    title = app.animation.ComposeStrings.groupedString(composer, 1475747160, R.string.theme_green, composer, false);
                }
            } else {
                title = app.animation.ComposeStrings.groupedString(composer, 1475745175, R.string.theme_auto, composer, false);
            }
            long titleSize = u6_2.c(16);
            q4.r_2 titleWeight = q4.r_2.W;
            b7_2.b(title, null, colors.text, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            // The description switch repeats the mapping a third time, so a new ThemeMode constant
            // needs a branch in all three switches.
            int descriptionOrdinal = currentTheme.ordinal();
            String description;
            if (descriptionOrdinal != 0) {
                if (descriptionOrdinal != 1) {
                    if (descriptionOrdinal != 2) {
                        if (descriptionOrdinal != 3) {
                            composer.c0(211106691);
                            composer.p(false);
                            kotlin.reflect.jvm.internal.impl.protobuf.a_2.q();
                            return;
                        }
                        description = app.animation.ComposeStrings.groupedString(composer, 211114187, R.string.theme_dark_desc, composer, false);
                    } else {
                        description = app.animation.ComposeStrings.groupedString(composer, 211112044, R.string.theme_light_desc, composer, false);
                    }
                } else {
                    description = app.animation.ComposeStrings.groupedString(composer, 211109868, R.string.theme_green_desc, composer, false);
                }
            } else {
                description = app.animation.ComposeStrings.groupedString(composer, 211107723, R.string.theme_auto_desc, composer, false);
            }
            long descriptionSize = u6_2.c(12);
            b7_2.b(description, null, colors.sub, descriptionSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            composer.p(true);
            // The swatch row places its children 4 apart.
            l1.w1_2 swatchPolicy = l1.v1_2.a(l1.h_2.g(4), c3.c_2.Z, composer, 6);
            int swatchKeyHash = Long.hashCode(composer.T);
            w2.i_2 swatchLocalMap = composer.l();
            c3.r_2 swatchMaterialized = c3.a_2.c(modifier, composer);
            composer.g0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            o2.y2_2.c(setMeasurePolicy, swatchPolicy, composer);
            o2.y2_2.c(setLocalMap, swatchLocalMap, composer);
            f2.a_2.w(swatchKeyHash, composer, setKeyHash, composer, updateNode);
            o2.y2_2.c(setModifier, swatchMaterialized, composer);
            // preview swatches of the target palette
            Divider(themeColors.bg, colors.border, composer, 0);
            // The order is background, card, accent. All three come from the target palette, while
            // the outline uses the current palette's border color.
            Divider(themeColors.card, colors.border, composer, 0);
            Divider(themeColors.accent, colors.border, composer, 0);
            composer.p(true);
            l1.b_2.e(l1.a2_2.r(modifier, 12), composer);
            // Only the selected row draws the check, labelled "Selected" and tinted with the
            // current accent. Unselected rows leave this spot empty.
            if (isSelected) {
                composer.c0(-1355679210);
                p3.g_2 checkIcon = qb_2.a();
                long checkTint = colors.accent;
                j2.h2.b(checkIcon, "Selected", l1.a2_2.n(modifier, iconSize), checkTint, composer, 432, 0);
                composer.p(false);
            } else {
                composer.c0(-1355466519);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        // When t() returns a scope, it receives a ContentLambda2 holding the same three arguments
        // and the original $changed, not $dirty. A null scope stores nothing.
        o2.s1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ContentLambda2(currentTheme, isSelected, onThemeChange, $changed, 3);
        }
    }
}
