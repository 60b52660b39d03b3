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

// Settings screen composables: the log file list, the URL scheme help screen and small rows
// shared by those screens.
public abstract class ComposeUtils {

    public static final List logFilesOf(MutableState2 state) {
        return (List) state.getValue();
    }

    /**
     * Builds the log list in a fixed order: the current xray.log first, then rotated xray files 1
     * to 5, then tunnel.log. Only files that exist are listed.
     */
    public static final void refreshLogFiles(Context context, MutableState2 logFiles,
                                             ProgressBar selectedFile) {
        File logsDir = new File(context.getFilesDir(), "logs");
        ArrayList mutable = new ArrayList<>();
        List files = mutable;
        File xrayLog = new File(logsDir, "xray.log");
        if (xrayLog.exists()) {
            // The current log gets a localized suffix so it reads apart from the rotated copies,
            // which are labelled by file name only.
            String label = AnnotationRegistry.concat(
                    "xray.log (", context.getString(R.string.tunnel_logs_current), ")");
            mutable.add(new ColorStop(label, xrayLog));
        }
        int i = 1;
        // The upper bound 6 means only rotations 1 through 5 are looked for. Higher numbers are
        // never listed even if they exist.
        while (i < 6) {
            File rotated = new File(logsDir, AnnotatedTextBuilder.numberedName(i, "xray_", ".log"));
            if (rotated.exists()) {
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
        if (incyLog.exists()) {
            logFiles.setValue(IncyLog.readLogFiles());
        } else {
            logFiles.setValue(files);
        }
        // Resets the selection when the new list is shorter than the old index. For example, index
        // 3 with a new list of 2 entries becomes 0. An empty list leaves the index at 0, which
        // still points at no entry.
        if (selectedFile.get() >= ((List) logFiles.getValue()).size()) {
            selectedFile.set(0);
        }
    }

    /**
     * Runs one share at a time: any earlier share job is cancelled before the new one is launched
     * and stored in shareJob.
     */
    public static final void shareSelectedLog(
            CoroutineScope scope, MutableState2 logFiles,
            ProgressBar selectedFile, MutableState2 shareJob,
            MutableState2 shareError) {
        List files = (List) logFiles.getValue();
        ColorStop index = (ColorStop) pe.s_2.M(selectedFile.get(), files);
        File file = null;
        // When no entry comes back for the selected index, the task receives a null file and must
        // handle it.
        if (index != null) {
            file = (File) index.file;
        }
        ConnectionJob current = (ConnectionJob) shareJob.getValue();
        // Cancel before replacing, or the old job keeps running with no handle left to stop it.
        if (current != null) {
            current.cancel(null);
        }
        shareJob.setValue(CoroutineLauncher.launch(scope, null, null,
                new SelectedLogTask(file, shareError, null, 0), 3));
    }

    /**
     * Renders one titled card of URL schemes. Rows are tappable and each tap hands its item to
     * onCopy.
     */
    public static final void UrlSchemeGroupCard(
            URLSchemeSection section, ThemeColors colors, Function1 onCopy,
            o2.p_2 composer, int flags) {
        c3.h_2 columnAlignment = AlignmentCompanion.CenterHorizontally;
        o2.t_2 impl = (o2.t_2) composer;
        impl.e0(-1536854901);
        // Each parameter takes three bits of the flags: section at 4/2, colors at 32/16, onCopy at
        // 256/128. 4, 32 or 256 marks the value as changed; 2, 16 or 128 marks it as the same.
        int modifierBits = flags | (impl.h(section) ? 4 : 2)
                | (impl.h(colors) ? 32 : 16)
                | (impl.h(onCopy) ? 256 : 128);
        // 0x93 keeps bit 0 plus the three "same" bits. The second argument is false only when all
        // three read unchanged and bit 0 is clear: 2 + 16 + 128 = 146.
        if (impl.S(modifierBits & 1, (modifierBits & 0x93) != 146)) {
            l1.v_2 columnPolicy = ColumnKt2.columnMeasurePolicy(l1.h_2.g(8), columnAlignment, impl, 6);
            int hash = Long.hashCode(impl.T);
            w2.i_2 compCtx = impl.l();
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
            TextKt2.Text(title, PaddingKt2.padding(emptyModifier, 4, 0.0F, 0.0F, 0.0F, 14), titleColor,
                    titleSp, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                    1597488, 0, 262056);
            float dp12 = 12;
            Modifier2 fullWidth = app.ui.foundation.ModifierKt.fillMaxWidth(emptyModifier, 1.0F);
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
            Iterator iter = section.schemes.iterator();
            int index = 0;
            while (iter.hasNext()) {
                Object entry = iter.next();
                int nextIdx = index + 1;
                // The counter wraps negative only after Integer.MAX_VALUE items, and that case is
                // turned into an error instead of a bad index.
                if (index < 0) ListUtils.throwIndexOverflow();
                URLSchemeItem schemeItem = (URLSchemeItem) entry;
                // Dividers go only between rows, never above the first one. The empty else branch
                // makes the same call pair under its own key, so both paths emit a matching
                // sequence.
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
                // The cached click action is rebuilt when onCopy's bits read 256 (changed), when
                // the item check reports true, or when nothing is cached yet. It uses `|` rather
                // than `||` so the item check runs on every pass whatever the onCopy bits say.
                boolean changed = (modifierBits & 0x380) == 256 | impl.f(schemeItem);
                Object lambdaCache = impl.P();
                if (changed || lambdaCache == ComposerEmpty.Empty) {
                    lambdaCache = new TaskDispatcher(9, onCopy, schemeItem);
                    impl.m0(lambdaCache);
                }
                Modifier2 clickableRow = ComposeModifiers.clickable(fillMaxW, false, null, null, (df.a_2) lambdaCache, 15);
                Modifier2 verticalPadded = PaddingKt2.paddingVertical(clickableRow, dp12);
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
                // The weight must be above zero. With 1f the check never fires, but any value of 0
                // or less would.
                if (!(weightVal > 0f)) {
                    InlineChecks.check("invalid weight; must be greater than zero");
                }
                // The weighted column takes the row's spare width, which pushes the trailing icon
                // to the end.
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
                // The description line appears only for items built with one. The else branch
                // keeps the call pair balanced, as in the divider branch above.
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
                j2.h2.b(DefaultModifiers.defaultModifier(), null, sized, iconTint, impl, 432, 0);
                impl.p(true);
                index = nextIdx;
            }
            HashUtils.endNode(impl, false, true, true);
        } else {
            impl.V();
        }
        // When a restart scope exists, it is given a block that re-runs this card with the same
        // section, colors, onCopy and flags.
        ScopeUpdate scopeUpdate = impl.t();
        if (scopeUpdate != null) {
            ScreenContentLambda2 block = new ScreenContentLambda2(
                    section, colors, onCopy, flags, 10);
            scopeUpdate.block = block;
        }
    }

    /**
     * Help sheet that lists the supported URL schemes in five groups, in the order shown here. The
     * braces in scheme strings are shown to the user as literal text.
     */
    public static final void UrlSchemesHelp(df.a_2 onBack, o2.p_2 composer, int flags) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(739771905);
        int maskedFlags = flags & 3;
        // Only the low two bits of flags count here. The second argument is false only when they
        // equal 2.
        if (composerImpl.S(flags & 1, maskedFlags != 2)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            Navigator navigator = (Navigator) composerImpl.j(LocalProvidersKt.LocalNavigator);
            // Sections are rebuilt on every pass that gets here, so titles and descriptions follow
            // the current string resources.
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
            // The order of this list is the order the groups appear in on the sheet.
            List sections = ListUtils.listOf(new URLSchemeSection[]{
                    startSection, stopSection, toggleSection, addSection, routingSection});
            PresentationOptions opts = new PresentationOptions(3);
            ModalSheetHost.show(onBack, opts, ComposableLambdas.composableLambda(
                    1811303754, new RoutingScreenLambda(4, colors, sections, navigator, onBack),
                    composerImpl), composerImpl, 0x1B6);
        } else {
            composerImpl.V();
        }
        ScopeUpdate scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            ScreenRestartLambda block = new ScreenRestartLambda(flags, 0, onBack);
            scopeUpdate.block = block;
        }
    }

