/*
 * Draws the routing settings UI with Jetpack Compose: a screen backed by a settings view model,
 * reusable rows, sections, chips, text fields and a profile card, plus two plain functions that
 * format update intervals. Every composable follows the same flow: it folds per-parameter change
 * checks into a dirty bitmask, runs its body only when that mask and the composer call allow it,
 * and otherwise skips. It then stores a lambda that calls it again with the same arguments, so it
 * can be redrawn on its own. Values cached in the composer keep UI state across recompositions,
 * such as an open dialog, a focused field, line bounds or a click handler. The rules editor is the
 * busiest path: it tracks the line under the cursor, offers geosite or geoip category matches, and
 * its menu gets the same inputs that insertTextAtSelection uses to write a chosen item back.
 */
package app.settings;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.dispatch.DispatchLambda;
import app.incy.tasks.IndexedAction;
import app.keys.ContinuationRunner;
import app.keys.Haptics;
import app.subscription.RoutingViewModel;
import app.subscription.SettingsViewModel;
import app.ui.DelegatingAction;
import app.ui.DialogContent2;
import app.ui.NegatedToggleAction;
import app.ui.PairingTask;
import app.ui.ScreenContentLambda2;
import app.ui.ServersScreenLambda;
import app.ui.ThemeLambda;
import app.ui.ThemedContentLambda;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;
import llc.itdev.incy.domain.model.RoutingType;

import app.layout2.b7_2;
import app.layout2.g6_2;
import app.layout2.q7_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.RoutingProfile;

import na.cd_2;

import app.misc.dd_2;
import app.misc.pe_2;
import app.misc.sg_2;

import app.coroutines.d6_2;
import app.coroutines.e6_2;
import app.coroutines.u6_2;

/**
 * Holds only static members; most composables read their palette from ThemeKt.LocalTheme, and only
 * ProfileItem, ProxyServerItem and RoutingModeLabel also pick a color of their own.
 */
public abstract class RoutingScreensKt {

