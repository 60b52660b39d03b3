/*
 * Packages one of three deferred UI calls into a single two-argument lambda that can be invoked
 * later with a composer. Each constructor fixes variant and stores its arguments in the shared
 * target, text, liveData and workMode fields, whose runtime types differ per variant. invoke
 * switches on variant, casts those fields back and forwards them together with a freshly computed
 * changed mask. The changedArg given to invoke is not read.
 */
package app.ui.settings;

import actions.ActionTarget;
import app.dispatch3.FrameClock;
import components.DeferredModifierKt;
import components.DeferredRenderKt;
import core.UnitValue;
import lambdas.Lambda0;
import lambdas.Lambda2;
import runtime.ChangedBits;
import runtime.Composer;
import app.telrovik.DiscoveredTv;
import ui.Modifier;

public final class DeferredActionContent implements Lambda2 {
    /**
     * Selects the branch in invoke: 0 comes from the DiscoveredTv constructor, 1 from the Modifier
     * constructor and 2 from the ActionTarget constructor, which the default branch handles.
     */
    public final int variant;
    public final Object target;
    /**
     * Holds a Lambda0 for variants 0 and 1 but a FrameClock for variant 2, so the cast in invoke
     * must match the constructor that was used.
     */
    public final Object text;
    public final boolean liveData;
    public final int workMode;

    public DeferredActionContent(Modifier modifier, Lambda0 text, boolean liveData, int workMode) {
        variant = 1;
        target = modifier;
        this.text = text;
        this.liveData = liveData;
        this.workMode = workMode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    DiscoveredTv tv = (DiscoveredTv) target;
                    Lambda0 action = (Lambda0) this.text;
                    Composer composer = (Composer) composerArg;
                    // Variant 0 passes workMode to LogCard as an ordinary argument, so its changed
                    // mask is the constant 1.
                    int changed = ChangedBits.update(1);
                    ConfigListUi.LogCard(tv, workMode, liveData, action, composer, changed);
                    break;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) target;
                    Lambda0 action = (Lambda0) this.text;
                    Composer composer = (Composer) composerArg;
                    // OR-ing in 1 sets the low bit and keeps the other bits of workMode; for
                    // workMode 6 the mask passed on is 7.
                    int changed = ChangedBits.update(workMode | 1);
                    DeferredModifierKt.renderTarget(modifier, action, liveData, composer, changed);
                    break;
                }
            default:
                {
                    ActionTarget actionTarget = (ActionTarget) target;
                    FrameClock clock = (FrameClock) this.text;
                    Composer composer = (Composer) composerArg;
                    int changed = ChangedBits.update(workMode | 1);
                    DeferredRenderKt.render(liveData, actionTarget, clock, composer, changed);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }

    public DeferredActionContent(DiscoveredTv tv, int workMode, boolean liveData, Lambda0 text, int defaults) {
        variant = 0;
        target = tv;
        this.workMode = workMode;
        this.liveData = liveData;
        this.text = text;
    }

    public DeferredActionContent(boolean liveData, ActionTarget target, FrameClock text, int workMode) {
        variant = 2;
        this.liveData = liveData;
        this.target = target;
        this.text = text;
        this.workMode = workMode;
    }
}
