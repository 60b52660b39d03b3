/*
 * A three-argument callback that fills a settings section with one ServerCard picked by kind: 0
 * for the tunnel section, 1 for subscriptions and any other kind for debug. Each branch asks the
 * composer whether to run, reads its label from a string resource and its subtitle from the
 * profile state, and remembers a click handler bound to subscribedState on the first pass. It then
 * supplies trailing content built from SettingsContentLambda2 and the captured ThemeColors. When
 * the composer declines, the branch calls skipToGroupEnd instead.
 */
package app.ui.settings;

import icons.DebugIcon;
import icons.SubscriptionsIcon;
import icons.TunnelIcon;

import java.util.Locale;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.RoutingProfile;

import app.settings.SettingsContentLambda2;

public final class SettingsSectionsContent implements lambdas.Callback3 {
    public final int kind;
    /**
     * The value type behind profile depends on kind: a RoutingProfile for 0, a Boolean for 1 and a
     * String otherwise. A mismatch throws ClassCastException when invoke casts the value.
     */
    public final composition.ReadableState profile;
    public final composition.WritableState subscribedState;
    public final app.ui.theme.ThemeColors navigator;

    public SettingsSectionsContent(composition.ReadableState profile, composition.WritableState subscribedState, app.ui.theme.ThemeColors navigator, int kind) {
        this.kind = kind;
        this.profile = profile;
        this.subscribedState = subscribedState;
        this.navigator = navigator;
    }

    @Override // lambdas.Callback3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Integer) obj3).intValue();
        switch (this.kind) {
            case 0: {
                layout.SectionScope scope = (layout.SectionScope) obj;
                composition.NodeComposerImpl composer = (composition.NodeComposerImpl) obj2;
                // getClass throws NullPointerException when the section scope is null.
                scope.getClass();
                // Bits 0 and 4 of the flags feed the skip check: (intValue & 17) != 16 is false
                // only when bit 4 is set and bit 0 is clear, so 16 gives false while 17 or 0 give
                // true. That result goes to shouldExecute together with bit 0.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    String stringResource = app.misc.StringResources.stringResource(composer, R.string.settings_section_tunnel);
                    // The subtitle is the name of the routing profile currently held in the state.
                    String str = ((RoutingProfile) this.profile.getValue()).name;
                    vector.VectorIcon icon = TunnelIcon.get();
                    Object objRememberedValue = composer.rememberedValue();
                    composition.EmptyMarker empty = composition.ComposerEmpty.Empty;
                    // The click handler is created only while the slot still holds the Empty
                    // marker, then stored so later passes reuse the same ChainStep.
                    if (objRememberedValue == empty) {
                        objRememberedValue = new ChainStep(this.subscribedState, 7);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    SettingsComponents.ServerCard(stringResource, (lambdas.Callback0) objRememberedValue, null, str, icon, null, blocks.ComposableBlocks.composableLambda(-540633501, new SettingsContentLambda2(this.navigator, 18), composer), composer, 1572912, 36);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                layout.SectionScope scope = (layout.SectionScope) obj;
                composition.NodeComposerImpl composer = (composition.NodeComposerImpl) obj2;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    String stringResource = app.misc.StringResources.stringResource(composer, R.string.settings_section_subscriptions);
                    String subtitle;
                    boolean zBooleanValue = ((Boolean) this.profile.getValue()).booleanValue();
                    // When the state is true the subtitle is the auto-update string; otherwise it
                    // is an empty string.
                    if (zBooleanValue) {
                        subtitle = rows.GroupedStrings.groupedString(composer, 1880553747, R.string.settings_auto_update, composer, false);
                    } else {
                        // The else branch opens and at once closes a replaceable group, so both
                        // branches record a group at this point in the composition.
                        composer.startReplaceableGroup(-1832326728);
                        composer.endReplaceableGroup(false);
                        subtitle = "";
                    }
                    vector.VectorIcon icon = SubscriptionsIcon.get();
                    Object objRememberedValue = composer.rememberedValue();
                    composition.EmptyMarker empty = composition.ComposerEmpty.Empty;
                    if (objRememberedValue == empty) {
                        objRememberedValue = new ChainStep(this.subscribedState, 8);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    SettingsComponents.ServerCard(stringResource, (lambdas.Callback0) objRememberedValue, null, subtitle, icon, null, blocks.ComposableBlocks.composableLambda(-675216190, new SettingsContentLambda2(this.navigator, 19), composer), composer, 1572912, 36);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                layout.SectionScope scope = (layout.SectionScope) obj;
                composition.NodeComposerImpl composer = (composition.NodeComposerImpl) obj2;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    String stringResource = app.misc.StringResources.stringResource(composer, R.string.settings_section_debug);
                    String value = (String) this.profile.getValue();
                    // The length guard keeps charAt(0) from throwing on an empty string, which is
                    // shown unchanged. Otherwise only the first character is uppercased, so
                    // "verbose" becomes "Verbose".
                    if (value.length() > 0) {
                        String firstChar = String.valueOf(value.charAt(0));
                        firstChar.getClass();
                        // Locale.ROOT makes the uppercasing independent of the device locale.
                        String upperCase = firstChar.toUpperCase(Locale.ROOT);
                        upperCase.getClass();
                        value = upperCase.concat(value.substring(1));
                    }
                    vector.VectorIcon icon = DebugIcon.get();
                    Object objRememberedValue = composer.rememberedValue();
                    composition.EmptyMarker empty = composition.ComposerEmpty.Empty;
                    if (objRememberedValue == empty) {
                        // The debug branch remembers a StateSetter instead of a ChainStep, again
                        // only on the first pass.
                        objRememberedValue = new StateSetter(this.subscribedState, 26);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    SettingsComponents.ServerCard(stringResource, (lambdas.Callback0) objRememberedValue, null, value, icon, null, blocks.ComposableBlocks.composableLambda(-944381568, new SettingsContentLambda2(this.navigator, 26), composer), composer, 1572912, 36);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return common.VoidValue.INSTANCE;
    }
}
