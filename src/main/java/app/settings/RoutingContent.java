/*
 * Builds the geo-data part of a routing settings screen as a function of a composer and an Integer
 * of changed bits. It first shows GeoUpdateIntervalPicker, bound to the version state and the
 * profile's lastUpdatedAt, then GeoIP and GeoSite URL fields, each writing back through a setter
 * remembered in the composer, and a hint text. When at least one URL is non-blank, it adds a row
 * whose content depends on the shared states. While isDownloading is true, the row shows a
 * progress indicator. Otherwise it shows either the downloaded status with an optional
 * last-updated time and a button, or a button followed by a weighted spacer. Each button runs a
 * remembered GeoDownloadAction that receives the scope, profile, view model, the isDownloading
 * state and both URL states.
 */
package app.settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.RoutingProfile;

public final class RoutingContent implements functions.SuspendFunction2 {
    /**
     * String state behind the GeoIP URL field; its remembered setter and GeoDownloadAction both
     * receive this same object.
     */
    public final runtime.MutableState2 geoIpUrl$delegate;
    /**
     * Plays the same role as geoIpUrl$delegate, for the GeoSite URL.
     */
    public final runtime.MutableState2 geoSiteUrl$delegate;
    /**
     * Boolean state: while it is true, the row shows only the progress indicator and text.
     * GeoDownloadAction is handed this object.
     */
    public final runtime.MutableState2 isDownloading$delegate;
    /**
     * Read-only Boolean state; when it is true and no download is running, the row shows the
     * status branch with the kind 0 action, otherwise the kind 1 button.
     */
    public final runtime.State isUpdating$delegate;
    /**
     * Read-only Long state of epoch milliseconds; when it is null, the last-updated line is left
     * out.
     */
    public final runtime.State lastUpdated$delegate;
    public final RoutingProfile profile;
    /**
     * Scope handed to GeoDownloadAction; a different instance on a later pass makes the remembered
     * action be rebuilt.
     */
    public final CoroutineScope scope$delegate;
    public final colors.ThemeColors theme;
    /**
     * Long state shown by GeoUpdateIntervalPicker and written through its remembered setter.
     */
    public final runtime.MutableState2 version$delegate;
    public final app.subscription.RoutingViewModel viewModel;

