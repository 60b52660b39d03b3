/*
 * Emits one text heading for the settings screen, chosen by index. Index 0 gives the screen title;
 * 1, 2 and any other value give the headings for the theme, font-size and connection-style groups.
 * Sizes and spacing come from the holder's dimensions and colours from the theme colours, and each
 * branch skips its group when the flag check fails.
 */
package app.settings;

import c3.Modifier2;

import df.ComposableFunction3;

import app.layout2.TextKt2;

import l1.PaddingKt2;

import llc.itdev.incy.R;

import o2.ComposerImpl;

import app.misc.StringResources;

import oe.Unit;

import app.coroutines.DimensionsKt;

import q4.FontWeight2;

import app.ui.theme.ConnectionHolder;
import app.ui.theme.ThemeColors;

import app.animation.ResourceUtils;

public final class SettingsHeaderContent implements ComposableFunction3 {
    public final int index;
    public final ConnectionHolder model;
    public final ThemeColors state;

    /**
     * This is a shortcut for the screen title: index is fixed at 0, and the arguments come in the
     * opposite order to the other constructor.
     */
    public SettingsHeaderContent(ThemeColors state, ConnectionHolder model) {
        this.index = 0;
        this.state = state;
        this.model = model;
    }

    /**
     * Every value above 2 reaches the default branch and shows the connection-style heading.
     */
    public SettingsHeaderContent(ConnectionHolder model, ThemeColors state, int index) {
        this.index = index;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = (Integer) obj3;
                // Rendering happens unless flags & 17 equals 16; for example, 18 & 17 = 16, so the
                // group is skipped.
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // The title uses titleColor at 22 sp and is padded symmetrically by
                    // screenPadding on one axis and 0 on the other.
                    TextKt2.text(StringResources.stringResource(composer, R.string.tab_settings), PaddingKt2.paddingSymmetric(Modifier2.INSTANCE, this.model.dimensions.screenPadding, 0.0f, 2), this.state.titleColor, DimensionsKt.sp(22), FontWeight2.TITLE_WEIGHT, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composer2 = (ComposerImpl) obj2;
                int intValue2 = (Integer) obj3;
                if (composer2.S(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // All section headings use sectionColor at 13 sp. The text comes from
                    // spacedStringResource with sectionSpacing, and paddingEdges gets
                    // sectionPadding as its first and fourth values, with 0 for the two in
                    // between.
                    TextKt2.text(ResourceUtils.spacedStringResource(Modifier2.INSTANCE, this.model.dimensions.sectionSpacing, composer2, R.string.theme_tweaks_section, composer2), PaddingKt2.paddingEdges(Modifier2.INSTANCE, this.model.dimensions.sectionPadding, 0.0f, 0.0f, this.model.dimensions.sectionPadding, 6), this.state.sectionColor, DimensionsKt.sp(13), FontWeight2.SECTION_WEIGHT, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597440, 0, 262056);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ComposerImpl composer3 = (ComposerImpl) obj2;
                int intValue3 = (Integer) obj3;
                if (composer3.S(intValue3 & 1, (intValue3 & 17) != 16)) {
                    TextKt2.text(ResourceUtils.spacedStringResource(Modifier2.INSTANCE, this.model.dimensions.sectionSpacing, composer3, R.string.font_size_title, composer3), PaddingKt2.paddingEdges(Modifier2.INSTANCE, this.model.dimensions.sectionPadding, 0.0f, 0.0f, this.model.dimensions.sectionPadding, 6), this.state.sectionColor, DimensionsKt.sp(13), FontWeight2.SECTION_WEIGHT, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 1597440, 0, 262056);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ComposerImpl composer4 = (ComposerImpl) obj2;
                int intValue4 = (Integer) obj3;
                if (composer4.S(intValue4 & 1, (intValue4 & 17) != 16)) {
                    TextKt2.text(ResourceUtils.spacedStringResource(Modifier2.INSTANCE, this.model.dimensions.sectionSpacing, composer4, R.string.connection_style_title, composer4), PaddingKt2.paddingEdges(Modifier2.INSTANCE, this.model.dimensions.sectionPadding, 0.0f, 0.0f, this.model.dimensions.sectionPadding, 6), this.state.sectionColor, DimensionsKt.sp(13), FontWeight2.SECTION_WEIGHT, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 1597440, 0, 262056);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
