/*
 * Fills the settings LazyColumn: invoke gets the list scope and adds each entry in a fixed order,
 * which is the order shown on screen. The captured state holders and view models go to the
 * per-item content objects, so each item reads its own state when it composes. The theme-mode and
 * profile rows are counted when invoke runs.
 */
package app.settings;

import android.content.SharedPreferences;

import app.ui.ListItemLambda;
import app.ui.ScreenLambda;
import app.ui.SettingsContentLambda;

import app.subscription.MainViewModel;
import app.subscription.SettingsViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import n1.LazyListScope;

import o2.MutableState;
import o2.MutableState2;

import oe.Unit;

import app.ui.theme.ConnectionHolder;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeMode;

import ve.EntryList;

import w2.ComposableLambdaImpl;

public final class SettingsScreenContent implements Function1 {
    public final boolean debugEnabled;
    public final MainViewModel callbacks;
    public final MutableState dnsState;
    /**
     * Holds the current ThemeMode, which feeds both the selector at the top and the per-mode rows.
     */
    public final MutableState prefState;
    /**
     * This is read as a List when invoke runs, and its size at that moment fixes how many profile
     * rows are added.
     */
    public final MutableState profilesState;
    public final MutableState proxyState;
    public final boolean showDebug;
    public final String version;
    public final ConnectionHolder model;
    public final ThemeColors state;
    public final MutableState routesState;
    public final boolean featureEnabled;
    public final SharedPreferences prefs;
    public final MutableState2 hostState;
    public final MutableState portState;
    public final MutableState2 fieldState;
    public final MutableState2 dataState;
    public final SettingsViewModel listener;
    public final MutableState ruleState;

    public SettingsScreenContent(MutableState2 prefState, boolean debugEnabled, MainViewModel callbacks, MutableState2 profilesState, String version, ConnectionHolder model, ThemeColors state, boolean showDebug, MutableState2 routesState, boolean featureEnabled, MutableState2 proxyState, MutableState2 dnsState, SharedPreferences prefs, MutableState2 hostState, MutableState2 portState, MutableState2 fieldState, MutableState2 dataState, SettingsViewModel listener, MutableState2 ruleState) {
        this.prefState = prefState;
        this.debugEnabled = debugEnabled;
        this.callbacks = callbacks;
        this.profilesState = profilesState;
        this.version = version;
        this.model = model;
        this.state = state;
        this.showDebug = showDebug;
        this.routesState = routesState;
        this.featureEnabled = featureEnabled;
        this.proxyState = proxyState;
        this.dnsState = dnsState;
        this.prefs = prefs;
        this.hostState = hostState;
        this.portState = portState;
        this.fieldState = fieldState;
        this.dataState = dataState;
        this.listener = listener;
        this.ruleState = ruleState;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        // The top item is the theme-mode selector, AboutVersionContent with index 0, which reads
        // prefState.
        LazyListScope.item(LazyColumn, null, new ComposableLambdaImpl(new AboutVersionContent(this.prefState, 0), true, -1446581100), 3);
        EntryList modes = ThemeMode.ENTRIES;
        // This adds one row per ThemeMode entry. ListItemLambda and SelectableItemList get the
        // same entries object, so the row count and the rows agree.
        LazyColumn.items(modes.size(), null, new ListItemLambda(modes, 6), (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(new SelectableItemList(modes, this.debugEnabled, this.callbacks, this.prefState), true, 802480018));
        // The list taken here is the one both lambdas on the next line keep, so its size and its
        // contents come from the same read.
        List list = (List) this.profilesState.getValue();
        LazyColumn.items(list.size(), null, new ListItemLambda(list, 7), (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(new SelectableItemLambda(list, this.version, this.callbacks, 1), true, 802480018));
        // Headers 1, 2 and 3 go ahead of the theme, font-size and connection-style groups, and
        // each header index picks its text in SettingsHeaderContent.
        LazyListScope.item(LazyColumn, null, new ComposableLambdaImpl(new SettingsHeaderContent(this.model, this.state, 1), true, -77198965), 3);
        LazyListScope.item(LazyColumn, null, new ComposableLambdaImpl(new MonetThemeContent(this.debugEnabled, this.showDebug, this.callbacks, this.routesState), true, 1982723532), 3);
        LazyListScope.item(LazyColumn, null, new ComposableLambdaImpl(new SettingsContentLambda(this.featureEnabled, this.callbacks, this.proxyState, 1), true, -252321267), 3);
        LazyListScope.item(LazyColumn, null, new ComposableLambdaImpl(new SettingsHeaderContent(this.model, this.state, 2), true, 1807601230), 3);
        LazyListScope.item(LazyColumn, null, new ComposableLambdaImpl(new ComposeLambda(this.model, this.state, this.callbacks, this.dnsState), true, -427443569), 3);
        LazyListScope.item(LazyColumn, null, new ComposableLambdaImpl(new SettingsHeaderContent(this.model, this.state, 3), true, 1632478928), 3);
        LazyListScope.item(LazyColumn, null, new ComposableLambdaImpl(new SettingsScreenLambda(this.model, this.callbacks, this.prefs, this.hostState, this.portState), true, -602565871), 3);
        // Two SettingsScreenContent2 items share the theme colours but differ in state and index:
        // 4 with fieldState, and 5 with dataState.
        LazyListScope.item(LazyColumn, null, new ComposableLambdaImpl(new SettingsScreenContent2(this.state, this.fieldState, 4), true, 1457356626), 3);
        LazyListScope.item(LazyColumn, null, new ComposableLambdaImpl(new SettingsScreenContent2(this.state, this.dataState, 5), true, -777688173), 3);
        // The last item is a ScreenLambda with index 7 over the settings view model and ruleState.
        LazyListScope.item(LazyColumn, null, new ComposableLambdaImpl(new ScreenLambda(7, this.listener, this.ruleState), true, 894527309), 3);
        return Unit.INSTANCE;
    }
}