    /**
     * The first three MutableState2 parameters become version, geoIpUrl and geoSiteUrl, and the
     * fourth becomes isDownloading; they share a type, so swapping them at a call site still
     * compiles but mixes up the fields.
     */
    public RoutingContent(RoutingProfile routingProfile, colors.ThemeColors themeColors, runtime.MutableState2 mutableState2, runtime.MutableState2 mutableState22, runtime.MutableState2 mutableState23, CoroutineScope coroutineScope, app.subscription.RoutingViewModel routingViewModel, runtime.MutableState2 mutableState24, runtime.State state, runtime.State state2) {
        this.profile = routingProfile;
        this.theme = themeColors;
        this.version$delegate = mutableState2;
        this.geoIpUrl$delegate = mutableState22;
        this.geoSiteUrl$delegate = mutableState23;
        this.scope$delegate = coroutineScope;
        this.viewModel = routingViewModel;
        this.isDownloading$delegate = mutableState24;
        this.isUpdating$delegate = state;
        this.lastUpdated$delegate = state2;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer = (runtime.Composer) obj;
        int intValue = (Integer) obj2;
        // When bits 0 and 1 of the Integer equal 2 (for example 2 or 6), shouldRun is false; 0, 1
        // or 3 in those bits make it true.
        boolean shouldRun = (intValue & 3) != 2;
        // Bit 0 is the force flag handed to shouldExecute along with shouldRun.
        int force = intValue & 1;
        // Because of this cast, only a ComposerImpl composer works here; any other throws
        // ClassCastException.
        runtime.ComposerImpl impl = (runtime.ComposerImpl) composer;
        if (impl.shouldExecute(force, shouldRun)) {
            runtime.MutableState2 versionState = this.version$delegate;
            Long version = (Long) versionState.getValue();
            RoutingProfile routingProfile = this.profile;
            Long profileValue = routingProfile.lastUpdatedAt;
            // rememberedValue returns the Empty marker on the first pass, and the new setter is
            // stored. No key is checked, so every later pass gets that same setter, bound to the
            // state object captured the first time.
            Object onVersionChange = impl.rememberedValue();
            runtime.EmptyValue empty = runtime.ComposerDefaults.Empty;
            if (onVersionChange == empty) {
                onVersionChange = new app.incy.tasks.StateSetter(versionState, 22);
                impl.updateRememberedValue(onVersionChange);
            }
            RoutingFields.GeoUpdateIntervalPicker(version, profileValue, (Function1) onVersionChange, impl, 384);
            runtime.MutableState2 geoIpState = this.geoIpUrl$delegate;
            String geoIpUrl = (String) geoIpState.getValue();
            Object onGeoIpChange = impl.rememberedValue();
            if (onGeoIpChange == empty) {
                onGeoIpChange = new app.incy.tasks.StateSetter(geoIpState, 23);
                impl.updateRememberedValue(onGeoIpChange);
            }
            RoutingFields.UrlField("GeoIP URL", geoIpUrl, (Function1) onGeoIpChange, true, "https://...geoip.dat", false, impl, 28038, 32);
            float spacing = 12;
            ui.BaseModifier modifier = ui.BaseModifier.INSTANCE;
            // This 12-unit spacer separates the GeoIP field from the GeoSite field.
            layout.Spacers.spacer(layout.Sizes.height(modifier, spacing), impl);
            runtime.MutableState2 geoSiteState = this.geoSiteUrl$delegate;
            String geoSiteUrl = (String) geoSiteState.getValue();
            Object onGeoSiteChange = impl.rememberedValue();
            if (onGeoSiteChange == empty) {
                onGeoSiteChange = new app.incy.tasks.StateSetter(geoSiteState, 24);
                impl.updateRememberedValue(onGeoSiteChange);
            }
            RoutingFields.UrlField("GeoSite URL", geoSiteUrl, (Function1) onGeoSiteChange, true, "https://...geosite.dat", false, impl, 28038, 32);
            String hint = common.SpacedText.spacerThenString(modifier, spacing, impl, R.string.routing_geo_hint, impl);
            long hintSize = units.TextUnits.sp(12);
            colors.ThemeColors themeColors = this.theme;
            material.Texts.text(hint, null, themeColors.textSecondary, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 262122);
            // The download row is shown only when at least one URL is filled in
            if (strings.Strings.isBlank((String) geoIpState.getValue()) && strings.Strings.isBlank((String) geoSiteState.getValue())) {
                // The blank branch still opens and closes its own keyed group, so the two outcomes
                // always occupy distinct groups.
                impl.startReplaceableGroup(1422689336);
                impl.endGroup(false);
            } else {
                // This group stays open until the last two endGroup calls of the branch; the first
                // of those closes the row node and the second closes this group.
                impl.startReplaceableGroup(1414603482);
                float padding = 16;
                ui.Modifier rowModifier = helpers.ModifierHelpers.spacerThenFillWidth(modifier, padding, impl, modifier, 1.0F);
                layout.HorizontalArrangement spaceBetween = layout.Arrangements.SpaceBetween;
                ui.VerticalAlignment centerVertically = ui.Alignments.CenterVertically;
                layout.RowMeasurePolicy rowPolicy = layout.RowPolicies.rowMeasurePolicy(spaceBetween, centerVertically, impl, 54);
                // The key hash is captured before the node starts and is written into the node
                // later through SetKeyHash.
                int keyHash = Long.hashCode(impl.compoundKeyHash);
                internal.LocalMap localMap = impl.currentLocalMap();
                ui.Modifier rowMaterialized = ui.ComposedModifiers.materialize(rowModifier, impl);
                node.UiNode.Companion.getClass();
                node.NodeFactory constructor = node.UiNodeSetters.Constructor;
                // On first insertion a node is created from the constructor; on later passes the
                // existing node is reused. In both cases the setters that follow apply the current
                // policy, locals, key hash and modifier.
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                node.NodeSetter setMeasurePolicy = node.UiNodeSetters.SetMeasurePolicy;
                runtime.Updater.set(setMeasurePolicy, rowPolicy, impl);
                node.NodeSetter setLocalMap = node.UiNodeSetters.SetLocalMap;
                runtime.Updater.set(setLocalMap, localMap, impl);
                Integer keyHashValue = keyHash;
                node.NodeSetter setKeyHash = node.UiNodeSetters.SetKeyHash;
                runtime.Updater.setKeyHash(impl, keyHashValue, setKeyHash);
                node.NodeCallback onDeactivated = node.UiNodeSetters.ApplyOnDeactivated;
                runtime.Updater.init(impl, onDeactivated);
                node.NodeSetter setModifier = node.UiNodeSetters.SetModifier;
                runtime.Updater.set(setModifier, rowMaterialized, impl);
                runtime.MutableState2 downloadingState = this.isDownloading$delegate;
                // While a download is running, neither the status nor either button is composed.
                if ((Boolean) downloadingState.getValue()) {
                    impl.startReplaceableGroup(-1874589424);
                    layout.RowMeasurePolicy progressPolicy = layout.RowPolicies.rowMeasurePolicy(layout.Arrangements.spacedBy(8), centerVertically, impl, 54);
                    int progressKeyHash = Long.hashCode(impl.compoundKeyHash);
                    internal.LocalMap progressLocals = impl.currentLocalMap();
                    ui.Modifier progressModifier = ui.ComposedModifiers.materialize(modifier, impl);
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    runtime.Updater.set(setMeasurePolicy, progressPolicy, impl);
                    runtime.Updater.set(setLocalMap, progressLocals, impl);
                    composehelpers.NodeUpdates.setKeyHashAndInit(progressKeyHash, impl, setKeyHash, impl, onDeactivated);
                    runtime.Updater.set(setModifier, progressModifier, impl);
                    material.ProgressIndicators.circular(layout.Sizes.size(modifier, padding), themeColors.accent, 2, 0L, 0, 0.0F, impl, 390, 56);
                    String downloadingText = app.misc.StringResources.stringResource(impl, R.string.routing_downloading);
                    long downloadingSize = units.TextUnits.sp(13);
                    material.Texts.text(downloadingText, null, themeColors.textMuted, downloadingSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 262122);
                    // The first call closes the progress row node opened by startReusableNode, and
                    // the second closes this branch's replaceable group; every node here is closed
                    // with true and every replaceable group with false.
                    impl.endGroup(true);
                    impl.endGroup(false);
                } else {
                    // The local is named downloaded but holds isUpdating; true selects the status
                    // branch.
                    boolean downloaded = (Boolean) this.isUpdating$delegate.getValue();
                    CoroutineScope coroutineScope = this.scope$delegate;
                    app.subscription.RoutingViewModel routingViewModel = this.viewModel;
                    if (downloaded) {
                        impl.startReplaceableGroup(-1873584683);
                        // The column holds the status row and the optional last-updated line, and
                        // it closes before the button. The button then sits beside the column in
                        // the outer row.
                        layout.ColumnMeasurePolicy columnPolicy = layout.ColumnPolicies.columnMeasurePolicy(layout.Arrangements.Top, ui.Alignments.Start, impl, 0);
                        int columnKeyHash = Long.hashCode(impl.compoundKeyHash);
                        internal.LocalMap columnLocals = impl.currentLocalMap();
                        ui.Modifier columnModifier = ui.ComposedModifiers.materialize(modifier, impl);
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        runtime.Updater.set(setMeasurePolicy, columnPolicy, impl);
                        runtime.Updater.set(setLocalMap, columnLocals, impl);
                        composehelpers.NodeUpdates.setKeyHashAndInit(columnKeyHash, impl, setKeyHash, impl, onDeactivated);
                        runtime.Updater.set(setModifier, columnModifier, impl);
                        layout.RowMeasurePolicy statusPolicy = layout.RowPolicies.rowMeasurePolicy(layout.Arrangements.spacedBy(6), centerVertically, impl, 54);
                        int statusKeyHash = Long.hashCode(impl.compoundKeyHash);
                        internal.LocalMap statusLocals = impl.currentLocalMap();
                        ui.Modifier statusModifier = ui.ComposedModifiers.materialize(modifier, impl);
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        runtime.Updater.set(setMeasurePolicy, statusPolicy, impl);
                        runtime.Updater.set(setLocalMap, statusLocals, impl);
                        composehelpers.NodeUpdates.setKeyHashAndInit(statusKeyHash, impl, setKeyHash, impl, onDeactivated);
                        runtime.Updater.set(setModifier, statusModifier, impl);
                        vector.ImageVector checkIcon = components.CheckCircleIcon.getVector();
                        long successColor = themeColors.success;
                        material.Icons.icon(checkIcon, null, layout.Sizes.size(modifier, 14), successColor, impl, 432, 0);
                        String downloadedText = app.misc.StringResources.stringResource(impl, R.string.routing_geo_data_downloaded);
                        long downloadedSize = units.TextUnits.sp(13);
                        material.Texts.text(downloadedText, null, themeColors.success, downloadedSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 262122);
                        impl.endGroup(true);
                        Number lastUpdated = (Long) this.lastUpdated$delegate.getValue();
                        // A null timestamp produces an empty keyed group, the same way the
                        // blank-URL case does.
                        if (lastUpdated == null) {
                            impl.startReplaceableGroup(1408378479);
                            impl.endGroup(false);
                        } else {
                            impl.startReplaceableGroup(1408378480);
                            Object[] formatArgs = new Object[1];
                            long updatedAt = lastUpdated.longValue();
                            // Formatted with the pattern dd.MM.yyyy HH:mm in the default locale
                            // and time zone; a new SimpleDateFormat is built each time this branch
                            // runs.
                            formatArgs[0] = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(new Date(updatedAt));
                            String lastUpdatedText = app.misc.StringResources.formattedStringResource(R.string.routing_last_updated, formatArgs, impl);
                            long lastUpdatedSize = units.TextUnits.sp(11);
                            material.Texts.text(lastUpdatedText, null, themeColors.textSecondary, lastUpdatedSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 262122);
                            impl.endGroup(false);
                        }
                        impl.endGroup(true);
                        // The single | runs all three changedInstance checks on every pass; with
                        // || the later checks would be skipped once an earlier one reported a
                        // change.
                        boolean inputsChanged = impl.changedInstance(coroutineScope) | impl.changedInstance(routingProfile) | impl.changedInstance(routingViewModel);
                        Object onClick = impl.rememberedValue();
                        // A new action replaces the remembered one on the first pass or when the
                        // scope, profile or view model instance differs; the three states passed
                        // in are not among the checked inputs.
                        if (inputsChanged || onClick == empty) {
                            // The trailing 0 here and the 1 in the other branch make the two
                            // buttons build different GeoDownloadAction variants from the same
                            // inputs.
                            GeoDownloadAction action = new GeoDownloadAction(coroutineScope, routingProfile, routingViewModel, downloadingState, geoIpState, geoSiteState, 0);
                            impl.updateRememberedValue(action);
                            onClick = action;
                        }
                        material.Buttons.button((functions.Function0) onClick, null, false, null, null, null,
                                internal.ComposableLambdas.remember(1492130570, new buttons.ButtonLabel(themeColors, 16), impl), impl, 805306368, 510);
                        impl.endGroup(false);
                    } else {
                        impl.startReplaceableGroup(-1869103385);
                        // Same remember pattern as the status branch, but it sits in a different
                        // group, so it keeps its own remembered action.
                        boolean inputsChanged = impl.changedInstance(coroutineScope) | impl.changedInstance(routingProfile) | impl.changedInstance(routingViewModel);
                        Object onClick = impl.rememberedValue();
                        if (inputsChanged || onClick == empty) {
                            GeoDownloadAction action = new GeoDownloadAction(coroutineScope, routingProfile, routingViewModel, downloadingState, geoIpState, geoSiteState, 1);
                            impl.updateRememberedValue(action);
                            onClick = action;
                        }
                        material.Buttons.button((functions.Function0) onClick, null, false, null, null, null,
                                internal.ComposableLambdas.remember(1800758442, new buttons.ButtonLabel(themeColors, 17), impl), impl, 805306368, 510);
                        if (!(1.0F > 0.0)) {
                            checks.Preconditions.requireFailed("invalid weight; must be greater than zero");
                        }
                        // This weight-1 spacer with the fill flag set follows the button inside
                        // the outer row.
                        layout.Spacers.spacer(new layout.LayoutWeightElement(1.0F, true), impl);
                        impl.endGroup(false);
                    }
                }
                // These calls close the outer row node and then the non-blank group opened at the
                // start of this branch.
                impl.endGroup(true);
                impl.endGroup(false);
            }
        } else {
            // Taken when shouldExecute returns false: none of the fields, texts or rows above run
            // on this pass.
            impl.skipToGroupEnd();
        }
        return core.Unit.INSTANCE;
    }
}
