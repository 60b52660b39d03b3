package app.settings;

import app.sections.LabeledInputItem;
import app.sections.SettingsToggleItem;
import app.subscription.SettingsViewModel;
import app.ui.theme.IconStyle;
import app.ui.theme.ThemeColors;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

// Adds the list items of one of two settings screens; the variant picks which one.
public final class RouteEditorContent implements Function1 {
    /**
     * The constructor taking a scope sets 1 and the one taking a theme first sets 0. Any value
     * other than 0 runs the default branch.
     */
    public final int variant;
    /**
     * host, firstArgument, thirdArgument and fourthArgument hold different types per variant, so a
     * value stored under the wrong constructor fails with ClassCastException in invoke.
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

    public RouteEditorContent(CoroutineScope scope, SettingsViewModel viewModel, o2.z0_2 firstState, ThemeColors theme,
            String firstText, o2.z0_2 firstTextState, o2.z0_2 secondState, o2.z0_2 thirdState, o2.z0_2 fourthState,
            boolean option, o2.z0_2 fifthState, String secondText, o2.z0_2 secondTextState) {
        variant = 1;
        host = scope;
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.theme = theme;
        firstArgument = firstText;
        secondArgument = firstTextState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.option = option;
        this.fifthState = fifthState;
        thirdArgument = secondText;
        fourthArgument = secondTextState;
    }

    @Override
    public final Object invoke(Object listScopeArg) {
        switch (this.variant) {
            case 0:
                {
                    // These casts follow the theme-first constructor: host holds hostState and
                    // fourthArgument holds the IconStyle.
                    o2.v2_2 hostState = (o2.v2_2) host;
                    o2.v2_2 firstValue = (o2.v2_2) this.firstArgument;
                    o2.v2_2 thirdValue = (o2.v2_2) thirdArgument;
                    IconStyle iconStyle = (IconStyle) this.fourthArgument;
                    n1.g_2 listScope = (n1.g_2) listScopeArg;
                    ThemeColors themeColors;
                    SettingsViewModel settingsViewModel;
                    // The assignments inside the argument list keep theme and viewModel in locals
                    // that every later item reuses.
                    RoutingToggleSection firstSection = new RoutingToggleSection(themeColors = theme,
                            settingsViewModel = this.viewModel, firstState, secondState, thirdState, 1);
                    n1.g_2.m(listScope, null, new w2.d_2(firstSection, true, 944071123), 3);
                    RoutingToggleSection secondSection = new RoutingToggleSection(themeColors, settingsViewModel,
                            fourthState, fifthState, hostState, 2);
                    n1.g_2.m(listScope, null, new w2.d_2(secondSection, true, 711150076), 3);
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
            default:
                {
                    // These casts follow the scope constructor: host holds the CoroutineScope and
                    // the odd-numbered arguments hold the two texts.
                    CoroutineScope scope = (CoroutineScope) host;
                    String firstText = (String) this.firstArgument;
                    o2.z0_2 firstTextState = (o2.z0_2) this.secondArgument;
                    String secondText = (String) thirdArgument;
                    o2.z0_2 secondTextState = (o2.z0_2) this.fourthArgument;
                    n1.g_2 listScope = (n1.g_2) listScopeArg;
                    SettingsViewModel settingsViewModel;
                    o2.v2_2 toggleState;
                    ThemeColors themeColors;
                    SettingsToggleItem firstItem = new SettingsToggleItem(scope, settingsViewModel = this.viewModel,
                            toggleState = firstState, themeColors = theme, 10);
                    n1.g_2.m(listScope, null, new w2.d_2(firstItem, true, -128659778), 3);
                    // The first input row is added only while the first toggle reads true at the
                    // time this block runs. A null value would throw NullPointerException on
                    // unboxing.
                    if ((Boolean) toggleState.getValue()) {
                        LabeledInputItem firstInput = new LabeledInputItem(firstText, firstTextState, 2);
                        n1.g_2.m(listScope, null, new w2.d_2(firstInput, true, 708950659), 3);
                    }
                    SettingsToggleItem secondItem = new SettingsToggleItem(scope, settingsViewModel, secondState,
                            themeColors, 11);
                    n1.g_2.m(listScope, null, new w2.d_2(secondItem, true, -1002929369), 3);
                    SettingsToggleItem thirdItem = new SettingsToggleItem(scope, settingsViewModel, thirdState,
                            themeColors, 12);
                    n1.g_2.m(listScope, null, new w2.d_2(thirdItem, true, -1436893050), 3);
                    SettingsToggleItem fourthItem = new SettingsToggleItem(scope, settingsViewModel, fourthState,
                            themeColors, 13);
                    n1.g_2.m(listScope, null, new w2.d_2(fourthItem, true, -1870856731), 3);
                    // This uses the other HwidSettingsContent constructor, whose parameter order
                    // differs from variant 0.
                    HwidSettingsContent hwidSettingsContent = new HwidSettingsContent(settingsViewModel, scope,
                            fifthState, themeColors, option);
                    n1.g_2.m(listScope, null, new w2.d_2(hwidSettingsContent, true, 1990146884), 3);
                    LabeledInputItem secondInput = new LabeledInputItem(secondText, secondTextState, 3);
                    n1.g_2.m(listScope, null, new w2.d_2(secondInput, true, 1556183203), 3);
                    break;
                }
        }
        return oe.c0_2.a;
    }

    public RouteEditorContent(ThemeColors theme, SettingsViewModel viewModel, o2.z0_2 firstState,
            o2.z0_2 secondState, o2.z0_2 thirdState, o2.z0_2 fourthState, o2.z0_2 fifthState, o2.z0_2 hostState,
            boolean option, o2.z0_2 firstArgument, o2.z0_2 secondArgument, o2.z0_2 thirdArgument,
            IconStyle iconStyle) {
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
