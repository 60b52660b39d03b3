/*
 * Holds the arguments for one of five composable bodies and runs the body that caseId picks when
 * invoked with a composer and an Integer of changed bits. Each constructor fixes caseId and fills
 * the four untyped slots in its own order, so invoke must cast each slot back to the type that
 * constructor stored. Cases 1, 5 and the default delegate to other composables with recomputed
 * flags. Case 2 builds a profile card node by node, and case 3 draws a switch whose change handler
 * is remembered across passes. Both of those check the incoming bits and otherwise skip to the
 * group end.
 */
package app.settings;

import android.content.Context;

import checks.Requirements;

import colors.BasicShapes;
import colors.ColorOps;

import app.animation.ExportUtils;
import config.ConfigEditor;

import core.UnitValue;

import fonts.FontWeights;

import foundation.Decorations;


import icons.CheckIcon;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import lambdas.Lambda0;
import lambdas.Lambda2;

import layout.Arrangements;
import layout.BoxPolicies;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.HorizontalArrangement;
import layout.RowPolicies;
import layout.RowPolicy;
import layout.Sizes;
import layout.Spacing;
import layout.WeightModifier;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.RoutingProfile;
import llc.itdev.incy.domain.model.VLESSConfig;
import llc.itdev.incy.widget.VpnWidget2x2;

import locals.LocalMap;

import material.IconViews;
import material.PanelState;
import material.SwitchPalette;
import material.SwitchStyles;
import material.Switches;
import material.TextViews;

import measure.LayoutPolicy;

import modifier.Alignments;
import modifier.EmptyModifier;
import modifier.ModifierComposer;
import modifier.UiModifier;
import modifier.VerticalAlign;

import nodes.NodeBlock;
import nodes.NodeConstructor;
import nodes.NodeOps;
import nodes.NodeSetter;
import nodes.UiNode;

import resources.ResourceRows;

import runtime.ChangedFlags;
import runtime.ComposerMarkers;
import runtime.NodeComposer;
import runtime.NodeComposerImpl;
import runtime.NodeUpdater;
import runtime.ReadableState;

import shapes.RoundShapes;

import app.misc.StringResources;

import support.KeyHashes;

import app.ui.theme.ThemeColors;

import units.TextUnits;

import vectors.VectorImage;

import app.subscription.SettingsViewModel;

public final class VpnScreenLambda implements Lambda2 {
    /**
     * Set by the constructor used: 1, 2, 3, 5 or 6. Value 6 and any other unlisted value fall to
     * the default branch.
     */
    public final int caseId;
    /**
     * Meaning depends on the case: passed to iconRow in case 1, and in case 2 it switches colours
     * and adds a check icon. In case 3 it pins the switch on and disables it. In cases 5 and 6 it
     * is passed on unchanged.
     */
    public final boolean enabled;
    /**
     * The four slots hold unrelated types per case; each constructor decides which argument lands
     * in which slot.
     */
    public final Object slotU;
    public final Object slotV;
    public final Object slotS;
    public final Object slotT;

    /**
     * Case 3: slotS holds the theme colours, slotT the coroutine scope, slotU the view model and
     * slotV the state read for the switch position.
     */
    public VpnScreenLambda(SettingsViewModel viewModel, CoroutineScope coroutineScope, ReadableState checkedState, ThemeColors themeColors, boolean z10) {
        this.caseId = 3;
        this.enabled = z10;
        this.slotS = themeColors;
        this.slotT = coroutineScope;
        this.slotU = viewModel;
        this.slotV = checkedState;
    }