    /**
     * A pill-shaped toggle label. Selected chips use the accent color for both background and
     * text.
     */
    public static final void SelectableChip(
            String label, boolean selected, df.a_2 onClick,
            o2.p_2 composer, int flags) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(446243167);
        int changedFlags = flags | (composerImpl.f(label) ? 4 : 2)
                | (composerImpl.g(selected) ? 32 : 16)
                | (composerImpl.h(onClick) ? 256 : 128);
        // Same bit layout as UrlSchemeGroupCard: label at 4/2, selected at 32/16, onClick at
        // 256/128. 146 means all three read unchanged.
        if (composerImpl.S(changedFlags & 1, (changedFlags & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            float dp8 = 8;
            DpValue padAmount = DpUnit.dp(dp8);
            ModifierCompanion base = ModifierCompanion.Base;
            Modifier2 padded = PaddingHelpers.padding(base, padAmount);
            // The background is accent at 15% alpha when selected, otherwise textPrimary at 5%, so
            // an unselected chip is only a faint tint.
            long bgColor = selected ? colors.accent : colors.textPrimary;
            float alphaVal = selected ? 0.15f : 0.05f;
            long blended = ColorUtils.withAlpha(bgColor, alphaVal, 0f, 14);
            Modifier2 bgBrush = Background2.background(padded, blended, j3.b0_2.b);
            // The cached click action is replaced only when onClick's bits read 256 or nothing is
            // cached. A new lambda with identical behavior keeps the old wrapper.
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
            // changedFlags & 0xe forwards label's own bits, because label is also Text's first
            // argument.
            TextKt2.Text(label, null, labelColor, labelSp, labelWeight, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, changedFlags & 0xe | 0x186000, 0, 262058);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        ScopeUpdate scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            ContentLambda2 block = new ContentLambda2(label, selected, onClick, flags, 2);
            scopeUpdate.block = block;
        }
    }

    /**
     * Returns the drawable as a bitmap painter, cached per drawableRes. Returns null when the
     * drawable is missing or fails to load.
     */
    public static final PainterWrapper drawablePainter(o2.p_2 composer, int drawableRes) {
        o2.w2_2 localCtx = (o2.w2_2) AndroidCompositionLocals_androidKt.getLocalContext();
        o2.t_2 composerImpl = (o2.t_2) composer;
        Context context = (Context) composerImpl.j(localCtx);
        boolean changed = composerImpl.d(drawableRes);
        Object previousRemembered = composerImpl.P();
        // The conversion runs only when drawableRes changes or nothing is cached yet. Other passes
        // reuse the stored result.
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
            // A null result is stored too, so a failed load is not retried until drawableRes
            // changes. Callers must handle null.
            previousRemembered = painter;
            composerImpl.m0(previousRemembered);
        }
        return (PainterWrapper) previousRemembered;
    }

