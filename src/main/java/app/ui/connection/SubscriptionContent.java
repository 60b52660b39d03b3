/*
 * Builds one composable body for the connection screen as a full-width column. The column holds a
 * header row with a title, a version label and a cluster of link buttons that depends on the
 * subscription state, followed by a spacer. Unless `expanded` is set, it then adds a row of
 * upload, duration and download figures, a connect toggle sized from `screenWidth`, an animated
 * status line and, when `showBanner` is set, a flow row of banner content. All inputs are captured
 * once in fields by the constructor. The `State` fields are read inside `invoke` on each
 * composition. Every node or replace group opened in `invoke` must be closed by a matching `end`
 * call in the same order.
 */
package app.ui.connection;

import app.ui.LinkAndClipboardAction;

import android.content.Context;

import animation.AnimatedContentKt;

import app.settings.ExternalLinkAction;

import app.ui.settings.IndexedInvoker;

import app.animation.UiComponentsKt;

import composable.ComposableLambda;
import composable.ComposableLambdaKt;
import composable.CompositionLocalMap;

import composeutil.NodeUpdates;

import app.vpn2.ConnectionState;
import app.vpn2.ConnectionStats;

import draw.DrawModifiers;

import font.FontFamilies;
import font.FontFamily;
import font.FontWeight;
import font.GenericFontFamily;

import app.keys.ByteCountFormatter;

import foundation.ClickableKt;
import foundation.DecorationModifiers;

import functions.Function0;
import functions.Function2;

import graphics.ColorUtils;
import graphics.GraphicsKt;
import graphics.Shape;

import handlers.ClickHandler;

import icons.ChatIconKt;
import icons.ClockIconKt;
import icons.GlobeIconKt;
import icons.ServersIconKt;
import icons.SupportIconKt;
import icons.TelegramIconKt;
import icons.UploadIconKt;

import app.process.ActionInvoker;

import kotlin.jvm.functions.Function1;

import layout.Arrangement;
import layout.BoxKt;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;
import layout.FlowLayoutKt;
import layout.HorizontalOrVerticalArrangement;
import layout.LayoutKt;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.SizeKt;
import layout.VerticalArrangement;
import layout.WeightKt;

import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.SubscriptionConfig;

import app.layout2.IconKt;
import material3.TextKt;

import node.ComposeUiNode;
import node.ComposeUiNodeConstants;
import node.NodeCallback;
import node.NodeFactory;
import node.NodeSetter;

import resolvers.IconResolver;

import runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerImpl;
import runtime.EmptyMarker;
import runtime.MutableIntState;
import runtime.MutableState;
import runtime.State;
import runtime.Updater;

import shape.RoundedCornerShapeKt;

import spacers.SpacerHelpers;

import stdlib.Unit;

import app.ui.theme.ThemeColors;
import app.ui.theme.TypographyKt;

import ui.Alignment;
import ui.AlignmentCompanion;
import ui.ComposedModifierKt;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import uilayout.MeasurePolicy;
import uilayout.OnGloballyPositionedModifierKt;

import unit.TextUnitKt;

import vector.ImageVector;

import app.subscription.VpnViewModel;

/**
 * Acts as a two-argument composable lambda: the first argument is the composer and the second is
 * the integer change mask. `invoke` always returns `Unit.INSTANCE`.
 */
public final class SubscriptionContent implements Function2 {