    /**
     * Gives a short haptic tick, then reports the inverted value: the callback gets !newValue, so
     * passing true delivers false. The vibration runs only when Haptics.enabled is set and a
     * vibrator is present. Any exception from the vibrator is swallowed, so a failed vibration
     * never keeps the value from reaching onToggle.
     */
    public static void toggleWithHaptic(Function1 onToggle, boolean newValue) {
        if (Haptics.enabled) {
            Vibrator vibrator = Haptics.vibrator;
            if (vibrator != null && vibrator.hasVibrator()) {
                try {
                    // VibrationEffect exists from API 26 on; older devices get the duration-only
                    // vibrate call with the same 5 ms length. The second createOneShot argument is
                    // the amplitude, built from 20 and the bounds 1 and 255, the range the API
                    // accepts.
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(VibrationEffect.createOneShot(5L, dd_2.c(20, 1, 255)));
                    } else {
                        vibrator.vibrate(5L);
                    }
                } catch (Exception unused) {
                }
            }
        }
        onToggle.invoke(Boolean.valueOf(!newValue));
    }

    /**
     * Replaces the characters from start to end of the field's text with an insertion built from
     * suggestion.prefix and item. It moves the cursor to the end of the insertion and hands the
     * new text to onValueChange. It vibrates like toggleWithHaptic but longer, 10 ms with
     * amplitude input 40. start and end must satisfy 0 <= start <= end <= text length; otherwise
     * substring throws before any state is written.
     */
    public static void insertTextAtSelection(int start, int end, GeoSuggestion suggestion, String item,
            Function1 onValueChange, o2.z0_2 fieldState) {
        if (Haptics.enabled) {
            Vibrator vibrator = Haptics.vibrator;
            if (vibrator != null && vibrator.hasVibrator()) {
                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(VibrationEffect.createOneShot(10L, dd_2.c(40, 1, 255)));
                    } else {
                        vibrator.vibrate(10L);
                    }
                } catch (Exception unused) {
                }
            }
        }
        r4.z_2 value = (r4.z_2) fieldState.getValue();
        String insertion = f2.a_2.z(suggestion.prefix, item);
        // The new text is built from three pieces: the part before start, the insertion, and the
        // part after end.
        String text = f2.a_2.g(value.a.s.substring(0, start), insertion, value.a.s.substring(end));
        // The cursor lands just past the inserted text: start 5 with a 12-character insertion
        // gives 17. That value is passed twice, so the selection is collapsed there.
        int cursor = insertion.length() + start;
        r4.z_2 editorState = new r4.z_2(4, m4.e0_2.b(cursor, cursor), text);
        // The field state is written before the callback, so the editor already holds the new text
        // and cursor when the caller sees the string.
        fieldState.setValue(editorState);
        onValueChange.invoke(editorState.a.s);
    }

    /**
     * Full routing settings screen: a themed top bar over a padded list whose items come from
     * SettingsListContent, plus an edit dialog for the private ranges text while a cached flag is
     * true. The view model is either the one passed in or one resolved from the current
     * ViewModelStoreOwner. With no owner, the method logs the message and returns without drawing
     * anything or setting a recompose lambda.
     */
    public static final void RoutingSettingsScreen(int changed, df.a_2 onBack, SettingsViewModel viewModel,
            o2.p_2 composer) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(1730583582);
        // Setting 0x10 marks the view-model group as unchanged, so the skip test depends on bits 0
        // and 1 only: (dirty & 0x13) equals 18 only when bit 1 is set and bit 0 is clear.
        int dirty = changed | 0x10;
        SettingsViewModel settingsViewModel;
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            composerImpl.X();
            // The passed viewModel is kept only when bit 0 of changed is set and composerImpl.B()
            // returns false. Every other path resolves one by class from the owner's store, its
            // extras and a scope taken from the composer, so an instance given by the caller can
            // be replaced here.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                settingsViewModel = viewModel;
            } else {
                androidx.lifecycle.c1_2 storeOwner = t6.a_2.a(composerImpl);
                if (storeOwner == null) {
                    v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                s6.b_2 extras = d6_2.a(storeOwner);
                si.a_2 koinScope = ei.b_2.a(composerImpl);
                settingsViewModel = (SettingsViewModel) e6_2.a(
                        Reflection.getOrCreateKotlinClass(SettingsViewModel.class), storeOwner.e(), extras, koinScope);
            }
            composerImpl.q();
            ThemeColors theme = (ThemeColors) composerImpl.j(ThemeKt.LocalTheme);
            // Each view-model value is turned into state that the composer observes, so a change
            // to any of them recomposes the screen. The private ranges value is read only by the
            // dialog below.
            o2.z0_2 pingEnabledState = o2.j_2.l(settingsViewModel.getPingEnabled(), composerImpl);
            o2.z0_2 retryCountState = o2.j_2.l(settingsViewModel.getRetryCount(), composerImpl);
            o2.z0_2 pingTimeoutState = o2.j_2.l(settingsViewModel.getPingTimeout(), composerImpl);
            o2.z0_2 maxConnectionsState = o2.j_2.l(settingsViewModel.getMaxConnections(), composerImpl);
            o2.z0_2 queueSizeState = o2.j_2.l(settingsViewModel.getQueueSize(), composerImpl);
            o2.v2_2 privateRangesState = o2.j_2.l(settingsViewModel.getPrivateRanges(), composerImpl);
            // Dialog flag, created false on first composition and kept across recompositions. It
            // is handed to the list content and to both dialog actions.
            Object cached = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            if (cached == empty) {
                cached = o2.j_2.u(Boolean.FALSE);
                composerImpl.m0(cached);
            }
            o2.z0_2 bottomSheetState = (o2.z0_2) cached;
            l1.d0_2 fillMaxSize = l1.a2_2.c;
            c3.r_2 backgroundModifier = f1.p_2.f(fillMaxSize, theme.getBackgroundBrush(), null, 6);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            // The outer column's node is opened here. The branch on composerImpl.S picks between
            // building a node with the constructor and reusing the current one. The calls that
            // follow apply the column policy, local map, composite key and modifier in that order;
            // the same sequence recurs for every nested layout in this class.
            int compositeKey = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 materialized = c3.a_2.c(backgroundModifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeConstructor = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(b4.j_2.f, columnPolicy, composerImpl);
            o2.y2_2.c(b4.j_2.e, localMap, composerImpl);
            o2.y2_2.a(composerImpl, compositeKey, b4.j_2.g);
            o2.y2_2.b(composerImpl, b4.j_2.h);
            o2.y2_2.c(b4.j_2.d, materialized, composerImpl);
            // The top bar's three slots are lambdas cached under fixed keys. onBack reaches both
            // the navigation slot and the actions slot.
            w2.d_2 titleContent = w2.e_2.d(-1298096852, new ThemeLambda(theme, 24), composerImpl);
            w2.d_2 navigationContent = w2.e_2.d(1721946798, new ScreenContent(onBack, theme, 1), composerImpl);
            w2.d_2 actionsContent = w2.e_2.d(-156764393, new TopBarActions(onBack, theme, 0), composerImpl);
            float topBarDefault = q7_2.a;
            j2.s_2.b(titleContent, null, navigationContent, actionsContent, 0.0F, null,
                    q7_2.a(theme.background, 0L, composerImpl, 62), composerImpl, 3462, 178);
            float horizontal = 16;
            float vertical = 12;
            // The list gets 16 of padding horizontally and 12 vertically, with 20 between items.
            l1.p1_2 contentPadding = new l1.p1_2(horizontal, vertical, horizontal, vertical);
            l1.f_2 spacing = l1.h_2.g(20);
            // The list lambda is rebuilt when the theme, the view model or any of the five value
            // states it reads changes. bottomSheetState is not checked, because its cached
            // instance never changes.
            boolean invalid = composerImpl.h(theme) | composerImpl.f(pingTimeoutState) | composerImpl.h(settingsViewModel)
                    | composerImpl.f(maxConnectionsState) | composerImpl.f(queueSizeState)
                    | composerImpl.f(pingEnabledState) | composerImpl.f(retryCountState);
            Object listContent = composerImpl.P();
            if (invalid || listContent == empty) {
                listContent = new SettingsListContent(theme, settingsViewModel, pingTimeoutState, maxConnectionsState,
                        queueSizeState, pingEnabledState, bottomSheetState, retryCountState);
                composerImpl.m0(listContent);
            }
            pe_2.a(fillMaxSize, null, contentPadding, spacing, null, null, false, null, (Function1) listContent,
                    composerImpl, 24966, 490);
            composerImpl.p(true);
            // The dialog is composed only while the flag is true. Each branch opens a section with
            // its own key, so the two shapes stay distinct between recompositions.
            if ((Boolean) bottomSheetState.getValue()) {
                composerImpl.c0(-959881143);
                String ranges = (String) privateRangesState.getValue();
                boolean viewModelChanged = composerImpl.h(settingsViewModel);
                Object saveAction = composerImpl.P();
                // The confirm action is rebuilt when the view model changes, and it holds both the
                // view model and the flag.
                if (viewModelChanged || saveAction == empty) {
                    saveAction = new SettingsValueAction(settingsViewModel, bottomSheetState, 0);
                    composerImpl.m0(saveAction);
                }
                Function1 onConfirm = (Function1) saveAction;
                Object dismissAction = composerImpl.P();
                // The dismiss action depends only on the cached flag, so it is created once.
                if (dismissAction == empty) {
                    dismissAction = new StateAction(bottomSheetState, 1);
                    composerImpl.m0(dismissAction);
                }
                TextKt2Helpers.EditTextDialog(384, (df.a_2) dismissAction, ranges, onConfirm, composerImpl);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-959578428);
                composerImpl.p(false);
            }
        } else {
            // Skipped path: nothing is drawn, and the viewModel parameter goes into the recompose
            // lambda as given.
            composerImpl.V();
            settingsViewModel = viewModel;
        }
        // When a recompose scope exists, it gets a lambda that calls this screen again with the
        // same onBack, view model and changed bits.
        o2.s1_2 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new SettingsScreenRecomposer(onBack, settingsViewModel, changed, 0);
        }
    }

    /**
     * Section with a caption in the tertiary text color over a full-width card that hosts content.
     * The card has radius 16, the card fill, a 1-unit border in the border color and 16 of
     * padding. The caption and the card sit in an outer column, so two nested nodes are opened
     * here and both are closed at the end.
     */
    public static final void TitledSection(String title, w2.d_2 content, o2.p_2 composer, int changed) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(703126209);
        // The title uses the low three-bit group, set to 4 when the check reports a change and to
        // 2 otherwise. The body is skipped only when (dirty & 0x83) equals 130, which means bits 1
        // and 7 set and bit 0 clear.
        int dirty = changed | (composerImpl.f(title) ? 4 : 2);
        if (composerImpl.S(dirty & 1, (dirty & 0x83) != 130)) {
            ThemeColors theme = (ThemeColors) composerImpl.j(ThemeKt.LocalTheme);
            l1.c_2 verticalArrangement = l1.h_2.c;
            c3.h_2 startAlignment = c3.c_2.c0;
            l1.v_2 columnPolicy = l1.u_2.a(verticalArrangement, startAlignment, composerImpl, 0);
            int compositeKey = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 materialized = c3.a_2.c(modifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeConstructor = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, columnPolicy, composerImpl);
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, localMap, composerImpl);
            Integer key = compositeKey;
            b4.h_2 setCompositeKey = b4.j_2.g;
            o2.y2_2.a(composerImpl, key, setCompositeKey);
            b4.e_2 onAttach = b4.j_2.h;
            o2.y2_2.b(composerImpl, onAttach);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materialized, composerImpl);
            long fontSize = u6_2.c(14);
            q4.r_2 semiBold = q4.r_2.W;
            long titleColor = theme.textTertiary;
            b7_2.b(title, l1.b_2.y(modifier, 4, 0.0F, 0.0F, 10, 6), titleColor, fontSize, semiBold, null, 0L, null, 0L,
                    0, false, 0, 0, null, composerImpl, dirty & 0xe | 0x186000, 0, 262056);
            // The modifier chain runs in this order: full width, rounded by radius 16, filled with
            // the card color, bordered with the same radius, then padded by 16 inside.
            c3.r_2 fillWidth = l1.a2_2.d(modifier, 1.0F);
            float radius = 16;
            c3.r_2 cardModifier = l1.b_2.u(f1.p_2.i(f1.p_2.g(g3.g_2.b(fillWidth, s1.f_2.b(radius)), theme.card,
                    j3.b0_2.b), 1, theme.border, s1.f_2.b(radius)), radius);
            l1.v_2 innerPolicy = l1.u_2.a(verticalArrangement, startAlignment, composerImpl, 0);
            int innerKey = Long.hashCode(composerImpl.T);
            w2.i_2 innerLocalMap = composerImpl.l();
            c3.r_2 innerMaterialized = c3.a_2.c(cardModifier, composerImpl);
            // The card's inner column reuses the node constructor and the setters captured for the
            // outer column.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, innerPolicy, composerImpl);
            o2.y2_2.c(setLocalMap, innerLocalMap, composerImpl);
            f2.a_2.w(innerKey, composerImpl, setCompositeKey, composerImpl, onAttach);
            o2.y2_2.c(setModifier, innerMaterialized, composerImpl);
            // content is invoked inside the card's column, so everything it emits becomes a child
            // of the card; it receives 6 as its changed value.
            content.invoke(composerImpl, Integer.valueOf(6));
            // The two closes match the two opening sequences: first the card's column, then the
            // outer column.
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        // The recompose lambda passes the same title, content and changed bits.
        o2.s1_2 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new SectionRecomposer(title, content, changed, 1);
        }
    }

    /**
     * Row with a title and subtitle stacked in a weighted column and a switch at the end. The
     * whole row is clickable when enabled, and a click sends the negated checked value to
     * onToggle. The switch gets onToggle directly. When the row is disabled, the title switches to
     * the tertiary color.
     */
    public static final void ToggleRow(String title, String subtitle, boolean checked, Function1 onToggle,
            boolean enabled, o2.p_2 composer, int changed) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-804181322);
        // Only title, subtitle and checked add change bits here. The groups for onToggle and
        // enabled come only from the caller's changed value.
        int dirty = changed | (composerImpl.f(title) ? 4 : 2) | (composerImpl.f(subtitle) ? 32 : 16)
                | (composerImpl.g(checked) ? 256 : 128);
        if (composerImpl.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            ThemeColors theme = (ThemeColors) composerImpl.j(ThemeKt.LocalTheme);
            c3.r_2 rowModifier = g3.g_2.b(l1.a2_2.d(c3.o_2.b, 1.0F), s1.f_2.b(8));
            // The cached click action is rebuilt only when the checked group reads 256, meaning
            // checked changed; otherwise the earlier instance is reused.
            int checkedChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object clickAction = composerImpl.P();
            if (checkedChanged != 0 || clickAction == o2.o_2.a) {
                clickAction = new NegatedToggleAction(onToggle, checked, 2);
                composerImpl.m0(clickAction);
            }
            // The click modifier takes enabled, so a disabled row ignores taps while still
            // drawing.
            c3.r_2 clickable = l1.b_2.w(f1.a0_2.c(rowModifier, enabled, null, null, (df.a_2) clickAction, 14), 0.0F,
                    4, 1);
            c3.i_2 centerVertically = c3.c_2.a0;
            l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.a, centerVertically, composerImpl, 48);
            int compositeKey = Long.hashCode(composerImpl.T);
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
            o2.y2_2.c(setMeasurePolicy, rowPolicy, composerImpl);
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, localMap, composerImpl);
            Integer key = compositeKey;
            b4.h_2 setCompositeKey = b4.j_2.g;
            o2.y2_2.a(composerImpl, key, setCompositeKey);
            b4.e_2 onAttach = b4.j_2.h;
            o2.y2_2.b(composerImpl, onAttach);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materialized, composerImpl);
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill set lets the text column take the width the switch leaves, which
            // pushes the switch to the row's end.
            l1.e1_2 weight = new l1.e1_2(1.0F, true);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int innerKey = Long.hashCode(composerImpl.T);
            w2.i_2 innerLocalMap = composerImpl.l();
            c3.r_2 innerMaterialized = c3.a_2.c(weight, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, columnPolicy, composerImpl);
            o2.y2_2.c(setLocalMap, innerLocalMap, composerImpl);
            f2.a_2.w(innerKey, composerImpl, setCompositeKey, composerImpl, onAttach);
            o2.y2_2.c(setModifier, innerMaterialized, composerImpl);
            long titleSize = u6_2.c(15);
            b7_2.b(title, null, enabled ? theme.textPrimary : theme.textTertiary, titleSize, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composerImpl, dirty & 0xe | 0x6000, 0, 262122);
            long subtitleSize = u6_2.c(12);
            // dirty >> 3 & 0xe moves the subtitle group down into the low group, which the text
            // call reads for its first argument.
            b7_2.b(subtitle, null, theme.textTertiary, subtitleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, dirty >> 3 & 0xe | 0x6000, 0, 262122);
            composerImpl.p(true);
            long thumbColor = theme.textPrimary;
            // dirty >> 6 & 0x7e shifts the checked and onToggle groups into the first two slots of
            // the switch call. The switch colors are built from textPrimary, the accent and the
            // tertiary color scaled with factor 0.3.
            g6_2.a(checked, onToggle, null, enabled, j2.t_2.r(thumbColor, theme.accent, 0L, thumbColor,
                    j3.u_2.c(theme.textTertiary, 0.3F, 0.0F, 14), 0L, composerImpl, 65484), composerImpl,
                    dirty >> 6 & 0x7e | 0x6000, 76);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            // The recompose lambda carries every argument, including onToggle and enabled,
            // together with changed.
            scopeUpdate.d = new ConfigActionLambda(title, subtitle, checked, onToggle, enabled, changed);
        }
    }

    /**
     * Multi-line rules editor: an optional caption, a bordered text field with a placeholder, a
     * menu of geosite or geoip category matches for the line under the cursor, and a helper line
     * below. Picking a match rewrites only that line. The menu content receives lineStart,
     * lineEnd, the suggestion, onValueChange and the field state, the same inputs
     * insertTextAtSelection takes.
     */
    public static final void DomainRulesEditor(String title, String value, Function1 onValueChange, String hint,
            boolean enabled, o2.p_2 composer, int changed) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(617192379);
        int dirty = changed | (composerImpl.f(title) ? 4 : 2) | (composerImpl.f(value) ? 32 : 16);
        if (composerImpl.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            ThemeColors theme = (ThemeColors) composerImpl.j(ThemeKt.LocalTheme);
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.getLocalContext());
            Object cached = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            // The field state is created once from the first value, with the cursor at its end
            // because both selection ends are value.length(). Later values from the caller reach
            // it only through the effect below.
            if (cached == empty) {
                int length;
                cached = o2.j_2.u(new r4.z_2(4, m4.e0_2.b(length = value.length(), length), value));
                composerImpl.m0(cached);
            }
            o2.z0_2 fieldState = (o2.z0_2) cached;
            // The sync effect is rebuilt when the value group reads 32, and it is registered with
            // value as its key, so a new caller value gets a new effect holding that value and the
            // field state.
            int valueChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object syncEffect = composerImpl.P();
            if (valueChanged != 0 || syncEffect == empty) {
                syncEffect = new PairingTask(value, fieldState, null, 4);
                composerImpl.m0(syncEffect);
            }
            o2.j_2.f((df.o_2) syncEffect, value, composerImpl);
            Object focusCached = composerImpl.P();
            if (focusCached == empty) {
                focusCached = o2.j_2.u(Boolean.FALSE);
                composerImpl.m0(focusCached);
            }
            o2.z0_2 focusedState = (o2.z0_2) focusCached;
            // Category lists are read from static fields on ContinuationRunner, so every editor
            // instance shows the same lists.
            o2.v2_2 geositeState = o2.j_2.l(ContinuationRunner.geositeCategories, composerImpl);
            o2.v2_2 geoipState = o2.j_2.l(ContinuationRunner.geoipCategories, composerImpl);
            // The loader is keyed on a fixed object rather than on any input; a new instance is
            // made only when the Context changes.
            boolean contextChanged = composerImpl.h(context);
            Object loadEffect = composerImpl.P();
            if (contextChanged || loadEffect == empty) {
                loadEffect = new AppUpdateChecker(context, 0, null);
                composerImpl.m0(loadEffect);
            }
            o2.j_2.f((df.o_2) loadEffect, oe.c0_2.a, composerImpl);
            // Line bounds are recomputed only when the field value changes, and are otherwise read
            // back from the composer's cache.
            boolean fieldChanged = composerImpl.f((r4.z_2) fieldState.getValue());
            Object lineCached = composerImpl.P();
            if (fieldChanged || lineCached == empty) {
                // Line under the cursor, with its start and end offsets
                r4.z_2 fieldValue = (r4.z_2) fieldState.getValue();
                String text = fieldValue.a.s;
                long selection = fieldValue.b;
                int rangeMarker = m4.m0_2.c;
                // The cursor comes from the low 32 bits of the packed selection, passed through
                // dd_2.c with the bounds 0 and text length.
                int cursor = dd_2.c((int) (selection & 0xffffffffL), 0, text.length());
                // A negative result means no newline before the cursor, so the line starts at 0;
                // otherwise it starts just past that newline. For "a\ngeoip:c" with the cursor at
                // 9, the newline at index 1 gives start 2. With no newline after the cursor, the
                // end is 9, so the line is "geoip:c".
                int start = lf.r_2.t(text, '\n', cursor - 1, 4);
                if (start < 0) {
                    start = 0;
                } else {
                    start++;
                }
                int end = lf.r_2.o(text, '\n', cursor, 4);
                if (end < 0) {
                    end = text.length();
                }
                // The triple holds the line text and its start and end offsets, which are unpacked
                // just below.
                oe.q_2 line = new oe.q_2(text.substring(start, end), start, end);
                composerImpl.m0(line);
                lineCached = line;
            }
            oe.q_2 currentLine = (oe.q_2) lineCached;
            String lineText = (String) currentLine.c;
            int lineStart = ((Number) currentLine.s).intValue();
            int lineEnd = ((Number) currentLine.S).intValue();
            List geositeList = (List) geositeState.getValue();
            List geoipList = (List) geoipState.getValue();
            // Suggestions are recomputed when the line text or either category list changes.
            boolean lineChanged = composerImpl.f(lineText);
            boolean suggestionInvalid = composerImpl.f(geositeList) | lineChanged | composerImpl.f(geoipList);
            Object suggestionCached = composerImpl.P();
            if (suggestionInvalid || suggestionCached == empty) {
                List geosites = (List) geositeState.getValue();
                List geoips = (List) geoipState.getValue();
                String trimmed = lf.r_2.c0(lineText).toString();
                // Suggest categories only after a "geosite:" or "geoip:" prefix
                build: {
                    oe.l_2 prefixAndCandidates;
                    // The geosite check is tried before geoip. A line that passes neither gets an
                    // empty prefix with the list from pe.v_2.c, and the labelled block is left
                    // early.
                    if (lf.r_2.M(trimmed, "geosite:", true)) {
                        prefixAndCandidates = new oe.l_2("geosite:", geosites);
                    } else {
                        if (!lf.r_2.M(trimmed, "geoip:", true)) {
                            suggestionCached = new GeoSuggestion("", pe.v_2.c);
                            break build;
                        }
                        prefixAndCandidates = new oe.l_2("geoip:", geoips);
                    }
                    String prefix = (String) prefixAndCandidates.c;
                    List candidates = (List) prefixAndCandidates.s;
                    // The query is whatever follows the prefix's length in the trimmed line. An
                    // empty query keeps the whole candidate list, so the prefix alone lists every
                    // category. Otherwise each candidate is kept when lf.r_2.e accepts it against
                    // the query with true passed.
                    String query = lf.r_2.a0(trimmed.substring(prefix.length())).toString();
                    if (query.length() != 0) {
                        ArrayList filtered = new ArrayList<>();
                        Iterator iterator = candidates.iterator();
                        while (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            if (lf.r_2.e((String) candidate, query, true)) {
                                filtered.add(candidate);
                            }
                        }
                        candidates = filtered;
                    }
                    suggestionCached = new GeoSuggestion(prefix, candidates);
                }
                composerImpl.m0(suggestionCached);
            }
            GeoSuggestion suggestion = (GeoSuggestion) suggestionCached;
            // The menu shows only when the field has focus, the editor is enabled and at least one
            // match exists. An empty query with a non-empty list therefore opens the menu as soon
            // as the prefix is typed.
            boolean showSuggestions = (Boolean) focusedState.getValue() && enabled && !suggestion.matches.isEmpty();
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int compositeKey = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 materialized = c3.a_2.c(modifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeConstructor = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, columnPolicy, composerImpl);
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, localMap, composerImpl);
            Integer key = compositeKey;
            b4.h_2 setCompositeKey = b4.j_2.g;
            o2.y2_2.a(composerImpl, key, setCompositeKey);
            b4.e_2 onAttach = b4.j_2.h;
            o2.y2_2.b(composerImpl, onAttach);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materialized, composerImpl);
            // An empty title skips the caption. Both branches open sections with different keys.
            if (title.length() > 0) {
                composerImpl.c0(-400861438);
                long titleSize = u6_2.c(13);
                long titleColor = theme.textTertiary;
                b7_2.b(title, l1.b_2.y(modifier, 0.0F, 0.0F, 0.0F, 6, 7), titleColor, titleSize, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, composerImpl, dirty & 0xe | 0x6030, 0, 262120);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-400671811);
                composerImpl.p(false);
            }
            // The field and the suggestion menu share one box below the caption.
            z3.s0_2 boxPolicy = l1.o_2.d(c3.c_2.c, false);
            int boxKey = Long.hashCode(composerImpl.T);
            w2.i_2 boxLocalMap = composerImpl.l();
            c3.r_2 boxMaterialized = c3.a_2.c(modifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, boxPolicy, composerImpl);
            o2.y2_2.c(setLocalMap, boxLocalMap, composerImpl);
            f2.a_2.w(boxKey, composerImpl, setCompositeKey, composerImpl, onAttach);
            o2.y2_2.c(setModifier, boxMaterialized, composerImpl);
            r4.z_2 fieldValue = (r4.z_2) fieldState.getValue();
            m4.n0 baseStyle = (m4.n0) composerImpl.j(b7_2.a);
            long fontSize = u6_2.c(13);
            long textColor;
            if (enabled) {
                textColor = theme.textPrimary;
            } else {
                textColor = theme.textTertiary;
            }
            // The text style starts from the ambient base style and sets the color by enabled and
            // the size to 13.
            m4.n0 textStyle = m4.n0.a(baseStyle, textColor, fontSize, null, q4.i_2.S, 0L, 0L, null, 16777180);
            j3.r0_2 cursorBrush = new j3.r0_2(theme.accent);
            t1.o0_2 keyboardOptions = new t1.o0_2(0, 1, 122);
            c3.r_2 sized = l1.a2_2.h(l1.a2_2.d(modifier, 1.0F), 100, 0.0F, 2);
            long fieldBackground = theme.background;
            float radius = 10;
            c3.r_2 fieldModifier = l1.b_2.u(f1.p_2.i(f1.p_2.g(sized, fieldBackground, s1.f_2.b(radius)), 1,
                    theme.border, s1.f_2.b(radius)), 12);
            // The focus handler is created once and receives focusedState, the flag that gates the
            // menu.
            Object focusAction = composerImpl.P();
            if (focusAction == empty) {
                focusAction = new FocusStateAction(focusedState, 7);
                composerImpl.m0(focusAction);
            }
            c3.r_2 focusModifier = h3.d_2.i(fieldModifier, (Function1) focusAction);
            Object editAction = composerImpl.P();
            if (editAction == empty) {
                // The edit handler is also created once, holding the caller's callback and the
                // field state as they were at creation.
                editAction = new EditorValueChange(onValueChange, fieldState, 0);
                composerImpl.m0(editAction);
            }
            t1.i_2.b(fieldValue, (Function1) editAction, focusModifier, enabled, textStyle, keyboardOptions, null, 0, 0,
                    null, null, cursorBrush,
                    w2.e_2.d(1814256866, new PlaceholderContent(theme, hint, fieldState), composerImpl), composerImpl,
                    100666368);
            c5.d0_2 popupProperties = new c5.d0_2(false, 14);
            c3.r_2 menuModifier = f1.p_2.g(modifier, theme.card, j3.b0_2.b);
            Object dismissAction = composerImpl.P();
            if (dismissAction == empty) {
                dismissAction = new IndexedAction(7);
                composerImpl.m0(dismissAction);
            }
            // The menu's visibility follows showSuggestions. Its dismiss action is cached once,
            // and its content gets the line bounds, so a chosen item replaces only the current
            // line.
            j2.o_2.a(showSuggestions, (df.a_2) dismissAction, menuModifier, 0L, null, popupProperties, null, 0L, 0.0F,
                    0.0F, null,
                    w2.e_2.d(-1133018054, new SuggestionMenuContent(suggestion, lineStart, lineEnd, onValueChange,
                            theme, fieldState), composerImpl),
                    composerImpl, 196656, 2008);
            composerImpl.p(true);
            // The helper text comes from a string resource and is drawn at size 11 in the tertiary
            // color scaled with factor 0.6.
            String helperText = oa.y2_2.c(composerImpl, R.string.routing_one_per_line);
            long helperSize = u6_2.c(11);
            long helperColor = j3.u_2.c(theme.textTertiary, 0.6F, 0.0F, 14);
            float helperPadding = 4;
            b7_2.b(helperText, l1.b_2.y(modifier, helperPadding, helperPadding, 0.0F, 0.0F, 12), helperColor,
                    helperSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262120);
            // This closes the outer column opened above the caption.
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            // The recompose lambda passes all six arguments and changed.
            scopeUpdate.d = new RulesEditorRecomposer(title, value, onValueChange, hint, enabled, changed);
        }
    }

    /**
     * Labelled text field for a DNS server address with an optional placeholder and an error line
     * under it. The defaults mask marks omitted arguments: 0x10 means no placeholder was given and
     * 0x20 means no invalid flag. In those cases the body uses an empty placeholder and false.
     * value and onValueChange go straight to the field, with no local field state like the rules
     * editor keeps.
     */
    public static final void DnsServerField(String label, String value, Function1 onValueChange, boolean enabled,
            String placeholder, boolean invalid, o2.p_2 composer, int changed, int defaults) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(1402054836);
        // The label is checked only when the caller left its group (changed & 6) empty; otherwise
        // the caller's bits are used as given.
        int dirty = ((changed & 6) == 0 ? (composerImpl.f(label) ? 4 : 2) | changed : changed)
                | (composerImpl.f(value) ? 32 : 16);
        int placeholderDefault = defaults & 0x10;
        String placeholderText;
        if (placeholderDefault != 0) {
            // An omitted placeholder sets both bits of its group, 0x6000, without checking the
            // value.
            dirty |= 0x6000;
            placeholderText = placeholder;
        } else if ((changed & 0x6000) == 0) {
            placeholderText = placeholder;
            dirty |= composerImpl.f(placeholder) ? 16384 : 8192;
        } else {
            placeholderText = placeholder;
        }
        int invalidDefault = defaults & 0x20;
        int dirtyAll;
        if (invalidDefault != 0) {
            // An omitted invalid flag likewise sets both bits of its group, 0x30000.
            dirtyAll = dirty | 0x30000;
        } else {
            dirtyAll = dirty | (composerImpl.g(invalid) ? 131072 : 65536);
        }
        // The body is skipped only when (dirtyAll & 0x12493) equals 74898 (0x12492): bit 0 clear
        // and the lower bit of each checked group set.
        if (composerImpl.S(dirtyAll & 1, (dirtyAll & 0x12493) != 74898)) {
            // Defaults are applied only when the body runs. The recompose lambda passes defaults
            // again, so the next redraw applies them anew.
            placeholderText = placeholderDefault != 0 ? "" : placeholderText;
            if (invalidDefault != 0) {
                invalid = false;
            }
            ThemeColors theme = (ThemeColors) composerImpl.j(ThemeKt.LocalTheme);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int compositeKey = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 materialized = c3.a_2.c(modifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeConstructor = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(b4.j_2.f, columnPolicy, composerImpl);
            o2.y2_2.c(b4.j_2.e, localMap, composerImpl);
            o2.y2_2.a(composerImpl, compositeKey, b4.j_2.g);
            o2.y2_2.b(composerImpl, b4.j_2.h);
            o2.y2_2.c(b4.j_2.d, materialized, composerImpl);
            long labelSize = u6_2.c(13);
            long labelColor = theme.textTertiary;
            b7_2.b(label, l1.b_2.y(modifier, 0.0F, 0.0F, 0.0F, 6, 7), labelColor, labelSize, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composerImpl, dirtyAll & 0xe | 0x6030, 0, 262120);
            m4.n0 baseStyle = (m4.n0) composerImpl.j(b7_2.a);
            long fontSize = u6_2.c(15);
            // The text color depends on enabled, at size 15, on top of the ambient base style.
            m4.n0 textStyle = m4.n0.a(baseStyle, enabled ? theme.textPrimary : theme.textTertiary, fontSize, null, null,
                    0L, 0L, null, 16777212);
            j3.r0_2 cursorBrush = new j3.r0_2(theme.accent);
            c3.r_2 fillWidth = l1.a2_2.d(modifier, 1.0F);
            long fieldBackground = theme.background;
            float radius = 10;
            t1.i_2.a(value, onValueChange, l1.b_2.u(f1.p_2.i(f1.p_2.g(fillWidth, fieldBackground, s1.f_2.b(radius)),
                    1, theme.border, s1.f_2.b(radius)), 12), enabled, false, textStyle, null, null, true, 0, 0, null,
                    null, null, cursorBrush,
                    w2.e_2.d(1796921895, new FieldPlaceholderContent(value, placeholderText, theme, 0), composerImpl),
                    composerImpl, dirtyAll >> 3 & 0xe | 0x6000c30, 16080);
            // The error line appears only when invalid is true, in a fixed color at size 12. Both
            // branches open keyed sections, and the next call closes them.
            if (invalid) {
                composerImpl.c0(148347025);
                b7_2.b(oa.y2_2.c(composerImpl, R.string.routing_dns_invalid_address), null,
                        j3.b0_2.d(4293227379L), u6_2.c(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composerImpl, 24960, 0, 262122);
            } else {
                composerImpl.c0(303889464);
            }
            composerImpl.p(false);
            // This closes the outer column that holds the label, the field and the error line.
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            // The lambda carries placeholderText, which is "" after a defaulted run, along with
            // the original changed and defaults.
            scopeUpdate.d = new DnsFieldRecomposer(label, value, onValueChange, enabled, placeholderText, invalid,
                    changed, defaults);
        }
    }

    /**
     * Expandable profile card: a clickable header row with the title in the profile's color, count
     * badges and an expand icon, followed by content that is shown or hidden by expanded. onClick
     * is wrapped once and cached. content is wrapped together with the theme before it is passed
     * on.
     */
    public static final void ProfileItem(String title, long color, boolean expanded, df.a_2 onClick, int domainCount,
            int ipCount, w2.d_2 content, o2.p_2 composer, int changed) {
        c3.j_2 center = c3.c_2.c;
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(1477506369);
        int titleDirty = changed | (composerImpl.f(title) ? 4 : 2);
        // The color group (32 or 16) is checked only when the caller left bits 0x30 clear. onClick
        // and content add no bits here.
        int dirty = ((changed & 0x30) == 0 ? titleDirty | (composerImpl.e(color) ? 32 : 16) : titleDirty)
                | (composerImpl.g(expanded) ? 256 : 128) | (composerImpl.d(domainCount) ? 16384 : 8192)
                | (composerImpl.d(ipCount) ? 131072 : 65536);
        // The body is skipped only when (dirty & 0x92493) equals 599186 (0x92492): bit 0 clear and
        // the lower bit of all seven parameter groups set.
        if (composerImpl.S(dirty & 1, (dirty & 0x92493) != 599186)) {
            ThemeColors theme = (ThemeColors) composerImpl.j(ThemeKt.LocalTheme);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int compositeKey = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 materialized = c3.a_2.c(modifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeConstructor = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, columnPolicy, composerImpl);
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, localMap, composerImpl);
            Integer key = compositeKey;
            b4.h_2 setCompositeKey = b4.j_2.g;
            o2.y2_2.a(composerImpl, key, setCompositeKey);
            b4.e_2 onAttach = b4.j_2.h;
            o2.y2_2.b(composerImpl, onAttach);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materialized, composerImpl);
            c3.r_2 fillWidth = l1.a2_2.d(modifier, 1.0F);
            float radius = 16;
            c3.r_2 cardModifier = f1.p_2.i(f1.p_2.g(g3.g_2.b(fillWidth, s1.f_2.b(radius)), theme.card, j3.b0_2.b), 1,
                    theme.border, s1.f_2.b(radius));
            Object clickAction = composerImpl.P();
            if (clickAction == o2.o_2.a) {
                clickAction = new DelegatingAction(onClick, 14);
                composerImpl.m0(clickAction);
            }
            // The click modifier wraps the bordered card, and the 16 of padding is applied after
            // it.
            c3.r_2 clickable = l1.b_2.u(f1.a0_2.c(cardModifier, false, null, null, (df.a_2) clickAction, 15), radius);
            c3.i_2 centerVertically = c3.c_2.a0;
            l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.a, centerVertically, composerImpl, 48);
            int rowKey = Long.hashCode(composerImpl.T);
            w2.i_2 rowLocalMap = composerImpl.l();
            c3.r_2 rowMaterialized = c3.a_2.c(clickable, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, rowPolicy, composerImpl);
            o2.y2_2.c(setLocalMap, rowLocalMap, composerImpl);
            f2.a_2.w(rowKey, composerImpl, setCompositeKey, composerImpl, onAttach);
            o2.y2_2.c(setModifier, rowMaterialized, composerImpl);
            long titleSize = u6_2.c(15);
            q4.r_2 semiBold = q4.r_2.W;
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            l1.e1_2 weight = new l1.e1_2(1.0F, true);
            // This moves the color group from bits 4-6 to bits 7-9, the group of the text call's
            // third argument, which is where color goes: a color bit of 32 becomes 256.
            int colorBits = dirty << 3 & 0x380;
            b7_2.b(title, weight, color, titleSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                    dirty & 0xe | 0x186000 | colorBits, 0, 262056);
            // Badges appear only when at least one count is positive, and each badge is drawn only
            // for its own positive count. With domainCount 0 and ipCount 3, the row holds a single
            // badge reading "3 IP", followed by an 8-unit spacer.
            if (domainCount <= 0 && ipCount <= 0) {
                composerImpl.c0(-130005317);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-131383391);
                float badgeRadius = 6;
                l1.w1_2 badgesPolicy = l1.v1_2.a(l1.h_2.g(badgeRadius), c3.c_2.Z, composerImpl, 6);
                int badgesKey = Long.hashCode(composerImpl.T);
                w2.i_2 badgesLocalMap = composerImpl.l();
                c3.r_2 badgesMaterialized = c3.a_2.c(modifier, composerImpl);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor);
                } else {
                    composerImpl.p0();
                }
                o2.y2_2.c(setMeasurePolicy, badgesPolicy, composerImpl);
                o2.y2_2.c(setLocalMap, badgesLocalMap, composerImpl);
                f2.a_2.w(badgesKey, composerImpl, setCompositeKey, composerImpl, onAttach);
                o2.y2_2.c(setModifier, badgesMaterialized, composerImpl);
                if (domainCount > 0) {
                    composerImpl.c0(1723053902);
                    // The domain badge shows the bare number on the profile color scaled with
                    // factor 0.15. The IP badge below uses factor 0.1 and appends " IP".
                    c3.r_2 badge = l1.b_2.v(f1.p_2.g(modifier, j3.u_2.c(color, 0.15F, 0.0F, 14),
                            s1.f_2.b(badgeRadius)), 8, 4);
                    z3.s0_2 boxPolicy = l1.o_2.d(center, false);
                    int boxKey = Long.hashCode(composerImpl.T);
                    w2.i_2 boxLocalMap = composerImpl.l();
                    c3.r_2 boxMaterialized = c3.a_2.c(badge, composerImpl);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor);
                    } else {
                        composerImpl.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, boxPolicy, composerImpl);
                    o2.y2_2.c(setLocalMap, boxLocalMap, composerImpl);
                    f2.a_2.w(boxKey, composerImpl, setCompositeKey, composerImpl, onAttach);
                    o2.y2_2.c(setModifier, boxMaterialized, composerImpl);
                    b7_2.b(String.valueOf(domainCount), null, color, u6_2.c(12), semiBold, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composerImpl, colorBits | 0x186000, 0, 262058);
                    composerImpl.p(true);
                    composerImpl.p(false);
                } else {
                    composerImpl.c0(1723649722);
                    composerImpl.p(false);
                }
                if (ipCount > 0) {
                    composerImpl.c0(1723705522);
                    c3.r_2 badge = l1.b_2.v(f1.p_2.g(modifier, j3.u_2.c(color, 0.1F, 0.0F, 14),
                            s1.f_2.b(badgeRadius)), 8, 4);
                    z3.s0_2 boxPolicy = l1.o_2.d(center, false);
                    int boxKey = Long.hashCode(composerImpl.T);
                    w2.i_2 boxLocalMap = composerImpl.l();
                    c3.r_2 boxMaterialized = c3.a_2.c(badge, composerImpl);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor);
                    } else {
                        composerImpl.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, boxPolicy, composerImpl);
                    o2.y2_2.c(setLocalMap, boxLocalMap, composerImpl);
                    f2.a_2.w(boxKey, composerImpl, setCompositeKey, composerImpl, onAttach);
                    o2.y2_2.c(setModifier, boxMaterialized, composerImpl);
                    b7_2.b(ipCount + " IP", null, color, u6_2.c(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composerImpl, colorBits | 0x6000, 0, 262122);
                    composerImpl.p(true);
                    composerImpl.p(false);
                } else {
                    composerImpl.c0(1724235994);
                    composerImpl.p(false);
                }
                composerImpl.p(true);
                l1.b_2.e(l1.a2_2.r(modifier, 8), composerImpl);
                composerImpl.p(false);
            }
            // The trailing icon is one of two vectors chosen by expanded, tinted in the tertiary
            // color.
            j2.h2.b(expanded ? na.dd_2.a() : cd_2.a(), null, null, theme.textTertiary, composerImpl, 48, 4);
            composerImpl.p(true);
            // content sits in a container shown or hidden by expanded. dirty >> 3 & 0x70 moves the
            // expanded bits (7-9) to bits 4-6 for that call.
            c1.e0_2.b(expanded, null, null, null, null,
                    w2.e_2.d(-605004237, new ThemedContentLambda(5, theme, content), composerImpl), composerImpl,
                    0x180006 | dirty >> 3 & 0x70);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            // The recompose lambda repeats all seven arguments and changed.
            scopeUpdate.d = new ProfileItemRecomposer(title, color, expanded, onClick, domainCount, ipCount, content,
                    changed);
        }
    }

    /**
     * Picker for the geo data update interval: a caption, a button that shows the current choice,
     * and a menu of fixed hour values. A cached flag opens and closes the menu. Options and the
     * button label use the same provider, disabled, days and hours strings that
     * formatDurationWithDefault takes, and that function shows a null selection as the provider
     * label with the default in parentheses.
     */
    public static final void GeoUpdateIntervalPicker(Long defaultHours, Long selectedHours, Function1 onSelected,
            o2.p_2 composer, int changed) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(906473630);
        int dirty = changed | (composerImpl.f(defaultHours) ? 4 : 2) | (composerImpl.f(selectedHours) ? 32 : 16);
        if (composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            Object cached = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            if (cached == empty) {
                cached = o2.j_2.u(Boolean.FALSE);
                composerImpl.m0(cached);
            }
            o2.z0_2 expandedState = (o2.z0_2) cached;
            String disabledLabel = oa.y2_2.c(composerImpl, R.string.routing_geo_disabled);
            String providerLabel = oa.y2_2.c(composerImpl, R.string.routing_geo_provider);
            String hoursFormat = oa.y2_2.c(composerImpl, R.string.routing_geo_hours);
            String daysFormat = oa.y2_2.c(composerImpl, R.string.routing_geo_days);
            // The hours offered are null first, then 0, which formatDuration shows as the disabled
            // label, then values from 1 hour up to 2160 hours (90 days).
            List options = sg_2.h(new Long[]{null, 0L, 1L, 6L, 12L, 24L, 72L, 168L, 360L, 720L, 2160L});
            // A defaultHours value that is not in the list, such as 48, is combined into
            // allOptions through pe.s_2.Z. A null default, or one already in the list, leaves the
            // list unchanged.
            List allOptions = defaultHours != null && !options.contains(defaultHours)
                    ? pe.s_2.Z(options, defaultHours) : options;
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int compositeKey = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 materialized = c3.a_2.c(modifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeConstructor = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, columnPolicy, composerImpl);
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, localMap, composerImpl);
            Integer key = compositeKey;
            b4.h_2 setCompositeKey = b4.j_2.g;
            o2.y2_2.a(composerImpl, key, setCompositeKey);
            b4.e_2 onAttach = b4.j_2.h;
            o2.y2_2.b(composerImpl, onAttach);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materialized, composerImpl);
            b7_2.b(oa.y2_2.c(composerImpl, R.string.routing_geo_interval), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 262142);
            z3.s0_2 boxPolicy = l1.o_2.d(c3.c_2.c, false);
            int boxKey = Long.hashCode(composerImpl.T);
            w2.i_2 boxLocalMap = composerImpl.l();
            c3.r_2 boxMaterialized = c3.a_2.c(modifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, boxPolicy, composerImpl);
            o2.y2_2.c(setLocalMap, boxLocalMap, composerImpl);
            f2.a_2.w(boxKey, composerImpl, setCompositeKey, composerImpl, onAttach);
            o2.y2_2.c(setModifier, boxMaterialized, composerImpl);
            // The button click and the menu dismiss use separate cached actions over the same
            // expandedState, each created once.
            Object expandAction = composerImpl.P();
            if (expandAction == empty) {
                expandAction = new StateAction(expandedState, 11);
                composerImpl.m0(expandAction);
            }
            j2.t_2.o((df.a_2) expandAction, null, false, null, null, null,
                    w2.e_2.d(1668974917, new ScreenContentLambda3(defaultHours, providerLabel, selectedHours, disabledLabel,
                            daysFormat, hoursFormat, 4), composerImpl),
                    composerImpl, 805306374, 510);
            boolean expanded = (Boolean) expandedState.getValue();
            Object dismissAction = composerImpl.P();
            if (dismissAction == empty) {
                dismissAction = new StateAction(expandedState, 13);
                composerImpl.m0(dismissAction);
            }
            // The menu content gets the full option list, onSelected, the label strings and
            // expandedState.
            j2.o_2.a(expanded, (df.a_2) dismissAction, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null,
                    w2.e_2.d(-2000200739, new ServersScreenLambda(allOptions, onSelected, providerLabel, selectedHours,
                            disabledLabel, daysFormat, hoursFormat, expandedState), composerImpl),
                    composerImpl, 48, 2044);
            composerImpl.p(true);
            // The two closes end the box around button and menu, then the outer column.
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ScreenContentLambda2(defaultHours, selectedHours, onSelected, changed, 6);
        }
    }

    /**
     * Formats an hour count. 0 gives disabledLabel; a multiple of 24 above 24 uses daysFormat with
     * the day count; anything else uses hoursFormat with the hours. For 72 the result is
     * daysFormat applied to 3, while 24 and 36 both stay in hours. Negative values fall through to
     * the hours format.
     */
    public static final String formatDuration(String disabledLabel, long hours, String daysFormat,
            String hoursFormat) {
        if (hours == 0L) {
            return disabledLabel;
        }
        // Whole multiples of a day above one day are shown in days
        if (hours > 24L && hours % 24L == 0L) {
            return String.format(daysFormat, Arrays.copyOf(new Object[]{Long.valueOf(hours / 24L)}, 1));
        }
        return String.format(hoursFormat, Arrays.copyOf(new Object[]{Long.valueOf(hours)}, 1));
    }

    /**
     * Label text for the picker. A non-null selection is formatted directly. With no selection,
     * providerLabel is followed by the default interval in parentheses, and a null default counts
     * as 0, so it shows disabledLabel. With selectedHours null and defaultHours 48, the result is
     * providerLabel, " (", daysFormat applied to 2, and ")".
     */
    public static final String formatDurationWithDefault(Long defaultHours, Long selectedHours, String providerLabel,
            String disabledLabel, String daysFormat, String hoursFormat) {
        if (selectedHours != null) {
            String formatted = formatDuration(disabledLabel, selectedHours.longValue(), daysFormat, hoursFormat);
            // formatted can be null only when the selection is 0 and disabledLabel is null, since
            // String.format never returns null; in that case the provider form is used.
            if (formatted != null) {
                return formatted;
            }
        }
        return providerLabel + " (" + formatDuration(disabledLabel,
                defaultHours != null ? defaultHours.longValue() : 0L, daysFormat, hoursFormat) + ")";
    }

    /**
     * Small chip with the fixed text "LAN" in the tertiary color, on that color scaled with factor
     * 0.1, with radius 4 and padding 8 by 4. It takes no parameters, so only bits 0 and 1 of
     * changed decide skipping.
     */
    public static final void LanLabel(o2.p_2 composer, int changed) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(495078524);
        if (composerImpl.S(changed & 1, (changed & 3) != 2)) {
            ThemeColors theme = (ThemeColors) composerImpl.j(ThemeKt.LocalTheme);
            long chipBackground = j3.u_2.c(theme.textTertiary, 0.1F, 0.0F, 14);
            float radius = 4;
            s1.e_2 shape = s1.f_2.b(radius);
            c3.r_2 chipModifier = l1.b_2.v(f1.p_2.g(c3.o_2.b, chipBackground, shape), 8, radius);
            z3.s0_2 boxPolicy = l1.o_2.d(c3.c_2.c, false);
            int compositeKey = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 materialized = c3.a_2.c(chipModifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeConstructor = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(b4.j_2.f, boxPolicy, composerImpl);
            o2.y2_2.c(b4.j_2.e, localMap, composerImpl);
            o2.y2_2.a(composerImpl, compositeKey, b4.j_2.g);
            o2.y2_2.b(composerImpl, b4.j_2.h);
            o2.y2_2.c(b4.j_2.d, materialized, composerImpl);
            long fontSize = u6_2.c(11);
            b7_2.b("LAN", null, theme.textTertiary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 24582, 0, 262122);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            // The recompose lambda needs only changed.
            scopeUpdate.d = new ScreenLambda2(changed, 18);
        }
    }

    /**
     * Chip naming the routing mode. Ordinals 0 to 3 each pick a string resource and a color:
     * ordinal 0 uses the theme accent and the others use fixed colors. The chip background is that
     * color scaled with factor 0.15. Change detection uses the ordinal, so the check compares
     * ordinal numbers rather than enum instances.
     */
    public static final void RoutingModeLabel(RoutingType routingType, o2.p_2 composer, int changed) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-117531800);
        int dirty = changed | (composerImpl.d(routingType.ordinal()) ? 4 : 2);
        if (composerImpl.S(dirty & 1, (dirty & 3) != 2)) {
            ThemeColors theme = (ThemeColors) composerImpl.j(ThemeKt.LocalTheme);
            int ordinal = routingType.ordinal();
            oe.l_2 labelAndColor;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            // Any ordinal above 3 closes its section, makes the call on
                            // kotlin.reflect.jvm.internal.impl.protobuf.a_2.q and returns, so no
                            // chip is drawn and no recompose lambda is set.
                            composerImpl.c0(-1278905675);
                            composerImpl.p(false);
                            kotlin.reflect.jvm.internal.impl.protobuf.a_2.q();
                            return;
                        }
                        composerImpl.c0(-1278895420);
                        String customLabel = oa.y2_2.c(composerImpl, R.string.routing_custom);
                        long customColor = j3.b0_2.d(4288423856L);
                        j3.u_2 boxedColor = new j3.u_2(customColor);
                        labelAndColor = new oe.l_2(customLabel, boxedColor);
                        composerImpl.p(false);
                    } else {
                        composerImpl.c0(-1278898425);
                        String bypassCnLabel = oa.y2_2.c(composerImpl, R.string.routing_bypass_cn);
                        long bypassCnColor = j3.b0_2.d(4294940672L);
                        j3.u_2 boxedColor = new j3.u_2(bypassCnColor);
                        labelAndColor = new oe.l_2(bypassCnLabel, boxedColor);
                        composerImpl.p(false);
                    }
                } else {
                    composerImpl.c0(-1278901688);
                    String bypassLanLabel = oa.y2_2.c(composerImpl, R.string.routing_bypass_lan);
                    long bypassLanColor = j3.b0_2.d(4283215696L);
                    j3.u_2 boxedColor = new j3.u_2(bypassLanColor);
                    labelAndColor = new oe.l_2(bypassLanLabel, boxedColor);
                    composerImpl.p(false);
                }
            } else {
                composerImpl.c0(-1278904608);
                String globalLabel = oa.y2_2.c(composerImpl, R.string.routing_global);
                long globalColor = theme.accent;
                j3.u_2 boxedColor = new j3.u_2(globalColor);
                labelAndColor = new oe.l_2(globalLabel, boxedColor);
                composerImpl.p(false);
            }
            // The label and the boxed color travel from the chosen branch as a pair and are
            // unpacked here.
            String label = (String) labelAndColor.c;
            long color = ((j3.u_2) labelAndColor.s).a;
            long chipBackground = j3.u_2.c(color, 0.15F, 0.0F, 14);
            float radius = 4;
            s1.e_2 shape = s1.f_2.b(radius);
            c3.r_2 chipModifier = l1.b_2.v(f1.p_2.g(c3.o_2.b, chipBackground, shape), 8, radius);
            z3.s0_2 boxPolicy = l1.o_2.d(c3.c_2.c, false);
            int compositeKey = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 materialized = c3.a_2.c(chipModifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeConstructor = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(b4.j_2.f, boxPolicy, composerImpl);
            o2.y2_2.c(b4.j_2.e, localMap, composerImpl);
            o2.y2_2.a(composerImpl, compositeKey, b4.j_2.g);
            o2.y2_2.b(composerImpl, b4.j_2.h);
            o2.y2_2.c(b4.j_2.d, materialized, composerImpl);
            b7_2.b(label, null, color, u6_2.c(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                    24576, 0, 262122);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            // The recompose lambda passes routingType and changed.
            scopeUpdate.d = new DispatchLambda(routingType, changed, 1);
        }
    }

    /**
     * Profile card whose click runs onEdit. It uses the accent scaled with factor 0.1 when
     * selected and the card color otherwise. A cached menu flag and the delete, select, share,
     * duplicate and export callbacks go to ProfileDetailsContent, which draws the card body.
     */
    public static final void ProfileDetails(RoutingProfile profile, boolean selected, df.a_2 onEdit,
            df.a_2 onDelete, df.a_2 onSelect, df.a_2 onExport, df.a_2 onShare, df.a_2 onDuplicate, o2.p_2 composer,
            int changed) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-2142829600);
        int dirty = changed | (composerImpl.h(profile) ? 4 : 2) | (composerImpl.g(selected) ? 32 : 16)
                | (composerImpl.h(onEdit) ? 256 : 128) | (composerImpl.h(onDelete) ? 2048 : 1024)
                | (composerImpl.h(onSelect) ? 16384 : 8192) | (composerImpl.h(onExport) ? 131072 : 65536)
                | (composerImpl.h(onShare) ? 1048576 : 524288) | (composerImpl.h(onDuplicate) ? 8388608 : 4194304);
        // The body is skipped only when (dirty & 0x492493) equals 4793490 (0x492492): bit 0 clear
        // and the lower bit of all eight groups set.
        if (composerImpl.S(dirty & 1, (0x492493 & dirty) != 4793490)) {
            ThemeColors theme = (ThemeColors) composerImpl.j(ThemeKt.LocalTheme);
            Object cached = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            if (cached == empty) {
                cached = o2.j_2.u(Boolean.FALSE);
                composerImpl.m0(cached);
            }
            o2.z0_2 menuExpandedState = (o2.z0_2) cached;
            c3.r_2 fillWidth = l1.a2_2.d(c3.o_2.b, 1.0F);
            float radius = 16;
            c3.r_2 clipped = g3.g_2.b(fillWidth, s1.f_2.b(radius));
            // The click action is rebuilt only when the onEdit group reads 256.
            int editChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object clickAction = composerImpl.P();
            if (editChanged != 0 || clickAction == empty) {
                clickAction = new DelegatingAction(onEdit, 13);
                composerImpl.m0(clickAction);
            }
            c3.r_2 clickable = f1.a0_2.c(clipped, false, null, null, (df.a_2) clickAction, 15);
            j2.i0_2 cardColors = j2.t_2.p(selected ? j3.u_2.c(theme.accent, 0.1F, 0.0F, 14) : theme.card,
                    composerImpl);
            j2.t_2.c(clickable, s1.f_2.b(radius), cardColors, null,
                    w2.e_2.d(577458734, new ProfileDetailsContent(selected, theme, profile, menuExpandedState, onDelete,
                            onSelect, onShare, onDuplicate, onExport), composerImpl),
                    composerImpl, 196608, 24);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            // The recompose lambda passes the profile, selected, all six callbacks and changed.
            scopeUpdate.d = new ProfileCardRecomposer(profile, selected, onEdit, onDelete, onSelect, onExport, onShare,
                    onDuplicate, changed);
        }
    }

    /**
     * Stores the flag as a boxed Boolean in the given state; callers pass remembered flags such as
     * the menu state.
     */
    public static final void updateState(o2.z0_2 mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    /**
     * Caption text in the secondary color at size 12 semibold, with a small offset from the
     * padding call.
     */
    public static final void SectionCaption(String text, o2.p_2 composer, int changed) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(674496335);
        int dirty = changed | (composerImpl.f(text) ? 4 : 2);
        if (composerImpl.S(dirty & 1, (dirty & 3) != 2)) {
            ThemeColors theme = (ThemeColors) composerImpl.j(ThemeKt.LocalTheme);
            long fontSize = u6_2.c(12);
            q4.r_2 semiBold = q4.r_2.W;
            long color = theme.textSecondary;
            b7_2.b(text, l1.b_2.y(c3.o_2.b, 4, 0.0F, 0.0F, 0.0F, 14), color, fontSize, semiBold, null, 0L, null, 0L,
                    0, false, 0, 0, null, composerImpl, dirty & 0xe | 0x186030, 0, 262056);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            // The recompose lambda passes text and changed.
            scopeUpdate.d = new TextLambda(text, changed, 0);
        }
    }

    /**
     * Clickable row with a tinted 36-unit icon box, a weighted title and subtitle column, and a
     * switch. The enabled parameter is not read for drawing: the click area and the switch both
     * get true. After a full pass enabled is set to true, so the recompose lambda passes true.
     */
    public static final void ProxyServerItem(p3.g_2 icon, long color, String title, String subtitle,
            boolean checked, Function1 onToggle, boolean enabled, o2.p_2 composer, int changed) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(501421089);
        // 0x180000 sets both bits of the enabled group (bits 19 and 20) without checking the
        // value.
        int dirty = changed | (composerImpl.f(icon) ? 4 : 2) | (composerImpl.e(color) ? 32 : 16)
                | (composerImpl.f(title) ? 256 : 128) | (composerImpl.f(subtitle) ? 2048 : 1024)
                | (composerImpl.g(checked) ? 16384 : 8192) | (composerImpl.h(onToggle) ? 131072 : 65536) | 0x180000;
        if (composerImpl.S(dirty & 1, (dirty & 0x92493) != 599186)) {
            ThemeColors theme = (ThemeColors) composerImpl.j(ThemeKt.LocalTheme);
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 fillWidth = l1.a2_2.d(modifier, 1.0F);
            // The click action is rebuilt when the checked group reads 16384 or the onToggle group
            // reads 131072.
            int toggleChanged = ((dirty & 0xe000) == 16384 ? 1 : 0) | ((dirty & 0x70000) == 131072 ? 1 : 0);
            Object clickAction = composerImpl.P();
            if (toggleChanged != 0 || clickAction == o2.o_2.a) {
                clickAction = new NegatedToggleAction(onToggle, checked, 1);
                composerImpl.m0(clickAction);
            }
            c3.r_2 clickable = f1.a0_2.c(fillWidth, true, null, null, (df.a_2) clickAction, 14);
            float spacing = 14;
            c3.r_2 padded = l1.b_2.v(clickable, 16, spacing);
            c3.i_2 centerVertically = c3.c_2.a0;
            l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.a, centerVertically, composerImpl, 48);
            int compositeKey = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 materialized = c3.a_2.c(padded, composerImpl);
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
            Integer key = compositeKey;
            b4.h_2 setCompositeKey = b4.j_2.g;
            o2.y2_2.a(composerImpl, key, setCompositeKey);
            b4.e_2 onAttach = b4.j_2.h;
            o2.y2_2.b(composerImpl, onAttach);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materialized, composerImpl);
            // The icon box is 36 units square, filled with the item color scaled with factor 0.15
            // and rounded with radius 10.
            c3.r_2 iconBox = f1.p_2.g(l1.a2_2.n(modifier, 36), j3.u_2.c(color, 0.15F, 0.0F, 14), s1.f_2.b(10));
            z3.s0_2 boxPolicy = l1.o_2.d(c3.c_2.U, false);
            int boxKey = Long.hashCode(composerImpl.T);
            w2.i_2 boxLocalMap = composerImpl.l();
            c3.r_2 boxMaterialized = c3.a_2.c(iconBox, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, boxPolicy, composerImpl);
            o2.y2_2.c(setLocalMap, boxLocalMap, composerImpl);
            f2.a_2.w(boxKey, composerImpl, setCompositeKey, composerImpl, onAttach);
            o2.y2_2.c(setModifier, boxMaterialized, composerImpl);
            // dirty << 6 & 0x1c00 moves the color group from bits 4-6 to bits 10-12, the fourth
            // slot, which matches color's position in the icon call. dirty & 0xe keeps the icon's
            // own group in the first slot.
            j2.h2.b(icon, null, l1.a2_2.n(modifier, 20), color, composerImpl,
                    dirty & 0xe | 0x1b0 | dirty << 6 & 0x1c00, 0);
            composerImpl.p(true);
            // A 14-unit spacer separates the icon box from the text column, using the same value
            // as the vertical padding.
            l1.b_2.e(l1.a2_2.r(modifier, spacing), composerImpl);
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            l1.e1_2 weight = new l1.e1_2(1.0F, true);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int columnKey = Long.hashCode(composerImpl.T);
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
            f2.a_2.w(columnKey, composerImpl, setCompositeKey, composerImpl, onAttach);
            o2.y2_2.c(setModifier, columnMaterialized, composerImpl);
            long titleSize = u6_2.c(15);
            q4.r_2 medium = q4.r_2.V;
            b7_2.b(title, null, theme.textPrimary, titleSize, medium, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, dirty >> 6 & 0xe | 0x186000, 0, 262058);
            long subtitleSize = u6_2.c(12);
            long subtitleColor = theme.textTertiary;
            // dirty >> 9 & 0xe brings the subtitle group (bits 10-12) down to the text call's
            // first slot.
            b7_2.b(subtitle, l1.b_2.y(modifier, 0.0F, 2, 0.0F, 0.0F, 13), subtitleColor, subtitleSize, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composerImpl, dirty >> 9 & 0xe | 0x6030, 0, 262120);
            composerImpl.p(true);
            l1.b_2.e(l1.a2_2.r(modifier, 12), composerImpl);
            // dirty >> 12 & 0x7e brings the checked and onToggle groups (bits 13-18) down to the
            // switch's first two slots.
            g6_2.a(checked, onToggle, null, true,
                    j2.t_2.r(theme.textPrimary, theme.accent, 0L, theme.textSecondary,
                            j3.u_2.c(theme.textTertiary, 0.3F, 0.0F, 14), 0L, composerImpl, 65484),
                    composerImpl, dirty >> 12 & 0x7e | 0x6000, 76);
            composerImpl.p(true);
            // This runs only after a full pass, so a skipped pass keeps the caller's enabled value
            // in the recompose lambda.
            enabled = true;
        } else {
            composerImpl.V();
        }
        o2.s1_2 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new SwitchRowRecomposer(icon, color, title, subtitle, checked, onToggle, enabled, changed);
        }
    }

    /**
     * Lays out an inline row rather than a popup. A weighted column holds a title line (title, 8
     * units of space, then confirmText in the accent) above the message. Two 32-unit buttons
     * follow: the first runs onDismiss and the second onConfirm.
     */
    public static final void ConfirmationDialog(String title, String message, String confirmText, df.a_2 onConfirm,
            df.a_2 onDismiss, o2.p_2 composer, int changed) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(703075393);
        int dirty = changed | (composerImpl.f(title) ? 4 : 2) | (composerImpl.f(message) ? 32 : 16)
                | (composerImpl.f(confirmText) ? 256 : 128) | (composerImpl.h(onConfirm) ? 2048 : 1024)
                | (composerImpl.h(onDismiss) ? 16384 : 8192);
        if (composerImpl.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            ThemeColors theme = (ThemeColors) composerImpl.j(ThemeKt.LocalTheme);
            c3.o_2 modifier = c3.o_2.b;
            // The full-width row is padded by 16 on every side.
            c3.r_2 rowModifier = l1.b_2.u(l1.a2_2.d(modifier, 1.0F), 16);
            c3.i_2 centerVertically = c3.c_2.a0;
            l1.n0 startArrangement = l1.h_2.a;
            l1.w1_2 rowPolicy = l1.v1_2.a(startArrangement, centerVertically, composerImpl, 48);
            int compositeKey = Long.hashCode(composerImpl.T);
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
            Integer key = compositeKey;
            b4.h_2 setCompositeKey = b4.j_2.g;
            o2.y2_2.a(composerImpl, key, setCompositeKey);
            b4.e_2 onAttach = b4.j_2.h;
            o2.y2_2.b(composerImpl, onAttach);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materialized, composerImpl);
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            l1.e1_2 weight = new l1.e1_2(1.0F, true);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int columnKey = Long.hashCode(composerImpl.T);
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
            f2.a_2.w(columnKey, composerImpl, setCompositeKey, composerImpl, onAttach);
            o2.y2_2.c(setModifier, columnMaterialized, composerImpl);
            l1.w1_2 titleRowPolicy = l1.v1_2.a(startArrangement, centerVertically, composerImpl, 48);
            int titleRowKey = Long.hashCode(composerImpl.T);
            w2.i_2 titleRowLocalMap = composerImpl.l();
            c3.r_2 titleRowMaterialized = c3.a_2.c(modifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, titleRowPolicy, composerImpl);
            o2.y2_2.c(setLocalMap, titleRowLocalMap, composerImpl);
            f2.a_2.w(titleRowKey, composerImpl, setCompositeKey, composerImpl, onAttach);
            o2.y2_2.c(setModifier, titleRowMaterialized, composerImpl);
            long titleSize = u6_2.c(15);
            q4.r_2 medium = q4.r_2.V;
            b7_2.b(title, null, theme.textPrimary, titleSize, medium, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, dirty & 0xe | 0x186000, 0, 262058);
            l1.b_2.e(l1.a2_2.r(modifier, 8), composerImpl);
            long valueSize = u6_2.c(14);
            q4.r_2 semiBold = q4.r_2.W;
            b7_2.b(confirmText, null, theme.accent, valueSize, semiBold, q4.i_2.S, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, dirty >> 6 & 0xe | 0x186000, 0, 261930);
            composerImpl.p(true);
            long messageSize = u6_2.c(11);
            // dirty >> 3 & 0xe moves the message group down to the text call's first slot.
            b7_2.b(message, null, theme.textTertiary, messageSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, dirty >> 3 & 0xe | 0x6000, 0, 262122);
            composerImpl.p(true);
            // The buttons sit 4 units apart and are centered vertically next to the text column.
            l1.w1_2 buttonsPolicy = l1.v1_2.a(l1.h_2.g(4), centerVertically, composerImpl, 54);
            int buttonsKey = Long.hashCode(composerImpl.T);
            w2.i_2 buttonsLocalMap = composerImpl.l();
            c3.r_2 buttonsMaterialized = c3.a_2.c(modifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, buttonsPolicy, composerImpl);
            o2.y2_2.c(setLocalMap, buttonsLocalMap, composerImpl);
            f2.a_2.w(buttonsKey, composerImpl, setCompositeKey, composerImpl, onAttach);
            o2.y2_2.c(setModifier, buttonsMaterialized, composerImpl);
            float buttonSize = 32;
            // dirty >> 12 & 0xe moves the onDismiss group (bits 13-15) to the button's first slot.
            // The confirm button uses dirty >> 9 to bring the onConfirm group down from bits
            // 10-12.
            j2.t_2.g(onDismiss, l1.a2_2.n(modifier, buttonSize), false, null, null,
                    w2.e_2.d(775772071, new ThemeLambda(theme, 22), composerImpl), composerImpl,
                    dirty >> 12 & 0xe | 0x180030, 60);
            j2.t_2.g(onConfirm, l1.a2_2.n(modifier, buttonSize), false, null, null,
                    w2.e_2.d(748551326, new ThemeLambda(theme, 23), composerImpl), composerImpl,
                    dirty >> 9 & 0xe | 0x180030, 60);
            // The two closes end the button row and then the outer row.
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            // The recompose lambda passes all five arguments and changed.
            scopeUpdate.d = new DialogContent2(title, message, confirmText, onConfirm, onDismiss, changed);
        }
    }
}
