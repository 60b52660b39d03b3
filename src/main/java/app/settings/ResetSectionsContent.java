/*
 * Builds the bodies of a settings reset screen as two-argument composable lambdas over a composer
 * and a change mask, with the variant choosing one of eight bodies. Variants 0 and 1 draw an icon
 * that follows a boolean state, 2 and 3 wrap those in clickable surfaces by nesting new instances,
 * 4 and 5 draw further surfaces, and 6 and the default draw lists of reset items separated by
 * dividers. Each click handler is a LongP2Continuation over the shared state, created once and
 * kept in the composer's remembered slots. Three vector icons are built on first use and cached in
 * static fields.
 */
package app.settings;

import llc.itdev.incy.R;

import app.layout2.IconKt;
import app.layout2.SurfaceHost;
import app.misc.SniffingActiveIcons;
import app.misc.SniffingIcons;
import app.misc.StringResources;
import app.network.PathBuilder;
import app.ui.SettingsScreenContent;
import app.animation.UiComponentsKt;
import app.ui.theme.ThemeColors;
import app.functions.Function0;
import app.functions.Function2;
import app.text.AnnotatedTextBuilder;
import app.graphics.ColorUtils;
import app.graphics.SolidColor;
import app.icons.BrushIcons;
import app.icons.FragmentationIcons;
import app.icons.NetworkIcons;
import app.icons.RoutingIcons;
import app.icons.ThemeIcons;
import app.icons.TrafficStatsIcons;
import app.icons.TunnelLogIcons;
import app.runtime.ComposerImpl;
import app.runtime.Composer;
import app.runtime.EmptyMarker;
import app.runtime.MutableState2;
import app.core.Unit;
import app.vector.Modifier2;
import app.vector.VectorBuilder;
import app.vector.VectorDefaults;
import app.compose.ComposableLambdas;

/**
 * Invoked with a Composer and an Integer change mask. Each branch runs its body only when
 * shouldExecute allows it and otherwise calls skipToGroupEnd.
 */
public final class ResetSectionsContent implements Function2 {
    public final int variant;
    /**
     * Variants 0 and 1 read this value as a Boolean, variant 4 reads it as a String, and every
     * click handler is given it. The caller must therefore pass a state whose value type matches
     * the variant, or the cast throws ClassCastException.
     */
    public final MutableState2 state;
    /**
     * Supplies textSecondary for the icon tint and accent for the reset items.
     */
    public final ThemeColors settings;

    public ResetSectionsContent(ThemeColors themeColors, MutableState2 mutableState2, int i) {
        // The variant is taken as given, and any value without its own case falls to the default
        // body.
        this.variant = i;
        this.state = mutableState2;
        this.settings = themeColors;
    }

