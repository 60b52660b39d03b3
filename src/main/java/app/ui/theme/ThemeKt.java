package app.ui.theme;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.subscription.MainViewModel;
import app.ui.ContentLambda;
import app.vpn.tasks.ThemeBarsEffect;
import app.vpn2.SerializerProvider;
import app.vpn2.ThemeSettings;

import c4.q1_2;

import df.Function0;

import app.layout2.h7_2;
import app.layout2.s0_2;
import app.layout2.t0_2;

import j3.b0_2;
import j3.u_2;

import llc.itdev.incy.domain.model.ProviderTheme;

import o2.Composer;
import o2.ComposerImpl;
import o2.d0_2;
import o2.s1_2;
import o2.w2_2;

import ui.unit.Density;

/**
 * Root theme for the app: picks where colours come from, applies the AMOLED and font-size
 * settings, then provides the results to `content`.
 */
public abstract class ThemeKt {
    public static final d0_2 ThemeLocal;

    static {
        // Built once when the class loads. Every `AppTheme` call provides its `themeColors`
        // through this same `ThemeLocal` instance.
        SerializerProvider loaderProvider = new SerializerProvider(28);
        ThemeLocal = new d0_2(loaderProvider);
    }

    /**
     * Resolves the theme mode and the colour source, and builds the colour scheme. `content` is
     * drawn only once `routingState` holds a non-null value.
     */
    public static final void AppTheme(MainViewModel viewModel, w2.d_2 content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(1224759140);
        // Bit 4 is set when `h(viewModel)` is true, otherwise bit 2. Either way it is OR'd with
        // the incoming `changed` bits.
        int dirty = (composerImpl.h(viewModel) ? 4 : 2) | changed;
        // `0x13` is `0b10011`, so this test is false only when bits 2 and 16 are set and bit 1 is
        // clear. For example, `2 | 16` gives 18, which masks to 18, and the `else` branch runs
        // instead.
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            composerImpl.X();
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
            }
            composerImpl.q();
            ColorContinuation themeState = (ColorContinuation) o2.j_2.l(viewModel.routingState, composerImpl).getValue();
            // While the state is null nothing is drawn. The callback stored on `endRestartGroup`
            // keeps the same `viewModel`, `content` and `changed`, with tag 0.
            if (themeState == null) {
                s1_2 endRestartGroup = composerImpl.t();
                if (endRestartGroup != null) {
                    endRestartGroup.d = new IntWContinuation(viewModel, content, changed, 0);
                    return;
                }
                return;
            }
            ThemeMode mode = themeState.getThemeMode();
            ProviderTheme providerTheme = themeState.providerTheme;
            ThemeSettings themeConfig = themeState.settings;
            boolean monet = themeConfig.monet;
            boolean amoled = themeConfig.amoled;
            int globalFontOffset = themeConfig.globalFontOffset;
            boolean isSystemDark = f1.p_2.n(composerImpl);
            // `AUTO` is resolved here from `isSystemDark`, so later code only sees `DARK`, `LIGHT`
            // or another explicit mode.
            ThemeMode realMode = mode == ThemeMode.AUTO ? isSystemDark ? ThemeMode.DARK : ThemeMode.LIGHT : mode;
            ThemeColors themeColors;
            // An enabled provider theme takes precedence over the user's mode for both colours and
            // darkness. It also turns off Monet below.
            if (providerTheme != null && providerTheme.enabled) {
                themeColors = ThemeColorsCompanion.fromProviderTheme(providerTheme);
            } else {
                themeColors = ThemeColorsCompanion.fromMode(realMode);
            }
            boolean isDarkTheme;
            if (providerTheme != null && providerTheme.enabled) {
                isDarkTheme = providerTheme.darkMode;
            } else {
                // Any resolved mode other than `LIGHT` counts as dark.
                isDarkTheme = !(realMode == ThemeMode.LIGHT || realMode == ThemeMode.AUTO);
            }
            int sdkInt = Build.VERSION.SDK_INT;
            // Dynamic system colours are only used on Android 12+ and when no provider theme is active
            boolean canUseMonet = monet && sdkInt >= 31 && (providerTheme == null || !providerTheme.enabled);
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            s0_2 colorScheme;
            // There are four paths: Monet dark, Monet light, custom dark and custom light. Dark
            // schemes are always built with `t0_2.c` and light ones with `t0_2.f`, so keep that
            // pairing when adding a path.
            if (canUseMonet && isDarkTheme) {
                // The individual `system_*` colour resources read below exist from API 34. API
                // 31–33 falls back to the single palette object from `j2.t_2.t`.
                if (sdkInt >= 34) {
                    long primary = j2.t_2.u(context, android.R.color.system_primary_dark);
                    long onPrimary = j2.t_2.u(context, android.R.color.system_on_primary_dark);
                    long primaryContainer = j2.t_2.u(context, android.R.color.system_primary_container_dark);
                    long onPrimaryContainer = j2.t_2.u(context, android.R.color.system_on_primary_container_dark);
                    // Inverse roles read the opposite-theme resource: light resources here in dark
                    // mode, and dark resources in the light branch.
                    long inversePrimary = j2.t_2.u(context, android.R.color.system_primary_light);
                    long secondary = j2.t_2.u(context, android.R.color.system_secondary_dark);
                    long onSecondary = j2.t_2.u(context, android.R.color.system_on_secondary_dark);
                    long secondaryContainer = j2.t_2.u(context, android.R.color.system_secondary_container_dark);
                    long onSecondaryContainer = j2.t_2.u(context, android.R.color.system_on_secondary_container_dark);
                    long tertiary = j2.t_2.u(context, android.R.color.system_tertiary_dark);
                    long onTertiary = j2.t_2.u(context, android.R.color.system_on_tertiary_dark);
                    long tertiaryContainer = j2.t_2.u(context, android.R.color.system_tertiary_container_dark);
                    long onTertiaryContainer = j2.t_2.u(context, android.R.color.system_on_tertiary_container_dark);
                    long background = j2.t_2.u(context, android.R.color.system_background_dark);
                    long onBackground = j2.t_2.u(context, android.R.color.system_on_background_dark);
                    long surface = j2.t_2.u(context, android.R.color.system_surface_dark);
                    long onSurface = j2.t_2.u(context, android.R.color.system_on_surface_dark);
                    long surfaceVariant = j2.t_2.u(context, android.R.color.system_surface_variant_dark);
                    long onSurfaceVariant = j2.t_2.u(context, android.R.color.system_on_surface_variant_dark);
                    long inverseSurface = j2.t_2.u(context, android.R.color.system_surface_light);
                    long inverseOnSurface = j2.t_2.u(context, android.R.color.system_on_surface_light);
                    long outline = j2.t_2.u(context, android.R.color.system_outline_dark);
                    long outlineVariant = j2.t_2.u(context, android.R.color.system_outline_variant_dark);
                    long surfaceBright = j2.t_2.u(context, android.R.color.system_surface_bright_dark);
                    long surfaceDim = j2.t_2.u(context, android.R.color.system_surface_dim_dark);
                    long surfaceContainer = j2.t_2.u(context, android.R.color.system_surface_container_dark);
                    long surfaceContainerHigh = j2.t_2.u(context, android.R.color.system_surface_container_high_dark);
                    long surfaceContainerHighest = j2.t_2.u(context, android.R.color.system_surface_container_highest_dark);
                    long surfaceContainerLow = j2.t_2.u(context, android.R.color.system_surface_container_low_dark);
                    long surfaceContainerLowest = j2.t_2.u(context, android.R.color.system_surface_container_lowest_dark);
                    colorScheme = t0_2.c(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                            secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                            tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                            surfaceVariant, onSurfaceVariant,
                            j2.t_2.u(context, android.R.color.system_primary_dark), inverseSurface, inverseOnSurface,
                            0L, 0L, outline, outlineVariant, 0L, surfaceBright, surfaceContainer, surfaceContainerHigh,
                            surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim,
                            j2.t_2.u(context, android.R.color.system_primary_fixed),
                            j2.t_2.u(context, android.R.color.system_primary_fixed_dim),
                            j2.t_2.u(context, android.R.color.system_on_primary_fixed),
                            j2.t_2.u(context, android.R.color.system_on_primary_fixed_variant),
                            j2.t_2.u(context, android.R.color.system_secondary_fixed),
                            j2.t_2.u(context, android.R.color.system_secondary_fixed_dim),
                            j2.t_2.u(context, android.R.color.system_on_secondary_fixed),
                            j2.t_2.u(context, android.R.color.system_on_secondary_fixed_variant),
                            j2.t_2.u(context, android.R.color.system_tertiary_fixed),
                            j2.t_2.u(context, android.R.color.system_tertiary_fixed_dim),
                            j2.t_2.u(context, android.R.color.system_on_tertiary_fixed),
                            j2.t_2.u(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0);
                } else {
                    // On API 31–33 every role is taken from one palette object, and the surface
                    // roles reuse `background` and `onBackground` instead of separate values.
                    h7_2 palette = j2.t_2.t(context);
                    long primary = palette.x;
                    long onPrimary = palette.A;
                    long primaryContainer = palette.z;
                    long onPrimaryContainer = palette.w;
                    long inversePrimary = palette.y;
                    long secondary = palette.E;
                    long onSecondary = palette.H;
                    long secondaryContainer = palette.G;
                    long onSecondaryContainer = palette.D;
                    long tertiary = palette.L;
                    long onTertiary = palette.O;
                    long tertiaryContainer = palette.N;
                    long onTertiaryContainer = palette.K;
                    long background = palette.s;
                    long onBackground = palette.g;
                    long surfaceVariant = palette.l;
                    colorScheme = t0_2.c(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                            secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                            tertiaryContainer, onTertiaryContainer, background, onBackground, background, onBackground,
                            surfaceVariant, palette.i, primary, onBackground, palette.o, 0L, 0L, palette.j,
                            surfaceVariant, palette.u, palette.m, palette.q, palette.p, palette.n, palette.r, palette.t,
                            background, onPrimaryContainer, primary, palette.B, primaryContainer, onSecondaryContainer,
                            secondary, palette.I, secondaryContainer, onTertiaryContainer, tertiary, palette.P,
                            tertiaryContainer, 62914560, 0);
                }
            } else if (canUseMonet && !isDarkTheme) {
                if (sdkInt >= 34) {
                    long primary = j2.t_2.u(context, android.R.color.system_primary_light);
                    long onPrimary = j2.t_2.u(context, android.R.color.system_on_primary_light);
                    long primaryContainer = j2.t_2.u(context, android.R.color.system_primary_container_light);
                    long onPrimaryContainer = j2.t_2.u(context, android.R.color.system_on_primary_container_light);
                    long inversePrimary = j2.t_2.u(context, android.R.color.system_primary_dark);
                    long secondary = j2.t_2.u(context, android.R.color.system_secondary_light);
                    long onSecondary = j2.t_2.u(context, android.R.color.system_on_secondary_light);
                    long secondaryContainer = j2.t_2.u(context, android.R.color.system_secondary_container_light);
                    long onSecondaryContainer = j2.t_2.u(context, android.R.color.system_on_secondary_container_light);
                    long tertiary = j2.t_2.u(context, android.R.color.system_tertiary_light);
                    long onTertiary = j2.t_2.u(context, android.R.color.system_on_tertiary_light);
                    long tertiaryContainer = j2.t_2.u(context, android.R.color.system_tertiary_container_light);
                    long onTertiaryContainer = j2.t_2.u(context, android.R.color.system_on_tertiary_container_light);
                    long background = j2.t_2.u(context, android.R.color.system_background_light);
                    long onBackground = j2.t_2.u(context, android.R.color.system_on_background_light);
                    long surface = j2.t_2.u(context, android.R.color.system_surface_light);
                    long onSurface = j2.t_2.u(context, android.R.color.system_on_surface_light);
                    long surfaceVariant = j2.t_2.u(context, android.R.color.system_surface_variant_light);
                    long onSurfaceVariant = j2.t_2.u(context, android.R.color.system_on_surface_variant_light);
                    long inverseSurface = j2.t_2.u(context, android.R.color.system_surface_dark);
                    long inverseOnSurface = j2.t_2.u(context, android.R.color.system_on_surface_dark);
                    long outline = j2.t_2.u(context, android.R.color.system_outline_light);
                    long outlineVariant = j2.t_2.u(context, android.R.color.system_outline_variant_light);
                    long surfaceBright = j2.t_2.u(context, android.R.color.system_surface_bright_light);
                    long surfaceDim = j2.t_2.u(context, android.R.color.system_surface_dim_light);
                    long surfaceContainer = j2.t_2.u(context, android.R.color.system_surface_container_light);
                    long surfaceContainerHigh = j2.t_2.u(context, android.R.color.system_surface_container_high_light);
                    long surfaceContainerHighest = j2.t_2.u(context, android.R.color.system_surface_container_highest_light);
                    long surfaceContainerLow = j2.t_2.u(context, android.R.color.system_surface_container_low_light);
                    long surfaceContainerLowest = j2.t_2.u(context, android.R.color.system_surface_container_lowest_light);
                    colorScheme = t0_2.f(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                            secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                            tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                            surfaceVariant, onSurfaceVariant,
                            j2.t_2.u(context, android.R.color.system_primary_light), inverseSurface, inverseOnSurface,
                            0L, 0L, outline, outlineVariant, 0L, surfaceBright, surfaceContainer, surfaceContainerHigh,
                            surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim,
                            j2.t_2.u(context, android.R.color.system_primary_fixed),
                            j2.t_2.u(context, android.R.color.system_primary_fixed_dim),
                            j2.t_2.u(context, android.R.color.system_on_primary_fixed),
                            j2.t_2.u(context, android.R.color.system_on_primary_fixed_variant),
                            j2.t_2.u(context, android.R.color.system_secondary_fixed),
                            j2.t_2.u(context, android.R.color.system_secondary_fixed_dim),
                            j2.t_2.u(context, android.R.color.system_on_secondary_fixed),
                            j2.t_2.u(context, android.R.color.system_on_secondary_fixed_variant),
                            j2.t_2.u(context, android.R.color.system_tertiary_fixed),
                            j2.t_2.u(context, android.R.color.system_tertiary_fixed_dim),
                            j2.t_2.u(context, android.R.color.system_on_tertiary_fixed),
                            j2.t_2.u(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0);
                } else {
                    h7_2 palette = j2.t_2.t(context);
                    long primary = palette.y;
                    long onPrimary = palette.v;
                    long primaryContainer = palette.w;
                    long onPrimaryContainer = palette.B;
                    long inversePrimary = palette.x;
                    long secondary = palette.F;
                    long onSecondary = palette.C;
                    long secondaryContainer = palette.D;
                    long onSecondaryContainer = palette.I;
                    long tertiary = palette.M;
                    long onTertiary = palette.J;
                    long tertiaryContainer = palette.K;
                    long onTertiaryContainer = palette.P;
                    long background = palette.b;
                    long onBackground = palette.r;
                    long surfaceVariant = palette.g;
                    long onSurfaceVariant = palette.l;
                    long inverseSurface = palette.o;
                    long inverseOnSurface = palette.d;
                    long outline = palette.k;
                    long outlineVariant = palette.i;
                    long scrim = palette.u;
                    long surfaceDim = palette.h;
                    colorScheme = t0_2.f(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                            secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                            tertiaryContainer, onTertiaryContainer, background, onBackground, background, onBackground,
                            surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, 0L, 0L,
                            outline, outlineVariant, scrim, background, palette.e, palette.f, surfaceVariant, palette.c,
                            palette.a, surfaceDim, primaryContainer, inversePrimary, onPrimaryContainer, palette.z,
                            secondaryContainer, palette.E, onSecondaryContainer, palette.G, tertiaryContainer,
                            palette.L, onTertiaryContainer, palette.N, 62914560, 0);
                }
            } else if (isDarkTheme) {
                // This is the non-Monet path, built only from `themeColors`, whether those came
                // from the provider theme or from `realMode`.
                long accent = themeColors.accent;
                long accentSecondary = themeColors.accentSecondary;
                long textPrimary = themeColors.textPrimary;
                // `secondaryContainer` is derived from `accent` and `card`, so it follows
                // whichever accent the theme supplies.
                long secondaryContainer = b0_2.j(u_2.c(accent, 0.18F, 0.0F, 14), themeColors.card);
                long card = themeColors.card;
                long background = themeColors.background;
                long surface = themeColors.surface;
                long muted = themeColors.muted;
                long secondary = themeColors.secondary;
                long onAccent = themeColors.getContentOnAccent();
                // This uses the same 0.179 threshold and the same `u_2.b` / `u_2.d` pair as
                // `ensureContrast` uses for its target. Keep the two in step.
                long onSecondary = b0_2.s(themeColors.secondary) > 0.179F ? u_2.b : u_2.d;
                long textSecondary = themeColors.textSecondary;
                long border = themeColors.border;
                colorScheme = t0_2.c(accent, onAccent, accentSecondary, textPrimary, 0L, secondary, onSecondary,
                        secondaryContainer, accent, accentSecondary, textPrimary, card, textPrimary, background,
                        textPrimary, surface, textPrimary, card, textSecondary, accent, 0L, 0L, themeColors.error,
                        textPrimary, border, border, 0L, accentSecondary, card, accentSecondary, muted, surface,
                        background, background, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        321912848, 65520);
            } else {
                // This mirrors the dark branch argument for argument; only the builder differs.
                // Change both together.
                long accent = themeColors.accent;
                long accentSecondary = themeColors.accentSecondary;
                long textPrimary = themeColors.textPrimary;
                long secondaryContainer = b0_2.j(u_2.c(accent, 0.18F, 0.0F, 14), themeColors.card);
                long card = themeColors.card;
                long background = themeColors.background;
                long surface = themeColors.surface;
                long muted = themeColors.muted;
                long secondary = themeColors.secondary;
                long onAccent = themeColors.getContentOnAccent();
                long onSecondary = b0_2.s(themeColors.secondary) > 0.179F ? u_2.b : u_2.d;
                long textSecondary = themeColors.textSecondary;
                long border = themeColors.border;
                colorScheme = t0_2.f(accent, onAccent, accentSecondary, textPrimary, 0L, secondary, onSecondary,
                        secondaryContainer, accent, accentSecondary, textPrimary, card, textPrimary, background,
                        textPrimary, surface, textPrimary, card, textSecondary, accent, 0L, 0L, themeColors.error,
                        textPrimary, border, border, 0L, accentSecondary, card, accentSecondary, muted, surface,
                        background, background, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        321912848, 65520);
            }
            // AMOLED is applied only in dark mode. With a light theme the setting has no effect.
            boolean useAmoled = amoled && isDarkTheme;
            s0_2 appliedScheme;
            if (useAmoled) {
                // AMOLED: pure black backgrounds with near-black containers
                long black = u_2.b;
                // The same three literals appear again in the `themeColors` copy below. Changing
                // one set without the other makes the scheme and `ThemeLocal` disagree.
                long grey1F = b0_2.d(4280229663L);
                long grey0A = b0_2.d(4278848010L);
                long grey14 = b0_2.d(4279505940L);
                long tint = u_2.g;
                // Fields not replaced by `black`, the greys or `tint` are carried over from
                // `colorScheme` in their own positions. The argument order must match the `s0_2`
                // constructor exactly.
                appliedScheme = new s0_2(colorScheme.a, colorScheme.b, colorScheme.c, colorScheme.d, colorScheme.e,
                        colorScheme.f, colorScheme.g, colorScheme.h, colorScheme.i, colorScheme.j, colorScheme.k,
                        colorScheme.l, colorScheme.m, black, colorScheme.o, black, colorScheme.q, grey14,
                        colorScheme.s, tint, colorScheme.u, colorScheme.v, colorScheme.w, colorScheme.x,
                        colorScheme.y, colorScheme.z, colorScheme.A, colorScheme.B, colorScheme.C, grey1F, black,
                        grey0A, grey14, grey1F, grey0A, black, colorScheme.K, colorScheme.L, colorScheme.M,
                        colorScheme.N, colorScheme.O, colorScheme.P, colorScheme.Q, llc.itdev.incy.R, colorScheme.S,
                        colorScheme.T, colorScheme.U, colorScheme.V);
            } else {
                appliedScheme = colorScheme;
            }
            // This copy reads from `colorScheme`, not `appliedScheme`, so it never picks up the
            // AMOLED overrides. Those come only from the next block.
            if (canUseMonet) {
                long onBackgroundText = colorScheme.s;
                // One value, `colorScheme.s`, fills three text-related slots of `themeColors`.
                themeColors = ThemeColors.copy$default(themeColors, colorScheme.a, colorScheme.f, colorScheme.n,
                        colorScheme.F, colorScheme.p, colorScheme.G, colorScheme.q, onBackgroundText, onBackgroundText,
                        colorScheme.B, colorScheme.H, onBackgroundText, colorScheme.w, null, null, 1531905);
            }
            // This must run after the Monet copy so its black and grey values replace the Monet
            // backgrounds. Only this path calls `withEnsuredContrast`.
            if (useAmoled) {
                long black = u_2.b;
                themeColors = ThemeColors.copy$default(themeColors, 0L, 0L, black, b0_2.d(4278848010L), black,
                        b0_2.d(4279505940L), 0L, 0L, 0L, 0L, b0_2.d(4280229663L), 0L, 0L, null, null, 1046407)
                        .withEnsuredContrast();
            }
            View view = (View) composerImpl.j(AndroidCompositionLocals_androidKt.f);
            // `View.isInEditMode` is true inside layout design tools. There the bar effect is
            // skipped, since no real window exists.
            boolean inEditMode = view.isInEditMode();
            o2.g_2 empty = o2.o_2.a;
            if (!inEditMode) {
                // Both branches open with `c0` under different keys and close with `p(false)`.
                // Keep them paired so each branch leaves the same nesting.
                composerImpl.c0(1057700127);
                // A new `ThemeBarsEffect` is built only when the checks on `view` or `isDarkTheme`
                // report a difference, or when the slot still holds the `empty` marker.
                boolean invalid = composerImpl.h(view) | composerImpl.g(isDarkTheme);
                Object rememberedValue = composerImpl.P();
                if (invalid || rememberedValue == empty) {
                    rememberedValue = new ThemeBarsEffect(view, isDarkTheme, 4);
                    composerImpl.m0(rememberedValue);
                }
                o2.j_2.h((Function0) rememberedValue, composerImpl);
                composerImpl.p(false);
            } else {
                composerImpl.c0(1058129694);
                composerImpl.p(false);
            }
            w2_2 localDensity = q1_2.h;
            Density currentDensity = (Density) composerImpl.j(localDensity);
            // The stored `Density` is rebuilt when the current density or `globalFontOffset` check
            // reports a difference, or on first run.
            boolean invalidDensity = composerImpl.f(currentDensity) | composerImpl.d(globalFontOffset);
            Object rememberedDensity = composerImpl.P();
            if (invalidDensity || rememberedDensity == empty) {
                // An offset of zero stores the incoming `Density` object unchanged rather than a
                // copy.
                if (globalFontOffset != 0) {
                    float density = currentDensity.a();
                    // The offset moves the scale in steps of 1/14. An offset of 2 gives 1 + 2/14 ≈
                    // 1.143 times the existing value, so 14sp text renders like 16sp; −2 gives
                    // about 0.857.
                    float fontScale = (globalFontOffset / 14.0F + 1.0F) * currentDensity.X();
                    currentDensity = new y4.d_2(density, fontScale);
                }
                composerImpl.m0(currentDensity);
                rememberedDensity = currentDensity;
            }
            // The array size must equal the number of values provided below.
            n.r_2[] providedValues = new n.r_2[3];
            Density scaledDensity = (Density) rememberedDensity;
            providedValues[0] = ThemeLocal.a(themeColors);
            // A new `ListCollector` is created every time this block runs.
            providedValues[1] = RetryContinuation.LocalCollector.a(new ListCollector());
            providedValues[2] = localDensity.a(scaledDensity);
            // `content` receives `appliedScheme`, which includes the AMOLED overrides, while
            // `ThemeLocal` carries `themeColors`. A new colour override must be applied to both.
            o2.j_2.b(providedValues, w2.e_2.d(-1842164700, new ContentLambda(23, appliedScheme, content), composerImpl),
                    composerImpl, 56);
        } else {
            // This is reached when the dirty test above is false. No theme work is done on this
            // pass.
            composerImpl.V();
        }
        // This runs on every path except the null-state return, and stores a callback with the
        // same arguments and tag 1.
        s1_2 endRestartGroup2 = composerImpl.t();
        if (endRestartGroup2 != null) {
            endRestartGroup2.d = new IntWContinuation(viewModel, content, changed, 1);
        }
    }

    public static final d0_2 getThemeLocal() {
        return ThemeLocal;
    }
}
