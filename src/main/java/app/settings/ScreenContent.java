/*
 * Renders one of eighteen settings UI pieces, chosen by the variant number, each as a body invoked
 * with a composer and an int of change flags. Every branch first asks the composer whether to
 * execute and otherwise skips to the end of its group. A branch that executes builds a content
 * lambda from the shared ThemeColors and places it in a surface, a bordered surface, a card or a
 * settings item, passing the stored Function0 along. Variants 11 and 13 nest this class, building
 * a new ScreenContent with variant 12 or 14 as the card's third argument.
 */
package app.settings;

import app.animation.UiComponentsKt;
import app.color.ColorUtils;
import app.compose.ComposableLambdaImpl;
import app.compose.ComposableLambdas;
import app.function.Function0;
import app.function.SuspendFunction2;
import app.layout2.CardDefaults;
import app.layout2.CardLayout;
import app.layout2.SurfaceHost;
import app.misc.StringResources;
import app.modifier.Modifier;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.ui.SettingsScreenContent2;
import app.ui.settings.SettingsScreenLambda;
import app.ui.theme.ThemeColors;

import kotlin.Unit;

import llc.itdev.incy.R;

/**
 * invoke takes the composer and the boxed flags as its two arguments and returns Unit from every
 * branch.
 */
public final class ScreenContent implements SuspendFunction2 {
    /**
     * Chooses the branch in invoke: values 0 to 16 each have their own case, and any other value
     * takes the default bordered-surface branch.
     */
    public final int variant;
    /**
     * Goes unchanged as the first argument of every surface and bordered surface, into the nested
     * ScreenContent of the card branches, and as the action of the two settings items.
     */
    public final Function0 action;
    /**
     * Supplies the colors: each content lambda receives the whole object, and the card and
     * settings item branches also read single fields from it.
     */
    public final ThemeColors model;

    /**
     * Takes the action before the colors; the other constructor takes the colors first, and both
     * store the same three fields.
     */
    public ScreenContent(Function0 function0, ThemeColors themeColors, int i) {
        this.variant = i;
        this.action = function0;
        this.model = themeColors;
    }

