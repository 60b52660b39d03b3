/*
 * Resolves the app theme from the view model's theme state and provides it to a composable
 * subtree. AppTheme picks light or dark, builds a ThemeColors palette from a provider theme or the
 * chosen mode, then builds a Material3 ColorScheme from either system dynamic colours or that
 * palette, optionally darkening both to pure-black AMOLED surfaces. It also keeps the system bars
 * in step with the dark flag and scales the font scale by a user offset. ThemeColors goes out
 * through the single static ThemeLocal, which four public names share, while the scheme goes to
 * ThemeContentLambda together with the content.
 */
package app.ui.theme;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.subscription.MainViewModel;
import app.vpn.tasks.ThemeBarsEffect;
import app.vpn2.SerializerProvider;
import app.vpn2.ThemeSettings;




import androidx.compose.ui.graphics.Color;

import llc.itdev.incy.domain.model.ProviderTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.unit.Density;

public abstract class ThemeKt {
    /**
     * Composition local carrying the resolved ThemeColors; composables below AppTheme read the
     * provided value, and get the default factory's value when no AppTheme is above them.
     */
    public static final ProvidableCompositionLocal ThemeLocal;
    // Other names the screens read the same local under.
    public static final ProvidableCompositionLocal LocalTheme;
    public static final ProvidableCompositionLocal LocalThemeColors;
    public static final ProvidableCompositionLocal themeLocal;

    static {
        SerializerProvider loaderProvider = new SerializerProvider(28);
        // A static local does not track individual readers, so providing a new ThemeColors
        // recomposes the whole subtree under the provider; SerializerProvider(28) is the default
        // factory used when nothing is provided.
        ThemeLocal = new androidx.compose.runtime.StaticProvidableCompositionLocal(loaderProvider);
        LocalTheme = ThemeLocal;
        LocalThemeColors = ThemeLocal;
        themeLocal = ThemeLocal;
    }

