/*
 * Bundles twelve small two-argument lambdas that all act on one shared MutableState2, chosen by
 * the classId given to the constructor. Most classIds draw a composable. One is a text field
 * showing the state's string value, several are icon buttons whose click handlers are built from
 * that state, and one is an action button labelled with the close string. classIds 7 and 8 draw
 * nothing: they take two IntSize values and store their combination in the state. Click handlers
 * and the text-field setter are kept in the composer's remembered slot rather than rebuilt on each
 * pass.
 */
package app.ui;

import df.Function0;
import df.SuspendFunction2;
import app.incy.tasks.StateGetter;
import app.incy.tasks.StateSetter;
import app.layout2.SizeCombiner;
import app.layout2.SurfaceHost;
import app.layout2.TextFieldHelper;
import app.misc.StringResources;
import app.settings.StateSetterAction;
import app.ui.connection.ResetStateAction;
import app.ui.connection.ServerIcons;
import app.ui.settings.ConfigListUi;
import app.ui.settings.StateValueAction;
import app.ui.settings.StatusViewsKt;
import j3.IntSizeValue;
import kotlin.jvm.functions.Function1;
import llc.itdev.incy.R;
import o2.Composer;
import o2.ComposerEmpty;
import o2.ComposerImpl;
import o2.EmptyMarker;
import o2.MutableState2;
import oe.Unit;
import ui.unit.IntSize;

public final class StateBoundContent implements SuspendFunction2 {
    public final int classId;
    /**
     * Shared by every variant. Composable variants read or wrap it, and variants 7 and 8 overwrite
     * it.
     */
    public final MutableState2 $adHoc$delegate;

