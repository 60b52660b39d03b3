/*
 * Shows one titled section: the per-app proxy section at index 0, or the debug section at any
 * other index. The section's body is a SettingsRowContent given the same index and the same
 * captured theme, callback and states.
 */
package app.settings;

import llc.itdev.incy.R;

import df.ComposableFunction3;
import df.Function0;

import o2.ComposerImpl;
import o2.MutableState;

import app.misc.StringResources;

import oe.Unit;

import app.ui.theme.ThemeColors;

import w2.ComposableLambdas;

import app.animation.UiComponentsKt;

public final class SettingsSectionContent implements ComposableFunction3 {
    public final MutableState debugState;
    public final Function0 callbacks;
    public final int index;
    public final MutableState proxyState;
    public final ThemeColors state;

    public SettingsSectionContent(ThemeColors state, Function0 callbacks, MutableState proxyState, MutableState debugState, int index) {
        this.index = index;
        this.state = state;
        this.callbacks = callbacks;
        this.proxyState = proxyState;
        this.debugState = debugState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // These are cast before the switch because both branches need them, so a wrong type throws
        // ClassCastException before any branch runs.
        ComposerImpl composer = (ComposerImpl) obj2;
        int intValue = (Integer) obj3;
        switch (this.index) {
            case 0:
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // Each branch uses its own key for rememberLambda, -1191373774 here and
                    // -1785040071 in the debug branch, and passes the row index that matches it.
                    UiComponentsKt.SectionHeader(StringResources.stringResource(composer, R.string.settings_per_app_proxy), (kotlin.jvm.functions.Function2) ComposableLambdas.rememberLambda(-1191373774, new SettingsRowContent(this.state, this.callbacks, this.proxyState, this.debugState, 0), composer), composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    UiComponentsKt.SectionHeader(StringResources.stringResource(composer, R.string.settings_section_debug), (kotlin.jvm.functions.Function2) ComposableLambdas.rememberLambda(-1785040071, new SettingsRowContent(this.state, this.callbacks, this.proxyState, this.debugState, 1), composer), composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
