package app.settings;

import app.check.Preconditions;
import app.composition.ComposableLambda;
import app.composition.ComposableLambdas;
import app.composition.CompositionContext;
import app.coroutines.DimensionsKt;
import app.draw.ClipKt;
import app.effects.EffectKey;
import app.functions.Callback;
import app.graphics.ColorFactory;
import app.graphics.ColorUtils;
import app.helpers.NodeHelpers;
import app.layout.Arrangement;
import app.layout.BoxKt;
import app.layout.BoxMeasurePolicy;
import app.layout.ColumnKt2;
import app.layout.ColumnMeasurePolicy;
import app.layout.LayoutPlacer;
import app.layout.PaddingKt2;
import app.layout.RowScopeWeight;
import app.layout.SizeModifiers;
import app.layout2.IconKt;
import app.layout2.ModalSheetHost;
import app.layout2.SurfaceHost;
import app.layout2.TextKt2;
import app.measure.MeasurePolicy;
import app.misc.StringResources;
import app.modifier.Alignment2;
import app.modifier.AlignmentCompanion;
import app.modifier.Modifier2;
import app.modifier.ModifierCompanion;
import app.modifier.ModifierKt;
import app.motion2.ComposeModifiers;
import app.motion2.ModifierStyles;
import app.node.NodeFactory;
import app.node.NodeInit;
import app.node.NodeSetter;
import app.node.UiNode;
import app.node.UiNodeSetter;
import app.runtime.ChangedBits;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.ComposerUpdater;
import app.runtime.EmptyMarker;
import app.runtime.MutableState2;
import app.runtime.RecomposeScopeImpl;
import app.shape.Shapes;
import app.subscription.SettingsViewModel;
import app.text.FontWeight2;
import app.telrovik.SubscriptionMode;
import app.ui.ActionSheetLambda;
import app.ui.ContentLambda;
import app.ui.DelegatingAction;
import app.ui.SettingsContentLambda2;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeColorsCompanion;
import app.ui.theme.ThemeKt;
import app.util.ColorStop;
import app.vector.VectorIcon;
import app.widgets.CheckIcon;
import app.widgets.EffectHost;
import app.widgets.ThemeIcons;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.ProviderTheme;
import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.SubscriptionConfig;
import llc.itdev.incy.service.BackupPayload;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.Log;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.dispatch2.VpnSuspendAction;
import app.ui.RestartGroupLambda;
import app.vpn2.AppEntry;
import app.layout2.b7_2;
import app.layout2.p7_2;
import app.layout2.q7_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Reflection;
import llc.itdev.incy.domain.model.RoutingProfile;
import na.rb_2;
import app.misc.cd_2;
import app.misc.pe_2;
import app.misc.sg_2;
import app.coroutines.d6_2;
import app.coroutines.e6_2;
import app.coroutines.u6_2;

/**
 * Settings composables, plus lambda singletons that are built once when the class is initialised
 * and shared by every call.
 */
public abstract class AppScreensKt {
    public static final ComposableLambda AppIconSlot;

    public static final ComposableLambda ButtonSlot;

    public static final ComposableLambda SubtitleContent;

    public static final ComposableLambda IconContent;

    public static final ComposableLambda ActionContent;

    public static final ComposableLambda DialogContent;

    public static final ComposableLambda SectionContent;

    public static final ComposableLambda ImageContent;

    public static final ComposableLambda SettingsScreenSlot;

    public static final ComposableLambda HeaderSlot;

    public static final ComposableLambda accentStyle;

    public static final ComposableLambda FooterSlot;

    public static final ComposableLambda LocalShapes;

    public static final ComposableLambda LocalColors;

    public static final ComposableLambda iconLambda;

    public static final ComposableLambda footerLambda;

    public static final ComposableLambda headerLambda;

    public static final ComposableLambda RowSlot;

    public static final ComposableLambda DividerSlot;

    public static final ComposableLambda TitleSlot;

    public static final ComposableLambda IconSlot;

    public static final ComposableLambda LocalLogsIcons;

    public static final ComposableLambda resetOptionLambda13;

    public static final ComposableLambda resetOptionLambda14;

    public static final ComposableLambda resetOptionLambda15;

    public static final ComposableLambda ContentSlot;

    public static final ComposableLambda buttonLambda;

    public static final ComposableLambda dialogLambda;

