package app.settings;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.keys.ListItem;
import app.keys.RouteLogParser;
import app.subscription.SettingsViewModel;
import app.ui.ContextListAction;
import app.ui.ScreenLambda;
import app.ui.components.LogFilterBarKt;
import app.animation.ResourceUtils;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;
import app.layout2.b7_2;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.R;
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

import app.telrovik.LogLevel;

/**
 * Holds the fullscreen connection log screen and six shared static composable lambdas.
 */
public abstract class AppScreensKt {
    public static final w2.d_2 firstComposableLambda;
    public static final w2.d_2 secondComposableLambda;
    public static final w2.d_2 thirdComposableLambda;
    public static final w2.d_2 fourthComposableLambda;
    public static final w2.d_2 fifthComposableLambda;
    public static final w2.d_2 sixthComposableLambda;

    // Connection log viewer (fullscreen)
    public static final void TunnelLogsScreen(int changed, df.a_2 onBack, SettingsViewModel viewModel, o2.p_2 composer) {
        c3.j_2 boxCenter = c3.c_2.U;
        c3.i_2 rowAlignment = c3.c_2.Z;
        c3.h_2 horizontalStart = c3.c_2.c0;
        c3.h_2 horizontalCenter = c3.c_2.d0;
        // Calling getClass() on onBack fails at once with a NullPointerException when it is null,
        // before any node is created.
        onBack.getClass();
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-1567284770);
        // Bit 0x10 is always forced on here. With changed = 2, dirty & 0x13 is 18 and the second
        // argument is false. With changed = 0 it is 16 and the argument is true, so the full body
        // below runs.
        int dirty = changed | 0x10;
        SettingsViewModel screenViewModel;
        // When this test fails, the else branch at the bottom keeps the passed viewModel and
        // builds no UI on this pass.
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            composerImpl.X();
            // The caller's viewModel is kept only when bit 1 of changed is set and
            // composerImpl.B() is false. In every other case a view model is resolved from the
            // store owner and the Koin scope.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                screenViewModel = viewModel;
            } else {
                androidx.lifecycle.c1_2 storeOwner = t6.a_2.a(composerImpl);
                // Without a store owner there is nothing to resolve the view model from, so the
                // body stops after reporting the message. No later state or node is created on
                // that pass.
                if (storeOwner == null) {
                    v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                s6.b_2 extras = d6_2.a(storeOwner);
                si.a_2 koinScope = ei.b_2.a(composerImpl);
                // The view model is resolved against the owner's store, so the same instance is
                // returned while that owner lives.
                screenViewModel = (SettingsViewModel) e6_2.a(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), storeOwner.e(), extras, koinScope);
            }
            composerImpl.q();
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.getThemeLocal());
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.d());
            Object rememberedLines = composerImpl.P();
            pe.v_2 emptyList = pe.v_2.c;
            o2.g_2 empty = o2.o_2.a;
            // Each holder is created only when the stored value is still the empty marker. Later
            // passes reuse it, so the lines and filters are not reset on every pass.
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
            // The level filter starts at ALL, so with the empty text filter the first pass treats
            // no filter as active.
            ListItem allLevels = ListItem.ALL;
            if (rememberedLevelFilter == empty) {
                rememberedLevelFilter = o2.j_2.u(allLevels);
                composerImpl.m0(rememberedLevelFilter);
            }
            o2.z0_2 levelFilter = (o2.z0_2) rememberedLevelFilter;
            List lines = logFilesOf(logLines);
            String filterValue = (String) filterText.getValue();
            ListItem levelValue = (ListItem) levelFilter.getValue();
            // The three key checks are joined with a non-short-circuit | on purpose, so every
            // check runs on every pass. With || a true first check would skip the later ones and
            // leave their stored keys stale.
            boolean filterChanged = composerImpl.f(lines) | composerImpl.f(filterValue) | composerImpl.d(levelValue.ordinal());
            Object rememberedFiltered = composerImpl.P();
            if (filterChanged || rememberedFiltered == empty) {
                lf.k lineRegex = RouteLogParser.LINE_REGEX;
                rememberedFiltered = RouteLogParser.filterEntries(logFilesOf(logLines), (String) filterText.getValue(), (ListItem) levelFilter.getValue());
                composerImpl.m0(rememberedFiltered);
            }
            List filteredLines = (List) rememberedFiltered;
            // filterActive is true when the filter text is not blank or the level filter is not
            // ALL. It drives the copy label and the scroll effect.
            boolean filterActive = !lf.r_2.r((String) filterText.getValue()) || (ListItem) levelFilter.getValue() != allLevels;
            Object rememberedScope = composerImpl.P();
            if (rememberedScope == empty) {
                rememberedScope = o2.j_2.m(composerImpl);
                composerImpl.m0(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            Object rememberedStatus = composerImpl.P();
            if (rememberedStatus == empty) {
                // The status starts as null, meaning no message is shown until an action sets one.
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
                // Selection starts at index 0, so the first file in the list is the one
                // highlighted.
                rememberedSelection = new o2.f1_2(0);
                composerImpl.m0(rememberedSelection);
            }
            o2.f1_2 selectedFile = (o2.f1_2) rememberedSelection;
            o2.v2_2 levelState = o2.j_2.l(screenViewModel.logLevel, composerImpl);
            // The parsed level is only recomputed when the view model's level string changes.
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
            // The capture policy is rebuilt only when the level's ordinal changes. It is then
            // passed with logLevel as its key, so one level change gives one new run.
            boolean levelOrdinalChanged = composerImpl.d(logLevel.ordinal());
            Object rememberedCapture = composerImpl.P();
            if (levelOrdinalChanged || rememberedCapture == empty) {
                rememberedCapture = new LogLevelCapturePolicy(logLevel, null, 0);
                composerImpl.m0(rememberedCapture);
            }
            o2.j_2.f((df.o_2) rememberedCapture, logLevel, composerImpl);
            Object rememberedDispose = composerImpl.P();
            if (rememberedDispose == empty) {
                rememberedDispose = new a3.a_2(7);
                composerImpl.m0(rememberedDispose);
            }
            Function1 disposeEffect = (Function1) rememberedDispose;
            oe.c0_2 unit = oe.c0_2.a;
            // The key is the single Unit constant and never changes, so this effect is set up once
            // for as long as the screen stays in the composition.
            o2.j_2.d(unit, disposeEffect, composerImpl);
            boolean loaderChanged = composerImpl.h(context) | composerImpl.h(scope);
            Object rememberedLoader = composerImpl.P();
            if (loaderChanged || rememberedLoader == empty) {
                rememberedLoader = new ProfileSyncContinuation(context, logFiles, selectedFile, scope, statusMessage, logLines, null);
                composerImpl.m0(rememberedLoader);
            }
            // The loader is also keyed on the Unit constant, so it runs once on entry. It is only
            // replaced when context or scope changes, and even then that alone does not start a
            // new run under the same key.
            o2.j_2.f((df.o_2) rememberedLoader, unit, composerImpl);

            // Root column
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 rootModifier = l1.b_2.z(f1.p_2.f(l1.a2_2.c(modifier), colors.getBackground(), null, 6));
            l1.c_2 top = l1.h_2.c;
            l1.v_2 rootPolicy = l1.u_2.a(top, horizontalStart, composerImpl, 0);
            int rootKeyHash = Long.hashCode(o2.j_2.q(composerImpl));
            w2.i_2 rootLocals = composerImpl.z();
            c3.r_2 rootMaterialized = c3.a_2.c(rootModifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 rootFactory = b4.j_2.b();
            // Every node opened below follows the same sequence, and each one is closed by a
            // matching composerImpl.r() further down. Adding or removing one side without the
            // other shifts the nesting of everything after it.
            composerImpl.g0();
            if (composerImpl.D()) {
                composerImpl.k(rootFactory);
            } else {
                composerImpl.p0();
            }
            ResourceUtils.finishNode(composerImpl, ResourceUtils.updateColumnNode(composerImpl, rootPolicy, composerImpl, rootLocals, rootKeyHash), composerImpl, composerImpl, rootMaterialized);

            // Header row
            c3.r_2 headerFill = l1.a2_2.e(modifier);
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
            // The back button calls onBack directly. This screen keeps no back stack of its own.
            j2.t_2.g(onBack, null, false, null, null, w2.e_2.d(1691676774, new CPaceCrypto(colors, 2), composerImpl), composerImpl, 1572870, 62);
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
            b7_2.b(title, null, colors.getTextPrimary(), titleSize, boldWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262058);
            // The subtitle shows the label resource of the current capture level, so it follows
            // level changes made from the menu below.
            String levelLabel = oa.y2_2.c(composerImpl, logLevel.labelRes);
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
            // One holder is shared by the open handler, the dropdown's expanded flag and the
            // dismiss handler. All three must use the same instance for the menu to close.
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
            j2.o_2.a(expanded, (df.a_2) onMenuDismiss, null, 0L, null, null, null, colors.getSurface(), 0.0F, 0.0F, null,
                    w2.e_2.d(516292089, new ComposeLambda(screenViewModel, logLevel, colors, menuExpanded), composerImpl), composerImpl, 48, 1916);
            composerImpl.r();
            composerImpl.r();

            // File tabs, shown only when there is more than one log file
            int fileCount = ((List) logFiles.getValue()).size();
            q4.t_2 fontFamily = q4.i_2.S;
            // Both branches open a group with a distinct key and close it with s(), even the empty
            // else branch. This keeps the group structure the same whichever branch runs, so the
            // state remembered after the tabs stays aligned.
            if (fileCount > 1) {
                composerImpl.c0(-590009935);
                c3.r_2 tabsFill = l1.a2_2.e(modifier);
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
                Iterator iterator = ((List) logFiles.getValue()).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object file = iterator.next();
                    int nextIndex = index + 1;
                    // index only goes negative after int overflow, which takes more than
                    // Integer.MAX_VALUE files. That case never reaches the tab code, because the
                    // branch ends in a throw.
                    if (index < 0) {
                        sg_2.n();
                        throw null;
                    }
                    // Each entry of logFiles is an oe.l_2, and the tab text is the string taken
                    // from it.
                    String fileName = (String) ((oe.l_2) file).a();
                    // A tab is highlighted when its position equals the stored selection index. It
                    // gets the accent color and the bold weight, and the others get secondary
                    // text.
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
                    // The handler is keyed on index as well as scope. Each tab then keeps a
                    // handler that selects its own file, instead of one that was created for a
                    // different position.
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
            // The bar is given the filtered count and the total count, so it can show how many
            // lines match.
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
                // Large placeholder symbol above the hint, drawn at size 40.
                b7_2.b("\ud83d\udcc4", null, 0L, u6_2.c(40), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24582,
                        0, 262126);
                String emptyHint = ResourceUtils.spacedStringResource(modifier, paddingMedium, composerImpl, R.string.tunnel_logs_connect_to_start, composerImpl);
                long emptyHintSize = u6_2.c(14);
                b7_2.b(emptyHint, null, colors.getTextSecondary(), emptyHintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
                composerImpl.r();
                composerImpl.r();
                composerImpl.s();
            } else {
                composerImpl.c0(-587640295);
                // The list state is created inside the list branch, so a new one is made each time
                // this branch is entered again.
                n1.x_2 listState = n1.a0_2.a(0, 3, composerImpl);
                Integer lineCount = filteredLines.size();
                String filterKey = (String) filterText.getValue();
                ListItem levelKey = (ListItem) levelFilter.getValue();
                // The scroll block is rebuilt when the filtered list, the active flag or the list
                // state changes. The launched effect below still restarts only on its own keys.
                boolean scrollChanged = composerImpl.h(filteredLines) | composerImpl.g(filterActive) | composerImpl.f(listState);
                Object rememberedScroll = composerImpl.P();
                if (scrollChanged || rememberedScroll == empty) {
                    rememberedScroll = new ScrollToEndEffect(filteredLines, filterActive, listState, null);
                    composerImpl.m0(rememberedScroll);
                }
                df.o_2 scrollBlock = (df.o_2) rememberedScroll;
                CoroutineContext effectContext = llc.itdev.incy.R;
                // The launched effect restarts only when the filtered count, the filter text or
                // the level filter changes. New lines that leave the count unchanged do not rerun
                // the scroll.
                boolean effectKeysChanged = composerImpl.f(lineCount) | composerImpl.f(filterKey) | composerImpl.f(levelKey);
                Object rememberedEffect = composerImpl.P();
                if (effectKeysChanged || rememberedEffect == empty) {
                    rememberedEffect = new o2.u0_2(effectContext, scrollBlock);
                    composerImpl.m0(rememberedEffect);
                }
                o2.u0_2 launchedEffect = (o2.u0_2) rememberedEffect;
                c3.r_2 listModifier = l1.w_2.a(l1.a2_2.c(modifier));
                // 12 on every side around the log lines.
                l1.p1_2 contentPadding = new l1.p1_2(paddingMedium, paddingMedium, paddingMedium, paddingMedium);
                boolean contentChanged = composerImpl.h(filteredLines) | composerImpl.h(colors);
                Object rememberedContent = composerImpl.P();
                if (contentChanged || rememberedContent == empty) {
                    // The row content is rebuilt when the filtered lines or the theme colors
                    // change. Otherwise the stored builder is reused.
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
            boolean refreshChanged = composerImpl.h(context) | composerImpl.h(scope);
            Object onRefresh = composerImpl.P();
            if (refreshChanged || onRefresh == empty) {
                // Refresh takes the same holders as the initial loader. A manual refresh therefore
                // updates the same tabs, selection, status and lines that the first load filled.
                onRefresh = new RefreshLogsAction(context, logFiles, selectedFile, scope, statusMessage, logLines);
                composerImpl.m0(onRefresh);
            }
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
            // The copy handler is built from filteredLines, so it copies only the lines currently
            // shown. That is why its label switches to the matches wording whenever a filter is
            // active.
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
            // Each label branch opens its own keyed group, and the single s() after the string
            // lookup closes whichever one ran.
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
                // Export is built from the file list, not from filteredLines, so it ignores the
                // text and level filters. This matches its "export all" label.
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
                // Delete is handed the status, lines, files and selection holders, so it can
                // update all of them in one action instead of leaving a stale tab or line list
                // behind.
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
            // The delete icon and label use the error color at 70% alpha, which sets them apart
            // from the accent-colored actions.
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
            // Nothing is built on this pass. The caller's viewModel is kept so the restart lambda
            // below still has one to pass on.
            composerImpl.V();
            screenViewModel = viewModel;
        }
        // There is nothing to register when no restart scope is returned, so the null check simply
        // skips it.
        o2.s1_2 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            // The restart lambda captures the resolved screenViewModel rather than the original
            // argument. A restarted pass then reuses this instance instead of resolving it again.
            scopeUpdate.e(new RestartScreenLambda(onBack, screenViewModel, changed, 7));
        }
    }
}