    /**
     * Passed to the `IndexedInvoker` that handles the outer column's global-position callback.
     * That invoker is created only on the first composition and then reused.
     */
    public final MutableIntState navController;
    /**
     * Height of the spacer placed between the header row and the stats section.
     */
    public final float spacing;
    /**
     * When true, the whole stats, toggle, status and banner section is left out, so only the
     * header and the spacer are drawn.
     */
    public final boolean expanded;
    /**
     * Picks the toggle size: under 640 gives 120, under 740 gives 136, and anything else gives
     * 152.
     */
    public final int screenWidth;
    /**
     * When true (and `expanded` is false), adds a gap under the status line and a flow row of
     * banner content at the bottom.
     */
    public final boolean showBanner;
    /**
     * Picks the gap above the banner: 4 when true, otherwise 8.
     */
    public final boolean compactLayout;
    /**
     * Supplies the primary, secondary, surface, foreground and muted-foreground colors used
     * throughout the body.
     */
    public final ThemeColors colors;
    /**
     * Handed to each link click action; a change of instance makes the remembered click action be
     * rebuilt.
     */
    public final Context context;
    /**
     * Its boolean value decides which link cluster is drawn: bot, channel and support buttons when
     * true, or a single globe button when false.
     */
    public final State isSubscribed;
    /**
     * Holds a `Subscription` or null. Its premium config settings supply the three link URLs and
     * icon keys, and it is also passed on to the banner content.
     */
    public final MutableState subscription;
    /**
     * Must hold a non-null `ConnectionState`. Its `isActive()` result sets the stats row's alpha,
     * and the value is also passed to the toggle button.
     */
    public final MutableState expandedState;
    /**
     * Must hold a non-null `ConnectionStats`, because `getClass()` is called on it before its byte
     * counts are read.
     */
    public final State summaryState;
    /**
     * Its value, cast to `Long`, is the first argument to `formatDuration`.
     */
    public final State timestampState;
    /**
     * Its value must be a `Number`; its long value is the second argument to `formatDuration`.
     */
    public final MutableState durationState;
    /**
     * Captured by the toggle's click action and passed to `isPinging` for the toggle's pinging
     * flag.
     */
    public final State selectedItem;
    /**
     * Captured together with `selectedItem` in the toggle's click action; a new instance makes
     * that action be rebuilt.
     */
    public final VpnViewModel navigationHandler;
    public final boolean isHighlighted;
    /**
     * Target value of the `AnimatedContent` under the toggle, so a change to it runs the
     * remembered transition.
     */
    public final String statusText;
    /**
     * Passed into `StatusTextContent`, the content lambda that renders each status value.
     */
    public final long durationMillis;
    /**
     * Passed to the banner's `FlowContent` together with `subscription` and `loadingState`.
     */
    public final MutableState errorState;
    public final State loadingState;

    /**
     * Three parameters typed `MutableState` are stored in fields typed `State`, so this class only
     * reads them.
     */
    public SubscriptionContent(MutableIntState navController, float spacing, boolean expanded,
                               int screenWidth, boolean showBanner, boolean compactLayout, ThemeColors colors, Context context, State isSubscribed,
                               MutableState subscription, MutableState expandedState, MutableState summaryState,
                               MutableState timestampState, MutableState durationState,
                               MutableState selectedItem, VpnViewModel navigationHandler,
                               boolean isHighlighted, String statusText, long durationMillis, MutableState errorState, MutableState loadingState) {
        super();
        this.navController = navController;
        this.spacing = spacing;
        this.expanded = expanded;
        this.screenWidth = screenWidth;
        this.showBanner = showBanner;
        this.compactLayout = compactLayout;
        this.colors = colors;
        this.context = context;
        this.isSubscribed = isSubscribed;
        this.subscription = subscription;
        this.expandedState = expandedState;
        this.summaryState = summaryState;
        this.timestampState = timestampState;
        this.durationState = durationState;
        this.selectedItem = selectedItem;
        this.navigationHandler = navigationHandler;
        this.isHighlighted = isHighlighted;
        this.statusText = statusText;
        this.durationMillis = durationMillis;
        this.errorState = errorState;
        this.loadingState = loadingState;
    }

