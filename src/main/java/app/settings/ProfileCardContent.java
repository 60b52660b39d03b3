/*
 * Composable content for a profile card. It lays out a full-width panel padded by the incoming
 * value, with 16 of inner padding on every side and 20 between items, and fills the panel with a
 * ScreenContentLambda. That lambda is cached in the composer's slot and rebuilt only when the
 * theme, the profile, either observed state, the scope or the view model changes. The 24 field
 * states are handed from the constructor straight into each new lambda and are never compared.
 */
package app.settings;

import app.core.Unit;
import app.functions.ComposableFunction3;
import app.layout.Arrangement;
import app.layout.ArrangementSpacing;
import app.layout.ComposePadding;
import app.layout.ComposeShape;
import app.layout.ModifierKt;
import app.layout.PaddingKt2;
import app.misc.ComposeWidgets;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.MutableState;
import app.runtime.MutableState2;
import app.subscription.RoutingViewModel;
import app.ui.Modifier2;
import app.ui.theme.ThemeColors;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.domain.model.RoutingProfile;

public final class ProfileCardContent implements ComposableFunction3 {
    /**
     * Compared by instance on each executed pass, so a new theme object rebuilds the content
     * lambda.
     */
    public final ThemeColors themeColors;
    public final RoutingProfile routingProfile;
    /**
     * Checked with changed rather than changedInstance, unlike the theme, profile, scope and view
     * model checks.
     */
    public final MutableState2 observedState1;
    public final MutableState2 observedState2;
    public final CoroutineScope scope;
    public final RoutingViewModel routingViewModel;
    /**
     * fieldState1 through fieldState24 take no part in the change check. A new instance of one of
     * them alone keeps the old remembered lambda, which still holds the earlier state object.
     */
    public final MutableState fieldState1;
    public final MutableState fieldState2;
    public final MutableState fieldState3;
    public final MutableState fieldState4;
    public final MutableState fieldState5;
    public final MutableState fieldState6;
    public final MutableState fieldState7;
    public final MutableState fieldState8;
    public final MutableState fieldState9;
    public final MutableState fieldState10;
    public final MutableState fieldState11;
    public final MutableState fieldState12;
    public final MutableState fieldState13;
    public final MutableState fieldState14;
    public final MutableState fieldState15;
    public final MutableState fieldState16;
    public final MutableState fieldState17;
    public final MutableState fieldState18;
    public final MutableState fieldState19;
    public final MutableState fieldState20;
    public final MutableState fieldState21;
    public final MutableState fieldState22;
    public final MutableState fieldState23;
    public final MutableState fieldState24;

    public ProfileCardContent(ThemeColors themeColors, RoutingProfile routingProfile, MutableState observedState1, MutableState observedState2, CoroutineScope scope, RoutingViewModel routingViewModel, MutableState fieldState1, MutableState fieldState2, MutableState fieldState3, MutableState fieldState4, MutableState fieldState5, MutableState fieldState6, MutableState fieldState7, MutableState fieldState8, MutableState fieldState9, MutableState fieldState10, MutableState fieldState11, MutableState fieldState12, MutableState fieldState13, MutableState fieldState14, MutableState fieldState15, MutableState fieldState16, MutableState fieldState17, MutableState fieldState18, MutableState fieldState19, MutableState fieldState20, MutableState fieldState21, MutableState fieldState22, MutableState fieldState23, MutableState fieldState24) {
        this.themeColors = themeColors;
        this.routingProfile = routingProfile;
        this.observedState1 = observedState1;
        this.observedState2 = observedState2;
        this.scope = scope;
        this.routingViewModel = routingViewModel;
        this.fieldState1 = fieldState1;
        this.fieldState2 = fieldState2;
        this.fieldState3 = fieldState3;
        this.fieldState4 = fieldState4;
        this.fieldState5 = fieldState5;
        this.fieldState6 = fieldState6;
        this.fieldState7 = fieldState7;
        this.fieldState8 = fieldState8;
        this.fieldState9 = fieldState9;
        this.fieldState10 = fieldState10;
        this.fieldState11 = fieldState11;
        this.fieldState12 = fieldState12;
        this.fieldState13 = fieldState13;
        this.fieldState14 = fieldState14;
        this.fieldState15 = fieldState15;
        this.fieldState16 = fieldState16;
        this.fieldState17 = fieldState17;
        this.fieldState18 = fieldState18;
        this.fieldState19 = fieldState19;
        this.fieldState20 = fieldState20;
        this.fieldState21 = fieldState21;
        this.fieldState22 = fieldState22;
        this.fieldState23 = fieldState23;
        this.fieldState24 = fieldState24;
    }

