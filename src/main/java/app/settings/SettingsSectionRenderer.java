/*
 * Draws one small piece of the settings screens each time it is invoked. An instance built with
 * the seven-argument constructor hands every call to its PerformanceSectionRows. An instance built
 * with the two-argument constructor switches on the variant and draws a single text or icon,
 * colored from the ThemeColors it holds. Each branch passes the change bits to the composer's
 * shouldRun, draws when told to and calls skipGroup otherwise, then returns VoidValue.INSTANCE.
 * The only state shared between instances is MoreVertCache.vector, which variant 21 fills the
 * first time it draws and reads on later calls.
 */
package app.settings;

import composition.ComposeContextImpl;

import core.VoidValue;

import corners.RoundedShapes;

import drawing.ClipModifiers;

import fonts.FontFamilies;
import fonts.FontWeights;

import geometry.PathRecorder;

import icons.ArrowBackIcon;
import icons.CheckIcon;
import icons.CloseIcon;
import icons.ConnectionModel;
import icons.CopyIcon;
import icons.DeleteIcon;
import icons.ListIcon;
import icons.MoreVertCache;
import icons.SaveIcon;
import icons.ShareIcon;

import lambdas.Lambda2;

import layout.PaddingModifiers;
import layout.SizeModifiers;
import layout.SpacerView;

import llc.itdev.incy.R;

import modifiers.EmptyModifier;

import paint.ColorFactory;
import paint.ColorUtils;
import paint.SolidFill;

import paths.PathStarts;

import resources.StringLookup;

import surfaces.BackgroundModifiers;

import app.ui.theme.ThemeColors;

import units.TextUnits;

import vectors.VectorDefaults;
import vectors.VectorImage;
import vectors.VectorImageBuilder;

import widgets.IconWidget;
import widgets.TextWidget;

/**
 * Renders one of the small composable slots (titles, icons, hints) of the settings screens,
 * selected by {@link #variant}.
 */
public final class SettingsSectionRenderer implements Lambda2 {
    /**
     * Chooses the switch case in invoke: 0 to 28 each have a case, and any other value reaches the
     * default branch.
     */
    public final int variant;
    public final ThemeColors colors;

    /**
     * Slot form: rows is left null, so invoke always reaches the switch on variant.
     */
    public SettingsSectionRenderer(ThemeColors colors, int variant) {
        this.variant = variant;
        this.colors = colors;
        this.rows = null;
    }

    /** The rows of a section that a header hosts, drawn instead of a slot (null for the slot forms). */
    public final kotlin.jvm.functions.Function2 rows;

