package app.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.dispatch2.VpnSuspendAction;
import app.subscription.SettingsViewModel;
import app.ui.DelegatingAction;
import app.ui.RestartGroupLambda;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;
import app.vpn2.AppEntry;

import app.layout2.b7_2;
import app.layout2.p7_2;
import app.layout2.q7_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import llc.itdev.incy.domain.model.RoutingProfile;
import na.rb_2;

import app.misc.cd_2;
import app.misc.pe_2;
import app.misc.sg_2;

import app.coroutines.d6_2;
import app.coroutines.e6_2;
import app.coroutines.u6_2;

public abstract class AppScreensKt {
    public static final w2.d_2 lambda1;
    public static final w2.d_2 lambda2;
    public static final w2.d_2 lambda3;
    public static final w2.d_2 lambda4;
    public static final w2.d_2 lambda5;
    public static final w2.d_2 appFilterTitle;
    public static final w2.d_2 lambda7;
    public static final w2.d_2 lambda8;
    public static final w2.d_2 lambda9;
    public static final w2.d_2 lambda10;
    public static final w2.d_2 lambda11;
    public static final w2.d_2 lambda12;
    public static final w2.d_2 lambda13;
    public static final w2.d_2 lambda14;
    public static final w2.d_2 lambda15;
    public static final w2.d_2 lambda16;
    public static final w2.d_2 lambda17;
    public static final w2.d_2 lambda18;
    public static final w2.d_2 lambda19;
    public static final w2.d_2 lambda20;
    public static final w2.d_2 lambda21;
    public static final w2.d_2 lambda22;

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
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            o2.z0_2 excludeLanState = o2.j_2.l(screenViewModel.excludeLan, composerImpl);
            o2.z0_2 bypassModeState = o2.j_2.l(screenViewModel.bypassMode, composerImpl);
            o2.z0_2 excludedAppsState = o2.j_2.l(screenViewModel.excludedApps, composerImpl);
            o2.z0_2 lanRoutingState = o2.j_2.l(screenViewModel.lanRouting, composerImpl);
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
            w2.d_2 navigationIcon = w2.e_2.d(2093394704, new BackNavigationIcon(onBack, colors, 5), composerImpl);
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
            o2.z0_2 pingState = o2.j_2.l(resolvedViewModel.pingState, composerImpl);
            o2.z0_2 pingResults = o2.j_2.l(resolvedViewModel.pingResults, composerImpl);
            o2.z0_2 pingUrl = o2.j_2.l(resolvedViewModel.pingUrl, composerImpl);
            o2.z0_2 pingSettings = o2.j_2.l(resolvedViewModel.pingSettings, composerImpl);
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
            w2.d_2 navigationIcon = w2.e_2.d(573244334, new BackNavigationIcon(onBack, colors, 6), composerImpl);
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
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            // The size is capped at 280 and otherwise leaves 80 of screen width free. A 360-wide
            // screen gives 280; a 320-wide screen gives 240.
            float qrSize = Math.min(280, ((Configuration) composerImpl.j(AndroidCompositionLocals_androidKt.a)).screenWidthDp - 80);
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
                payloadValue = profile.toShareString();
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
}
