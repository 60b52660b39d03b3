/*
 * Builds the Compose screens and rows of the settings area: provider and mode theme cards, a reset
 * confirmation dialog, a backup sheet, a searchable app list, a ping URL editor, a profile QR
 * sheet, appearance, launcher-icon and DNS screens, and reusable switch, value, navigation, info
 * and section rows. Most composables fold parameter comparisons into a dirty mask, skip their body
 * when all inputs report unchanged, emit layout nodes through the composer, and register a restart
 * block that carries the same arguments. Screens take a view model or resolve one from the
 * ViewModelStoreOwner, turn its flows into state, and pass remembered content objects to lazy
 * lists. Static ComposableLambda constants and vector icons cached on first use are shared by all
 * callers.
 */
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
import android.content.SharedPreferences;
import android.os.Build;
import androidx.lifecycle.ViewModelStoreOwner;
import app.animation.UiComponentsKt;
import app.dispatch.DispatchLambda;
import na.we_2;
import app.ui.theme.ConnectionHolder;
import app.ui.theme.ConnectionLocal;
import app.ui.theme.ThemeMode;
import app.subscription.MainViewModel;
import android.graphics.drawable.Drawable;
import app.ui.ScreenContentLambda;
import app.ui.ScreenRecomposer;
import app.ui.SettingsScreenContent2;
import app.subscription.ProtocolType;
import app.subscription.StateViewModel;
import java.util.Locale;
import na.qb_2;
import app.actions.SettingsListContent;
import java.util.WeakHashMap;
import na.de;
import na.ee;
import na.tb_2;
import na.ac_2;
import na.hd_2;
import na.kc_2;
import na.xa_2;
import app.ui.NegatedToggleAction;
import app.layout2.g6_2;
import android.graphics.Canvas;
import app.di.DependencyScope;
import app.di.koin.KoinScopes;
import app.drag.LocalProvidersKt;
import app.drag.Navigator;
import app.functions.Function0;
import app.functions.Function2;
import app.graphics.BitmapHolder;
import app.keys.DispatcherProvider;
import app.layout.Box;
import app.layout.ComposePaddingValues;
import app.layout.FillModifier;
import app.layout.PaddingKt;
import app.layout.RowMeasurePolicy;
import app.layout.SpacedArrangement;
import app.layout.SpacingLocals;
import app.layout.VerticalArrangement;
import app.layout.WindowInsetsHolder;
import app.layout2.SwitchDefaults;
import app.layout2.SwitchKt;
import app.material.LockIconKt;
import app.misc.LazyListKt;
import app.misc.MathUtils;
import app.motion2.ClickableKt;
import app.motion2.MotionModifiers;
import app.nodes.NodeUpdates;
import app.ui.ImageContentLambda;
import app.ui.modifier.AlignmentLine;
import app.ui.modifier.Color2;
import app.ui.modifier.ComposeModifierKt;
import app.ui.text.TypographyTokens;
import app.ui.text.UiNodeUpdater;
import app.vector.VectorImage;
import compose.runtime.ScopeUpdate;
import app.layout.RowScopeKt;
import app.material.SurfaceKt;
import app.ui.ServerItemContent;

/**
 * Abstract and made only of static members, so it acts as a holder for the composables and
 * prebuilt lambda constants below, never as a type that callers create instances of.
 */
public abstract class AppScreensKt {
    /**
     * Like the other ComposableLambda constants here, AppIconSlot is created once in the static
     * initializer. Its content object is picked by an integer variant, false is passed as the
     * second argument and a fixed integer serves as the key. Callers share this single instance
     * instead of allocating a new lambda on every composition, which keeps the lambda's identity
     * stable between passes.
     */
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

