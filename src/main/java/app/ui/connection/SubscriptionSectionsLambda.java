/*
 * Renders a stack of action rows inside a composition: two rows always, then up to three optional
 * sections switched by the boolean flags. Each row's click handler is a ResetAction that pairs the
 * caller's action with the shared MutableState2. These handlers are cached in the composer's
 * remembered slots and rebuilt only when that action changes. Rows are emitted in a fixed order
 * that the remembered slots depend on. Each optional section sits in a replaceable group whose key
 * differs between its shown and hidden branches. invoke ignores its first argument and returns
 * Unit.INSTANCE.
 */
package app.ui.connection;

import app.animation.SettingsButtonContent;
import app.layout2.ActionRow;
import app.layout2.SurfaceHost;
import app.ui.ChannelIconLambda;
import app.ui.ResetAction;
import app.ui.SectionLambda;
import app.ui.theme.ThemeColors;
import common.Unit;
import functions.ComposableFunction3;
import functions.Function0;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.EmptyMarker;
import runtime.MutableState2;

public final class SubscriptionSectionsLambda implements ComposableFunction3 {
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final boolean showFirstSection;
    public final Function0 firstSectionAction;
    public final boolean showSecondSection;
    public final Function0 secondSectionAction;
    public final boolean showThirdSection;
    public final Function0 thirdSectionAction;
    public final Function0 thirdSectionExtraAction;
    public final boolean showDetails;
    /**
     * Shared by all six ResetAction handlers built in invoke, so every row acts on the same state
     * holder.
     */
    public final MutableState2 stateHolder;
    /**
     * Used by the trailing content of the first row and by both content lambdas of the third
     * section's extra row.
     */
    public final ThemeColors viewModel;