    /** Kind 2: the settings page's performance rows (ScreenContentLambda3 kind 5), with the three states they show. */
    public SettingsSectionRenderer(ThemeColors colors, df.a_2 onAction, app.subscription.SettingsViewModel viewModel,
            o2.v2_2 primaryState, o2.v2_2 secondaryState, o2.v2_2 tertiaryState, int kind) {
        // -1 matches no case, but the switch is never reached for this form because rows is set
        // just below and invoke returns through it first.
        this.variant = -1;
        this.colors = colors;
        this.rows = new PerformanceSectionRows(colors, onAction, viewModel, primaryState, secondaryState, tertiaryState);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Checked before the composer cast, so the rows form passes both arguments on unchanged
        // and the slot code never runs for it.
        if (this.rows != null) {
            return this.rows.invoke(obj, obj2);
        }
        // The first argument must be a ComposeContextImpl and the second an Integer, or the casts
        // throw.
        ComposeContextImpl composer = (ComposeContextImpl) obj;
        int changed = (Integer) obj2;
        // Only the two lowest bits count here. For example, changed 2 gives parentChanged false
        // and forced 0. Changed 3 gives true and 1, and changed 0 gives true and 0.
        boolean parentChanged = (changed & 3) != 2;
        int forced = changed & 1;
        switch (variant) {
            case 0:
                // Every case uses the same guard. When shouldRun is false, skipGroup is called and
                // nothing is drawn for that pass.
                if (composer.shouldRun(forced, parentChanged)) {
                    String title = StringLookup.get(composer, R.string.backup_title);
                    // Bold, primary-colored section title. Cases 5 and 10 repeat this call with
                    // other strings.
                    TextWidget.draw(title, null, colors.textPrimary, 0L, FontWeights.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 1:
                if (composer.shouldRun(forced, parentChanged)) {
                    // Back arrow with no content description. Cases 7 and 18 draw the same thing,
                    // while cases 4 and 11 add "Back" as the description.
                    IconWidget.draw(ArrowBackIcon.get(), null, null, colors.textPrimary, composer, 48, 4);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 2:
                if (composer.shouldRun(forced, parentChanged)) {
                    // Unstyled hint in the tertiary color. It passes 0 and a different last int
                    // than the bold title, because no font weight is given.
                    TextWidget.draw(StringLookup.get(composer, R.string.backup_password_hint), null, colors.textTertiary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 3:
                if (composer.shouldRun(forced, parentChanged)) {
                    // Same icon call as case 1, but it draws a ConnectionModel image in the
                    // secondary color.
                    IconWidget.draw(ConnectionModel.get(), null, null, colors.textSecondary, composer, 48, 4);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 4:
                if (composer.shouldRun(forced, parentChanged)) {
                    IconWidget.draw(ArrowBackIcon.get(), "Back", null, colors.textPrimary, composer, 48, 4);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 5:
                if (composer.shouldRun(forced, parentChanged)) {
                    String title = StringLookup.get(composer, R.string.settings_language);
                    TextWidget.draw(title, null, colors.textPrimary, 0L, FontWeights.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 6:
                if (composer.shouldRun(forced, parentChanged)) {
                    VectorImage icon = CloseIcon.get();
                    long textTertiary = colors.textTertiary;
                    // Unlike the bare icons, this one is sized to 18 on an empty modifier and
                    // passes 432 and 0 where they pass 48 and 4. Cases 9, 12, 13 and 15 follow
                    // this sized form with 20, 18, 18 and 14.
                    IconWidget.draw(icon, null, SizeModifiers.size(EmptyModifier.INSTANCE, 18), textTertiary, composer, 432, 0);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 7:
                if (composer.shouldRun(forced, parentChanged)) {
                    IconWidget.draw(ArrowBackIcon.get(), null, null, colors.textPrimary, composer, 48, 4);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 8:
                if (composer.shouldRun(forced, parentChanged)) {
                    String hint = StringLookup.get(composer, R.string.per_app_proxy_search);
                    // The only size given is a 14 sp font. The other text options keep the
                    // defaults that TextWidget.draw is given.
                    long fontSize = TextUnits.sp(14);
                    TextWidget.draw(hint, null, colors.textTertiary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 9:
                if (composer.shouldRun(forced, parentChanged)) {
                    VectorImage icon = ListIcon.get();
                    long textTertiary = colors.textTertiary;
                    IconWidget.draw(icon, null, SizeModifiers.size(EmptyModifier.INSTANCE, 20), textTertiary, composer, 432, 0);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 10:
                if (composer.shouldRun(forced, parentChanged)) {
                    String title = StringLookup.get(composer, R.string.settings_ping_settings);
                    TextWidget.draw(title, null, colors.textPrimary, 0L, FontWeights.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 11:
                if (composer.shouldRun(forced, parentChanged)) {
                    IconWidget.draw(ArrowBackIcon.get(), "Back", null, colors.textPrimary, composer, 48, 4);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 12:
                if (composer.shouldRun(forced, parentChanged)) {
                    VectorImage icon = ShareIcon.get();
                    long textSecondary = colors.textSecondary;
                    IconWidget.draw(icon, null, SizeModifiers.size(EmptyModifier.INSTANCE, 18), textSecondary, composer, 432, 0);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 13:
                if (composer.shouldRun(forced, parentChanged)) {
                    VectorImage icon = CheckIcon.get();
                    long textSecondary = colors.textSecondary;
                    IconWidget.draw(icon, null, SizeModifiers.size(EmptyModifier.INSTANCE, 18), textSecondary, composer, 432, 0);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 14:
                if (composer.shouldRun(forced, parentChanged)) {
                    // Thin rounded accent bar
                    SpacerView.draw(BackgroundModifiers.background(ClipModifiers.clip(SizeModifiers.width(SizeModifiers.height(PaddingModifiers.padding(EmptyModifier.INSTANCE, 0.0F, 12, 0.0F, 0.0F, 13), 40),
                            4), RoundedShapes.rounded(2)), ColorUtils.withAlpha(colors.accent, 0.3F, 0.0F, 14), ColorFactory.Rectangle), composer, 0);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 15:
                if (composer.shouldRun(forced, parentChanged)) {
                    VectorImage icon = CloseIcon.get();
                    long textTertiary = colors.textTertiary;
                    IconWidget.draw(icon, null, SizeModifiers.size(EmptyModifier.INSTANCE, 14), textTertiary, composer, 432, 0);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 16:
                if (composer.shouldRun(forced, parentChanged)) {
                    VectorImage icon = CopyIcon.get();
                    String description = StringLookup.get(composer, R.string.profile_qr_copy_url);
                    long accent = colors.accent;
                    // The one sized icon that carries a content description, a localized string,
                    // which is why it passes 384 instead of 432.
                    IconWidget.draw(icon, description, SizeModifiers.size(EmptyModifier.INSTANCE, 20), accent, composer, 384, 0);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 17:
                if (composer.shouldRun(forced, parentChanged)) {
                    // Plain primary-colored text, not bold. Case 19 is the same call with another
                    // string.
                    TextWidget.draw(StringLookup.get(composer, R.string.settings_routing), null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 18:
                if (composer.shouldRun(forced, parentChanged)) {
                    IconWidget.draw(ArrowBackIcon.get(), null, null, colors.textPrimary, composer, 48, 4);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 19:
                if (composer.shouldRun(forced, parentChanged)) {
                    TextWidget.draw(StringLookup.get(composer, R.string.routing_edit_profile), null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 20:
                if (composer.shouldRun(forced, parentChanged)) {
                    // Close icon at default size in the primary color. Cases 25 to 28 differ in
                    // that they give a localized description and pass 0.
                    IconWidget.draw(CloseIcon.get(), null, null, colors.textPrimary, composer, 48, 4);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 21:
                if (composer.shouldRun(forced, parentChanged)) {
                    // Vertical three-dot icon, built once and cached
                    VectorImage moreVert = MoreVertCache.vector;
                    // Only the first draw with an empty cache builds the image. Every later draw,
                    // from any instance, reuses the stored vector.
                    if (moreVert == null) {
                        // The builder uses a 24 by 24 size and a 24 by 24 viewport, which the path
                        // coordinates below refer to.
                        VectorImageBuilder builder = new VectorImageBuilder("Filled.MoreVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.FILL_TYPE;
                        SolidFill fill = new SolidFill(ColorUtils.DEFAULT_FILL);
                        // Each of the three closed subpaths is a circle of radius 2, made of one
                        // relative curve and three smooth curves. Starting at (12,8), the first
                        // curve ends at (14,6), so its center is (12,6). The moveTo calls at
                        // (12,10) and (12,16) put the next two centers at (12,12) and (12,18).
                        PathRecorder path = PathStarts.startAt(12.0F, 8.0F);
                        path.curveBy(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.smoothCurveBy(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.smoothCurveBy(-2.0F, 0.9F, -2.0F, 2.0F);
                        path.smoothCurveBy(0.9F, 2.0F, 2.0F, 2.0F);
                        path.close();
                        path.moveTo(12.0F, 10.0F);
                        path.curveBy(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.smoothCurveBy(0.9F, 2.0F, 2.0F, 2.0F);
                        path.smoothCurveBy(2.0F, -0.9F, 2.0F, -2.0F);
                        path.smoothCurveBy(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        path.moveTo(12.0F, 16.0F);
                        path.curveBy(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.smoothCurveBy(0.9F, 2.0F, 2.0F, 2.0F);
                        path.smoothCurveBy(2.0F, -0.9F, 2.0F, -2.0F);
                        path.smoothCurveBy(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        // All three subpaths go in as a single path with one solid fill, so the
                        // dots share one color, which IconWidget.draw then overrides with the
                        // tertiary tint.
                        VectorImageBuilder.addPath(builder, path.nodes, 0, fill);
                        moreVert = builder.build();
                        // The cache is written only after build returns, so a fully built image is
                        // what later calls read.
                        MoreVertCache.vector = moreVert;
                    }
                    IconWidget.draw(moreVert, null, null, colors.textTertiary, composer, 48, 4);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 22:
                if (composer.shouldRun(forced, parentChanged)) {
                    // Delete label in the theme's error color. Case 23 pairs it with a delete icon
                    // in the same color.
                    TextWidget.draw(StringLookup.get(composer, R.string.common_delete), null, colors.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 23:
                if (composer.shouldRun(forced, parentChanged)) {
                    IconWidget.draw(DeleteIcon.get(), null, null, colors.error, composer, 48, 4);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 24:
                if (composer.shouldRun(forced, parentChanged)) {
                    // Check icon tinted with the accent color, at the default size.
                    IconWidget.draw(CheckIcon.get(), null, null, colors.accent, composer, 48, 4);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 25:
                if (composer.shouldRun(forced, parentChanged)) {
                    // Close icon whose description is the localized close string. Case 28 is
                    // identical, and case 26 swaps in the cancel string and the secondary color.
                    IconWidget.draw(CloseIcon.get(), StringLookup.get(composer, R.string.common_close), null, colors.textPrimary, composer, 0, 4);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 26:
                if (composer.shouldRun(forced, parentChanged)) {
                    IconWidget.draw(CloseIcon.get(), StringLookup.get(composer, R.string.common_cancel), null, colors.textSecondary, composer, 0, 4);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 27:
                if (composer.shouldRun(forced, parentChanged)) {
                    // Save icon with a localized description, in the accent color.
                    IconWidget.draw(SaveIcon.get(), StringLookup.get(composer, R.string.common_save), null, colors.accent, composer, 0, 4);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            case 28:
                if (composer.shouldRun(forced, parentChanged)) {
                    IconWidget.draw(CloseIcon.get(), StringLookup.get(composer, R.string.common_close), null, colors.textPrimary, composer, 0, 4);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
            default:
                if (composer.shouldRun(forced, parentChanged)) {
                    // Reached for any variant outside 0 to 28. It draws a fixed text in a 13 sp
                    // monospace font.
                    long fontSize = TextUnits.sp(13);
                    // The text is three private IPv4 address ranges, one per line. It is not
                    // localized and does not depend on any state.
                    TextWidget.draw("10.0.0.0/8\n172.16.0.0/12\n192.168.0.0/16", null, colors.textTertiary, fontSize, null, FontFamilies.MONOSPACE, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 24582, 0, 261994);
                } else {
                    composer.skipGroup();
                }
                return VoidValue.INSTANCE;
        }
    }
}
