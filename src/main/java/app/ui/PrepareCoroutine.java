/*
 * Renders one of several small UI fragments (labels, hints, info cards, empty and loading states,
 * a help button, a divider), chosen once by the index given to the constructor. invoke takes a
 * scope, a composer and a boxed Integer of change flags, and returns Unit on every path. Each
 * branch gates its work the same way: it derives two flags from the change bits, asks the composer
 * whether to execute, and either emits its content or calls skipToGroupEnd. Branches that build
 * layout open nodes with startReusableNode, configure them through the TypographyTokens setters in
 * a fixed order and close each one with end(true). Colors are read from the ThemeColors held by
 * the instance, and case 1 also stores its click action in the composer's remembered slot.
 */
package app.ui;

import app.animation.ResourceUtils;
import app.composition.ComposableLambdas;
import app.composition.CompositionContext;
import app.core.Alignment2;
import app.core.AlignmentCompanion;
import app.core.AlignmentLine;
import app.core.Color2;
import app.core.Modifier2;
import app.core.ModifierKt;
import app.coroutines.DimensionsKt;
import app.draw.ClipModifiers;
import app.font.FontWeight2;
import app.functions.ComposableFunction3;
import app.functions.Function0;
import app.graphics.ColorFactory;
import app.graphics.ColorUtils;
import app.graphics.ColorValue;
import app.helpers.AnnotationRegistry;
import app.icons.AiHelperIcon;
import app.icons.DownloadIcon;
import app.icons.InfoIcon;
import app.icons.ServersIcon;
import app.lang.Unit;
import app.layout.Arrangement;
import app.layout.Box;
import app.layout.BoxMeasurePolicy;
import app.layout.ColumnKt2;
import app.layout.ColumnMeasurePolicy;
import app.layout.LayoutPlacer;
import app.layout.LazyItemScope;
import app.layout.PaddingKt2;
import app.layout.SizeModifiers;
import app.layout2.CircularProgressIndicatorKt;
import app.layout2.IconKt;
import app.layout2.SurfaceHost;
import app.layout2.TextKt2;
import app.measure.MeasurePolicy;
import app.misc.StringResources;
import app.motion2.BackgroundModifiers;
import app.motion2.ComposeModifiers;
import app.node.TypographyTokens;
import app.node.UiNode;
import app.node.UiNodeFactory;
import app.node.UiNodeSetter;
import app.node.UiNodeUpdater;
import app.platform.LocalProvidersKt;
import app.platform.UriOpener;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.ComposerUpdater;
import app.scope.ColumnScope2;
import app.settings.SettingsContentLambda2;
import app.shape.DpUnit;
import app.text.AnnotatedTextBuilder;
import app.textstyle.CopyAction;
import app.ui.settings.SubscriptionScreens;
import app.ui.theme.ThemeColors;
import app.vector.VectorIcon;

import llc.itdev.incy.R;

/**
 * Holds only two final fields, so an instance renders the same fragment every time it is called.
 * To show a different fragment, build a new instance with another index.
 */
