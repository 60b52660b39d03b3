/*
 * Compose UI for the settings area: finding and sharing log files, a help sheet that lists URL
 * schemes, small reusable rows (chip, HWID row, divider, switch), the scrolling settings list and
 * a full-screen tunnel log viewer. The log helpers share state with their callers through
 * MutableState2 and ProgressBar holders. refreshLogFiles writes the file list and clamps the
 * selected index, and shareSelectedLog reads both and replaces any stored job. Many public methods
 * only forward, under another name, to AppScreensKt, AboutRows, ConnectionSettingsKt or
 * ComposeUtilsParts. Each composable body written here, except drawablePainter, ends by storing a
 * restart block built from its own arguments.
 */
package app.settings;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.compose.runtime.ComposableLambdas;
import app.compose.runtime.ComposerEmpty;
import app.compose.runtime.ComposerUpdater;
import app.compose.runtime.MutableState2;
import app.compose.runtime.ProgressBar;
import app.compose.runtime.ScopeUpdate;
import app.coroutines.DimensionsKt;
import app.dispatch4.ConnectionJob;
import app.dispatch4.CoroutineLauncher;
import app.hash.HashUtils;
import app.incy.tasks.RoutingScreenLambda;
import app.layout2.SurfaceHost;
import app.layout2.TextKt2;
import app.misc.BitmapConverter;
import app.misc.ListUtils;
import app.misc.StringResources;
import app.motion2.Background2;
import app.motion2.ComposeModifiers;
import app.navigation.LocalProvidersKt;
import app.navigation.Navigator;
import app.text.AnnotatedTextBuilder;
import app.threading.ThreadLocals;
import app.telrovik.IncyLog;
import app.ui.ActionSheetLambda;
import app.ui.DelegatingAction;
import app.ui.Modifier2;
import app.ui.ScreenContentLambda2;
import app.ui.TaskDispatcher;
import app.ui.checks.InlineChecks;
import app.ui.colors.ColorStop;
import app.ui.defaults.DefaultModifiers;
import app.ui.defaults.ModalSheetHost;
import app.ui.foundation.Box;
import app.ui.foundation.ColumnKt2;
import app.ui.foundation.LayoutPlacer;
import app.ui.foundation.PaddingKt2;
import app.ui.foundation.RowScopeWeight;
import app.ui.graphics.ColorUtils;
import app.ui.graphics.PainterWrapper;
import app.ui.layout.PaddingHelpers;
import app.ui.modifier.AlignmentCompanion;
import app.ui.modifier.ModifierCompanion;
import app.ui.modifier.ModifierKt;
import app.ui.modifier.VerticalAlignment;
import app.ui.node.NodeConstructor;
import app.ui.sheet.PresentationOptions;
import app.ui.text.FontWeight2;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;
import app.ui.unit.DpUnit;
import app.ui.unit.DpValue;
import app.ui.vector.VectorIcon;
import app.util.AnnotationRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.R;

import androidx.lifecycle.ViewModelStoreOwner;
import app.effects.ListScrollEffect;
import app.subscription.MainViewModel;
import app.subscription.SettingsViewModel;
import app.ui.theme.ConnectionHolder;
import app.ui.theme.ConnectionLocal;
import checks.Checks;
import composable.ComposableLambda;
import core.Unit;
import drawing.BackgroundKt;
import extras.ViewModelExtras;
import functions.Function0;
import functions.Function2;
import graphics.Colors;
import insets.BarInsets;
import koincompose.KoinScopeKt;
import koinscope.Scope;
import koinvm.DefaultExtrasKt;
import koinvm.ResolveViewModelKt;
import kotlin.jvm.internal.Reflection;
import layout.Arrangements;
import layout.PaddingValues;
import layout.PaddingValuesKt;
import layout.SizeKt;
import layout.SpacedArrangement;
import layout.VerticalArrangement;
import lazy.ListState;
import lazy.ListStateKt;
import lists.LazyColumnKt;
import material.SwitchDefaults;
import material.SwitchKt;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.RecomposeScope;
import runtime.RuntimeKt;
import app.config.ui.TabBarKt;
import ui.Modifier;
import viewmodel.LocalViewModelStoreOwner;

import app.keys.ListItem;
import app.keys.RouteLogParser;
import app.ui.ContextListAction;
import app.ui.ScreenLambda;
import app.ui.components.LogFilterBarKt;
import app.animation.ResourceUtils;
import app.layout2.b7_2;
import kotlin.coroutines.CoroutineContext;
import na.cc_2;
import na.fe_2;
import na.ve_2;
import na.xb_2;
import app.misc.dh_2;
import app.misc.pe_2;
import app.misc.sg_2;
import app.coroutines.d6_2;
import app.coroutines.e6_2;
import app.coroutines.u6_2;
import app.logging.LogLevel;

// Settings screen composables: the log file list, the URL scheme help screen and small rows
// shared by those screens.
public abstract class ComposeUtils {

    /**
     * Returns the state's current value cast to List, with no copy. A value of another type throws
     * ClassCastException. TunnelLogsScreen also reads its remembered log-lines state through this
     * method, so the name says nothing about the element type.
     */
    public static final List logFilesOf(MutableState2 state) {
        return (List) state.getValue();
    }

    /**
     * Scans the logs folder under the app files directory and publishes the result to logFiles as
     * ColorStop(label, file) entries in a fixed order: xray.log, then the rotated xray files for i
     * = 1..5, then tunnel.log. Files that do not exist are left out, so the list can be empty.
     * Afterwards the selection is clamped into range. Example: selected index 3 with only xray.log
     * and tunnel.log found gives size 2, so the index is reset to 0. An empty list also resets any
     * index to 0.
     */
    public static final void refreshLogFiles(Context context, MutableState2 logFiles,
                                             ProgressBar selectedFile) {
        // The folder is only read here and nothing creates it. If it does not exist, every
        // File.exists check below is false and the scanned list stays empty.
        File logsDir = new File(context.getFilesDir(), "logs");
        ArrayList mutable = new ArrayList<>();
        // files and mutable are the same ArrayList object, so the entries added through mutable
        // are the ones published through files.
        List files = mutable;
        File xrayLog = new File(logsDir, "xray.log");
        if (xrayLog.exists()) {
            // The live log's label is the file name followed by the localized current-log word in
            // parentheses, which sets it apart from the rotated copies listed after it.
            String label = AnnotationRegistry.concat(
                    "xray.log (", context.getString(R.string.tunnel_logs_current), ")");
            mutable.add(new ColorStop(label, xrayLog));
        }
        // Indices 1 to 5 are checked independently, so a gap does not stop the scan. With files
        // present for i = 1 and i = 3, both are listed and i = 2 is skipped.
        int i = 1;
        while (i < 6) {
            File rotated = new File(logsDir, AnnotatedTextBuilder.numberedName(i, "xray_", ".log"));
            if (rotated.exists()) {
                // The label is built with the same arguments as the file name, so a rotated
                // entry's label equals its file name.
                String label = AnnotatedTextBuilder.numberedName(i, "xray_", ".log");
                mutable.add(new ColorStop(label, rotated));
            }
            i++;
        }
        File tunnelLog = new File(logsDir, "tunnel.log");
        if (tunnelLog.exists()) {
            mutable.add(new ColorStop("tunnel.log", tunnelLog));
        }
        // When incy.log is present, IncyLog supplies the list instead of the files found above.
        File incyLog = new File(logsDir, "incy.log");
        // This list replaces the scanned one entirely, even when the scan found files, and the
        // scanned list is then dropped.
        if (incyLog.exists()) {
            logFiles.setValue(IncyLog.readLogFiles());
        } else {
            logFiles.setValue(files);
        }
        // The clamp reads logFiles after the write above, so it checks the size of whichever list
        // was published. The test is >=, so an index equal to the size, one past the end, is also
        // reset to 0.
        if (selectedFile.get() >= ((List) logFiles.getValue()).size()) {
            selectedFile.set(0);
        }
    }

    /**
     * Launches a coroutine in scope that runs SelectedLogTask for the currently selected file and
     * reports through shareError. Any job still stored in shareJob gets a cancel call first. The
     * new job then replaces it in shareJob, so only the newest job stays stored.
     */
    public static final void shareSelectedLog(
            CoroutineScope scope, MutableState2 logFiles,
            ProgressBar selectedFile, MutableState2 shareJob,
            MutableState2 shareError) {
        List files = (List) logFiles.getValue();
        // The entry comes from pe.s_2.M given the selected index and the list. The code expects
        // either a ColorStop or null there.
        ColorStop index = (ColorStop) pe.s_2.M(selectedFile.get(), files);
        File file = null;
        // With no entry, for example when the list is empty, file stays null and the task is still
        // launched, so SelectedLogTask receives a null file.
        if (index != null) {
            file = (File) index.file;
        }
        ConnectionJob current = (ConnectionJob) shareJob.getValue();
        // Cancelling first asks a previous task to stop before the replacement starts, instead of
        // letting both run to completion against the same shareError state.
        if (current != null) {
            current.cancel(null);
        }
        // The job is stored in shareJob, so the next call to this method finds it and cancels it.
        shareJob.setValue(CoroutineLauncher.launch(scope, null, null,
                new SelectedLogTask(file, shareError, null, 0), 3));
    }

