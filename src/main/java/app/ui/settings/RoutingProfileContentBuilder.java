/*
 * Builds the lazy list for editing one routing profile: up to twelve items in a fixed order, all
 * under null keys. The list mixes shared SettingsComposables items with newly wrapped content
 * rows. The rule, name, host, port and tag states each feed one row, and the profile and
 * editorState feed another. A save row, built from the scope, view model, save, valid and delete
 * states and the port and tag states, is inserted before the last item only when the port or tag
 * text is not blank.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.domain.model.RoutingProfile;

public final class RoutingProfileContentBuilder implements Function1 {
    public final runtime.MutableState2 ruleFlow;
    public final app.ui.theme.ThemeColors theme;
    public final runtime.MutableState2 nameFlow;
    public final runtime.MutableState2 hostFlow;
    public final runtime.MutableState2 portFlow;
    public final runtime.MutableState2 tagFlow;
    public final RoutingProfile profile;
    public final runtime.MutableState2 editorState;
    public final CoroutineScope scope;
    public final app.subscription.RoutingViewModel navigator;
    public final runtime.MutableState2 saveFlow;
    /**
     * validFlow and deleteFlow are typed MutableState although the constructor takes
     * MutableState2. They are only forwarded to the save row.
     */
    public final runtime.MutableState validFlow;
    public final runtime.MutableState deleteFlow;

    public RoutingProfileContentBuilder(runtime.MutableState2 ruleFlow, app.ui.theme.ThemeColors theme, runtime.MutableState2 nameFlow, runtime.MutableState2 hostFlow, runtime.MutableState2 portFlow, runtime.MutableState2 tagFlow, RoutingProfile profile, runtime.MutableState2 editorState, CoroutineScope scope, app.subscription.RoutingViewModel navigator, runtime.MutableState2 saveFlow, runtime.MutableState2 validFlow, runtime.MutableState2 deleteFlow) {
        this.ruleFlow = ruleFlow;
        this.theme = theme;
        this.nameFlow = nameFlow;
        this.hostFlow = hostFlow;
        this.portFlow = portFlow;
        this.tagFlow = tagFlow;
        this.profile = profile;
        this.editorState = editorState;
        this.scope = scope;
        this.navigator = navigator;
        this.saveFlow = saveFlow;
        this.validFlow = validFlow;
        this.deleteFlow = deleteFlow;
    }

    @Override
    public final Object invoke(Object o) {
        lazy.LazyListScope listScope = (lazy.LazyListScope) o;
        lazy.LazyListScope.item(listScope, null, SettingsComposables.RoutePaddingField, 3);
        // SettingsSectionLambda gets the state first and the theme second here, with kinds 11 and
        // 12. HomeScreenLaunchAction's kind-10 use passes them in the opposite order.
        lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(new app.settings.SettingsSectionLambda(this.ruleFlow, this.theme, 11), true, 546017788), 3);
        lazy.LazyListScope.item(listScope, null, SettingsComposables.LocalBorders, 3);
        lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(new app.settings.SettingsSectionLambda(this.nameFlow, this.theme, 12), true, 1371830202), 3);
        // RoutingSettingsContent kinds 12, 13 and 14 here follow on from the 1 to 11 used by
        // HomeScreenLaunchAction.
        lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(new app.ui.RoutingSettingsContent(this.hostFlow, 12), true, 1784736409), 3);
        lazy.LazyListScope.item(listScope, null, SettingsComposables.LocalElevations, 3);
        lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(new app.ui.RoutingSettingsContent(this.portFlow, 13), true, -1684418473), 3);
        lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(new app.ui.RoutingSettingsContent(this.tagFlow, 14), true, -1271512266), 3);
        lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(new StringSettingAction(this.theme, 1), true, -858606059), 3);
        // The profile and editorState reach only this row and the save row below.
        lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(new screens.SettingsScreenLambda(12, this.profile, this.editorState), true, -445699852), 3);
        // The save row is shown once either field has content.
        if (!app.text.StringUtils.isBlank((String) this.portFlow.getValue()) || !app.text.StringUtils.isBlank((String) this.tagFlow.getValue())) {
            // Both values are cast to String before the blank test. For example, port "8080" with
            // tag "" adds the row, while port "" with tag "" leaves it out. The row also receives
            // the same port and tag states.
            lazy.LazyListScope.item(listScope, null, new lambdas.ComposableLambda(new app.settings.SettingsLambda(this.theme, this.scope, this.profile, this.navigator, this.saveFlow, this.validFlow, this.deleteFlow, this.portFlow, this.tagFlow), true, 369839960), 3);
        }
        // LocalSizes is emitted whether or not the save row was added, so it is always the last
        // item.
        lazy.LazyListScope.item(listScope, null, SettingsComposables.LocalSizes, 3);
        return core.Unit.INSTANCE;
    }
}
