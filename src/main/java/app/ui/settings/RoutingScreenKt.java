/*
 * Draws the routing settings screen and one profile row for it. RoutingScreen resolves a
 * RoutingViewModel, collects its profile list and active profile, and splits the list into
 * built-in and user profiles. Three remembered states then decide what appears. While
 * mutableState23 holds a profile under edit, ConfigListUi.EditProfileScreen replaces everything.
 * mutableState2 holds a profile whose dialog is open, and mutableState22 flags the reset dialog.
 * Otherwise a column shows a back-and-title header, create and reset buttons, and a list built by
 * ScreenContentBuilder. ProfileSummary lays out one profile as a summary card plus up to three
 * SectionCard actions.
 */
package app.ui.settings;

import app.actions.CallbackDispatcher;
import app.dispatch.DispatchLambda;
import app.incy.tasks.RoutingScreenLambda;
import app.settings.ScreenContentBuilder;
import app.settings.SettingsContentLambda2;
import app.settings.StateSetterAction;
import app.settings.StringActionHandler;
import app.settings.VpnScreenLambda;
import app.subscription.RoutingViewModel;
import app.ui.ScreenContentLambda2;
import app.ui.StateValueLambda;
import app.ui.TaskDispatcher;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;

import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.RoutingProfile;

public abstract class RoutingScreenKt {
    /**
     * changed carries the caller's bit flags, and 0x10 is forced on before the skip test, so the
     * test depends only on bits 0 and 1 of changed. With changed 0, i is 16 and 16 & 19 = 16,
     * which is not 18, so the second argument to composerImpl.S is true. With changed 2, i is 18,
     * which equals 18 and makes that argument false.
     */
    public static final void RoutingScreen(int changed, df.a_2 onBack, RoutingViewModel viewModel, o2.p_2 composer) {
        RoutingViewModel routingViewModel;
        // Dereferencing onBack makes a null callback throw NullPointerException here, before
        // anything is drawn.
        onBack.getClass();
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-911119910);
        int i = changed | 0x10;
        if (composerImpl.S(i & 1, (i & 19) != 18)) {
            composerImpl.X();
            // The view model is looked up from the ViewModelStoreOwner when bit 0 of changed is
            // clear or composerImpl.B() is true; only the other case keeps the viewModel argument.
            if ((changed & 1) == 0 || composerImpl.B()) {
                ViewModelStoreOwner current = t6.a_2.a(composerImpl);
                // With no owner, the message goes to v.j_2.l and the method returns at once, so no
                // UI is emitted on this pass.
                if (current == null) {
                    v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                s6.b_2 extras = pa.d6_2.a(current);
                si.a_2 scope = ei.b_2.a(composerImpl);
                // The lookup is keyed by the RoutingViewModel class in the owner's store, with
                // extras taken from the owner and a scope from ei.b_2.a.
                routingViewModel = (RoutingViewModel) pa.e6_2.a(Reflection.getOrCreateKotlinClass(RoutingViewModel.class), current.getViewModelStore(), extras, scope);
            } else {
                composerImpl.V();
                routingViewModel = viewModel;
            }
            composerImpl.q();
            ThemeColors themeColors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            // collectAsState follows the profile list and collectAsState2 the active profile; both
            // are read again further down on each pass.
            o2.v2_2 collectAsState = o2.j_2.l(routingViewModel.getProfiles(), composerImpl);
            o2.z0_2 collectAsState2 = o2.j_2.l(routingViewModel.activeProfile, composerImpl);
            // Starts as null; a non-null profile here opens the profile dialog drawn after the
            // list.
            Object rememberedValue = composerImpl.P();
            o2.g_2 composerEmpty = o2.o_2.a;
            if (rememberedValue == composerEmpty) {
                rememberedValue = o2.j_2.u(null);
                composerImpl.m0(rememberedValue);
            }
            o2.z0_2 mutableState2 = (o2.z0_2) rememberedValue;
            // Starts as false; while true, the reset-defaults dialog is shown. The reset button
            // and that dialog both get StateValueAction wrappers around this state.
            Object rememberedValue2 = composerImpl.P();
            if (rememberedValue2 == composerEmpty) {
                rememberedValue2 = o2.j_2.u(Boolean.FALSE);
                composerImpl.m0(rememberedValue2);
            }
            o2.z0_2 mutableState22 = (o2.z0_2) rememberedValue2;
            // Starts as null; holding a profile switches the whole screen to the editor branch
            // below.
            Object rememberedValue3 = composerImpl.P();
            if (rememberedValue3 == composerEmpty) {
                rememberedValue3 = o2.j_2.u(null);
                composerImpl.m0(rememberedValue3);
            }
            o2.z0_2 mutableState23 = (o2.z0_2) rememberedValue3;
            // snackbarState is passed into the back button's modifier and to DelayedTunnelStop.
            Object rememberedValue4 = composerImpl.P();
            if (rememberedValue4 == composerEmpty) {
                rememberedValue4 = new h3.u_2();
                composerImpl.m0(rememberedValue4);
            }
            h3.u_2 snackbarState = (h3.u_2) rememberedValue4;
            Object rememberedValue5 = composerImpl.P();
            if (rememberedValue5 == composerEmpty) {
                // DelayedTunnelStop is built only when its slot is empty, and is handed to
                // o2.j_2.f with the fixed key oe.c0_2.a.
                rememberedValue5 = new DelayedTunnelStop(snackbarState, null, 1);
                composerImpl.m0(rememberedValue5);
            }
            o2.j_2.f((df.o_2) rememberedValue5, oe.c0_2.a, composerImpl);
            // The built-in list is rebuilt only when composerImpl.f reports a change in the
            // collected list or its slot is empty. Filtering keeps the source order: profiles [A
            // built-in, B user, C built-in] give [A, C] here and [B] in list2.
            boolean changed2 = composerImpl.f((List) collectAsState.getValue());
            Object rememberedValue6 = composerImpl.P();
            if (changed2 || rememberedValue6 == composerEmpty) {
                Iterable iterable = (List) collectAsState.getValue();
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    if (((RoutingProfile) obj).isBuiltIn()) {
                        arrayList.add(obj);
                    }
                }
                rememberedValue6 = arrayList;
                composerImpl.m0(rememberedValue6);
            }
            List list = (List) rememberedValue6;
            // Uses the same key as the built-in list with the filter inverted, so together the two
            // lists hold every profile exactly once.
            boolean changed3 = composerImpl.f((List) collectAsState.getValue());
            Object rememberedValue7 = composerImpl.P();
            if (changed3 || rememberedValue7 == composerEmpty) {
                Iterable iterable2 = (List) collectAsState.getValue();
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : iterable2) {
                    if (!((RoutingProfile) obj2).isBuiltIn()) {
                        arrayList2.add(obj2);
                    }
                }
                rememberedValue7 = arrayList2;
                composerImpl.m0(rememberedValue7);
            }
            List list2 = (List) rememberedValue7;
            // Localized name for a new profile; it also serves as the key for the create button's
            // action further down.
            String string = oa.y2_2.c(composerImpl, R.string.routing_new_profile);
            RoutingProfile routingProfile = (RoutingProfile) mutableState23.getValue();
            // While a profile is being edited, the editor replaces the whole screen
            if (routingProfile != null) {
                composerImpl.c0(1021140885);
                Object rememberedValue8 = composerImpl.P();
                if (rememberedValue8 == composerEmpty) {
                    // Wrapper around mutableState23 with tag 28, created once and passed to the
                    // editor as its second argument.
                    rememberedValue8 = new StateSetterAction(mutableState23, 28);
                    composerImpl.m0(rememberedValue8);
                }
                df.a_2 function0 = (df.a_2) rememberedValue8;
                // The editor's Function1 is rebuilt whenever composerImpl.h reports a different
                // routingViewModel instance, so it captures the current view model together with
                // mutableState23.
                boolean changedInstance = composerImpl.h(routingViewModel);
                Object rememberedValue9 = composerImpl.P();
                if (changedInstance || rememberedValue9 == composerEmpty) {
                    rememberedValue9 = new CallbackDispatcher(10, routingViewModel, mutableState23);
                    composerImpl.m0(rememberedValue9);
                }
                ConfigListUi.EditProfileScreen(routingProfile, function0, (Function1) rememberedValue9, null, composerImpl, 48);
                composerImpl.p(false);
                // The editor branch returns early, so it registers its own StringActionHandler
                // with tag 2. It passes the same onBack, view model and changed values that the
                // normal exit registers with tag 1.
                o2.s1_2 endRestartGroup = composerImpl.t();
                if (endRestartGroup != null) {
                    endRestartGroup.d = new StringActionHandler(onBack, routingViewModel, changed, 2);
                    return;
                }
                return;
            }
            composerImpl.c0(1021140884);
            composerImpl.p(false);
            l1.d0_2 modifier2 = l1.a2_2.c;
            // The outer column is sized by modifier2, paints the theme background brush and
            // applies the StatusViewsKt horizontal and vertical padding.
            c3.r_2 screenModifier = l1.b_2.v(f1.p_2.f(modifier2, themeColors.getBackgroundBrush(), null, 6), StatusViewsKt.horizontalPadding, StatusViewsKt.verticalPadding);
            l1.c_2 columnArrangement = l1.h_2.c;
            c3.h_2 horizontalAlignment = c3.c_2.c0;
            l1.v_2 columnMeasurePolicy = l1.u_2.a(columnArrangement, horizontalAlignment, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 materializedModifier = c3.a_2.c(screenModifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            // Opens the outer column node. The same nodeFactory and setter sequence follows for
            // the header row and the title column. The three are closed in reverse order by the
            // p(true) calls after the subtitle, after the reset button and after the list.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, columnMeasurePolicy, composerImpl);
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, localMap, composerImpl);
            Integer hash = hashCode;
            b4.h_2 setHash = b4.j_2.g;
            o2.y2_2.a(composerImpl, hash, setHash);
            b4.e_2 setDefaults = b4.j_2.h;
            o2.y2_2.b(composerImpl, setDefaults);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materializedModifier, composerImpl);
            c3.o_2 modifierCompanion = c3.o_2.b;
            // The header row spans the full width and aligns its children with c3.c_2.a0.
            c3.r_2 headerModifier = l1.a2_2.d(modifierCompanion, 1.0F);
            c3.i_2 verticalAlignment = c3.c_2.a0;
            l1.w1_2 rowMeasurePolicy = l1.v1_2.a(l1.h_2.a, verticalAlignment, composerImpl, 48);
            int hashCode2 = Long.hashCode(composerImpl.T);
            w2.i_2 localMap2 = composerImpl.l();
            c3.r_2 materializedModifier2 = c3.a_2.c(headerModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, rowMeasurePolicy, composerImpl);
            o2.y2_2.c(setLocalMap, localMap2, composerImpl);
            f2.a_2.w(hashCode2, composerImpl, setHash, composerImpl, setDefaults);
            o2.y2_2.c(setModifier, materializedModifier2, composerImpl);
            String string2 = oa.y2_2.c(composerImpl, R.string.common_back);
            p3.g_2 backIcon = na.la_2.a();
            // The back button calls onBack, and its modifier carries snackbarState.
            StatusViewsKt.ActionButton(string2, onBack, h3.d_2.d(modifierCompanion, snackbarState), backIcon, 0L, false, composerImpl, 48, 48);
            // The same value 24 sizes the spacer after the back button and the spacer before the
            // list.
            float spacing = 24;
            l1.b_2.e(l1.a2_2.r(modifierCompanion, spacing), composerImpl);
            // With the constant weight 1.0, this check always passes.
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            c3.r_2 titleModifier = l1.a2_2.t(new l1.e1_2(1.0F, true), 160, 0.0F, 2);
            l1.v_2 titleMeasurePolicy = l1.u_2.a(columnArrangement, horizontalAlignment, composerImpl, 0);
            int hashCode3 = Long.hashCode(composerImpl.T);
            w2.i_2 localMap3 = composerImpl.l();
            c3.r_2 materializedModifier3 = c3.a_2.c(titleModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, titleMeasurePolicy, composerImpl);
            o2.y2_2.c(setLocalMap, localMap3, composerImpl);
            f2.a_2.w(hashCode3, composerImpl, setHash, composerImpl, setDefaults);
            o2.y2_2.c(setModifier, materializedModifier3, composerImpl);
            String title = oa.y2_2.c(composerImpl, R.string.routing_title);
            long titleSize = pa.u6_2.c(18);
            q4.r_2 titleWeight = q4.r_2.X;
            // The title is drawn in textPrimary at size 18 with weight q4.r_2.X; the subtitle
            // below uses textTertiary at size 14 and no weight.
            j2.b7_2.b(title, null, themeColors.textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 2, false, 1, 0, null, composerImpl, 1597440, 24960, 241578);
            String subtitle = oa.y2_2.c(composerImpl, R.string.routing_subtitle);
            long subtitleSize = pa.u6_2.c(14);
            j2.b7_2.b(subtitle, null, themeColors.textTertiary, subtitleSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composerImpl, 24576, 24960, 241642);
            composerImpl.p(true);
            // The create action captures the new-profile name and mutableState23, the state whose
            // non-null value switches to the editor. It is rebuilt when that localized name
            // changes.
            String string3 = oa.y2_2.c(composerImpl, R.string.routing_create_profile);
            boolean changed4 = composerImpl.f(string);
            Object rememberedValue10 = composerImpl.P();
            if (changed4 || rememberedValue10 == composerEmpty) {
                rememberedValue10 = new TaskDispatcher(17, string, mutableState23);
                composerImpl.m0(rememberedValue10);
            }
            StatusViewsKt.ActionButton(string3, (df.a_2) rememberedValue10, null, na.ia_2.a(), 0L, false, composerImpl, 0, 52);
            String string4 = md.d_2.i(modifierCompanion, 12, composerImpl, R.string.routing_reset_defaults, composerImpl);
            Object rememberedValue11 = composerImpl.P();
            if (rememberedValue11 == composerEmpty) {
                // Created once. The reset button is tinted with themeColors.error and its action
                // wraps mutableState22 with tag 3, while the reset dialog uses tag 2.
                rememberedValue11 = new StateValueAction(mutableState22, 3);
                composerImpl.m0(rememberedValue11);
            }
            StatusViewsKt.ActionButton(string4, (df.a_2) rememberedValue11, null, null, themeColors.error, false, composerImpl, 48, 44);
            composerImpl.p(true);
            l1.b_2.e(l1.a2_2.f(modifierCompanion, spacing), composerImpl);
            l1.f_2 listSpacing = l1.h_2.g(8);
            // The non-short-circuit | makes all four checks run on every pass. The builder is
            // rebuilt when either list or the view model instance differs, or when collectAsState2
            // compares as changed.
            boolean zChanged = composerImpl.h(list) | composerImpl.f(collectAsState2) | composerImpl.h(routingViewModel) | composerImpl.h(list2);
            Object rememberedValue12 = composerImpl.P();
            if (zChanged || rememberedValue12 == composerEmpty) {
                // The builder gets both lists, the view model and the active-profile state. It
                // also gets mutableState23 and mutableState2, the two states that open the editor
                // and the profile dialog.
                rememberedValue12 = new ScreenContentBuilder(list, list2, routingViewModel, collectAsState2, mutableState23, mutableState2);
                composerImpl.m0(rememberedValue12);
            }
            // The list is sized by modifier2 with 8 units between items, and its content comes
            // from the builder.
            oa.pe_2.a(modifier2, null, null, listSpacing, null, null, false, null, (Function1) rememberedValue12, composerImpl, 24582, 494);
            composerImpl.p(true);
            // The profile dialog appears only while mutableState2 holds a profile. Its first
            // argument wraps mutableState2 with tag 29, its content is RoutingScreenLambda tag 11
            // and its title is ConfigListUi.profileDialogTitle.
            RoutingProfile routingProfile2 = (RoutingProfile) mutableState2.getValue();
            if (routingProfile2 == null) {
                composerImpl.c0(1025716794);
                composerImpl.p(false);
            } else {
                composerImpl.c0(1025716795);
                Object rememberedValue13 = composerImpl.P();
                if (rememberedValue13 == composerEmpty) {
                    rememberedValue13 = new StateSetterAction(mutableState2, 29);
                    composerImpl.m0(rememberedValue13);
                }
                j2.t_2.a((df.a_2) rememberedValue13, w2.e_2.d(1061642317, new RoutingScreenLambda(routingViewModel, routingProfile2, mutableState2, themeColors, 11), composerImpl), null, w2.e_2.d(340722895, new StateValueLambda(mutableState2, 5), composerImpl), null, ConfigListUi.profileDialogTitle, w2.e_2.d(-740656238, new DispatchLambda(routingProfile2, 6), composerImpl), null, 0L, 0L, 0L, 0L, 0.0F, null, composerImpl, 1772598, 16276);
                composerImpl.p(false);
            }
            // The reset dialog appears only while mutableState22 is true. Its content is
            // ScreenContentLambda2 tag 18, and it uses the ConfigListUi reset title and text.
            if (((Boolean) mutableState22.getValue()).booleanValue()) {
                composerImpl.c0(1026644842);
                Object rememberedValue14 = composerImpl.P();
                if (rememberedValue14 == composerEmpty) {
                    rememberedValue14 = new StateValueAction(mutableState22, 2);
                    composerImpl.m0(rememberedValue14);
                }
                j2.t_2.a((df.a_2) rememberedValue14, w2.e_2.d(-1021316627, new ScreenContentLambda2(18, routingViewModel, mutableState22, themeColors, false), composerImpl), null, w2.e_2.d(-1632585685, new StateValueLambda(mutableState22, 6), composerImpl), null, ConfigListUi.resetDialogTitle, ConfigListUi.resetDialogText, null, 0L, 0L, 0L, 0L, 0.0F, null, composerImpl, 1772598, 16276);
                composerImpl.p(false);
            } else {
                composerImpl.c0(1027442472);
                composerImpl.p(false);
            }
        } else {
            // When composerImpl.S returns false nothing is redrawn, and the passed viewModel is
            // kept for the restart handler.
            composerImpl.V();
            routingViewModel = viewModel;
        }
        // The restart handler gets the original changed value, not i with 0x10 added.
        o2.s1_2 endRestartGroup2 = composerImpl.t();
        if (endRestartGroup2 != null) {
            endRestartGroup2.d = new StringActionHandler(onBack, routingViewModel, changed, 1);
        }
    }

    /**
     * z is forwarded into the first card's VpnScreenLambda, and function0 and function02 are the
     * actions of the first two cards. function03, when non-null, adds a third card; i holds the
     * caller's flags.
     */
    public static final void ProfileSummary(RoutingProfile routingProfile, boolean z, df.a_2 function0, df.a_2 function02, df.a_2 function03, o2.p_2 composer, int i) {
        // The direct lists and the global flag are read once up front and reused by both the
        // summary and the icon choice.
        List list = routingProfile.getDirectIP();
        List list2 = routingProfile.getDirectDomains();
        boolean z2 = routingProfile.getGlobalProxy();
        p3.g_2 icon;
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-692482596);
        // Each parameter contributes a changed/unchanged bit pair: 4/2 for the profile, 32/16 for
        // z, 256/128 for function0 and 2048/1024 for function02. function03's pair, 16384/8192, is
        // added only when the 24576 bits of i are clear.
        int changedInstance = (composerImpl.h(routingProfile) ? 4 : 2) | i | (composerImpl.g(z) ? 32 : 16) | (composerImpl.h(function0) ? 256 : 128) | (composerImpl.h(function02) ? 2048 : 1024);
        if ((i & 24576) == 0) {
            changedInstance |= composerImpl.h(function03) ? 16384 : 8192;
        }
        // 9363 masks bit 0 and the five unchanged bits. With every argument unchanged and i 0, the
        // value is 2|16|128|1024|8192 = 9362, which makes the second argument to composerImpl.S
        // false.
        if (composerImpl.S(changedInstance & 1, (changedInstance & 9363) != 9362)) {
            ThemeColors themeColors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            boolean changedProfile = composerImpl.f(routingProfile);
            Object objRememberedValue = composerImpl.P();
            o2.g_2 composerEmpty = o2.o_2.a;
            // Summary line: rule counts per action, or the description when there are none
            if (changedProfile || objRememberedValue == composerEmpty) {
                ArrayList arrayList = new ArrayList();
                if (z2) {
                    arrayList.add("Global");
                }
                // The direct count is domains plus IPs. For example, global on, 2 direct domains,
                // 1 direct IP, no proxy rules and 4 block rules give the parts Global, Direct: 3
                // and Block: 4, which pe.s_2.Q receives with the separator " • ". With no rules
                // and global off, the description is shown instead.
                int size = list2.size() + list.size();
                if (size > 0) {
                    arrayList.add("Direct: ".concat(new Integer(size).toString()));
                }
                int size2 = routingProfile.getProxyIP().size() + routingProfile.getProxyDomains().size();
                if (size2 > 0) {
                    arrayList.add("Proxy: ".concat(new Integer(size2).toString()));
                }
                int size3 = routingProfile.getBlockIP().size() + routingProfile.getBlockDomains().size();
                if (size3 > 0) {
                    arrayList.add("Block: ".concat(new Integer(size3).toString()));
                }
                objRememberedValue = arrayList.isEmpty() ? routingProfile.getDescription() : pe.s_2.Q(arrayList, " • ", null, null, null, 62);
                composerImpl.m0(objRememberedValue);
            }
            String summary = (String) objRememberedValue;
            boolean changedProfile2 = composerImpl.f(routingProfile);
            Object objRememberedValue2 = composerImpl.P();
            // Icon chosen from the profile name and its direct rules
            if (changedProfile2 || objRememberedValue2 == composerEmpty) {
                // Locale.ROOT keeps the lowercase form independent of the device locale. The name
                // tests run before the rule test, so a name match decides the icon even for a
                // global-only profile.
                String strLowercase = routingProfile.getName().toLowerCase(Locale.ROOT);
                strLowercase.getClass();
                if (lf.r_2.e(strLowercase, "china", false) || lf.r_2.e(strLowercase, "cn", false) || lf.r_2.e(strLowercase, "китай", false) || lf.r_2.e(strLowercase, "росс", false)) {
                    icon = na.yd_2.a();
                } else if (lf.r_2.e(strLowercase, "lan", false)) {
                    icon = oa.b2_2.a();
                } else if (z2 && list2.isEmpty() && list.isEmpty()) {
                    icon = na.yd_2.a();
                } else {
                    icon = na.ke_2.a();
                }
                objRememberedValue2 = icon;
                composerImpl.m0(objRememberedValue2);
            }
            p3.g_2 profileIcon = (p3.g_2) objRememberedValue2;
            c3.r_2 rowModifier = l1.a2_2.d(c3.o_2.b, 1.0F);
            c3.i_2 verticalAlignment = c3.c_2.a0;
            // The row spaces its children 12 apart; the first card takes weight 1.0 and the action
            // cards follow it.
            l1.w1_2 rowMeasurePolicy = l1.v1_2.a(l1.h_2.g(12), verticalAlignment, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 materializedModifier = c3.a_2.c(rowModifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(b4.j_2.f, rowMeasurePolicy, composerImpl);
            o2.y2_2.c(b4.j_2.e, localMap, composerImpl);
            o2.y2_2.a(composerImpl, hashCode, b4.j_2.g);
            o2.y2_2.b(composerImpl, b4.j_2.h);
            o2.y2_2.c(b4.j_2.d, materializedModifier, composerImpl);
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            // Shifting moves each action's bit pair into the first-parameter slot. For function0,
            // 256>>6 = 4 and 128>>6 = 2; for function02, 2048>>9 = 4; for function03, 16384>>12 =
            // 4. The result is masked with 14 and combined with 384.
            StatusViewsKt.SectionCard(function0, new l1.e1_2(1.0F, true), w2.e_2.d(1847224439, new VpnScreenLambda(z, themeColors, profileIcon, summary, routingProfile), composerImpl), composerImpl, ((changedInstance >> 6) & 14) | 384, 0);
            StatusViewsKt.SectionCard(function02, null, w2.e_2.d(446644128, new SettingsContentLambda2(themeColors, 13), composerImpl), composerImpl, ((changedInstance >> 9) & 14) | 384, 2);
            // The third card is emitted only for a non-null function03; the empty branch still
            // uses its own c0 key.
            if (function03 != null) {
                composerImpl.c0(-850258785);
                StatusViewsKt.SectionCard(function03, null, w2.e_2.d(-1744196612, new SettingsContentLambda2(themeColors, 14), composerImpl), composerImpl, ((changedInstance >> 12) & 14) | 384, 2);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-849663926);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 endRestartGroup = composerImpl.t();
        if (endRestartGroup != null) {
            // The restart handler captures all arguments and the caller's i, not the computed
            // bits.
            endRestartGroup.d = new RoutingProfileContent(routingProfile, z, function0, function02, function03, i);
        }
    }
}