    /**
     * The first argument is cast to ComposerImpl, so a composer of another class fails with
     * ClassCastException, and the second must be a boxed Integer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0 = this.action;
        // Every branch returns this shared value, whether or not it executed.
        Unit unit = Unit.INSTANCE;
        ThemeColors themeColors = this.model;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Execution is decided from the lowest flag bit and from whether the two low bits
                // differ from 2. Flags 3 give 1 and true, flags 2 give 0 and false, and flags 6
                // also give 0 and false, because only the low two bits are examined.
                if (composerImpl.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Variants 0, 1 and 2 differ only in the group key and the
                    // SettingsScreenContent2 selector, which is 21 here.
                    ComposableLambdaImpl composableLambda = ComposableLambdas.composableLambda(759708673, new SettingsScreenContent2(themeColors, 21), composerImpl);
                    SurfaceHost.surface(function0, null, false, null, null, composableLambda, composerImpl, 1572864, 62);
                } else {
                    // On this path no lambda is created, and neither the colors nor the action is
                    // touched.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
                    // Same shape as variant 0, but the content uses SettingsScreenContent2
                    // selector 25 under its own group key.
                    ComposableLambdaImpl composableLambda2 = ComposableLambdas.composableLambda(-655989300, new SettingsScreenContent2(themeColors, 25), composerImpl2);
                    SurfaceHost.surface(function0, null, false, null, null, composableLambda2, composerImpl2, 1572864, 62);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int flags3 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(flags3 & 1, (flags3 & 3) != 2)) {
                    // Same shape again, with SettingsScreenContent2 selector 27.
                    ComposableLambdaImpl composableLambda3 = ComposableLambdas.composableLambda(953096929, new SettingsScreenContent2(themeColors, 27), composerImpl3);
                    SurfaceHost.surface(function0, null, false, null, null, composableLambda3, composerImpl3, 1572864, 62);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                int flags4 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                if (composerImpl4.shouldExecute(flags4 & 1, (flags4 & 3) != 2)) {
                    // Variants 3 to 8 use SettingsSectionRenderer instead, with selectors 1, 4, 7,
                    // 11, 18 and 20 in that order; this is selector 1.
                    ComposableLambdaImpl composableLambda4 = ComposableLambdas.composableLambda(-13926899, new SettingsSectionRenderer(themeColors, 1), composerImpl4);
                    SurfaceHost.surface(function0, null, false, null, null, composableLambda4, composerImpl4, 1572864, 62);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                int flags5 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                if (composerImpl5.shouldExecute(flags5 & 1, (flags5 & 3) != 2)) {
                    // Variant 4 pairs its own group key with SettingsSectionRenderer selector 4
                    // and otherwise matches variant 3.
                    ComposableLambdaImpl composableLambda5 = ComposableLambdas.composableLambda(1674328332, new SettingsSectionRenderer(themeColors, 4), composerImpl5);
                    SurfaceHost.surface(function0, null, false, null, null, composableLambda5, composerImpl5, 1572864, 62);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                int flags6 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                if (composerImpl6.shouldExecute(flags6 & 1, (flags6 & 3) != 2)) {
                    // Variant 5 uses SettingsSectionRenderer selector 7.
                    ComposableLambdaImpl composableLambda6 = ComposableLambdas.composableLambda(292809646, new SettingsSectionRenderer(themeColors, 7), composerImpl6);
                    SurfaceHost.surface(function0, null, false, null, null, composableLambda6, composerImpl6, 1572864, 62);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                int flags7 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl7 = (ComposerImpl) composer7;
                if (composerImpl7.shouldExecute(flags7 & 1, (flags7 & 3) != 2)) {
                    // Variant 6 uses SettingsSectionRenderer selector 11.
                    ComposableLambdaImpl composableLambda7 = ComposableLambdas.composableLambda(1082823884, new SettingsSectionRenderer(themeColors, 11), composerImpl7);
                    SurfaceHost.surface(function0, null, false, null, null, composableLambda7, composerImpl7, 1572864, 62);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                int flags8 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl8 = (ComposerImpl) composer8;
                if (composerImpl8.shouldExecute(flags8 & 1, (flags8 & 3) != 2)) {
                    // Variant 7 uses SettingsSectionRenderer selector 18.
                    ComposableLambdaImpl composableLambda8 = ComposableLambdas.composableLambda(663298887, new SettingsSectionRenderer(themeColors, 18), composerImpl8);
                    SurfaceHost.surface(function0, null, false, null, null, composableLambda8, composerImpl8, 1572864, 62);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                int flags9 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl9 = (ComposerImpl) composer9;
                if (composerImpl9.shouldExecute(flags9 & 1, (flags9 & 3) != 2)) {
                    // Variant 8 uses SettingsSectionRenderer selector 20, ending the
                    // renderer-based group.
                    ComposableLambdaImpl composableLambda9 = ComposableLambdas.composableLambda(-850744713, new SettingsSectionRenderer(themeColors, 20), composerImpl9);
                    SurfaceHost.surface(function0, null, false, null, null, composableLambda9, composerImpl9, 1572864, 62);
                } else {
                    composerImpl9.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                int flags10 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl10 = (ComposerImpl) composer10;
                if (composerImpl10.shouldExecute(flags10 & 1, (flags10 & 3) != 2)) {
                    // Builds the connection item from its icon, the localized section title, the
                    // warning color wrapped in ColorUtils, and SettingsIcons.connection as the
                    // fifth argument; this.action is the same Function0 as function0.
                    androidx.compose.ui.graphics.vector.ImageVector modifierSectionModifier = SettingsIcons.connectionIcon();
                    long konanConstFloat = themeColors.warning;
                    String strStringResource = StringResources.stringResource(composerImpl10, R.string.settings_section_connection);
                    UiComponentsKt.SettingsItem(modifierSectionModifier, strStringResource, new ColorUtils(konanConstFloat), null, SettingsIcons.connection, null, this.action, composerImpl10, 24576, 40);
                } else {
                    composerImpl10.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composer11 = (Composer) obj;
                int flags11 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl11 = (ComposerImpl) composer11;
                if (composerImpl11.shouldExecute(flags11 & 1, (flags11 & 3) != 2)) {
                    androidx.compose.ui.graphics.vector.ImageVector modifierTunnelModifier = SettingsIcons.tunnelIcon();
                    // Matches variant 9 except for the tunnel icon, the accentSecondary color, the
                    // tunnel title and SettingsIcons.tunnel.
                    long konanConstFloat2 = themeColors.accentSecondary;
                    String strStringResource2 = StringResources.stringResource(composerImpl11, R.string.settings_section_tunnel);
                    UiComponentsKt.SettingsItem(modifierTunnelModifier, strStringResource2, new ColorUtils(konanConstFloat2), null, SettingsIcons.tunnel, null, this.action, composerImpl11, 24576, 40);
                } else {
                    composerImpl11.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer12 = (Composer) obj;
                int flags12 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl12 = (ComposerImpl) composer12;
                if (composerImpl12.shouldExecute(flags12 & 1, (flags12 & 3) != 2)) {
                    // The card's first argument is a SettingsContentLambda2 with selector 7. Its
                    // third argument is a second ScreenContent with variant 12, which places the
                    // same action and colors in a plain surface.
                    ComposableLambdaImpl composableLambda10 = ComposableLambdas.composableLambda(-157282634, new SettingsContentLambda2(themeColors, 7), composerImpl12);
                    ComposableLambdaImpl composableLambda11 = ComposableLambdas.composableLambda(-1882124872, new ScreenContent(function0, themeColors, 12), composerImpl12);
                    float f = CardDefaults.elevation;
                    // Card colors come from themeColors.background, with 0L as the second color
                    // argument, so changing the background field recolors both card branches.
                    CardLayout.card(composableLambda10, null, composableLambda11, null, 0.0f, null, CardDefaults.cardColors(themeColors.background, 0L, composerImpl12, 62), composerImpl12, 390, 186);
                } else {
                    composerImpl12.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composer13 = (Composer) obj;
                int flags13 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl13 = (ComposerImpl) composer13;
                if (composerImpl13.shouldExecute(flags13 & 1, (flags13 & 3) != 2)) {
                    // Reached through variant 11's card, this wraps SettingsContentLambda2
                    // selector 8 in a plain surface under the same action.
                    ComposableLambdaImpl composableLambda12 = ComposableLambdas.composableLambda(-1802449066, new SettingsContentLambda2(themeColors, 8), composerImpl13);
                    SurfaceHost.surface(function0, null, false, null, null, composableLambda12, composerImpl13, 1572864, 62);
                } else {
                    composerImpl13.skipToGroupEnd();
                }
                return unit;
            case 13:
                Composer composer14 = (Composer) obj;
                int flags14 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl14 = (ComposerImpl) composer14;
                if (composerImpl14.shouldExecute(flags14 & 1, (flags14 & 3) != 2)) {
                    // Mirrors variant 11, with selector 10 for the card's first argument and
                    // variant 14 for the nested content.
                    ComposableLambdaImpl composableLambda13 = ComposableLambdas.composableLambda(435649697, new SettingsContentLambda2(themeColors, 10), composerImpl14);
                    ComposableLambdaImpl composableLambda14 = ComposableLambdas.composableLambda(818323167, new ScreenContent(function0, themeColors, 14), composerImpl14);
                    float f2 = CardDefaults.elevation;
                    CardLayout.card(composableLambda13, null, composableLambda14, null, 0.0f, null, CardDefaults.cardColors(themeColors.background, 0L, composerImpl14, 62), composerImpl14, 390, 186);
                } else {
                    composerImpl14.skipToGroupEnd();
                }
                return unit;
            case 14:
                Composer composer15 = (Composer) obj;
                int flags15 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl15 = (ComposerImpl) composer15;
                if (composerImpl15.shouldExecute(flags15 & 1, (flags15 & 3) != 2)) {
                    // Reached through variant 13's card, this uses SettingsContentLambda2 selector
                    // 9.
                    ComposableLambdaImpl composableLambda15 = ComposableLambdas.composableLambda(112926721, new SettingsContentLambda2(themeColors, 9), composerImpl15);
                    SurfaceHost.surface(function0, null, false, null, null, composableLambda15, composerImpl15, 1572864, 62);
                } else {
                    composerImpl15.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer composer16 = (Composer) obj;
                int flags16 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl16 = (ComposerImpl) composer16;
                if (composerImpl16.shouldExecute(flags16 & 1, (flags16 & 3) != 2)) {
                    // Variants 15, 16 and the default use surfaceBordered instead, which takes one
                    // more argument position, so the content lambda is seventh; their
                    // SettingsScreenLambda selectors are 10, 11 and 12.
                    ComposableLambdaImpl composableLambda16 = ComposableLambdas.composableLambda(-952701320, new SettingsScreenLambda(themeColors, 10), composerImpl16);
                    SurfaceHost.surfaceBordered(function0, null, false, null, null, null, composableLambda16, composerImpl16, 805306368, 510);
                } else {
                    composerImpl16.skipToGroupEnd();
                }
                return unit;
            case 16:
                Composer composer17 = (Composer) obj;
                int flags17 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl17 = (ComposerImpl) composer17;
                if (composerImpl17.shouldExecute(flags17 & 1, (flags17 & 3) != 2)) {
                    // Variant 16 differs from variant 15 only in its group key and
                    // SettingsScreenLambda selector 11.
                    ComposableLambdaImpl composableLambda17 = ComposableLambdas.composableLambda(198484937, new SettingsScreenLambda(themeColors, 11), composerImpl17);
                    SurfaceHost.surfaceBordered(function0, null, false, null, null, null, composableLambda17, composerImpl17, 805306368, 510);
                } else {
                    composerImpl17.skipToGroupEnd();
                }
                return unit;
            // Any variant not matched above, including negatives and values of 17 or more, renders
            // the selector 12 bordered surface here.
            default:
                Composer composer18 = (Composer) obj;
                int flags18 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl18 = (ComposerImpl) composer18;
                if (composerImpl18.shouldExecute(flags18 & 1, (flags18 & 3) != 2)) {
                    ComposableLambdaImpl composableLambda18 = ComposableLambdas.composableLambda(-1206706741, new SettingsScreenLambda(themeColors, 12), composerImpl18);
                    SurfaceHost.surfaceBordered(function0, null, false, null, null, null, composableLambda18, composerImpl18, 805306368, 510);
                } else {
                    composerImpl18.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Swapping the parameter order changes nothing else: variant, colors and action land in the
     * same fields as with the other constructor.
     */
    public ScreenContent(ThemeColors themeColors, Function0 function0, int i) {
        this.variant = i;
        this.model = themeColors;
        this.action = function0;
    }
}