    /**
     * Composable in its compiled form: composer and changed are the Compose calling-convention
     * arguments, with changed carrying the caller's stability bits for viewModel and content.
     * Nothing is rendered until the view model has emitted a non-null theme state.
     */
    public static final void AppTheme(MainViewModel viewModel, androidx.compose.runtime.internal.ComposableLambda content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1224759140);
        // 4 marks viewModel as a different instance from the last composition and 2 as the same
        // one; the bits for content come only from the caller's changed.
        int dirty = (composerImpl.changedInstance(viewModel) ? 4 : 2) | changed;
        // The body is skipped only when the masked bits equal 0x12, meaning both viewModel and
        // content reported same and bit 0 is clear; for example changed = 0x10 with an unchanged
        // view model gives 0x12, while bit 0 set forces execution.
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            // Reading the collected state's value subscribes this scope, so each new routingState
            // emission recomposes AppTheme; before the first emission the value is the null
            // initial.
            ColorContinuation themeState = (ColorContinuation) androidx.compose.runtime.SnapshotStateKt.collectAsState(viewModel.routingState, null, composerImpl, 0, 1).getValue();
            // While the state is null the restart group is closed and a restart block registered
            // without running content, so nothing under the theme is drawn until the state change
            // recomposes this scope.
            if (themeState == null) {
                ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new IntWContinuation(viewModel, content, changed, 0));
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
            boolean isSystemDark = androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme(composerImpl, 0);
            // AUTO follows the system setting, e.g. AUTO on a dark system gives DARK; any other
            // mode passes through unchanged.
            ThemeMode realMode = mode == ThemeMode.AUTO ? isSystemDark ? ThemeMode.DARK : ThemeMode.LIGHT : mode;
            ThemeColors themeColors;
            // An enabled provider theme takes priority over the user's mode for both the palette
            // and the dark flag.
            if (providerTheme != null && providerTheme.getEnabled()) {
                themeColors = ThemeColorsCompanion.fromProviderTheme(providerTheme);
            } else {
                themeColors = ThemeColorsCompanion.fromMode(realMode);
            }
            boolean isDarkTheme;
            if (providerTheme != null && providerTheme.getEnabled()) {
                isDarkTheme = providerTheme.getDarkMode();
            } else {
                // Outside a provider theme, any resolved mode other than LIGHT counts as dark.
                isDarkTheme = !(realMode == ThemeMode.LIGHT || realMode == ThemeMode.AUTO);
            }
            int sdkInt = Build.VERSION.SDK_INT;
            // Dynamic system colours are only used on Android 12+ and when no provider theme is active
            boolean canUseMonet = monet && sdkInt >= 31 && (providerTheme == null || !providerTheme.getEnabled());
            // Needed only for the system colour lookups in the dynamic branches.
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            androidx.compose.material3.ColorScheme colorScheme;
            // Four exclusive branches: dynamic dark, dynamic light, palette dark, palette light;
            // the dynamic ones ignore themeColors and the palette ones ignore the system colours.
            if (canUseMonet && isDarkTheme) {
                // From API 34 each Material role, including the surface-container roles, is read
                // from its own system colour resource; on API 31–33 the scheme comes from
                // Material3's dynamic tonal palette instead.
                if (sdkInt >= 34) {
                    long primary = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_primary_dark));
                    long onPrimary = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_primary_dark));
                    long primaryContainer = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_primary_container_dark));
                    long onPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_primary_container_dark));
                    // Inverse roles take the opposite mode's colours, so inversePrimary here is
                    // the light primary and the inverse surfaces below are the light surfaces.
                    long inversePrimary = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_primary_light));
                    long secondary = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_secondary_dark));
                    long onSecondary = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_secondary_dark));
                    long secondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_secondary_container_dark));
                    long onSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_secondary_container_dark));
                    long tertiary = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_tertiary_dark));
                    long onTertiary = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_tertiary_dark));
                    long tertiaryContainer = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_tertiary_container_dark));
                    long onTertiaryContainer = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_tertiary_container_dark));
                    long background = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_background_dark));
                    long onBackground = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_background_dark));
                    long surface = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_dark));
                    long onSurface = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_surface_dark));
                    long surfaceVariant = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_variant_dark));
                    long onSurfaceVariant = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_surface_variant_dark));
                    long inverseSurface = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_light));
                    long inverseOnSurface = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_surface_light));
                    long outline = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_outline_dark));
                    long outlineVariant = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_outline_variant_dark));
                    long surfaceBright = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_bright_dark));
                    long surfaceDim = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_dim_dark));
                    long surfaceContainer = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_container_dark));
                    long surfaceContainerHigh = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_container_high_dark));
                    long surfaceContainerHighest = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_container_highest_dark));
                    long surfaceContainerLow = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_container_low_dark));
                    long surfaceContainerLowest = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_container_lowest_dark));
                    // Arguments follow darkColorScheme's role order; primary is repeated in the
                    // surfaceTint slot, the 0L values sit at the error roles and scrim, and the
                    // trailing int is the $default mask choosing which arguments take library
                    // defaults.
                    colorScheme = androidx.compose.material3.ColorSchemeKt.darkColorScheme_C_Xl9yA$default(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                            secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                            tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                            surfaceVariant, onSurfaceVariant,
                            androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_primary_dark)), inverseSurface, inverseOnSurface,
                            0L, 0L, 0L, 0L, outline, outlineVariant, 0L, surfaceBright, surfaceContainer, surfaceContainerHigh,
                            surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim,
                            331350016, 0, null);
                } else {
                    androidx.compose.material3.TonalPalette palette = androidx.compose.material3.DynamicTonalPaletteKt.dynamicTonalPalette(context);
                    colorScheme = androidx.compose.material3.DynamicTonalPaletteKt.dynamicDarkColorScheme31(palette);
                }
            } else if (canUseMonet && !isDarkTheme) {
                // Mirror of the dark branch with the light resources; inversePrimary and the
                // inverse surfaces take the dark colours here.
                if (sdkInt >= 34) {
                    long primary = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_primary_light));
                    long onPrimary = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_primary_light));
                    long primaryContainer = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_primary_container_light));
                    long onPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_primary_container_light));
                    long inversePrimary = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_primary_dark));
                    long secondary = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_secondary_light));
                    long onSecondary = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_secondary_light));
                    long secondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_secondary_container_light));
                    long onSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_secondary_container_light));
                    long tertiary = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_tertiary_light));
                    long onTertiary = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_tertiary_light));
                    long tertiaryContainer = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_tertiary_container_light));
                    long onTertiaryContainer = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_tertiary_container_light));
                    long background = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_background_light));
                    long onBackground = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_background_light));
                    long surface = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_light));
                    long onSurface = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_surface_light));
                    long surfaceVariant = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_variant_light));
                    long onSurfaceVariant = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_surface_variant_light));
                    long inverseSurface = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_dark));
                    long inverseOnSurface = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_on_surface_dark));
                    long outline = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_outline_light));
                    long outlineVariant = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_outline_variant_light));
                    long surfaceBright = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_bright_light));
                    long surfaceDim = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_dim_light));
                    long surfaceContainer = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_container_light));
                    long surfaceContainerHigh = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_container_high_light));
                    long surfaceContainerHighest = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_container_highest_light));
                    long surfaceContainerLow = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_container_low_light));
                    long surfaceContainerLowest = androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_surface_container_lowest_light));
                    colorScheme = androidx.compose.material3.ColorSchemeKt.lightColorScheme_C_Xl9yA$default(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                            secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                            tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                            surfaceVariant, onSurfaceVariant,
                            androidx.compose.ui.graphics.ColorKt.Color(context.getColor(android.R.color.system_primary_light)), inverseSurface, inverseOnSurface,
                            0L, 0L, 0L, 0L, outline, outlineVariant, 0L, surfaceBright, surfaceContainer, surfaceContainerHigh,
                            surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim,
                            331350016, 0, null);
                } else {
                    androidx.compose.material3.TonalPalette palette = androidx.compose.material3.DynamicTonalPaletteKt.dynamicTonalPalette(context);
                    colorScheme = androidx.compose.material3.DynamicTonalPaletteKt.dynamicLightColorScheme31(palette);
                }
            } else if (isDarkTheme) {
                // Palette mapping shared by both palette branches: accent becomes primary,
                // onSecondaryContainer and surfaceTint; accentSecondary the primary container,
                // tertiary, surfaceBright and surfaceContainerHigh; card the tertiary container,
                // surfaceVariant and surfaceContainer; textPrimary every other on-colour except
                // onPrimary, onSecondary and onSurfaceVariant.
                long accent = themeColors.accent;
                long accentSecondary = themeColors.accentSecondary;
                long textPrimary = themeColors.textPrimary;
                // accent at 18% alpha composited over card gives an opaque tint; e.g. a pure red
                // accent over a white card ends near 18% red and 82% white.
                long secondaryContainer = androidx.compose.ui.graphics.ColorKt.compositeOver__OWjLjI(Color.copy_wmQWz5c$default(accent, 0.18F, 0.0F, 0.0F, 0.0F, 14, null), themeColors.card);
                long card = themeColors.card;
                long background = themeColors.background;
                long surface = themeColors.surface;
                long muted = themeColors.muted;
                long secondary = themeColors.secondary;
                long onAccent = themeColors.getContentOnAccent();
                // 0.179 is about where a colour's contrast with black equals its contrast with
                // white: at L = 0.179, (0.179 + 0.05) / 0.05 ≈ 4.58 and 1.05 / (0.179 + 0.05) ≈
                // 4.59, so brighter secondaries get black text.
                long onSecondary = androidx.compose.ui.graphics.ColorKt.luminance_8_81llA(themeColors.secondary) > 0.179F ? Color.Companion.getBlack_0d7_KjU() : Color.Companion.getWhite_0d7_KjU();
                long textSecondary = themeColors.textSecondary;
                long border = themeColors.border;
                // Remaining roles: muted becomes surfaceContainerHighest, surface
                // surfaceContainerLow, background both surfaceContainerLowest and surfaceDim,
                // border both outlines; inversePrimary, the inverse surfaces, the error containers
                // and scrim are passed as 0L alongside the trailing $default mask.
                colorScheme = androidx.compose.material3.ColorSchemeKt.darkColorScheme_C_Xl9yA$default(accent, onAccent, accentSecondary, textPrimary, 0L, secondary, onSecondary,
                        secondaryContainer, accent, accentSecondary, textPrimary, card, textPrimary, background,
                        textPrimary, surface, textPrimary, card, textSecondary, accent, 0L, 0L, themeColors.error,
                        textPrimary, 0L, 0L, border, border, 0L, accentSecondary, card, accentSecondary, muted, surface,
                        background, background,
                        321912848, 0, null);
            } else {
                // Same mapping as the dark palette branch, only built with lightColorScheme, so
                // any role left to defaults gets the light default.
                long accent = themeColors.accent;
                long accentSecondary = themeColors.accentSecondary;
                long textPrimary = themeColors.textPrimary;
                long secondaryContainer = androidx.compose.ui.graphics.ColorKt.compositeOver__OWjLjI(Color.copy_wmQWz5c$default(accent, 0.18F, 0.0F, 0.0F, 0.0F, 14, null), themeColors.card);
                long card = themeColors.card;
                long background = themeColors.background;
                long surface = themeColors.surface;
                long muted = themeColors.muted;
                long secondary = themeColors.secondary;
                long onAccent = themeColors.getContentOnAccent();
                long onSecondary = androidx.compose.ui.graphics.ColorKt.luminance_8_81llA(themeColors.secondary) > 0.179F ? Color.Companion.getBlack_0d7_KjU() : Color.Companion.getWhite_0d7_KjU();
                long textSecondary = themeColors.textSecondary;
                long border = themeColors.border;
                colorScheme = androidx.compose.material3.ColorSchemeKt.lightColorScheme_C_Xl9yA$default(accent, onAccent, accentSecondary, textPrimary, 0L, secondary, onSecondary,
                        secondaryContainer, accent, accentSecondary, textPrimary, card, textPrimary, background,
                        textPrimary, surface, textPrimary, card, textSecondary, accent, 0L, 0L, themeColors.error,
                        textPrimary, 0L, 0L, border, border, 0L, accentSecondary, card, accentSecondary, muted, surface,
                        background, background,
                        321912848, 0, null);
            }
            // AMOLED has no effect in light themes.
            boolean useAmoled = amoled && isDarkTheme;
            androidx.compose.material3.ColorScheme appliedScheme;
            if (useAmoled) {
                // AMOLED: pure black backgrounds with near-black containers
                long black = Color.Companion.getBlack_0d7_KjU();
                // The same three greys are used again in the ThemeColors override below, so the
                // Material scheme and ThemeColors agree on AMOLED surfaces.
                long grey1F = androidx.compose.ui.graphics.ColorKt.Color(4280229663L);
                long grey0A = androidx.compose.ui.graphics.ColorKt.Color(4278848010L);
                long grey14 = androidx.compose.ui.graphics.ColorKt.Color(4279505940L);
                long tint = Color.Companion.getTransparent_0d7_KjU();
                // Overrides background, surface, surfaceVariant, surfaceTint and the
                // surfaceBright, surface-container and surfaceDim roles; a transparent surfaceTint
                // stops Material3 tonal elevation from tinting the black surfaces.
                appliedScheme = androidx.compose.material3.ColorScheme.copy_C_Xl9yA$default(colorScheme, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, black, 0L, black, 0L, grey14,
                        0L, tint, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, grey1F, black, grey0A, grey14, grey1F, grey0A, black, 536174591, 0, null);
            } else {
                appliedScheme = colorScheme;
            }
            // Dynamic colours also replace the palette inside ThemeColors so ThemeLocal readers
            // match the system scheme; this reads colorScheme, not appliedScheme, so the AMOLED
            // overrides are not in it yet.
            if (canUseMonet) {
                long onBackgroundText = colorScheme.getOnSurfaceVariant_0d7_KjU();
                // primary and secondary become the two accents, onSurface the primary text,
                // onSurfaceVariant fills textSecondary, textTertiary and mutedForeground,
                // outlineVariant the border and the scheme's error the error colour; success,
                // warning, gradients and the AMOLED flag are kept, and the palette is flagged as
                // monet and not provider.
                themeColors = themeColors.copy(themeColors.theme, colorScheme.getPrimary_0d7_KjU(), colorScheme.getSecondary_0d7_KjU(), colorScheme.getBackground_0d7_KjU(),
                        colorScheme.getSurfaceContainerHigh_0d7_KjU(), colorScheme.getSurface_0d7_KjU(), colorScheme.getSurfaceContainerHighest_0d7_KjU(), colorScheme.getOnSurface_0d7_KjU(), onBackgroundText, onBackgroundText,
                        colorScheme.getOutlineVariant_0d7_KjU(), colorScheme.getSurfaceContainerLow_0d7_KjU(), onBackgroundText, themeColors.success, themeColors.warning, colorScheme.getError_0d7_KjU(), false, themeColors.providerAccentGradient, themeColors.providerBgGradient, true, themeColors.isAmoled);
            }
            // Runs after the dynamic copy so the AMOLED blacks win over dynamic surfaces as well
            // as palette ones.
            if (useAmoled) {
                long black = Color.Companion.getBlack_0d7_KjU();
                // Background becomes black and four other surface slots take black or the greys
                // used in the scheme above, isAmoled is set, and the result then goes through
                // withEnsuredContrast.
                themeColors = themeColors.copy(themeColors.theme, themeColors.accent, themeColors.accentSecondary, black, androidx.compose.ui.graphics.ColorKt.Color(4278848010L), black,
                        androidx.compose.ui.graphics.ColorKt.Color(4279505940L), themeColors.textPrimary, themeColors.textSecondary, themeColors.textTertiary, themeColors.border, androidx.compose.ui.graphics.ColorKt.Color(4280229663L), themeColors.mutedForeground, themeColors.success, themeColors.warning, themeColors.error, themeColors.isProviderTheme, themeColors.providerAccentGradient, themeColors.providerBgGradient, themeColors.isMonetTheme, true)
                        .withEnsuredContrast();
            }
            View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView());
            // Layout preview tools have no real window, so the bar effect is skipped in edit mode.
            boolean inEditMode = view.isInEditMode();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (!inEditMode) {
                // Each branch has its own replace group so slot positions stay stable whichever
                // branch runs.
                composerImpl.startReplaceGroup(1057700127);
                // The effect lambda is rebuilt only when the view or the dark flag changes;
                // otherwise the remembered one is reused.
                boolean invalid = composerImpl.changedInstance(view) | composerImpl.changed(isDarkTheme);
                Object rememberedValue = composerImpl.rememberedValue();
                if (invalid || rememberedValue == empty) {
                    rememberedValue = new ThemeBarsEffect(view, isDarkTheme, 4);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                // Runs the remembered ThemeBarsEffect after every successful composition of this
                // scope.
                androidx.compose.runtime.EffectsKt.SideEffect((kotlin.jvm.functions.Function0) rememberedValue, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1058129694);
                composerImpl.endReplaceGroup();
            }
            ProvidableCompositionLocal localDensity = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
            Density currentDensity = (Density) composerImpl.consume(localDensity);
            // The adjusted Density is cached and rebuilt only when the ambient density or the font
            // offset changes.
            boolean invalidDensity = composerImpl.changed(currentDensity) | composerImpl.changed(globalFontOffset);
            Object rememberedDensity = composerImpl.rememberedValue();
            if (invalidDensity || rememberedDensity == empty) {
                // An offset of 0 reuses the ambient Density object itself.
                if (globalFontOffset != 0) {
                    float density = currentDensity.getDensity();
                    // Each offset step adds 1/14 of the system scale: offset 2 with system scale
                    // 1.0 gives 16/14 ≈ 1.143, offset −2 gives 12/14 ≈ 0.857; offset −14 gives 0
                    // and lower offsets go negative.
                    float fontScale = (globalFontOffset / 14.0F + 1.0F) * currentDensity.getFontScale();
                    currentDensity = androidx.compose.ui.unit.DensityKt.Density(density, fontScale);
                }
                composerImpl.updateRememberedValue(currentDensity);
                rememberedDensity = currentDensity;
            }
            ProvidedValue[] providedValues = new ProvidedValue[3];
            Density scaledDensity = (Density) rememberedDensity;
            // ThemeLocal receives themeColors while the content lambda receives appliedScheme;
            // with AMOLED both carry the black surfaces, but only themeColors has been through
            // withEnsuredContrast.
            providedValues[0] = ThemeLocal.provides(themeColors);
            // A new `RippleConfiguration` (the default one) is created every time this block runs.
            providedValues[1] = androidx.compose.material3.RippleKt.getLocalRippleConfiguration().provides(new androidx.compose.material3.RippleConfiguration(0L, null, 3, null));
            // Providing the scaled density makes every sp size below this point follow the offset,
            // while dp sizes stay as they were because the pixel density is kept.
            providedValues[2] = localDensity.provides(scaledDensity);
            // The content lambda is remembered under a fixed key and updated with a
            // ThemeContentLambda holding the applied scheme and the caller's content.
            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(providedValues, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1842164700, true, new ThemeContentLambda(appliedScheme, content), composerImpl, 54),
                    composerImpl, 56);
        } else {
            // Unchanged inputs leave the previous output in place.
            composerImpl.skipToGroupEnd();
        }
        // Registering here lets Compose rerun just this function, with the same viewModel, content
        // and changed, when state it read changes.
        ScopeUpdateScope endRestartGroup2 = composerImpl.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.updateScope(new IntWContinuation(viewModel, content, changed, 1));
        }
    }

    /**
     * Returns the same instance that LocalTheme, LocalThemeColors and themeLocal hold.
     */
    public static final ProvidableCompositionLocal getThemeLocal() {
        return ThemeLocal;
    }
}