    public StateBoundContent(MutableState2 mutableState2, int i) {
        this.classId = i;
        this.$adHoc$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer returns this sentinel for a slot that has never been written. It is
        // compared by identity to detect first composition.
        EmptyMarker emptyMarker = ComposerEmpty.INSTANCE;
        Unit unit = Unit.INSTANCE;
        MutableState2 mutableState = this.$adHoc$delegate;
        switch (this.classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) ((Composer) obj);
                int iIntValue = ((Integer) obj2).intValue();
                // These two-argument lambdas test (flags & 3) != 2 rather than the & 17 check used
                // by the three-argument lambdas. Flags 2 give false as the second argument to
                // shouldExecute, and flags 3 give true.
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // Read during composition, so the field shows the state's current string. A
                    // non-String value throws ClassCastException.
                    String str = (String) mutableState.getValue();
                    Object mutableStateOf = composer.rememberedValue();
                    // The setter is built only when the slot is empty, because the state object is
                    // not checked for change here. It keeps writing to the state captured when the
                    // slot was first filled.
                    if (mutableStateOf == emptyMarker) {
                        mutableStateOf = new StateSetter(mutableState, 1);
                        composer.updateRememberedValue(mutableStateOf);
                    }
                    // The remembered setter is the field's change callback. Edits go back into the
                    // shared state and reappear as str on the next composition.
                    TextFieldHelper.textField(str, (Function1) mutableStateOf, null, false, false, null, SubscriptionComposables.slotZ, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257468);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                ComposerImpl composer2 = (ComposerImpl) ((Composer) obj);
                int iIntValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    Object mutableStateOf2 = composer2.rememberedValue();
                    if (mutableStateOf2 == emptyMarker) {
                        // Cases 1 to 3 differ only in this StateGetter variant number and in the
                        // icon slot passed to iconButton.
                        mutableStateOf2 = new StateGetter(mutableState, 8);
                        composer2.updateRememberedValue(mutableStateOf2);
                    }
                    // The remembered getter is cast to Function0 and used as the click handler,
                    // while the icon content comes from SubscriptionComposables.slotX.
                    SurfaceHost.iconButton((Function0) mutableStateOf2, null, false, null, null, null, SubscriptionComposables.slotX, composer2, 805306374, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                ComposerImpl composer3 = (ComposerImpl) ((Composer) obj);
                int iIntValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
                    Object mutableStateOf3 = composer3.rememberedValue();
                    if (mutableStateOf3 == emptyMarker) {
                        mutableStateOf3 = new StateGetter(mutableState, 24);
                        composer3.updateRememberedValue(mutableStateOf3);
                    }
                    SurfaceHost.iconButton((Function0) mutableStateOf3, null, false, null, null, null, SubscriptionComposables.slotF, composer3, 805306374, 510);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                ComposerImpl composer4 = (ComposerImpl) ((Composer) obj);
                int iIntValue4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute(iIntValue4 & 1, (iIntValue4 & 3) != 2)) {
                    Object mutableStateOf4 = composer4.rememberedValue();
                    if (mutableStateOf4 == emptyMarker) {
                        mutableStateOf4 = new StateGetter(mutableState, 25);
                        composer4.updateRememberedValue(mutableStateOf4);
                    }
                    SurfaceHost.iconButton((Function0) mutableStateOf4, null, false, null, null, null, SubscriptionComposables.slotC, composer4, 805306374, 510);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                ComposerImpl composer5 = (ComposerImpl) ((Composer) obj);
                int iIntValue5 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute(iIntValue5 & 1, (iIntValue5 & 3) != 2)) {
                    String strStringResource = StringResources.stringResource(composer5, R.string.common_close);
                    // Unlike the other composable cases, this one also keys the remembered action
                    // on the state object. A different state instance therefore rebuilds the
                    // StateSetterAction.
                    boolean zChanged = composer5.changed(mutableState);
                    Object mutableStateOf5 = composer5.rememberedValue();
                    if (zChanged || mutableStateOf5 == emptyMarker) {
                        mutableStateOf5 = new StateSetterAction(mutableState, 18);
                        composer5.updateRememberedValue(mutableStateOf5);
                    }
                    StatusViewsKt.ActionButton(strStringResource, (Function0) mutableStateOf5, null, null, 0L, false, composer5, 0, 60);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                ComposerImpl composer6 = (ComposerImpl) ((Composer) obj);
                int iIntValue6 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute(iIntValue6 & 1, (iIntValue6 & 3) != 2)) {
                    Object mutableStateOf6 = composer6.rememberedValue();
                    if (mutableStateOf6 == emptyMarker) {
                        // Cases 5 and 6 both use StateValueAction. They differ only in its variant
                        // (1 versus 0) and in the icon slot.
                        mutableStateOf6 = new StateValueAction(mutableState, 1);
                        composer6.updateRememberedValue(mutableStateOf6);
                    }
                    SurfaceHost.iconButton((Function0) mutableStateOf6, null, false, null, null, null, ConfigListUi.LocalDimens, composer6, 805306374, 510);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                ComposerImpl composer7 = (ComposerImpl) ((Composer) obj);
                int iIntValue7 = ((Integer) obj2).intValue();
                if (composer7.shouldExecute(iIntValue7 & 1, (iIntValue7 & 3) != 2)) {
                    Object mutableStateOf7 = composer7.rememberedValue();
                    if (mutableStateOf7 == emptyMarker) {
                        mutableStateOf7 = new StateValueAction(mutableState, 0);
                        composer7.updateRememberedValue(mutableStateOf7);
                    }
                    SurfaceHost.iconButton((Function0) mutableStateOf7, null, false, null, null, null, ConfigListUi.pairingLambdaY, composer7, 805306374, 510);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                // This case receives two IntSize values instead of a composer. Their combination
                // from SizeCombiner.combine is wrapped and replaces whatever the state held; case
                // 8 does the same. Passing a composer here throws ClassCastException.
                mutableState.setValue(new IntSizeValue(SizeCombiner.combine((IntSize) obj, (IntSize) obj2)));
                return unit;
            case 8:
                mutableState.setValue(new IntSizeValue(SizeCombiner.combine((IntSize) obj, (IntSize) obj2)));
                return unit;
            case 9:
                ComposerImpl composer8 = (ComposerImpl) ((Composer) obj);
                int iIntValue8 = ((Integer) obj2).intValue();
                if (composer8.shouldExecute(iIntValue8 & 1, (iIntValue8 & 3) != 2)) {
                    Object mutableStateOf8 = composer8.rememberedValue();
                    if (mutableStateOf8 == emptyMarker) {
                        // Cases 9, 10 and the default branch use ResetStateAction with variants
                        // 12, 10 and 11 respectively. Each is paired with its own ServerIcons
                        // slot.
                        mutableStateOf8 = new ResetStateAction(mutableState, 12);
                        composer8.updateRememberedValue(mutableStateOf8);
                    }
                    SurfaceHost.iconButton((Function0) mutableStateOf8, null, false, null, null, null, ServerIcons.lambda14, composer8, 805306374, 510);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 10:
                ComposerImpl composer9 = (ComposerImpl) ((Composer) obj);
                int iIntValue9 = ((Integer) obj2).intValue();
                if (composer9.shouldExecute(iIntValue9 & 1, (iIntValue9 & 3) != 2)) {
                    Object mutableStateOf9 = composer9.rememberedValue();
                    if (mutableStateOf9 == emptyMarker) {
                        mutableStateOf9 = new ResetStateAction(mutableState, 10);
                        composer9.updateRememberedValue(mutableStateOf9);
                    }
                    SurfaceHost.iconButton((Function0) mutableStateOf9, null, false, null, null, null, ServerIcons.lambda17, composer9, 805306374, 510);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            // Any classId outside 0 to 10 lands here and draws the third ResetStateAction icon
            // button.
            default:
                ComposerImpl composer10 = (ComposerImpl) ((Composer) obj);
                int iIntValue10 = ((Integer) obj2).intValue();
                if (composer10.shouldExecute(iIntValue10 & 1, (iIntValue10 & 3) != 2)) {
                    Object mutableStateOf10 = composer10.rememberedValue();
                    if (mutableStateOf10 == emptyMarker) {
                        mutableStateOf10 = new ResetStateAction(mutableState, 11);
                        composer10.updateRememberedValue(mutableStateOf10);
                    }
                    SurfaceHost.iconButton((Function0) mutableStateOf10, null, false, null, null, null, ServerIcons.lambda20, composer10, 805306374, 510);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
        }
    }
}
