/*
 * A single-argument callback with two behaviours chosen by kind. Kind 0, from the view-model
 * constructor, receives a Boolean and, only while enabled is false, launches a SettingsToggleTask
 * on the captured scope carrying that value and the SettingsViewModel. Kind 1, from the SnapTarget
 * constructor, receives a semantics receiver and registers two page-scroll accessibility actions,
 * each a PageScrollAction over the same target and scope.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsEffectHandler implements Function1 {
    public final int kind;
    public final boolean enabled;
    public final CoroutineScope scope;
    /**
     * Holds the SettingsViewModel for kind 0 and the SnapTarget for kind 1; invoke casts it back
     * according to kind.
     */
    public final Object state;

    public SettingsEffectHandler(boolean enabled, paging.SnapTarget target, CoroutineScope scope) {
        this.kind = 1;
        this.enabled = enabled;
        this.state = target;
        this.scope = scope;
    }

    public SettingsEffectHandler(boolean enabled, CoroutineScope scope, app.subscription.SettingsViewModel viewModel) {
        this.kind = 0;
        this.enabled = enabled;
        this.scope = scope;
        this.state = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                // When enabled is true, the Boolean is ignored, nothing is launched and the
                // callback still returns normally.
                if (!this.enabled) {
                    app.dispatch4.CoroutineLauncher.launch(this.scope, null, null, new SettingsToggleTask((app.subscription.SettingsViewModel) this.state, zBooleanValue, null, 9), 3);
                }
                return common.VoidValue.INSTANCE;
            }
            default: {
                paging.SnapTarget target = (paging.SnapTarget) this.state;
                accessibility.SemanticsReceiver semantics = (accessibility.SemanticsReceiver) obj;
                boolean enabled = this.enabled;
                CoroutineScope scope = this.scope;
                // enabled selects the axis. True registers page up and page down with
                // PageScrollAction selectors 0 and 1; false registers page left and page right
                // with selectors 2 and 3. Each action is wrapped in a LabeledAction with a null
                // label.
                if (enabled) {
                    paging.PageScrollAction accessibilityAction = new paging.PageScrollAction(target, scope, 0);
                    KProperty[] properties = accessibility.SemanticsDelegates.PROPERTIES;
                    semantics.set(accessibility.SemanticsActionKeys.pageUp, new accessibility.LabeledAction(null, accessibilityAction));
                    paging.PageScrollAction accessibilityAction2 = new paging.PageScrollAction(target, scope, 1);
                    semantics.set(accessibility.SemanticsActionKeys.pageDown, new accessibility.LabeledAction(null, accessibilityAction2));
                } else {
                    paging.PageScrollAction accessibilityAction = new paging.PageScrollAction(target, scope, 2);
                    KProperty[] properties = accessibility.SemanticsDelegates.PROPERTIES;
                    semantics.set(accessibility.SemanticsActionKeys.pageLeft, new accessibility.LabeledAction(null, accessibilityAction));
                    paging.PageScrollAction accessibilityAction2 = new paging.PageScrollAction(target, scope, 3);
                    semantics.set(accessibility.SemanticsActionKeys.pageRight, new accessibility.LabeledAction(null, accessibilityAction2));
                }
                return common.VoidValue.INSTANCE;
            }
        }
    }
}