    /**
     * Draws a selectable card for a subscription's provider theme. The current palette supplies
     * the card fill, border and text colours; the provider palette supplies the icon circle, icon
     * tint and three preview swatches. z marks the card as selected, and function0 becomes its
     * click action through a remembered wrapper. No card is emitted when the premium config or its
     * theme is missing or disabled. The argument i carries the caller's change bits and is merged
     * into the mask below.
     */
    public static final void subscriptionThemeItem(final Subscription subscription, final boolean z, final Callback function0, Composer composer, int i) {
        SubscriptionContent subscriptionContent;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1403725991);
        // Each parameter owns a three-bit slot: 4 or 2 for subscription (changed or not), 32 or 16
        // for z, and 256 or 128 for function0, all ORed with the caller's bits in i. Example: if
        // only z changed, the mask is 2 | 32 | 128 = 162.
        int i2 = (composerImpl.changed(subscription) ? 4 : 2) | i | (composerImpl.changed(z) ? 32 : 16) | (composerImpl.changedInstance(function0) ? 256 : 128);
        // 147 keeps bit 0 plus the low two bits of the three slots, and 146 = 2 + 16 + 128 is the
        // value when all three report unchanged and bit 0 is clear. With the 162 example, 162 &
        // 147 = 130, which is not 146, so the body runs. With a mask of exactly 146 the composer
        // skips to the end of the group.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            ThemeColors themeColors = (ThemeColors) composerImpl.consume(ThemeKt.ThemeLocal);
            SubscriptionConfig subscriptionConfig = subscription.getPremiumConfig();
            // A null premium config gives a null providerTheme, which sends control to the early
            // exit below just as a disabled theme does.
            ProviderTheme providerTheme = subscriptionConfig != null ? subscriptionConfig.getTheme() : null;
            // Nothing is drawn when the provider supplies no enabled theme
            if (providerTheme == null || !providerTheme.getEnabled()) {
                RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    // Even on the early exit, the restart group is closed and a
                    // SubscriptionContent block with variant 0 is registered, so the composer
                    // still holds a way to rerun this function with the same arguments. The normal
                    // path at the end registers variant 1 instead.
                    subscriptionContent = new SubscriptionContent(subscription, z, function0, i, 0);
                    endRestartGroup.block = subscriptionContent;
                    return;
                }
                return;
            }
            ThemeColors.Companion.getClass();
            // fromProvider is the provider's own palette. It is used only for the icon circle, the
            // icon tint and the swatches, while the card chrome and both text lines keep the
            // current themeColors.
            ThemeColors fromProvider = ThemeColorsCompanion.fromProvider(providerTheme);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 fillModifier = SizeModifiers.fillMaxSize(companion, 1.0f);
            float f = 16;
            // The clip comes before the background, so the card colour is painted inside the 16 dp
            // rounded shape. The background itself uses a rectangle shape because the clip already
            // rounds it.
            Modifier2 backgroundModifier = ModifierStyles.background(ClipKt.clip(fillModifier, Shapes.rounded(f)), themeColors.card, ColorFactory.RectangleShape);
            // Selection changes both the border width and its colour. A selected card gets a 2 dp
            // border in the accent at half alpha; an unselected one gets a 1 dp border in the
            // theme's border colour. Both use the same 16 dp rounded shape as the clip.
            float f2 = z ? 2 : 1;
            long j = z ? ColorUtils.copyAlpha(themeColors.accent, 0.5f, 0.0f, 14) : themeColors.border;
            Modifier2 borderModifier = ModifierStyles.border(backgroundModifier, f2, j, Shapes.rounded(f));
            // 896 isolates function0's slot, and its value equals 256 only when changedInstance
            // reported a new instance. The DelegatingAction wrapper is therefore rebuilt for a new
            // callback and otherwise reused from the slot, which keeps the clickable modifier
            // stable between passes.
            boolean z2 = (i2 & 896) == 256;
            Object rememberedValue = composerImpl.rememberedValue();
            if (z2 || rememberedValue == ComposerEmpty.Empty) {
                rememberedValue = new DelegatingAction(function0, 16);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // clickable is applied before padding, so the 16 dp inner padding lies inside the
            // tappable area and a tap anywhere on the card, including its margins, triggers the
            // action.
            Modifier2 paddedModifier = PaddingKt2.padding(ComposeModifiers.clickable(borderModifier, false, null, null, (Callback) rememberedValue, 15), f);
            Alignment2 topStart = AlignmentCompanion.TopStart;
            // The outer node measures with a policy from BoxKt.rememberBoxMeasurePolicy, using
            // Arrangement.Start and top-start alignment. 48 is the fixed change-bit argument for
            // that call.
            BoxMeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Arrangement.Start, topStart, composerImpl, 48);
            // The compound key hash and the current local scope are read before the node starts,
            // because they describe the position in the composition where the node is created and
            // are then written onto it by the setters below.
            int i6 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            Modifier2 materializeModifier = ModifierKt.materializeModifier(paddedModifier, composerImpl);
            UiNode.Companion.getClass();
            NodeFactory constructor = UiNodeSetter.Constructor;
            // Node emission runs in a fixed order: start a reusable node, create it when the
            // composer is inserting or reuse the existing one otherwise, then set the measure
            // policy, the locals, the key hash, the verify init and the modifier. The setters act
            // on the node that was just started, so they must sit between startReusableNode and
            // its matching end(true).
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
            // The icon sits in a 44 dp circle filled with the provider accent at 15 % alpha. The
            // node is laid out with a policy from LayoutPlacer.rowPolicy, centred vertically.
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
            // NodeHelpers.applyKeyHash performs the key-hash and verify steps that were written
            // out separately for the first node, using the same setters.
            NodeHelpers.applyKeyHash(i7, composerImpl, setKeyHash, composerImpl, verifyNode);
            ComposerUpdater.set(setModifier, materializeModifier2, composerImpl);
            VectorIcon themeIcon = ThemeIcons.create();
            long providerAccent = fromProvider.accent;
            float f6 = 22;
            // The 22 dp theme icon has no content description and is tinted with the provider
            // accent. 432 is the fixed change-bit argument for the icon call.
            IconKt.Icon(themeIcon, null, SizeModifiers.size(companion, f6), providerAccent, composerImpl, 432, 0);
            // end(true) closes the icon circle node, so the spacer that follows is emitted into
            // the outer card node again and not inside the circle.
            composerImpl.end(true);
            PaddingKt2.Spacer(SizeModifiers.width(companion, 14), composerImpl);
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // A weight of 1 on the text column lets it take the width left over by the fixed 44 dp
            // circle, the 14 dp and 12 dp spacers, the swatch group and the check mark.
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
            // theme_from_provider is formatted with the subscription's display name as its single
            // argument, so the title names the provider the theme comes from.
            String title = StringResources.stringResource(R.string.theme_from_provider, new Object[]{subscription.getDisplayName()}, composerImpl);
            long titleSize = DimensionsKt.getSp(16);
            FontWeight2 semiBold = FontWeight2.SemiBold;
            // The title uses the current textPrimary colour at 16 sp and semibold weight. The
            // trailing integers are the change and default bits expected by TextKt2.Text.
            TextKt2.Text(title, null, themeColors.textPrimary, titleSize, semiBold, null, 0L, null, 0L, 0, false, 1, 0, null, composerImpl, 1597440, 24576, 245674);
            String description = StringResources.stringResource(composerImpl, R.string.theme_provider_description);
            long descriptionSize = DimensionsKt.getSp(12);
            TextKt2.Text(description, null, themeColors.textSecondary, descriptionSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, composerImpl, 24576, 24576, 245738);
            composerImpl.end(true);
            // The swatch node uses Arrangement.spacedBy(4) with centre-horizontal alignment, so
            // the three swatches below are placed 4 dp apart.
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
            // The swatches show the provider's background, card and accent colours in that order,
            // each outlined with the current theme's border colour.
            Divider(fromProvider.background, themeColors.border, composerImpl, 0);
            Divider(fromProvider.card, themeColors.border, composerImpl, 0);
            Divider(fromProvider.accent, themeColors.border, composerImpl, 0);
            composerImpl.end(true);
            PaddingKt2.Spacer(SizeModifiers.width(companion, 12), composerImpl);
            // The selected and unselected branches open replace groups with different keys, so a
            // change of z swaps one group for the other. The empty group keeps the unselected
            // branch's slot structure in place.
            if (z) {
                composerImpl.startReplaceGroup(655432090);
                VectorIcon checkIcon = CheckIcon.create();
                long accent = themeColors.accent;
                // The check mark carries the content description "Selected", while the theme icon
                // above is passed null and stays undescribed.
                IconKt.Icon(checkIcon, "Selected", SizeModifiers.size(companion, f6), accent, composerImpl, 432, 0);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(655644781);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup2 = composerImpl.endRestartGroup();
        if (endRestartGroup2 == null) {
            return;
        }
        // The restart block holds the original arguments and the caller's bits i, not the computed
        // mask, so a rerun recomputes the comparisons from scratch.
        subscriptionContent = new SubscriptionContent(subscription, z, function0, i, 1);
        endRestartGroup2.block = subscriptionContent;
    }

    /**
     * Shows the confirmation dialog for reset actions. A remembered state holds the
     * SettingsSection to confirm; while it is null no dialog is drawn, and once it is set a
     * surface shows that section's title and message with confirm and dismiss content.
     * DELETE_SERVERS and FULL_RESET are flagged as destructive. The parameter order is unusual:
     * change bits first, then callback, view model and composer.
     */
    public static final void resetConfirmDialog(int i, final Callback function0, final SettingsViewModel settingsViewModel, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(284769293);
        // Only settingsViewModel is compared here, giving 4 or 2. function0's slot bits come from
        // the caller's i, so the test against 18 (2 + 16) skips the body only when the view model
        // is unchanged, the caller passed 16 for function0 and bit 0 is clear.
        int changed = (composerImpl.changedInstance(settingsViewModel) ? 4 : 2) | i;
        if (composerImpl.shouldExecute(changed & 1, (changed & 19) != 18)) {
            ThemeColors themeColors = (ThemeColors) composerImpl.consume(ThemeKt.ThemeLocal);
            // fromArgb gives a fixed colour shared by ResetSection and SheetContent. It is
            // computed on every pass and captured by both lambdas.
            final long fromArgb = ColorFactory.fromArgb(4294919236L);
            Object rememberedValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.Empty;
            // The selection state is created only while the slot still holds the Empty marker. It
            // therefore starts as null, and every later recomposition reuses the same instance
            // instead of losing the pick.
            if (rememberedValue == empty) {
                rememberedValue = ChangedBits.mutableStateOf(null);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final MutableState2 mutableState2 = (MutableState2) rememberedValue;
            // EffectHost.LaunchedEffect receives function0, an EffectKey(3) and a composable
            // ResetSection built from the theme colours, the callback, the selection state and the
            // fixed colour. 438 is the fixed change-bit argument for that call.
            EffectHost.LaunchedEffect(function0, new EffectKey(3), ComposableLambdas.composableLambda(2059373668, new ResetSection(themeColors, function0, mutableState2, fromArgb), composerImpl), composerImpl, 438);
            SettingsSection settingsSection = (SettingsSection) mutableState2.getValue();
            if (settingsSection == null) {
                composerImpl.startReplaceGroup(1006349534);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1006349535);
                // Title and confirmation text for the selected reset option
                ColorStop colorStop;
                // The enum ordinal selects a pair of string resources, the title first and the
                // confirmation message second. Example: ordinal 2 yields reset_tunnel_logs and
                // reset_tunnel_logs_confirm.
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
                // ColorStop is used as a plain pair here: first is the title resource and second
                // is the message resource, both unboxed through Number. intValue2 is final because
                // the message lambda captures it.
                int intValue = ((Number) colorStop.first).intValue();
                final int intValue2 = ((Number) colorStop.second).intValue();
                // Destructive options are shown with the warning color
                final boolean z = settingsSection == SettingsSection.DELETE_SERVERS || settingsSection == SettingsSection.FULL_RESET;
                // The dialog's container colour is the current card colour; it is passed as the j2
                // argument near the end of the Surface call.
                final long j2 = themeColors.card;
                Object rememberedValue2 = composerImpl.rememberedValue();
                if (rememberedValue2 == empty) {
                    // The dismiss action, PreferenceToggleAction variant 17, is built once with no
                    // keys and bound only to the selection state. Because that state object never
                    // changes, reusing the action is enough.
                    rememberedValue2 = new PreferenceToggleAction(mutableState2, 17);
                    composerImpl.updateRememberedValue(rememberedValue2);
                }
                // Surface receives, in order: the dismiss action; SheetContent with the view
                // model, section, destructive flag, callback, state and colour; a
                // ResetSectionsContent with variant 5; and TextLabelLambda variants 0 and 1 for
                // the title and message. Each composableLambda call uses its own fixed key, so the
                // lambdas keep separate identities.
                SurfaceHost.Surface((Callback) rememberedValue2, ComposableLambdas.composableLambda(199014349, new SheetContent(settingsViewModel, settingsSection, z, function0, mutableState2, fromArgb), composerImpl), null, ComposableLambdas.composableLambda(-673396213, new ResetSectionsContent(mutableState2, themeColors, 5), composerImpl), null, ComposableLambdas.composableLambda(-1545806775, new TextLabelLambda(intValue, themeColors, 0), composerImpl), ComposableLambdas.composableLambda(165471592, new TextLabelLambda(intValue2, themeColors, 1), composerImpl), null, j2, 0L, 0L, 0L, 0.0f, null, composerImpl, 1772598, 16020);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block is built from the view model, the callback and the caller's bits,
            // matching the function's inputs.
            endRestartGroup.block = new SectionRenderer(settingsViewModel, function0, i);
        }
    }

    /**
     * Hosts a backup payload in a modal bottom sheet drawn on the theme background. function02 is
     * the sheet's dismiss request and is also handed to the sheet content. The content,
     * ScreenContentLambda3 variant 1, additionally receives the payload, the subscription mode,
     * function1 and function0.
     */
    public static final void backupPayloadCard(final BackupPayload backupPayload, final SubscriptionMode subscriptionMode, final Function1 function1, final Callback function0, final Callback function02, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2105892295);
        // There are five slots: payload 4/2, mode 32/16, function1 256/128, function0 2048/1024
        // and function02 16384/8192. The mode is compared by its ordinal, so the check is a plain
        // int comparison. 9362 = 2 + 16 + 128 + 1024 + 8192 is the value when all five report
        // unchanged.
        int changed = (composerImpl.changedInstance(backupPayload) ? 4 : 2) | i | (composerImpl.changed(subscriptionMode.ordinal()) ? 32 : 16) | (composerImpl.changedInstance(function1) ? 256 : 128) | (composerImpl.changedInstance(function0) ? 2048 : 1024) | (composerImpl.changedInstance(function02) ? 16384 : 8192);
        if (composerImpl.shouldExecute(changed & 1, (changed & 9363) != 9362)) {
            ThemeColors themeColors = (ThemeColors) composerImpl.consume(ThemeKt.ThemeLocal);
            // changed >> 12 & 14 moves function02's slot down to the first slot position, because
            // the dismiss request is the sheet's first parameter. Example: 16384 >> 12 = 4,
            // meaning changed, and 8192 >> 12 = 2, meaning unchanged.
            ModalSheetHost.ModalBottomSheet(function02, null, null, 0.0f, false, null, themeColors.background, 0L, 0.0f, 0L, null, null, null, ComposableLambdas.composableLambda(1516382501, new ScreenContentLambda3(themeColors, subscriptionMode, function1, backupPayload, function02, function0, 1), composerImpl), composerImpl, changed >> 12 & 14, 3072, 8126);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SettingsContentLambda2(backupPayload, subscriptionMode, function1, function0, function02, i);
        }
    }

    /**
     * Draws a caption label: 12 sp semibold text in the theme's secondary colour, with 4 dp of
     * padding given through paddingWithDefaults.
     */
    public static final void captionText(final String str, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1784210305);
        int i2;
        // When the caller already encoded str's state in bits 1 and 2 (i & 6 is non-zero), those
        // bits are trusted. Only when they are zero does the function compare str itself. Example:
        // with i = 4 the comparison is skipped and str is treated as changed.
        if ((i & 6) == 0) {
            i2 = (composerImpl.changed(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            ThemeColors themeColors = (ThemeColors) composerImpl.consume(ThemeKt.ThemeLocal);
            long textSize = DimensionsKt.getSp(12);
            FontWeight2 semiBold = FontWeight2.SemiBold;
            long j = themeColors.textSecondary;
            // (i2 & 14) forwards str's own slot bits to the text call, and 1597488 adds the fixed
            // bits for the call's other arguments.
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
        // The lambda constants are built here in field order. The integer passed to each content
        // class picks the variant it renders, and the third ComposableLambda argument is that
        // constant's fixed key.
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
        // appFilterTitle serves as the title slot of ProfileFilterList's top bar. Its ThemedTitle
        // receives null in place of colours, with variant 15.
        appFilterTitle = new w2.d_2(new ThemedTitle(null, 15), false, 1385942212);
        // AppScreensKt.3's five slots: nothing reads them, and no tree holds their initialisers.
        firstContent = null;
        secondContent = null;
        thirdContent = null;
        fourthContent = null;
        fifthContent = null;
        // AppScreensKt.7's eight slots: nothing reads them, and no tree holds their initialisers.
        slotB = null;
        slotC = null;
        slotD = null;
        slotE = null;
        slotF = null;
        slotG = null;
        slotH = null;
        slotS = null;
    }

    /**
     * Assigned in the static initializer and read by ProfileFilterList as its top bar title.
     */
    public static final w2.d_2 appFilterTitle;

    // From AppScreensKt.3.java.
    public static final w2.d_2 firstContent;
    public static final w2.d_2 secondContent;
    public static final w2.d_2 thirdContent;
    public static final w2.d_2 fourthContent;
    public static final w2.d_2 fifthContent;

    // From AppScreensKt.7.java.
   public static final ComposableLambda slotB;
   public static final ComposableLambda slotC;
   public static final ComposableLambda slotD;
   public static final ComposableLambda slotE;
   public static final ComposableLambda slotF;
   public static final ComposableLambda slotG;
   public static final ComposableLambda slotH;
   public static final ComposableLambda slotS;

    /**
     * Shows the list of installed apps with a search query, LAN and bypass settings, and per-app
     * selection. It resolves a SettingsViewModel when none is supplied and collects the
     * exclude-LAN, bypass-mode, excluded-apps and LAN-routing flows. It keeps the query, the
     * loaded app list and a loading flag in remembered states, filters and orders the list, and
     * then hands everything to AppListContent inside a lazy list.
     */
    public static final void ProfileFilterList(int changed, df.a_2 onBack, SettingsViewModel viewModel, o2.p_2 composer) {
        // Calling getClass on onBack throws a NullPointerException for a null callback, so a
        // missing back action fails at entry and not later, inside a click.
        onBack.getClass();
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(1849852032);
        // ORing in 0x10 fixes the view-model slot at its unchanged code, so the skip test against
        // 18 depends only on bit 0 and on the onBack bit that the caller supplies.
        int dirty = changed | 0x10;
        SettingsViewModel resolvedViewModel;
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            composerImpl.X();
            SettingsViewModel screenViewModel;
            // When bit 0 of changed is set and composerImpl.B() returns false, the passed
            // viewModel is kept as is. Otherwise the SettingsViewModel is looked up through the
            // ViewModelStoreOwner, its creation extras and the dependency scope, using the class
            // obtained through Reflection.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                screenViewModel = viewModel;
            } else {
                androidx.lifecycle.c1_2 storeOwner = t6.a_2.a(composerImpl);
                // Without a store owner, v.j_2.l receives a message naming the missing
                // LocalViewModelStoreOwner and the function returns before any UI is emitted.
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
            Object searchQueryValue = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            if (searchQueryValue == empty) {
                // The query starts as an empty string and, below, the loading flag starts as TRUE.
                // Before the loader has run, the list is therefore unfiltered and marked as
                // loading.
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
            // The loader is rebuilt only when the Context changes. It receives the Context, the
            // apps state and the loading state. rememberedContext is the same Context held in a
            // separate local, so that the later keys compare against it.
            boolean contextChanged = composerImpl.h(context);
            Object loadApps = composerImpl.P();
            Context rememberedContext;
            if (!contextChanged && loadApps != empty) {
                rememberedContext = context;
            } else {
                VpnSuspendAction loadAppsAction = new VpnSuspendAction(rememberedContext = context, apps, loading, null, 5);
                composerImpl.m0(loadAppsAction);
                loadApps = loadAppsAction;
            }
            // The loader object goes to o2.j_2.f with oe.c0_2.a as its second argument, a value
            // that does not depend on any of this screen's inputs.
            o2.j_2.f((df.o_2) loadApps, oe.c0_2.a, composerImpl);
            List appsList = (List) apps.getValue();
            String query = (String) searchQuery.getValue();
            Set excludedApps = (Set) excludedAppsState.getValue();
            boolean lanRoutingValue = (Boolean) lanRoutingState.getValue();
            // The four inputs that shape the visible list are compared here. When none of them
            // changed and a list is already stored, the earlier filtered and ordered list is
            // reused without iterating the apps again.
            boolean inputsChanged = composerImpl.f(appsList) | composerImpl.f(query) | composerImpl.f(excludedApps) | composerImpl.g(lanRoutingValue);
            Object filteredValue = composerImpl.P();
            if (inputsChanged || filteredValue == empty) {
                // The query is passed through lf.r_2.a0, and when lf.r_2.r reports the result as
                // blank, the full list passes through without any text filter.
                String trimmedQuery = lf.r_2.a0((String) searchQuery.getValue()).toString();
                Iterable filtered;
                if (lf.r_2.r(trimmedQuery)) {
                    filtered = (List) apps.getValue();
                } else {
                    Iterable allApps = (List) apps.getValue();
                    ArrayList matching = new ArrayList<>();
                    for (Object item : allApps) {
                        AppEntry entry = (AppEntry) item;
                        // An app is kept when lf.r_2.e returns true for either its label or its
                        // package name against the query, with true as the third argument. A match
                        // on either field is enough.
                        if (!lf.r_2.e(entry.label, trimmedQuery, true) && !lf.r_2.e(entry.packageName, trimmedQuery, true)) {
                            continue;
                        }
                        matching.add(item);
                    }
                    filtered = matching;
                }
                // Example: with LAN routing on and an excluded set of {"a.b"}, a system app with
                // package "a.b" stays, any other system app is dropped, and every non-system app
                // stays.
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
                // The surviving entries are ordered by pe.s_2.f0 with a SortComparator that reads
                // the excluded-apps state, and that result becomes the remembered list shown
                // below.
                filteredValue = pe.s_2.f0(filtered, new SortComparator(excludedAppsState, 0));
                composerImpl.m0(filteredValue);
            }
            List filteredApps = (List) filteredValue;
            // The screen is a column whose background is the theme's background colour; the top
            // bar and the lazy list are its children.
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
            // The top bar uses the shared appFilterTitle, the back icon from ScreenContent variant
            // 5, and colours from q7_2.a built on the surface and text colours.
            j2.s_2.b(AppScreensKt.appFilterTitle, null, navigationIcon, null, 0.0F, null, topBarColors, composerImpl, 390, 186);
            c3.r_2 listModifier = l1.b_2.n(c3.o_2.b);
            float horizontal = 16;
            float vertical = 8;
            // The content padding is 16 horizontally and 8 vertically, and the item arrangement
            // comes from l1.h_2.g(12).
            l1.p1_2 contentPadding = new l1.p1_2(horizontal, vertical, horizontal, vertical);
            l1.f_2 arrangement = l1.h_2.g(12);
            // AppListContent is rebuilt when the colours, the view model, the context, the
            // filtered list or any collected flow state changes. The query and loading states are
            // passed without keys because they are the same remembered objects on every pass.
            boolean listChanged = composerImpl.h(colors) | composerImpl.f(excludeLanState) | composerImpl.h(screenViewModel) | composerImpl.f(bypassModeState) | composerImpl.f(lanRoutingState) | composerImpl.f(excludedAppsState) | composerImpl.h(rememberedContext)
                    | composerImpl.h(filteredApps);
            Object listContent = composerImpl.P();
            if (!listChanged && listContent != empty) {
                resolvedViewModel = screenViewModel;
            } else {
                // resolvedViewModel is assigned inside the constructor call, so that both branches
                // leave it set before the restart block reads it.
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
        o2.s1_2 restartScope = composerImpl.t();
        if (restartScope != null) {
            // The restart block gets resolvedViewModel rather than the parameter, so a rerun
            // passes the instance that was already resolved, together with the caller's original
            // bits.
            restartScope.d = new ScreenRestartLambda(onBack, resolvedViewModel, changed, 3);
        }
    }

    // From AppScreensKt.8.java.
    public static final void AppListItem(AppEntry app, boolean isSelected, df.a_2 onClick, o2.p_2 composer,
            int changed) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(919483191);
        int dirty = changed | (composerImpl.h(app) ? 4 : 2) | (composerImpl.g(isSelected) ? 32 : 16)
                | (composerImpl.h(onClick) ? 256 : 128);
        if (composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.themeLocal);
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 fullWidth = l1.a2_2.d(modifier, 1.0F);
            float cornerRadius = 12;
            c3.r_2 clipped = g3.g_2.b(fullWidth, s1.f_2.b(cornerRadius));
            long containerColor;
            // Selected rows use the accent at 6 % alpha as their fill and at 30 % as their 1 dp
            // border. Unselected rows use the card and border colours, both on a 12 dp rounded
            // shape.
            if (isSelected) {
                containerColor = j3.u_2.c(colors.accent, 0.06F, 0.0F, 14);
            } else {
                containerColor = colors.card;
            }
            c3.r_2 bordered = f1.p_2.i(f1.p_2.g(clipped, containerColor, j3.b0_2.b), 1,
                    isSelected ? j3.u_2.c(colors.accent, 0.3F, 0.0F, 14) : colors.border, s1.f_2.b(cornerRadius));
            // 0x380 is onClick's slot, and comparing it with 256 tells whether the instance
            // changed. The same test is reused for the checkbox wrapper further down, so both
            // wrappers are refreshed together.
            int onClickBits = dirty & 0x380;
            int onClickChanged = onClickBits == 256 ? 1 : 0;
            Object cached = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            if (onClickChanged != 0 || cached == empty) {
                cached = new DelegatingAction(onClick, 10);
                composerImpl.m0(cached);
            }
            // The remembered DelegatingAction (variant 10) is attached to the bordered modifier,
            // and l1.b_2.v then adds 14 and 10 on top of it.
            c3.r_2 rowModifier = l1.b_2.v(f1.a0_2.c(bordered, false, null, null, (df.a_2) cached, 15), 14, 10);
            c3.i_2 centerVertically = c3.c_2.a0;
            l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.g(cornerRadius), centerVertically, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 materialized = c3.a_2.c(rowModifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeConstructor = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, rowPolicy, composerImpl);
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, localMap, composerImpl);
            Integer keyHashValue = keyHash;
            b4.h_2 setKeyHash = b4.j_2.g;
            o2.y2_2.a(composerImpl, keyHashValue, setKeyHash);
            b4.e_2 keyHashUpdater = b4.j_2.h;
            o2.y2_2.b(composerImpl, keyHashUpdater);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materialized, composerImpl);
            Drawable icon = app.icon;
            // The initial is upper-cased with Locale.ROOT so the result does not vary with the
            // device language, for instance under the Turkish dotted and dotless i rules.
            String initial = lf.s_2.h0(1, app.label).toUpperCase(Locale.ROOT);
            initial.getClass();
            // DrawableImage gets a 40 dp modifier, plus the initial as fallback text for an app
            // without a drawable. 384 is the fixed bit argument.
            DrawableImage(icon, initial, l1.a2_2.n(modifier, 40), composerImpl, 384);
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            l1.e1_2 weight = new l1.e1_2(1.0F, true);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            w2.i_2 columnLocalMap = composerImpl.l();
            c3.r_2 columnMaterialized = c3.a_2.c(weight, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, columnPolicy, composerImpl);
            o2.y2_2.c(setLocalMap, columnLocalMap, composerImpl);
            f2.a_2.w(columnKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdater);
            o2.y2_2.c(setModifier, columnMaterialized, composerImpl);
            String label = app.label;
            long labelSize = u6_2.c(14);
            q4.r_2 fontWeight = q4.r_2.V;
            // The label is drawn at 14 sp in textPrimary and the package name at 11 sp in
            // textTertiary. Both pass 2 and 1 in the same positions of the call.
            b7_2.b(label, null, colors.textPrimary, labelSize, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null,
                    composerImpl, 1597440, 24960, 241578);
            String packageName = app.packageName;
            long packageNameSize = u6_2.c(11);
            b7_2.b(packageName, null, colors.textTertiary, packageNameSize, null, null, 0L, null, 0L, 2, false, 1, 0,
                    null, composerImpl, 24576, 24960, 241642);
            composerImpl.p(true);
            // The checkbox wrapper, StringSettingAction variant 0, follows the same rebuild rule
            // as the row's tap wrapper and is keyed on the onClick slot computed above.
            int checkedChangeChanged = onClickBits == 256 ? 1 : 0;
            Object cachedCheckedChange = composerImpl.P();
            if (checkedChangeChanged != 0 || cachedCheckedChange == empty) {
                cachedCheckedChange = new StringSettingAction(onClick, 0);
                composerImpl.m0(cachedCheckedChange);
            }
            Function1 onCheckedChange = (Function1) cachedCheckedChange;
            float checkboxDefault = j2.o0_2.a;
            long accent = colors.accent;
            long tertiary = colors.textTertiary;
            long checkmarkColor = j3.u_2.d;
            long disabledColor = j3.u_2.h;
            // The checkbox colours start from the colour scheme read from j2.t_2.a. Its b0 field
            // caches the twelve default colours, so they are built once per scheme object and
            // reused by every later row.
            j2.s0_2 colorScheme = (j2.s0_2) composerImpl.j(j2.t0_2.a);
            j2.n0 defaults = colorScheme.b0;
            // When b0 is still null, the twelve defaults are derived from scheme tokens, with the
            // disabled ones at 0.38 alpha and several taking the transparent colour j3.u_2.g, and
            // are then stored back on the scheme.
            if (defaults == null) {
                long transparentColor;
                n2.i_2 primaryToken;
                n2.i_2 onSurfaceToken;
                defaults = new j2.n0(j2.t0_2.d(colorScheme, n2.e_2.c), transparentColor = j3.u_2.g,
                        j2.t0_2.d(colorScheme, primaryToken = n2.e_2.a), transparentColor,
                        j3.u_2.c(j2.t0_2.d(colorScheme, onSurfaceToken = n2.e_2.b), 0.38F, 0.0F, 14),
                        transparentColor,
                        j3.u_2.c(j2.t0_2.d(colorScheme, onSurfaceToken), 0.38F, 0.0F, 14),
                        j2.t0_2.d(colorScheme, primaryToken), j2.t0_2.d(colorScheme, n2.e_2.f),
                        j3.u_2.c(j2.t0_2.d(colorScheme, onSurfaceToken), 0.38F, 0.0F, 14),
                        j3.u_2.c(j2.t0_2.d(colorScheme, n2.e_2.e), 0.38F, 0.0F, 14),
                        j3.u_2.c(j2.t0_2.d(colorScheme, onSurfaceToken), 0.38F, 0.0F, 14));
                colorScheme.b0 = defaults;
            }
            // 16L is the packed value of an unspecified colour; those fall back to the defaults.
            long transparent = j3.u_2.g;
            // Worked example: accent is a concrete colour, so checkedBoxColor and
            // checkedBorderColor take it, and tertiary becomes the unchecked border. Only a colour
            // whose packed value is 16 would fall through to the matching entry among defaults.a
            // to defaults.l.
            long checkedCheckmarkColor = checkmarkColor == 16L ? defaults.a : checkmarkColor;
            long uncheckedCheckmarkColor = transparent != 16L ? transparent : defaults.b;
            long checkedBoxColor = accent != 16L ? accent : defaults.c;
            long uncheckedBoxColor = transparent != 16L ? transparent : defaults.d;
            long disabledCheckedBoxColor = disabledColor != 16L ? disabledColor : defaults.e;
            long disabledUncheckedBoxColor = transparent == 16L ? defaults.f : transparent;
            long disabledIndeterminateBoxColor = disabledColor != 16L ? disabledColor : defaults.g;
            long checkedBorderColor = accent != 16L ? accent : defaults.h;
            long uncheckedBorderColor = tertiary == 16L ? defaults.i : tertiary;
            long disabledBorderColor = disabledColor != 16L ? disabledColor : defaults.j;
            long disabledUncheckedBorderColor = disabledColor != 16L ? disabledColor : defaults.k;
            long disabledIndeterminateBorderColor = disabledColor == 16L ? defaults.l : disabledColor;
            // dirty >> 3 & 0xe moves isSelected's slot bits (32 or 16) into the first slot (4 or
            // 2), which matches the checked parameter in the first position of the checkbox call.
            j2.r0_2.a(isSelected, onCheckedChange, null, false,
                    new j2.n0(checkedCheckmarkColor, uncheckedCheckmarkColor, checkedBoxColor, uncheckedBoxColor,
                            disabledCheckedBoxColor, disabledUncheckedBoxColor, disabledIndeterminateBoxColor,
                            checkedBorderColor, uncheckedBorderColor, disabledBorderColor,
                            disabledUncheckedBorderColor, disabledIndeterminateBorderColor),
                    composerImpl, dirty >> 3 & 0xe);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new AppItemRecomposer(app, isSelected, onClick, changed, 1);
        }
    }

    /**
     * The app's icon of AppListItem: its drawable, or its initial when it has none (written from
     * its call; the composable is AppScreenPartsKt.AppIconImage).
     */
    public static final void DrawableImage(Drawable icon, String initial, c3.r_2 modifier, o2.p_2 composer, int changed) {
        AppScreenPartsKt.AppIconImage(icon, initial, modifier, composer, changed);
    }

    /**
     * Draws a tappable row with a title, a subtitle and, when selected, a trailing check mark. The
     * parameter order puts the change bits first and selected last, while the mask below assigns
     * the slots to title, subtitle, selected and onClick, in that order.
     */
    public static final void ProfileInfoRow(int changed, df.a_2 onClick, String title, String subtitle, o2.p_2 composer, boolean selected) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(1829638072);
        // The slots are title 4/2, subtitle 32/16, selected 256/128 and onClick 2048/1024. 0x493
        // masks bit 0 and each slot's low bits, and 1170 = 2 + 16 + 128 + 1024 is the value when
        // all four report unchanged.
        int dirty = changed | (composerImpl.f(title) ? 4 : 2) | (composerImpl.f(subtitle) ? 32 : 16) | (composerImpl.g(selected) ? 256 : 128) | (composerImpl.h(onClick) ? 2048 : 1024);
        if (composerImpl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 fillWidth = l1.a2_2.d(modifier, 1.0F);
            // 0x1c00 is onClick's slot. The DelegatingAction wrapper (variant 11) is rebuilt only
            // when that slot reads 2048.
            int onClickChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object clickAction = composerImpl.P();
            if (onClickChanged != 0 || clickAction == o2.o_2.a) {
                clickAction = new DelegatingAction(onClick, 11);
                composerImpl.m0(clickAction);
            }
            // The tap wrapper covers the full row width, and l1.b_2.v adds 16 and 14 around the
            // content.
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
            // The title's bits come straight from slot 0 (dirty & 0xe), and the subtitle's are
            // shifted down from slot 1 (dirty >> 3 & 0xe). Example: a changed subtitle sets 32,
            // and 32 >> 3 = 4. The title is 15 sp in the text colour and the subtitle 12 sp in
            // textSecondary.
            b7_2.b(title, null, colors.text, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, dirty & 0xe | 0x186000, 0, 262058);
            long subtitleSize = u6_2.c(12);
            b7_2.b(subtitle, null, colors.textSecondary, subtitleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, dirty >> 3 & 0xe | 0x6000, 0,
                    262122);
            composerImpl.p(true);
            // The 20 dp check mark is tinted with the accent. The two replace-group keys keep the
            // selected and unselected branches distinct.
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

    /**
     * Screen for editing the ping URL and viewing ping settings and results. editedUrl holds the
     * text being edited and is seeded once from the saved URL. One effect object is paired with
     * the saved URL and another with the edited text, and a lazy list built by PingListContent
     * shows the state, the results and the settings.
     */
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
            // Four flows are collected from the view model: the ping state, the results, the saved
            // URL and the settings.
            o2.z0_2 pingState = o2.j_2.l(resolvedViewModel.getPingState(), composerImpl);
            o2.z0_2 pingResults = o2.j_2.l(resolvedViewModel.getPingResults(), composerImpl);
            o2.z0_2 pingUrl = o2.j_2.l(resolvedViewModel.getPingUrl(), composerImpl);
            o2.z0_2 pingSettings = o2.j_2.l(resolvedViewModel.getPingSettings(), composerImpl);
            Object editedUrlValue = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            if (editedUrlValue == empty) {
                // editedUrl takes the saved URL only when it is first created, so later changes to
                // the saved URL do not reach it through this line.
                editedUrlValue = o2.j_2.u((String) pingUrl.getValue());
                composerImpl.m0(editedUrlValue);
            }
            o2.z0_2 editedUrl = (o2.z0_2) editedUrlValue;
            String savedUrl = (String) pingUrl.getValue();
            boolean urlChanged = composerImpl.f(pingUrl);
            Object syncEffect = composerImpl.P();
            // The DialogLambda (variant 0) holds both the saved and the edited URL states. It is
            // rebuilt when the saved-URL state object changes, and it is passed to o2.j_2.f with
            // savedUrl as the second argument.
            if (urlChanged || syncEffect == empty) {
                syncEffect = new DialogLambda(pingUrl, editedUrl, null, 0);
                composerImpl.m0(syncEffect);
            }
            o2.j_2.f((df.o_2) syncEffect, savedUrl, composerImpl);
            String editedValue = (String) editedUrl.getValue();
            boolean saveChanged = composerImpl.f(pingUrl) | composerImpl.h(resolvedViewModel);
            Object saveEffectValue = composerImpl.P();
            Object saveEffect;
            // The VpnSuspendAction (variant 6) gets the view model and both URL states and is
            // rebuilt when the saved-URL state or the view model changes. It is paired with the
            // edited text, editedValue.
            if (!saveChanged && saveEffectValue != empty) {
                saveEffect = saveEffectValue;
            } else {
                saveEffect = new VpnSuspendAction(resolvedViewModel, editedUrl, pingUrl, null, 6);
                composerImpl.m0(saveEffect);
            }
            o2.j_2.f((df.o_2) saveEffect, editedValue, composerImpl);
            l1.d0_2 fillMaxSize = l1.a2_2.c;
            // The column fills the screen over the theme background, wrapped by l1.b_2.n; the top
            // bar and the list are its children.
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
            // The top bar gets ThemedTitle variant 10 as its title, ScreenContent variant 6 as its
            // back icon and TopBarActions variant 4 as its actions, with colours from q7_2.a on
            // the surface colour.
            j2.s_2.b(title, null, navigationIcon, actions, 0.0F, null, q7_2.a(colors.surface, 0L, composerImpl, 62), composerImpl, 3462, 178);
            float horizontal = 16;
            float vertical = 12;
            l1.p1_2 contentPadding = new l1.p1_2(horizontal, vertical, horizontal, vertical);
            l1.f_2 arrangement = l1.h_2.g(20);
            // The list content is keyed on the colours, the view model and three of the states.
            // editedUrl is passed without a key because it is the same remembered object on every
            // pass.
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
            // ScreenRestartLambda variant 4 restarts with the resolved view model and the caller's
            // bits.
            restartScope.d = new ScreenRestartLambda(onBack, resolvedViewModel, changed, 4);
        }
    }

    /**
     * Shows a sheet with a QR code for a routing profile's share link. The link is derived from
     * the profile and the bitmap from the link, and each is kept until its input changes. The
     * sheet content also receives the display size, an animated rotation value, the Context and
     * the raw link.
     */
    public static final void ProfileQrCode(RoutingProfile profile, df.a_2 onDismiss, o2.p_2 composer, int changed) {
        // Both getClass calls throw a NullPointerException for a null profile or dismiss callback,
        // before any composition work starts.
        profile.getClass();
        onDismiss.getClass();
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(779089988);
        // Only the profile is compared (4 or 2). onDismiss's slot comes from the caller, so
        // skipping the body requires the caller to mark it unchanged.
        int dirty = (composerImpl.h(profile) ? 4 : 2) | changed;
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.getLocalContext());
            // The code is shown at most 280 dp wide and otherwise 80 dp narrower than the screen.
            // Example: a 360 dp wide screen gives min(280, 280) = 280, and a 320 dp screen gives
            // 240.
            float qrSize = Math.min(280, ((Configuration) composerImpl.j(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp - 80);
            // rotation is an animated value labelled "rotation" that runs from 0 to 360 under a
            // spec built from 8000 and d1.q0_2.Restart. 29112 is the fixed bit argument.
            d1.d0_2 rotation = d1.e_2.c(d1.e_2.g("spinner", composerImpl, 0), 0.0F, 360.0F,
                    d1.e_2.f(d1.e_2.j(8000, 2, d1.x_2.c), d1.q0_2.Restart, 4), "rotation", composerImpl, 29112, 0);
            boolean profileChanged = composerImpl.f(profile);
            Object payloadValue = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            if (profileChanged || payloadValue == empty) {
                // toShareLink runs again only when the profile compares as changed, so
                // recompositions for other reasons reuse the stored link string.
                payloadValue = profile.toShareLink();
                composerImpl.m0(payloadValue);
            }
            String payload = (String) payloadValue;
            boolean payloadChanged = composerImpl.f(payload);
            Object qrBitmap = composerImpl.P();
            if (payloadChanged || qrBitmap == empty) {
                // The four levels are stored as H, Q, M and L, so the loop below starts with H.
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
                while (true) {
                    if (iterator.hasNext()) {
                        // A fresh hints array is made for each attempt: error correction is set to
                        // the current level and the character set to UTF-8, so non-ASCII link text
                        // is encoded as UTF-8 bytes.
                        oe.l_2[] hints = new oe.l_2[2];
                        ke.a_2 level = (ke.a_2) iterator.next();
                        try {
                            zd.c_2 correctionHint = zd.c_2.ERROR_CORRECTION;
                            hints[0] = new oe.l_2(correctionHint, level);
                            zd.c_2 charsetHint = zd.c_2.CHARACTER_SET;
                            hints[1] = new oe.l_2(charsetHint, "UTF-8");
                            // cd_2.a encodes the payload at 512 by 512. Any exception inside this
                            // try block moves the loop on to the next level.
                            be.b_2 matrix = cd_2.a(payload, 512, 512, pe.d0_2.c(hints));
                            // 262144 = 512 × 512 pixels, filled row by row: row 2, column 3 lands
                            // at index 2 × 512 + 3 = 1027. A set module becomes -16777216 and an
                            // unset one -1, the ARGB ints for opaque black and opaque white.
                            int[] pixels = new int[262144];
                            for (int row = 0; row < 512; row++) {
                                for (int column = 0; column < 512; column++) {
                                    pixels[row * 512 + column] = matrix.a(column, row) ? -16777216 : -1;
                                }
                            }
                            // createBitmap builds an ARGB_8888 bitmap of the same 512 by 512 size
                            // from the pixel array.
                            qrBitmap = Bitmap.createBitmap(pixels, 512, 512, Bitmap.Config.ARGB_8888);
                        } catch (Exception e) {
                            // The failure is kept and the loop continues with the next level. Only
                            // the last failure is logged, and only when every level fails.
                            lastError = e;
                            continue;
                        }
                    } else {
                        // Reached only after every level has failed. The warning logs the
                        // payload's length rather than its contents, and qrBitmap is still null at
                        // this point.
                        Log.w("ProfileQRCodeSheet", "QR generation failed for " + payload.length() + "-char payload", lastError);
                    }
                    // Both the success path and the exhausted path reach this store and break, so
                    // the first level that encodes ends the loop, and a null result is passed on
                    // exactly as a bitmap would be.
                    composerImpl.m0(qrBitmap);
                    break;
                }
            }
            Bitmap bitmap = (Bitmap) qrBitmap;
            // The sheet uses onDismiss as its dismiss request, the surface and text colours,
            // ThemedTitle variant 14 as its header, and QrSheetContent, which gets the bitmap
            // (possibly null), qrSize, the colours, the profile, the callback, the rotation, the
            // Context and the payload.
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

    // From AppScreensKt.4.java.

    public static final void appearanceSettings(final df.a_2 onBack, MainViewModel mainViewModel, SettingsViewModel settingsViewModel, o2.p_2 composer, final int i) {
        MainViewModel mainViewModel_2;
        SettingsViewModel settingsViewModel_2;
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(952273545);
        // 0x90 sets both view-model slots (16 and 128) to unchanged, so the skip test against 146
        // depends only on bit 0 and on onBack's bit.
        int changed = i | 0x90;
        if (composerImpl.S(changed & 1, (changed & 0x93) != 146)) {
            composerImpl.X();
            // With bit 0 set and composerImpl.B() false, both passed view models are kept.
            // Otherwise each is looked up separately through a store owner, its extras and the
            // scope for its own class, and a missing owner ends the function before anything is
            // drawn.
            if ((i & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                mainViewModel_2 = mainViewModel;
                settingsViewModel_2 = settingsViewModel;
            } else {
                ViewModelStoreOwner owner_ = t6.a_2.a(composerImpl);
                if (owner_ == null) {
                    v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                s6.b_2 extras_ = d6_2.a(owner_);
                si.a_2 scope_ = ei.b_2.a(composerImpl);
                mainViewModel_2 = (MainViewModel) e6_2.a(Reflection.getOrCreateKotlinClass(MainViewModel.class), owner_.getViewModelStore(), extras_, scope_);
                ViewModelStoreOwner owner_1 = t6.a_2.a(composerImpl);
                if (owner_1 == null) {
                    v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                s6.b_2 extras_1 = d6_2.a(owner_1);
                si.a_2 scope_1 = ei.b_2.a(composerImpl);
                settingsViewModel_2 = (SettingsViewModel) e6_2.a(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), owner_1.getViewModelStore(), extras_1, scope_1);
            }
            composerImpl.q();
            Object obj = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            if (obj == empty) {
                obj = o2.j_2.u(Boolean.FALSE);
                composerImpl.m0(obj);
            }
            o2.z0_2 mutableState = (o2.z0_2) obj;
            // While this flag is true, the sub-screen replaces the whole settings list: the
            // function registers restart variant 0 and returns before any of the theme logic runs.
            if ((Boolean) mutableState.getValue()) {
                composerImpl.c0(922471706);
                Object obj_2 = composerImpl.P();
                if (obj_2 == empty) {
                    // ProfileLoader variants 4 and 5 are both built from the first flag, and each
                    // is created only once. Variant 4 goes to na.w0_2.a and variant 5 to
                    // ViewModelScreen.
                    obj_2 = new ProfileLoader(mutableState, 4);
                    composerImpl.m0(obj_2);
                }
                na.w0_2.a(false, (df.a_2) obj_2, composerImpl, 48, 1);
                obj_2 = composerImpl.P();
                if (obj_2 == empty) {
                    obj_2 = new ProfileLoader(mutableState, 5);
                    composerImpl.m0(obj_2);
                }
                // ViewModelScreen receives 6 as its change bits and null as its view model. Bit 0
                // is clear in 6, so it resolves its own SettingsViewModel.
                ViewModelScreen(6, (df.a_2) obj_2, null, composerImpl);
                composerImpl.p(false);
                o2.s1_2 scopeUpdate = composerImpl.t();
                if (scopeUpdate == null) {
                    return;
                }
                scopeUpdate.d = new ScreenSectionLambda(onBack, mainViewModel_2, settingsViewModel_2, i, 0);
                return;
            }
            composerImpl.c0(922624505);
            composerImpl.p(false);
            Object obj_3 = composerImpl.P();
            if (obj_3 == empty) {
                obj_3 = o2.j_2.u(Boolean.FALSE);
                composerImpl.m0(obj_3);
            }
            o2.z0_2 mutableState_2 = (o2.z0_2) obj_3;
            // The second flag follows the same pattern with ProfileLoader variants 6 and 7 and
            // restart variant 1. SettingsScreen receives null and bits 6, so it resolves its own
            // StateViewModel.
            if ((Boolean) mutableState_2.getValue()) {
                composerImpl.c0(922708701);
                Object obj_4 = composerImpl.P();
                if (obj_4 == empty) {
                    obj_4 = new ProfileLoader(mutableState_2, 6);
                    composerImpl.m0(obj_4);
                }
                na.w0_2.a(false, (df.a_2) obj_4, composerImpl, 48, 1);
                obj_4 = composerImpl.P();
                if (obj_4 == empty) {
                    obj_4 = new ProfileLoader(mutableState_2, 7);
                    composerImpl.m0(obj_4);
                }
                SettingsScreen((df.a_2) obj_4, null, composerImpl, 6);
                composerImpl.p(false);
                o2.s1_2 scopeUpdate = composerImpl.t();
                if (scopeUpdate != null) {
                    scopeUpdate.d = new ScreenSectionLambda(onBack, mainViewModel_2, settingsViewModel_2, i, 1);
                }
                return;
            }
            composerImpl.c0(922858617);
            composerImpl.p(false);
            // The rest of the screen reads the settings UI state, the theme colours, the
            // connection holder for spacing, and eight flows from the main view model.
            o2.z0_2 settingsState = o2.j_2.l(settingsViewModel_2.uiState, composerImpl);
            ThemeColors themeColors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            ConnectionHolder holder = (ConnectionHolder) composerImpl.j(ConnectionLocal.HolderLocal);
            o2.z0_2 themeMode2 = o2.j_2.l(mainViewModel_2.themeMode, composerImpl);
            o2.z0_2 accent = o2.j_2.l(mainViewModel_2.accent, composerImpl);
            o2.z0_2 primary = o2.j_2.l(mainViewModel_2.primary, composerImpl);
            o2.z0_2 accent2 = o2.j_2.l(mainViewModel_2.accent2, composerImpl);
            o2.z0_2 primary2 = o2.j_2.l(mainViewModel_2.primary2, composerImpl);
            o2.z0_2 protectedState = o2.j_2.l(mainViewModel_2.protectedState, composerImpl);
            o2.v2_2 providerId = o2.j_2.l(mainViewModel_2.selectedThemeId, composerImpl);
            o2.v2_2 providerTheme = o2.j_2.l(mainViewModel_2.providerTheme, composerImpl);
            // A selected theme id that starts with "provider:" means a provider theme is active.
            // providerName is then derived from the id and that prefix by lf.r_2.A, and it stays
            // null otherwise.
            boolean useProviderTheme = lf.r_2.M((String) providerId.getValue(), "provider:", false);
            String providerName = useProviderTheme ? lf.r_2.A((String) providerId.getValue(), "provider:") : null;
            // A provider's own theme decides dark mode when it is enabled and says so
            ProviderTheme providerThemeValue = (ProviderTheme) providerTheme.getValue();
            Boolean providerDark;
            // A disabled provider theme is treated like no theme at all, so its dark-mode flag is
            // ignored and the user's mode decides.
            if (providerThemeValue != null) {
                if (!providerThemeValue.getEnabled()) {
                    providerThemeValue = null;
                }
                if (providerThemeValue != null) {
                    providerDark = providerThemeValue.getDarkMode();
                } else {
                    providerDark = null;
                }
            } else {
                providerDark = null;
            }
            boolean dark;
            // With no provider preference, the user's mode decides: AUTO resolves to DARK or LIGHT
            // from the system setting, and dark is true for any mode other than LIGHT and AUTO.
            // Example: AUTO on a light system becomes LIGHT, so dark is false; DARK, or a mode
            // that is neither, gives true.
            if (providerDark == null) {
                composerImpl.c0(306899375);
                ThemeMode _mode = (ThemeMode) themeMode2.getValue();
                boolean systemDark = f1.p_2.n(composerImpl);
                ThemeMode light = ThemeMode.LIGHT;
                ThemeMode auto = ThemeMode.AUTO;
                if (_mode == auto) {
                    if (systemDark) {
                        _mode = ThemeMode.DARK;
                    } else {
                        _mode = light;
                    }
                }
                dark = _mode != light && _mode != auto;
                composerImpl.p(false);
            } else {
                composerImpl.c0(306896430);
                composerImpl.p(false);
                dark = providerDark;
            }
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            // API level 31 is the first platform level that offers dynamic colour. The flag goes
            // into SettingsScreenContent but is not among its keys, since it cannot change while
            // the process runs.
            boolean dynamicColorSupported = Build.VERSION.SDK_INT >= 31;
            // Mode 0 is Context.MODE_PRIVATE. The same preferences object is handed to the content
            // and is also one of its keys.
            SharedPreferences prefs = context.getSharedPreferences("incy_prefs", 0);
            Object obj_7 = composerImpl.P();
            if (obj_7 == empty) {
                // The connection button style is read only when the remembered state is first
                // created. getString can return null for a stored null, and that is mapped to
                // "classic", the same as a missing key.
                String mStyle = prefs.getString("connectionButtonStyle", "classic");
                if (mStyle == null) {
                    mStyle = "classic";
                }
                obj_7 = o2.j_2.u(mStyle);
                composerImpl.m0(obj_7);
            }
            o2.z0_2 mutableAccentStyle = (o2.z0_2) obj_7;
            l1.d0_2 fillMax = l1.a2_2.c;
            c3.r_2 mBg = f1.p_2.f(fillMax, themeColors.backgroundBrush(), null, 6);
            l1.v_2 mCol = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int compositeKey = Long.hashCode(composerImpl.T);
            w2.i_2 mCol_6 = composerImpl.l();
            c3.r_2 modifier = c3.a_2.c(mBg, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(b4.j_2.f, mCol, composerImpl);
            o2.y2_2.c(b4.j_2.e, mCol_6, composerImpl);
            o2.y2_2.a(composerImpl, compositeKey, b4.j_2.g);
            o2.y2_2.b(composerImpl, b4.j_2.h);
            o2.y2_2.c(b4.j_2.d, modifier, composerImpl);
            // The header row gets the appearance section title, onBack, and a SectionHeaderContent
            // with variant 8. 432 is the fixed bit argument.
            UiComponentsKt.ProtocolRow(oa.y2_2.c(composerImpl, R.string.settings_section_appearance), onBack,
                    w2.e_2.d(178944950, new SectionHeaderContent(onBack, themeColors, 8), composerImpl), composerImpl, 432);
            // Both the padding and the item spacing come from the connection holder's spacing
            // values, so the list follows them instead of fixed numbers.
            float value = holder.spacing.contentPadding;
            l1.p1_2 paddingValues = new l1.p1_2(value, value, value, value);
            l1.f_2 settingsPanelArrangement = l1.h_2.g(holder.spacing.itemSpacing);
            // Fifteen inputs are compared, and SettingsScreenContent is rebuilt when any of them
            // changed. The accent-style state and the two sub-screen flags are passed without keys
            // because they are the same remembered objects on every pass.
            boolean changedThemeMode = composerImpl.f(themeMode2);
            changedThemeMode |= composerImpl.g(useProviderTheme);
            changedThemeMode |= composerImpl.h(mainViewModel_2);
            changedThemeMode |= composerImpl.f(accent);
            changedThemeMode |= composerImpl.f(providerName);
            changedThemeMode |= composerImpl.f(holder);
            changedThemeMode |= composerImpl.h(themeColors);
            changedThemeMode |= composerImpl.f(primary);
            changedThemeMode |= composerImpl.g(dark);
            changedThemeMode |= composerImpl.f(primary2);
            changedThemeMode |= composerImpl.f(protectedState);
            changedThemeMode |= composerImpl.h(prefs);
            changedThemeMode |= composerImpl.f(accent2);
            changedThemeMode |= composerImpl.f(settingsState);
            changedThemeMode |= composerImpl.h(settingsViewModel_2);
            Object obj_8 = composerImpl.P();
            if (changedThemeMode || obj_8 == empty) {
                SettingsScreenContent settingsScreenContent = new SettingsScreenContent(themeMode2, useProviderTheme, mainViewModel_2, accent,
                        providerName, holder, themeColors, dynamicColorSupported, primary, dark, primary2, protectedState, prefs,
                        mutableAccentStyle, accent2, mutableState, mutableState_2, settingsViewModel_2, settingsState);
                composerImpl.m0(settingsScreenContent);
                obj_8 = settingsScreenContent;
            }
            pe_2.a(fillMax, null, paddingValues, settingsPanelArrangement, null, null, false, null, (Function1) obj_8, composerImpl, 6, 490);
            composerImpl.p(true);
        } else {
            composerImpl.V();
            mainViewModel_2 = mainViewModel;
            settingsViewModel_2 = settingsViewModel;
        }
        o2.s1_2 scopeUpdate = composerImpl.t();
        if (scopeUpdate == null) {
            return;
        }
        // Variant 2 is the normal path; variants 0 and 1 are registered on the two early returns
        // for the sub-screens.
        scopeUpdate.d = new ScreenSectionLambda(onBack, mainViewModel_2, settingsViewModel_2, i, 2);
    }

    // From AppScreensKt.8.java.
    public static final void SettingsScreen(df.a_2 onBack, StateViewModel stateViewModel, o2.p_2 composer,
            int changed) {
        onBack.getClass();
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-588720689);
        // As in the other screens, 0x10 pins the view-model slot at unchanged, so only bit 0 and
        // onBack's bit decide whether the body runs.
        int dirty = changed | 0x10;
        StateViewModel finalViewModel;
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            composerImpl.X();
            StateViewModel viewModel;
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                viewModel = stateViewModel;
            } else {
                androidx.lifecycle.c1_2 owner = t6.a_2.a(composerImpl);
                if (owner == null) {
                    v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                s6.b_2 extras = d6_2.a(owner);
                si.a_2 koinScope = ei.b_2.a(composerImpl);
                viewModel = (StateViewModel) e6_2.a(Reflection.getOrCreateKotlinClass(StateViewModel.class),
                        owner.e(), extras, koinScope);
            }
            composerImpl.q();
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.themeLocal);
            // iconState follows the view model's stateFlow, so a new ProtocolType re-runs the icon
            // lookup and the label below.
            o2.v2_2 iconState = o2.j_2.l(viewModel.stateFlow, composerImpl);
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            l1.d0_2 fillMaxSize = l1.a2_2.c;
            c3.r_2 screenModifier = f1.p_2.f(fillMaxSize, colors.backgroundBrush(), null, 6);
            l1.c_2 top = l1.h_2.c;
            c3.h_2 start = c3.c_2.c0;
            l1.v_2 screenPolicy = l1.u_2.a(top, start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 materialized = c3.a_2.c(screenModifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeConstructor = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, screenPolicy, composerImpl);
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, localMap, composerImpl);
            Integer keyHashValue = keyHash;
            b4.h_2 setKeyHash = b4.j_2.g;
            o2.y2_2.a(composerImpl, keyHashValue, setKeyHash);
            b4.e_2 keyHashUpdater = b4.j_2.h;
            o2.y2_2.b(composerImpl, keyHashUpdater);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materialized, composerImpl);
            w2.d_2 title = w2.e_2.d(-2060509311, new SettingsScreenContent2(colors, 26), composerImpl);
            w2.d_2 navigationIcon = w2.e_2.d(-1846892225, new ScreenContent(onBack, colors, 2), composerImpl);
            float appBarDefault = q7_2.a;
            j2.s_2.b(title, null, navigationIcon, null, 0.0F, null, q7_2.a(colors.background, 0L, composerImpl, 62),
                    composerImpl, 390, 186);
            // The inner column fills the screen. f1.p_2.p is applied with f1.p_2.o and true, and
            // l1.b_2.w adds 20 on top.
            c3.r_2 contentModifier = l1.b_2.w(f1.p_2.p(fillMaxSize, f1.p_2.o(composerImpl), true), 20, 0.0F, 2);
            l1.v_2 contentPolicy = l1.u_2.a(top, start, composerImpl, 0);
            int contentKeyHash = Long.hashCode(composerImpl.T);
            w2.i_2 contentLocalMap = composerImpl.l();
            c3.r_2 contentMaterialized = c3.a_2.c(contentModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, contentPolicy, composerImpl);
            o2.y2_2.c(setLocalMap, contentLocalMap, composerImpl);
            f2.a_2.w(contentKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdater);
            o2.y2_2.c(setModifier, contentMaterialized, composerImpl);
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 fullWidth = l1.a2_2.d(modifier, 1.0F);
            float spacing = 16;
            c3.r_2 headerModifier = l1.b_2.w(fullWidth, 0.0F, spacing, 1);
            // The header column is full width, with 16 added by l1.b_2.w, and uses c3.c_2.d0
            // alignment.
            l1.v_2 headerPolicy = l1.u_2.a(top, c3.c_2.d0, composerImpl, 48);
            int headerKeyHash = Long.hashCode(composerImpl.T);
            w2.i_2 headerLocalMap = composerImpl.l();
            c3.r_2 headerMaterialized = c3.a_2.c(headerModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, headerPolicy, composerImpl);
            o2.y2_2.c(setLocalMap, headerLocalMap, composerImpl);
            f2.a_2.w(headerKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdater);
            o2.y2_2.c(setModifier, headerMaterialized, composerImpl);
            // Prefer the round launcher icon and fall back to the plain one.
            String roundName = lf.r_2.F(((ProtocolType) iconState.getValue()).iconName, "ic_launcher",
                    "ic_launcher_round");
            // getIdentifier returns 0 when no resource of that name exists, so 0 is turned into
            // null, which triggers the second lookup with iconName itself.
            int identifier = context.getResources().getIdentifier(roundName, "mipmap", context.getPackageName());
            Integer roundId = identifier;
            if (identifier == 0) {
                roundId = null;
            }
            int iconId;
            if (roundId != null) {
                iconId = roundId;
            } else {
                iconId = context.getResources()
                        .getIdentifier(((ProtocolType) iconState.getValue()).iconName, "mipmap",
                                context.getPackageName());
            }
            o3.a_2 painter;
            // An id of 0 after both lookups means no painter and no image; the label below is
            // still drawn.
            if (iconId != 0) {
                composerImpl.c0(-586220688);
                painter = ComposeUtils.drawablePainter(composerImpl, iconId);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-992936276);
                composerImpl.p(false);
                painter = null;
            }
            if (painter != null) {
                composerImpl.c0(-992878026);
                // The icon is 80 dp, clipped to an 18 dp rounded shape.
                f1.p_2.c(painter, null, g3.g_2.b(l1.a2_2.n(modifier, 80), s1.f_2.b(18)), null, null, 0.0F,
                        composerImpl, 56, 120);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-992575311);
                composerImpl.p(false);
            }
            l1.b_2.e(l1.a2_2.f(modifier, 8), composerImpl);
            // DEFAULT is labelled "Default"; any other ProtocolType shows its enum constant's name
            // as written.
            String iconLabel = (ProtocolType) iconState.getValue() == ProtocolType.DEFAULT ? "Default"
                    : ((ProtocolType) iconState.getValue()).name();
            long labelSize = u6_2.c(13);
            q4.r_2 fontWeight = q4.r_2.V;
            b7_2.b(iconLabel, null, colors.textSecondary, labelSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 1597440, 0, 262058);
            composerImpl.p(true);
            // The card is full width, clipped to 16 dp corners, filled with the card colour,
            // outlined with the accent at 10 % alpha, and given 12 of inner spacing.
            // finalViewModel is assigned inside the call so that the restart block sees it.
            l1.b_2.a(l1.b_2.u(f1.p_2.i(f1.p_2.g(g3.g_2.b(l1.a2_2.d(modifier, 1.0F), s1.f_2.b(spacing)), colors.card,
                    j3.b0_2.b), 1, j3.u_2.c(colors.accent, 0.1F, 0.0F, 14), s1.f_2.b(spacing)), 12), null, false,
                    w2.e_2.d(595826833,
                            new ScreenContentLambda(finalViewModel = viewModel, context, iconState, 2),
                            composerImpl),
                    composerImpl, 3072, 6);
            // The trailing 40 dp spacer is followed by two end(true) calls, which close the inner
            // column and then the screen column.
            l1.b_2.e(l1.a2_2.f(modifier, 40), composerImpl);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.V();
            finalViewModel = stateViewModel;
        }
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ScreenRecomposer(onBack, changed, 5, finalViewModel);
        }
    }

    // From AppScreensKt.9.java.
    public static final void ViewModelScreen(int i, df.a_2 onAction, SettingsViewModel viewModel, o2.p_2 composer) {
        onAction.getClass();
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-234066082);
        int dirty = i | 0x10;
        SettingsViewModel viewModel2;
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            composerImpl.X();
            if ((i & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                viewModel2 = viewModel;
            } else {
                androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner = t6.a_2.a(composerImpl);
                if (viewModelStoreOwner == null) {
                    v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                s6.b_2 extras = d6_2.a(viewModelStoreOwner);
                si.a_2 scope = ei.b_2.a(composerImpl);
                viewModel2 = (SettingsViewModel) e6_2.a(Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                        viewModelStoreOwner.getViewModelStore(), extras, scope);
            }
            composerImpl.q();
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
            o2.z0_2 dnsModeState = o2.j_2.l(viewModel2.dnsMode, composerImpl);
            l1.d0_2 fillMaxSize = l1.a2_2.c;
            c3.r_2 modifier = f1.p_2.f(fillMaxSize, colors.background(), null, 6);
            WeakHashMap weakHashMap = l1.n2_2.w;
            c3.r_2 modifierE = l1.b_2.E(modifier, l1.n0.e(composerImpl).f);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 columnModifier = c3.a_2.c(modifierE, composerImpl);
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
            o2.y2_2.a(composerImpl, hashCode, b4.j_2.g);
            o2.y2_2.b(composerImpl, b4.j_2.h);
            o2.y2_2.c(b4.j_2.d, columnModifier, composerImpl);
            w2.d_2 titleLambda = w2.e_2.d(1032220780, new ThemedLambda(colors, 5), composerImpl);
            w2.d_2 navigationLambda = w2.e_2.d(-242702866, new StateContainer(onAction, colors, 4), composerImpl);
            w2.d_2 actionsLambda = w2.e_2.d(-2121414057, new ScreenContentLambda5(onAction, colors, 3), composerImpl);
            float barDefault = q7_2.a;
            // The top bar's title, navigation and actions use ThemedLambda variant 5,
            // StateContainer variant 4 and ScreenContentLambda5 variant 3. The last two both
            // receive onAction.
            j2.s_2.b(titleLambda, null, navigationLambda, actionsLambda, 0.0F, null, q7_2.a(colors.surface, 0L, composerImpl, 62), composerImpl, 3462, 178);
            float padding = 20;
            l1.p1_2 contentPadding = new l1.p1_2(padding, padding, padding, padding);
            l1.f_2 arrangement = l1.h_2.g(0);
            // The list content is rebuilt when the colours, the dnsMode state object or the view
            // model changes. 20 of padding is applied on all four sides.
            boolean changed = composerImpl.h(colors) | composerImpl.f(dnsModeState) | composerImpl.h(viewModel2);
            Object listContent = composerImpl.P();
            if (changed || listContent == o2.o_2.a) {
                listContent = new SettingsListContent(viewModel2, dnsModeState, colors);
                composerImpl.m0(listContent);
            }
            pe_2.a(fillMaxSize, null, contentPadding, arrangement, null, null, false, null, (Function1) listContent, composerImpl, 24966, 490);
            composerImpl.p(true);
        } else {
            composerImpl.V();
            viewModel2 = viewModel;
        }
        o2.s1_2 restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new SectionRenderer(onAction, viewModel2, i, 2);
        }
    }

    // From AppScreensKt.9.java.
    public static final void RadioOption(int i, df.a_2 onClick, String title, String subtitle, o2.p_2 composer, boolean selected) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-1240063188);
        // The slots are selected 4/2, title 32/16, subtitle 256/128 and onClick 2048/1024, with
        // 1170 as the all-unchanged value under the mask 0x493.
        int dirty = i | (composerImpl.g(selected) ? 4 : 2) | (composerImpl.f(title) ? 32 : 16)
                | (composerImpl.f(subtitle) ? 256 : 128) | (composerImpl.h(onClick) ? 2048 : 1024);
        if (composerImpl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
            c3.o_2 companion = c3.o_2.b;
            c3.r_2 fillWidth = l1.a2_2.d(companion, 1.0F);
            float spacing = 12;
            // A selected card fills with the accent at 10 % alpha and draws a 1 dp accent border.
            // An unselected one uses cardBackground and the border colour. Both have 12 dp rounded
            // corners and 14 of inner spacing.
            c3.r_2 cardModifier = l1.b_2.u(f1.a0_2.c(f1.p_2.i(f1.p_2.g(g3.g_2.b(fillWidth, s1.f_2.b(spacing)),
                    selected ? j3.u_2.c(colors.accent, 0.1F, 0.0F, 14) : colors.cardBackground, j3.b0_2.b), 1,
                    selected ? colors.accent : colors.border, s1.f_2.b(spacing)), false,
                    null, null, onClick, 15), 14);
            c3.i_2 verticalAlignment = c3.c_2.Z;
            l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.a, verticalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 rowModifier = c3.a_2.c(cardModifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            b4.h_2 measurePolicySetter = b4.j_2.f;
            o2.y2_2.c(measurePolicySetter, rowPolicy, composerImpl);
            b4.h_2 localMapSetter = b4.j_2.e;
            o2.y2_2.c(localMapSetter, localMap, composerImpl);
            Integer integer = hashCode;
            b4.h_2 hashSetter = b4.j_2.g;
            o2.y2_2.a(composerImpl, integer, hashSetter);
            b4.e_2 reuseUpdater = b4.j_2.h;
            o2.y2_2.b(composerImpl, reuseUpdater);
            b4.h_2 modifierSetter = b4.j_2.d;
            o2.y2_2.c(modifierSetter, rowModifier, composerImpl);
            p3.g_2 radioIcon;
            if (selected) {
                // The selected icon comes from de.a(). The unselected one is the vector named
                // "Filled.RadioButtonUnchecked", 24 by 24 units.
                radioIcon = de.a();
            } else {
                // Built once on first use and cached
                radioIcon = ee.a;
                if (radioIcon == null) {
                    p3.f_2 iconBuilder = new p3.f_2("Filled.RadioButtonUnchecked", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int vectorDefault = p3.j0_2.a;
                    j3.r0_2 fill = new j3.r0_2(j3.u_2.b);
                    d8.l_2 pathBuilder = f2.a_2.b(12.0F, 2.0F);
                    pathBuilder.h(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    pathBuilder.s(4.48F, 10.0F, 10.0F, 10.0F);
                    pathBuilder.s(10.0F, -4.48F, 10.0F, -10.0F);
                    pathBuilder.r(17.52F, 2.0F, 12.0F, 2.0F);
                    pathBuilder.f();
                    pathBuilder.q(12.0F, 20.0F);
                    pathBuilder.i(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
                    pathBuilder.s(3.58F, -8.0F, 8.0F, -8.0F);
                    pathBuilder.s(8.0F, 3.58F, 8.0F, 8.0F);
                    pathBuilder.s(-3.58F, 8.0F, -8.0F, 8.0F);
                    pathBuilder.f();
                    p3.f_2.a(iconBuilder, pathBuilder.a, 0, fill);
                    radioIcon = ee.a = iconBuilder.b();
                }
            }
            // The 20 dp icon is tinted with the accent when selected and with the secondary text
            // colour otherwise. A 12 dp spacer follows it.
            long iconColor = selected ? colors.accent : colors.textSecondary;
            j2.h2.b(radioIcon, null, l1.a2_2.n(companion, 20), iconColor, composerImpl, 432, 0);
            l1.b_2.e(l1.a2_2.r(companion, spacing), composerImpl);
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            l1.e1_2 weight = new l1.e1_2(1.0F, true);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int columnHashCode = Long.hashCode(composerImpl.T);
            w2.i_2 columnLocalMap = composerImpl.l();
            c3.r_2 columnModifier = c3.a_2.c(weight, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(measurePolicySetter, columnPolicy, composerImpl);
            o2.y2_2.c(localMapSetter, columnLocalMap, composerImpl);
            f2.a_2.w(columnHashCode, composerImpl, hashSetter, composerImpl, reuseUpdater);
            o2.y2_2.c(modifierSetter, columnModifier, composerImpl);
            long titleSize = u6_2.c(14);
            q4.r_2 titleWeight = q4.r_2.W;
            // The title uses dirty >> 3 & 0xe and the subtitle dirty >> 6 & 0xe, moving slots 1
            // and 2 down to slot 0. Example: a changed subtitle sets 256, and 256 >> 6 = 4.
            b7_2.b(title, null, colors.textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, dirty >> 3 & 0xe | 0x186000, 0,
                    262058);
            l1.b_2.e(l1.a2_2.f(companion, 2), composerImpl);
            long subtitleSize = u6_2.c(12);
            b7_2.b(subtitle, null, colors.textSecondary, subtitleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, dirty >> 6 & 0xe | 0x6000, 0,
                    262122);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ProviderToggleContent(selected, title, subtitle, onClick, i);
        }
    }

    // From AppScreensKt.3.java.
    public static final void ThemeSelection(app.ui.theme.ThemeMode currentTheme, boolean isSelected, df.a_2 onThemeChange, o2.p_2 $composer, int $changed) {
        o2.t_2 composer = (o2.t_2) $composer;
        composer.e0(24711965);
        // currentTheme is compared by its ordinal, so the check is an int comparison. The slots
        // are theme 4/2, isSelected 32/16 and onThemeChange 256/128.
        int $dirty = $changed | (composer.d(currentTheme.ordinal()) ? 4 : 2) | (composer.g(isSelected) ? 32 : 16) | (composer.h(onThemeChange) ? 256 : 128);
        if (composer.S($dirty & 1, ($dirty & 0x93) != 146)) {
            app.ui.theme.ThemeColors colors = (app.ui.theme.ThemeColors) composer.j(app.ui.theme.ThemeKt.LocalThemeColors);
            boolean systemDark = f1.p_2.n(composer);
            // AUTO follows the system setting when picking the preview palette
            app.ui.theme.ThemeMode targetMode = currentTheme != app.ui.theme.ThemeMode.AUTO ? currentTheme : systemDark ? app.ui.theme.ThemeMode.DARK : app.ui.theme.ThemeMode.LIGHT;
            // themeColors is the palette of the mode being previewed and supplies the icon circle,
            // the tint and the swatches. colors is the active palette and supplies the card, the
            // border and the text.
            app.ui.theme.ThemeColors themeColors = app.ui.theme.ThemeColorsCompanion.fromMode(targetMode);
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 fillWidth = l1.a2_2.d(modifier, 1.0F);
            float spacing = 16;
            // A selected card gets a 2 dp border in the accent at half alpha, and other cards a 1
            // dp border in the border colour, on 16 dp rounded corners.
            c3.r_2 bordered = f1.p_2.i(f1.p_2.g(g3.g_2.b(fillWidth, s1.f_2.b(spacing)), colors.card, j3.b0_2.b), isSelected ? (float) 2 : 1,
                    isSelected ? j3.u_2.c(colors.accent, 0.5F, 0.0F, 14) : colors.border, s1.f_2.b(spacing));
            int invalid = ($dirty & 0x380) == 256 ? 1 : 0;
            Object onClick = composer.P();
            if (invalid != 0 || onClick == o2.o_2.a) {
                // The ClickLambda wrapper (variant 15) is rebuilt only when the onThemeChange slot
                // reads 256.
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
            // Ordinal 0 uses the vector named "Filled.BrightnessAuto", 1 "Filled.Eco", 2
            // "Filled.LightMode" and 3 "Filled.DarkMode". Each is built the first time it is
            // needed and stored in its own static field, so later cards reuse the same object.
            int ordinal = currentTheme.ordinal();
            p3.g_2 icon;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            kotlin.reflect.jvm.internal.impl.protobuf.a_2.q();
                            return;
                        }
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
                    icon = kc_2.a;
                    if (icon == null) {
                        p3.f_2 builder = new p3.f_2("Filled.Eco", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = p3.j0_2.a;
                        j3.r0_2 fill = new j3.r0_2(j3.u_2.b);
                        // This icon is assembled from an explicit node list with an initial
                        // capacity of 32, rather than with the path builder that the other icons
                        // use.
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
            long iconTint = themeColors.accent;
            float iconSize = 22;
            // The icon is 22 dp and tinted with the previewed palette's accent, so each card shows
            // its own mode's colour.
            j2.h2.b(icon, null, l1.a2_2.n(modifier, iconSize), iconTint, composer, 432, 0);
            composer.p(true);
            l1.b_2.e(l1.a2_2.r(modifier, 14), composer);
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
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
            // Titles map ordinal 0 to theme_auto, 1 to theme_green, 2 to theme_light and 3 to
            // theme_dark. Each lookup passes its own group key to ComposeStrings.groupedString.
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
            // Descriptions follow the same ordinal mapping with the _desc resources, drawn at 12
            // sp in the sub colour.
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
            Divider(themeColors.card, colors.border, composer, 0);
            Divider(themeColors.accent, colors.border, composer, 0);
            composer.p(true);
            l1.b_2.e(l1.a2_2.r(modifier, 12), composer);
            // The check mark is 22 dp, accent-tinted and described as "Selected"; the unselected
            // branch opens an empty group with its own key.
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
        o2.s1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ContentLambda2(currentTheme, isSelected, onThemeChange, $changed, 3);
        }
    }

    // From AppScreensKt.8.java.
    public static final void LauncherIcon(ProtocolType protocol, boolean isSelected, float size, df.a_2 onClick,
            o2.p_2 composer, int changed) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(1951487847);
        // The slots are protocol by ordinal 4/2, isSelected 32/16, size 256/128 through a float
        // comparison, and onClick 2048/1024.
        int dirty = changed | (composerImpl.d(protocol.ordinal()) ? 4 : 2) | (composerImpl.g(isSelected) ? 32 : 16)
                | (composerImpl.c(size) ? 256 : 128) | (composerImpl.h(onClick) ? 2048 : 1024);
        if (composerImpl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.themeLocal);
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            // A selected icon animates towards 1.05 times its size and the others towards 1.0,
            // with a spec built from 200 and 6 and the label "iconScale".
            float targetScale = isSelected ? 1.05F : 1.0F;
            d1.q1_2 scaleSpec = d1.e_2.j(200, 6, null);
            o3.a_2 painter = null;
            o2.v2_2 scale = d1.f_2.b(targetScale, scaleSpec, "iconScale", composerImpl, 3120, 20);
            // Prefer the round launcher icon and fall back to the plain one.
            String roundName = lf.r_2.F(protocol.iconName, "ic_launcher", "ic_launcher_round");
            int identifier = context.getResources().getIdentifier(roundName, "mipmap", context.getPackageName());
            Integer roundId = identifier;
            // A zero id means that the round name was not found, so the plain iconName is looked
            // up next.
            if (identifier == 0) {
                roundId = null;
            }
            int iconId;
            if (roundId != null) {
                iconId = roundId;
            } else {
                iconId = context.getResources().getIdentifier(protocol.iconName, "mipmap", context.getPackageName());
            }
            if (iconId != 0) {
                composerImpl.c0(-1520849633);
                painter = ComposeUtils.drawablePainter(composerImpl, iconId);
                composerImpl.p(false);
            } else {
                composerImpl.c0(98330774);
                composerImpl.p(false);
            }
            // Corners are 22 % of the side, so a 64 dp icon gets 14.08 dp corners and the rounding
            // stays proportional at any size.
            float cornerRadius = 0.22F * size;
            c3.j_2 center = c3.c_2.Y;
            int onClickChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object cached = composerImpl.P();
            // The remembered DelegatingAction (variant 8) makes the centred box tappable, and it
            // is rebuilt only when onClick's slot reads 2048.
            if (onClickChanged != 0 || cached == o2.o_2.a) {
                cached = new DelegatingAction(onClick, 8);
                composerImpl.m0(cached);
            }
            df.a_2 clickAction = (df.a_2) cached;
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 clickable = f1.a0_2.c(modifier, false, null, null, clickAction, 15);
            z3.s0_2 boxPolicy = l1.o_2.d(center, false);
            int keyHash = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 materialized = c3.a_2.c(clickable, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeConstructor = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, boxPolicy, composerImpl);
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, localMap, composerImpl);
            Integer keyHashValue = keyHash;
            b4.h_2 setKeyHash = b4.j_2.g;
            o2.y2_2.a(composerImpl, keyHashValue, setKeyHash);
            b4.e_2 keyHashUpdater = b4.j_2.h;
            o2.y2_2.b(composerImpl, keyHashUpdater);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materialized, composerImpl);
            // If no resource was found, the painter is null and only the badge is drawn, and only
            // for a selected item.
            if (painter != null) {
                composerImpl.c0(-1515533481);
                c3.r_2 sized = l1.a2_2.n(modifier, size);
                float scaleValue = ((Number) scale.getValue()).floatValue();
                // The painter is sized, scaled by the animated value, and clipped to the
                // proportional corners. It then gets a 2.5 dp accent border when selected, or a 1
                // dp border in the border colour otherwise, with the same corner radius.
                f1.p_2.c(painter, null,
                        g3.g_2.b(g3.g_2.i(sized, scaleValue, scaleValue), s1.f_2.b(cornerRadius))
                        .a(isSelected ? f1.p_2.i(modifier, (float) 2.5, colors.accent, s1.f_2.b(cornerRadius))
                                : f1.p_2.i(modifier, 1, colors.border, s1.f_2.b(cornerRadius))),
                        null, null, 0.0F, composerImpl, 56, 120);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-1514920363);
                composerImpl.p(false);
            }
            if (isSelected) {
                composerImpl.c0(-1514879040);
                c3.r_2 badgeSize = l1.a2_2.n(modifier, 20);
                float badgeOffset = 2;
                // The badge is 20 dp, shifted by 2 and 2, filled with the background colour in a
                // circle, and inset by 1. It holds an 18 dp accent check mark.
                c3.r_2 badgeModifier = l1.b_2.u(
                        f1.p_2.g(l1.b_2.r(badgeSize, badgeOffset, badgeOffset), colors.background, s1.f_2.a), 1);
                z3.s0_2 badgePolicy = l1.o_2.d(c3.c_2.c, false);
                int badgeKeyHash = Long.hashCode(composerImpl.T);
                w2.i_2 badgeLocalMap = composerImpl.l();
                c3.r_2 badgeMaterialized = c3.a_2.c(badgeModifier, composerImpl);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor);
                } else {
                    composerImpl.p0();
                }
                o2.y2_2.c(setMeasurePolicy, badgePolicy, composerImpl);
                o2.y2_2.c(setLocalMap, badgeLocalMap, composerImpl);
                f2.a_2.w(badgeKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdater);
                o2.y2_2.c(setModifier, badgeMaterialized, composerImpl);
                p3.g_2 checkIcon = qb_2.a();
                long tint = colors.accent;
                j2.h2.b(checkIcon, null, l1.a2_2.n(modifier, 18), tint, composerImpl, 432, 0);
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-1514397579);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new FlagEContinuation(protocol, isSelected, size, onClick, changed);
        }
    }

    /**
     * Draws a sample connection card in the current theme: a gradient panel with a heading and a
     * small status pill, then a surface row with a shield icon, two lines of status text and a
     * large trailing text. All of its texts are literals, so only colours and shapes vary with the
     * theme.
     */
    public static final void connectionInfoCard(final ThemeMode theme, o2.p_2 composer, final int i) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-662772520);
        int forceBit = i & 1;
        if (composerImpl.S(forceBit, forceBit != 0)) {
            // Two colours, gradientStart and then gradientEnd, feed the brush that hd.e_2.l builds
            // for the panel background.
            j3.u_2[] gradientColors = new j3.u_2[2];
            ThemeColors themeColors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            c3.o_2 base = c3.o_2.b;
            c3.r_2 mMod = l1.a2_2.d(base, 1.0F);
            float dp20 = 20;
            // The panel is full width, clipped to 20 dp corners, filled with the gradient,
            // outlined 1 dp in the border colour and inset by 16.
            c3.r_2 mPadded = g3.g_2.b(mMod, s1.f_2.b(dp20));
            long gradientStart = themeColors.gradientStart;
            long primary = themeColors.primary;
            long border = themeColors.border;
            gradientColors[0] = new j3.u_2(gradientStart);
            long gradientEnd = themeColors.gradientEnd;
            gradientColors[1] = new j3.u_2(gradientEnd);
            c3.r_2 mBg = f1.p_2.f(mPadded, hd.e_2.l(sg_2.h(gradientColors), 0.0F, 0.0F, 14), null, 6);
            float dp1 = 1;
            c3.r_2 mBorder = f1.p_2.i(mBg, dp1, border, s1.f_2.b(dp20));
            float dp16 = 16;
            c3.r_2 mContent = l1.b_2.u(mBorder, dp16);
            l1.c_2 spacing = l1.h_2.c;
            c3.h_2 startAlignment = c3.c_2.c0;
            l1.v_2 column = l1.u_2.a(spacing, startAlignment, composerImpl, 0);
            int compositeKey = Long.hashCode(composerImpl.T);
            w2.i_2 context = composerImpl.l();
            c3.r_2 modifier_ = c3.a_2.c(mContent, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, column, composerImpl);
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, context, composerImpl);
            Integer compositeKeyBoxed = compositeKey;
            b4.h_2 setCompositeKey = b4.j_2.g;
            o2.y2_2.a(composerImpl, compositeKeyBoxed, setCompositeKey);
            b4.e_2 applyCompositeKey = b4.j_2.h;
            o2.y2_2.b(composerImpl, applyCompositeKey);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, modifier_, composerImpl);
            c3.r_2 rowModifier = l1.a2_2.d(base, 1.0F);
            l1.d_2 rowArrangement = l1.h_2.g;
            c3.i_2 rowAlignment = c3.c_2.a0;
            l1.w1_2 row = l1.v1_2.a(rowArrangement, rowAlignment, composerImpl, 54);
            int compositeKey1 = Long.hashCode(composerImpl.T);
            w2.i_2 context_ = composerImpl.l();
            c3.r_2 modifier = c3.a_2.c(rowModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, row, composerImpl);
            o2.y2_2.c(setLocalMap, context_, composerImpl);
            f2.a_2.w(compositeKey1, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            o2.y2_2.c(setModifier, modifier, composerImpl);
            long sp20 = u6_2.c(20);
            q4.r_2 fontWeight = q4.r_2.X;
            b7_2.b("INCY", null, themeColors.primary, sp20, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597446, 0, 262058);
            long colorA = j3.u_2.c(primary, 0.15F, 0.0F, 14);
            float dp12 = 12;
            // The pill is filled with the primary colour at 15 % alpha on 12 dp corners, with 8
            // and 4 of inner spacing. It holds a 6 dp primary dot, a 6 dp gap and 10 sp text.
            c3.r_2 mPillPad = l1.b_2.v(f1.p_2.g(base, colorA, s1.f_2.b(dp12)), 8, 4);
            l1.n0 startArrangement = l1.h_2.a;
            l1.w1_2 mBox = l1.v1_2.a(startArrangement, rowAlignment, composerImpl, 48);
            int compositeKey2 = Long.hashCode(composerImpl.T);
            w2.i_2 mContext = composerImpl.l();
            c3.r_2 modifier_2 = c3.a_2.c(mPillPad, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, mBox, composerImpl);
            o2.y2_2.c(setLocalMap, mContext, composerImpl);
            f2.a_2.w(compositeKey2, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            o2.y2_2.c(setModifier, modifier_2, composerImpl);
            float dp6 = 6;
            c3.r_2 mDot = l1.a2_2.n(base, dp6);
            s1.e_2 circleShape = s1.f_2.a;
            l1.o_2.a(f1.p_2.g(mDot, primary, circleShape), composerImpl, 0);
            l1.b_2.e(l1.a2_2.r(base, dp6), composerImpl);
            long sp10 = u6_2.c(10);
            q4.r_2 fontWeight_8 = q4.r_2.V;
            b7_2.b("Protected", null, themeColors.textSecondary, sp10, fontWeight_8, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597446, 0, 262058);
            composerImpl.p(true);
            composerImpl.p(true);
            l1.b_2.e(l1.a2_2.f(base, dp12), composerImpl);
            // The status row is a full-width, surface-coloured box with 16 dp corners, a 1 dp
            // border and 12 of inner spacing.
            c3.r_2 mPad = l1.b_2.u(f1.p_2.i(f1.p_2.g(g3.g_2.b(l1.a2_2.d(base, 1.0F), s1.f_2.b(dp16)), themeColors.surface, j3.b0_2.b), dp1,
                    border, s1.f_2.b(dp16)), dp12);
            l1.w1_2 mRow = l1.v1_2.a(startArrangement, rowAlignment, composerImpl, 48);
            int compositeKey3 = Long.hashCode(composerImpl.T);
            w2.i_2 mRow_2 = composerImpl.l();
            c3.r_2 modifier_4 = c3.a_2.c(mPad, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, mRow, composerImpl);
            o2.y2_2.c(setLocalMap, mRow_2, composerImpl);
            f2.a_2.w(compositeKey3, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            o2.y2_2.c(setModifier, modifier_4, composerImpl);
            // The shield icon is 22 dp and tinted primary, inside a 44 dp circle filled with
            // primary at 15 % alpha.
            c3.r_2 iconBackground = f1.p_2.g(l1.a2_2.n(base, 44), j3.u_2.c(primary, 0.15F, 0.0F, 14), circleShape);
            z3.s0_2 mWrap = l1.o_2.d(c3.c_2.U, false);
            int compositeKey4 = Long.hashCode(composerImpl.T);
            w2.i_2 mWrap_3 = composerImpl.l();
            c3.r_2 modifier_5 = c3.a_2.c(iconBackground, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, mWrap, composerImpl);
            o2.y2_2.c(setLocalMap, mWrap_3, composerImpl);
            f2.a_2.w(compositeKey4, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            o2.y2_2.c(setModifier, modifier_5, composerImpl);
            p3.g_2 shield = we_2.a();
            long iconTint = themeColors.primary;
            j2.h2.b(shield, null, l1.a2_2.n(base, 22), iconTint, composerImpl, 432, 0);
            composerImpl.p(true);
            l1.b_2.e(l1.a2_2.r(base, dp12), composerImpl);
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            // The weighted column takes the width between the icon circle and the trailing text.
            // It holds a 14 sp line in textPrimary and an 11 sp line in textSecondary.
            l1.e1_2 weight = new l1.e1_2(1.0F, true);
            l1.v_2 mCol = l1.u_2.a(spacing, startAlignment, composerImpl, 0);
            int compositeKey5 = Long.hashCode(composerImpl.T);
            w2.i_2 mCol_7 = composerImpl.l();
            c3.r_2 modifier_6 = c3.a_2.c(weight, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, mCol, composerImpl);
            o2.y2_2.c(setLocalMap, mCol_7, composerImpl);
            f2.a_2.w(compositeKey5, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            o2.y2_2.c(setModifier, modifier_6, composerImpl);
            long sp14 = u6_2.c(14);
            q4.r_2 fontWeight_14 = q4.r_2.W;
            b7_2.b("Connected", null, themeColors.textPrimary, sp14, fontWeight_14, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597446, 0, 262058);
            long sp11 = u6_2.c(11);
            b7_2.b("Netherlands #1", null, themeColors.textSecondary, sp11, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24582, 0,
                    262122);
            composerImpl.p(true);
            b7_2.b("\ud83c\uddf3\ud83c\uddf1", null, 0L, u6_2.c(24), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                    24582, 0, 262126);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new DispatchLambda(theme, i, 2);
        }
    }

    /**
     * Draws a settings row with an icon tile, a title, a subtitle and a trailing switch. When
     * enabled is false, everything is drawn at half alpha. A tap on the row goes through a
     * NegatedToggleAction built from onCheckedChange and checked, while the switch gets
     * onCheckedChange directly.
     */
    public static final void LabeledListItem(p3.g_2 icon, String title, String subtitle, boolean checked, boolean enabled, Function1 onCheckedChange, o2.p_2 composer, int changed) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-451252219);
        // Bit mask recording which parameters changed since the last composition.
        int partialDirty = (composerImpl.f(icon) ? 4 : 2) | changed | (composerImpl.f(title) ? 32 : 16) | (composerImpl.f(subtitle) ? 256 : 128) | (composerImpl.g(checked) ? 2048 : 1024);
        // enabled is compared only when the caller left its slot (0x6000) empty. onCheckedChange
        // takes 131072 or 65536. 0x12493 is bit 0 plus each slot's low bits, and 74898 = 2 + 16 +
        // 128 + 1024 + 8192 + 65536 means that all slots report unchanged.
        int dirty = ((changed & 0x6000) == 0 ? partialDirty | (composerImpl.g(enabled) ? 16384 : 8192) : partialDirty) | (composerImpl.h(onCheckedChange) ? 131072 : 65536);
        if (composerImpl.S(dirty & 1, (0x12493 & dirty) != 74898)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
            // An alpha of 0.5 when disabled scales every tint in the row. Example: the icon tile's
            // fill is primary at 0.12 × alpha, so 0.12 when enabled and 0.06 when disabled.
            float alpha;
            if (enabled) {
                alpha = 1.0F;
            } else {
                alpha = 0.5F;
            }

            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 fillWidth = l1.a2_2.d(modifier, 1.0F);
            float cornerAndPadding = 16;
            c3.r_2 clipped = g3.g_2.b(fillWidth, s1.f_2.b(cornerAndPadding));
            long surfaceColor = colors.surface;
            long primaryColor = colors.primary;
            j3.l0_2 rectangleShape = j3.b0_2.b;
            c3.r_2 background = f1.p_2.g(clipped, surfaceColor, rectangleShape);
            // The row's tap action captures checked, so it is rebuilt when either the callback
            // slot (0x70000 reads 131072) or the checked slot (0x1c00 reads 2048) changed.
            // Otherwise a tap would act on a stale checked value.
            int invalid = ((0x70000 & dirty) == 131072 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            // Remembered click handler, recreated only when the callback or the checked state changes.
            Object onClick = composerImpl.P();
            if (invalid != 0 || onClick == o2.o_2.a) {
                onClick = new NegatedToggleAction(onCheckedChange, checked, 4);
                composerImpl.m0(onClick);
            }

            // enabled is passed to the clickable wrapper along with the tap action, and l1.b_2.v
            // then adds 16 and 14.
            c3.r_2 rowModifier = l1.b_2.v(f1.a0_2.c(background, enabled, null, null, (df.a_2) onClick, 14), cornerAndPadding, 14);
            c3.i_2 verticalAlignment = c3.c_2.a0;
            l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.a, verticalAlignment, composerImpl, 48);
            int rowHash = Long.hashCode(composerImpl.T);
            w2.i_2 rowLocals = composerImpl.l();
            c3.r_2 rowMaterialized = c3.a_2.c(rowModifier, composerImpl);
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
            b4.h_2 setLocals = b4.j_2.e;
            o2.y2_2.c(setLocals, rowLocals, composerImpl);
            Integer rowHashBoxed = rowHash;
            b4.h_2 setHash = b4.j_2.g;
            o2.y2_2.a(composerImpl, rowHashBoxed, setHash);
            b4.e_2 applyHash = b4.j_2.h;
            o2.y2_2.b(composerImpl, applyHash);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, rowMaterialized, composerImpl);

            // The icon tile is 40 dp with 10 dp corners. Its fill uses the rectangle shape because
            // the clip already rounds it.
            c3.r_2 iconBoxModifier = f1.p_2.g(g3.g_2.b(l1.a2_2.n(modifier, 40), s1.f_2.b(10)), j3.u_2.c(primaryColor, 0.12F * alpha, 0.0F, 14), rectangleShape);
            z3.s0_2 boxPolicy = l1.o_2.d(c3.c_2.U, false);
            int boxHash = Long.hashCode(composerImpl.T);
            w2.i_2 boxLocals = composerImpl.l();
            c3.r_2 boxMaterialized = c3.a_2.c(iconBoxModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }

            o2.y2_2.c(setMeasurePolicy, boxPolicy, composerImpl);
            o2.y2_2.c(setLocals, boxLocals, composerImpl);
            f2.a_2.w(boxHash, composerImpl, setHash, composerImpl, applyHash);
            o2.y2_2.c(setModifier, boxMaterialized, composerImpl);
            long iconTint = j3.u_2.c(primaryColor, alpha, 0.0F, 14);
            // The 20 dp icon uses the primary colour scaled by alpha. dirty & 0xe passes the
            // icon's slot as the bits for the first argument.
            j2.h2.b(icon, null, l1.a2_2.n(modifier, 20), iconTint, composerImpl, dirty & 0xe | 0x1b0, 0);
            composerImpl.p(true);
            l1.b_2.e(l1.a2_2.r(modifier, 12), composerImpl);
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }

            l1.e1_2 weight = new l1.e1_2(1.0F, true);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.T);
            w2.i_2 columnLocals = composerImpl.l();
            c3.r_2 columnMaterialized = c3.a_2.c(weight, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }

            o2.y2_2.c(setMeasurePolicy, columnPolicy, composerImpl);
            o2.y2_2.c(setLocals, columnLocals, composerImpl);
            f2.a_2.w(columnHash, composerImpl, setHash, composerImpl, applyHash);
            o2.y2_2.c(setModifier, columnMaterialized, composerImpl);
            long titleSize = u6_2.c(15);
            q4.r_2 titleWeight = q4.r_2.W;
            // The title uses onSurface and the subtitle onSurfaceVariant, both multiplied by
            // alpha. Their slot bits are shifted down from slots 1 and 2.
            b7_2.b(title, null, j3.u_2.c(colors.onSurface, alpha, 0.0F, 14), titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, dirty >> 3 & 0xe | 0x186000, 0, 262058);
            long subtitleSize = u6_2.c(12);
            long subtitleColor = j3.u_2.c(colors.onSurfaceVariant, alpha, 0.0F, 14);
            b7_2.b(subtitle, l1.b_2.y(modifier, 0.0F, 2, 0.0F, 0.0F, 13), subtitleColor, subtitleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, dirty >> 6 & 0xe | 0x6030, 0, 262120);
            composerImpl.p(true);
            l1.b_2.e(l1.a2_2.r(modifier, 8), composerImpl);
            // The switch receives checked and onCheckedChange directly. dirty >> 9 & 0xe turns
            // checked's 2048 into 4, and dirty >> 12 & 0x70 turns the callback's 131072 into 32,
            // its second-slot position. The colours come from j2.t_2.r built on onPrimary,
            // primary, onSurfaceVariant and surfaceVariant.
            g6_2.a(checked, onCheckedChange, null, enabled, j2.t_2.r(colors.onPrimary, colors.primary, 0L, colors.onSurfaceVariant, colors.surfaceVariant, 0L, composerImpl, 65484), composerImpl, dirty >> 9 & 0xe | dirty >> 12 & 0x70 | dirty & 0xe000, 76);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }

        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ComposeActionLambda(icon, title, subtitle, checked, enabled, onCheckedChange, changed);
        }
    }

   /**
    * Draws a tappable row with a label at the start and a value at the end in valueColor, pushed
    * apart by Arrangement.spaceBetween.
    */
   public static final void ValueRow(String label, String value, long valueColor, Function0 onClick, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(1629582391);
      // The label is compared only when the caller left its slot (bits 1 and 2) empty. valueColor
      // takes 256/128 and onClick 2048/1024.
      int dirty = ((changed & 6) == 0 ? changed | (impl.changed(label) ? 4 : 2) : changed)
            | (impl.changed(valueColor) ? 256 : 128)
            | (impl.changedInstance(onClick) ? 2048 : 1024);
      if (impl.S(dirty & 1, (dirty & 0x493) != 1170)) {
         ThemeColors colors = (ThemeColors)impl.consume(ThemeKt.LocalThemeColors);
         Modifier2 fillModifier = PaddingKt.fillWidth(Color2.base, 1.0F);
         boolean onClickChanged = (dirty & 0x1c00) == 2048;
         Object clickAction = impl.rememberedValue();
         // The DelegatingAction (variant 5) is rebuilt only when the onClick slot reads 2048.
         if (onClickChanged || clickAction == ComposerEmpty.empty) {
            clickAction = new DelegatingAction(onClick, 5);
            impl.updateRememberedValue(clickAction);
         }

         Modifier2 rowModifier = PaddingKt2.padding(ClickableKt.clickable(fillModifier, false, null, null, (Function0)clickAction, 15), 16, 14);
         RowMeasurePolicy measurePolicy = Box.rowMeasurePolicy(Arrangement.spaceBetween, AlignmentCompanion.centerVertically, impl, 54);
         int keyHash = Long.hashCode(impl.T);
         CompositionContext locals = (CompositionContext) impl.currentCompositionLocalMap();
         Modifier2 materialized = ComposeModifierKt.materialize(rowModifier, impl);
         NodeFactory factory = TypographyTokens.constructor;
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(factory);
         } else {
            impl.useNode();
         }

         ComposerUpdater.set(TypographyTokens.setMeasurePolicy, measurePolicy, impl);
         ComposerUpdater.set(TypographyTokens.setLocals, locals, impl);
         ComposerUpdater.setKeyHash(impl, keyHash, TypographyTokens.setKeyHash);
         ComposerUpdater.reconcile(impl, TypographyTokens.setDeferred);
         ComposerUpdater.set(TypographyTokens.setModifier, materialized, impl);
         long fontSize = DimensionsKt.sp(16);
         TextKt2.text(label, null, colors.text, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, dirty & 0xe | 0x6000, 0, 262122);
         // The value text gets valueColor's slot bits unshifted (dirty & 0x380), together with the
         // fixed bits 0x6006.
         TextKt2.text(value, null, valueColor, DimensionsKt.sp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0x6006 | dirty & 0x380, 0, 262122);
         impl.end(true);
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdate restartScope = impl.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new EffectBlock2(label, value, valueColor, onClick, changed);
      }

   }

   /**
    * Draws a tappable row with a label and a trailing 20 dp icon from LockIconKt in the secondary
    * text colour.
    */
   public static final void NavigationRow(String label, Function0 onClick, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(1135581003);
      int dirty = changed | (impl.changed(label) ? 4 : 2) | (impl.changedInstance(onClick) ? 32 : 16);
      if (impl.S(dirty & 1, (dirty & 0x13) != 18)) {
         ThemeColors colors = (ThemeColors)impl.consume(ThemeKt.LocalThemeColors);
         Color2 base = Color2.base;
         Modifier2 fillModifier = PaddingKt.fillWidth(base, 1.0F);
         // onClick sits in the second slot here, so 0x70 reading 32 means a new instance, and the
         // DelegatingAction (variant 6) is rebuilt.
         boolean onClickChanged = (dirty & 0x70) == 32;
         Object clickAction = impl.rememberedValue();
         if (onClickChanged || clickAction == ComposerEmpty.empty) {
            clickAction = new DelegatingAction(onClick, 6);
            impl.updateRememberedValue(clickAction);
         }

         Modifier2 rowModifier = PaddingKt2.padding(ClickableKt.clickable(fillModifier, false, null, null, (Function0)clickAction, 15), 16, 14);
         RowMeasurePolicy measurePolicy = Box.rowMeasurePolicy(Arrangement.spaceBetween, AlignmentCompanion.centerVertically, impl, 54);
         int keyHash = Long.hashCode(impl.T);
         CompositionContext locals = (CompositionContext) impl.currentCompositionLocalMap();
         Modifier2 materialized = ComposeModifierKt.materialize(rowModifier, impl);
         NodeFactory factory = TypographyTokens.constructor;
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(factory);
         } else {
            impl.useNode();
         }

         ComposerUpdater.set(TypographyTokens.setMeasurePolicy, measurePolicy, impl);
         ComposerUpdater.set(TypographyTokens.setLocals, locals, impl);
         ComposerUpdater.setKeyHash(impl, keyHash, TypographyTokens.setKeyHash);
         ComposerUpdater.reconcile(impl, TypographyTokens.setDeferred);
         ComposerUpdater.set(TypographyTokens.setModifier, materialized, impl);
         long fontSize = DimensionsKt.sp(16);
         TextKt2.text(label, null, colors.text, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, dirty & 0xe | 0x6000, 0, 262122);
         VectorImage icon = LockIconKt.getIcon();
         long tint = colors.textSecondary;
         IconKt.icon(icon, null, PaddingKt.size(base, 20), tint, impl, 432, 0);
         impl.end(true);
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdate restartScope = impl.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new ActionContent2(label, onClick, changed, 0);
      }

   }

   /**
    * Screen that takes enabled and onBack. It resolves a DispatcherProvider from the current
    * dependency scope, reads one String from it once, and derives two states from loader objects.
    * It then hands all of these, together with the Navigator, to EffectBlock3, which builds the
    * lazy list.
    */
   public static final void SettingsScreen(boolean enabled, Function0 onBack, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(333855315);
      int dirty = (impl.changed(enabled) ? 4 : 2) | changed;
      if (impl.S(dirty & 1, (dirty & 0x13) != 18)) {
         ThemeColors colors = (ThemeColors)impl.consume(ThemeKt.LocalThemeColors);
         Context context = (Context)impl.consume(AndroidCompositionLocals_androidKt.LocalContext);
         Navigator navigator = (Navigator)impl.consume(LocalProvidersKt.localNavigator);
         DependencyScope scope = KoinScopes.current(impl);
         // impl.changed(null) compares a constant, so only a change of scope triggers a new
         // resolve of the DispatcherProvider.
         boolean scopeChanged = impl.changed(null) | impl.changed(scope);
         Object provider = impl.rememberedValue();
         EmptyMarker empty = ComposerEmpty.empty;
         if (scopeChanged || provider == empty) {
            provider = scope.resolve(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null);
            impl.updateRememberedValue(provider);
         }

         DispatcherProvider dispatcherProvider = (DispatcherProvider)provider;
         Object storedValue = impl.rememberedValue();
         // read() runs only once, when this slot is first filled, so a later provider instance
         // does not refresh value.
         if (storedValue == empty) {
            storedValue = dispatcherProvider.read();
            impl.updateRememberedValue(storedValue);
         }

         String value = (String)storedValue;
         Object firstLoader = impl.rememberedValue();
         if (firstLoader == empty) {
            // Each loader object is created once and then passed to ChangedBits.stateFrom, which
            // gives firstState and secondState.
            firstLoader = new ValueLoader(2, null, 0);
            impl.updateRememberedValue(firstLoader);
         }

         MutableState2 firstState = ChangedBits.stateFrom((Function2)firstLoader, impl);
         Object secondLoader = impl.rememberedValue();
         if (secondLoader == empty) {
            secondLoader = new IntWContinuation(2, null, 0);
            impl.updateRememberedValue(secondLoader);
         }

         MutableState2 secondState = ChangedBits.stateFrom((Function2)secondLoader, impl);
         FillModifier fillSize = PaddingKt.fillSize;
         Modifier2 background = MotionModifiers.backgroundDefault(fillSize, colors.background(), null, 6);
         WeakHashMap views = WindowInsetsHolder.views;
         // The column draws its background first and then pads for the system-bar insets taken
         // from SpacingLocals, so the content is laid out inside those insets.
         Modifier2 columnModifier = PaddingKt2.insetsPadding(background, SpacingLocals.current(impl).systemBars);
         ColumnMeasurePolicy measurePolicy = ColumnKt2.columnMeasurePolicy(Arrangement.top, AlignmentCompanion.start, impl, 0);
         int keyHash = Long.hashCode(impl.T);
         CompositionContext locals = (CompositionContext) impl.currentCompositionLocalMap();
         Modifier2 materialized = ComposeModifierKt.materialize(columnModifier, impl);
         NodeFactory factory = TypographyTokens.constructor;
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(factory);
         } else {
            impl.useNode();
         }

         ComposerUpdater.set(TypographyTokens.setMeasurePolicy, measurePolicy, impl);
         ComposerUpdater.set(TypographyTokens.setLocals, locals, impl);
         ComposerUpdater.setKeyHash(impl, keyHash, TypographyTokens.setKeyHash);
         ComposerUpdater.reconcile(impl, TypographyTokens.setDeferred);
         ComposerUpdater.set(TypographyTokens.setModifier, materialized, impl);
         ComposableLambda title = ComposableLambdas.rememberLambda(448263009, new ThemedTitle(colors, 20), impl);
         ComposableLambda navigationIcon = ComposableLambdas.rememberLambda(1096855779, new ScreenContent2(onBack, colors, 0), impl);
         float barHeight = SwitchDefaults.height;
         // SwitchKt.bar receives the title (ThemedTitle variant 20), the back icon (ScreenContent2
         // variant 0) and colours from SwitchDefaults.colors built on the topBar colour.
         SwitchKt.bar(title, null, navigationIcon, null, 0.0F, null, SwitchDefaults.colors(colors.topBar, 0L, impl, 62), impl, 390, 186);
         float horizontal = 20;
         float vertical = 16;
         ComposePaddingValues contentPadding = new ComposePaddingValues(horizontal, vertical, horizontal, vertical);
         SpacedArrangement spacing = Arrangement.spacedBy(24);
         // enabled is in the first slot, so (dirty & 0xe) == 4 means it changed.
         boolean enabledChanged = (dirty & 0xe) == 4;
         // value is captured by the content but is not one of its keys, since it is fixed after
         // its first read.
         boolean inputsChanged = impl.changedInstance(context) | enabledChanged | impl.changed(firstState) | impl.changed(secondState)
               | impl.changedInstance(colors) | impl.changedInstance(navigator);
         Object content = impl.rememberedValue();
         if (inputsChanged || content == empty) {
            EffectBlock3 block = new EffectBlock3(enabled, context, firstState, secondState, colors, value, navigator);
            impl.updateRememberedValue(block);
            content = block;
         }

         // The content padding is 20 by 16, with spacedBy(24) between the items.
         LazyListKt.lazyColumn(fillSize, null, contentPadding, spacing, null, null, false, null, (Function1)content, impl, 24966, 490);
         impl.end(true);
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdate restartScope = impl.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new DelegatingLambda(enabled, onBack, changed, 0);
      }

   }

   /**
    * Draws a titled group: a small heading followed by a rounded, outlined card whose body is the
    * given content lambda. Only title is compared, and content is invoked with the fixed bits 6.
    */
   public static final void SettingsSection(String title, ComposableLambda content, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(371202040);
      int dirty = changed | (impl.changed(title) ? 4 : 2);
      if (impl.S(dirty & 1, (dirty & 0x13) != 18)) {
         ThemeColors colors = (ThemeColors)impl.consume(ThemeKt.LocalThemeColors);
         VerticalArrangement top = Arrangement.top;
         AlignmentLine start = AlignmentCompanion.start;
         ColumnMeasurePolicy measurePolicy = ColumnKt2.columnMeasurePolicy(top, start, impl, 0);
         int keyHash = Long.hashCode(impl.T);
         CompositionContext locals = (CompositionContext) impl.currentCompositionLocalMap();
         Color2 base = Color2.base;
         Modifier2 materialized = ComposeModifierKt.materialize(base, impl);
         NodeFactory factory = TypographyTokens.constructor;
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(factory);
         } else {
            impl.useNode();
         }

         NodeSetter setMeasurePolicy = TypographyTokens.setMeasurePolicy;
         ComposerUpdater.set(setMeasurePolicy, measurePolicy, impl);
         NodeSetter setLocals = TypographyTokens.setLocals;
         ComposerUpdater.set(setLocals, locals, impl);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = TypographyTokens.setKeyHash;
         ComposerUpdater.setKeyHash(impl, keyHashValue, setKeyHash);
         UiNodeUpdater setDeferred = TypographyTokens.setDeferred;
         ComposerUpdater.reconcile(impl, setDeferred);
         NodeSetter setModifier = TypographyTokens.setModifier;
         ComposerUpdater.set(setModifier, materialized, impl);
         long fontSize = DimensionsKt.sp(13);
         FontWeight2 weight = FontWeight2.medium;
         long titleColor = colors.textSecondary;
         // The heading is 13 sp medium text in textSecondary, with padding from
         // paddingWithDefaults(4, 0, 0, 8, 6).
         TextKt2.text(title, PaddingKt2.paddingWithDefaults(base, 4, 0.0F, 0.0F, 8, 6), titleColor, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
               dirty & 0xe | 0x186000, 0, 262056);
         Modifier2 fillModifier = PaddingKt.fillWidth(base, 1.0F);
         float radius = 16;
         // The card is full width, clipped to 16 dp corners, filled with the card colour and
         // outlined 1 dp in the outline colour.
         Modifier2 cardModifier = MotionModifiers.border(MotionModifiers.background(ClipKt.clip(fillModifier, Shapes.rounded(radius)), colors.card, ColorFactory.rectangle),
               1, colors.outline, Shapes.rounded(radius));
         ColumnMeasurePolicy cardPolicy = ColumnKt2.columnMeasurePolicy(top, start, impl, 0);
         int cardKeyHash = Long.hashCode(impl.T);
         CompositionContext cardLocals = (CompositionContext) impl.currentCompositionLocalMap();
         Modifier2 cardMaterialized = ComposeModifierKt.materialize(cardModifier, impl);
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(factory);
         } else {
            impl.useNode();
         }

         ComposerUpdater.set(setMeasurePolicy, cardPolicy, impl);
         ComposerUpdater.set(setLocals, cardLocals, impl);
         NodeUpdates.setKeyHashAndReconcile(cardKeyHash, impl, setKeyHash, impl, setDeferred);
         ComposerUpdater.set(setModifier, cardMaterialized, impl);
         // content runs inside the card column, so its items are stacked by the card's top-start
         // column policy.
         content.invoke(impl, Integer.valueOf(6));
         // The first end(true) closes the card, and the second closes the outer column that holds
         // both the heading and the card.
         impl.end(true);
         impl.end(true);
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdate restartScope = impl.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new SettingsActionContent(title, content, changed, 0);
      }

   }

   /**
    * Draws an app icon: a drawable rendered into a remembered bitmap, or, when icon is null, a
    * tinted box showing name in bold text.
    */
   public static final void AppIcon(Drawable icon, String name, Modifier2 modifier, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(-913047379);
      int dirty = changed | (impl.changedInstance(icon) ? 4 : 2) | (impl.changed(name) ? 32 : 16);
      if (impl.S(dirty & 1, (dirty & 0x93) != 146)) {
         ThemeColors colors = (ThemeColors)impl.consume(ThemeKt.LocalThemeColors);
         if (icon != null) {
            impl.startReplaceGroup(-566379231);
            // The bitmap is redrawn only when the drawable compares as changed.
            boolean iconChanged = impl.changed(icon);
            Object image = impl.rememberedValue();
            if (iconChanged || image == ComposerEmpty.empty) {
               // Render the drawable into a bitmap clamped to 1..192 px per side
               Bitmap bitmap = Bitmap.createBitmap(MathUtils.coerceIn(icon.getIntrinsicWidth(), 1, 192),
                     MathUtils.coerceIn(icon.getIntrinsicHeight(), 1, 192), Bitmap.Config.ARGB_8888);
               // Example: a drawable that reports -1 as its intrinsic width, as drawables without
               // an intrinsic size do, gets 1 px, and a 512 px icon is drawn at 192.
               Canvas canvas = new Canvas(bitmap);
               // The bounds are set to the canvas size before drawing because a drawable paints
               // into its bounds. With unset bounds nothing would appear, and with other bounds it
               // would not fill the clamped bitmap.
               icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
               icon.draw(canvas);
               image = new BitmapHolder(bitmap);
               impl.updateRememberedValue(image);
            }

            // The image is clipped to 10 dp corners; 48 and 248 are the fixed bit arguments.
            MotionModifiers.image((BitmapHolder)image, null, ClipKt.clip(modifier, Shapes.rounded(10)), impl, 48, 248);
            impl.end(false);
         } else {
            impl.startReplaceGroup(-565387851);
            // The fallback box uses the same 10 dp clip, filled with primary at 10 % alpha, and
            // centres the name in 16 sp bold primary text.
            Modifier2 boxModifier = MotionModifiers.background(ClipKt.clip(modifier, Shapes.rounded(10)), ColorUtils.copy(colors.primary, 0.1F, 0.0F, 14), ColorFactory.rectangle);
            MeasurePolicy measurePolicy = LayoutPlacer.boxMeasurePolicy(AlignmentCompanion.center, false);
            int keyHash = Long.hashCode(impl.T);
            CompositionContext locals = (CompositionContext) impl.currentCompositionLocalMap();
            Modifier2 materialized = ComposeModifierKt.materialize(boxModifier, impl);
            NodeFactory factory = TypographyTokens.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
               impl.createNode(factory);
            } else {
               impl.useNode();
            }

            ComposerUpdater.set(TypographyTokens.setMeasurePolicy, measurePolicy, impl);
            ComposerUpdater.set(TypographyTokens.setLocals, locals, impl);
            ComposerUpdater.setKeyHash(impl, keyHash, TypographyTokens.setKeyHash);
            ComposerUpdater.reconcile(impl, TypographyTokens.setDeferred);
            ComposerUpdater.set(TypographyTokens.setModifier, materialized, impl);
            long fontSize = DimensionsKt.sp(16);
            FontWeight2 weight = FontWeight2.bold;
            TextKt2.text(name, null, colors.primary, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, impl, dirty >> 3 & 0xe | 0x186000,
                  0, 262058);
            impl.end(true);
            impl.end(false);
         }
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdate restartScope = impl.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new ImageContentLambda(icon, name, modifier, changed, 4);
      }

   }

   // From AppScreensKt.7.java.
   public static final void InfoRow(String title, String value, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(259070342);
      int dirty = changed | (impl.changed(title) ? 4 : 2);
      // value is compared only when the caller left its slot (0x30) empty, while title is always
      // compared.
      if ((changed & 0x30) == 0) {
         dirty |= impl.changed(value) ? 32 : 16;
      }

      if (impl.S(dirty & 1, (dirty & 0x13) != 18)) {
         ThemeColors colors = (ThemeColors)impl.consume(ThemeKt.LocalThemeColors);
         Color2 base = Color2.base;
         Modifier2 rowModifier = PaddingKt2.padding(PaddingKt.fillWidth(base, 1.0F), 16, 14);
         RowMeasurePolicy measurePolicy = Box.rowMeasurePolicy(Arrangement.spaceBetween, AlignmentCompanion.centerVertically, impl, 54);
         int keyHash = Long.hashCode(impl.T);
         CompositionContext locals = (CompositionContext) impl.currentCompositionLocalMap();
         Modifier2 materialized = ComposeModifierKt.materialize(rowModifier, impl);
         NodeFactory factory = TypographyTokens.constructor;
         impl.startReusableNode();
         if (impl.inserting) {
            impl.createNode(factory);
         } else {
            impl.useNode();
         }

         ComposerUpdater.set(TypographyTokens.setMeasurePolicy, measurePolicy, impl);
         ComposerUpdater.set(TypographyTokens.setLocals, locals, impl);
         ComposerUpdater.setKeyHash(impl, keyHash, TypographyTokens.setKeyHash);
         ComposerUpdater.reconcile(impl, TypographyTokens.setDeferred);
         ComposerUpdater.set(TypographyTokens.setModifier, materialized, impl);
         long fontSize = DimensionsKt.sp(16);
         long textColor = colors.text;
         TextKt2.text(title, RowScopeKt.weight(1.0F), textColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, dirty & 0xe | 0x6000, 0, 262120);
         PaddingKt2.spacer(PaddingKt.width(base, 12), impl);
         SurfaceKt.surface(RowScopeKt.weight(1.0F), ComposableLambdas.rememberLambda(-1210915873, new ServerItemContent(colors, value, 1), impl), impl, 48);
         impl.end(true);
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdate restartScope = impl.endRestartGroup();
      if (restartScope != null) {
         // ActionLambda2 takes title and the caller's bits before value, with variant 0.
         restartScope.block = new ActionLambda2(title, changed, 0, value);
      }

   }
}