    @Override // app.functions.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeShape composeShape = (ComposeShape) obj;
        // The third argument carries the caller's packed change flags, and the second is the
        // composer.
        int iIntValue = ((Number) obj3).intValue();
        // If the shape's change bits (mask 6) are unset, they are filled in: 4 when the composer
        // reports the shape changed, and 2 when it does not.
        if ((iIntValue & 6) == 0) {
            iIntValue |= ((ComposerImpl) ((Composer) obj2)).changed(composeShape) ? 4 : 2;
        }
        boolean z = false;
        // z is false only when the bits under mask 19 read exactly 18. For example, flags 18 or 22
        // give 18 and z stays false, while flags 19 give 19 and flags 16 give 16, so z becomes
        // true.
        if ((iIntValue & 19) != 18) {
            z = true;
        }
        ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj2);
        // When shouldExecute returns false, the whole body is skipped with skipToGroupEnd, and no
        // remembered value is read or written.
        if (composerImpl.shouldExecute(iIntValue & 1, z)) {
            Modifier2 paddedModifier = PaddingKt2.padding(ModifierKt.FILL_MAX_WIDTH, composeShape);
            ComposePadding contentPadding = new ComposePadding(16, 16, 16, 16);
            ArrangementSpacing itemSpacing = Arrangement.spacedBy(20);
            ThemeColors themeColors = this.themeColors;
            boolean changedTheme = composerImpl.changedInstance(themeColors);
            RoutingProfile routingProfile = this.routingProfile;
            // The non-short-circuit | keeps every changed and changedInstance call running on each
            // pass. The composer therefore sees the same sequence of checks whatever the earlier
            // results were.
            boolean changedProfile = changedTheme | composerImpl.changedInstance(routingProfile);
            MutableState2 mutableState = this.observedState1;
            boolean changedObserved1 = changedProfile | composerImpl.changed(mutableState);
            MutableState2 mutableState2 = this.observedState2;
            boolean changedObserved2 = changedObserved1 | composerImpl.changed(mutableState2);
            CoroutineScope coroutineScope = this.scope;
            boolean changedScope = changedObserved2 | composerImpl.changedInstance(coroutineScope);
            RoutingViewModel routingViewModel = this.routingViewModel;
            boolean changedAny = changedScope | composerImpl.changedInstance(routingViewModel);
            // Rebuilds the list content only when one of its inputs changed.
            Object content = composerImpl.rememberedValue();
            // EMPTY means nothing has been stored in this slot yet, so on the first pass the
            // lambda is built even though no input reported a change.
            if (changedAny || content == ComposerEmpty.EMPTY) {
                // The argument order differs from the constructor's. themeColors follows
                // fieldState2, routingProfile follows fieldState18, and the scope, view model and
                // observed states sit between fieldState21, fieldState22 and fieldState23. Any
                // reordering here must match ScreenContentLambda's parameters.
                content = new ScreenContentLambda(this.fieldState1, this.fieldState2, themeColors, this.fieldState3, this.fieldState4, this.fieldState5, this.fieldState6, this.fieldState7, this.fieldState8, this.fieldState9, this.fieldState10, this.fieldState11, this.fieldState12, this.fieldState13, this.fieldState14, this.fieldState15, this.fieldState16, this.fieldState17, this.fieldState18, routingProfile, this.fieldState19, this.fieldState20, this.fieldState21, coroutineScope, routingViewModel, this.fieldState22, mutableState, mutableState2, this.fieldState23, this.fieldState24);
                composerImpl.updateRememberedValue(content);
            }
            // The remembered lambda is passed as the panel's content builder, together with the
            // padded modifier, inner padding and item spacing built above.
            ComposeWidgets.renderPanel(paddedModifier, null, contentPadding, itemSpacing, null, null, false, null, (Function1) content, composerImpl, 24960, 490);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