    /**
     * Draws one titled group of the URL scheme help. First comes an 11 sp medium title in the
     * tertiary text color, then a full-width card on the surface color holding one clickable row
     * per scheme. Rows after the first are preceded by a divider in the border color at 30% alpha.
     * Each row shows the scheme in 14 sp primary text, an optional 11 sp description and an 18 dp
     * icon after a weighted column. Clicking a row runs a TaskDispatcher built from onCopy and
     * that row's item.
     */
    public static final void UrlSchemeGroupCard(
            URLSchemeSection section, ThemeColors colors, Function1 onCopy,
            o2.p_2 composer, int flags) {
        c3.h_2 columnAlignment = AlignmentCompanion.CenterHorizontally;
        o2.t_2 impl = (o2.t_2) composer;
        impl.e0(-1536854901);
        // Each parameter contributes one pair of bits, chosen by the composer's comparison with
        // the previous call: 4 or 2 for section, 32 or 16 for colors, 256 or 128 for onCopy.
        // Worked: when all three compare unchanged, the added bits are 2 | 16 | 128 = 146 = 0x92.
        int modifierBits = flags | (impl.h(section) ? 4 : 2)
                | (impl.h(colors) ? 32 : 16)
                | (impl.h(onCopy) ? 256 : 128);
        // 0x93 keeps bit 0 and the low bit of each pair. In the all-unchanged case with bit 0 of
        // flags clear, the masked value equals 146, the second argument is false, and the else
        // branch calls impl.V() instead of emitting the card.
        if (impl.S(modifierBits & 1, (modifierBits & 0x93) != 146)) {
            l1.v_2 columnPolicy = ColumnKt2.columnMeasurePolicy(l1.h_2.g(8), columnAlignment, impl, 6);
            // Every layout node in this method repeats one sequence: a measure policy, the hash of
            // impl.T, impl.l(), the materialized modifier, impl.g0(), then impl.k(ctor) or
            // impl.p0() depending on impl.S, then the ComposerUpdater setters. Sibling nodes
            // differ only in their policy and modifier.
            int hash = Long.hashCode(impl.T);
            w2.i_2 compCtx = impl.l();
            // emptyModifier is the base every child modifier here starts from, so no styling leaks
            // from one child into another.
            ModifierCompanion emptyModifier = ModifierCompanion.Base;
            Modifier2 mod = ModifierKt.materialize(emptyModifier, impl);
            NodeConstructor ctor = b4.j_2.b;
            impl.g0();
            if (impl.S) {
                impl.k(ctor);
            } else {
                impl.p0();
            }
            ComposerUpdater.set(b4.j_2.f, columnPolicy, impl);
            ComposerUpdater.set(b4.j_2.e, compCtx, impl);
            ComposerUpdater.set(impl, hash, b4.j_2.g);
            ComposerUpdater.init(impl, b4.j_2.h);
            ComposerUpdater.set(b4.j_2.d, mod, impl);
            String title = section.title;
            long titleSp = DimensionsKt.sp(11);
            FontWeight2 titleWeight = FontWeight2.Medium;
            long titleColor = colors.textTertiary;
            // The title is padded by PaddingKt2.padding with 4 and mask 14. It is not clickable;
            // only the scheme rows below are.
            TextKt2.Text(title, PaddingKt2.padding(emptyModifier, 4, 0.0F, 0.0F, 0.0F, 14), titleColor,
                    titleSp, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                    1597488, 0, 262056);
            // dp12 is shared by the card padding, the divider's padding and each row's vertical
            // padding, so changing it changes all three together.
            float dp12 = 12;
            Modifier2 fullWidth = app.ui.foundation.ModifierKt.fillMaxWidth(emptyModifier, 1.0F);
            // Card modifier chain: full width, 12 dp padding through PaddingHelpers, then the
            // surface color background with shape j3.b0_2.b.
            Modifier2 cardBackground = Background2.background(
                    PaddingHelpers.padding(fullWidth, DpUnit.dp(dp12)), colors.surface, j3.b0_2.b);
            l1.v_2 listPolicy = ColumnKt2.columnMeasurePolicy(l1.h_2.c, columnAlignment, impl, 0);
            int hash2 = Long.hashCode(impl.T);
            w2.i_2 compCtx2 = impl.l();
            Modifier2 mod2 = ModifierKt.materialize(cardBackground, impl);
            impl.g0();
            if (impl.S) {
                impl.k(ctor);
            } else {
                impl.p0();
            }
            ComposerUpdater.set(b4.j_2.f, listPolicy, impl);
            ComposerUpdater.set(b4.j_2.e, compCtx2, impl);
            AnnotatedTextBuilder.setCompositeKey(hash2, impl, b4.j_2.g, impl, b4.j_2.h);
            ComposerUpdater.set(b4.j_2.d, mod2, impl);
            impl.c0(-1448549289);
            // The loop keeps a manual index so that dividers are drawn only between rows. For
            // three schemes, indices 1 and 2 get a divider and index 0 does not.
            Iterator iter = section.schemes.iterator();
            int index = 0;
            while (iter.hasNext()) {
                Object entry = iter.next();
                int nextIdx = index + 1;
                // index turns negative only after more than Integer.MAX_VALUE items have been
                // visited; ListUtils.throwIndexOverflow then reports the overflow.
                if (index < 0) ListUtils.throwIndexOverflow();
                URLSchemeItem schemeItem = (URLSchemeItem) entry;
                // Both branches call impl.c0 with distinct keys and then impl.p(false). Only the
                // branch for index > 0 emits the divider between those calls.
                if (index > 0) {
                    impl.c0(1556302942);
                    long borderAlpha = ColorUtils.withAlpha(colors.border, 0.3F, 0.0F, 14);
                    Modifier2 padded = PaddingKt2.padding(emptyModifier, dp12, 0.0F, 0.0F, 0.0F, 14);
                    SurfaceHost.Divider(padded, 0.0F, borderAlpha, impl, 6, 2);
                    impl.p(false);
                } else {
                    impl.c0(1556487051);
                    impl.p(false);
                }
                Modifier2 fillMaxW = app.ui.foundation.ModifierKt.fillMaxWidth(emptyModifier, 1.0F);
                // 0x380 isolates the onCopy pair, which equals 256 only when onCopy compared
                // changed or the caller's flags set that bit. The plain | evaluates
                // impl.f(schemeItem) on every pass, even when the first test is already true.
                // Example: with the same onCopy, the same item and a stored value, nothing is
                // rebuilt; a new item rebuilds only that row's lambda.
                boolean changed = (modifierBits & 0x380) == 256 | impl.f(schemeItem);
                Object lambdaCache = impl.P();
                // ComposerEmpty.Empty is the value read back when nothing has been stored yet. On
                // the first pass the TaskDispatcher is therefore always built and handed to
                // impl.m0.
                if (changed || lambdaCache == ComposerEmpty.Empty) {
                    lambdaCache = new TaskDispatcher(9, onCopy, schemeItem);
                    impl.m0(lambdaCache);
                }
                Modifier2 clickableRow = ComposeModifiers.clickable(fillMaxW, false, null, null, (df.a_2) lambdaCache, 15);
                Modifier2 verticalPadded = PaddingKt2.paddingVertical(clickableRow, dp12);
                // The row policy comes from Box.boxMeasurePolicy with CenterVertically, so the
                // text column and the trailing icon line up on their centers.
                l1.w1_2 rowPolicy = Box.boxMeasurePolicy(l1.h_2.g, AlignmentCompanion.CenterVertically, impl, 54);
                int hash3 = Long.hashCode(impl.T);
                w2.i_2 compCtx3 = impl.l();
                Modifier2 mod3 = ModifierKt.materialize(verticalPadded, impl);
                impl.g0();
                if (impl.S) {
                    impl.k(ctor);
                } else {
                    impl.p0();
                }
                ComposerUpdater.set(b4.j_2.f, rowPolicy, impl);
                ComposerUpdater.set(b4.j_2.e, compCtx3, impl);
                ComposerUpdater.set(impl, hash3, b4.j_2.g);
                ComposerUpdater.init(impl, b4.j_2.h);
                ComposerUpdater.set(b4.j_2.d, mod3, impl);
                float weightVal = 1f;
                // weightVal is the constant 1, so this check cannot fire here. It keeps the rule
                // that a RowScopeWeight must be greater than zero.
                if (!(weightVal > 0f)) {
                    InlineChecks.check("invalid weight; must be greater than zero");
                }
                // The weighted column takes the width left over after the 18 dp icon, which places
                // the icon at the row's end.
                RowScopeWeight rowWeight = new RowScopeWeight(weightVal, true);
                l1.v_2 innerColumn = ColumnKt2.columnMeasurePolicy(l1.h_2.g(2), columnAlignment, impl, 6);
                int hash4 = Long.hashCode(impl.T);
                w2.i_2 compCtx4 = impl.l();
                Modifier2 weightMod = ModifierKt.materialize(rowWeight, impl);
                impl.g0();
                if (impl.S) {
                    impl.k(ctor);
                } else {
                    impl.p0();
                }
                ComposerUpdater.set(b4.j_2.f, innerColumn, impl);
                ComposerUpdater.set(b4.j_2.e, compCtx4, impl);
                AnnotatedTextBuilder.setCompositeKey(hash4, impl, b4.j_2.g, impl, b4.j_2.h);
                ComposerUpdater.set(b4.j_2.d, weightMod, impl);
                String schemeText = schemeItem.scheme;
                long schemeSp = DimensionsKt.sp(14);
                long schemeColor = colors.textPrimary;
                TextKt2.Text(schemeText, null, schemeColor, schemeSp, null, q4.i_2.S, 0L, null, 0L, 0,
                        false, 0, 0, null, impl, 24576, 0, 261994);
                // When description is null, the second branch emits no text and the row shows the
                // scheme on a single line.
                if (schemeItem.description != null) {
                    impl.c0(661635899);
                    String descText = schemeItem.description;
                    long descSp = DimensionsKt.sp(11);
                    long descColor = colors.textTertiary;
                    TextKt2.Text(descText, null, descColor, descSp, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, impl, 24576, 0, 262122);
                    impl.p(false);
                } else {
                    impl.c0(661855813);
                    impl.p(false);
                }
                impl.p(true);
                float iconSize = 18;
                long iconTint = colors.textTertiary;
                Modifier2 sized = app.ui.foundation.ModifierKt.size(emptyModifier, iconSize);
                // The icon is 18 dp and tinted in the tertiary text color, the same color as the
                // description and the group title.
                j2.h2.b(DefaultModifiers.defaultModifier(), null, sized, iconTint, impl, 432, 0);
                impl.p(true);
                index = nextIdx;
            }
            HashUtils.endNode(impl, false, true, true);
        } else {
            impl.V();
        }
        // impl.t() may return null, and then no restart block is set. The block captures section,
        // colors, onCopy and the incoming flags rather than modifierBits, so a restart makes the
        // comparisons again.
        ScopeUpdate scopeUpdate = impl.t();
        if (scopeUpdate != null) {
            ScreenContentLambda2 block = new ScreenContentLambda2(
                    section, colors, onCopy, flags, 10);
            scopeUpdate.block = block;
        }
    }