    public static final void subscriptionThemeItem(final Subscription subscription, final boolean z, final Callback function0, Composer composer, int i) {
        SubscriptionContent subscriptionContent;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1403725991);
        // Each parameter has a 3-bit slot in the change mask: subscription uses bits 2/4, z uses
        // 16/32, and function0 uses 128/256. The caller's mask i is merged in, so bits the caller
        // already knows are kept.
        int i2 = (composerImpl.changed(subscription) ? 4 : 2) | i | (composerImpl.changed(z) ? 32 : 16) | (composerImpl.changedInstance(function0) ? 256 : 128);
        // 147 selects bit 1 plus the "unchanged" bit of each slot. When all three slots say
        // unchanged, i2 & 147 is 2|16|128 = 146 and the body may be skipped. Any changed parameter
        // forces it to run.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            ThemeColors themeColors = (ThemeColors) composerImpl.consume(ThemeKt.ThemeLocal);
            SubscriptionConfig subscriptionConfig = subscription.getPremiumConfig();
            ProviderTheme providerTheme = subscriptionConfig != null ? subscriptionConfig.getTheme() : null;
            // Nothing is drawn when the provider supplies no enabled theme
            if (providerTheme == null || !providerTheme.getEnabled()) {
                // The early exit still closes the restart group and installs a restart block.
                // Without that, a later change to the subscription's theme could not bring the
                // card back.
                RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    subscriptionContent = new SubscriptionContent(subscription, z, function0, i, 0);
                    endRestartGroup.block = subscriptionContent;
                    return;
                }
                return;
            }
            ThemeColors.Companion.getClass();
            ThemeColors fromProvider = ThemeColorsCompanion.fromProvider(providerTheme);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 fillModifier = SizeModifiers.fillMaxSize(companion, 1.0f);
            float f = 16;
            // The card frame uses the current theme's colors, while the icon and swatches below
            // use fromProvider. This lets the card preview the provider theme inside the active
            // one.
            Modifier2 backgroundModifier = ModifierStyles.background(ClipKt.clip(fillModifier, Shapes.rounded(f)), themeColors.card, ColorFactory.RectangleShape);
            // The selected card gets a 2-wide border in the current accent at half alpha.
            // Unselected cards get a 1-wide border in the theme's border color.
            float f2 = z ? 2 : 1;
            long j = z ? ColorUtils.copyAlpha(themeColors.accent, 0.5f, 0.0f, 14) : themeColors.border;
            Modifier2 borderModifier = ModifierStyles.border(backgroundModifier, f2, j, Shapes.rounded(f));
            // (i2 & 896) == 256 is true only when function0's slot reports a new instance. In that
            // case the remembered click handler is rebuilt instead of keeping one that wraps the
            // old callback.
            boolean z2 = (i2 & 896) == 256;
            Object rememberedValue = composerImpl.rememberedValue();
            if (z2 || rememberedValue == ComposerEmpty.Empty) {
                rememberedValue = new DelegatingAction(function0, 16);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Modifier2 paddedModifier = PaddingKt2.padding(ComposeModifiers.clickable(borderModifier, false, null, null, (Callback) rememberedValue, 15), f);
            Alignment2 topStart = AlignmentCompanion.TopStart;
            BoxMeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Arrangement.Start, topStart, composerImpl, 48);
            int i6 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            Modifier2 materializeModifier = ModifierKt.materializeModifier(paddedModifier, composerImpl);
            UiNode.Companion.getClass();
            NodeFactory constructor = UiNodeSetter.Constructor;
            // Each layout node follows the same order. Create the node on first insertion or reuse
            // it afterwards, then set measure policy, locals, key hash and modifier. Each one is
            // later closed by end(true).
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetter.SetMeasurePolicy;
            ComposerUpdater.set(setMeasurePolicy, rememberBoxMeasurePolicy, composerImpl);
            NodeSetter setLocals = UiNodeSetter.SetLocals;
            ComposerUpdater.set(setLocals, currentCompositionLocalScope, composerImpl);
            Integer keyHash = i6;
            NodeSetter setKeyHash = UiNodeSetter.SetKeyHash;
            ComposerUpdater.setKeyHash(composerImpl, keyHash, setKeyHash);
            NodeInit verifyNode = UiNodeSetter.VerifyNode;
            ComposerUpdater.init(composerImpl, verifyNode);
            NodeSetter setModifier = UiNodeSetter.SetModifier;
            ComposerUpdater.set(setModifier, materializeModifier, composerImpl);
            // A 44-wide circle filled with the provider accent at 15% alpha sits behind a 22-wide
            // icon in the full provider accent.
            Modifier2 iconBackground = ModifierStyles.background(SizeModifiers.size(companion, 44), ColorUtils.copyAlpha(fromProvider.accent, 0.15f, 0.0f, 14), Shapes.circle);
            MeasurePolicy rowPolicy = LayoutPlacer.rowPolicy(AlignmentCompanion.CenterVertically, false);
            int i7 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext currentCompositionLocalScope2 = composerImpl.currentCompositionLocalScope();
            Modifier2 materializeModifier2 = ModifierKt.materializeModifier(iconBackground, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, rowPolicy, composerImpl);
            ComposerUpdater.set(setLocals, currentCompositionLocalScope2, composerImpl);
            NodeHelpers.applyKeyHash(i7, composerImpl, setKeyHash, composerImpl, verifyNode);
            ComposerUpdater.set(setModifier, materializeModifier2, composerImpl);
            VectorIcon themeIcon = ThemeIcons.create();
            long providerAccent = fromProvider.accent;
            float f6 = 22;
            IconKt.Icon(themeIcon, null, SizeModifiers.size(companion, f6), providerAccent, composerImpl, 432, 0);
            composerImpl.end(true);
            PaddingKt2.Spacer(SizeModifiers.width(companion, 14), composerImpl);
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true makes the text column take all width left between the icon
            // bubble and the swatch group.
            RowScopeWeight rowScopeWeight = new RowScopeWeight(1.0f, true);
            ColumnMeasurePolicy rememberColumnMeasurePolicy = ColumnKt2.rememberColumnMeasurePolicy(Arrangement.Top, AlignmentCompanion.Start, composerImpl, 0);
            int i8 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext currentCompositionLocalScope3 = composerImpl.currentCompositionLocalScope();
            Modifier2 materializeModifier3 = ModifierKt.materializeModifier(rowScopeWeight, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, rememberColumnMeasurePolicy, composerImpl);
            ComposerUpdater.set(setLocals, currentCompositionLocalScope3, composerImpl);
            NodeHelpers.applyKeyHash(i8, composerImpl, setKeyHash, composerImpl, verifyNode);
            ComposerUpdater.set(setModifier, materializeModifier3, composerImpl);
            String title = StringResources.stringResource(R.string.theme_from_provider, new Object[]{subscription.getDisplayName()}, composerImpl);
            long titleSize = DimensionsKt.getSp(16);
            FontWeight2 semiBold = FontWeight2.SemiBold;
            TextKt2.Text(title, null, themeColors.textPrimary, titleSize, semiBold, null, 0L, null, 0L, 0, false, 1, 0, null, composerImpl, 1597440, 24576, 245674);
            String description = StringResources.stringResource(composerImpl, R.string.theme_provider_description);
            long descriptionSize = DimensionsKt.getSp(12);
            TextKt2.Text(description, null, themeColors.textSecondary, descriptionSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, composerImpl, 24576, 24576, 245738);
            composerImpl.end(true);
            // This group holds three swatches spaced 4 apart: provider background, card and
            // accent. Each is outlined with the current theme's border so it stays visible on a
            // same-colored card.
            BoxMeasurePolicy rememberBoxMeasurePolicy2 = BoxKt.rememberBoxMeasurePolicy(Arrangement.spacedBy(4), AlignmentCompanion.CenterHorizontally, composerImpl, 6);
            int i9 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext currentCompositionLocalScope4 = composerImpl.currentCompositionLocalScope();
            Modifier2 materializeModifier4 = ModifierKt.materializeModifier(companion, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(setMeasurePolicy, rememberBoxMeasurePolicy2, composerImpl);
            ComposerUpdater.set(setLocals, currentCompositionLocalScope4, composerImpl);
            NodeHelpers.applyKeyHash(i9, composerImpl, setKeyHash, composerImpl, verifyNode);
            ComposerUpdater.set(setModifier, materializeModifier4, composerImpl);
            Divider(fromProvider.background, themeColors.border, composerImpl, 0);
            Divider(fromProvider.card, themeColors.border, composerImpl, 0);
            Divider(fromProvider.accent, themeColors.border, composerImpl, 0);
            composerImpl.end(true);
            PaddingKt2.Spacer(SizeModifiers.width(companion, 12), composerImpl);
            // Both branches open a replace group with its own key, so the slot structure stays
            // consistent when selection toggles the check icon on or off.
            if (z) {
                composerImpl.startReplaceGroup(655432090);
                VectorIcon checkIcon = CheckIcon.create();
                long accent = themeColors.accent;
                IconKt.Icon(checkIcon, "Selected", SizeModifiers.size(companion, f6), accent, composerImpl, 432, 0);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(655644781);
                composerImpl.end(false);
            }
            // This closes the outer box opened for the whole card.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup2 = composerImpl.endRestartGroup();
        if (endRestartGroup2 == null) {
            return;
        }
        // The restart block calls this function again with the same arguments and mask when the
        // scope is invalidated.
        subscriptionContent = new SubscriptionContent(subscription, z, function0, i, 1);
        endRestartGroup2.block = subscriptionContent;
    }

    /**
     * The mask comes first here. Only settingsViewModel is compared locally (bits 2/4).
     * function0's slot bits come only from the caller through i.
     */
    public static final void resetConfirmDialog(int i, final Callback function0, final SettingsViewModel settingsViewModel, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(284769293);
        int changed = (composerImpl.changedInstance(settingsViewModel) ? 4 : 2) | i;
        // 19 covers bit 1 and the "unchanged" bits of the first two slots. A value of 18 means
        // both are unchanged, so the body may skip.
        if (composerImpl.shouldExecute(changed & 1, (changed & 19) != 18)) {
            ThemeColors themeColors = (ThemeColors) composerImpl.consume(ThemeKt.ThemeLocal);
            // The same color value is captured by both the section list and the sheet content, so
            // the two stay in step.
            final long fromArgb = ColorFactory.fromArgb(4294919236L);
            Object rememberedValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.Empty;
            if (rememberedValue == empty) {
                // This is remembered only on first composition, so the chosen section survives
                // recomposition. Null means no option is chosen and no dialog is shown.
                rememberedValue = ChangedBits.mutableStateOf(null);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final MutableState2 mutableState2 = (MutableState2) rememberedValue;
            // The content lambda receives the same state holder that this function reads below.
            EffectHost.LaunchedEffect(function0, new EffectKey(3), ComposableLambdas.composableLambda(2059373668, new ResetSection(themeColors, function0, mutableState2, fromArgb), composerImpl), composerImpl, 438);
            SettingsSection settingsSection = (SettingsSection) mutableState2.getValue();
            // An empty replace group keeps group structure stable while nothing is chosen.
            if (settingsSection == null) {
                composerImpl.startReplaceGroup(1006349534);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1006349535);
                // Title and confirmation text for the selected reset option
                ColorStop colorStop;
                // Cases follow the declaration order of SettingsSection. Reordering or inserting
                // constants changes which title and confirmation text each option shows.
                switch (settingsSection.ordinal()) {
                    case 0:
                        colorStop = new ColorStop(R.string.reset_network, R.string.reset_network_confirm);
                        break;
                    case 1:
                        colorStop = new ColorStop(R.string.reset_routing_profiles, R.string.reset_routing_profiles_confirm);
                        break;
                    case 2:
                        colorStop = new ColorStop(R.string.reset_tunnel_logs, R.string.reset_tunnel_logs_confirm);
                        break;
                    case 3:
                        colorStop = new ColorStop(R.string.reset_theme, R.string.reset_theme_confirm);
                        break;
                    case 4:
                        colorStop = new ColorStop(R.string.reset_provider_themes, R.string.reset_provider_themes_confirm);
                        break;
                    case 5:
                        colorStop = new ColorStop(R.string.reset_user_settings, R.string.reset_user_settings_confirm);
                        break;
                    case 6:
                        colorStop = new ColorStop(R.string.reset_traffic_stats, R.string.reset_traffic_stats_confirm);
                        break;
                    case 7:
                        colorStop = new ColorStop(R.string.reset_delete_servers, R.string.reset_delete_servers_confirm);
                        break;
                    case 8:
                        colorStop = new ColorStop(R.string.reset_full_reset, R.string.reset_full_reset_confirm);
                        break;
                    default:
                        kotlin.reflect.jvm.internal.impl.protobuf.a_2.q();
                        return;
                }
                // first is the title resource and second is the confirmation text resource.
                int intValue = ((Number) colorStop.first).intValue();
                final int intValue2 = ((Number) colorStop.second).intValue();
                // Destructive options are shown with the warning color
                final boolean z = settingsSection == SettingsSection.DELETE_SERVERS || settingsSection == SettingsSection.FULL_RESET;
                final long j2 = themeColors.card;
                Object rememberedValue2 = composerImpl.rememberedValue();
                if (rememberedValue2 == empty) {
                    // This is built only once because it captures just the remembered state
                    // holder, which never changes identity.
                    rememberedValue2 = new PreferenceToggleAction(mutableState2, 17);
                    composerImpl.updateRememberedValue(rememberedValue2);
                }
                // The title lambda receives intValue and the text lambda receives intValue2. The
                // sheet content receives the view model, the section and the destructive flag. The
                // container is the theme's card color.
                SurfaceHost.Surface((Callback) rememberedValue2, ComposableLambdas.composableLambda(199014349, new SheetContent(settingsViewModel, settingsSection, z, function0, mutableState2, fromArgb), composerImpl), null, ComposableLambdas.composableLambda(-673396213, new ResetSectionsContent(mutableState2, themeColors, 5), composerImpl), null, ComposableLambdas.composableLambda(-1545806775, new TextLabelLambda(intValue, themeColors, 0), composerImpl), ComposableLambdas.composableLambda(165471592, new TextLabelLambda(intValue2, themeColors, 1), composerImpl), null, j2, 0L, 0L, 0L, 0.0f, null, composerImpl, 1772598, 16020);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SectionRenderer(settingsViewModel, function0, i);
        }
    }

    public static final void backupPayloadCard(final BackupPayload backupPayload, final SubscriptionMode subscriptionMode, final Function1 function1, final Callback function0, final Callback function02, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2105892295);
        // Five parameters take slots 2/4, 16/32, 128/256, 1024/2048 and 8192/16384.
        // subscriptionMode is compared by ordinal, not by instance.
        int changed = (composerImpl.changedInstance(backupPayload) ? 4 : 2) | i | (composerImpl.changed(subscriptionMode.ordinal()) ? 32 : 16) | (composerImpl.changedInstance(function1) ? 256 : 128) | (composerImpl.changedInstance(function0) ? 2048 : 1024) | (composerImpl.changedInstance(function02) ? 16384 : 8192);
        // 9363 is bit 1 plus each slot's "unchanged" bit. All five unchanged gives
        // 2|16|128|1024|8192 = 9362, and the body may skip.
        if (composerImpl.shouldExecute(changed & 1, (changed & 9363) != 9362)) {
            ThemeColors themeColors = (ThemeColors) composerImpl.consume(ThemeKt.ThemeLocal);
            // (changed >> 12) & 14 moves function02's slot down to the first-parameter slot of
            // ModalBottomSheet, where it is passed as the first argument. For example, 16384 >> 12
            // = 4 and 8192 >> 12 = 2. function02 is also passed into the sheet content.
            ModalSheetHost.ModalBottomSheet(function02, null, null, 0.0f, false, null, themeColors.background, 0L, 0.0f, 0L, null, null, null, ComposableLambdas.composableLambda(1516382501, new ScreenContentLambda3(themeColors, subscriptionMode, function1, backupPayload, function02, function0, 1), composerImpl), composerImpl, changed >> 12 & 14, 3072, 8126);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SettingsContentLambda2(backupPayload, subscriptionMode, function1, function0, function02, i);
        }
    }

    public static final void captionText(final String str, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1784210305);
        int i2;
        // str is compared only when the caller left its slot empty (i & 6 == 0). Otherwise the
        // caller's bits are trusted as given.
        if ((i & 6) == 0) {
            i2 = (composerImpl.changed(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Mask 3 covers bit 1 and str's "unchanged" bit. A value of 2 means str is unchanged, so
        // the body may skip.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            ThemeColors themeColors = (ThemeColors) composerImpl.consume(ThemeKt.ThemeLocal);
            long textSize = DimensionsKt.getSp(12);
            FontWeight2 semiBold = FontWeight2.SemiBold;
            long j = themeColors.textSecondary;
            // (i2 & 14) forwards str's change bits into Text's first slot. The text has start
            // padding of 4, size 12 sp, is semi-bold and uses the secondary text color.
            TextKt2.Text(str, PaddingKt2.paddingWithDefaults(ModifierCompanion.INSTANCE, 4, 0.0f, 0.0f, 0.0f, 14), j, textSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, (i2 & 14) | 1597488, 0, 262056);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ActionButtonContent(str, i, 0);
        }
    }

    static {
        // Each lambda is created with a fixed integer key. Changing a key gives that content a new
        // identity, and any state remembered inside it is dropped.
        ContentLambda contentLambda = new ContentLambda(7);
        AppIconSlot = new ComposableLambda(contentLambda, false, -1050353426);
        ContentLambda contentLambda2 = new ContentLambda(8);
        ButtonSlot = new ComposableLambda(contentLambda2, false, -1305733447);
        ActionSheetLambda actionSheetLambda = new ActionSheetLambda(28, (byte) 0);
        SubtitleContent = new ComposableLambda(actionSheetLambda, false, -350633431);
        ActionSheetLambda actionSheetLambda2 = new ActionSheetLambda(29, (byte) 0);
        IconContent = new ComposableLambda(actionSheetLambda2, false, -1689946931);
        ScreenLambda screenLambda = new ScreenLambda(0);
        ActionContent = new ComposableLambda(screenLambda, false, -376224429);
        ScreenLambda screenLambda2 = new ScreenLambda(1);
        DialogContent = new ComposableLambda(screenLambda2, false, -120988914);
        ContentLambda contentLambda3 = new ContentLambda(9);
        SectionContent = new ComposableLambda(contentLambda3, false, -206476098);
        ContentLambda contentLambda4 = new ContentLambda(10);
        ImageContent = new ComposableLambda(contentLambda4, false, -454009574);
        ContentLambda contentLambda5 = new ContentLambda(11);
        SettingsScreenSlot = new ComposableLambda(contentLambda5, false, 197762848);
        ContentLambda contentLambda6 = new ContentLambda(12);
        HeaderSlot = new ComposableLambda(contentLambda6, false, -1494655318);
        ScreenLambda screenLambda3 = new ScreenLambda(2);
        accentStyle = new ComposableLambda(screenLambda3, false, 2132500600);
        ScreenLambda screenLambda4 = new ScreenLambda(3);
        FooterSlot = new ComposableLambda(screenLambda4, false, 899220155);
        ScreenLambda screenLambda5 = new ScreenLambda(4);
        LocalShapes = new ComposableLambda(screenLambda5, false, 1469417583);
        ScreenLambda screenLambda6 = new ScreenLambda(5);
        LocalColors = new ComposableLambda(screenLambda6, false, 1697883634);
        ScreenLambda screenLambda7 = new ScreenLambda(6);
        iconLambda = new ComposableLambda(screenLambda7, false, 1526231024);
        ScreenLambda screenLambda8 = new ScreenLambda(7);
        footerLambda = new ComposableLambda(screenLambda8, false, 1754697075);
        ScreenLambda screenLambda9 = new ScreenLambda(8);
        headerLambda = new ComposableLambda(screenLambda9, false, 1583044465);
        ScreenLambda screenLambda10 = new ScreenLambda(9);
        RowSlot = new ComposableLambda(screenLambda10, false, 1811510516);
        ContentLambda contentLambda7 = new ContentLambda(13);
        DividerSlot = new ComposableLambda(contentLambda7, false, -447825580);
        ScreenLambda screenLambda11 = new ScreenLambda(10);
        TitleSlot = new ComposableLambda(screenLambda11, false, 357876023);
        ScreenLambda screenLambda12 = new ScreenLambda(11);
        IconSlot = new ComposableLambda(screenLambda12, false, 273066552);
        ScreenLambda screenLambda13 = new ScreenLambda(12);
        LocalLogsIcons = new ComposableLambda(screenLambda13, false, 103447610);
        ScreenLambda screenLambda14 = new ScreenLambda(13);
        resetOptionLambda13 = new ComposableLambda(screenLambda14, false, -602905181);
        ScreenLambda screenLambda15 = new ScreenLambda(14);
        resetOptionLambda14 = new ComposableLambda(screenLambda15, false, -1893556990);
        ScreenLambda screenLambda16 = new ScreenLambda(15);
        resetOptionLambda15 = new ComposableLambda(screenLambda16, false, 1110758497);
        ScreenLambda screenLambda17 = new ScreenLambda(16);
        ContentSlot = new ComposableLambda(screenLambda17, false, 18638139);
        ContentLambda contentLambda8 = new ContentLambda(14);
        buttonLambda = new ComposableLambda(contentLambda8, false, -1782580760);
        ContentLambda contentLambda9 = new ContentLambda(15);
        dialogLambda = new ComposableLambda(contentLambda9, false, -1824135672);
        appFilterTitle = new w2.d_2(new ThemedTitle(null, 15), false, 1385942212);
    }

    public static final w2.d_2 appFilterTitle;

    public static final void ProfileFilterList(int changed, df.a_2 onBack, SettingsViewModel viewModel, o2.p_2 composer) {
        onBack.getClass();
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(1849852032);
        // 0x10 is always set, so the skip test below depends only on bits 0 and 1 of changed. The
        // body is skipped only when bit 1 is set and bit 0 is clear.
        int dirty = changed | 0x10;
        SettingsViewModel resolvedViewModel;
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            composerImpl.X();
            SettingsViewModel screenViewModel;
            // The caller's view model is used when bit 0 is set and the composer reports B().
            // Otherwise a SettingsViewModel is resolved from the current ViewModelStoreOwner with
            // the Koin scope.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                screenViewModel = viewModel;
            } else {
                androidx.lifecycle.c1_2 storeOwner = t6.a_2.a(composerImpl);
                if (storeOwner == null) {
                    v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                s6.b_2 extras = d6_2.a(storeOwner);
                si.a_2 koinScope = ei.b_2.a(composerImpl);
                screenViewModel = (SettingsViewModel) e6_2.a(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), storeOwner.e(), extras, koinScope);
            }
            composerImpl.q();
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.getLocalContext());
            o2.z0_2 excludeLanState = o2.j_2.l(screenViewModel.getExcludeLan(), composerImpl);
            o2.z0_2 bypassModeState = o2.j_2.l(screenViewModel.getBypassMode(), composerImpl);
            o2.z0_2 excludedAppsState = o2.j_2.l(screenViewModel.getExcludedApps(), composerImpl);
            o2.z0_2 lanRoutingState = o2.j_2.l(screenViewModel.getLanRouting(), composerImpl);
            // Search text, app list and loading flag are remembered state objects, created once
            // per composition slot. They start as an empty query, the initial list value, and
            // loading = true.
            Object searchQueryValue = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            if (searchQueryValue == empty) {
                searchQueryValue = o2.j_2.u("");
                composerImpl.m0(searchQueryValue);
            }
            o2.z0_2 searchQuery = (o2.z0_2) searchQueryValue;
            Object appsValue = composerImpl.P();
            if (appsValue == empty) {
                appsValue = o2.j_2.u(pe.v_2.c);
                composerImpl.m0(appsValue);
            }
            o2.v2_2 apps = (o2.z0_2) appsValue;
            Object loadingValue = composerImpl.P();
            if (loadingValue == empty) {
                loadingValue = o2.j_2.u(Boolean.TRUE);
                composerImpl.m0(loadingValue);
            }
            o2.z0_2 loading = (o2.z0_2) loadingValue;
            boolean contextChanged = composerImpl.h(context);
            Object loadApps = composerImpl.P();
            Context rememberedContext;
            if (!contextChanged && loadApps != empty) {
                rememberedContext = context;
            } else {
                // The loader is rebuilt only when the context instance changes. It receives the
                // apps and loading states so it can publish results into them.
                VpnSuspendAction loadAppsAction = new VpnSuspendAction(rememberedContext = context, apps, loading, null, 5);
                composerImpl.m0(loadAppsAction);
                loadApps = loadAppsAction;
            }
            o2.j_2.f((df.o_2) loadApps, oe.c0_2.a, composerImpl);
            List appsList = (List) apps.getValue();
            String query = (String) searchQuery.getValue();
            Set excludedApps = (Set) excludedAppsState.getValue();
            boolean lanRoutingValue = (Boolean) lanRoutingState.getValue();
            // The filtered list is recomputed only when the apps, query, excluded set or LAN
            // routing flag change. The excluded set is included because it both hides system apps
            // and feeds the sort order.
            boolean inputsChanged = composerImpl.f(appsList) | composerImpl.f(query) | composerImpl.f(excludedApps) | composerImpl.g(lanRoutingValue);
            Object filteredValue = composerImpl.P();
            if (inputsChanged || filteredValue == empty) {
                String trimmedQuery = lf.r_2.a0((String) searchQuery.getValue()).toString();
                Iterable filtered;
                // A blank query after trimming keeps every app. Otherwise an entry is kept when
                // its label or its package name matches the trimmed query.
                if (lf.r_2.r(trimmedQuery)) {
                    filtered = (List) apps.getValue();
                } else {
                    Iterable allApps = (List) apps.getValue();
                    ArrayList matching = new ArrayList<>();
                    for (Object item : allApps) {
                        AppEntry entry = (AppEntry) item;
                        if (!lf.r_2.e(entry.label, trimmedQuery, true) && !lf.r_2.e(entry.packageName, trimmedQuery, true)) {
                            continue;
                        }
                        matching.add(item);
                    }
                    filtered = matching;
                }
                if ((Boolean) lanRoutingState.getValue()) {
                    // System apps stay hidden unless they are already in the set.
                    ArrayList visible = new ArrayList<>();
                    for (Object item : filtered) {
                        AppEntry entry = (AppEntry) item;
                        if (entry.isSystem && !((Set) excludedAppsState.getValue()).contains(entry.packageName)) {
                            continue;
                        }
                        visible.add(item);
                    }
                    filtered = visible;
                }
                // Sorting runs after filtering, so the comparator only sees visible entries. It
                // reads the excluded set through its state holder.
                filteredValue = pe.s_2.f0(filtered, new SortComparator(excludedAppsState, 0));
                composerImpl.m0(filteredValue);
            }
            List filteredApps = (List) filteredValue;
            c3.r_2 columnModifier = f1.p_2.f(l1.a2_2.c, colors.background(), null, 6);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int compoundKeyHash = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 materializedColumn = c3.a_2.c(columnModifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(b4.j_2.f, columnPolicy, composerImpl);
            o2.y2_2.c(b4.j_2.e, localMap, composerImpl);
            o2.y2_2.a(composerImpl, compoundKeyHash, b4.j_2.g);
            o2.y2_2.b(composerImpl, b4.j_2.h);
            o2.y2_2.c(b4.j_2.d, materializedColumn, composerImpl);
            w2.d_2 navigationIcon = w2.e_2.d(2093394704, new ScreenContent(onBack, colors, 5), composerImpl);
            float topBarDefault = q7_2.a;
            p7_2 topBarColors = q7_2.a(colors.surface, colors.text, composerImpl, 54);
            j2.s_2.b(AppScreensKt.appFilterTitle, null, navigationIcon, null, 0.0F, null, topBarColors, composerImpl, 390, 186);
            c3.r_2 listModifier = l1.b_2.n(c3.o_2.b);
            float horizontal = 16;
            float vertical = 8;
            l1.p1_2 contentPadding = new l1.p1_2(horizontal, vertical, horizontal, vertical);
            l1.f_2 arrangement = l1.h_2.g(12);
            // searchQuery and loading are left out of the keys because they are remembered once
            // and never replaced. The content reads their current values through the same objects.
            boolean listChanged = composerImpl.h(colors) | composerImpl.f(excludeLanState) | composerImpl.h(screenViewModel) | composerImpl.f(bypassModeState) | composerImpl.f(lanRoutingState) | composerImpl.f(excludedAppsState) | composerImpl.h(rememberedContext)
                    | composerImpl.h(filteredApps);
            Object listContent = composerImpl.P();
            if (!listChanged && listContent != empty) {
                resolvedViewModel = screenViewModel;
            } else {
                AppListContent content = new AppListContent(filteredApps, colors, resolvedViewModel = screenViewModel, excludeLanState, bypassModeState, searchQuery, lanRoutingState, excludedAppsState, rememberedContext, loading);
                composerImpl.m0(content);
                listContent = content;
            }
            pe_2.a(listModifier, null, contentPadding, arrangement, null, null, false, null, (Function1) listContent, composerImpl, 24960, 490);
            composerImpl.p(true);
        } else {
            composerImpl.V();
            resolvedViewModel = viewModel;
        }
        // The restart lambda re-invokes this screen with the resolved view model and the original
        // changed flags.
        o2.s1_2 restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new ScreenRestartLambda(onBack, resolvedViewModel, changed, 3);
        }
    }

    public static final void ProfileInfoRow(int changed, df.a_2 onClick, String title, String subtitle, o2.p_2 composer, boolean selected) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(1829638072);
        // Each parameter gets two bits: the lower value (2, 16, 128, 1024) marks it as unchanged
        // since the last call, the higher value (4, 32, 256, 2048) as changed.
        int dirty = changed | (composerImpl.f(title) ? 4 : 2) | (composerImpl.f(subtitle) ? 32 : 16) | (composerImpl.g(selected) ? 256 : 128) | (composerImpl.h(onClick) ? 2048 : 1024);
        // 0x493 masks the four "unchanged" bits plus bit 0. 1170 (0x492) means all four are
        // unchanged and bit 0 is clear; only that value lets the body be skipped.
        if (composerImpl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 fillWidth = l1.a2_2.d(modifier, 1.0F);
            // The click wrapper is rebuilt only when onClick's bits show it changed. Otherwise the
            // remembered wrapper keeps its identity across recompositions.
            int onClickChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object clickAction = composerImpl.P();
            if (onClickChanged != 0 || clickAction == o2.o_2.a) {
                clickAction = new DelegatingAction(onClick, 11);
                composerImpl.m0(clickAction);
            }
            c3.r_2 rowModifier = l1.b_2.v(f1.a0_2.c(fillWidth, false, null, null, (df.a_2) clickAction, 15), 16, 14);
            c3.i_2 verticalAlignment = c3.c_2.a0;
            l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.a, verticalAlignment, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            w2.i_2 rowLocalMap = composerImpl.l();
            c3.r_2 materializedRow = c3.a_2.c(rowModifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, rowPolicy, composerImpl);
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, rowLocalMap, composerImpl);
            Integer keyHash = rowKeyHash;
            b4.h_2 setKeyHash = b4.j_2.g;
            o2.y2_2.a(composerImpl, keyHash, setKeyHash);
            b4.e_2 updateHash = b4.j_2.h;
            o2.y2_2.b(composerImpl, updateHash);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materializedRow, composerImpl);
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            l1.e1_2 weight = new l1.e1_2(1.0F, true);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            w2.i_2 columnLocalMap = composerImpl.l();
            c3.r_2 materializedColumn = c3.a_2.c(weight, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, columnPolicy, composerImpl);
            o2.y2_2.c(setLocalMap, columnLocalMap, composerImpl);
            f2.a_2.w(columnKeyHash, composerImpl, setKeyHash, composerImpl, updateHash);
            o2.y2_2.c(setModifier, materializedColumn, composerImpl);
            long titleSize = u6_2.c(15);
            q4.r_2 titleWeight = q4.r_2.V;
            // title's two change bits (dirty & 0xe) are forwarded as the first text parameter's
            // bits.
            b7_2.b(title, null, colors.text, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, dirty & 0xe | 0x186000, 0, 262058);
            long subtitleSize = u6_2.c(12);
            // Shifting right by 3 moves subtitle's bits into the first-parameter slot expected by
            // the text call.
            b7_2.b(subtitle, null, colors.textSecondary, subtitleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, dirty >> 3 & 0xe | 0x6000, 0,
                    262122);
            composerImpl.p(true);
            // Each branch opens its own group key and closes it with p(false). This keeps the slot
            // table aligned whether or not the check icon is shown.
            if (selected) {
                composerImpl.c0(-227175585);
                p3.g_2 checkIcon = rb_2.a();
                long tint = colors.accent;
                j2.h2.b(checkIcon, null, l1.a2_2.n(modifier, 20), tint, composerImpl, 432, 0);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-226974426);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new InfoRowRestartLambda(title, subtitle, selected, onClick, changed);
        }
    }

    public static final void ProfileEditorScreen(int changed, df.a_2 onBack, SettingsViewModel viewModel, o2.p_2 composer) {
        onBack.getClass();
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-1543029474);
        int dirty = changed | 0x10;
        SettingsViewModel resolvedViewModel;
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            composerImpl.X();
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                resolvedViewModel = viewModel;
            } else {
                androidx.lifecycle.c1_2 storeOwner = t6.a_2.a(composerImpl);
                if (storeOwner == null) {
                    v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                s6.b_2 extras = d6_2.a(storeOwner);
                si.a_2 koinScope = ei.b_2.a(composerImpl);
                resolvedViewModel = (SettingsViewModel) e6_2.a(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), storeOwner.e(), extras, koinScope);
            }
            composerImpl.q();
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
            o2.z0_2 pingState = o2.j_2.l(resolvedViewModel.getPingState(), composerImpl);
            o2.z0_2 pingResults = o2.j_2.l(resolvedViewModel.getPingResults(), composerImpl);
            o2.z0_2 pingUrl = o2.j_2.l(resolvedViewModel.getPingUrl(), composerImpl);
            o2.z0_2 pingSettings = o2.j_2.l(resolvedViewModel.getPingSettings(), composerImpl);
            Object editedUrlValue = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            if (editedUrlValue == empty) {
                // The edited URL is seeded from the saved URL only when the slot is first created.
                // Later changes to the saved URL reach it only through the effect keyed on
                // savedUrl.
                editedUrlValue = o2.j_2.u((String) pingUrl.getValue());
                composerImpl.m0(editedUrlValue);
            }
            o2.z0_2 editedUrl = (o2.z0_2) editedUrlValue;
            String savedUrl = (String) pingUrl.getValue();
            boolean urlChanged = composerImpl.f(pingUrl);
            Object syncEffect = composerImpl.P();
            if (urlChanged || syncEffect == empty) {
                syncEffect = new DialogLambda(pingUrl, editedUrl, null, 0);
                composerImpl.m0(syncEffect);
            }
            o2.j_2.f((df.o_2) syncEffect, savedUrl, composerImpl);
            String editedValue = (String) editedUrl.getValue();
            boolean saveChanged = composerImpl.f(pingUrl) | composerImpl.h(resolvedViewModel);
            Object saveEffectValue = composerImpl.P();
            Object saveEffect;
            if (!saveChanged && saveEffectValue != empty) {
                saveEffect = saveEffectValue;
            } else {
                saveEffect = new VpnSuspendAction(resolvedViewModel, editedUrl, pingUrl, null, 6);
                composerImpl.m0(saveEffect);
            }
            // Keyed on the edited text, so this effect is restarted after every edit. Its action
            // gets the view model and both URL states.
            o2.j_2.f((df.o_2) saveEffect, editedValue, composerImpl);
            l1.d0_2 fillMaxSize = l1.a2_2.c;
            c3.r_2 columnModifier = l1.b_2.n(f1.p_2.f(fillMaxSize, colors.background(), null, 6));
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int compoundKeyHash = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 materializedColumn = c3.a_2.c(columnModifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(b4.j_2.f, columnPolicy, composerImpl);
            o2.y2_2.c(b4.j_2.e, localMap, composerImpl);
            o2.y2_2.a(composerImpl, compoundKeyHash, b4.j_2.g);
            o2.y2_2.b(composerImpl, b4.j_2.h);
            o2.y2_2.c(b4.j_2.d, materializedColumn, composerImpl);
            w2.d_2 title = w2.e_2.d(-1440601044, new ThemedTitle(colors, 10), composerImpl);
            w2.d_2 navigationIcon = w2.e_2.d(573244334, new ScreenContent(onBack, colors, 6), composerImpl);
            w2.d_2 actions = w2.e_2.d(-905207529, new TopBarActions(onBack, colors, 4), composerImpl);
            float topBarDefault = q7_2.a;
            j2.s_2.b(title, null, navigationIcon, actions, 0.0F, null, q7_2.a(colors.surface, 0L, composerImpl, 62), composerImpl, 3462, 178);
            float horizontal = 16;
            float vertical = 12;
            l1.p1_2 contentPadding = new l1.p1_2(horizontal, vertical, horizontal, vertical);
            l1.f_2 arrangement = l1.h_2.g(20);
            // editedUrl is left out of the keys because it is the same remembered state object for
            // the life of the slot.
            boolean listChanged = composerImpl.h(colors) | composerImpl.f(pingState) | composerImpl.h(resolvedViewModel) | composerImpl.f(pingResults) | composerImpl.f(pingSettings);
            Object listContent = composerImpl.P();
            if (listChanged || listContent == empty) {
                listContent = new PingListContent(colors, resolvedViewModel, pingState, pingResults, editedUrl, pingSettings);
                composerImpl.m0(listContent);
            }
            pe_2.a(fillMaxSize, null, contentPadding, arrangement, null, null, false, null, (Function1) listContent, composerImpl, 24966, 490);
            composerImpl.p(true);
        } else {
            composerImpl.V();
            resolvedViewModel = viewModel;
        }
        o2.s1_2 restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new ScreenRestartLambda(onBack, resolvedViewModel, changed, 4);
        }
    }

    public static final void ProfileQrCode(RoutingProfile profile, df.a_2 onDismiss, o2.p_2 composer, int changed) {
        profile.getClass();
        onDismiss.getClass();
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(779089988);
        // Only the profile's change bits are computed here. onDismiss's bits come from the
        // caller's changed value.
        int dirty = (composerImpl.h(profile) ? 4 : 2) | changed;
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.getLocalContext());
            // The size is capped at 280 and otherwise leaves 80 of screen width free. A 360-wide
            // screen gives 280; a 320-wide screen gives 240.
            float qrSize = Math.min(280, ((Configuration) composerImpl.j(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp - 80);
            // The rotation runs from 0 to 360 and restarts from 0, so the animation jumps back
            // rather than reversing.
            d1.d0_2 rotation = d1.e_2.c(d1.e_2.g("spinner", composerImpl, 0), 0.0F, 360.0F,
                    d1.e_2.f(d1.e_2.j(8000, 2, d1.x_2.c), d1.q0_2.Restart, 4), "rotation", composerImpl, 29112, 0);
            // The share string is rebuilt only when the profile changes, which keeps toShareString
            // out of ordinary recompositions.
            boolean profileChanged = composerImpl.f(profile);
            Object payloadValue = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            if (profileChanged || payloadValue == empty) {
                payloadValue = profile.toShareLink();
                composerImpl.m0(payloadValue);
            }
            String payload = (String) payloadValue;
            // The bitmap is keyed on the share string rather than on the profile. A recomposition
            // that yields an equal payload reuses the remembered bitmap instead of encoding it
            // again.
            boolean payloadChanged = composerImpl.f(payload);
            Object qrBitmap = composerImpl.P();
            if (payloadChanged || qrBitmap == empty) {
                ke.a_2[] levels = new ke.a_2[4];
                ke.a_2 levelM = ke.a_2.M;
                ke.a_2 levelL = ke.a_2.L;
                levels[0] = ke.a_2.H;
                levels[1] = ke.a_2.Q;
                levels[2] = levelM;
                levels[3] = levelL;
                // Tries error-correction levels from highest to lowest until the payload fits.
                Iterator iterator = sg_2.h(levels).iterator();
                qrBitmap = null;
                Exception lastError = null;
                // The loop ends only at the break. Success falls through to remember the bitmap. A
                // thrown exception records the error and moves to the next level. When every level
                // fails, the remembered value is null, so the sheet content must accept a null
                // bitmap.
                while (true) {
                    if (iterator.hasNext()) {
                        oe.l_2[] hints = new oe.l_2[2];
                        ke.a_2 level = (ke.a_2) iterator.next();
                        try {
                            zd.c_2 correctionHint = zd.c_2.ERROR_CORRECTION;
                            hints[0] = new oe.l_2(correctionHint, level);
                            zd.c_2 charsetHint = zd.c_2.CHARACTER_SET;
                            hints[1] = new oe.l_2(charsetHint, "UTF-8");
                            be.b_2 matrix = cd_2.a(payload, 512, 512, pe.d0_2.c(hints));
                            // The matrix is read as (column, row), so x comes first. Pixels are
                            // stored row by row: module (x=3, y=2) lands at index 2 * 512 + 3 =
                            // 1027. 512 * 512 = 262144 entries, matching the bitmap size passed
                            // below.
                            int[] pixels = new int[262144];
                            for (int row = 0; row < 512; row++) {
                                for (int column = 0; column < 512; column++) {
                                    // In ARGB_8888, -16777216 is 0xFF000000 (opaque black) and -1
                                    // is 0xFFFFFFFF (opaque white), so set modules draw black on
                                    // white.
                                    pixels[row * 512 + column] = matrix.a(column, row) ? -16777216 : -1;
                                }
                            }
                            qrBitmap = Bitmap.createBitmap(pixels, 512, 512, Bitmap.Config.ARGB_8888);
                        } catch (Exception e) {
                            lastError = e;
                            continue;
                        }
                    } else {
                        // Reached only after all four levels threw. The logged cause is the error
                        // from the last level tried, and only the payload length is logged, not
                        // its text.
                        Log.w("ProfileQRCodeSheet", "QR generation failed for " + payload.length() + "-char payload", lastError);
                    }
                    composerImpl.m0(qrBitmap);
                    break;
                }
            }
            Bitmap bitmap = (Bitmap) qrBitmap;
            j2.l3_2.a(onDismiss, null, null, 0.0F, false, null, colors.surface, colors.text, 0.0F, 0L,
                    w2.e_2.d(-1970000017, new ThemedTitle(colors, 14), composerImpl), null, null,
                    w2.e_2.d(865532706, new QrSheetContent(bitmap, qrSize, colors, profile, onDismiss, rotation, context, payload), composerImpl), composerImpl, 6, 3078, 6974);
        } else {
            composerImpl.V();
        }
        o2.s1_2 restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new RestartGroupLambda(profile, changed, 8, onDismiss);
        }
    }

    /** A colour swatch of the provider theme preview (ComposeUtilsParts.colorSwatch). */
    public static final void Divider(long color, long border, androidx.compose.runtime.Composer composer, int changed) {
        ComposeUtilsParts.colorSwatch(color, border, composer, changed);
    }
}
