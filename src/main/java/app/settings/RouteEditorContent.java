/*
 * Builds five entries for a settings screen: two SettingsContent sections, a HwidSettingsContent,
 * a NetworkSettingsPage and a SizedIconRenderer. Each is wrapped in a w2.d_2 with a fixed integer
 * and passed to n1.g_2.m in that order. The constructor stores the theme, view model, states and
 * flag, and invoke reads them back, casting the Object-typed ones. The single constructor sets
 * variant 0.
 */
package app.settings;

import app.subscription.SettingsViewModel;
import app.ui.theme.ConnectionHolder;
import app.ui.theme.ThemeColors;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

// Adds the list items of one of two settings screens; the variant picks which one.
public final class RouteEditorContent implements Function1 {
    public final int variant;
    /**
     * host, firstArgument, thirdArgument and fourthArgument are typed Object; invoke casts the
     * first three to o2.v2_2 and the last to ConnectionHolder.
     */
    public final Object host;
    public final SettingsViewModel viewModel;
    public final o2.v2_2 firstState;
    public final ThemeColors theme;
    public final Object firstArgument;
    public final o2.v2_2 secondArgument;
    public final o2.v2_2 secondState;
    public final o2.v2_2 thirdState;
    public final o2.v2_2 fourthState;
    public final boolean option;
    public final o2.v2_2 fifthState;
    public final Object thirdArgument;
    public final Object fourthArgument;

    @Override
    public final Object invoke(Object listScopeArg) {
        // Any variant other than 0 skips every call and still returns oe.c0_2.a; the constructor
        // sets 0, so case 0 runs.
        switch (this.variant) {
            case 0:
                {
                    o2.v2_2 hostState = (o2.v2_2) host;
                    o2.v2_2 firstValue = (o2.v2_2) this.firstArgument;
                    o2.v2_2 thirdValue = (o2.v2_2) thirdArgument;
                    ConnectionHolder iconStyle = (ConnectionHolder) this.fourthArgument;
                    n1.g_2 listScope = (n1.g_2) listScopeArg;
                    ThemeColors themeColors;
                    SettingsViewModel settingsViewModel;
                    // themeColors and settingsViewModel are assigned inside this call's arguments
                    // and reused by every later constructor, so all five entries share one theme
                    // and one view model.
                    SettingsContent firstSection = new SettingsContent(themeColors = theme,
                            settingsViewModel = this.viewModel, firstState, secondState, thirdState, 1);
                    n1.g_2.m(listScope, null, new w2.d_2(firstSection, true, 944071123), 3);
                    // The second section takes fourthState, fifthState and the state held in host,
                    // while the first takes firstState through thirdState; the trailing 1 and 2
                    // are the only other difference.
                    SettingsContent secondSection = new SettingsContent(themeColors, settingsViewModel,
                            fourthState, fifthState, hostState, 2);
                    n1.g_2.m(listScope, null, new w2.d_2(secondSection, true, 711150076), 3);
                    // firstArgument, cast as firstValue, and secondArgument are passed here
                    // together with option.
                    HwidSettingsContent hwidSettingsContent = new HwidSettingsContent(themeColors, option,
                            settingsViewModel, firstValue, this.secondArgument);
                    n1.g_2.m(listScope, null, new w2.d_2(hwidSettingsContent, true, -1162063461), 3);
                    NetworkSettingsPage networkSettingsPage = new NetworkSettingsPage(themeColors, settingsViewModel,
                            thirdValue, 7);
                    n1.g_2.m(listScope, null, new w2.d_2(networkSettingsPage, true, 1259690298), 3);
                    SizedIconRenderer sizedIconRenderer = new SizedIconRenderer(iconStyle, 2);
                    n1.g_2.m(listScope, null, new w2.d_2(sizedIconRenderer, true, -613523239), 3);
                    break;
                }
        }
        return oe.c0_2.a;
    }

    /**
     * Parameters arrive in a different order from the fields: hostState goes to host, iconStyle to
     * fourthArgument, and the three argument states to their own fields. A new parameter must
     * therefore be matched to its field by name, not by position.
     */
    public RouteEditorContent(ThemeColors theme, SettingsViewModel viewModel, o2.z0_2 firstState,
            o2.z0_2 secondState, o2.z0_2 thirdState, o2.z0_2 fourthState, o2.z0_2 fifthState, o2.z0_2 hostState,
            boolean option, o2.z0_2 firstArgument, o2.z0_2 secondArgument, o2.z0_2 thirdArgument,
            ConnectionHolder iconStyle) {
        variant = 0;
        this.theme = theme;
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        host = hostState;
        this.option = option;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.thirdArgument = thirdArgument;
        fourthArgument = iconStyle;
    }
}
