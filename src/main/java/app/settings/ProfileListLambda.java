/*
 * Fills a lazy list, given as the n1.g_2 argument, with settings sections, and the mode depends on
 * which constructor was used. Mode 0 comes from the constructor taking a List. It adds a proxy
 * section, then, only while the state value is true, a run of themed sections, one row per server
 * through n and an optional empty-list section, and it always ends with ComposeUtils.listFooter.
 * Mode 1 adds a header and four settings sections in a fixed sequence. The fields hold different
 * types per mode, so invoke casts them to match.
 */
package app.settings;

import android.content.Context;

import app.dispatch.ItemKeyBuilder;
import dispatch.KeySelector;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import settings.SettingContentItem;
import app.ui.settings.SettingsItemContent;

import app.subscription.SettingsViewModel;

import app.ui.theme.ThemeColors;

import app.ui.ListItemLambda;
import ui.ThemedListItem;

public final class ProfileListLambda implements Function1 {
    public final int mode;
    public final Object primary;
    public final o2.v2_2 state;
    public final ThemeColors networkState;
    public final Object scope;
    public final SettingsViewModel repository;
    public final o2.v2_2 serverState;
    public final o2.v2_2 settingsState;
    public final Object title;
    public final o2.z0_2 routeState;
    public final Object context;

    /**
     * Sets mode 0. Several parameter names differ from the fields they fill: scope, settingsState,
     * context and title receive states and a Context, which invoke reads back under other local
     * names.
     */
    public ProfileListLambda(List list, ThemeColors theme, SettingsViewModel repository, o2.z0_2 state,
            o2.z0_2 serverState, o2.z0_2 routeState, o2.z0_2 scope, o2.z0_2 settingsState, Context context,
            o2.z0_2 title) {
        this.mode = 0;
        this.primary = list;
        this.networkState = theme;
        this.repository = repository;
        this.state = state;
        this.serverState = serverState;
        this.routeState = routeState;
        this.scope = scope;
        this.settingsState = settingsState;
        this.context = context;
        this.title = title;
    }

