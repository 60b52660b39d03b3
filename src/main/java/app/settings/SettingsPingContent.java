/*
 * Compose content for a ping-settings entry, chosen by classId. Variant 0 is a text-field
 * decoration: it emits a background box, shows the label as a half-transparent hint while the
 * edited text is empty, and then draws the inner field passed in as its first argument. Variant 1
 * shows a ServerCard titled with the ping-settings string, using a remembered click action built
 * on the same state and a cloud image. Both variants share the label, the state and the theme
 * colors.
 */
package app.settings;

import app.ui.theme.ThemeColors;

import boxes.LayoutPlacer;

import colors.ColorUtils;

import fields.AnnotatedTextBuilder;

import fonts.FontFamily2;

import functions.ComposableFunction3;
import functions.Function0;
import functions.SuspendFunction2;

import icons.CloudIconKt;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import lambdas.LocalValueMap;

import layout.MeasurePolicy;

import llc.itdev.incy.R;

import material.TextComponents;

import modifiers.AlignmentCompanion;
import modifiers.Color2;
import modifiers.MaterializedModifier;
import modifiers.ModifierKt;

import nodes.NodeDefaults;
import nodes.TextStyle2;
import nodes.TypographyTokens;

import app.misc.StringResources;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.ComposerUpdater;
import runtime.MutableState2;

import scopes.ContentScope;

import app.ui.settings.StateValueAction;
import app.ui.settings.StatusViewsKt;

import stdlib.Unit;

import text.EditorState;

import ui.Modifier2;

import app.coroutines.DimensionsKt;

public final class SettingsPingContent implements ComposableFunction3 {
    public final int classId;
    public final String label;
    public final MutableState2 state;
    public final ThemeColors colors;

    /**
     * The constructor with the theme first builds variant 0, the text-field decoration.
     */
    public SettingsPingContent(ThemeColors themeColors, String str, MutableState2 mutableState2) {
        this.classId = 0;
        this.colors = themeColors;
        this.label = str;
        this.state = mutableState2;
    }

    @Override // functions.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0: {
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                // Without caller flags for the inner field, they are computed here: 4 if it
                // changed, 2 if not. For example, 0 becomes 4 or 2.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= ((ComposerImpl) composer).changed(suspendFunction2) ? 4 : 2;
                }
                // Skippable only when bits 0, 1 and 4 read exactly 18: the inner field is
                // unchanged and the parent flags allow a skip.
                boolean changed = (iIntValue & 19) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(iIntValue & 1, changed)) {
                    MeasurePolicy measurePolicy = LayoutPlacer.boxPolicy(AlignmentCompanion.BOX_ALIGNMENT, false);
                    // The composition key hash is written into the node below so that it matches
                    // this position.
                    int hashCode = Long.hashCode(composerImpl.compositionKey);
                    LocalValueMap localValueMap = composerImpl.currentLocalMap();
                    MaterializedModifier modifier = ModifierKt.backgroundOf(Color2.BASE, composerImpl);
                    NodeDefaults.INSTANCE.getClass();
                    TextStyle2 textStyle2 = TypographyTokens.factory;
                    // Emit the box node: create it while inserting, otherwise reuse the existing one
                    composerImpl.startLayout();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(textStyle2);
                    } else {
                        composerImpl.useNode();
                    }
                    // The node's properties are set in a fixed order, with the attach handler run
                    // after the locals and hash and before the modifier.
                    ComposerUpdater.set(TypographyTokens.measurePolicySetter, measurePolicy, composerImpl);
                    ComposerUpdater.set(TypographyTokens.localsSetter, localValueMap, composerImpl);
                    ComposerUpdater.setInt(composerImpl, hashCode, TypographyTokens.keyHashSetter);
                    ComposerUpdater.apply(composerImpl, TypographyTokens.attachHandler);
                    ComposerUpdater.set(TypographyTokens.modifierSetter, modifier, composerImpl);
                    // Show the placeholder only while the field is empty
                    if (((EditorState) this.state.getValue()).annotatedString.text.length() == 0) {
                        // Both branches open a group with its own key, so switching between empty
                        // and non-empty text replaces the group rather than reusing it.
                        composerImpl.startReplaceableGroup(717156481);
                        long c4 = DimensionsKt.scaledSize(13);
                        // The text color is taken at 50% alpha for the hint.
                        long c5 = ColorUtils.withAlpha(this.colors.textColor, 0.5f, 0.0f, 14);
                        TextComponents.Text(this.label, null, c5, c4, null, FontFamily2.HINT, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 261994);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceableGroup(717459878);
                        composerImpl.endGroup(false);
                    }
                    // The inner field is drawn last, after the hint, and only its own two flag
                    // bits are passed.
                    AnnotatedTextBuilder.content(iIntValue & 14, suspendFunction2, composerImpl, true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            default: {
                ContentScope contentScope = (ContentScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = (Integer) obj3;
                boolean changed2 = (iIntValue2 & 17) != 16;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(iIntValue2 & 1, changed2)) {
                    String string = StringResources.getString(composerImpl2, R.string.settings_ping_settings);
                    // The cloud ImageVector is passed to ServerCard.
                    androidx.compose.ui.graphics.vector.ImageVector modifier2DefaultModifier = CloudIconKt.defaultModifier();
                    // The click action is created once and kept across recompositions
                    Object objRememberedValue = composerImpl2.rememberedValue();
                    if (objRememberedValue == ComposerCompanion.EMPTY) {
                        objRememberedValue = new StateValueAction(this.state, 6);
                        composerImpl2.updateRememberedValue(objRememberedValue);
                    }
                    Function0 function0 = (Function0) objRememberedValue;
                    // The content lambda gets constant key -809798879 and a SettingsContentLambda2
                    // with id 17.
                    ComposableLambda composableLambda = ComposableLambdas.composableLambda(-809798879, new SettingsContentLambda2(this.colors, 17), composerImpl2);
                    StatusViewsKt.ServerCard(string, function0, null, this.label, modifier2DefaultModifier, null, composableLambda, composerImpl2, 1572912, 36);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The string-first constructor builds variant 1, the ServerCard.
     */
    public SettingsPingContent(String str, MutableState2 mutableState2, ThemeColors themeColors) {
        this.classId = 1;
        this.label = str;
        this.state = mutableState2;
        this.colors = themeColors;
    }
}
