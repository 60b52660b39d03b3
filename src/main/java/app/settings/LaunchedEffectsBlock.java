/*
 * Holds a context, two states, a theme, a title and a controller, and on invoke builds a fixed
 * sequence of item objects from them. Each item is wrapped in a w2.d_2 with its own fixed integer
 * and passed to n1.g_2.m on the receiver, one after another. The constructor only ever sets
 * variant 0, so invoke always takes that branch.
 */
package app.settings;

import android.content.Context;

import app.ui.DelegatingAction;
import app.ui.ScreenLambda;
import app.ui.SettingsScreenContent;
import app.ui.theme.ThemeColors;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

// Variant 0 adds the about screen's list items; variant 1 (a bottom sheet's semantics actions) is gone.
public final class LaunchedEffectsBlock implements Function1 {
    public final int variant;
    public final boolean enabled;
    /**
     * target, firstValue, secondValue, thirdValue and extra are typed Object; invoke casts them
     * back to Context, o2.v2_2, o2.v2_2, ThemeColors and c4.m1_2.
     */
    public final Object target;
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final String title;
    public final Object extra;

    public LaunchedEffectsBlock(boolean enabled, Context context, o2.z0_2 firstState, o2.z0_2 secondState,
            ThemeColors theme, String title, c4.m1_2 controller) {
        variant = 0;
        this.enabled = enabled;
        target = context;
        firstValue = firstState;
        secondValue = secondState;
        thirdValue = theme;
        this.title = title;
        extra = controller;
    }

    @Override
    public final Object invoke(Object receiver) {
        int variant = this.variant;
        oe.c0_2 unit = oe.c0_2.a;
        Object extra = this.extra;
        Object third = thirdValue;
        Object second = secondValue;
        Object first = firstValue;
        String title = this.title;
        Object target = this.target;
        boolean enabled = this.enabled;
        switch (variant) {
            case 0:
                {
                    Context context = (Context) target;
                    o2.v2_2 firstState = (o2.v2_2) first;
                    o2.v2_2 secondState = (o2.v2_2) second;
                    ThemeColors theme = (ThemeColors) third;
                    c4.m1_2 controller = (c4.m1_2) extra;
                    // The receiver must be an n1.g_2; anything else throws ClassCastException
                    // before any item is built.
                    n1.g_2 listScope = (n1.g_2) receiver;
                    // With enabled false, the DispatchingLambda item comes first, making six
                    // calls; with enabled true, the sequence starts at the state item and makes
                    // five.
                    if (!enabled) {
                        DispatchingLambda dispatchingLambda = new DispatchingLambda(context, 0);
                        n1.g_2.m(listScope, null, new w2.d_2(dispatchingLambda, true, -344154771), 3);
                    }
                    ScreenLambda stateItem = new ScreenLambda(1, firstState, secondState);
                    n1.g_2.m(listScope, null, new w2.d_2(stateItem, true, -1401166872), 3);
                    ScreenLambda contextItem = new ScreenLambda(2, context, theme);
                    n1.g_2.m(listScope, null, new w2.d_2(contextItem, true, 404482321), 3);
                    SettingsScreenContent settingsScreenContent = new SettingsScreenContent(theme, 3);
                    n1.g_2.m(listScope, null, new w2.d_2(settingsScreenContent, true, -80462928), 3);
                    NavHostControllerImpl titleItem = new NavHostControllerImpl(title, controller);
                    n1.g_2.m(listScope, null, new w2.d_2(titleItem, true, -565408177), 3);
                    // ComposeUtils.lastItem is passed as it is, without a new w2.d_2, and always
                    // goes last.
                    n1.g_2.m(listScope, null, ComposeUtils.lastItem, 3);
                    return unit;
                }
            // Reached only if variant is not 0, which the constructor never sets; the message
            // carries the number, e.g. "LaunchedEffectsBlock variant 1".
            default:
                throw new IllegalStateException("LaunchedEffectsBlock variant " + variant);
        }
    }
}
