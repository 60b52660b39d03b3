/*
 * Populates lazy lists for settings screens in one of two shapes. The kind-0 constructor stores
 * fourteen state holders and a theme; invoke then emits 24 null-keyed items: six headers and a
 * footer shared from SettingsComposables, with seventeen content rows between them. The kind-1
 * constructor stores a coroutine scope, a SettingsViewModel, a click action and a label alongside
 * state holders, and invoke then emits seven rows. Several fields hold different types depending
 * on which constructor ran, so invoke casts them per kind.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

// Emits the settings list items; kind selects which set of rows is built.
public final class HomeScreenLaunchAction implements Function1 {
    /**
     * 0 when built by the first constructor, 1 when built by the second. invoke sends every
     * non-zero value to the second layout.
     */
    public final int kind;
    /**
     * scope, owner, proxyFlow and appsFlow are typed Object for a reason. The first constructor
     * stores MutableState2 values in them, while the second stores a CoroutineScope, a
     * SettingsViewModel, a Function0 and a String.
     */
    public final Object scope;
    public final Object owner;
    /**
     * Declared as MutableState, yet both constructors store MutableState2 arguments here, as they
     * do for service, connectionFlow, trafficFlow and routeFlow. The kind-0 branch casts all five
     * back to MutableState2.
     */
    public final runtime.MutableState statusFlow;
    public final app.ui.theme.ThemeColors value;
    public final runtime.MutableState service;
    public final runtime.MutableState2 logFlow;
    public final runtime.MutableState connectionFlow;
    public final runtime.MutableState2 speedFlow;
    public final runtime.MutableState trafficFlow;
    public final runtime.MutableState2 dnsFlow;
    public final runtime.MutableState routeFlow;
    public final runtime.MutableState2 profileFlow;
    public final Object proxyFlow;
    public final Object appsFlow;
    public final runtime.MutableState2 tagName;

    /**
     * Parameters arrive in a different order from the field declarations: the first argument
     * becomes logFlow and the seventh becomes scope. Because most parameters share the type
     * MutableState2, swapping two arguments still compiles but moves a state into the wrong row.
     */
    public HomeScreenLaunchAction(runtime.MutableState2 logFlow, runtime.MutableState2 speedFlow, runtime.MutableState2 dnsFlow, app.ui.theme.ThemeColors value, runtime.MutableState2 profileFlow, runtime.MutableState2 tagName, runtime.MutableState2 scope, runtime.MutableState2 owner, runtime.MutableState2 statusFlow, runtime.MutableState2 service, runtime.MutableState2 connectionFlow, runtime.MutableState2 trafficFlow, runtime.MutableState2 routeFlow, runtime.MutableState2 proxyFlow, runtime.MutableState2 appsFlow) {
        this.kind = 0;
        this.logFlow = logFlow;
        this.speedFlow = speedFlow;
        this.dnsFlow = dnsFlow;
        this.value = value;
        this.profileFlow = profileFlow;
        this.tagName = tagName;
        this.scope = scope;
        this.owner = owner;
        this.statusFlow = statusFlow;
        this.service = service;
        this.connectionFlow = connectionFlow;
        this.trafficFlow = trafficFlow;
        this.routeFlow = routeFlow;
        this.proxyFlow = proxyFlow;
        this.appsFlow = appsFlow;
    }

    /**
     * Builds the kind-1 shape. proxyFlow becomes the click callback of the row drawn by
     * SettingsContentSlot kind 0, and appsFlow is the text given to the last row.
     */
    public HomeScreenLaunchAction(CoroutineScope scope, app.subscription.SettingsViewModel owner, runtime.MutableState2 statusFlow, app.ui.theme.ThemeColors value, runtime.MutableState2 service, runtime.MutableState2 logFlow, runtime.MutableState2 connectionFlow, runtime.MutableState2 speedFlow, runtime.MutableState2 trafficFlow, runtime.MutableState2 dnsFlow, runtime.MutableState2 routeFlow, runtime.MutableState2 profileFlow, functions.Function0 proxyFlow, String appsFlow, runtime.MutableState2 tagName) {
        this.kind = 1;
        this.scope = scope;
        this.owner = owner;
        this.statusFlow = statusFlow;
        this.value = value;
        this.service = service;
        this.logFlow = logFlow;
        this.connectionFlow = connectionFlow;
        this.speedFlow = speedFlow;
        this.trafficFlow = trafficFlow;
        this.dnsFlow = dnsFlow;
        this.routeFlow = routeFlow;
        this.profileFlow = profileFlow;
        this.proxyFlow = proxyFlow;
        this.appsFlow = appsFlow;
        this.tagName = tagName;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                {
                    // These casts succeed only for an instance made by the first constructor, the
                    // only one that sets kind 0.
                    runtime.MutableState2 scopeState = (runtime.MutableState2) scope;
                    runtime.MutableState2 ownerState = (runtime.MutableState2) owner;
                    runtime.MutableState2 statusState = (runtime.MutableState2) statusFlow;
                    runtime.MutableState2 serviceState = (runtime.MutableState2) service;
                    runtime.MutableState2 connectionState = (runtime.MutableState2) connectionFlow;
                    runtime.MutableState2 trafficState = (runtime.MutableState2) trafficFlow;
                    runtime.MutableState2 routeState = (runtime.MutableState2) routeFlow;
                    runtime.MutableState2 proxyState = (runtime.MutableState2) proxyFlow;
                    runtime.MutableState2 appsState = (runtime.MutableState2) appsFlow;
                    lazy.LazyListScope listScope = (lazy.LazyListScope) o;
                    // Headers and the footer are shared objects from SettingsComposables and are
                    // passed without wrapping. Content rows get a new ComposableLambda on every
                    // invoke.
                    lazy.LazyListScope.item(listScope, null, SettingsComposables.OptionsListHeader, 3);
                    // The integer given to RoutingSettingsContent differs for every such row: this
                    // list uses 1, 9 and 10 here and 11 and 2 through 8 below, while
                    // RoutingProfileContentBuilder uses 12 to 14.
                    app.ui.RoutingSettingsContent logItem = new app.ui.RoutingSettingsContent(logFlow, 1);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(logItem, true, -1459565357), 3);
                    app.ui.RoutingSettingsContent speedItem = new app.ui.RoutingSettingsContent(speedFlow, 9);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(speedItem, true, -1115001998), 3);
                    app.ui.RoutingSettingsContent dnsItem = new app.ui.RoutingSettingsContent(dnsFlow, 10);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(dnsItem, true, -770438639), 3);
                    lazy.LazyListScope.item(listScope, null, SettingsComposables.OptionsSecondHeader, 3);
                    // ThemedItem is built twice from the same theme, with 28 here and 29 after the
                    // profile rows.
                    screens.ThemedItem themeItem = new screens.ThemedItem(value, 28);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(themeItem, true, -81311921), 3);
                    app.settings.SettingsSectionLambda profileItem = new app.settings.SettingsSectionLambda(value, profileFlow, 10);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(profileItem, true, 263251438), 3);
                    // profileFlow goes to both the profile section above and this pair row, where
                    // it is combined with tagName.
                    widgets.StatePairItem tagItem = new widgets.StatePairItem(profileFlow, tagName, 1);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(tagItem, true, 607814797), 3);
                    screens.ThemedItem themeDetailsItem = new screens.ThemedItem(value, 29);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(themeDetailsItem, true, 952378156), 3);
                    lazy.LazyListScope.item(listScope, null, SettingsComposables.OptionsThirdHeader, 3);
                    app.ui.RoutingSettingsContent scopeItem = new app.ui.RoutingSettingsContent(scopeState, 11);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(scopeItem, true, 167484625), 3);
                    // scopeState likewise feeds two rows: the single row above and this pair row,
                    // together with ownerState.
                    widgets.StatePairItem ownerItem = new widgets.StatePairItem(scopeState, ownerState, 2);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(ownerItem, true, 512047984), 3);
                    // StringSettingAction uses kind 0 here; RoutingProfileContentBuilder uses kind
                    // 1 with its theme.
                    StringSettingAction valueItem = new StringSettingAction(value, 0);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(valueItem, true, 856611343), 3);
                    app.ui.RoutingSettingsContent statusItem = new app.ui.RoutingSettingsContent(statusState, 2);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(statusItem, true, 1201174702), 3);
                    lazy.LazyListScope.item(listScope, null, SettingsComposables.OptionsFourthHeader, 3);
                    app.ui.RoutingSettingsContent serviceItem = new app.ui.RoutingSettingsContent(serviceState, 3);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(serviceItem, true, 1890301420), 3);
                    app.ui.RoutingSettingsContent connectionItem = new app.ui.RoutingSettingsContent(connectionState, 4);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(connectionItem, true, -2060102517), 3);
                    lazy.LazyListScope.item(listScope, null, SettingsComposables.OptionsFifthHeader, 3);
                    app.ui.RoutingSettingsContent trafficItem = new app.ui.RoutingSettingsContent(trafficState, 5);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(trafficItem, true, -1370975799), 3);
                    app.ui.RoutingSettingsContent routeItem = new app.ui.RoutingSettingsContent(routeState, 6);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(routeItem, true, -1026412440), 3);
                    lazy.LazyListScope.item(listScope, null, SettingsComposables.OptionsSixthHeader, 3);
                    app.ui.RoutingSettingsContent proxyItem = new app.ui.RoutingSettingsContent(proxyState, 7);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(proxyItem, true, -1691389775), 3);
                    app.ui.RoutingSettingsContent appsItem = new app.ui.RoutingSettingsContent(appsState, 8);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(appsItem, true, -1346826416), 3);
                    // The footer is the 24th and last item, whatever the states hold; this branch
                    // adds no row conditionally.
                    lazy.LazyListScope.item(listScope, null, SettingsComposables.OptionsListFooter, 3);
                    break;
                }
            default:
                {
                    // In this branch the Object fields are cast to the kind-1 types, which only
                    // the second constructor stores.
                    CoroutineScope coroutineScope = (CoroutineScope) scope;
                    app.subscription.SettingsViewModel viewModel = (app.subscription.SettingsViewModel) owner;
                    functions.Function0 proxyAction = (functions.Function0) proxyFlow;
                    String appsLabel = (String) appsFlow;
                    lazy.LazyListScope listScope = (lazy.LazyListScope) o;
                    // ScopedSettingItem receives the coroutine scope, the view model, statusFlow
                    // and the theme, with kind 6.
                    ScopedSettingItem scopedItem = new ScopedSettingItem(coroutineScope, viewModel, statusFlow, value, 6);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(scopedItem, true, -1875164866), 3);
                    // StateToggleItem rows take fields two at a time in the second constructor's
                    // argument order: service with logFlow, connectionFlow with speedFlow,
                    // trafficFlow with dnsFlow, and routeFlow with profileFlow, with kinds 0 to 3.
                    // Reordering those parameters regroups the toggles.
                    StateToggleItem serviceItem = new StateToggleItem(service, logFlow, 0);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(serviceItem, true, -1783306635), 3);
                    StateToggleItem connectionItem = new StateToggleItem(connectionFlow, speedFlow, 1);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(connectionItem, true, -292737930), 3);
                    StateToggleItem trafficItem = new StateToggleItem(trafficFlow, dnsFlow, 2);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(trafficItem, true, 1197830775), 3);
                    StateToggleItem routeItem = new StateToggleItem(routeFlow, profileFlow, 3);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(routeItem, true, -1606567816), 3);
                    // SettingsContentSlot kind 0 draws a ServerCard with a resource title and
                    // icon, and uses proxyAction as its click callback.
                    SettingsContentSlot proxyItem = new SettingsContentSlot(proxyAction, 0);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(proxyItem, true, -115999111), 3);
                    // The last row combines the String label with the tagName state, using kind 1.
                    LabeledStateItem appsItem = new LabeledStateItem(appsLabel, tagName, 1);
                    lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(appsItem, true, 1374569594), 3);
                    break;
                }
        }
        return core.Unit.INSTANCE;
    }
}