    /**
     * Emits the UI into the composer's slot table. The `changedFlags` mask decides whether the
     * body can be skipped, and each layout node follows the same sequence: build a measure policy,
     * read the key hash and locals, materialize the modifier, start a reusable node, then set the
     * policy, locals, key hash and modifier.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        Alignment centerAlignment = AlignmentCompanion.Center;
        // A low two-bit value of exactly 2 means nothing is reported changed. For example, a mask
        // of 2 gives `2 & 3 = 2`, so this is false and the composer may skip; a mask of 3 gives 3,
        // so this is true.
        boolean parametersChanged = (changedFlags & 3) != 2;
        int skipFlags = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When execution is not needed, the else branch calls `skipToGroupEnd` and the previously
        // emitted UI is kept as it is.
        if (composerImpl.shouldExecute(skipFlags, parametersChanged)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            // On the first composition `rememberedValue` returns the EMPTY marker, so the position
            // callback is built and stored once; later compositions reuse the stored instance.
            Object positionCallback = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (positionCallback == empty) {
                positionCallback = new IndexedInvoker(navController, 4);
                composerImpl.updateRememberedValue(positionCallback);
            }
            // Attaches the callback to the outer full-width modifier, so it runs whenever the
            // column's layout position is known.
            Modifier onGloballyPositioned = OnGloballyPositionedModifierKt.onGloballyPositioned(fillWidth, (Function1) positionCallback);
            float gap = 8;
            Modifier padding = LayoutKt.padding(onGloballyPositioned, 0.0F, gap, 0.0F, 0.0F, 13);
            HorizontalAlignment centerHorizontally = AlignmentCompanion.CenterHorizontally;
            VerticalArrangement top = Arrangement.Top;
            // Top arrangement with horizontal centering for the outer column; this node stays open
            // until the final `end(true)` before the skip branch.
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composerImpl, 48);
            // The composite key hash identifies this node's position in the composition; it is
            // folded from long to int before being set on the node.
            int columnHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(padding, composerImpl);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = ComposeUiNodeConstants.Constructor;
            // A reusable node is created fresh while inserting for the first time and otherwise
            // reused, so node identity survives recomposition.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeConstants.SetMeasurePolicy;
            Updater.set(setMeasurePolicy, columnPolicy, composerImpl);
            NodeSetter setLocals = ComposeUiNodeConstants.SetResolvedCompositionLocals;
            Updater.set(setLocals, columnLocals, composerImpl);
            Integer columnHashValue = columnHash;
            NodeSetter setKeyHash = ComposeUiNodeConstants.SetCompositeKeyHash;
            // Uses set-if-changed, so the key hash is written to the node only when it differs
            // from the stored one.
            Updater.setIfChanged(composerImpl, columnHashValue, setKeyHash);
            NodeCallback applyUpdate = ComposeUiNodeConstants.ApplyNodeUpdate;
            // Runs the node's pending update callback after its locals and hash are in place.
            Updater.applyUpdate(composerImpl, applyUpdate);
            NodeSetter setModifier = ComposeUiNodeConstants.SetModifier;
            Updater.set(setModifier, columnModifier, composerImpl);
            // Header row: full width, with space-between arrangement so the title group sits at
            // the start and the link cluster at the end.
            Modifier headerModifier = LayoutKt.paddingSymmetric(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, 2, 1);
            HorizontalOrVerticalArrangement spaceBetween = Arrangement.SpaceBetween;
            VerticalAlignment centerVertically = AlignmentCompanion.CenterVertically;
            RowMeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composerImpl, 54);
            int headerHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap headerLocals = composerImpl.currentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(headerModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(setMeasurePolicy, headerPolicy, composerImpl);
            Updater.set(setLocals, headerLocals, composerImpl);
            NodeUpdates.updateCompositeKeyHash(headerHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
            Updater.set(setModifier, headerMaterialized, composerImpl);
            // Title row, with children separated by the 8-unit `gap`.
            RowMeasurePolicy titlePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(gap), centerVertically, composerImpl, 54);
            int titleHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap titleLocals = composerImpl.currentCompositionLocalMap();
            Modifier titleModifier = ComposedModifierKt.materializeModifier(modifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(setMeasurePolicy, titlePolicy, composerImpl);
            Updater.set(setLocals, titleLocals, composerImpl);
            NodeUpdates.updateCompositeKeyHash(titleHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
            Updater.set(setModifier, titleModifier, composerImpl);
            long titleSize = TextUnitKt.getSp(20);
            FontFamily montserrat = TypographyKt.MontserratFamily;
            FontWeight extraBold = FontWeight.ExtraBold;
            ThemeColors colors = this.colors;
            long primary = colors.primary;
            long surface = colors.surface;
            // Title text drawn in the primary color with an extra-bold Montserrat font at 20 sp.
            TextKt.Text("INCY", null, primary, titleSize, extraBold, montserrat, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 14180358, 0, 261930);
            long versionSize = TextUnitKt.getSp(11);
            // Version label at 11 sp in the muted color; the following `end(true)` closes the
            // title row.
            TextKt.Text("v4.0.4", null, colors.mutedForeground, versionSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
            composerImpl.end(true);
            // Link-cluster row, top-aligned, with 8-unit spacing between buttons; it is closed by
            // the first `end(true)` after the subscribed/unsubscribed branches.
            RowMeasurePolicy linksPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(gap), AlignmentCompanion.Top, composerImpl, 6);
            int linksHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap linksLocals = composerImpl.currentCompositionLocalMap();
            Modifier linksModifier = ComposedModifierKt.materializeModifier(modifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(setMeasurePolicy, linksPolicy, composerImpl);
            Updater.set(setLocals, linksLocals, composerImpl);
            NodeUpdates.updateCompositeKeyHash(linksHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
            Updater.set(setModifier, linksModifier, composerImpl);
            boolean subscribed = (Boolean) isSubscribed.getValue();
            Shape rectangleShape = GraphicsKt.RectangleShape;
            Context context = this.context;
            MutableState subscription = this.subscription;
            // The branches use different replace-group keys so the composer can tell the
            // subscribed and unsubscribed clusters apart and swap them without mixing up their
            // remembered values.
            if (subscribed) {
                composerImpl.startReplaceGroup(-1300767087);
                // One accent color shared by the borders and icons of the three subscribed link
                // buttons.
                long color = GraphicsKt.Color(4292457294L);
                Subscription value = (Subscription) subscription.getValue();
                SubscriptionConfig subscriptionConfig;
                SubscriptionConfig.PremiumSettings settings;
                // A null subscription or null premium config gives null settings. That turns all
                // three URLs below into null, so a subscribed user without premium config sees no
                // link buttons at all.
                if (value != null && (subscriptionConfig = value.getPremiumConfig()) != null) {
                    settings = subscriptionConfig.getSettings();
                } else {
                    settings = null;
                }
                String botUrl;
                // A null or empty bot URL counts as absent. For example, "" has length 0, so
                // `botUrl` becomes null and only an empty group is emitted.
                if (settings == null || (botUrl = settings.getBotUrl()) == null || botUrl.length() <= 0) {
                    botUrl = null;
                }
                if (botUrl == null) {
                    // An empty group with its own key still keeps the slot table aligned when the
                    // button later appears or disappears.
                    composerImpl.startReplaceGroup(-1300558582);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-1300558581);
                    Modifier buttonSize = SizeKt.size(modifier, 36);
                    float cornerRadius = 10;
                    // The 36-unit box is clipped and bordered (width 1) with the same 10-unit
                    // rounded shape, then filled with a copy of the surface color built from 0.4;
                    // the fill uses a rectangle shape because the clip already rounds it.
                    Modifier background = DecorationModifiers.background(DecorationModifiers.border(DrawModifiers.clip(buttonSize, RoundedCornerShapeKt.RoundedCornerShape(cornerRadius)), 1, color, RoundedCornerShapeKt.RoundedCornerShape(cornerRadius)),
                            ColorUtils.copy(surface, 0.4F, 0.0F, 14), rectangleShape);
                    // Non-short-circuit `|` makes both change checks run on every composition, so
                    // the composer's change tracking stays in step whichever value changed.
                    boolean invalid = composerImpl.changedInstance(context) | composerImpl.changed(botUrl);
                    Object onClick = composerImpl.rememberedValue();
                    if (invalid || onClick == empty) {
                        // Rebuilt only when the context instance or the URL changes; otherwise the
                        // remembered action from an earlier composition is reused.
                        onClick = new LinkAndClipboardAction(16, context, botUrl);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    // The click handler is attached after the background, so the whole 36-unit
                    // rounded area responds to taps.
                    Modifier clickable = ClickableKt.clickable(background, false, null, null, (Function0) onClick, 15);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
                    int boxHash = Long.hashCode(composerImpl.compositeKeyHash);
                    CompositionLocalMap boxLocals = composerImpl.currentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier(clickable, composerImpl);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(setMeasurePolicy, boxPolicy, composerImpl);
                    Updater.set(setLocals, boxLocals, composerImpl);
                    NodeUpdates.updateCompositeKeyHash(boxHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
                    Updater.set(setModifier, boxModifier, composerImpl);
                    Object resolverInstance = IconResolver.INSTANCE;
                    // Passes the settings' bot icon key (null when settings are null) and a
                    // default icon to `IconResolver`, and draws the result at 16 units in the
                    // accent color. The next two `end` calls close the box node and then the
                    // replace group.
                    IconKt.Icon(IconResolver.resolve(settings != null ? settings.getBotIconKey() : null, TelegramIconKt.telegramIcon()), null, SizeKt.size(modifier, 16), color, composerImpl, 3504, 0);
                    composerImpl.end(true);
                    composerImpl.end(false);
                }
                String channelUrl;
                // Same absent-if-null-or-empty rule as the bot URL, applied to the channel link.
                if (settings == null || (channelUrl = settings.getChannelUrl()) == null || channelUrl.length() <= 0) {
                    channelUrl = null;
                }
                if (channelUrl == null) {
                    composerImpl.startReplaceGroup(-1299163582);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-1299163581);
                    Modifier buttonSize = SizeKt.size(modifier, 36);
                    float cornerRadius = 10;
                    Modifier background = DecorationModifiers.background(DecorationModifiers.border(DrawModifiers.clip(buttonSize, RoundedCornerShapeKt.RoundedCornerShape(cornerRadius)), 1, color, RoundedCornerShapeKt.RoundedCornerShape(cornerRadius)),
                            ColorUtils.copy(surface, 0.4F, 0.0F, 14), rectangleShape);
                    boolean invalid = composerImpl.changedInstance(context) | composerImpl.changed(channelUrl);
                    Object onClick = composerImpl.rememberedValue();
                    if (invalid || onClick == empty) {
                        // Same remembering rule as the bot button, with the action built from its
                        // own first argument and the channel URL.
                        onClick = new LinkAndClipboardAction(17, context, channelUrl);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    Modifier clickable = ClickableKt.clickable(background, false, null, null, (Function0) onClick, 15);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
                    int boxHash = Long.hashCode(composerImpl.compositeKeyHash);
                    CompositionLocalMap boxLocals = composerImpl.currentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier(clickable, composerImpl);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(setMeasurePolicy, boxPolicy, composerImpl);
                    Updater.set(setLocals, boxLocals, composerImpl);
                    NodeUpdates.updateCompositeKeyHash(boxHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
                    Updater.set(setModifier, boxModifier, composerImpl);
                    Object resolverInstance = IconResolver.INSTANCE;
                    // The channel icon comes from the settings' channel icon key with a default
                    // icon, drawn at 18 units rather than the bot icon's 16.
                    IconKt.Icon(IconResolver.resolve(settings != null ? settings.getChannelIconKey() : null, ChatIconKt.chatIcon()), null, SizeKt.size(modifier, 18), color, composerImpl, 3504, 0);
                    composerImpl.end(true);
                    composerImpl.end(false);
                }
                String supportUrl;
                // Same absent-if-null-or-empty rule, applied to the support link.
                if (settings == null || (supportUrl = settings.getSupportUrl()) == null || supportUrl.length() <= 0) {
                    supportUrl = null;
                }
                if (supportUrl == null) {
                    composerImpl.startReplaceGroup(-1297760801);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-1297760800);
                    Modifier buttonSize = SizeKt.size(modifier, 36);
                    float cornerRadius = 10;
                    Modifier background = DecorationModifiers.background(DecorationModifiers.border(DrawModifiers.clip(buttonSize, RoundedCornerShapeKt.RoundedCornerShape(cornerRadius)), 1, color, RoundedCornerShapeKt.RoundedCornerShape(cornerRadius)),
                            ColorUtils.copy(surface, 0.4F, 0.0F, 14), rectangleShape);
                    boolean invalid = composerImpl.changedInstance(context) | composerImpl.changed(supportUrl);
                    Object onClick = composerImpl.rememberedValue();
                    if (invalid || onClick == empty) {
                        // Rebuilt only when the context instance or the support URL changes.
                        onClick = new LinkAndClipboardAction(18, context, supportUrl);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    Modifier clickable = ClickableKt.clickable(background, false, null, null, (Function0) onClick, 15);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
                    int boxHash = Long.hashCode(composerImpl.compositeKeyHash);
                    CompositionLocalMap boxLocals = composerImpl.currentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier(clickable, composerImpl);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(setMeasurePolicy, boxPolicy, composerImpl);
                    Updater.set(setLocals, boxLocals, composerImpl);
                    NodeUpdates.updateCompositeKeyHash(boxHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
                    Updater.set(setModifier, boxModifier, composerImpl);
                    Object resolverInstance = IconResolver.INSTANCE;
                    // The support icon comes from the settings' support icon key with a default
                    // icon, at 18 units in the accent color.
                    IconKt.Icon(IconResolver.resolve(settings != null ? settings.getSupportIconKey() : null, SupportIconKt.supportIcon()), null, SizeKt.size(modifier, 18), color, composerImpl, 3504, 0);
                    composerImpl.end(true);
                    composerImpl.end(false);
                }
                // Closes the subscribed replace group opened before the three link checks.
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1296406658);
                // Unsubscribed button: the same 36-unit rounded box with the surface fill, but
                // with no border.
                Modifier background = DecorationModifiers.background(DrawModifiers.clip(SizeKt.size(modifier, 36), RoundedCornerShapeKt.RoundedCornerShape(10)), ColorUtils.copy(surface, 0.4F, 0.0F, 14), rectangleShape);
                boolean contextChanged = composerImpl.changedInstance(context);
                Object onClick = composerImpl.rememberedValue();
                // Depends only on the context, so a new context instance is the only thing that
                // rebuilds the remembered action.
                if (contextChanged || onClick == empty) {
                    onClick = new ExternalLinkAction(context, 13);
                    composerImpl.updateRememberedValue(onClick);
                }
                Modifier clickable = ClickableKt.clickable(background, false, null, null, (Function0) onClick, 15);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
                int boxHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalMap boxLocals = composerImpl.currentCompositionLocalMap();
                Modifier boxModifier = ComposedModifierKt.materializeModifier(clickable, composerImpl);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(setMeasurePolicy, boxPolicy, composerImpl);
                Updater.set(setLocals, boxLocals, composerImpl);
                NodeUpdates.updateCompositeKeyHash(boxHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
                Updater.set(setModifier, boxModifier, composerImpl);
                ImageVector globeIcon = GlobeIconKt.globeIcon();
                long mutedForeground = colors.mutedForeground;
                // The globe icon uses the muted color rather than the accent color of the
                // subscribed buttons.
                IconKt.Icon(globeIcon, null, SizeKt.size(modifier, 18), mutedForeground, composerImpl, 432, 0);
                composerImpl.end(true);
                composerImpl.end(false);
            }
            // The first `end` closes the link-cluster row and the second closes the header row.
            composerImpl.end(true);
            composerImpl.end(true);
            LayoutKt.Spacer(SizeKt.height(modifier, spacing), composerImpl);
            boolean expanded = this.expanded;
            boolean showBanner = this.showBanner;
            // The key -1169558435 wraps the whole stats section when shown; the else branch emits
            // an empty group under a different key.
            if (!expanded) {
                composerImpl.startReplaceGroup(-1169558435);
                // Full-width row with 16 units of horizontal padding.
                Modifier statsPadding = LayoutKt.paddingSymmetric(SizeKt.fillMaxWidth(modifier, 1.0F), 16, 0.0F, 2);
                State expandedState = this.expandedState;
                // Stats stay in the layout but are hidden while disconnected
                Modifier statsModifier = DrawModifiers.alpha(statsPadding, ((ConnectionState) expandedState.getValue()).isActive() ? 1.0F : 0.0F);
                // Space-evenly arrangement for the three equally weighted cells: upload, duration
                // and download.
                RowMeasurePolicy statsPolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceEvenly, centerVertically, composerImpl, 54);
                int statsHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalMap statsLocals = composerImpl.currentCompositionLocalMap();
                Modifier statsMaterialized = ComposedModifierKt.materializeModifier(statsModifier, composerImpl);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(setMeasurePolicy, statsPolicy, composerImpl);
                Updater.set(setLocals, statsLocals, composerImpl);
                NodeUpdates.updateCompositeKeyHash(statsHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
                Updater.set(setModifier, statsMaterialized, composerImpl);
                // A weight of 1 on each of the three cells gives each one a third of the row
                // width.
                Modifier uploadWeight = WeightKt.weight(1.0F);
                HorizontalOrVerticalArrangement center = Arrangement.Center;
                RowMeasurePolicy uploadPolicy = RowKt.rowMeasurePolicy(center, centerVertically, composerImpl, 54);
                int uploadHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalMap uploadLocals = composerImpl.currentCompositionLocalMap();
                Modifier uploadModifier = ComposedModifierKt.materializeModifier(uploadWeight, composerImpl);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(setMeasurePolicy, uploadPolicy, composerImpl);
                Updater.set(setLocals, uploadLocals, composerImpl);
                NodeUpdates.updateCompositeKeyHash(uploadHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
                Updater.set(setModifier, uploadModifier, composerImpl);
                ImageVector uploadIcon = UploadIconKt.uploadIcon();
                float iconSize = 14;
                IconKt.Icon(uploadIcon, null, SizeKt.size(modifier, iconSize), colors.primary, composerImpl, 432, 0);
                float smallGap = 4;
                LayoutKt.Spacer(SizeKt.width(modifier, smallGap), composerImpl);
                State summaryState = this.summaryState;
                ConnectionStats uploadStats = (ConnectionStats) summaryState.getValue();
                uploadStats.getClass();
                int formatterLoaded = ByteCountFormatter.unitIndex;
                // The upload byte count from the current stats, formatted by `ByteCountFormatter`.
                String uploadText = ByteCountFormatter.formatBytesAppended(uploadStats.getUploadBytes());
                long uploadTextSize = TextUnitKt.getSp(12);
                FontWeight bold = FontWeight.Bold;
                long foreground = colors.foreground;
                GenericFontFamily defaultFamily = FontFamilies.Default;
                // Drawn at 12 sp in bold; its arguments differ from the duration text in the 3 and
                // 1 values passed at the same positions as the download text, and in the extra
                // flags that go with them.
                TextKt.Text(uploadText, null, foreground, uploadTextSize, bold, defaultFamily, 0L, null, 0L, 3, false, 1, 0, null, composerImpl, 1597440, 28032, 233258);
                composerImpl.end(true);
                Modifier durationWeight = WeightKt.weight(1.0F);
                RowMeasurePolicy durationPolicy = RowKt.rowMeasurePolicy(center, centerVertically, composerImpl, 54);
                int durationHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalMap durationLocals = composerImpl.currentCompositionLocalMap();
                Modifier durationModifier = ComposedModifierKt.materializeModifier(durationWeight, composerImpl);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(setMeasurePolicy, durationPolicy, composerImpl);
                Updater.set(setLocals, durationLocals, composerImpl);
                NodeUpdates.updateCompositeKeyHash(durationHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
                Updater.set(setModifier, durationModifier, composerImpl);
                IconKt.Icon(ClockIconKt.clockIcon(), null, SizeKt.size(modifier, iconSize), colors.mutedForeground, composerImpl, 432, 0);
                LayoutKt.Spacer(SizeKt.width(modifier, smallGap), composerImpl);
                // Built from the timestamp state and the duration value; the duration text is 13
                // sp, one size larger than the byte counts.
                String formatDuration = HomeScreenKt.formatDuration((Long) timestampState.getValue(), ((Number) this.durationState.getValue()).longValue());
                long durationTextSize = TextUnitKt.getSp(13);
                TextKt.Text(formatDuration, null, colors.foreground, durationTextSize, bold, defaultFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 261930);
                composerImpl.end(true);
                Modifier downloadWeight = WeightKt.weight(1.0F);
                RowMeasurePolicy downloadPolicy = RowKt.rowMeasurePolicy(center, centerVertically, composerImpl, 54);
                int downloadHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalMap downloadLocals = composerImpl.currentCompositionLocalMap();
                Modifier downloadModifier = ComposedModifierKt.materializeModifier(downloadWeight, composerImpl);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(setMeasurePolicy, downloadPolicy, composerImpl);
                Updater.set(setLocals, downloadLocals, composerImpl);
                NodeUpdates.updateCompositeKeyHash(downloadHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
                Updater.set(setModifier, downloadModifier, composerImpl);
                IconKt.Icon(ServersIconKt.serversIcon(), null, SizeKt.size(modifier, iconSize), colors.secondary, composerImpl, 432, 0);
                LayoutKt.Spacer(SizeKt.width(modifier, smallGap), composerImpl);
                // Reads `summaryState` again rather than reusing `uploadStats`, so the download
                // figure comes from the value at this point of composition.
                ConnectionStats downloadStats = (ConnectionStats) summaryState.getValue();
                downloadStats.getClass();
                String downloadText = ByteCountFormatter.formatBytesAppended(downloadStats.getDownloadBytes());
                long downloadTextSize = TextUnitKt.getSp(12);
                TextKt.Text(downloadText, null, colors.foreground, downloadTextSize, bold, defaultFamily, 0L, null, 0L, 3, false, 1, 0, null, composerImpl, 1597440, 28032, 233258);
                composerImpl.end(true);
                // The first `end` closes the download cell and the second closes the stats row.
                composerImpl.end(true);
                LayoutKt.Spacer(SizeKt.height(modifier, smallGap), composerImpl);
                int width = screenWidth;
                // Worked example: a width of 700 is not under 640 but is under 740, so the toggle
                // size is 136.
                float buttonSize = width < 640 ? 120 : width < 740 ? 136 : 152;
                Modifier toggleColumn = SizeKt.fillMaxWidth(modifier, 1.0F);
                // Column that centers the toggle and the status line horizontally.
                ColumnMeasurePolicy togglePolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composerImpl, 48);
                int toggleHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalMap toggleLocals = composerImpl.currentCompositionLocalMap();
                Modifier toggleModifier = ComposedModifierKt.materializeModifier(toggleColumn, composerImpl);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(setMeasurePolicy, togglePolicy, composerImpl);
                Updater.set(setLocals, toggleLocals, composerImpl);
                NodeUpdates.updateCompositeKeyHash(toggleHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
                Updater.set(setModifier, toggleModifier, composerImpl);
                ConnectionState connectionState = (ConnectionState) expandedState.getValue();
                State selectedItem = this.selectedItem;
                boolean selectedChanged = composerImpl.changed(selectedItem);
                VpnViewModel navigationHandler = this.navigationHandler;
                // The click action is rebuilt when the selected-item state object changes or the
                // view model instance changes.
                boolean invalid = selectedChanged | composerImpl.changedInstance(navigationHandler);
                Object onToggle = composerImpl.rememberedValue();
                if (invalid || onToggle == empty) {
                    // Bound to both the view model and the selected item; the constant 25 is
                    // passed through unchanged.
                    onToggle = new ActionInvoker(25, navigationHandler, selectedItem);
                    composerImpl.updateRememberedValue(onToggle);
                }
                // Receives the current connection state, the remembered click action, the chosen
                // size, the pinging flag from `isPinging(selectedItem)` and `isHighlighted`.
                UiComponentsKt.VpnToggleButton(connectionState, (Function0) onToggle, null, buttonSize, false, false, HomeScreenKt.isPinging(selectedItem), isHighlighted, composerImpl, 0);
                // Box under the toggle, spaced `gap` units from it, full width and at least 28
                // units high, so the layout keeps its height when the status text changes.
                Modifier statusBox = SizeKt.heightIn(SpacerHelpers.spacedFillMaxWidth(modifier, gap, composerImpl, modifier, 1.0F), 28, 0.0F, 2);
                MeasurePolicy statusPolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
                int statusHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalMap statusLocals = composerImpl.currentCompositionLocalMap();
                Modifier statusModifier = ComposedModifierKt.materializeModifier(statusBox, composerImpl);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(setMeasurePolicy, statusPolicy, composerImpl);
                Updater.set(setLocals, statusLocals, composerImpl);
                NodeUpdates.updateCompositeKeyHash(statusHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
                Updater.set(setModifier, statusModifier, composerImpl);
                Object transitionSpec = composerImpl.rememberedValue();
                // The transition spec has no inputs, so it is built once on the first composition
                // and reused afterwards.
                if (transitionSpec == empty) {
                    transitionSpec = new ClickHandler(16);
                    composerImpl.updateRememberedValue(transitionSpec);
                }
                Function1 transition = (Function1) transitionSpec;
                // The remembered content lambda renders each `statusText` value through
                // `StatusTextContent` with `durationMillis`.
                ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1829297274, new StatusTextContent(durationMillis), composerImpl);
                // Animates between successive `statusText` values using the remembered transition;
                // "statusText" is the animation's label.
                AnimatedContentKt.AnimatedContent(statusText, null, transition, null, "statusText", null, content, composerImpl, 1597824);
                composerImpl.end(true);
                // The first `end` closes the status box and the second closes the toggle column.
                composerImpl.end(true);
                if (showBanner) {
                    composerImpl.startReplaceGroup(-1163758273);
                    // Only when a banner follows: a 4-unit gap in compact layout, otherwise 8
                    // units.
                    LayoutKt.Spacer(SizeKt.height(modifier, compactLayout ? smallGap : gap), composerImpl);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-1163667939);
                    composerImpl.end(false);
                }
                // Closes the stats-section replace group.
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1163654051);
                composerImpl.end(false);
            }
            // The banner row is emitted outside the stats group but under the same condition pair,
            // so `expanded` alone hides it even when `showBanner` is true.
            if (!expanded && showBanner) {
                composerImpl.startReplaceGroup(-1163568584);
                // Full-width flow row with 16 units of horizontal spacing and no vertical spacing;
                // its items come from `FlowContent` over the subscription, error and loading
                // states.
                FlowLayoutKt.FlowRow(SizeKt.fillMaxWidth(modifier, 1.0F), Arrangement.spacedBy(16), Arrangement.spacedBy(0), null, 0, 0,
                        ComposableLambdaKt.rememberComposableLambda(-1534687172, new FlowContent(subscription, errorState, loadingState, 1), composerImpl), composerImpl, 1573302);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1162887235);
                composerImpl.end(false);
            }
            // Closes the outer column opened at the top of the execute branch.
            composerImpl.end(true);
        } else {
            // Skipping keeps the previously emitted UI; none of the fields or state values are
            // read on this path.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
