/*
 * Builds the app's root Compose content as a chain of nested composable lambdas, with mode
 * choosing which level this instance draws. Mode 0 reads the activity's deepLinkPending state and
 * wraps either mode 1 or mode 2 in AppTheme with the lazily obtained MainViewModel. Modes 1 and 2
 * each wrap mode 3 or mode 4 in a Surface. Mode 3 shows the onboarding screen, and any higher mode
 * shows the routing toggle or the main screen, both fed by deepLinkHandled. Each level passes
 * activity and isRtl down unchanged.
 */
package app.startup;

import composition.ComposableLambdas;

import app.ui.settings.ConfigListUi;

import functions.Function2;

import kotlin.jvm.functions.Function1;

import layout.ModifierKt;

import llc.itdev.incy.MainActivity;

import material.SurfaceKt;

import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.StateHolder;

import stdlib.LazyValue;
import stdlib.Unit;

import app.coroutines.OnboardingScreenKt;

import app.config.ui.TabBarKt;

import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;

import app.subscription.MainViewModel;

public final class ComposeContentLambda implements Function2 {
    /**
     * Selects the branch of invoke; 0 is the outermost level, and any value above 3 takes the
     * default branch.
     */
    public final int mode;
    public final MainActivity activity;
    public final boolean isRtl;

    public ComposeContentLambda(MainActivity mainActivity, boolean z, int i) {
        this.mode = i;
        this.activity = mainActivity;
        this.isRtl = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the composer's change-flag integer, and only its low two bits are
        // read below.
        int intValue = (Integer) obj2;
        switch (this.mode) {
            case 0: {
                Object mainViewModel = this.activity.mainViewModel;
                ComposerImpl composer = (ComposerImpl) obj;
                // The work runs unless shouldExecute says, from those two bits, that the group may
                // be skipped; (intValue & 3) != 2 is true for every flag value except exactly 2.
                // In the skip case skipToGroupEnd moves past this group's content, and every level
                // below uses the same test.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if ((Boolean) this.activity.deepLinkPending.getValue()) {
                        // Each branch opens a replaceable group with its own key, so when
                        // deepLinkPending flips, the composer treats the two trees as different
                        // groups instead of matching one against the other.
                        composer.startReplaceableGroup(1862216184);
                        // With a deep link pending, the themed content is mode 1, which reaches
                        // the onboarding screen through mode 3.
                        ThemeKt.AppTheme((MainViewModel) ((LazyValue) mainViewModel).getValue(), ComposableLambdas.composableLambda(657134005, new ComposeContentLambda(this.activity, this.isRtl, 1), composer), composer, 48);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(1863186205);
                        // With no deep link pending, the content is mode 2, which reaches mode 4:
                        // the routing toggle or the main screen.
                        ThemeKt.AppTheme((MainViewModel) ((LazyValue) mainViewModel).getValue(), ComposableLambdas.composableLambda(-444248258, new ComposeContentLambda(this.isRtl, this.activity, 2), composer), composer, 48);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerImpl composer2 = (ComposerImpl) obj;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    SurfaceKt.Surface(ModifierKt.DEFAULT, null, 0L, 0L, 0.0f, 0.0f, null, ComposableLambdas.composableLambda(-1655257158, new ComposeContentLambda(this.activity, this.isRtl, 3), composer2), composer2, 12582918, 126);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposerImpl composer3 = (ComposerImpl) obj;
                if (composer3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    SurfaceKt.Surface(ModifierKt.DEFAULT, null, 0L, 0L, 0.0f, 0.0f, null, ComposableLambdas.composableLambda(1019265667, new ComposeContentLambda(this.isRtl, this.activity, 4), composer3), composer3, 12582918, 126);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ComposerImpl composer4 = (ComposerImpl) obj;
                if (composer4.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Colors are read from the ThemeKt.themeLocal composition local.
                    ThemeColors colors = (ThemeColors) composer4.consume(ThemeKt.themeLocal);
                    boolean changed = composer4.changed(this.activity);
                    Object callback = composer4.rememberedValue();
                    // The callback is rebuilt only when the activity instance changed or nothing
                    // has been remembered yet (the Empty sentinel), so recompositions reuse one
                    // ConfigCallbackLambda. That callback, mode 1, stores deepLinkHandled and
                    // clears deepLinkPending, which moves mode 0 to its other branch.
                    if (changed || callback == ComposerCompanion.Empty) {
                        callback = new ConfigCallbackLambda(this.activity, 1);
                        composer4.updateRememberedValue(callback);
                    }
                    // isRtl picks the float argument: 1.9 when true, 1.0 otherwise.
                    OnboardingScreenKt.OnboardingScreen(colors, (Function1) callback, this.isRtl ? 1.9f : 1.0f, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                StateHolder deepLinkHandled = this.activity.deepLinkHandled;
                ComposerImpl composer5 = (ComposerImpl) obj;
                if (composer5.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Here isRtl decides between the routing toggle and the main screen, and both
                    // receive the current deepLinkHandled value.
                    if (this.isRtl) {
                        composer5.startReplaceableGroup(-475247459);
                        ConfigListUi.showRoutingToggle((Boolean) deepLinkHandled.getValue(), composer5, 0);
                        composer5.endGroup(false);
                    } else {
                        composer5.startReplaceableGroup(-474805678);
                        TabBarKt.mainScreen(null, null, null, null, null, (Boolean) deepLinkHandled.getValue(), composer5, 0);
                        composer5.endGroup(false);
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets the same fields as the first constructor with the first two arguments swapped; mode 0
     * uses this order when building mode 2.
     */
    public ComposeContentLambda(boolean z, MainActivity mainActivity, int i) {
        this.mode = i;
        this.isRtl = z;
        this.activity = mainActivity;
    }
}