    /**
     * Sets mode 1. Here scope holds a CoroutineScope, title holds a version string and context
     * holds a state object, and the default branch casts each one back.
     */
    public ProfileListLambda(df.a_2 primary, o2.z0_2 state, ThemeColors networkState, CoroutineScope scope,
            SettingsViewModel repository, o2.z0_2 serverState, o2.z0_2 settingsState,
            String title, o2.z0_2 routeState, o2.z0_2 context) {
        this.mode = 1;
        this.primary = primary;
        this.state = state;
        this.networkState = networkState;
        this.scope = scope;
        this.repository = repository;
        this.serverState = serverState;
        this.settingsState = settingsState;
        this.title = title;
        this.routeState = routeState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.mode) {
            case 0: {
                List serversList = (List) this.primary;
                o2.z0_2 loadingServerId = (o2.z0_2) this.scope;
                o2.z0_2 selectedItem = (o2.z0_2) this.settingsState;
                Context activeContext = (Context) this.context;
                o2.v2_2 settingsExpanded = (o2.z0_2) this.title;
                n1.g_2 lazyColumn = (n1.g_2) o;
                ThemeColors theme = this.networkState;
                SettingsViewModel repository = this.repository;
                o2.v2_2 advancedExpanded = this.state;

                // Each section is wrapped in a w2.d_2 with its own constant number and handed to
                // n1.g_2.m with null and 3. The calls run one after another, so their sequence
                // here is the sequence in which sections reach the list.
                SettingsScreenContent2 proxySection = new SettingsScreenContent2(theme, repository, advancedExpanded, 3);
                n1.g_2.m(lazyColumn, null, new w2.d_2(proxySection, true, 639736917), 3);

                // The remaining items are only shown while the section is expanded
                if ((Boolean) advancedExpanded.getValue()) {
                    // Each nested section takes the theme, and most also take the repository, plus
                    // one state each. This one takes serverState, the packages section takes
                    // routeState, and the two ProfileSectionItem modes take the states held in
                    // scope and settingsState.
                    SettingsScreenContent2 dpiSection = new SettingsScreenContent2(theme, repository, this.serverState, 4);
                    n1.g_2.m(lazyColumn, null, new w2.d_2(dpiSection, true, -2002373606), 3);
                    ThemedListItem splitSection = new ThemedListItem(theme, 10);
                    n1.g_2.m(lazyColumn, null, new w2.d_2(splitSection, true, -763407037), 3);
                    StateSectionItem packagesSection = new StateSectionItem(theme, this.routeState, 1);
                    n1.g_2.m(lazyColumn, null, new w2.d_2(packagesSection, true, -1731367966), 3);
                    ProfileSectionItem loadingSection = new ProfileSectionItem(theme, repository, loadingServerId, 0);
                    n1.g_2.m(lazyColumn, null, new w2.d_2(loadingSection, true, 1595638401), 3);
                    ProfileSectionItem selectedSection = new ProfileSectionItem(theme, repository, selectedItem, 1);
                    n1.g_2.m(lazyColumn, null, new w2.d_2(selectedSection, true, 627677472), 3);
                    ContextSectionItem localeSection = new ContextSectionItem(theme, activeContext, selectedItem, repository);
                    n1.g_2.m(lazyColumn, null, new w2.d_2(localeSection, true, -340283457), 3);
                    // The DNS section needs both conditions: the state field and the state held in
                    // title must both be true.
                    if ((Boolean) settingsExpanded.getValue()) {
                        ThemedListItem dnsSection = new ThemedListItem(theme, 11);
                        n1.g_2.m(lazyColumn, null, new w2.d_2(dnsSection, true, 261593503), 3);
                    }
                    // Server rows are added in one call to n, with the list size as the count.
                    // ItemKeyBuilder and ListItemLambda receive the same list, and ChainTarget
                    // receives it together with selectedItem and repository. An empty list gives a
                    // count of 0, so no rows are added.
                    KeySelector keySelector = new KeySelector(6);
                    int size = serversList.size();
                    ItemKeyBuilder helper = new ItemKeyBuilder(10, keySelector, serversList);
                    ListItemLambda lambda = new ListItemLambda(serversList, 4);
                    ChainTarget content = new ChainTarget(serversList, selectedItem, repository, 0);
                    lazyColumn.n(size, helper, lambda, new w2.d_2(content, true, 802480018));

                    // This section appears only when there are no servers and the title state is
                    // false. It therefore never appears together with the DNS section, which
                    // requires that state to be true.
                    if (!(Boolean) settingsExpanded.getValue() && serversList.isEmpty()) {
                        ThemedListItem emptySection = new ThemedListItem(theme, 12);
                        n1.g_2.m(lazyColumn, null, new w2.d_2(emptySection, true, 1655532936), 3);
                    }
                }
                // The footer is added outside the expansion check, so it is the last item even
                // when only the proxy section is shown.
                n1.g_2.m(lazyColumn, null, ComposeUtils.listFooter, 3);
                break;
            }

            default: {
                df.a_2 onSettingsScroll = (df.a_2) this.primary;
                CoroutineScope scope = (CoroutineScope) this.scope;
                String version = (String) this.title;
                o2.v2_2 dataStores = (o2.v2_2) this.context;
                n1.g_2 lazyColumn = (n1.g_2) o;
                ThemeColors theme = this.networkState;
                // The header receives the callback held in primary and the state field, and it is
                // always the first item in this mode.
                SettingsScreenContent3 header = new SettingsScreenContent3(onSettingsScroll, this.state, theme);
                n1.g_2.m(lazyColumn, null, new w2.d_2(header, true, -1221822276), 3);

                SettingsViewModel repository = this.repository;
                // The three SettingContentItem sections differ only in the state they receive and
                // in their mode of 0, 1 or 2. All three share the same scope, repository and
                // theme.
                SettingContentItem settingsContentItemGeneral = new SettingContentItem(scope, repository, this.serverState, theme, 0);
                n1.g_2.m(lazyColumn, null, new w2.d_2(settingsContentItemGeneral, true, 1793777317), 3);

                SettingContentItem settingsContentItemDns = new SettingContentItem(scope, repository, this.settingsState, theme, 1);
                n1.g_2.m(lazyColumn, null, new w2.d_2(settingsContentItemDns, true, 189773444), 3);

                // SettingsItemContent sits between the DNS and data sections and receives only the
                // version string and routeState.
                SettingsItemContent additionalSettings = new SettingsItemContent(version, this.routeState, 0);
                n1.g_2.m(lazyColumn, null, new w2.d_2(additionalSettings, true, -1414230429), 3);

                SettingContentItem settingsContentItemData = new SettingContentItem(scope, repository, dataStores, theme, 2);
                n1.g_2.m(lazyColumn, null, new w2.d_2(settingsContentItemData, true, 1276732994), 3);
                break;
            }
        }
        return oe.c0_2.a;
    }
}