    /**
     * Has the same effect as the first constructor; only the order of the first two parameters
     * differs.
     */
    public ResetSectionsContent(MutableState2 mutableState2, ThemeColors themeColors, int i) {
        this.variant = i;
        this.state = mutableState2;
        this.settings = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // rememberedValue returns this sentinel while a slot holds nothing yet, and it is compared
        // by identity to detect first composition.
        Object empty = EmptyMarker.instance;
        MutableState2 mutableState2 = this.state;
        ThemeColors themeColors = this.settings;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // For example, changed = 2 gives (2 & 3) == 2, so the second argument is false,
                // while changed = 3 gives true. The low bit of the mask is passed as the first
                // argument.
                if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                    break;
                } else {
                    // A true state picks the active icon and false the plain one, tinted with the
                    // theme's secondary text colour.
                    IconKt.Icon(((Boolean) mutableState2.getValue()).booleanValue() ? SniffingActiveIcons.getIcon() : SniffingIcons.getIcon(), null, null, themeColors.textSecondary, composerImpl, 48, 4);
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (!composerImpl2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    composerImpl2.skipToGroupEnd();
                    break;
                } else {
                    // Same body as variant 0. Variant 2 nests this one, and variant 3 nests
                    // variant 0.
                    IconKt.Icon(((Boolean) mutableState2.getValue()).booleanValue() ? SniffingActiveIcons.getIcon() : SniffingIcons.getIcon(), null, null, themeColors.textSecondary, composerImpl2, 48, 4);
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (!composerImpl3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    composerImpl3.skipToGroupEnd();
                    break;
                } else {
                    // rememberedValue takes no key, so slots are matched by call order. The
                    // handler is built only while the slot holds EmptyMarker and is reused on
                    // later compositions.
                    Object onClick = composerImpl3.rememberedValue();
                    if (onClick == empty) {
                        // The tag is 3 here, 2 in variant 3, 5 in variant 4, and 19 to 28 in the
                        // later bodies. Each handler is a separate LongP2Continuation over the
                        // same state.
                        onClick = new LongP2Continuation(mutableState2, 3);
                        composerImpl3.updateRememberedValue(onClick);
                    }
                    // The surface's content is a new instance with variant 1, so this draws the
                    // state-driven icon inside a clickable surface. The nested instance shares
                    // this state and these colours.
                    SurfaceHost.Surface((Function0) onClick, null, false, null, null, ComposableLambdas.composableLambda(358960244, new ResetSectionsContent(themeColors, mutableState2, 1), composerImpl3), composerImpl3, 1572870, 62);
                    break;
                }
            case 3:
                Composer composer4 = (Composer) obj;
                int changed4 = (Integer) obj2;
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                if (!composerImpl4.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    composerImpl4.skipToGroupEnd();
                    break;
                } else {
                    Object onClick2 = composerImpl4.rememberedValue();
                    if (onClick2 == empty) {
                        onClick2 = new LongP2Continuation(mutableState2, 2);
                        composerImpl4.updateRememberedValue(onClick2);
                    }
                    // Identical to variant 2 except for the handler tag and nesting variant 0
                    // instead of 1.
                    SurfaceHost.Surface((Function0) onClick2, null, false, null, null, ComposableLambdas.composableLambda(-333917238, new ResetSectionsContent(themeColors, mutableState2, 0), composerImpl4), composerImpl4, 1572870, 62);
                    break;
                }
            case 4:
                Composer composer5 = (Composer) obj;
                int changed5 = (Integer) obj2;
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                if (!composerImpl5.shouldExecute(changed5 & 1, (changed5 & 3) != 2)) {
                    composerImpl5.skipToGroupEnd();
                    break;
                } else {
                    // The surface appears only when the string state is non-empty. For an empty
                    // string (length 0), an empty group with a different key is opened and closed,
                    // so the composer sees a distinct group for each branch.
                    if (((String) mutableState2.getValue()).length() > 0) {
                        composerImpl5.startReplaceableGroup(-277033043);
                        Object onClick3 = composerImpl5.rememberedValue();
                        if (onClick3 == empty) {
                            onClick3 = new LongP2Continuation(mutableState2, 5);
                            composerImpl5.updateRememberedValue(onClick3);
                        }
                        // The content is a Range10Continuation of tag 6 over the theme colours
                        // only; the state is used only by the click handler.
                        SurfaceHost.Surface((Function0) onClick3, null, false, null, null, ComposableLambdas.composableLambda(241512772, new Range10Continuation(themeColors, 6), composerImpl5), composerImpl5, 1572870, 62);
                        // Each startReplaceableGroup must be matched by endReplaceableGroup before
                        // leaving the branch, including the empty one below.
                        composerImpl5.endReplaceableGroup(false);
                    } else {
                        composerImpl5.startReplaceableGroup(-276562153);
                        composerImpl5.endReplaceableGroup(false);
                    }
                    // Returns directly instead of breaking; the result is the same Unit as the
                    // shared return at the end.
                    return Unit.INSTANCE;
                }
            case 5:
                Composer composer6 = (Composer) obj;
                int changed6 = (Integer) obj2;
                ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                // The condition is written the other way round from the other cases, so here the
                // skip branch is the else.
                if (composerImpl6.shouldExecute(changed6 & 1, (changed6 & 3) != 2)) {
                    Object onClick4 = composerImpl6.rememberedValue();
                    if (onClick4 == empty) {
                        onClick4 = new LongP2Continuation(mutableState2, 19);
                        composerImpl6.updateRememberedValue(onClick4);
                    }
                    // Uses the bordered surface, with a SettingsScreenContent of tag 20 as its
                    // content.
                    SurfaceHost.SurfaceWithBorder((Function0) onClick4, null, false, null, null, null, ComposableLambdas.composableLambda(-1787426002, new SettingsScreenContent(themeColors, 20), composerImpl6), composerImpl6, 805306374, 510);
                    break;
                } else {
                    composerImpl6.skipToGroupEnd();
                    break;
                }
            case 6:
                Composer composer7 = (Composer) obj;
                int changed7 = (Integer) obj2;
                ComposerImpl composerImpl7 = (ComposerImpl) composer7;
                if (!composerImpl7.shouldExecute(changed7 & 1, (changed7 & 3) != 2)) {
                    composerImpl7.skipToGroupEnd();
                    break;
                } else {
                    // Builds four reset items. Each has its own icon, title and subtitle strings,
                    // a fresh ColorUtils wrapping the accent, and its own remembered handler, with
                    // a divider after every item but the last.
                    Modifier2 icon = ThemeIcons.getIcon();
                    long j = themeColors.accent;
                    // The strings are looked up through the composer each time this branch
                    // executes.
                    String string = StringResources.getString(composerImpl7, R.string.reset_theme);
                    String string2 = StringResources.getString(composerImpl7, R.string.reset_theme_subtitle);
                    ColorUtils color = new ColorUtils(j);
                    // Slots are read in call order, so each item's handler occupies the next slot.
                    // Adding, removing or reordering items changes which slot every later item
                    // reads.
                    Object onResetTheme = composerImpl7.rememberedValue();
                    if (onResetTheme == empty) {
                        onResetTheme = new LongP2Continuation(mutableState2, 20);
                        composerImpl7.updateRememberedValue(onResetTheme);
                    }
                    UiComponentsKt.SettingsItem(icon, string, color, string2, null, null, (Function0) onResetTheme, composerImpl7, 1572864, 48);
                    UiComponentsKt.AppDivider(composerImpl7, 0);
                    // The brush icon is built only while BrushIcons.cachedIcon is null and is then
                    // stored there, so later compositions reuse the same vector.
                    Modifier2 modifier2 = BrushIcons.cachedIcon;
                    if (modifier2 == null) {
                        // A vector 24 units in each dimension, filled with solid black.
                        VectorBuilder vectorBuilder = new VectorBuilder("Filled.Brush", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColor solidColor = new SolidColor(ColorUtils.black);
                        // Draws two closed subpaths. The first starts at (7, 14) and the second
                        // moves to (20.71, 4.63); the relative commands are offsets from the
                        // current point.
                        PathBuilder pathStart = AnnotatedTextBuilder.pathStart(7.0f, 14.0f);
                        pathStart.relativeCurveTo(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        pathStart.relativeCurveTo(0.0f, 1.31f, -1.16f, 2.0f, -2.0f, 2.0f);
                        pathStart.relativeCurveTo(0.92f, 1.22f, 2.49f, 2.0f, 4.0f, 2.0f);
                        pathStart.relativeCurveTo(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                        pathStart.relativeCurveTo(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                        pathStart.close();
                        pathStart.moveTo(20.71f, 4.63f);
                        pathStart.relativeLineTo(-1.34f, -1.34f);
                        pathStart.relativeCurveTo(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        pathStart.lineTo(9.0f, 12.25f);
                        pathStart.lineTo(11.75f, 15.0f);
                        pathStart.relativeLineTo(8.96f, -8.96f);
                        pathStart.relativeCurveTo(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        pathStart.close();
                        // The path is added to the builder before build, and the built vector
                        // fills the empty static field shared by all instances.
                        VectorBuilder.addPath(vectorBuilder, pathStart.nodes, 0, solidColor);
                        modifier2 = vectorBuilder.build();
                        BrushIcons.cachedIcon = modifier2;
                    }
                    String string3 = StringResources.getString(composerImpl7, R.string.reset_provider_themes);
                    String string4 = StringResources.getString(composerImpl7, R.string.reset_provider_themes_subtitle);
                    ColorUtils color2 = new ColorUtils(j);
                    Object onResetProviderThemes = composerImpl7.rememberedValue();
                    if (onResetProviderThemes == empty) {
                        onResetProviderThemes = new LongP2Continuation(mutableState2, 21);
                        composerImpl7.updateRememberedValue(onResetProviderThemes);
                    }
                    // The cached or newly built brush vector is the icon of the provider-themes
                    // item.
                    UiComponentsKt.SettingsItem(modifier2, string3, color2, string4, null, null, (Function0) onResetProviderThemes, composerImpl7, 1572864, 48);
                    UiComponentsKt.AppDivider(composerImpl7, 0);
                    Modifier2 modifier3 = FragmentationIcons.getIcon();
                    String string5 = StringResources.getString(composerImpl7, R.string.reset_user_settings);
                    String string6 = StringResources.getString(composerImpl7, R.string.reset_user_settings_subtitle);
                    ColorUtils color3 = new ColorUtils(j);
                    Object onResetUserSettings = composerImpl7.rememberedValue();
                    if (onResetUserSettings == empty) {
                        onResetUserSettings = new LongP2Continuation(mutableState2, 22);
                        composerImpl7.updateRememberedValue(onResetUserSettings);
                    }
                    UiComponentsKt.SettingsItem(modifier3, string5, color3, string6, null, null, (Function0) onResetUserSettings, composerImpl7, 1572864, 48);
                    UiComponentsKt.AppDivider(composerImpl7, 0);
                    // Uses the same lazy build-and-cache as the brush icon, here for
                    // TrafficStatsIcons.cachedIcon.
                    Modifier2 modifier4 = TrafficStatsIcons.cachedIcon;
                    if (modifier4 == null) {
                        VectorBuilder vectorBuilder2 = new VectorBuilder("Filled.QueryStats", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColor solidColor2 = new SolidColor(ColorUtils.black);
                        // Draws four closed subpaths, starting at (19.88, 18.47), (16.08, 18.58),
                        // (15.72, 10.08) and (18.31, 10.58).
                        PathBuilder pathStart2 = AnnotatedTextBuilder.pathStart(19.88f, 18.47f);
                        pathStart2.relativeCurveTo(0.44f, -0.7f, 0.7f, -1.51f, 0.7f, -2.39f);
                        pathStart2.relativeCurveTo(0.0f, -2.49f, -2.01f, -4.5f, -4.5f, -4.5f);
                        pathStart2.relativeQuadTo(-4.5f, 2.01f, -4.5f, 4.5f);
                        pathStart2.relativeQuadTo(2.01f, 4.5f, 4.49f, 4.5f);
                        pathStart2.relativeCurveTo(0.88f, 0.0f, 1.7f, -0.26f, 2.39f, -0.7f);
                        pathStart2.lineTo(21.58f, 23.0f);
                        pathStart2.lineTo(23.0f, 21.58f);
                        pathStart2.lineTo(19.88f, 18.47f);
                        pathStart2.close();
                        pathStart2.moveTo(16.08f, 18.58f);
                        pathStart2.relativeCurveTo(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f);
                        pathStart2.relativeCurveTo(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f);
                        pathStart2.relativeQuadTo(2.5f, 1.12f, 2.5f, 2.5f);
                        pathStart2.curveTo(18.58f, 17.46f, 17.46f, 18.58f, 16.08f, 18.58f);
                        pathStart2.close();
                        pathStart2.moveTo(15.72f, 10.08f);
                        pathStart2.relativeCurveTo(-0.74f, 0.02f, -1.45f, 0.18f, -2.1f, 0.45f);
                        pathStart2.relativeLineTo(-0.55f, -0.83f);
                        pathStart2.relativeLineTo(-3.8f, 6.18f);
                        pathStart2.relativeLineTo(-3.01f, -3.52f);
                        pathStart2.relativeLineTo(-3.63f, 5.81f);
                        pathStart2.lineTo(1.0f, 17.0f);
                        pathStart2.relativeLineTo(5.0f, -8.0f);
                        pathStart2.relativeLineTo(3.0f, 3.5f);
                        pathStart2.lineTo(13.0f, 6.0f);
                        pathStart2.curveTo(13.0f, 6.0f, 15.72f, 10.08f, 15.72f, 10.08f);
                        pathStart2.close();
                        pathStart2.moveTo(18.31f, 10.58f);
                        pathStart2.relativeCurveTo(-0.64f, -0.28f, -1.33f, -0.45f, -2.05f, -0.49f);
                        pathStart2.relativeCurveTo(0.0f, 0.0f, 5.12f, -8.09f, 5.12f, -8.09f);
                        pathStart2.lineTo(23.0f, 3.18f);
                        pathStart2.lineTo(18.31f, 10.58f);
                        pathStart2.close();
                        VectorBuilder.addPath(vectorBuilder2, pathStart2.nodes, 0, solidColor2);
                        modifier4 = vectorBuilder2.build();
                        TrafficStatsIcons.cachedIcon = modifier4;
                    }
                    String string7 = StringResources.getString(composerImpl7, R.string.reset_traffic_stats);
                    String string8 = StringResources.getString(composerImpl7, R.string.reset_traffic_stats_subtitle);
                    ColorUtils color4 = new ColorUtils(j);
                    Object onResetTrafficStats = composerImpl7.rememberedValue();
                    if (onResetTrafficStats == empty) {
                        onResetTrafficStats = new LongP2Continuation(mutableState2, 23);
                        composerImpl7.updateRememberedValue(onResetTrafficStats);
                    }
                    // This is the last item of the list, so no divider follows it.
                    UiComponentsKt.SettingsItem(modifier4, string7, color4, string8, null, null, (Function0) onResetTrafficStats, composerImpl7, 1572864, 48);
                    break;
                }
            default:
                Composer composer8 = (Composer) obj;
                int changed8 = (Integer) obj2;
                ComposerImpl composerImpl8 = (ComposerImpl) composer8;
                if (!composerImpl8.shouldExecute(changed8 & 1, (changed8 & 3) != 2)) {
                    composerImpl8.skipToGroupEnd();
                    break;
                } else {
                    // Builds three reset items the same way as variant 6, with a divider between
                    // each pair.
                    Modifier2 icon2 = NetworkIcons.getIcon();
                    long j2 = themeColors.accent;
                    String string9 = StringResources.getString(composerImpl8, R.string.reset_network);
                    String string10 = StringResources.getString(composerImpl8, R.string.reset_network_subtitle);
                    ColorUtils color5 = new ColorUtils(j2);
                    Object onResetNetwork = composerImpl8.rememberedValue();
                    if (onResetNetwork == empty) {
                        // Tags 26, 27 and 28 go to the network, routing-profiles and tunnel-logs
                        // handlers in that order.
                        onResetNetwork = new LongP2Continuation(mutableState2, 26);
                        composerImpl8.updateRememberedValue(onResetNetwork);
                    }
                    UiComponentsKt.SettingsItem(icon2, string9, color5, string10, null, null, (Function0) onResetNetwork, composerImpl8, 1572864, 48);
                    UiComponentsKt.AppDivider(composerImpl8, 0);
                    // Built lazily and cached in RoutingIcons.cachedIcon like the other vectors,
                    // but the path starts from new PathBuilder(3) and an explicit moveTo rather
                    // than pathStart.
                    Modifier2 modifier5 = RoutingIcons.cachedIcon;
                    if (modifier5 == null) {
                        VectorBuilder vectorBuilder3 = new VectorBuilder("Filled.Map", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColor solidColor3 = new SolidColor(ColorUtils.black);
                        PathBuilder pathBuilder = new PathBuilder(3);
                        // Draws two closed subpaths: the outer one from (20.5, 3) and an inner one
                        // from (15, 19).
                        pathBuilder.moveTo(20.5f, 3.0f);
                        pathBuilder.relativeLineTo(-0.16f, 0.03f);
                        pathBuilder.lineTo(15.0f, 5.1f);
                        pathBuilder.lineTo(9.0f, 3.0f);
                        pathBuilder.lineTo(3.36f, 4.9f);
                        pathBuilder.relativeCurveTo(-0.21f, 0.07f, -0.36f, 0.25f, -0.36f, 0.48f);
                        pathBuilder.lineTo(3.0f, 20.5f);
                        pathBuilder.relativeCurveTo(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f);
                        pathBuilder.relativeLineTo(0.16f, -0.03f);
                        pathBuilder.lineTo(9.0f, 18.9f);
                        pathBuilder.relativeLineTo(6.0f, 2.1f);
                        pathBuilder.relativeLineTo(5.64f, -1.9f);
                        pathBuilder.relativeCurveTo(0.21f, -0.07f, 0.36f, -0.25f, 0.36f, -0.48f);
                        pathBuilder.lineTo(21.0f, 3.5f);
                        pathBuilder.relativeCurveTo(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
                        pathBuilder.close();
                        pathBuilder.moveTo(15.0f, 19.0f);
                        pathBuilder.relativeLineTo(-6.0f, -2.11f);
                        pathBuilder.lineTo(9.0f, 5.0f);
                        pathBuilder.relativeLineTo(6.0f, 2.11f);
                        pathBuilder.lineTo(15.0f, 19.0f);
                        pathBuilder.close();
                        VectorBuilder.addPath(vectorBuilder3, pathBuilder.nodes, 0, solidColor3);
                        modifier5 = vectorBuilder3.build();
                        RoutingIcons.cachedIcon = modifier5;
                    }
                    String string11 = StringResources.getString(composerImpl8, R.string.reset_routing_profiles);
                    String string12 = StringResources.getString(composerImpl8, R.string.reset_routing_profiles_subtitle);
                    ColorUtils color6 = new ColorUtils(j2);
                    Object onResetRoutingProfiles = composerImpl8.rememberedValue();
                    if (onResetRoutingProfiles == empty) {
                        onResetRoutingProfiles = new LongP2Continuation(mutableState2, 27);
                        composerImpl8.updateRememberedValue(onResetRoutingProfiles);
                    }
                    UiComponentsKt.SettingsItem(modifier5, string11, color6, string12, null, null, (Function0) onResetRoutingProfiles, composerImpl8, 1572864, 48);
                    UiComponentsKt.AppDivider(composerImpl8, 0);
                    Modifier2 modifier6 = TunnelLogIcons.getIcon();
                    String string13 = StringResources.getString(composerImpl8, R.string.reset_tunnel_logs);
                    String string14 = StringResources.getString(composerImpl8, R.string.reset_tunnel_logs_subtitle);
                    ColorUtils color7 = new ColorUtils(j2);
                    // Reads the third remembered slot of this branch, which, like the others, is
                    // filled once on first composition.
                    Object onResetTunnelLogs = composerImpl8.rememberedValue();
                    if (onResetTunnelLogs == empty) {
                        onResetTunnelLogs = new LongP2Continuation(mutableState2, 28);
                        composerImpl8.updateRememberedValue(onResetTunnelLogs);
                    }
                    UiComponentsKt.SettingsItem(modifier6, string13, color7, string14, null, null, (Function0) onResetTunnelLogs, composerImpl8, 1572864, 48);
                    break;
                }
        }
        // Every branch except variant 4 breaks to this shared return.
        return Unit.INSTANCE;
    }
}