    public SubscriptionSectionsLambda(Function0 primaryAction, Function0 secondaryAction, boolean showFirstSection, Function0 firstSectionAction, boolean showSecondSection, Function0 secondSectionAction, boolean showThirdSection, Function0 thirdSectionAction, Function0 thirdSectionExtraAction, boolean showDetails, MutableState2 stateHolder, ThemeColors viewModel) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.showFirstSection = showFirstSection;
        this.firstSectionAction = firstSectionAction;
        this.showSecondSection = showSecondSection;
        this.secondSectionAction = secondSectionAction;
        this.showThirdSection = showThirdSection;
        this.thirdSectionAction = thirdSectionAction;
        this.thirdSectionExtraAction = thirdSectionExtraAction;
        this.showDetails = showDetails;
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Skip the content when the composer reports nothing has changed.
        boolean changedFlags = (intValue & 0x11) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(intValue & 1, changedFlags)) {
            boolean showDetails = this.showDetails;
            // showDetails drives both this leading content and the trailing content of the same
            // row.
            ComposableLambda leading = ComposableLambdas.composableLambda(187955611, new SectionLambda(showDetails, 5), composerImpl);
            Function0 primaryAction = this.primaryAction;
            // A different action value makes changed report true, which replaces the cached
            // ResetAction; otherwise the handler from the previous pass is kept.
            boolean primaryChanged = composerImpl.changed(primaryAction);
            // rememberedValue takes no key, so cached handlers are matched by the order of these
            // reads. Adding, removing or reordering a remember block would hand a cached handler
            // to the wrong row.
            Object primaryRemembered = composerImpl.rememberedValue();
            MutableState2 stateHolder = this.stateHolder;
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (primaryChanged || primaryRemembered == empty) {
                primaryRemembered = new ResetAction(primaryAction, stateHolder, 18);
                composerImpl.updateRememberedValue(primaryRemembered);
            }
            ThemeColors viewModel;
            // viewModel is assigned inside this argument list and read again in the third section,
            // so this assignment must run before that section does.
            ActionRow.Row(leading, (Function0) primaryRemembered, null, ComposableLambdas.composableLambda(-1653325602, new ChannelIconLambda(showDetails, viewModel = this.viewModel, 6), composerImpl), null, false, null, null, composerImpl, 3078, 500);
            Function0 secondaryAction = this.secondaryAction;
            boolean secondaryChanged = composerImpl.changed(secondaryAction);
            Object secondaryRemembered = composerImpl.rememberedValue();
            if (secondaryChanged || secondaryRemembered == empty) {
                secondaryRemembered = new ResetAction(secondaryAction, stateHolder, 19);
                composerImpl.updateRememberedValue(secondaryRemembered);
            }
            // The second row is always shown and uses fixed icon content rather than lambdas built
            // from the flags.
            ActionRow.Row(ServerIcons.icon25, (Function0) secondaryRemembered, null, ServerIcons.icon26, null, false, null, null, composerImpl, 3078, 500);
            if (this.showFirstSection) {
                // The divider sits inside the group, so it appears only together with the section
                // it separates.
                composerImpl.startReplaceableGroup(695261953);
                SurfaceHost.Divider(null, 0.0f, 0L, composerImpl, 0, 7);
                Function0 firstSectionAction = this.firstSectionAction;
                boolean firstChanged = composerImpl.changed(firstSectionAction);
                Object firstRemembered = composerImpl.rememberedValue();
                if (firstChanged || firstRemembered == empty) {
                    firstRemembered = new ResetAction(firstSectionAction, stateHolder, 20);
                    composerImpl.updateRememberedValue(firstRemembered);
                }
                ActionRow.Row(ServerIcons.icon27, (Function0) firstRemembered, null, ServerIcons.icon28, null, false, null, null, composerImpl, 3078, 500);
                composerImpl.endReplaceableGroup(false);
            } else {
                // The hidden branch still opens and closes an empty group under its own key, so
                // each condition leaves a group at this position whichever way it goes.
                composerImpl.startReplaceableGroup(695775127);
                composerImpl.endReplaceableGroup(false);
            }
            if (this.showSecondSection) {
                composerImpl.startReplaceableGroup(695972721);
                SurfaceHost.Divider(null, 0.0f, 0L, composerImpl, 0, 7);
                Function0 secondSectionAction = this.secondSectionAction;
                boolean secondChanged = composerImpl.changed(secondSectionAction);
                Object secondRemembered = composerImpl.rememberedValue();
                if (secondChanged || secondRemembered == empty) {
                    secondRemembered = new ResetAction(secondSectionAction, stateHolder, 21);
                    composerImpl.updateRememberedValue(secondRemembered);
                }
                ActionRow.Row(ServerIcons.icon29, (Function0) secondRemembered, null, ServerIcons.icon30, null, false, null, null, composerImpl, 3078, 500);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(696470519);
                composerImpl.endReplaceableGroup(false);
            }
            // Unlike the first two sections, the third has no divider and emits two rows: the icon
            // row, then an extra row whose content comes from viewModel.
            if (this.showThirdSection) {
                composerImpl.startReplaceableGroup(696530504);
                Function0 thirdSectionAction = this.thirdSectionAction;
                boolean thirdChanged = composerImpl.changed(thirdSectionAction);
                Object thirdRemembered = composerImpl.rememberedValue();
                if (thirdChanged || thirdRemembered == empty) {
                    thirdRemembered = new ResetAction(thirdSectionAction, stateHolder, 22);
                    composerImpl.updateRememberedValue(thirdRemembered);
                }
                ActionRow.Row(ServerIcons.icon31, (Function0) thirdRemembered, null, ServerIcons.icon32, null, false, null, null, composerImpl, 3078, 500);
                // Both content lambdas of the extra row are SettingsButtonContent over viewModel,
                // told apart only by the ints 6 and 7.
                ComposableLambda extraLeading = ComposableLambdas.composableLambda(834274021, new SettingsButtonContent(viewModel, 6), composerImpl);
                Function0 thirdSectionExtraAction = this.thirdSectionExtraAction;
                boolean extraChanged = composerImpl.changed(thirdSectionExtraAction);
                Object extraRemembered = composerImpl.rememberedValue();
                if (extraChanged || extraRemembered == empty) {
                    extraRemembered = new ResetAction(thirdSectionExtraAction, stateHolder, 23);
                    composerImpl.updateRememberedValue(extraRemembered);
                }
                ActionRow.Row(extraLeading, (Function0) extraRemembered, null, ComposableLambdas.composableLambda(853465320, new SettingsButtonContent(viewModel, 7), composerImpl), null, false, null, null, composerImpl, 3078, 500);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(697436727);
                composerImpl.endReplaceableGroup(false);
            }
        } else {
            // Reached when shouldExecute returns false; on this pass no rows or groups are emitted
            // and no remembered handler is read or replaced.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