    /**
     * Builds the URL scheme help as five sections (start, stop, toggle, add configuration and
     * routing) and shows them in a sheet through ModalSheetHost.show. The call passes onBack,
     * PresentationOptions(3) and a composable lambda that renders the sections with the theme
     * colors and the navigator. Only the two add-configuration items and the two routing items
     * carry a description; the others show the scheme alone. The sections are rebuilt each time
     * the body runs, reading their localized titles from string resources.
     */
    public static final void UrlSchemesHelp(df.a_2 onBack, o2.p_2 composer, int flags) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(739771905);
        int maskedFlags = flags & 3;
        // flags & 3 holds bit 0 and the single pair for onBack. Example: flags = 2 gives
        // maskedFlags = 2, the second argument is false, and the else branch calls
        // composerImpl.V().
        if (composerImpl.S(flags & 1, maskedFlags != 2)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            Navigator navigator = (Navigator) composerImpl.j(LocalProvidersKt.LocalNavigator);
            // The brace segments in the scheme strings are literal text shown to the user; nothing
            // fills them in here.
            URLSchemeSection startSection = new URLSchemeSection(
                    StringResources.stringResource(composerImpl, R.string.url_schemes_start_tunnel),
                    ListUtils.listOf(new URLSchemeItem[]{
                            new URLSchemeItem("incy://connect"),
                            new URLSchemeItem("incy://open")
                    }));
            URLSchemeSection stopSection = new URLSchemeSection(
                    StringResources.stringResource(composerImpl, R.string.url_schemes_stop_connection),
                    ListUtils.listOf(new URLSchemeItem[]{
                            new URLSchemeItem("incy://disconnect"),
                            new URLSchemeItem("incy://close")
                    }));
            URLSchemeSection toggleSection = new URLSchemeSection(
                    StringResources.stringResource(composerImpl, R.string.url_schemes_toggle_connection),
                    ListUtils.listOf(new URLSchemeItem("incy://toggle")));
            URLSchemeSection addSection = new URLSchemeSection(
                    StringResources.stringResource(composerImpl, R.string.url_schemes_add_configuration),
                    ListUtils.listOf(new URLSchemeItem[]{
                            new URLSchemeItem("incy://import/{base64}",
                                    StringResources.stringResource(composerImpl, R.string.url_schemes_import_auto)),
                            new URLSchemeItem("incy://add/{url}",
                                    StringResources.stringResource(composerImpl, R.string.url_schemes_add_by_url))
                    }));
            URLSchemeSection routingSection = new URLSchemeSection(
                    StringResources.stringResource(composerImpl, R.string.url_schemes_routing),
                    ListUtils.listOf(new URLSchemeItem[]{
                            new URLSchemeItem("incy://routing/add/{base64}",
                                    StringResources.stringResource(composerImpl, R.string.url_schemes_add_routes)),
                            new URLSchemeItem("incy://routing/onadd/{base64}",
                                    StringResources.stringResource(composerImpl, R.string.url_schemes_add_and_apply))
                    }));
            // The order of this list is the order in which RoutingScreenLambda receives the
            // sections.
            List sections = ListUtils.listOf(new URLSchemeSection[]{
                    startSection, stopSection, toggleSection, addSection, routingSection});
            // The sheet gets onBack as its first argument, so closing the sheet and the back
            // action go through the same callback.
            PresentationOptions opts = new PresentationOptions(3);
            ModalSheetHost.show(onBack, opts, ComposableLambdas.composableLambda(
                    1811303754, new RoutingScreenLambda(4, colors, sections, navigator, onBack),
                    composerImpl), composerImpl, 0x1B6);
        } else {
            composerImpl.V();
        }
        ScopeUpdate scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            // The restart block keeps onBack and the incoming flags. Sections are not captured, so
            // a restart builds them again from resources.
            ScreenRestartLambda block = new ScreenRestartLambda(flags, 0, onBack);
            scopeUpdate.block = block;
        }
    }

    /**
     * Renders a text chip whose tint follows selected. The background is the accent color at 15%
     * alpha when selected and the primary text color at 5% otherwise; the 12 sp label is accent or
     * secondary text. Modifier chain: 8 dp padding, the tinted background, clickable through a
     * cached DelegatingAction around onClick, then PaddingKt2.paddingHorizontal with 12 and 6
     * around the centered label.
     */
    public static final void SelectableChip(
            String label, boolean selected, df.a_2 onClick,
            o2.p_2 composer, int flags) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(446243167);
        // label is compared with composerImpl.f, selected with composerImpl.g and onClick with
        // composerImpl.h. Each result sets the changed or unchanged bit of that parameter's pair:
        // 4/2, 32/16 or 256/128.
        int changedFlags = flags | (composerImpl.f(label) ? 4 : 2)
                | (composerImpl.g(selected) ? 32 : 16)
                | (composerImpl.h(onClick) ? 256 : 128);
        if (composerImpl.S(changedFlags & 1, (changedFlags & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            float dp8 = 8;
            DpValue padAmount = DpUnit.dp(dp8);
            ModifierCompanion base = ModifierCompanion.Base;
            Modifier2 padded = PaddingHelpers.padding(base, padAmount);
            // Worked: selected = true gives withAlpha(accent, 0.15), while selected = false gives
            // withAlpha(textPrimary, 0.05), a faint neutral fill.
            long bgColor = selected ? colors.accent : colors.textPrimary;
            float alphaVal = selected ? 0.15f : 0.05f;
            long blended = ColorUtils.withAlpha(bgColor, alphaVal, 0f, 14);
            Modifier2 bgBrush = Background2.background(padded, blended, j3.b0_2.b);
            // Only the onClick pair decides here. The cached lambda is rebuilt when onClick
            // compared changed or the slot still reads ComposerEmpty.Empty; a new label or
            // selection never rebuilds it.
            boolean changed = (changedFlags & 0x380) == 256;
            Object lambdaCache = composerImpl.P();
            if (changed || lambdaCache == ComposerEmpty.Empty) {
                lambdaCache = new DelegatingAction(onClick, 12);
                composerImpl.m0(lambdaCache);
            }
            Modifier2 clickableChip = ComposeModifiers.clickable(bgBrush, false, null, null, (df.a_2) lambdaCache, 15);
            Modifier2 horizontalPadded = PaddingKt2.paddingHorizontal(clickableChip, 12, 6);
            z3.s0_2 boxPolicy = LayoutPlacer.centered(AlignmentCompanion.Center, false);
            int hash = Long.hashCode(composerImpl.T);
            w2.i_2 compCtx = composerImpl.l();
            Modifier2 mod = ModifierKt.materialize(horizontalPadded, composerImpl);
            NodeConstructor ctor = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(ctor);
            } else {
                composerImpl.p0();
            }
            ComposerUpdater.set(b4.j_2.f, boxPolicy, composerImpl);
            ComposerUpdater.set(b4.j_2.e, compCtx, composerImpl);
            ComposerUpdater.set(composerImpl, hash, b4.j_2.g);
            ComposerUpdater.init(composerImpl, b4.j_2.h);
            ComposerUpdater.set(b4.j_2.d, mod, composerImpl);
            long labelSp = DimensionsKt.sp(12);
            FontWeight2 labelWeight = FontWeight2.Normal;
            long labelColor = selected ? colors.accent : colors.textSecondary;
            TextKt2.Text(label, null, labelColor, labelSp, labelWeight, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, changedFlags & 0xe | 0x186000, 0, 262058);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        ScopeUpdate scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            // The restart block captures label, selected, onClick and the incoming flags, not
            // changedFlags.
            ContentLambda2 block = new ContentLambda2(label, selected, onClick, flags, 2);
            scopeUpdate.block = block;
        }
    }

    /**
     * Returns a painter for a drawable resource, remembered in the composition and keyed on
     * drawableRes. The drawable is loaded with the context's theme, turned into a bitmap and
     * wrapped. A null drawable or any exception yields null. Because null is stored like any other
     * result and null is not ComposerEmpty.Empty, a failed load is not tried again until
     * drawableRes changes. Callers must handle a null return.
     */
    public static final PainterWrapper drawablePainter(o2.p_2 composer, int drawableRes) {
        o2.w2_2 localCtx = (o2.w2_2) AndroidCompositionLocals_androidKt.getLocalContext();
        o2.t_2 composerImpl = (o2.t_2) composer;
        Context context = (Context) composerImpl.j(localCtx);
        // The result of composerImpl.d(drawableRes) together with the Empty check decides whether
        // the drawable is loaded again.
        boolean changed = composerImpl.d(drawableRes);
        Object previousRemembered = composerImpl.P();
        if (changed || previousRemembered == ComposerEmpty.Empty) {
            PainterWrapper painter = null;
            try {
                Resources resources = context.getResources();
                Resources.Theme theme = context.getTheme();
                ThreadLocal ctxLocal = ThreadLocals.CURRENT;
                Drawable drawable = resources.getDrawable(drawableRes, theme);
                if (drawable != null) {
                    Bitmap bitmap = BitmapConverter.toBitmap(drawable, 0, 0, 7);
                    j3.g_2 imageBitmap = new j3.g_2(bitmap);
                    painter = new PainterWrapper(imageBitmap);
                }
            } catch (Exception ex) {
                // A drawable that fails to load leaves no painter.
            }
            // The value is handed to m0 even when it is null, so on the next pass the slot no
            // longer reads Empty.
            previousRemembered = painter;
            composerImpl.m0(previousRemembered);
        }
        return (PainterWrapper) previousRemembered;
    }

    /**
     * Draws a full-width clickable block. It holds a row with the fixed HWID label at 16 sp, a
     * weighted spacer and a 16 dp icon in the tertiary color, then a 6 dp spacer and the hwid
     * value in 12 sp tertiary text. A click anywhere in the block runs a DelegatingAction around
     * onCopy, which stays cached until the onCopy pair reports a change.
     */
    public static final void HwidRow(String hwid, df.a_2 onCopy, o2.p_2 composer, int flags) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-209735789);
        // Only onCopy is compared here; the hwid pair comes only from the bits the caller put in
        // flags.
        int changedFlags = flags | (composerImpl.h(onCopy) ? 256 : 128);
        if (composerImpl.S(changedFlags & 1, (changedFlags & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            ModifierCompanion base = ModifierCompanion.Base;
            Modifier2 fillMaxW = app.ui.foundation.ModifierKt.fillMaxWidth(base, 1.0F);
            boolean changed = (changedFlags & 0x380) == 256;
            Object lambdaCache = composerImpl.P();
            if (changed || lambdaCache == ComposerEmpty.Empty) {
                lambdaCache = new DelegatingAction(onCopy, 7);
                composerImpl.m0(lambdaCache);
            }
            Modifier2 clickableRow = ComposeModifiers.clickable(fillMaxW, false, null, null, (df.a_2) lambdaCache, 15);
            float dp16 = 16;
            // paddingHorizontal is applied after clickable in the chain, so the padded space still
            // belongs to the clickable area.
            Modifier2 horizontalPadded = PaddingKt2.paddingHorizontal(clickableRow, dp16, 14);
            l1.v_2 columnPolicy = ColumnKt2.columnMeasurePolicy(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.T);
            w2.i_2 columnCtx = composerImpl.l();
            Modifier2 columnMod = ModifierKt.materialize(horizontalPadded, composerImpl);
            NodeConstructor ctor = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(ctor);
            } else {
                composerImpl.p0();
            }
            ComposerUpdater.set(b4.j_2.f, columnPolicy, composerImpl);
            ComposerUpdater.set(b4.j_2.e, columnCtx, composerImpl);
            ComposerUpdater.set(composerImpl, columnHash, b4.j_2.g);
            ComposerUpdater.init(composerImpl, b4.j_2.h);
            ComposerUpdater.set(b4.j_2.d, columnMod, composerImpl);
            VerticalAlignment centerVertically = AlignmentCompanion.CenterVertically;
            l1.w1_2 rowPolicy = Box.boxMeasurePolicy(l1.h_2.a, centerVertically, composerImpl, 48);
            int hash = Long.hashCode(composerImpl.T);
            w2.i_2 compCtx = composerImpl.l();
            // The inner row reuses fillMaxW, the same full-width modifier the outer column started
            // from.
            Modifier2 mod = ModifierKt.materialize(fillMaxW, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(ctor);
            } else {
                composerImpl.p0();
            }
            ComposerUpdater.set(b4.j_2.f, rowPolicy, composerImpl);
            ComposerUpdater.set(b4.j_2.e, compCtx, composerImpl);
            ComposerUpdater.set(composerImpl, hash, b4.j_2.g);
            ComposerUpdater.init(composerImpl, b4.j_2.h);
            ComposerUpdater.set(b4.j_2.d, mod, composerImpl);
            long labelSp = DimensionsKt.sp(16);
            TextKt2.Text("HWID", null, colors.textPrimary, labelSp, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 24582, 0, 262122);
            float weightVal = 1f;
            if (!(weightVal > 0f)) {
                InlineChecks.check("invalid weight; must be greater than zero");
            }
            // The weight 1 spacer takes the row's free width, so the icon stays at the end however
            // long the label is.
            RowScopeWeight rowWeight = new RowScopeWeight(weightVal, true);
            PaddingKt2.spacer(rowWeight, composerImpl);
            VectorIcon copyIcon = DefaultModifiers.defaultModifier();
            long tertiaryColor = colors.textTertiary;
            j2.h2.b(copyIcon, null, app.ui.foundation.ModifierKt.size(base, dp16), tertiaryColor,
                    composerImpl, 432, 0);
            composerImpl.p(true);
            // A 6 dp gap separates the label row from the hwid value below it.
            Modifier2 gapSpacer = app.ui.foundation.ModifierKt.height(base, 6);
            PaddingKt2.spacer(gapSpacer, composerImpl);
            long hwidSp = DimensionsKt.sp(12);
            TextKt2.Text(hwid, null, colors.textTertiary, hwidSp, null, null, 0L, null, 0L, 0,
                    false, 1, 0, null, composerImpl, 24582, 24576, 245738);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        // The restart block carries hwid, onCopy and the incoming flags.
        ScopeUpdate scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            StringActionLambda block = new StringActionLambda(hwid, onCopy, flags, 1);
            scopeUpdate.block = block;
        }
    }

    /**
     * Draws a 1 dp line: full width, padded 16 by PaddingKt2.padding with mask 2, at alpha 0.5 and
     * filled with the border color, emitted through LayoutPlacer.Spacer. There is no parameter
     * besides the mask, so the second argument to S is false only when flags is 0, and then
     * composerImpl.V() runs instead.
     */
    public static final void DividerLine(o2.p_2 composer, int flags) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-1872591012);
        if (composerImpl.S(flags & 1, flags != 0)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            ModifierCompanion base = ModifierCompanion.Base;
            float fillMax = 1.0f;
            Modifier2 fillMaxW = app.ui.foundation.ModifierKt.fillMaxWidth(base, fillMax);
            float dp16 = 16;
            Modifier2 padded = PaddingKt2.padding(fillMaxW, dp16, 0.0F, 2);
            float spacerAlpha = 0.5f;
            // The height of 1 is set before alpha, and the background is added after both, so the
            // color fills the 1 dp strip at half opacity.
            Modifier2 alphaMod = app.ui.foundation.ModifierKt.alpha(app.ui.foundation.ModifierKt.height(padded, 1), spacerAlpha);
            long dividerColor = colors.border;
            Modifier2 bgBrush = Background2.background(alphaMod, dividerColor, j3.b0_2.b);
            LayoutPlacer.Spacer(bgBrush, composerImpl, 0);
        } else {
            composerImpl.V();
        }
        ScopeUpdate scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            ActionSheetLambda block = new ActionSheetLambda(flags);
            scopeUpdate.block = block;
        }
    }


    // Composables the settings screens call here whose bodies no file holds (ComposeUtilsParts.kt).

    public static final void sectionLabel(String text, androidx.compose.runtime.Composer composer, int changed) {
        // The arguments go on to ComposeUtilsParts in the same order, with changed forwarded as it
        // stands.
        ComposeUtilsParts.sectionLabel(text, composer, changed);
    }

    public static final void BackupItemRow(androidx.compose.ui.graphics.vector.ImageVector icon, int count, int labelRes, androidx.compose.runtime.Composer composer, int changed) {
        ComposeUtilsParts.BackupItemRow(icon, count, labelRes, composer, changed);
    }

    /**
     * The parameter order (changed first, then onClick, label, hint, composer and finally
     * selected) matches ComposeUtilsParts.BackupModeOption, so callers must pass arguments in this
     * order.
     */
    public static final void BackupModeOption(int changed, kotlin.jvm.functions.Function0 onClick, String label, String hint, androidx.compose.runtime.Composer composer, boolean selected) {
        ComposeUtilsParts.BackupModeOption(changed, onClick, label, hint, composer, selected);
    }

    public static final void SubscriptionCard(llc.itdev.incy.domain.model.Subscription subscription, boolean enabled, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) {
        ComposeUtilsParts.SubscriptionCard(subscription, enabled, onClick, composer, changed);
    }

    public static final void textActionRow(String text, kotlin.jvm.functions.Function0 action, androidx.compose.runtime.Composer composer, int changed) {
        ComposeUtilsParts.textActionRow(text, action, composer, changed);
    }

    public static final void linkItem(String text, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) {
        ComposeUtilsParts.linkItem(text, onClick, composer, changed);
    }

    public static final void actionRow(kotlin.jvm.functions.Function0 action, androidx.compose.runtime.Composer composer, int changed) {
        ComposeUtilsParts.actionRow(action, composer, changed);
    }

    /** A settings switch (SwitchComposable kinds 7-9): the same switch as ConnectionSettingsKt.ToggleSwitch. */
    public static final void toggleRow(boolean checked, kotlin.jvm.functions.Function1 onCheckedChange, androidx.compose.runtime.Composer composer, int changed) {
        ConnectionSettingsKt.ToggleSwitch(checked, onCheckedChange, composer, changed);
    }

    public static final void LabelText(String text, androidx.compose.runtime.Composer composer, int changed) {
        ComposeUtilsParts.LabelText(text, composer, changed);
    }

    public static final void ThemeModeSelector(app.ui.theme.ThemeMode mode, androidx.compose.runtime.Composer composer, int changed) {
        ComposeUtilsParts.ThemeModeSelector(mode, composer, changed);
    }

    /** A theme choice of the appearance screen (SelectableItemList): AppScreensKt.ThemeSelection. */
    public static final void SelectableItem(app.ui.theme.ThemeMode mode, boolean selected, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) {
        // The casts require onClick to be a df.a_2 and composer an o2.p_2 at run time; any other
        // object throws ClassCastException.
        AppScreensKt.ThemeSelection(mode, selected, (df.a_2) onClick, (o2.p_2) composer, changed);
    }

    public static final void MonetToggle(androidx.compose.ui.graphics.vector.ImageVector icon, String title, String subtitle, boolean checked, boolean enabled,
            kotlin.jvm.functions.Function1 onToggle, androidx.compose.runtime.Composer composer, int changed) {
        ComposeUtilsParts.MonetToggle(icon, title, subtitle, checked, enabled, onToggle, composer, changed);
    }

    public static final ComposableLambda buttonSlot;
    public static final ComposableLambda contentSlot;
    public static final ComposableLambda dialogContent;

    // Nothing reads these three slots; the compiled build's initializers are not in the tree.
    static {
        buttonSlot = null;
        contentSlot = null;
        dialogContent = null;
    }

    /** The backup password field's label and wrong-password text (AppScreensKt's ActionSheetLambda 28 and 29). */
    public static final w2.d_2 passwordLabel = AppScreensKt.SubtitleContent;
    public static final w2.d_2 passwordError = AppScreensKt.IconContent;

    /**
     * Page 2 of the main window's pager (ConnectionSectionContent): the settings list with the
     * view models it resolves itself (null ones) and the thirteen navigation callbacks.
     */
    public static final void SettingsScreen(SettingsViewModel settingsViewModel, MainViewModel mainViewModel,
            df.a_2 onBack, df.a_2 onMenu, df.a_2 onAccount, df.a_2 onSubscription, df.a_2 onLanguage, df.a_2 onTheme,
            df.a_2 onNotifications, df.a_2 onPrivacy, df.a_2 onHelp, df.a_2 onAbout, df.a_2 onShare, df.a_2 onRate,
            df.a_2 onLogout, o2.p_2 composer, int changed) {
        // The arguments pass through in the same order; the df.a_2 callbacks are accepted where
        // settingsScreen declares Function0.
        settingsScreen(settingsViewModel, mainViewModel, onBack, onMenu, onAccount, onSubscription, onLanguage, onTheme,
                onNotifications, onPrivacy, onHelp, onAbout, onShare, onRate, onLogout, composer, changed);
    }

    /** The appearance screen under the name its restart block (ScreenSectionLambda) calls. */
    public static final void settingsSection(kotlin.jvm.functions.Function0 onBack, MainViewModel mainViewModel,
            SettingsViewModel settingsViewModel, androidx.compose.runtime.Composer composer, int changed) {
        // onBack and composer are cast to df.a_2 and o2.p_2, so other lambda or composer types
        // throw ClassCastException.
        AppScreensKt.appearanceSettings((df.a_2) onBack, mainViewModel, settingsViewModel, (o2.p_2) composer, changed);
    }

    /** A radio row (AppScreensKt.RadioOption) under the name its restart block (ProviderToggleContent 0) calls. */
    public static final void ProviderToggle(int changed, kotlin.jvm.functions.Function0 onClick, String title, String subtitle,
            androidx.compose.runtime.Composer composer, boolean selected) {
        // The arguments reach RadioOption in the same order, with onClick and composer cast as in
        // the methods above.
        AppScreensKt.RadioOption(changed, (df.a_2) onClick, title, subtitle, (o2.p_2) composer, selected);
    }

    /** A selectable info row (AppScreensKt.ProfileInfoRow) under the name ProviderToggleContent 1 calls. */
    public static final void ProviderToggleRow(int changed, kotlin.jvm.functions.Function0 onClick, String title, String subtitle,
            androidx.compose.runtime.Composer composer, boolean selected) {
        AppScreensKt.ProfileInfoRow(changed, (df.a_2) onClick, title, subtitle, (o2.p_2) composer, selected);
    }

    /** The tunnel logs screen's names (AppScreensKt.6's build) for the log list loader. */
    public static final void loadInitial(Context context, MutableState2 logFiles, ProgressBar selectedFile) {
        // Loads the screen's log list through refreshLogFiles, which also clamps the selected
        // index.
        refreshLogFiles(context, logFiles, selectedFile);
    }

    /** The tunnel logs screen's names for the selected log's loader. */
    public static final void observeSelection(CoroutineScope scope, MutableState2 logFiles, ProgressBar selectedFile,
            MutableState2 loadJob, MutableState2 logLines) {
        // loadJob fills shareSelectedLog's job slot and logLines fills its error slot.
        // SelectedLogTask therefore receives logLines as the state it reports to, and any load job
        // stored earlier is cancelled.
        shareSelectedLog(scope, logFiles, selectedFile, loadJob, logLines);
    }

    public static final void launchInScope(CoroutineScope scope, MutableState2 logFiles, ProgressBar selectedFile,
            MutableState2 loadJob, MutableState2 logLines) {
        // Makes the same call with the same mapping as observeSelection.
        shareSelectedLog(scope, logFiles, selectedFile, loadJob, logLines);
    }

    /** The settings page's URL-scheme help, shown over the page until [onDismiss]. */
    public static final void infoDialog(df.a_2 onDismiss, o2.p_2 composer, int changed) {
        // onDismiss, composer and changed are forwarded unchanged to ComposeUtilsParts.infoDialog.
        ComposeUtilsParts.infoDialog(onDismiss, composer, changed);
    }

    /**
     * Builds the settings list. It resolves the two view models when defaults must be computed,
     * collects eleven flows into state, remembers a dialog flag and a list state with a scroll
     * effect, and lays out a full-size lazy column on the theme background. The column's items
     * come from a remembered SettingsSectionsBuilder, which captures colors, dimensions, the
     * collected states, context, both view models, the dialog flag and ten of the thirteen
     * callbacks. onBack, onMenu and onAbout reach only the restart block. When the flag is true,
     * infoDialog is shown over the list.
     */
    public static final void settingsScreen(SettingsViewModel settingsViewModel, MainViewModel mainViewModel,
            Function0 onBack, Function0 onMenu, Function0 onAccount, Function0 onSubscription, Function0 onLanguage,
            Function0 onTheme, Function0 onNotifications, Function0 onPrivacy, Function0 onHelp, Function0 onAbout,
            Function0 onShare, Function0 onRate, Function0 onLogout, Composer composerParam, int changed) {
        ComposerImpl composer = (ComposerImpl) composerParam;
        composer.startRestartGroup(1887555273);
        // changed | 0x12 sets the unchanged bit for both view-model parameters (2 and 16), so they
        // never count as changed here. Each compared callback adds its changed or unchanged bit:
        // onAccount 16384/8192, onSubscription 131072/65536, onLanguage 1048576/524288, onTheme
        // 8388608/4194304, onNotifications 67108864/33554432 and onPrivacy 536870912/268435456.
        int dirty = changed | 0x12 | (composer.changedInstance(onAccount) ? 16384 : 8192)
                | (composer.changedInstance(onSubscription) ? 131072 : 65536)
                | (composer.changedInstance(onLanguage) ? 1048576 : 524288)
                | (composer.changedInstance(onTheme) ? 8388608 : 4194304)
                | (composer.changedInstance(onNotifications) ? 67108864 : 33554432)
                | (composer.changedInstance(onPrivacy) ? 536870912 : 268435456);
        // dirty1 is a second mask for onHelp (4/2), onShare (256/128), onRate (2048/1024) and
        // onLogout (16384/8192). onBack, onMenu and onAbout are never compared.
        int dirty1 = (composer.changedInstance(onHelp) ? 4 : 2) | (composer.changedInstance(onShare) ? 256 : 128)
                | (composer.changedInstance(onRate) ? 2048 : 1024) | (composer.changedInstance(onLogout) ? 16384 : 8192);
        MainViewModel mainModel;
        SettingsViewModel settingsModel;
        // Worked: with every compared callback unchanged, dirty's added bits are 18 + 8192 + 65536
        // + 524288 + 4194304 + 33554432 + 268435456 = 306782226 = 0x12492012, and dirty1 is 2 +
        // 128 + 1024 + 8192 = 9346. If changed adds nothing inside the masks, both tests are false
        // and shouldExecute's second argument is false.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492013) != 306782226 || (dirty1 & 0x2483) != 9346)) {
            composer.startDefaults();
            int dirtyDefaults;
            // When bit 0 of changed is set and the defaults are still valid, skipToGroupEnd passes
            // over the defaults group and the view models given by the caller are kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                mainModel = mainViewModel;
                // ~0x7e clears bits 1 to 6, the pairs of the two view-model parameters, so later
                // tests on dirtyDefaults look only at callback pairs.
                dirtyDefaults = dirty & ~0x7e;
                settingsModel = settingsViewModel;
            } else {
                // Default view models are resolved from the Koin scope of the current owner.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
                // With no store owner, Checks.error receives the message and the method returns at
                // once, without storing a restart block.
                if (owner == null) {
                    Checks.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelExtras extras = DefaultExtrasKt.defaultExtras(owner);
                Scope scope = KoinScopeKt.currentKoinScope(composer);
                settingsModel = (SettingsViewModel) ResolveViewModelKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(SettingsViewModel.class), owner.getViewModelStore(), extras,
                        scope);
                // The owner is looked up again for MainViewModel, with its own extras and Koin
                // scope lookup, just as for SettingsViewModel.
                ViewModelStoreOwner mainOwner = LocalViewModelStoreOwner.getCurrent(composer);
                if (mainOwner == null) {
                    Checks.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelExtras mainExtras = DefaultExtrasKt.defaultExtras(mainOwner);
                Scope mainScope = KoinScopeKt.currentKoinScope(composer);
                mainModel = (MainViewModel) ResolveViewModelKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(MainViewModel.class), mainOwner.getViewModelStore(),
                        mainExtras, mainScope);
                // Both branches strip the same view-model bits, so the invalid test below behaves
                // the same whichever way the models were obtained.
                dirtyDefaults = dirty & ~0x7e;
            }
            composer.endDefaults();
            ThemeColors colors = (ThemeColors) composer.consume(ThemeKt.LocalThemeColors);
            ConnectionHolder dimens = (ConnectionHolder) composer.consume(ConnectionLocal.holderLocal);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            // Each flow becomes a state object read by this composition. The builder below
            // receives the state objects rather than their current values, so its items read the
            // values when they run.
            MutableState generalState = RuntimeKt.collectAsState(settingsModel.getBypassMode(), composer);
            MutableState displayState = RuntimeKt.collectAsState(settingsModel.getExcludeLan(), composer);
            MutableState networkState = RuntimeKt.collectAsState(settingsModel.getQueueSize(), composer);
            MutableState privacyState = RuntimeKt.collectAsState(settingsModel.getPingInterval(), composer);
            MutableState storageState = RuntimeKt.collectAsState(settingsModel.getMaxConnections(), composer);
            MutableState uiState = RuntimeKt.collectAsState(mainModel.themeMode, composer);
            MutableState statusState = RuntimeKt.collectAsState(settingsModel.getTcpProtocol(), composer);
            MutableState aboutState = RuntimeKt.collectAsState(settingsModel.getTcpFastOpen(), composer);
            MutableState advancedState = RuntimeKt.collectAsState(settingsModel.getErrorMode(), composer);
            MutableState extraState = RuntimeKt.collectAsState(settingsModel.getRetryCount(), composer);
            MutableState tileDetailsState = RuntimeKt.collectAsState(settingsModel.getVpnStatus(), composer);
            // A Boolean state, false on the first pass, that decides whether infoDialog is shown.
            Object dialogSlot = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (dialogSlot == empty) {
                dialogSlot = RuntimeKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(dialogSlot);
            }
            MutableState dialogVisible = (MutableState) dialogSlot;
            // ListScrollEffect is rebuilt whenever the list state object compares changed, and
            // launchedEffect then receives it with Unit.INSTANCE as its key.
            ListState listState = ListStateKt.rememberListState(0, 3, composer);
            boolean listStateChanged = composer.changed(listState);
            Object effectSlot = composer.rememberedValue();
            if (listStateChanged || effectSlot == empty) {
                effectSlot = new ListScrollEffect(listState, null, 1);
                composer.updateRememberedValue(effectSlot);
            }
            RuntimeKt.launchedEffect((Function2) effectSlot, Unit.INSTANCE, composer);
            Modifier modifier = BackgroundKt.background(SizeKt.fillMaxSize, colors.background(), null, 6);
            float screenPadding = dimens.spacing.screenPadding;
            // The value built from the inset is the tab bar inset's bottom plus screenPadding.
            // Worked: an inset of 56 and screenPadding 16 give 72. paddingValues receives it with
            // screenPadding and mask 5.
            PaddingValues contentPadding = PaddingValuesKt.paddingValues(screenPadding,
                    ((BarInsets) composer.consume(TabBarKt.composeState)).bottom + screenPadding, 5);
            VerticalArrangement top = Arrangements.top;
            SpacedArrangement itemArrangement = Arrangements.spacedBy(dimens.spacing.itemGap);
            // invalid combines every input the builder captures. Each callback test reads one
            // pair: for example, (dirtyDefaults & 0x380000) == 1048576 is true only when
            // onLanguage compared changed, because 1048576 is its changed bit and 524288 its
            // unchanged bit inside that mask. The single | operators run every composer.changed
            // call on each pass.
            boolean invalid = (dirty1 & 0xe) == 4
                    | (composer.changedInstance(colors) | composer.changed(dimens) | composer.changed(generalState)
                            | composer.changed(displayState))
                    | composer.changed(uiState) | (dirtyDefaults & 0x380000) == 1048576 | (dirty1 & 0x380) == 256
                    | (dirty1 & 0x1c00) == 2048 | composer.changed(aboutState)
                    | (dirtyDefaults & 0x1c00000) == 8388608 | composer.changed(statusState)
                    | (dirtyDefaults & 0xe000000) == 67108864 | (dirtyDefaults & 0xe000) == 16384
                    | (dirty1 & 0xe000) == 16384 | composer.changedInstance(context)
                    | (dirtyDefaults & 0x70000000) == 536870912 | composer.changed(privacyState)
                    | composer.changedInstance(settingsModel) | composer.changed(storageState)
                    | composer.changed(networkState) | composer.changed(advancedState) | composer.changed(extraState)
                    | (dirtyDefaults & 0x70000) == 131072 | composer.changedInstance(mainModel)
                    | composer.changed(tileDetailsState);
            Object contentSlotValue = composer.rememberedValue();
            Object content;
            // The stored builder is reused only when invalid is false and a value has already been
            // stored; otherwise a new one is built and stored.
            if (!invalid && contentSlotValue != empty) {
                content = contentSlotValue;
            } else {
                content = new SettingsSectionsBuilder(colors, dimens, onHelp, generalState, displayState, onLanguage,
                        uiState, onShare, onRate, onTheme, onNotifications, aboutState, statusState, onAccount, onLogout,
                        context, dialogVisible, onPrivacy, settingsModel, privacyState, storageState, networkState,
                        onSubscription, advancedState, extraState, mainModel, tileDetailsState);
                composer.updateRememberedValue(content);
            }
            // The builder is the list content, passed as a Function1 with masks 0 and 488 as they
            // stand.
            LazyColumnKt.lazyColumn(modifier, listState, contentPadding, itemArrangement, null, null, false, null,
                    (Function1) content, composer, 0, 488);
            // Each branch opens its own replace group, so the dismiss action remembered in the
            // shown branch belongs to that group only.
            if ((Boolean) dialogVisible.getValue()) {
                composer.startReplaceGroup(-1832324203);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    // StateAction(dialogVisible, 14) is built once and wraps the same
                    // dialogVisible state object on every later pass.
                    dismissSlot = new StateAction(dialogVisible, 14);
                    composer.updateRememberedValue(dismissSlot);
                }
                infoDialog((Function0) dismissSlot, composer, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1832228103);
                composer.end(false);
            }
        } else {
            // On a skipped pass the given view models are kept, so the restart block receives
            // them.
            composer.skipToGroupEnd();
            settingsModel = settingsViewModel;
            mainModel = mainViewModel;
        }
        // The restart block receives the view models as resolved or kept in this pass, all
        // thirteen callbacks and the incoming changed mask.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingsContentLambda(settingsModel, mainModel, onBack, onMenu, onAccount,
                    onSubscription, onLanguage, onTheme, onNotifications, onPrivacy, onHelp, onAbout, onShare, onRate,
                    onLogout, changed);
        }
    }

    /**
     * Draws a themed Switch for checked and onToggle. SwitchDefaults.colors gets white, the
     * accent, the muted and the outline colors, plus two 0L slots, and dirty & 0x7e passes both
     * parameters' pairs on to Switch. The body is skipped when the masked bits read 18, meaning
     * checked unchanged (2), onToggle unchanged (16) and bit 0 clear.
     */
    public static final void showToggleRow(boolean checked, Function1 onToggle, Composer composerParam, int changed) {
        ComposerImpl composer = (ComposerImpl) composerParam;
        composer.startRestartGroup(-1932222738);
        int dirty = (composer.changedFlag(checked) ? 4 : 2) | changed | (composer.changedInstance(onToggle) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeKt.LocalThemeColors);
            SwitchKt.Switch(checked, onToggle, null, false,
                    SwitchDefaults.colors(Colors.white, colors.accent, 0L, colors.muted, colors.outline, 0L, composer,
                            65484),
                    composer, dirty & 0x7e, 92);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ToggleRowRestart(checked, onToggle, changed, 1);
        }
    }

    // The tunnel logs screen (the members of AppScreensKt.6.java, whose callers name ComposeUtils).
    // Connection log viewer (fullscreen)
    public static final void TunnelLogsScreen(int changed, df.a_2 onBack, SettingsViewModel viewModel, o2.p_2 composer) {
        c3.j_2 boxCenter = c3.c_2.U;
        c3.i_2 rowAlignment = c3.c_2.Z;
        c3.h_2 horizontalStart = c3.c_2.c0;
        c3.h_2 horizontalCenter = c3.c_2.d0;
        // onBack.getClass() throws NullPointerException right away when onBack is null.
        onBack.getClass();
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-1567284770);
        // changed | 0x10 forces the viewModel pair to its unchanged bit, and onBack is never
        // compared. With bit 0 clear and the first pair reading 2, the masked value is 18 and the
        // body is skipped.
        int dirty = changed | 0x10;
        SettingsViewModel screenViewModel;
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            composerImpl.X();
            // When bit 0 of changed is set and composerImpl.B() returns false, the passed view
            // model is used. Otherwise it is resolved from the store owner and the Koin scope.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                screenViewModel = viewModel;
            } else {
                androidx.lifecycle.c1_2 storeOwner = t6.a_2.a(composerImpl);
                // With no store owner, v.j_2.l receives the message and the method returns without
                // storing a restart block.
                if (storeOwner == null) {
                    v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                s6.b_2 extras = d6_2.a(storeOwner);
                si.a_2 koinScope = ei.b_2.a(composerImpl);
                screenViewModel = (SettingsViewModel) e6_2.a(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), storeOwner.e(), extras, koinScope);
            }
            composerImpl.q();
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.getThemeLocal());
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.d());
            // Every remembered value below follows the same pattern: read with P(), compared with
            // o2.o_2.a, and when equal, created and passed to m0. The lines, file list and status
            // start as pe.v_2.c or null.
            Object rememberedLines = composerImpl.P();
            pe.v_2 emptyList = pe.v_2.c;
            o2.g_2 empty = o2.o_2.a;
            if (rememberedLines == empty) {
                rememberedLines = o2.j_2.u(emptyList);
                composerImpl.m0(rememberedLines);
            }
            o2.z0_2 logLines = (o2.z0_2) rememberedLines;
            Object rememberedFilterText = composerImpl.P();
            if (rememberedFilterText == empty) {
                rememberedFilterText = o2.j_2.u("");
                composerImpl.m0(rememberedFilterText);
            }
            o2.z0_2 filterText = (o2.z0_2) rememberedFilterText;
            Object rememberedLevelFilter = composerImpl.P();
            ListItem allLevels = ListItem.ALL;
            if (rememberedLevelFilter == empty) {
                rememberedLevelFilter = o2.j_2.u(allLevels);
                composerImpl.m0(rememberedLevelFilter);
            }
            o2.z0_2 levelFilter = (o2.z0_2) rememberedLevelFilter;
            List lines = logFilesOf(logLines);
            String filterValue = (String) filterText.getValue();
            ListItem levelValue = (ListItem) levelFilter.getValue();
            // The filtered list is rebuilt when the line list, the filter text or the level's
            // ordinal compares changed. Typing one character changes filterValue, so filterEntries
            // runs again on that pass.
            boolean filterChanged = composerImpl.f(lines) | composerImpl.f(filterValue) | composerImpl.d(levelValue.ordinal());
            Object rememberedFiltered = composerImpl.P();
            if (filterChanged || rememberedFiltered == empty) {
                lf.k lineRegex = RouteLogParser.LINE_REGEX;
                // filterEntries receives the current lines, filter text and level filter, and its
                // result is stored for later passes.
                rememberedFiltered = RouteLogParser.filterEntries(logFilesOf(logLines), (String) filterText.getValue(), (ListItem) levelFilter.getValue());
                composerImpl.m0(rememberedFiltered);
            }
            List filteredLines = (List) rememberedFiltered;
            // filterActive is true when lf.r_2.r returns false for the filter text, or when the
            // level filter is anything but ALL. It switches the copy label to the matches text and
            // is one of the scroll effect's keys.
            boolean filterActive = !lf.r_2.r((String) filterText.getValue()) || (ListItem) levelFilter.getValue() != allLevels;
            Object rememberedScope = composerImpl.P();
            if (rememberedScope == empty) {
                rememberedScope = o2.j_2.m(composerImpl);
                composerImpl.m0(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            Object rememberedStatus = composerImpl.P();
            if (rememberedStatus == empty) {
                rememberedStatus = o2.j_2.u(null);
                composerImpl.m0(rememberedStatus);
            }
            o2.z0_2 statusMessage = (o2.z0_2) rememberedStatus;
            Object rememberedFiles = composerImpl.P();
            if (rememberedFiles == empty) {
                rememberedFiles = o2.j_2.u(emptyList);
                composerImpl.m0(rememberedFiles);
            }
            o2.z0_2 logFiles = (o2.z0_2) rememberedFiles;
            Object rememberedSelection = composerImpl.P();
            if (rememberedSelection == empty) {
                // The selected file index starts at 0 as o2.f1_2(0), and the tabs compare it
                // through h().
                rememberedSelection = new o2.f1_2(0);
                composerImpl.m0(rememberedSelection);
            }
            o2.f1_2 selectedFile = (o2.f1_2) rememberedSelection;
            // The error-mode string from the view model is parsed with
            // LogLevel.Companion.fromValue and cached until the string changes. The level's title
            // resource is shown under the screen title.
            o2.v2_2 levelState = o2.j_2.l(screenViewModel.getErrorMode(), composerImpl);
            boolean levelChanged = composerImpl.f((String) levelState.getValue());
            Object rememberedLevel = composerImpl.P();
            if (levelChanged || rememberedLevel == empty) {
                LogLevel.Companion companion = LogLevel.Companion;
                String levelName = (String) levelState.getValue();
                companion.getClass();
                rememberedLevel = LogLevel.Companion.fromValue(levelName);
                composerImpl.m0(rememberedLevel);
            }
            LogLevel logLevel = (LogLevel) rememberedLevel;
            boolean levelOrdinalChanged = composerImpl.d(logLevel.ordinal());
            // The capture policy is rebuilt only when the level's ordinal changes, and is then
            // passed to o2.j_2.f together with logLevel.
            Object rememberedCapture = composerImpl.P();
            if (levelOrdinalChanged || rememberedCapture == empty) {
                rememberedCapture = new LogLevelCapturePolicy(logLevel, null, 0);
                composerImpl.m0(rememberedCapture);
            }
            o2.j_2.f((df.o_2) rememberedCapture, logLevel, composerImpl);
            Object rememberedDispose = composerImpl.P();
            if (rememberedDispose == empty) {
                // a3.a_2(7) is built once and passed to o2.j_2.d together with the unit value
                // oe.c0_2.a.
                rememberedDispose = new a3.a_2(7);
                composerImpl.m0(rememberedDispose);
            }
            Function1 disposeEffect = (Function1) rememberedDispose;
            oe.c0_2 unit = oe.c0_2.a;
            o2.j_2.d(unit, disposeEffect, composerImpl);
            // The loader is rebuilt when the context or the remembered scope compares changed. It
            // receives the file list, selection, scope, status and line states, and is passed to
            // o2.j_2.f with the unit value.
            boolean loaderChanged = composerImpl.h(context) | composerImpl.h(scope);
            Object rememberedLoader = composerImpl.P();
            if (loaderChanged || rememberedLoader == empty) {
                rememberedLoader = new ProfileSyncContinuation(context, logFiles, selectedFile, scope, statusMessage, logLines, null);
                composerImpl.m0(rememberedLoader);
            }
            o2.j_2.f((df.o_2) rememberedLoader, unit, composerImpl);

            // Root column
            c3.o_2 modifier = c3.o_2.b;
            // Root column: full size on the theme background, with l1.b_2.z applied to the result.
            c3.r_2 rootModifier = l1.b_2.z(f1.p_2.f(l1.a2_2.c(modifier), colors.getBackground(), null, 6));
            l1.c_2 top = l1.h_2.c;
            l1.v_2 rootPolicy = l1.u_2.a(top, horizontalStart, composerImpl, 0);
            // Each layout node below repeats the sequence used elsewhere in this class: policy,
            // key hash from o2.j_2.q, locals from z(), materialized modifier, g0(), then
            // k(factory) or p0() depending on D(), then the node setters or the ResourceUtils
            // helpers.
            int rootKeyHash = Long.hashCode(o2.j_2.q(composerImpl));
            w2.i_2 rootLocals = composerImpl.z();
            c3.r_2 rootMaterialized = c3.a_2.c(rootModifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 rootFactory = b4.j_2.b();
            composerImpl.g0();
            if (composerImpl.D()) {
                composerImpl.k(rootFactory);
            } else {
                composerImpl.p0();
            }
            ResourceUtils.finishNode(composerImpl, ResourceUtils.updateColumnNode(composerImpl, rootPolicy, composerImpl, rootLocals, rootKeyHash), composerImpl, composerImpl, rootMaterialized);

            // Header row
            c3.r_2 headerFill = l1.a2_2.e(modifier);
            // paddingLarge 16 and paddingMedium 12 are reused further down for the tabs, the list
            // padding, the tab text padding and the empty-state hint spacing.
            float paddingLarge = 16;
            float paddingMedium = 12;
            c3.r_2 headerModifier = l1.b_2.v(headerFill, paddingLarge, paddingMedium);
            c3.i_2 headerAlignment = c3.c_2.a0;
            l1.w1_2 headerPolicy = l1.v1_2.a(l1.h_2.a, headerAlignment, composerImpl, 48);
            int headerKeyHash = Long.hashCode(o2.j_2.q(composerImpl));
            w2.i_2 headerLocals = composerImpl.z();
            c3.r_2 headerMaterialized = c3.a_2.c(headerModifier, composerImpl);
            b4.i_2 headerFactory = b4.j_2.b();
            composerImpl.g0();
            if (composerImpl.D()) {
                composerImpl.k(headerFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.a(composerImpl, ResourceUtils.updateRowNode(composerImpl, headerPolicy, composerImpl, headerLocals, headerKeyHash), b4.j_2.c());
            o2.y2_2.b(composerImpl, b4.j_2.a());
            o2.y2_2.c(b4.j_2.d(), headerMaterialized, composerImpl);
            // onBack goes to j2.t_2.g together with a content lambda built from
            // CPaceCrypto(colors, 2).
            j2.t_2.g(onBack, null, false, null, null, w2.e_2.d(1691676774, new CPaceCrypto(colors, 2), composerImpl), composerImpl, 1572870, 62);
            // A weight 1 spacer on each side of the title column keeps it centered between the
            // back button and the level menu.
            l1.b_2.e(l1.x1_2.a(1.0F), composerImpl);
            l1.v_2 titlePolicy = l1.u_2.a(top, horizontalCenter, composerImpl, 48);
            int titleKeyHash = Long.hashCode(o2.j_2.q(composerImpl));
            w2.i_2 titleLocals = composerImpl.z();
            c3.r_2 titleMaterialized = c3.a_2.c(modifier, composerImpl);
            b4.i_2 titleFactory = b4.j_2.b();
            composerImpl.g0();
            if (composerImpl.D()) {
                composerImpl.k(titleFactory);
            } else {
                composerImpl.p0();
            }
            ResourceUtils.finishNode(composerImpl, ResourceUtils.updateColumnNode(composerImpl, titlePolicy, composerImpl, titleLocals, titleKeyHash), composerImpl, composerImpl, titleMaterialized);
            String title = oa.y2_2.c(composerImpl, R.string.tunnel_logs_title);
            long titleSize = u6_2.c(16);
            q4.r_2 fontWeights = q4.r_2.s;
            q4.r_2 boldWeight = dh_2.c();
            // The title is 16 sp in the weight dh_2.c() returns; below it, the level label is 11
            // sp in the secondary text color.
            b7_2.b(title, null, colors.getTextPrimary(), titleSize, boldWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262058);
            String levelLabel = oa.y2_2.c(composerImpl, logLevel.getTitleRes());
            long levelLabelSize = u6_2.c(11);
            b7_2.b(levelLabel, null, colors.getTextSecondary(), levelLabelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
            composerImpl.r();
            l1.b_2.e(l1.x1_2.a(1.0F), composerImpl);

            // Log level menu
            Object rememberedExpanded = composerImpl.P();
            if (rememberedExpanded == empty) {
                rememberedExpanded = o2.j_2.u(Boolean.FALSE);
                composerImpl.m0(rememberedExpanded);
            }
            // menuExpanded starts false. ProfileLoader with 9 is the handler given to j2.t_2.o,
            // and ProfileLoader with 10 is the one given to j2.o_2.a next to the expanded value;
            // both wrap this same state.
            o2.z0_2 menuExpanded = (o2.z0_2) rememberedExpanded;
            z3.s0_2 menuBoxPolicy = l1.o_2.d(c3.c_2.c, false);
            int menuKeyHash = Long.hashCode(o2.j_2.q(composerImpl));
            w2.i_2 menuLocals = composerImpl.z();
            c3.r_2 menuMaterialized = c3.a_2.c(modifier, composerImpl);
            b4.i_2 menuFactory = b4.j_2.b();
            composerImpl.g0();
            if (composerImpl.D()) {
                composerImpl.k(menuFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.a(composerImpl, ResourceUtils.updateBoxNode(composerImpl, menuBoxPolicy, composerImpl, menuLocals, menuKeyHash), b4.j_2.c());
            o2.y2_2.b(composerImpl, b4.j_2.a());
            o2.y2_2.c(b4.j_2.d(), menuMaterialized, composerImpl);
            Object onMenuOpen = composerImpl.P();
            if (onMenuOpen == empty) {
                onMenuOpen = new ProfileLoader(menuExpanded, 9);
                composerImpl.m0(onMenuOpen);
            }
            j2.t_2.o((df.a_2) onMenuOpen, null, false, null, null, null, w2.e_2.d(-1933186719, new ScreenLambda(8, logLevel, colors), composerImpl),
                    composerImpl, 805306374, 510);
            boolean expanded = (Boolean) menuExpanded.getValue();
            Object onMenuDismiss = composerImpl.P();
            if (onMenuDismiss == empty) {
                onMenuDismiss = new ProfileLoader(menuExpanded, 10);
                composerImpl.m0(onMenuDismiss);
            }
            // The menu content lambda gets the view model, the current level, the colors and
            // menuExpanded, so choosing an entry can reach both the view model and the menu state.
            j2.o_2.a(expanded, (df.a_2) onMenuDismiss, null, 0L, null, null, null, colors.getSurface(), 0.0F, 0.0F, null,
                    w2.e_2.d(516292089, new ComposeLambda(screenViewModel, logLevel, colors, menuExpanded), composerImpl), composerImpl, 48, 1916);
            composerImpl.r();
            composerImpl.r();

            // File tabs, shown only when there is more than one log file
            int fileCount = ((List) logFiles.getValue()).size();
            q4.t_2 fontFamily = q4.i_2.S;
            // Tabs appear only with two or more files. With one file there is nothing to switch
            // to, and with none the content area shows its empty state.
            if (fileCount > 1) {
                composerImpl.c0(-590009935);
                c3.r_2 tabsFill = l1.a2_2.e(modifier);
                // The tab strip is full width, its background is the surface color at 30% alpha,
                // and it is padded by 16 and 8 through l1.b_2.v.
                c3.r_2 tabsScroll = f1.p_2.p(f1.p_2.h(j3.u_2.c(colors.getSurface(), 0.3F, 0.0F, 14), tabsFill), f1.p_2.o(composerImpl), false);
                float paddingSmall = 8;
                c3.r_2 tabsModifier = l1.b_2.v(tabsScroll, paddingLarge, paddingSmall);
                l1.w1_2 tabsPolicy = l1.v1_2.a(l1.h_2.g(paddingSmall), rowAlignment, composerImpl, 6);
                int tabsKeyHash = Long.hashCode(o2.j_2.q(composerImpl));
                w2.i_2 tabsLocals = composerImpl.z();
                c3.r_2 tabsMaterialized = c3.a_2.c(tabsModifier, composerImpl);
                b4.i_2 tabsFactory = b4.j_2.b();
                composerImpl.g0();
                if (composerImpl.D()) {
                    composerImpl.k(tabsFactory);
                } else {
                    composerImpl.p0();
                }
                ResourceUtils.finishNode(composerImpl, ResourceUtils.updateRowNode(composerImpl, tabsPolicy, composerImpl, tabsLocals, tabsKeyHash), composerImpl, composerImpl, tabsMaterialized);
                composerImpl.c0(751786803);
                // Each file entry is cast to oe.l_2 and the String from its a() becomes the tab
                // label; an element of another type throws ClassCastException.
                Iterator iterator = ((List) logFiles.getValue()).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object file = iterator.next();
                    int nextIndex = index + 1;
                    // index goes negative only after int overflow. sg_2.n() is called then, and if
                    // it returns, throw null raises NullPointerException.
                    if (index < 0) {
                        sg_2.n();
                        throw null;
                    }
                    String fileName = (String) ((oe.l_2) file).a();
                    // Selected tab: accent text, accent background at 10% and the weight from
                    // dh_2.c(). Other tabs: secondary text on the chip background at 50%, with
                    // q4.r_2.U. Example: selectedFile.h() = 1 highlights the second tab.
                    boolean selected = index == selectedFile.h();
                    long tabTextSize = u6_2.c(12);
                    q4.r_2 tabWeight;
                    if (selected) {
                        q4.r_2 tabWeights = q4.r_2.s;
                        tabWeight = dh_2.c();
                    } else {
                        tabWeight = q4.r_2.U;
                    }
                    long tabColor = selected ? colors.getAccent() : colors.getTextSecondary();
                    c3.r_2 tabClip = g3.g_2.b(modifier, s1.f_2.b(paddingSmall));
                    c3.r_2 tabBackground = f1.p_2.h(selected ? j3.u_2.c(colors.getAccent(), 0.1F, 0.0F, 14)
                            : j3.u_2.c(colors.getChipBackground(), 0.5F, 0.0F, 14), tabClip);
                    // Each tab's click handler is cached per index and rebuilt when the index or
                    // the scope compares changed. It receives the selection, scope, file list,
                    // status and line states.
                    boolean tabClickChanged = composerImpl.d(index) | composerImpl.h(scope);
                    Object onTabClick = composerImpl.P();
                    if (tabClickChanged || onTabClick == empty) {
                        onTabClick = new ScopeLaunchAction(index, selectedFile, scope, logFiles, statusMessage, logLines);
                        composerImpl.m0(onTabClick);
                    }
                    b7_2.b(fileName, l1.b_2.v(f1.a0_2.c(tabBackground, false, null, null, (df.a_2) onTabClick, 15), paddingMedium, 6), tabColor, tabTextSize, tabWeight, fontFamily,
                            0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 261928);
                    index = nextIndex;
                }
                composerImpl.s();
                composerImpl.r();
                composerImpl.s();
            } else {
                composerImpl.c0(-588678950);
                composerImpl.s();
            }

            // Filter bar
            String currentFilter = (String) filterText.getValue();
            Object onFilterChange = composerImpl.P();
            if (onFilterChange == empty) {
                onFilterChange = new StateSetter(filterText, 9);
                composerImpl.m0(onFilterChange);
            }
            Function1 filterChangeHandler = (Function1) onFilterChange;
            ListItem currentLevel = (ListItem) levelFilter.getValue();
            Object onLevelChange = composerImpl.P();
            if (onLevelChange == empty) {
                onLevelChange = new StateSetter(levelFilter, 10);
                composerImpl.m0(onLevelChange);
            }
            // The bar gets the filter text and level with their setters, plus the shown and total
            // counts, for example 3 matching lines out of 120.
            LogFilterBarKt.LogFilterBar(currentFilter, filterChangeHandler, currentLevel, (Function1) onLevelChange, filteredLines.size(), logFilesOf(logLines).size(), composerImpl, 3120);

            // Log content: no matches, empty state or the line list
            if (!logFilesOf(logLines).isEmpty() && filteredLines.isEmpty()) {
                composerImpl.c0(-588488796);
                c3.r_2 noMatchesModifier = l1.w_2.a(l1.a2_2.e(modifier));
                z3.s0_2 noMatchesPolicy = l1.o_2.d(boxCenter, false);
                int noMatchesKeyHash = Long.hashCode(o2.j_2.q(composerImpl));
                w2.i_2 noMatchesLocals = composerImpl.z();
                c3.r_2 noMatchesMaterialized = c3.a_2.c(noMatchesModifier, composerImpl);
                b4.k.a.getClass();
                b4.i_2 noMatchesFactory = b4.j_2.b();
                composerImpl.g0();
                if (composerImpl.D()) {
                    composerImpl.k(noMatchesFactory);
                } else {
                    composerImpl.p0();
                }
                ResourceUtils.finishNode(composerImpl, ResourceUtils.updateBoxNode(composerImpl, noMatchesPolicy, composerImpl, noMatchesLocals, noMatchesKeyHash), composerImpl, composerImpl, noMatchesMaterialized);
                b7_2.b(oa.y2_2.c(composerImpl, R.string.log_filter_no_matches), null, colors.getTextSecondary(), 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262138);
                composerImpl.r();
                composerImpl.s();
            } else if (logFilesOf(logLines).isEmpty()) {
                composerImpl.c0(-588239866);
                c3.r_2 emptyBoxModifier = l1.w_2.a(l1.a2_2.c(modifier));
                z3.s0_2 emptyBoxPolicy = l1.o_2.d(boxCenter, false);
                int emptyBoxKeyHash = Long.hashCode(o2.j_2.q(composerImpl));
                w2.i_2 emptyBoxLocals = composerImpl.z();
                c3.r_2 emptyBoxMaterialized = c3.a_2.c(emptyBoxModifier, composerImpl);
                b4.k.a.getClass();
                b4.i_2 emptyBoxFactory = b4.j_2.b();
                composerImpl.g0();
                if (composerImpl.D()) {
                    composerImpl.k(emptyBoxFactory);
                } else {
                    composerImpl.p0();
                }
                ResourceUtils.finishNode(composerImpl, ResourceUtils.updateBoxNode(composerImpl, emptyBoxPolicy, composerImpl, emptyBoxLocals, emptyBoxKeyHash), composerImpl, composerImpl, emptyBoxMaterialized);
                l1.v_2 emptyColumnPolicy = l1.u_2.a(l1.h_2.c, horizontalCenter, composerImpl, 48);
                int emptyColumnKeyHash = Long.hashCode(o2.j_2.q(composerImpl));
                w2.i_2 emptyColumnLocals = composerImpl.z();
                c3.r_2 emptyColumnMaterialized = c3.a_2.c(modifier, composerImpl);
                b4.i_2 emptyColumnFactory = b4.j_2.b();
                composerImpl.g0();
                if (composerImpl.D()) {
                    composerImpl.k(emptyColumnFactory);
                } else {
                    composerImpl.p0();
                }
                ResourceUtils.finishNode(composerImpl, ResourceUtils.updateColumnNode(composerImpl, emptyColumnPolicy, composerImpl, emptyColumnLocals, emptyColumnKeyHash), composerImpl, composerImpl, emptyColumnMaterialized);
                // A 40 sp glyph string in the default text color sits above the hint.
                b7_2.b("\ud83d\udcc4", null, 0L, u6_2.c(40), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24582,
                        0, 262126);
                // spacedStringResource receives paddingMedium together with the resource id of the
                // connect-to-start hint.
                String emptyHint = ResourceUtils.spacedStringResource(modifier, paddingMedium, composerImpl, R.string.tunnel_logs_connect_to_start, composerImpl);
                long emptyHintSize = u6_2.c(14);
                b7_2.b(emptyHint, null, colors.getTextSecondary(), emptyHintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
                composerImpl.r();
                composerImpl.r();
                composerImpl.s();
            } else {
                composerImpl.c0(-587640295);
                n1.x_2 listState = n1.a0_2.a(0, 3, composerImpl);
                Integer lineCount = filteredLines.size();
                String filterKey = (String) filterText.getValue();
                ListItem levelKey = (ListItem) levelFilter.getValue();
                // The scroll effect is rebuilt when the filtered list, filterActive or the list
                // state compares changed. It is then wrapped in o2.u0_2 with the apply coroutine
                // context, and the wrapper is rebuilt when the line count, filter text or level
                // changes. Example: one more matching line raises lineCount from 10 to 11 and
                // builds a new wrapper.
                boolean scrollChanged = composerImpl.h(filteredLines) | composerImpl.g(filterActive) | composerImpl.f(listState);
                Object rememberedScroll = composerImpl.P();
                if (scrollChanged || rememberedScroll == empty) {
                    rememberedScroll = new ScrollToEndEffect(filteredLines, filterActive, listState, null);
                    composerImpl.m0(rememberedScroll);
                }
                df.o_2 scrollBlock = (df.o_2) rememberedScroll;
                CoroutineContext effectContext = composerImpl.getApplyCoroutineContext();
                boolean effectKeysChanged = composerImpl.f(lineCount) | composerImpl.f(filterKey) | composerImpl.f(levelKey);
                Object rememberedEffect = composerImpl.P();
                if (effectKeysChanged || rememberedEffect == empty) {
                    rememberedEffect = new o2.u0_2(effectContext, scrollBlock);
                    composerImpl.m0(rememberedEffect);
                }
                o2.u0_2 launchedEffect = (o2.u0_2) rememberedEffect;
                c3.r_2 listModifier = l1.w_2.a(l1.a2_2.c(modifier));
                // The list gets 12 dp of content padding on all four sides.
                l1.p1_2 contentPadding = new l1.p1_2(paddingMedium, paddingMedium, paddingMedium, paddingMedium);
                boolean contentChanged = composerImpl.h(filteredLines) | composerImpl.h(colors);
                Object rememberedContent = composerImpl.P();
                if (contentChanged || rememberedContent == empty) {
                    // LogLinesContent receives the filtered lines and the theme colors, and is
                    // rebuilt when either compares changed.
                    rememberedContent = new LogLinesContent(filteredLines, colors, 0);
                    composerImpl.m0(rememberedContent);
                }
                pe_2.a(listModifier, listState, contentPadding, null, null, null, false, null, (Function1) rememberedContent, composerImpl, 384, 504);
                composerImpl.s();
            }

            // Bottom action bar
            c3.r_2 bottomFill = l1.a2_2.e(modifier);
            c3.r_2 bottomModifier = f1.p_2.h(colors.getSurface(), bottomFill);
            l1.c_2 actionArrangement = l1.h_2.c;
            l1.v_2 bottomPolicy = l1.u_2.a(actionArrangement, horizontalStart, composerImpl, 0);
            int bottomKeyHash = Long.hashCode(o2.j_2.q(composerImpl));
            w2.i_2 bottomLocals = composerImpl.z();
            c3.r_2 bottomMaterialized = c3.a_2.c(bottomModifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 bottomFactory = b4.j_2.b();
            composerImpl.g0();
            if (composerImpl.D()) {
                composerImpl.k(bottomFactory);
            } else {
                composerImpl.p0();
            }
            ResourceUtils.finishNode(composerImpl, ResourceUtils.updateColumnNode(composerImpl, bottomPolicy, composerImpl, bottomLocals, bottomKeyHash), composerImpl, composerImpl, bottomMaterialized);
            j2.t_2.d(null, 1, colors.getDivider(), composerImpl, 48);
            c3.r_2 actionsFill = l1.a2_2.e(modifier);
            float paddingSmall = 8;
            c3.r_2 actionsModifier = l1.b_2.y(actionsFill, 0.0F, paddingSmall, 0.0F, 0.0F, 13);
            l1.w1_2 actionsPolicy = l1.v1_2.a(l1.h_2.f, rowAlignment, composerImpl, 6);
            int actionsKeyHash = Long.hashCode(o2.j_2.q(composerImpl));
            w2.i_2 actionsLocals = composerImpl.z();
            c3.r_2 actionsMaterialized = c3.a_2.c(actionsModifier, composerImpl);
            b4.i_2 actionsFactory = b4.j_2.b();
            composerImpl.g0();
            if (composerImpl.D()) {
                composerImpl.k(actionsFactory);
            } else {
                composerImpl.p0();
            }
            ResourceUtils.finishNode(composerImpl, ResourceUtils.updateRowNode(composerImpl, actionsPolicy, composerImpl, actionsLocals, actionsKeyHash), composerImpl, composerImpl, actionsMaterialized);

            // Refresh
            c3.r_2 refreshWeight = l1.x1_2.a(1.0F);
            // The refresh action is rebuilt when the context or the scope compares changed, and
            // receives the same states as the loader above.
            boolean refreshChanged = composerImpl.h(context) | composerImpl.h(scope);
            Object onRefresh = composerImpl.P();
            if (refreshChanged || onRefresh == empty) {
                onRefresh = new RefreshLogsAction(context, logFiles, selectedFile, scope, statusMessage, logLines);
                composerImpl.m0(onRefresh);
            }
            // Each action column is weighted 1, so the four actions split the row evenly, and is
            // padded 8 by l1.b_2.w.
            c3.r_2 refreshModifier = l1.b_2.w(f1.a0_2.c(refreshWeight, false, null, null, (df.a_2) onRefresh, 15), 0.0F, paddingSmall, 1);
            l1.v_2 refreshPolicy = l1.u_2.a(actionArrangement, horizontalCenter, composerImpl, 48);
            int refreshKeyHash = Long.hashCode(o2.j_2.q(composerImpl));
            w2.i_2 refreshLocals = composerImpl.z();
            c3.r_2 refreshMaterialized = c3.a_2.c(refreshModifier, composerImpl);
            b4.i_2 refreshFactory = b4.j_2.b();
            composerImpl.g0();
            if (composerImpl.D()) {
                composerImpl.k(refreshFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.a(composerImpl, ResourceUtils.updateColumnNode(composerImpl, refreshPolicy, composerImpl, refreshLocals, refreshKeyHash), b4.j_2.c());
            o2.y2_2.b(composerImpl, b4.j_2.a());
            o2.y2_2.c(b4.j_2.d(), refreshMaterialized, composerImpl);
            p3.g_2 refreshIcon = fe_2.a();
            long refreshTint = colors.getAccent();
            float iconSize = 20;
            j2.h2.b(refreshIcon, null, l1.a2_2.n(modifier, iconSize), refreshTint, composerImpl, 432, 0);
            float labelSpacing = 4;
            String refreshLabel = ResourceUtils.spacedStringResource(modifier, labelSpacing, composerImpl, R.string.common_refresh, composerImpl);
            long refreshLabelSize = u6_2.c(10);
            b7_2.b(refreshLabel, null, j3.u_2.c(colors.getAccent(), 0.7F, 0.0F, 14), refreshLabelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                    24576, 0, 262122);
            composerImpl.r();

            // Copy
            c3.r_2 copyWeight = l1.x1_2.a(1.0F);
            // The copy action receives filteredLines, not the full line list, and is rebuilt when
            // that list or the context compares changed.
            boolean copyChanged = composerImpl.h(filteredLines) | composerImpl.h(context);
            Object onCopy = composerImpl.P();
            if (copyChanged || onCopy == empty) {
                onCopy = new ContextListAction(10, filteredLines, context);
                composerImpl.m0(onCopy);
            }
            c3.r_2 copyModifier = l1.b_2.w(f1.a0_2.c(copyWeight, false, null, null, (df.a_2) onCopy, 15), 0.0F, paddingSmall, 1);
            l1.v_2 copyPolicy = l1.u_2.a(actionArrangement, horizontalCenter, composerImpl, 48);
            int copyKeyHash = Long.hashCode(o2.j_2.q(composerImpl));
            w2.i_2 copyLocals = composerImpl.z();
            c3.r_2 copyMaterialized = c3.a_2.c(copyModifier, composerImpl);
            b4.i_2 copyFactory = b4.j_2.b();
            composerImpl.g0();
            if (composerImpl.D()) {
                composerImpl.k(copyFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.a(composerImpl, ResourceUtils.updateColumnNode(composerImpl, copyPolicy, composerImpl, copyLocals, copyKeyHash), b4.j_2.c());
            o2.y2_2.b(composerImpl, b4.j_2.a());
            o2.y2_2.c(b4.j_2.d(), copyMaterialized, composerImpl);
            p3.g_2 copyIcon = xb_2.a();
            long copyTint = colors.getAccent();
            j2.h2.b(copyIcon, null, l1.a2_2.n(modifier, iconSize), copyTint, composerImpl, 432, 0);
            l1.b_2.e(l1.a2_2.f(modifier, labelSpacing), composerImpl);
            int copyLabelRes;
            // When filterActive is true, the copy label switches to the copy-matches text;
            // otherwise the plain copy text is shown.
            if (filterActive) {
                composerImpl.c0(429530641);
                copyLabelRes = R.string.log_filter_copy_matches;
            } else {
                composerImpl.c0(429532357);
                copyLabelRes = R.string.common_copy;
            }
            String copyLabel = oa.y2_2.c(composerImpl, copyLabelRes);
            composerImpl.s();
            long copyLabelSize = u6_2.c(10);
            b7_2.b(copyLabel, null, j3.u_2.c(colors.getAccent(), 0.7F, 0.0F, 14), copyLabelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                    24576, 0, 262122);
            composerImpl.r();

            // Export
            c3.r_2 exportWeight = l1.x1_2.a(1.0F);
            boolean exportChanged = composerImpl.h(context);
            Object onExport = composerImpl.P();
            if (exportChanged || onExport == empty) {
                // The export action receives the file-list state rather than the lines, is rebuilt
                // only when the context compares changed, and is labelled with the export-all
                // text.
                onExport = new ExportLogsAction(context, logFiles, 1);
                composerImpl.m0(onExport);
            }
            c3.r_2 exportModifier = l1.b_2.w(f1.a0_2.c(exportWeight, false, null, null, (df.a_2) onExport, 15), 0.0F, paddingSmall, 1);
            l1.v_2 exportPolicy = l1.u_2.a(actionArrangement, horizontalCenter, composerImpl, 48);
            int exportKeyHash = Long.hashCode(o2.j_2.q(composerImpl));
            w2.i_2 exportLocals = composerImpl.z();
            c3.r_2 exportMaterialized = c3.a_2.c(exportModifier, composerImpl);
            b4.i_2 exportFactory = b4.j_2.b();
            composerImpl.g0();
            if (composerImpl.D()) {
                composerImpl.k(exportFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.a(composerImpl, ResourceUtils.updateColumnNode(composerImpl, exportPolicy, composerImpl, exportLocals, exportKeyHash), b4.j_2.c());
            o2.y2_2.b(composerImpl, b4.j_2.a());
            o2.y2_2.c(b4.j_2.d(), exportMaterialized, composerImpl);
            p3.g_2 exportIcon = ve_2.a();
            long exportTint = colors.getAccent();
            j2.h2.b(exportIcon, null, l1.a2_2.n(modifier, iconSize), exportTint, composerImpl, 432, 0);
            String exportLabel = ResourceUtils.spacedStringResource(modifier, labelSpacing, composerImpl, R.string.log_filter_export_all, composerImpl);
            long exportLabelSize = u6_2.c(10);
            b7_2.b(exportLabel, null, j3.u_2.c(colors.getAccent(), 0.7F, 0.0F, 14), exportLabelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                    24576, 0, 262122);
            composerImpl.r();

            // Delete
            c3.r_2 deleteWeight = l1.x1_2.a(1.0F);
            boolean deleteChanged = composerImpl.h(context);
            Object onDelete = composerImpl.P();
            if (deleteChanged || onDelete == empty) {
                // The delete action receives the status, line, file-list and selection states. Its
                // icon and label both use the error color at 70% alpha.
                onDelete = new DeleteLogsAction(context, statusMessage, logLines, logFiles, selectedFile);
                composerImpl.m0(onDelete);
            }
            c3.r_2 deleteModifier = l1.b_2.w(f1.a0_2.c(deleteWeight, false, null, null, (df.a_2) onDelete, 15), 0.0F, paddingSmall, 1);
            l1.v_2 deletePolicy = l1.u_2.a(actionArrangement, horizontalCenter, composerImpl, 48);
            int deleteKeyHash = Long.hashCode(o2.j_2.q(composerImpl));
            w2.i_2 deleteLocals = composerImpl.z();
            c3.r_2 deleteMaterialized = c3.a_2.c(deleteModifier, composerImpl);
            b4.i_2 deleteFactory = b4.j_2.b();
            composerImpl.g0();
            if (composerImpl.D()) {
                composerImpl.k(deleteFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.a(composerImpl, ResourceUtils.updateColumnNode(composerImpl, deletePolicy, composerImpl, deleteLocals, deleteKeyHash), b4.j_2.c());
            o2.y2_2.b(composerImpl, b4.j_2.a());
            o2.y2_2.c(b4.j_2.d(), deleteMaterialized, composerImpl);
            p3.g_2 deleteIcon = cc_2.a();
            long deleteTint = j3.u_2.c(colors.getError(), 0.7F, 0.0F, 14);
            j2.h2.b(deleteIcon, null, l1.a2_2.n(modifier, iconSize), deleteTint, composerImpl, 432, 0);
            String deleteLabel = ResourceUtils.spacedStringResource(modifier, labelSpacing, composerImpl, R.string.common_delete, composerImpl);
            long deleteLabelSize = u6_2.c(10);
            b7_2.b(deleteLabel, null, j3.u_2.c(colors.getError(), 0.7F, 0.0F, 14), deleteLabelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                    24576, 0, 262122);
            composerImpl.r();
            composerImpl.r();

            // Shown / total line counter
            String counter = filteredLines.size() + " / " + logFilesOf(logLines).size();
            long counterSize = u6_2.c(10);
            long counterColor = j3.u_2.c(colors.getTextSecondary(), 0.5F, 0.0F, 14);
            b7_2.b(counter, l1.b_2.y(l1.a2_2.e(modifier), 0.0F, 0.0F, 0.0F, paddingSmall, 7), counterColor, counterSize, null, fontFamily, 0L, new x4.k(3), 0L, 0,
                    false, 0, 0, null, composerImpl, 24624, 0, 260968);
            composerImpl.r();
            composerImpl.r();
        } else {
            composerImpl.V();
            screenViewModel = viewModel;
        }
        // The restart block captures onBack, the view model used in this pass and the incoming
        // changed mask.
        o2.s1_2 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            scopeUpdate.e(new RestartScreenLambda(onBack, screenViewModel, changed, 7));
        }
    }

    /** The line between two rows of a card: AboutRows.rowDivider. */
    public static final void RowDivider(androidx.compose.runtime.Composer composer, int changed) {
        AboutRows.rowDivider(composer, changed);
    }

    /** A setting's current value under its title (SettingsSummaryText's summaries): AboutRows.summaryText. */
    public static final void SummaryText(String text, androidx.compose.runtime.Composer composer, int changed) {
        AboutRows.summaryText(text, composer, changed);
    }

    /**
     * The about screen's list's last item (LaunchedEffectsBlock names it): the first commit's 32 dp
     * spacer, SettingsSectionContent 11 (a reading).
     */
    public static final w2.d_2 lastItem = new w2.d_2(new app.ui.settings.SettingsSectionContent(11), false, 1843062395);

    /** A titled card (SettingsActionContent 0 recomposes AppScreensKt.SettingsSection by this name). */
    public static final void LabeledSection(String title, w2.d_2 content, androidx.compose.runtime.Composer composer, int changed) {
        AppScreensKt.SettingsSection(title, content, (o2.p_2) composer, changed);
    }

    /** The about screen's device card (AboutDeviceContent 0): the first commit's titled card, AppScreensKt.SettingsSection. */
    public static final void AboutDeviceCard(String title, w2.d_2 content, androidx.compose.runtime.Composer composer, int changed) {
        // LabeledSection and AboutDeviceCard make the same call, so both render the same titled
        // card.
        AppScreensKt.SettingsSection(title, content, (o2.p_2) composer, changed);
    }
}
