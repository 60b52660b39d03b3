/*
 * Renders one row of a lazy list for either of two screens, and the constructor used decides
 * which. Branch 0 shows a VLESSConfig inside a rounded surface, and branch 1 shows a server card
 * with a click action. invoke receives the item scope, the row index, the composer and the changed
 * flags. It reads configs at that index, then either emits the row or skips it when the flags show
 * nothing changed. The shared fields context, helper and flow hold different types per branch, so
 * each branch casts them back to what its constructor stored.
 */
package app.ui.settings;

import app.subscription.SettingsViewModel;
import app.subscription.VpnViewModel;

import df.Function0;
import df.Function4;

import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.domain.model.VLESSConfig;

import n1.LazyItemScope;

import o2.Composer;
import o2.ComposerEmpty;
import o2.ComposerImpl;
import o2.MutableState;

import oe.Unit;

import w2.ComposableLambdaKt;

import app.animation.DisplayMode;

import app.ui.theme.ThemeColors;

public final class ConfigListLambda implements Function4 {
    public final int branch;
    public final List configs;
    public final Object context;
    public final Object helper;
    public final MutableState selected;
    public final Object flow;

    /**
     * Branch 0: configs must hold VLESSConfig items. The view model goes in context, the display
     * mode in helper and the flow state in flow, and all are passed as they are to each row's
     * content lambda.
     */
    public ConfigListLambda(List configs, VpnViewModel viewModel, DisplayMode displayMode, MutableState selected, MutableState flow) {
        this.branch = 0;
        this.configs = configs;
        this.context = viewModel;
        this.helper = displayMode;
        this.selected = selected;
        this.flow = flow;
    }

    /**
     * Branch 1: configs must hold StartTunnelCoroutine items, and selected must hold a Set of
     * their ids. The scope, view model and colors stored here are cast back in the default case.
     */
    public ConfigListLambda(List configs, CoroutineScope scope, MutableState selected, SettingsViewModel helper, ThemeColors flow) {
        this.branch = 1;
        this.configs = configs;
        this.context = scope;
        this.selected = selected;
        this.helper = helper;
        this.flow = flow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Only 0 is matched explicitly, so branch 1 runs the default case.
        switch (this.branch) {
            case 0:
                LazyItemScope $this$items = (LazyItemScope) obj;
                int i = ((Number) obj2).intValue();
                Composer $composer = (Composer) obj3;
                int i2 = ((Number) obj4).intValue();
                int $dirty = i2;
                // If the caller left the bits under mask 6 at zero, the composer is asked whether
                // the item scope changed, and 4 (changed) or 2 (same) is recorded. The check under
                // mask 48 does the same for the index, recording 32 or 16.
                if ((i2 & 6) == 0) {
                    $dirty |= ((ComposerImpl) $composer).changed($this$items) ? 4 : 2;
                }
                if ((i2 & 48) == 0) {
                    $dirty |= ((ComposerImpl) $composer).changed(i) ? 32 : 16;
                }
                // The body is skipped only when dirty & 147 equals exactly 146 and shouldExecute
                // agrees. For example, scope same (2), index same (16) and bit 128 set by the
                // caller gives 146, so the whole group is skipped.
                if (!((ComposerImpl) $composer).shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                } else {
                    // get throws if i is outside configs, so the item count given to the lazy list
                    // must match this list.
                    VLESSConfig cfg = (VLESSConfig) this.configs.get(i);
                    ((ComposerImpl) $composer).startReplaceGroup(-575852083);
                    // The content lambda is remembered under a fixed key, so it keeps its identity
                    // across recompositions while capturing the current cfg and shared state.
                    SubscriptionScreens.RoundedSurface(false, false, ComposableLambdaKt.rememberComposableLambda(-337910539, new FlagBoolContinuation(cfg, (VpnViewModel) this.context, (DisplayMode) this.helper, this.selected, (MutableState) this.flow), (ComposerImpl) $composer), (ComposerImpl) $composer, 384, 3);
                    ((ComposerImpl) $composer).end(false);
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope $this$items2 = (LazyItemScope) obj;
                i = ((Number) obj2).intValue();
                $composer = (Composer) obj3;
                int i3 = ((Number) obj4).intValue();
                SettingsViewModel viewModel = (SettingsViewModel) this.helper;
                CoroutineScope context = (CoroutineScope) this.context;
                int $dirty2 = i3;
                if ((i3 & 6) == 0) {
                    $dirty2 |= ((ComposerImpl) $composer).changed($this$items2) ? 4 : 2;
                }
                if ((i3 & 48) == 0) {
                    $dirty2 |= ((ComposerImpl) $composer).changed(i) ? 32 : 16;
                }
                if (!((ComposerImpl) $composer).shouldExecute($dirty2 & 1, ($dirty2 & 147) != 146)) {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                } else {
                    StartTunnelCoroutine item = (StartTunnelCoroutine) this.configs.get(i);
                    ((ComposerImpl) $composer).startReplaceGroup(-310493722);
                    // A row counts as selected when the Set held in selected contains this item's
                    // id; reading the state here subscribes the row to selection changes.
                    boolean isSelected = ((Set) this.selected.getValue()).contains(item.id);
                    // The non-short-circuit | makes every changed and changedInstance check run on
                    // each pass, instead of stopping at the first true one.
                    boolean invalid = (((ComposerImpl) $composer).changedInstance(context) | ((ComposerImpl) $composer).changed(this.selected)) | ((ComposerImpl) $composer).changedInstance(item) | ((ComposerImpl) $composer).changedInstance(viewModel);
                    Object it$iv = ((ComposerImpl) $composer).rememberedValue();
                    // ComposerEmpty means nothing is remembered yet, which happens on the row's
                    // first composition. Otherwise a new ServerClickAction is built only when the
                    // scope, selection state, item or view model changed.
                    if (invalid || it$iv == ComposerEmpty.INSTANCE) {
                        it$iv = new ServerClickAction(context, viewModel, this.selected, item);
                        ((ComposerImpl) $composer).updateRememberedValue(it$iv);
                    }
                    // The card gets the remembered click action, so a tap runs the action built
                    // from the current inputs. The flag lambda is rebuilt with the fresh
                    // isSelected on every pass.
                    StatusViewsKt.ServerCard(item.name, (Function0) it$iv, null, item.id, null, item.icon, ComposableLambdaKt.rememberComposableLambda(1914413384, new FlagLambda(isSelected, (ThemeColors) this.flow), (ComposerImpl) $composer), (ComposerImpl) $composer, 1572864, 20);
                    ((ComposerImpl) $composer).end(false);
                }
                return Unit.INSTANCE;
        }
    }
}