    /**
     * Tappable row with a fixed "HWID" label and a copy icon, followed by the hwid value. A tap
     * calls onCopy.
     */
    public static final void HwidRow(String hwid, df.a_2 onCopy, o2.p_2 composer, int flags) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-209735789);
        // Only onCopy's bits are added here. hwid's change bits come solely from the caller's
        // flags.
        int changedFlags = flags | (composerImpl.h(onCopy) ? 256 : 128);
        if (composerImpl.S(changedFlags & 1, (changedFlags & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            ModifierCompanion base = ModifierCompanion.Base;
            Modifier2 fillMaxW = app.ui.foundation.ModifierKt.fillMaxWidth(base, 1.0F);
            // Same rule as SelectableChip: the action wrapping onCopy is rebuilt only when
            // onCopy's bits read 256 or nothing is cached.
            boolean changed = (changedFlags & 0x380) == 256;
            Object lambdaCache = composerImpl.P();
            if (changed || lambdaCache == ComposerEmpty.Empty) {
                lambdaCache = new DelegatingAction(onCopy, 7);
                composerImpl.m0(lambdaCache);
            }
            Modifier2 clickableRow = ComposeModifiers.clickable(fillMaxW, false, null, null, (df.a_2) lambdaCache, 15);
            float dp16 = 16;
            Modifier2 horizontalPadded = PaddingKt2.paddingHorizontal(clickableRow, dp16, 14);
            VerticalAlignment centerVertically = AlignmentCompanion.CenterVertically;
            l1.w1_2 rowPolicy = Box.boxMeasurePolicy(l1.h_2.a, centerVertically, composerImpl, 48);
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
            // The weighted spacer absorbs free width, so the label stays left and the icon sits at
            // the far end.
            RowScopeWeight rowWeight = new RowScopeWeight(weightVal, true);
            PaddingKt2.spacer(rowWeight, composerImpl);
            VectorIcon copyIcon = DefaultModifiers.defaultModifier();
            long tertiaryColor = colors.textTertiary;
            j2.h2.b(copyIcon, null, app.ui.foundation.ModifierKt.size(base, dp16), tertiaryColor,
                    composerImpl, 432, 0);
            Modifier2 gapSpacer = app.ui.foundation.ModifierKt.height(base, 6);
            PaddingKt2.spacer(gapSpacer, composerImpl);
            long hwidSp = DimensionsKt.sp(12);
            TextKt2.Text(hwid, null, colors.textTertiary, hwidSp, null, null, 0L, null, 0L, 0,
                    false, 1, 0, null, composerImpl, 24582, 24576, 245738);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        ScopeUpdate scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            StringActionLambda block = new StringActionLambda(hwid, onCopy, flags, 1);
            scopeUpdate.block = block;
        }
    }

    /**
     * Full-width divider in the border color at half opacity, inset by 16 dp.
     */
    public static final void DividerLine(o2.p_2 composer, int flags) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-1872591012);
        // It takes no parameters, so any nonzero flags value makes the second argument true.
        if (composerImpl.S(flags & 1, flags != 0)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            ModifierCompanion base = ModifierCompanion.Base;
            float fillMax = 1.0f;
            Modifier2 fillMaxW = app.ui.foundation.ModifierKt.fillMaxWidth(base, fillMax);
            float dp16 = 16;
            Modifier2 padded = PaddingKt2.padding(fillMaxW, dp16, 0.0F, 2);
            float spacerAlpha = 0.5f;
            Modifier2 alphaMod = app.ui.foundation.ModifierKt.alpha(padded, spacerAlpha);
            long dividerColor = colors.border;
            Modifier2 bgBrush = Background2.background(alphaMod, dividerColor, j3.b0_2.b);
            LayoutPlacer.Spacer(bgBrush, composerImpl, 0);
        } else {
            composerImpl.V();
        }
        ScopeUpdate scopeUpdate = composerImpl.t();
        // The restart block needs only flags, since there are no other inputs to capture.
        if (scopeUpdate != null) {
            ActionSheetLambda block = new ActionSheetLambda(flags);
            scopeUpdate.block = block;
        }
    }


    // Composables the settings screens call here whose bodies no file holds (ComposeUtilsParts.kt).

    public static final void sectionLabel(String text, androidx.compose.runtime.Composer composer, int changed) {
        ComposeUtilsParts.sectionLabel(text, composer, changed);
    }

    public static final void BackupItemRow(androidx.compose.ui.graphics.vector.ImageVector icon, int count, int labelRes, androidx.compose.runtime.Composer composer, int changed) {
        ComposeUtilsParts.BackupItemRow(icon, count, labelRes, composer, changed);
    }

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

    public static final void LabelText(String text, androidx.compose.runtime.Composer composer, int changed) {
        ComposeUtilsParts.LabelText(text, composer, changed);
    }

    public static final void ThemeModeSelector(app.ui.theme.ThemeMode mode, androidx.compose.runtime.Composer composer, int changed) {
        ComposeUtilsParts.ThemeModeSelector(mode, composer, changed);
    }

    public static final void SelectableItem(app.ui.theme.ThemeMode mode, boolean selected, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) {
        ComposeUtilsParts.SelectableItem(mode, selected, onClick, composer, changed);
    }

    public static final void MonetToggle(androidx.compose.ui.graphics.vector.ImageVector icon, String title, String subtitle, boolean checked, boolean enabled,
            kotlin.jvm.functions.Function1 onToggle, androidx.compose.runtime.Composer composer, int changed) {
        ComposeUtilsParts.MonetToggle(icon, title, subtitle, checked, enabled, onToggle, composer, changed);
    }
}