public final class PrepareCoroutine implements ComposableFunction3 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases. Any other int, negative
     * ones included, falls through to the default divider.
     */
    public final int screenIndex;
    /**
     * Every text, icon, indicator and divider color below is read from this object, and so are the
     * alpha-adjusted background and tint colors derived from accent and mutedForeground.
     */
    public final ThemeColors uiState;

    /**
     * Takes the colors first and the index second. Nothing is validated, so an index outside 0 to
     * 28 silently selects the divider branch instead of failing.
     */
    public PrepareCoroutine(ThemeColors themeColors, int index) {
        this.screenIndex = index;
        this.uiState = themeColors;
    }

    /**
     * Body of case 21: the routing_reset_defaults string in textSecondary. No font size or weight
     * is passed (0L and null), so the result matches case 20 except for the string.
     */
    private final Object resetDefaultsText(Object obj, Object obj2, Object obj3) {
        // Casting to LazyItemScope throws ClassCastException if the caller supplies any other
        // scope type. This branch therefore has to be used by a caller that passes a
        // LazyItemScope.
        LazyItemScope scope = (LazyItemScope) obj;
        Composer composerBase = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        // getClass is called only so that a null scope throws NullPointerException here. The scope
        // is not otherwise used in the body.
        scope.getClass();
        // checkSkip is false only when bit 4 of changed is set and bit 0 is clear. For example,
        // changed = 16 gives 16 & 17 = 16, so checkSkip is false; changed = 17 gives 17, so it is
        // true; changed = 0 gives 0, so it is true.
        boolean checkSkip = (changed & 17) != 16 ? true : false;
        // Bit 0 is passed on separately. It is 1 for changed = 17 and 0 for changed = 16 or 0.
        int executeBit = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerBase;
        // When shouldExecute returns false, nothing is emitted and skipToGroupEnd runs instead.
        // Both paths return Unit, so the result does not show which path was taken.
        if (composer.shouldExecute(executeBit, checkSkip)) {
            TextKt2.Text(StringResources.getString(composer, R.string.routing_reset_defaults), null, this.uiState.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of case 22: the common_done string in accent with FontWeight2.semiBold. savedButton,
     * completedButton and the inline cases 4, 6, 7, 9 and 13 emit exactly the same call, so
     * editing the look of one leaves all the others unchanged.
     */
    private final Object doneButton(Object obj, Object obj2, Object obj3) {
        LazyItemScope scope = (LazyItemScope) obj;
        Composer composerBase = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        scope.getClass();
        boolean checkSkip = (changed & 17) != 16 ? true : false;
        int executeBit = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerBase;
        if (composer.shouldExecute(executeBit, checkSkip)) {
            // The font size slot is 0L here rather than a toSp value, so this label gets no
            // explicit size from this code. The labels built in invoke pass sizes such as 12, 13
            // or 14.
            TextKt2.Text(StringResources.getString(composer, R.string.common_done), null, this.uiState.accent, 0L, FontWeight2.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of case 23. It is identical to doneButton, including the common_done string;
     * common_save is used only in case 15.
     */
    private final Object savedButton(Object obj, Object obj2, Object obj3) {
        LazyItemScope scope = (LazyItemScope) obj;
        Composer composerBase = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        scope.getClass();
        boolean checkSkip = (changed & 17) != 16 ? true : false;
        int executeBit = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerBase;
        if (composer.shouldExecute(executeBit, checkSkip)) {
            TextKt2.Text(StringResources.getString(composer, R.string.common_done), null, this.uiState.accent, 0L, FontWeight2.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of case 24, again the same call as doneButton. All three methods read this.uiState,
     * which is the same object invoke reads as themeColors.
     */
    private final Object completedButton(Object obj, Object obj2, Object obj3) {
        LazyItemScope scope = (LazyItemScope) obj;
        Composer composerBase = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        scope.getClass();
        boolean checkSkip = (changed & 17) != 16 ? true : false;
        int executeBit = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerBase;
        if (composer.shouldExecute(executeBit, checkSkip)) {
            TextKt2.Text(StringResources.getString(composer, R.string.common_done), null, this.uiState.accent, 0L, FontWeight2.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of case 25. It wraps a SettingsContentLambda2, built from the same colors with the int
     * 11, in a composableLambda and passes that as the content of
     * SubscriptionScreens.RoundedSurface with its first two flags false, false.
     */
    private final Object serverDialog(Object obj, Object obj2, Object obj3) {
        ColumnScope2 scope = (ColumnScope2) obj;
        Composer composerBase = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        scope.getClass();
        boolean checkSkip = (changed & 17) != 16 ? true : false;
        int executeBit = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerBase;
        if (composer.shouldExecute(executeBit, checkSkip)) {
            // enabledServerDialog differs from this call in four ways: the first flag is true, the
            // lambda key is different, the SettingsContentLambda2 int is 12, and the trailing ints
            // are 390, 2 instead of 384, 3. Keep these pairs together when changing either branch.
            SubscriptionScreens.RoundedSurface(false, false, ComposableLambdas.composableLambda(-1014064602, new SettingsContentLambda2(this.uiState, 11), composer), composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of case 26, the variant of serverDialog with the first RoundedSurface argument set to
     * true.
     */
    private final Object enabledServerDialog(Object obj, Object obj2, Object obj3) {
        ColumnScope2 scope = (ColumnScope2) obj;
        Composer composerBase = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        scope.getClass();
        boolean checkSkip = (changed & 17) != 16 ? true : false;
        int executeBit = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerBase;
        if (composer.shouldExecute(executeBit, checkSkip)) {
            SubscriptionScreens.RoundedSurface(true, false, ComposableLambdas.composableLambda(-1110143968, new SettingsContentLambda2(this.uiState, 12), composer), composer, 390, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of case 27: a single hint text with no layout node of its own.
     */
    private final Object emptyServersHint(Object obj, Object obj2, Object obj3) {
        ColumnScope2 scope = (ColumnScope2) obj;
        Composer composerBase = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        scope.getClass();
        boolean checkSkip = (changed & 17) != 16 ? true : false;
        int executeBit = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerBase;
        if (composer.shouldExecute(executeBit, checkSkip)) {
            String hint = StringResources.getString(composer, R.string.empty_servers_hint);
            long textTertiary = this.uiState.textTertiary;
            // 14 sp, while case 0, which has the same shape, uses 12 sp. Both pass their padding
            // through the third argument of paddingWithDefaults with 1 as the last argument.
            long fontSize = DimensionsKt.toSp(14);
            // The padding argument here is 24. The modifier starts from Color2.base directly
            // rather than from the local alias invoke uses.
            TextKt2.Text(hint, PaddingKt2.paddingWithDefaults(Color2.base, 0.0f, 24, 1), textTertiary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of case 28: the routing_remote_dns_proxy label in accent at 14 sp with semiBold weight.
     */
    private final Object remoteDnsProxyLabel(Object obj, Object obj2, Object obj3) {
        ColumnScope2 scope = (ColumnScope2) obj;
        Composer composerBase = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        scope.getClass();
        boolean checkSkip = (changed & 17) != 16 ? true : false;
        int executeBit = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerBase;
        if (composer.shouldExecute(executeBit, checkSkip)) {
            String label = StringResources.getString(composer, R.string.routing_remote_dns_proxy);
            long fontSize = DimensionsKt.toSp(14);
            FontWeight2 fontWeight = FontWeight2.semiBold;
            // Because this call passes both a size and a weight, its flag ints (1597440, 262058)
            // differ from the size-only calls (24576, 262122). Copy the ints from a call with the
            // same set of filled arguments when adding a label.
            TextKt2.Text(label, null, this.uiState.accent, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on screenIndex. obj is the scope, obj2 the composer and obj3 a boxed Integer. A
     * non-Integer obj3 throws ClassCastException and a null one throws NullPointerException when
     * it is unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Assigned only in cases 0 and 1, each time before it is read. In both cases it holds
        // themeColors.mutedForeground.
        long j;
        int index = this.screenIndex;
        // Stays 0 throughout. Its only use is as the second constructor argument of
        // OpenHelpWebsiteAction in case 1.
        int i = 0;
        // Passed as the third argument of every BackgroundModifiers.background call, which appear
        // in cases 1, 5, 10 and 19.
        ColorValue colorValue = ColorFactory.defaultValue;
        // Starting point for each modifier chain, size and spacer call below, and the first
        // argument of every spacedString call.
        Color2 color2 = Color2.base;
        Unit unit = Unit.INSTANCE;
        ThemeColors themeColors = this.uiState;
        // Cases 0 to 20 are written inline and cases 21 to 28 delegate to the private methods
        // above. Any other value draws a divider. Each case repeats the skip gate on its own
        // copies of the inputs, so a new case must repeat the gate too.
        switch (index) {
            case 0:
                // Cast to ColumnScope2. Passing another scope type throws ClassCastException, just
                // as the LazyItemScope cases do with theirs.
                ColumnScope2 scope = (ColumnScope2) obj;
                Composer composerBase = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                scope.getClass();
                boolean checkSkip = (changed & 17) != 16 ? true : false;
                int executeBit = changed & 1;
                ComposerImpl composer = (ComposerImpl) composerBase;
                if (composer.shouldExecute(executeBit, checkSkip)) {
                    // Case 0 emits a single text: per_app_proxy_search_empty at 12 sp in
                    // mutedForeground, padded by 12 through paddingWithDefaults.
                    String text = StringResources.getString(composer, R.string.per_app_proxy_search_empty);
                    long fontSize = DimensionsKt.toSp(12);
                    // j is assigned only on the execute path here. That is enough, because nothing
                    // reads it on the skip path.
                    j = themeColors.mutedForeground;
                    TextKt2.Text(text, PaddingKt2.paddingWithDefaults(color2, 0.0f, 12, 1), j, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                // Unlike case 0, j is set before the casts, so it holds mutedForeground on both
                // paths. It is used below for the icon tint and the hint color.
                j = themeColors.mutedForeground;
                ColumnScope2 scope2 = (ColumnScope2) obj;
                Composer composerBase2 = (Composer) obj2;
                int changed2 = ((Integer) obj3).intValue();
                scope2.getClass();
                boolean checkSkip2 = (changed2 & 17) != 16 ? true : false;
                int executeBit2 = changed2 & 1;
                ComposerImpl composer2 = (ComposerImpl) composerBase2;
                if (composer2.shouldExecute(executeBit2, checkSkip2)) {
                    // Outer column: full width, padding 40 through paddingWithDefaults, children
                    // spaced 16 apart and centered horizontally.
                    Modifier2 modifier = PaddingKt2.paddingWithDefaults(SizeModifiers.fillMaxWidth(color2, 1.0f), 0.0f, 40, 1);
                    AlignmentLine alignment = AlignmentCompanion.centerHorizontally;
                    ColumnMeasurePolicy measurePolicy = ColumnKt2.measurePolicy(Arrangement.spacedBy(16), alignment, composer2, 54);
                    // Long.hashCode folds the 64-bit compoundKeyHash into an int. That int is then
                    // stored on the node through the setHash call below.
                    int hashCode = Long.hashCode(composer2.compoundKeyHash);
                    // currentLocals and materialize are read before startReusableNode. Every node
                    // in this file uses that order, so new nodes should follow it.
                    CompositionContext context = composer2.currentLocals();
                    Modifier2 materialized = ModifierKt.materialize(modifier, composer2);
                    UiNode.Companion.getClass();
                    UiNodeFactory uiNodeFactory = TypographyTokens.factory;
                    // Opens the column node. Its matching end(true) is the second of the two at
                    // the end of this branch, because the inner box opened later closes first.
                    composer2.startReusableNode();
                    // When inserting is true, a node is created from the factory; otherwise
                    // useNode takes the existing one. Every node opened in this file makes this
                    // same choice.
                    if (composer2.inserting) {
                        composer2.createNode(uiNodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // Setters run in a fixed order: measure policy, locals, key hash (setHash,
                    // then apply), and modifier last. The other nodes here keep the same order.
                    ComposerUpdater.set(TypographyTokens.setMeasurePolicy, measurePolicy, composer2);
                    ComposerUpdater.set(TypographyTokens.setLocals, context, composer2);
                    UiNodeUpdater uiNodeUpdater = TypographyTokens.setKeyHash;
                    Integer hashBox = Integer.valueOf(hashCode);
                    ComposerUpdater.setHash(composer2, hashBox, uiNodeUpdater);
                    UiNodeSetter uiNodeSetter = TypographyTokens.applyUpdate;
                    ComposerUpdater.apply(composer2, uiNodeSetter);
                    ComposerUpdater.set(TypographyTokens.setModifier, materialized, composer2);
                    VectorIcon icon = ServersIcon.get();
                    // Tint is mutedForeground passed through copyWithAlpha with 0.2. The hint
                    // below uses 0.6 of the same color, and the title uses the plain color.
                    long alphaColor = ColorUtils.copyWithAlpha(j, 0.2f, 0.0f, 14);
                    // The icon is drawn at size 96, the largest size passed anywhere in this file.
                    // The other icons are 14 or 16.
                    IconKt.Icon(icon, null, SizeModifiers.size(color2, 96), alphaColor, composer2, 432, 0);
                    String emptyText = StringResources.getString(composer2, R.string.servers_empty);
                    long emptyFontSize = DimensionsKt.toSp(16);
                    long mutedForeground = themeColors.mutedForeground;
                    // mutedForeground here equals j. The title is 16 sp, and the hint below is 13
                    // sp.
                    TextKt2.Text(emptyText, null, mutedForeground, emptyFontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262122);
                    String hintText = StringResources.getString(composer2, R.string.add_server_hint);
                    long hintFontSize = DimensionsKt.toSp(13);
                    long mutedAlpha = ColorUtils.copyWithAlpha(j, 0.6f, 0.0f, 14);
                    ComposerImpl composerImpl = composer2;
                    // CopyAction(3) goes in the slot that the other calls leave null. Case 3
                    // passes the same value in the same slot for its disclaimer.
                    TextKt2.Text(hintText, null, mutedAlpha, hintFontSize, null, null, 0L, new CopyAction(3), 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 261098);
                    // The spacer is a column child, so the gap from the hint to the button is 16 +
                    // 8 + 16 = 40, while the other children are 16 apart.
                    PaddingKt2.Spacer(SizeModifiers.height(color2, 8), composer2);
                    // The URI opener comes from the composition's local providers. It is the value
                    // checked by changed just below.
                    UriOpener uriHandler = (UriOpener) composer2.consume(LocalProvidersKt.localUriOpener);
                    // Button background: the base is clipped to a rounded shape of 12 and filled
                    // with accent at alpha argument 0.1.
                    Modifier2 modifier2 = BackgroundModifiers.background(ClipModifiers.clip(color2, DpUnit.roundedShape(12)), ColorUtils.copyWithAlpha(themeColors.accent, 0.1f, 0.0f, 14), colorValue);
                    boolean hasChanged = composer2.changed(uriHandler);
                    Object rememberedValue = composer2.rememberedValue();
                    Object empty = ComposerEmpty.empty;
                    // The click action is remembered until the URI handler changes
                    if (hasChanged || rememberedValue == empty) {
                        // The new action gets the opener and i (0). It is stored and then used as
                        // the Function0 click handler below. The (Function0) cast on the
                        // remembered value assumes this slot holds such an action; any other type
                        // there throws ClassCastException.
                        Object openHelpWebsiteAction = new OpenHelpWebsiteAction(uriHandler, i);
                        composer2.updateRememberedValue(openHelpWebsiteAction);
                        rememberedValue = openHelpWebsiteAction;
                    }
                    // clickable wraps the rounded background, and paddingSymmetric with 20 and 10
                    // wraps the clickable.
                    Modifier2 modifier3 = PaddingKt2.paddingSymmetric(ComposeModifiers.clickable(modifier2, false, null, null, (Function0) rememberedValue, 15), 20, 10);
                    // Inner box built from Arrangement.center and centerVertically. It holds the
                    // small icon and the ai_helper text.
                    BoxMeasurePolicy boxMeasurePolicy = Box.measurePolicy(Arrangement.center, AlignmentCompanion.centerVertically, composer2, 54);
                    int i_1 = Long.hashCode(composer2.compoundKeyHash);
                    CompositionContext context_1 = composer2.currentLocals();
                    Modifier2 materialized_1 = ModifierKt.materialize(modifier3, composer2);
                    // Second node, nested inside the column. It is closed by the first of the two
                    // end(true) calls below.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(uiNodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposerUpdater.set(TypographyTokens.setMeasurePolicy, boxMeasurePolicy, composer2);
                    ComposerUpdater.set(TypographyTokens.setLocals, context_1, composer2);
                    // updateKeyHash receives the same setKeyHash updater and applyUpdate setter
                    // that the outer node used with setHash and apply, and takes the place of
                    // those two calls for this node.
                    AnnotatedTextBuilder.updateKeyHash(i_1, composer2, uiNodeUpdater, composerImpl, uiNodeSetter);
                    ComposerUpdater.set(TypographyTokens.setModifier, materialized_1, composer2);
                    IconKt.Icon(AiHelperIcon.get(), null, SizeModifiers.size(color2, 14), themeColors.accent, composer2, 432, 0);
                    // composerImpl and composer2 are the same object, passed in both composer
                    // positions. 6 is the spacing argument for the ai_helper string.
                    String aiText = AnnotationRegistry.spacedString(color2, 6, composerImpl, R.string.ai_helper, composer2);
                    long aiFontSize = DimensionsKt.toSp(14);
                    FontWeight2 aiWeight = FontWeight2.medium;
                    // Accent text at 14 sp with medium weight, matching the 14-size accent icon
                    // beside it.
                    TextKt2.Text(aiText, null, themeColors.accent, aiFontSize, aiWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262058);
                    // Closes the inner box, and the next line closes the column. This branch has
                    // two startReusableNode calls and two end(true) calls, and they must stay
                    // balanced.
                    composer2.end(true);
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                ColumnScope2 scope3 = (ColumnScope2) obj;
                Composer composerBase3 = (Composer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                scope3.getClass();
                boolean checkSkip3 = (changed3 & 17) != 16 ? true : false;
                int executeBit3 = changed3 & 1;
                ComposerImpl composer3 = (ComposerImpl) composerBase3;
                if (composer3.shouldExecute(executeBit3, checkSkip3)) {
                    // Case 2 is one node: a full-width box padded by 20, holding only the
                    // servers_no_results text at 14 sp in textTertiary.
                    Modifier2 modifier4 = PaddingKt2.paddingWithDefaults(SizeModifiers.fillMaxWidth(color2, 1.0f), 0.0f, 20, 1);
                    // Built from LayoutPlacer.measurePolicy with center and false. The outer boxes
                    // of cases 11 and 12 use the same call.
                    MeasurePolicy measurePolicy4 = LayoutPlacer.measurePolicy(AlignmentCompanion.center, false);
                    int i_2 = Long.hashCode(composer3.compoundKeyHash);
                    CompositionContext context_2 = composer3.currentLocals();
                    Modifier2 materialized_2 = ModifierKt.materialize(modifier4, composer3);
                    UiNode.Companion.getClass();
                    UiNodeFactory uiNodeFactory2 = TypographyTokens.factory;
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(uiNodeFactory2);
                    } else {
                        composer3.useNode();
                    }
                    ComposerUpdater.set(TypographyTokens.setMeasurePolicy, measurePolicy4, composer3);
                    ComposerUpdater.set(TypographyTokens.setLocals, context_2, composer3);
                    ComposerUpdater.setHash(composer3, Integer.valueOf(i_2), TypographyTokens.setKeyHash);
                    ComposerUpdater.apply(composer3, TypographyTokens.applyUpdate);
                    ComposerUpdater.set(TypographyTokens.setModifier, materialized_2, composer3);
                    String noResults2 = StringResources.getString(composer3, R.string.servers_no_results);
                    long fontSize2 = DimensionsKt.toSp(14);
                    long textTertiary2 = themeColors.textTertiary;
                    TextKt2.Text(noResults2, null, textTertiary2, fontSize2, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 24576, 0, 262122);
                    // Only one node is opened in this branch, so a single end(true) balances it.
                    composer3.end(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                ColumnScope2 scope4 = (ColumnScope2) obj;
                Composer composerBase4 = (Composer) obj2;
                int changed4 = ((Integer) obj3).intValue();
                scope4.getClass();
                boolean checkSkip4 = (changed4 & 17) != 16 ? true : false;
                int executeBit4 = changed4 & 1;
                ComposerImpl composer4 = (ComposerImpl) composerBase4;
                if (composer4.shouldExecute(executeBit4, checkSkip4)) {
                    // Case 3 emits a single text: the about_disclaimer string at 13 sp in
                    // textTertiary.
                    String disclaimer = StringResources.getString(composer4, R.string.about_disclaimer);
                    long fontSize3 = DimensionsKt.toSp(13);
                    long textTertiary3 = themeColors.textTertiary;
                    // An 18 sp value, passed in the slot right after CopyAction(3). It is the only
                    // non-zero value in that slot in this file.
                    long lineSize = DimensionsKt.toSp(18);
                    // The padding of 20 goes to the second argument of paddingWithDefaults with
                    // last argument 2, unlike cases 0 and 27, which use the third argument with
                    // last argument 1. The second flag int is 48, where the other text calls pass
                    // 0.
                    TextKt2.Text(disclaimer, PaddingKt2.paddingWithDefaults(SizeModifiers.fillMaxWidth(color2, 1.0f), 20, 0.0f, 2), textTertiary3, fontSize3, null, null, 0L, new CopyAction(3), lineSize, 0, false, 0, 0, null, composer4, 24624, 48, 259048);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                LazyItemScope scope5 = (LazyItemScope) obj;
                Composer composerBase5 = (Composer) obj2;
                int changed5 = ((Integer) obj3).intValue();
                scope5.getClass();
                boolean checkSkip5 = (changed5 & 17) != 16 ? true : false;
                int executeBit5 = changed5 & 1;
                ComposerImpl composer5 = (ComposerImpl) composerBase5;
                if (composer5.shouldExecute(executeBit5, checkSkip5)) {
                    // Case 4 renders the same as doneButton.
                    TextKt2.Text(StringResources.getString(composer5, R.string.common_done), null, themeColors.accent, 0L, FontWeight2.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 1572864, 0, 262074);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                ColumnScope2 scope6 = (ColumnScope2) obj;
                Composer composerBase6 = (Composer) obj2;
                int changed6 = ((Integer) obj3).intValue();
                scope6.getClass();
                boolean checkSkip6 = (changed6 & 17) != 16 ? true : false;
                int executeBit6 = changed6 & 1;
                ComposerImpl composer6 = (ComposerImpl) composerBase6;
                if (composer6.shouldExecute(executeBit6, checkSkip6)) {
                    // Card: full width, clipped to a rounded shape of 12, filled with accent at
                    // alpha argument 0.06, with paddingAll 14 applied last.
                    Modifier2 modifier5 = PaddingKt2.paddingAll(BackgroundModifiers.background(ClipModifiers.clip(SizeModifiers.fillMaxWidth(color2, 1.0f), DpUnit.roundedShape(12)), ColorUtils.copyWithAlpha(themeColors.accent, 0.06f, 0.0f, 14), colorValue), 14);
                    Alignment2 alignment2 = AlignmentCompanion.top;
                    // Arrangement.start with top alignment. Case 10 builds a similar
                    // icon-plus-text box but uses spacing 8 and centerVertically.
                    BoxMeasurePolicy boxMeasurePolicy2 = Box.measurePolicy(Arrangement.start, alignment2, composer6, 48);
                    int i_3 = Long.hashCode(composer6.compoundKeyHash);
                    CompositionContext context_3 = composer6.currentLocals();
                    Modifier2 materialized_3 = ModifierKt.materialize(modifier5, composer6);
                    UiNode.Companion.getClass();
                    UiNodeFactory uiNodeFactory3 = TypographyTokens.factory;
                    composer6.startReusableNode();
                    if (composer6.inserting) {
                        composer6.createNode(uiNodeFactory3);
                    } else {
                        composer6.useNode();
                    }
                    ComposerUpdater.set(TypographyTokens.setMeasurePolicy, boxMeasurePolicy2, composer6);
                    ComposerUpdater.set(TypographyTokens.setLocals, context_3, composer6);
                    ComposerUpdater.setHash(composer6, Integer.valueOf(i_3), TypographyTokens.setKeyHash);
                    ComposerUpdater.apply(composer6, TypographyTokens.applyUpdate);
                    ComposerUpdater.set(TypographyTokens.setModifier, materialized_3, composer6);
                    // A 16-size InfoIcon in accent, the same icon and size that case 10 uses.
                    VectorIcon icon2 = InfoIcon.get();
                    long accent2 = themeColors.accent;
                    IconKt.Icon(icon2, null, SizeModifiers.size(color2, 16), accent2, composer6, 432, 0);
                    // 10 is the spacing argument for backup_info_no_passwords, and composer6 fills
                    // both composer positions.
                    String backupText2 = AnnotationRegistry.spacedString(color2, 10, composer6, R.string.backup_info_no_passwords, composer6);
                    long fontSize4 = DimensionsKt.toSp(12);
                    long textTertiary4 = themeColors.textTertiary;
                    TextKt2.Text(backupText2, null, textTertiary4, fontSize4, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 24576, 0, 262122);
                    // One node, one end(true).
                    composer6.end(true);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                LazyItemScope scope7 = (LazyItemScope) obj;
                Composer composerBase7 = (Composer) obj2;
                int changed7 = ((Integer) obj3).intValue();
                scope7.getClass();
                boolean checkSkip7 = (changed7 & 17) != 16 ? true : false;
                int executeBit7 = changed7 & 1;
                ComposerImpl composer7 = (ComposerImpl) composerBase7;
                if (composer7.shouldExecute(executeBit7, checkSkip7)) {
                    // Case 6 renders the same as doneButton.
                    TextKt2.Text(StringResources.getString(composer7, R.string.common_done), null, themeColors.accent, 0L, FontWeight2.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 1572864, 0, 262074);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                LazyItemScope scope8 = (LazyItemScope) obj;
                Composer composerBase8 = (Composer) obj2;
                int changed8 = ((Integer) obj3).intValue();
                scope8.getClass();
                boolean checkSkip8 = (changed8 & 17) != 16 ? true : false;
                int executeBit8 = changed8 & 1;
                ComposerImpl composer8 = (ComposerImpl) composerBase8;
                if (composer8.shouldExecute(executeBit8, checkSkip8)) {
                    // Case 7 renders the same as doneButton.
                    TextKt2.Text(StringResources.getString(composer8, R.string.common_done), null, themeColors.accent, 0L, FontWeight2.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 1572864, 0, 262074);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                ColumnScope2 scope9 = (ColumnScope2) obj;
                Composer composerBase9 = (Composer) obj2;
                int changed9 = ((Integer) obj3).intValue();
                scope9.getClass();
                boolean checkSkip9 = (changed9 & 17) != 16 ? true : false;
                int executeBit9 = changed9 & 1;
                ComposerImpl composer9 = (ComposerImpl) composerBase9;
                if (composer9.shouldExecute(executeBit9, checkSkip9)) {
                    // padding (20) feeds only the paddingWithDefaults call below. spacedString
                    // gets its own literal 20, so editing one does not change the other.
                    float padding = 20;
                    // The language note goes through ResourceUtils.spacedString, while cases 1 and
                    // 5 use AnnotationRegistry.spacedString. The argument shape is the same: base,
                    // spacing, composer, string id, composer.
                    String languageNote = ResourceUtils.spacedString(color2, (float) 20, composer9, R.string.settings_language_note, composer9);
                    long fontSize5 = DimensionsKt.toSp(13);
                    long textTertiary5 = themeColors.textTertiary;
                    // Text at 13 sp in textTertiary, padded through the second argument of
                    // paddingWithDefaults with last argument 2, as in case 3.
                    TextKt2.Text(languageNote, PaddingKt2.paddingWithDefaults(color2, padding, 0.0f, 2), textTertiary5, fontSize5, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 24624, 0, 262120);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                LazyItemScope scope10 = (LazyItemScope) obj;
                Composer composerBase10 = (Composer) obj2;
                int changed10 = ((Integer) obj3).intValue();
                scope10.getClass();
                boolean checkSkip10 = (changed10 & 17) != 16 ? true : false;
                int executeBit10 = changed10 & 1;
                ComposerImpl composer10 = (ComposerImpl) composerBase10;
                if (composer10.shouldExecute(executeBit10, checkSkip10)) {
                    // Case 9 renders the same as doneButton.
                    TextKt2.Text(StringResources.getString(composer10, R.string.common_done), null, themeColors.accent, 0L, FontWeight2.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 1572864, 0, 262074);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 10:
                ColumnScope2 scope11 = (ColumnScope2) obj;
                Composer composerBase11 = (Composer) obj2;
                int changed11 = ((Integer) obj3).intValue();
                scope11.getClass();
                boolean checkSkip11 = (changed11 & 17) != 16 ? true : false;
                int executeBit11 = changed11 & 1;
                ComposerImpl composer11 = (ComposerImpl) composerBase11;
                if (composer11.shouldExecute(executeBit11, checkSkip11)) {
                    Modifier2 modifier6 = SizeModifiers.fillMaxWidth(color2, 1.0f);
                    // padding2 (10) serves as both the corner radius and the second
                    // paddingSymmetric argument. The first paddingSymmetric argument is 12.
                    float padding2 = 10;
                    // Background is accent at alpha argument 0.08, between case 5's 0.06 and the
                    // 0.1 of cases 1 and 19.
                    Modifier2 modifier7 = PaddingKt2.paddingSymmetric(BackgroundModifiers.background(ClipModifiers.clip(modifier6, DpUnit.roundedShape(padding2)), ColorUtils.copyWithAlpha(themeColors.accent, 0.08f, 0.0f, 14), colorValue), 12, padding2);
                    Alignment2 alignment3 = AlignmentCompanion.centerVertically;
                    // Children are spaced 8 apart and centered vertically.
                    BoxMeasurePolicy boxMeasurePolicy3 = Box.measurePolicy(Arrangement.spacedBy(8), alignment3, composer11, 54);
                    int hashCode2 = Long.hashCode(composer11.compoundKeyHash);
                    CompositionContext context_4 = composer11.currentLocals();
                    Modifier2 materialized_4 = ModifierKt.materialize(modifier7, composer11);
                    UiNode.Companion.getClass();
                    UiNodeFactory uiNodeFactory4 = TypographyTokens.factory;
                    composer11.startReusableNode();
                    if (composer11.inserting) {
                        composer11.createNode(uiNodeFactory4);
                    } else {
                        composer11.useNode();
                    }
                    ComposerUpdater.set(TypographyTokens.setMeasurePolicy, boxMeasurePolicy3, composer11);
                    ComposerUpdater.set(TypographyTokens.setLocals, context_4, composer11);
                    ComposerUpdater.setHash(composer11, Integer.valueOf(hashCode2), TypographyTokens.setKeyHash);
                    ComposerUpdater.apply(composer11, TypographyTokens.applyUpdate);
                    ComposerUpdater.set(TypographyTokens.setModifier, materialized_4, composer11);
                    VectorIcon icon3 = InfoIcon.get();
                    long accent3 = themeColors.accent;
                    IconKt.Icon(icon3, null, SizeModifiers.size(color2, 16), accent3, composer11, 432, 0);
                    // The reconnect note is accent at 12 sp, matching the icon tint. Case 5 puts
                    // its text in textTertiary.
                    String note = StringResources.getString(composer11, R.string.per_app_proxy_reconnect_note);
                    long fontSize6 = DimensionsKt.toSp(12);
                    long accent4 = themeColors.accent;
                    TextKt2.Text(note, null, accent4, fontSize6, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 24576, 0, 262122);
                    // One node, one end(true).
                    composer11.end(true);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 11:
                ColumnScope2 scope12 = (ColumnScope2) obj;
                Composer composerBase12 = (Composer) obj2;
                int changed12 = ((Integer) obj3).intValue();
                scope12.getClass();
                boolean checkSkip12 = (changed12 & 17) != 16 ? true : false;
                int executeBit12 = changed12 & 1;
                ComposerImpl composer12 = (ComposerImpl) composerBase12;
                if (composer12.shouldExecute(executeBit12, checkSkip12)) {
                    // Case 11 is a full-width box padded by 32 on all sides with a centered column
                    // inside it. Two nodes are opened, so two end(true) calls close them, the
                    // inner one first.
                    Modifier2 modifier8 = PaddingKt2.paddingAll(SizeModifiers.fillMaxWidth(color2, 1.0f), 32);
                    // Same measure policy call as cases 2 and 12.
                    MeasurePolicy measurePolicy5 = LayoutPlacer.measurePolicy(AlignmentCompanion.center, false);
                    int i_4 = Long.hashCode(composer12.compoundKeyHash);
                    CompositionContext context_5 = composer12.currentLocals();
                    Modifier2 materialized_5 = ModifierKt.materialize(modifier8, composer12);
                    UiNode.Companion.getClass();
                    UiNodeFactory uiNodeFactory5 = TypographyTokens.factory;
                    composer12.startReusableNode();
                    if (composer12.inserting) {
                        composer12.createNode(uiNodeFactory5);
                    } else {
                        composer12.useNode();
                    }
                    ComposerUpdater.set(TypographyTokens.setMeasurePolicy, measurePolicy5, composer12);
                    ComposerUpdater.set(TypographyTokens.setLocals, context_5, composer12);
                    UiNodeUpdater keyHashUpdater = TypographyTokens.setKeyHash;
                    Integer integer = Integer.valueOf(i_4);
                    ComposerUpdater.setHash(composer12, integer, keyHashUpdater);
                    UiNodeSetter uiNodeSetter2 = TypographyTokens.applyUpdate;
                    ComposerUpdater.apply(composer12, uiNodeSetter2);
                    ComposerUpdater.set(TypographyTokens.setModifier, materialized_5, composer12);
                    AlignmentLine alignment4 = AlignmentCompanion.centerHorizontally;
                    // Inner column with Arrangement.top, centered horizontally.
                    ColumnMeasurePolicy measurePolicy6 = ColumnKt2.measurePolicy(Arrangement.top, alignment4, composer12, 48);
                    int i_5 = Long.hashCode(composer12.compoundKeyHash);
                    CompositionContext context_6 = composer12.currentLocals();
                    // The inner column materializes only the base modifier, so it adds no size or
                    // padding of its own.
                    Modifier2 materialized_6 = ModifierKt.materialize(color2, composer12);
                    composer12.startReusableNode();
                    if (composer12.inserting) {
                        composer12.createNode(TypographyTokens.factory);
                    } else {
                        composer12.useNode();
                    }
                    ComposerUpdater.set(TypographyTokens.setMeasurePolicy, measurePolicy6, composer12);
                    ComposerUpdater.set(TypographyTokens.setLocals, context_6, composer12);
                    // composer12 fills both composer positions of updateKeyHash, and uiNodeSetter2
                    // is the applyUpdate setter captured above for the outer box.
                    AnnotatedTextBuilder.updateKeyHash(i_5, composer12, TypographyTokens.setKeyHash, composer12, uiNodeSetter2);
                    ComposerUpdater.set(TypographyTokens.setModifier, materialized_6, composer12);
                    long accent5 = themeColors.accent;
                    // Indicator at size 24 in accent, with 2 as its third argument and the
                    // remaining options at 0L, 0 and 0.0f.
                    CircularProgressIndicatorKt.CircularProgressIndicator(SizeModifiers.size(color2, 24), accent5, 2, 0L, 0, 0.0f, composer12, 390, 56);
                    // 8 is the spacing argument for the per_app_proxy_loading string. The text
                    // itself is 13 sp in textTertiary.
                    String loadingText = ResourceUtils.spacedString(color2, (float) 8, composer12, R.string.per_app_proxy_loading, composer12);
                    long fontSize7 = DimensionsKt.toSp(13);
                    long textTertiary6 = themeColors.textTertiary;
                    TextKt2.Text(loadingText, null, textTertiary6, fontSize7, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 24576, 0, 262122);
                    // Closes the inner column, and the following end(true) closes the outer box.
                    composer12.end(true);
                    composer12.end(true);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 12:
                ColumnScope2 scope13 = (ColumnScope2) obj;
                Composer composerBase13 = (Composer) obj2;
                int changed13 = ((Integer) obj3).intValue();
                scope13.getClass();
                boolean checkSkip13 = (changed13 & 17) != 16 ? true : false;
                int executeBit13 = changed13 & 1;
                ComposerImpl composer13 = (ComposerImpl) composerBase13;
                if (composer13.shouldExecute(executeBit13, checkSkip13)) {
                    // Case 12 uses the same outer box as case 11 (padding 32, centered) but holds
                    // only the no-results text, so it opens one node and ends one.
                    Modifier2 modifier9 = PaddingKt2.paddingAll(SizeModifiers.fillMaxWidth(color2, 1.0f), 32);
                    MeasurePolicy measurePolicy7 = LayoutPlacer.measurePolicy(AlignmentCompanion.center, false);
                    int i_6 = Long.hashCode(composer13.compoundKeyHash);
                    CompositionContext context_7 = composer13.currentLocals();
                    Modifier2 materialized_7 = ModifierKt.materialize(modifier9, composer13);
                    UiNode.Companion.getClass();
                    UiNodeFactory uiNodeFactory6 = TypographyTokens.factory;
                    composer13.startReusableNode();
                    if (composer13.inserting) {
                        composer13.createNode(uiNodeFactory6);
                    } else {
                        composer13.useNode();
                    }
                    ComposerUpdater.set(TypographyTokens.setMeasurePolicy, measurePolicy7, composer13);
                    ComposerUpdater.set(TypographyTokens.setLocals, context_7, composer13);
                    ComposerUpdater.setHash(composer13, Integer.valueOf(i_6), TypographyTokens.setKeyHash);
                    ComposerUpdater.apply(composer13, TypographyTokens.applyUpdate);
                    ComposerUpdater.set(TypographyTokens.setModifier, materialized_7, composer13);
                    // The per_app_proxy_no_results string at 13 sp in textTertiary, the same color
                    // and size as the loading text in case 11.
                    String noResults = StringResources.getString(composer13, R.string.per_app_proxy_no_results);
                    long fontSize8 = DimensionsKt.toSp(13);
                    long textTertiary7 = themeColors.textTertiary;
                    TextKt2.Text(noResults, null, textTertiary7, fontSize8, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 24576, 0, 262122);
                    composer13.end(true);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 13:
                LazyItemScope scope14 = (LazyItemScope) obj;
                Composer composerBase14 = (Composer) obj2;
                int changed14 = ((Integer) obj3).intValue();
                scope14.getClass();
                boolean checkSkip14 = (changed14 & 17) != 16 ? true : false;
                int executeBit14 = changed14 & 1;
                ComposerImpl composer14 = (ComposerImpl) composerBase14;
                if (composer14.shouldExecute(executeBit14, checkSkip14)) {
                    // Case 13 renders the same as doneButton.
                    TextKt2.Text(StringResources.getString(composer14, R.string.common_done), null, themeColors.accent, 0L, FontWeight2.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 1572864, 0, 262074);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 14:
                ColumnScope2 scope15 = (ColumnScope2) obj;
                Composer composerBase15 = (Composer) obj2;
                int changed15 = ((Integer) obj3).intValue();
                scope15.getClass();
                boolean checkSkip15 = (changed15 & 17) != 16 ? true : false;
                int executeBit15 = changed15 & 1;
                ComposerImpl composer15 = (ComposerImpl) composerBase15;
                if (composer15.shouldExecute(executeBit15, checkSkip15)) {
                    // Case 14 emits a single text: routing_subtitle at 13 sp in textTertiary.
                    String routingSubtitle = StringResources.getString(composer15, R.string.routing_subtitle);
                    long fontSize9 = DimensionsKt.toSp(13);
                    long textTertiary8 = themeColors.textTertiary;
                    // paddingSidesWithDefaults gets 0.0f, 0.0f, 0.0f and 8, with 7 as the last
                    // argument.
                    TextKt2.Text(routingSubtitle, PaddingKt2.paddingSidesWithDefaults(Color2.base, 0.0f, 0.0f, 0.0f, 8, 7), textTertiary8, fontSize9, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 24624, 0, 262120);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 15:
                LazyItemScope scope16 = (LazyItemScope) obj;
                Composer composerBase16 = (Composer) obj2;
                int changed16 = ((Integer) obj3).intValue();
                scope16.getClass();
                boolean checkSkip16 = (changed16 & 17) != 16 ? true : false;
                int executeBit16 = changed16 & 1;
                ComposerImpl composer16 = (ComposerImpl) composerBase16;
                if (composer16.shouldExecute(executeBit16, checkSkip16)) {
                    // Same arguments as the done labels, but the string is common_save. This is
                    // the only use of that string in this file.
                    TextKt2.Text(StringResources.getString(composer16, R.string.common_save), null, themeColors.accent, 0L, FontWeight2.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 1572864, 0, 262074);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 16:
                LazyItemScope scope17 = (LazyItemScope) obj;
                Composer composerBase17 = (Composer) obj2;
                int changed17 = ((Integer) obj3).intValue();
                scope17.getClass();
                boolean checkSkip17 = (changed17 & 17) != 16 ? true : false;
                int executeBit17 = changed17 & 1;
                ComposerImpl composer17 = (ComposerImpl) composerBase17;
                if (composer17.shouldExecute(executeBit17, checkSkip17)) {
                    // Refresh label in accent at 13 sp with no weight, which gives the size-only
                    // flag ints 24576 and 262122.
                    String refresh = StringResources.getString(composer17, R.string.action_refresh);
                    long fontSize10 = DimensionsKt.toSp(13);
                    long accent6 = themeColors.accent;
                    TextKt2.Text(refresh, null, accent6, fontSize10, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 24576, 0, 262122);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 17:
                LazyItemScope scope18 = (LazyItemScope) obj;
                Composer composerBase18 = (Composer) obj2;
                int changed18 = ((Integer) obj3).intValue();
                scope18.getClass();
                boolean checkSkip18 = (changed18 & 17) != 16 ? true : false;
                int executeBit18 = changed18 & 1;
                ComposerImpl composer18 = (ComposerImpl) composerBase18;
                if (composer18.shouldExecute(executeBit18, checkSkip18)) {
                    Alignment2 alignment5 = AlignmentCompanion.centerVertically;
                    // Box built with spacing 6 and vertical centering. It holds the download icon
                    // and the geo-data label.
                    BoxMeasurePolicy boxMeasurePolicy4 = Box.measurePolicy(Arrangement.spacedBy(6), alignment5, composer18, 54);
                    int i_7 = Long.hashCode(composer18.compoundKeyHash);
                    CompositionContext context_8 = composer18.currentLocals();
                    // No modifier beyond the base is used, so this box gets no width or padding
                    // from this code.
                    Modifier2 materialized_8 = ModifierKt.materialize(color2, composer18);
                    UiNode.Companion.getClass();
                    UiNodeFactory uiNodeFactory7 = TypographyTokens.factory;
                    composer18.startReusableNode();
                    if (composer18.inserting) {
                        composer18.createNode(uiNodeFactory7);
                    } else {
                        composer18.useNode();
                    }
                    ComposerUpdater.set(TypographyTokens.setMeasurePolicy, boxMeasurePolicy4, composer18);
                    ComposerUpdater.set(TypographyTokens.setLocals, context_8, composer18);
                    ComposerUpdater.setHash(composer18, Integer.valueOf(i_7), TypographyTokens.setKeyHash);
                    ComposerUpdater.apply(composer18, TypographyTokens.applyUpdate);
                    ComposerUpdater.set(TypographyTokens.setModifier, materialized_8, composer18);
                    // A 16-size DownloadIcon in accent.
                    VectorIcon icon4 = DownloadIcon.get();
                    long accent7 = themeColors.accent;
                    IconKt.Icon(icon4, null, SizeModifiers.size(color2, 16), accent7, composer18, 432, 0);
                    // The routing_download_geo_data label at 13 sp, also in accent.
                    String geoText = StringResources.getString(composer18, R.string.routing_download_geo_data);
                    long fontSize11 = DimensionsKt.toSp(13);
                    long accent8 = themeColors.accent;
                    TextKt2.Text(geoText, null, accent8, fontSize11, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 24576, 0, 262122);
                    // One node, one end(true).
                    composer18.end(true);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 18:
                LazyItemScope scope19 = (LazyItemScope) obj;
                Composer composerBase19 = (Composer) obj2;
                int changed19 = ((Integer) obj3).intValue();
                scope19.getClass();
                boolean checkSkip19 = (changed19 & 17) != 16 ? true : false;
                int executeBit19 = changed19 & 1;
                ComposerImpl composer19 = (ComposerImpl) composerBase19;
                if (composer19.shouldExecute(executeBit19, checkSkip19)) {
                    // The routing_remove_source label at 13 sp.
                    String removeText = StringResources.getString(composer19, R.string.routing_remove_source);
                    long fontSize12 = DimensionsKt.toSp(13);
                    // The only place in this file that reads themeColors.error.
                    TextKt2.Text(removeText, null, themeColors.error, fontSize12, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 24576, 0, 262122);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 19:
                // A lazy list's item (TaggedFunction kind 4, the URL-schemes sheet): its scope is a LazyItemScope.
                Object scope20 = obj;
                Composer composerBase20 = (Composer) obj2;
                int changed20 = ((Integer) obj3).intValue();
                // scope20 is typed Object, so no cast happens and any non-null scope is accepted.
                // A null scope still throws NullPointerException at getClass.
                scope20.getClass();
                boolean checkSkip20 = (changed20 & 17) != 16 ? true : false;
                int executeBit20 = changed20 & 1;
                ComposerImpl composer20 = (ComposerImpl) composerBase20;
                if (composer20.shouldExecute(executeBit20, checkSkip20)) {
                    Modifier2 modifier10 = SizeModifiers.fillMaxWidth(color2, 1.0f);
                    float padding3 = 12;
                    // padding3 (12) serves as both the corner radius and the paddingAll value. The
                    // background is accent at alpha argument 0.1.
                    Modifier2 modifier11 = PaddingKt2.paddingAll(BackgroundModifiers.background(ClipModifiers.clip(modifier10, DpUnit.roundedShape(padding3)), ColorUtils.copyWithAlpha(themeColors.accent, 0.1f, 0.0f, 14), colorValue), padding3);
                    // Column with spacing 4, aligned to the start edge.
                    ColumnMeasurePolicy measurePolicy8 = ColumnKt2.measurePolicy(Arrangement.spacedBy(4), AlignmentCompanion.start, composer20, 6);
                    int i_8 = Long.hashCode(composer20.compoundKeyHash);
                    CompositionContext context_9 = composer20.currentLocals();
                    Modifier2 materialized_9 = ModifierKt.materialize(modifier11, composer20);
                    UiNode.Companion.getClass();
                    UiNodeFactory uiNodeFactory8 = TypographyTokens.factory;
                    composer20.startReusableNode();
                    if (composer20.inserting) {
                        composer20.createNode(uiNodeFactory8);
                    } else {
                        composer20.useNode();
                    }
                    ComposerUpdater.set(TypographyTokens.setMeasurePolicy, measurePolicy8, composer20);
                    ComposerUpdater.set(TypographyTokens.setLocals, context_9, composer20);
                    ComposerUpdater.setHash(composer20, Integer.valueOf(i_8), TypographyTokens.setKeyHash);
                    ComposerUpdater.apply(composer20, TypographyTokens.applyUpdate);
                    ComposerUpdater.set(TypographyTokens.setModifier, materialized_9, composer20);
                    String urlSchemes = StringResources.getString(composer20, R.string.url_schemes_note);
                    long fontSize13 = DimensionsKt.toSp(13);
                    long textSecondary2 = themeColors.textSecondary;
                    // The heading is 13 sp semiBold in textSecondary. The body below it is 12 sp
                    // in textTertiary.
                    TextKt2.Text(urlSchemes, null, textSecondary2, fontSize13, FontWeight2.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 1597440, 0, 262058);
                    String urlSchemesText = StringResources.getString(composer20, R.string.url_schemes_note_text);
                    long fontSize14 = DimensionsKt.toSp(12);
                    long textTertiary9 = themeColors.textTertiary;
                    TextKt2.Text(urlSchemesText, null, textTertiary9, fontSize14, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 24576, 0, 262122);
                    // One node, one end(true).
                    composer20.end(true);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 20:
                LazyItemScope scope21 = (LazyItemScope) obj;
                Composer composerBase21 = (Composer) obj2;
                int changed21 = ((Integer) obj3).intValue();
                scope21.getClass();
                boolean checkSkip21 = (changed21 & 17) != 16 ? true : false;
                int executeBit21 = changed21 & 1;
                ComposerImpl composer21 = (ComposerImpl) composerBase21;
                if (composer21.shouldExecute(executeBit21, checkSkip21)) {
                    // The common_cancel string in textSecondary with no size or weight, the same
                    // arguments as resetDefaultsText apart from the string.
                    TextKt2.Text(StringResources.getString(composer21, R.string.common_cancel), null, themeColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262138);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 21:
                // Cases 21 to 28 run the same gate inside the private methods. Those methods read
                // this.uiState, which is the object held here as themeColors.
                return resetDefaultsText(obj, obj2, obj3);
            case 22:
                return doneButton(obj, obj2, obj3);
            case 23:
                return savedButton(obj, obj2, obj3);
            case 24:
                return completedButton(obj, obj2, obj3);
            case 25:
                // The only two branches that render RoundedSurface content instead of text or
                // layout nodes directly.
                return serverDialog(obj, obj2, obj3);
            case 26:
                return enabledServerDialog(obj, obj2, obj3);
            case 27:
                return emptyServersHint(obj, obj2, obj3);
            case 28:
                return remoteDnsProxyLabel(obj, obj2, obj3);
            default:
                // Reached for any screenIndex outside 0 to 28. The scope is still cast to
                // ColumnScope2, so a caller passing another scope type gets ClassCastException
                // rather than a divider.
                ColumnScope2 scope22 = (ColumnScope2) obj;
                Composer composerBase22 = (Composer) obj2;
                int changed22 = ((Integer) obj3).intValue();
                scope22.getClass();
                boolean checkSkip22 = (changed22 & 17) != 16 ? true : false;
                int executeBit22 = changed22 & 1;
                ComposerImpl composer22 = (ComposerImpl) composerBase22;
                if (composer22.shouldExecute(executeBit22, checkSkip22)) {
                    // The divider is drawn in themeColors.border, with null and 0.0f for its first
                    // two arguments.
                    SurfaceHost.Divider(null, 0.0f, themeColors.border, composer22, 0, 3);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
        }
    }
}