    // Each caseId selects a different composable body sharing this holder.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        // Shared empty modifier that starts every size, spacing, scale and background chain in
        // cases 2 and 3.
        EmptyModifier cVar = EmptyModifier.INSTANCE;
        boolean z10 = this.enabled;
        // The switch position in case 3 stays true unless enabled is false, in which case it is
        // read from the state.
        boolean checked = true;
        UnitValue obj3 = UnitValue.INSTANCE;
        Object obj4 = this.slotV;
        Object obj5 = this.slotU;
        Object obj6 = this.slotT;
        Object obj7 = this.slotS;
        switch (i) {
            case 1:
                {
                    String str = (String) obj7;
                    VectorImage icon = (VectorImage) obj6;
                    Lambda0 onClick = (Lambda0) obj5;
                    UiModifier rowModifier = (UiModifier) obj4;
                    NodeComposer composer = (NodeComposer) obj;
                    ((Integer) obj2).getClass();
                    // Case 1 type-checks the incoming Integer but always passes flags computed
                    // from 1.
                    int flags = ChangedFlags.update(1);
                    SettingsRows.iconRow(str, icon, this.enabled, onClick, rowModifier, composer, flags);
                    return obj3;
                }
            case 2:
                {
                    ThemeColors themeColors = (ThemeColors) obj6;
                    VectorImage icon = (VectorImage) obj5;
                    String subtitle = (String) obj7;
                    RoutingProfile profile = (RoutingProfile) obj4;
                    NodeComposer composer = (NodeComposer) obj;
                    int intValue = (Integer) obj2;
                    // Forced is bit 0 of the incoming Integer, and changed is false only when the
                    // low two bits are exactly 2. For example, 2 gives changed false and forced 0,
                    // while 3 gives changed true and forced 1.
                    boolean changed = (intValue & 3) != 2;
                    int forced = intValue & 1;
                    NodeComposerImpl pVar = (NodeComposerImpl) composer;
                    // When shouldExecute returns false, the whole card is skipped via
                    // skipToGroupEnd.
                    if (pVar.shouldExecute(forced, changed)) {
                        // Full-width card with the accent at 10% alpha as background when enabled,
                        // otherwise the card background colour, on a rectangle with 20 of padding.
                        UiModifier m10 = Decorations.background(Sizes.fillWidth(cVar, 1.0F), z10 ? ColorOps.withAlpha(themeColors.accent, 0.1F, 0.0F, 14) : themeColors.cardBackground, BasicShapes.rectangle);
                        // f10 (20) serves both as the card padding and as the width of the spacer
                        // between the icon box and the text column.
                        float f10 = 20;
                        UiModifier g10 = Spacing.padding(m10, f10);
                        VerticalAlign rowAlignment = Alignments.rowAlignment;
                        HorizontalArrangement start = Arrangements.start;
                        // Children of the outer row are placed from the start and share
                        // rowAlignment; the same policy shape is reused for the title row.
                        RowPolicy rowPolicy = RowPolicies.create(start, rowAlignment, pVar, 48);
                        // Key hash, current locals and the materialized modifier are taken before
                        // startNode so they can be written onto the node right after it is created
                        // or reused.
                        int keyHash = Long.hashCode(pVar.compoundKeyHash);
                        LocalMap localMap = pVar.currentLocals();
                        UiModifier materialized = ModifierComposer.materialize(g10, pVar);
                        UiNode.COMPANION.getClass();
                        NodeConstructor factory = NodeOps.factory;
                        // Outer row node
                        pVar.startNode();
                        // On the first pass inserting is true and a new node is built from the
                        // factory. Later passes reuse the existing node, and the setters below
                        // update its policy, locals, key hash and modifier. Every node below
                        // repeats this pattern.
                        if (pVar.inserting) {
                            pVar.createNode(factory);
                        } else {
                            pVar.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
                        NodeUpdater.set(setMeasurePolicy, rowPolicy, pVar);
                        NodeSetter setLocals = NodeOps.setLocals;
                        NodeUpdater.set(setLocals, localMap, pVar);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = NodeOps.setKeyHash;
                        NodeUpdater.setKeyHash(pVar, keyHashValue, setKeyHash);
                        NodeBlock keyHashBlock = NodeOps.keyHashBlock;
                        NodeUpdater.apply(pVar, keyHashBlock);
                        NodeSetter setModifier = NodeOps.setModifier;
                        NodeUpdater.set(setModifier, materialized, pVar);
                        // Icon box: 52 square with a circle background, the accent at 20% alpha
                        // when enabled, otherwise the primary text colour at 8%.
                        UiModifier iconBoxSize = Sizes.size(cVar, 52);
                        long iconBoxColor;
                        if (z10) {
                            iconBoxColor = ColorOps.withAlpha(themeColors.accent, 0.2F, 0.0F, 14);
                        } else {
                            iconBoxColor = ColorOps.withAlpha(themeColors.textPrimary, 0.08F, 0.0F, 14);
                        }
                        UiModifier iconBoxModifier = Decorations.background(iconBoxSize, iconBoxColor, RoundShapes.circle);
                        LayoutPolicy boxPolicy = BoxPolicies.create(Alignments.boxAlignment, false);
                        int keyHash1 = Long.hashCode(pVar.compoundKeyHash);
                        LocalMap localMap1 = pVar.currentLocals();
                        UiModifier materialized1 = ModifierComposer.materialize(iconBoxModifier, pVar);
                        // Icon box node
                        pVar.startNode();
                        if (pVar.inserting) {
                            pVar.createNode(factory);
                        } else {
                            pVar.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, boxPolicy, pVar);
                        NodeUpdater.set(setLocals, localMap1, pVar);
                        KeyHashes.update(keyHash1, pVar, setKeyHash, pVar, keyHashBlock);
                        NodeUpdater.set(setModifier, materialized1, pVar);
                        long iconTint = z10 ? themeColors.accent : themeColors.iconInactive;
                        // A 26 icon sits inside the box, tinted with the accent when enabled,
                        // otherwise with iconInactive.
                        IconViews.vectorIcon(icon, null, Sizes.size(cVar, 26), iconTint, pVar, 432, 0);
                        // Closes the icon box node; every startNode in this case is paired with
                        // one endGroup(true).
                        pVar.endGroup(true);
                        Spacing.spacer(Sizes.width(cVar, f10), pVar);
                        // The guard rejects a non-positive weight; the text column is then given
                        // weight 1.0.
                        if (!(1.0F > 0.0)) {
                            Requirements.fail("invalid weight; must be greater than zero");
                        }
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        ColumnPolicy columnPolicy = ColumnPolicies.create(Arrangements.top, Alignments.columnAlignment, pVar, 0);
                        int keyHash2 = Long.hashCode(pVar.compoundKeyHash);
                        LocalMap localMap2 = pVar.currentLocals();
                        UiModifier materialized2 = ModifierComposer.materialize(weight, pVar);
                        // Text column node
                        pVar.startNode();
                        if (pVar.inserting) {
                            pVar.createNode(factory);
                        } else {
                            pVar.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, columnPolicy, pVar);
                        NodeUpdater.set(setLocals, localMap2, pVar);
                        KeyHashes.update(keyHash2, pVar, setKeyHash, pVar, keyHashBlock);
                        NodeUpdater.set(setModifier, materialized2, pVar);
                        // The title row inside the column holds the profile name and, for built-in
                        // profiles, a badge.
                        RowPolicy titleRowPolicy = RowPolicies.create(start, rowAlignment, pVar, 48);
                        int keyHash3 = Long.hashCode(pVar.compoundKeyHash);
                        LocalMap localMap3 = pVar.currentLocals();
                        UiModifier materialized3 = ModifierComposer.materialize(cVar, pVar);
                        // Title row node
                        pVar.startNode();
                        if (pVar.inserting) {
                            pVar.createNode(factory);
                        } else {
                            pVar.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, titleRowPolicy, pVar);
                        NodeUpdater.set(setLocals, localMap3, pVar);
                        KeyHashes.update(keyHash3, pVar, setKeyHash, pVar, keyHashBlock);
                        NodeUpdater.set(setModifier, materialized3, pVar);
                        String profileName = profile.getName();
                        long titleSize = TextUnits.sp(16);
                        FontWeights titleWeight = FontWeights.titleWeight;
                        TextViews.text(profileName, null, themeColors.textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 2, false, 1, 0, null, pVar, 1597440, 24960,
                                241578);
                        // Each branch opens its own keyed group, the else one empty, so the
                        // composer sees a distinct group structure when isBuiltIn changes between
                        // passes.
                        if (profile.isBuiltIn()) {
                            pVar.startGroup(-1323495162);
                            // Badge text comes from a string resource. It is drawn in the accent
                            // colour on a rounded background of the accent at 15% alpha, with 10
                            // by 4 padding.
                            String badgeText = ResourceRows.spacedString(cVar, 12, pVar, R.string.routing_default, pVar);
                            long badgeSize = TextUnits.sp(15);
                            FontWeights badgeWeight = FontWeights.badgeWeight;
                            long accent = themeColors.accent;
                            TextViews.text(badgeText, Spacing.paddingSymmetric(Decorations.background(cVar, ColorOps.withAlpha(accent, 0.15F, 0.0F, 14), RoundShapes.rounded(8)), 10, 4), accent, badgeSize,
                                    badgeWeight, null, 0L, null, 0L, 0, false, 0, 0, null, pVar, 1597440, 0, 262056);
                            pVar.endGroup(false);
                        } else {
                            pVar.startGroup(-1322754231);
                            pVar.endGroup(false);
                        }
                        // Closes the title row; the column stays open for the subtitle and the
                        // details row.
                        pVar.endGroup(true);
                        float f4 = 4;
                        // Spacers of 4 separate the title, the subtitle and the details row.
                        Spacing.spacer(Sizes.height(cVar, f4), pVar);
                        long subtitleSize = TextUnits.sp(14);
                        TextViews.text(subtitle, null, themeColors.textSecondary, subtitleSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, pVar, 24576, 24960,
                                241642);
                        Spacing.spacer(Sizes.height(cVar, f4), pVar);
                        // The details row puts its two texts 16 apart.
                        RowPolicy detailsRowPolicy = RowPolicies.create(Arrangements.spacedBy(16), Alignments.topRowAlignment, pVar, 6);
                        int keyHash4 = Long.hashCode(pVar.compoundKeyHash);
                        LocalMap localMap4 = pVar.currentLocals();
                        UiModifier materialized4 = ModifierComposer.materialize(cVar, pVar);
                        // Details row node
                        pVar.startNode();
                        if (pVar.inserting) {
                            pVar.createNode(factory);
                        } else {
                            pVar.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, detailsRowPolicy, pVar);
                        NodeUpdater.set(setLocals, localMap4, pVar);
                        KeyHashes.update(keyHash4, pVar, setKeyHash, pVar, keyHashBlock);
                        NodeUpdater.set(setModifier, materialized4, pVar);
                        // Maps the remote DNS type ordinal to a protocol label: 0 to DoH, 1 to
                        // DoT, 2 to DoU and 3 to TCP. The mapping follows the enum's declaration
                        // order, so reordering its constants changes the labels.
                        int ordinal = profile.getRemoteDNSType().ordinal();
                        String protocol;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        // Any other ordinal calls this helper and returns null
                                        // instead of the unit value.
                                        kotlin.reflect.jvm.internal.impl.protobuf.a_2.q();
                                        return null;
                                    }
                                    protocol = "TCP";
                                } else {
                                    protocol = "DoU (UDP)";
                                }
                            } else {
                                protocol = "DoT (TLS)";
                            }
                        } else {
                            protocol = "DoH (HTTPS)";
                        }
                        long protocolSize = TextUnits.sp(15);
                        TextViews.text(protocol, null, themeColors.textSecondary, protocolSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, pVar, 24576, 0, 262122);
                        // The second detail is a localized label for the profile type, looked up
                        // through RoutingTypeLabels.
                        String modeLabel = StringResources.get(pVar, RoutingTypeLabels.labelRes(profile.getType()));
                        long modeSize = TextUnits.sp(15);
                        TextViews.text(modeLabel, null, themeColors.textSecondary, modeSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, pVar, 24576, 0, 262122);
                        // Closes the details row, and the next line closes the text column.
                        pVar.endGroup(true);
                        pVar.endGroup(true);
                        // Uses the same paired-group approach as the badge: when enabled, a 12
                        // spacer and a 32 check icon in the accent colour follow the text column.
                        if (z10) {
                            pVar.startGroup(245300853);
                            Spacing.spacer(Sizes.width(cVar, 12), pVar);
                            VectorImage checkIcon = CheckIcon.get();
                            long accent = themeColors.accent;
                            IconViews.vectorIcon(checkIcon, null, Sizes.size(cVar, 32), accent, pVar, 432, 0);
                            pVar.endGroup(false);
                        } else {
                            pVar.startGroup(245633359);
                            pVar.endGroup(false);
                        }
                        // Closes the outer row node.
                        pVar.endGroup(true);
                    } else {
                        pVar.skipToGroupEnd();
                    }
                    return obj3;
                }
            case 3:
                {
                    ThemeColors themeColors = (ThemeColors) obj7;
                    CoroutineScope scope = (CoroutineScope) obj6;
                    SettingsViewModel viewModel = (SettingsViewModel) obj5;
                    ReadableState checkedState = (ReadableState) obj4;
                    NodeComposer composer = (NodeComposer) obj;
                    int intValue = (Integer) obj2;
                    boolean changed = (intValue & 3) != 2;
                    int forced = intValue & 1;
                    NodeComposerImpl pVar = (NodeComposerImpl) composer;
                    if (pVar.shouldExecute(forced, changed)) {
                        // When enabled is true the switch is shown on and disabled. Otherwise it
                        // mirrors checkedState, which must hold a non-null Boolean for the
                        // unboxing to work.
                        if (!z10) {
                            checked = (Boolean) checkedState.getValue();
                        }
                        boolean switchEnabled = !z10;
                        // The switch is scaled by 2 and coloured with the accent and the accent at
                        // 30% alpha.
                        UiModifier switchModifier = Decorations.scale(cVar, 2);
                        long accent = themeColors.accent;
                        SwitchPalette switchPalette = SwitchStyles.colors(accent, ColorOps.withAlpha(accent, 0.3F, 0.0F, 14), 0L, 0L, 0L, 0L, pVar, 65532);
                        // The non-short-circuit | makes all three comparisons run on every pass,
                        // so their order and count stay fixed.
                        boolean invalid = pVar.changed(z10) | pVar.changedInstance(scope) | pVar.changedInstance(viewModel);
                        Object handler = pVar.rememberedValue();
                        // The handler is rebuilt when any input changed or when no value has been
                        // remembered yet, then stored for later passes.
                        if (invalid || handler == ComposerMarkers.EMPTY) {
                            handler = new HwidToggleHandler(z10, scope, viewModel);
                            pVar.updateRememberedValue(handler);
                        }
                        Switches.toggle(checked, (Function1) handler, switchModifier, switchEnabled, switchPalette, pVar, 384, 72);
                    } else {
                        pVar.skipToGroupEnd();
                    }
                    return obj3;
                }
            // Case 5 hands the config, callback, action and panel state to the config editor
            // together with the enabled flag.
            case 5:
                {
                    VLESSConfig vlessConfig = (VLESSConfig) obj7;
                    Function1 function1 = (Function1) obj4;
                    Lambda0 action = (Lambda0) obj6;
                    PanelState panelState = (PanelState) obj5;
                    NodeComposer composer = (NodeComposer) obj;
                    ((Integer) obj2).getClass();
                    // Fixed flags of 385 are passed whatever the incoming Integer holds; the
                    // Integer is only cast to confirm its type.
                    int flags = ChangedFlags.update(385);
                    ConfigEditor.editor(vlessConfig, function1, action, panelState, this.enabled, composer, flags);
                    return obj3;
                }
            // The default branch, reached by caseId 6, shows the export sheet with the config, the
            // flag and three actions taken from slots T, U and V in that order.
            default:
                {
                    VLESSConfig vlessConfig = (VLESSConfig) obj7;
                    Lambda0 firstAction = (Lambda0) obj6;
                    Lambda0 secondAction = (Lambda0) obj5;
                    Lambda0 thirdAction = (Lambda0) obj4;
                    NodeComposer composer = (NodeComposer) obj;
                    ((Integer) obj2).getClass();
                    int flags = ChangedFlags.update(385);
                    ExportUtils.VlessExportSheet(vlessConfig, this.enabled, firstAction, secondAction, thirdAction, composer, flags);
                    return obj3;
                }
        }
    }

    /**
     * Case 1 constructor: the label goes in slotS, the icon in slotT, the click action in slotU
     * and the row modifier in slotV; the trailing int is not stored.
     */
    public VpnScreenLambda(String str, VectorImage icon, boolean z10, Lambda0 action, UiModifier rowModifier, int i) {
        this.caseId = 1;
        this.slotS = str;
        this.slotT = icon;
        this.enabled = z10;
        this.slotU = action;
        this.slotV = rowModifier;
    }

    /**
     * Case 2: the theme goes in slotT, the icon in slotU, the subtitle in slotS and the profile in
     * slotV.
     */
    public VpnScreenLambda(boolean z10, ThemeColors themeColors, VectorImage icon, String str, RoutingProfile profile) {
        this.caseId = 2;
        this.enabled = z10;
        this.slotT = themeColors;
        this.slotU = icon;
        this.slotS = str;
        this.slotV = profile;
    }

    /**
     * Case 5: the config goes in slotS, the callback in slotV, the action in slotT and the panel
     * state in slotU.
     */
    public VpnScreenLambda(VLESSConfig vLESSConfig, Function1 function1, Lambda0 action, PanelState panelState, boolean z10, int i) {
        this.caseId = 5;
        this.slotS = vLESSConfig;
        this.slotV = function1;
        this.slotT = action;
        this.slotU = panelState;
        this.enabled = z10;
    }

    /**
     * caseId 6 has no case label of its own and runs the default branch.
     */
    public VpnScreenLambda(VLESSConfig vLESSConfig, boolean z10, Lambda0 firstAction, Lambda0 secondAction, Lambda0 thirdAction, int i) {
        this.caseId = 6;
        this.slotS = vLESSConfig;
        this.enabled = z10;
        this.slotT = firstAction;
        this.slotU = secondAction;
        this.slotV = thirdAction;
    }
}
